/*
 * Carries the client details of a username message: name, node, display and version as byte
 * arrays, plus a license count, flags, a time value, a linger interval and a handle. Either every
 * field goes to the full constructor or they are filled one by one through setters, each of which
 * returns the value just stored. send gives the object to CommRev for encoding and hands the
 * result to the inherited sendIt.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.io.IOException;
import java.io.OutputStream;

public class UsernameMessage extends Message implements FlexlmConstants, FlexlmInternalConstants {

   private byte[] name;
   private byte[] node;
   private byte[] display;
   private byte[] version;
   private int iNumLic;
   private int iFlags;
   private long lTime;
   private long lLingerInterval;
   private int iHandle;

   /**
    * Leaves the arrays null and the numeric fields zero until setters fill them.
    */
   public UsernameMessage() {
   }

   /**
    * Stores each array by reference; changes the caller makes to those arrays afterwards are
    * visible through the getters.
    */
   public UsernameMessage(byte[] name, byte[] node, byte[] display, byte[] version, int iNumLic, int iFlags, long lTime, long lLingerInterval, int iHandle) {
      this.name = name;
      this.node = node;
      this.display = display;
      this.version = version;
      this.iNumLic = iNumLic;
      this.iFlags = iFlags;
      this.lTime = lTime;
      this.lLingerInterval = lLingerInterval;
      this.iHandle = iHandle;
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeUsername(this), rev, daemonVersion);
   }

   public byte[] getName() {
      return this.name;
   }

   public byte[] setName(byte[] name) {
      this.name = name;
      return getName();
   }

   public byte[] getNode() {
      return this.node;
   }

   public byte[] setNode(byte[] node) {
      this.node = node;
      return getNode();
   }

   public byte[] getDisplay() {
      return this.display;
   }

   public byte[] setDisplay(byte[] display) {
      this.display = display;
      return getDisplay();
   }

   public byte[] getVersion() {
      return this.version;
   }

   public byte[] setVersion(byte[] version) {
      this.version = version;
      return getVersion();
   }

   public int getNumLicenses() {
      return this.iNumLic;
   }

   /**
    * Paired with getNumLicenses despite the shorter name; the result is read back through that
    * getter.
    */
   public int setNumLic(int iNumLic) {
      this.iNumLic = iNumLic;
      return getNumLicenses();
   }

   public int getFlags() {
      return this.iFlags;
   }

   public int setFlags(int iFlags) {
      this.iFlags = iFlags;
      return getFlags();
   }

   public long getTime() {
      return this.lTime;
   }

   public long setTime(long lTime) {
      this.lTime = lTime;
      return getTime();
   }

   public long getLinger() {

      return this.lLingerInterval;
   }

   public long setLinger(long lLingerInterval) {
      this.lLingerInterval = lLingerInterval;
      return getLinger();
   }

   public int getHandle() {
      return this.iHandle;
   }

   public int setHandle(int iHandle) {
      this.iHandle = iHandle;
      return getHandle();
   }

}
