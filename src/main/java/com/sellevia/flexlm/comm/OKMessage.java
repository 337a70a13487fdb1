/*
 * Holds the fields of an OK reply, either as a raw byte array or as separate version, revision,
 * patch, host and daemon values, and sends itself by having the given CommRev encode it and
 * passing that encoding to the inherited sendIt. Each setter stores its argument and returns the
 * stored value, so a call can be used inline.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;

import java.io.IOException;
import java.io.OutputStream;

public class OKMessage extends Message implements FlexlmConstants {

   /**
    * Raw payload kept apart from the separate fields below; this class never derives one form from
    * the other.
    */
   private byte[] okData;
   private byte flexVer;
   private byte flexRev;
   private byte commVer;
   private byte commRev;
   private String szFlexlmPatch;
   private String szHost;
   private String szDaemon;

   /**
    * Keeps the caller's array by reference and leaves the version bytes at zero and the strings
    * null by Java defaults, the same values the no-argument constructor sets explicitly.
    */
   public OKMessage(byte[] okData) {
      this.okData = okData;
   }

   /**
    * Leaves okData null, so a message built this way carries only the separate fields.
    */
   public OKMessage() {
      this.commVer = 0;
      this.commRev = 0;
      this.flexVer = 0;
      this.flexRev = 0;
      this.szDaemon = null;
      this.szHost = null;
      this.szFlexlmPatch = null;
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeOK(this), rev, daemonVersion);
   }

   public byte[] getData() {
      return this.okData;
   }

   public void setData(byte[] okData) {
      this.okData = okData;
   }

   public byte getFlexVer() {
      return this.flexVer;
   }

   public byte setFlexVer(byte flexVer) {
      this.flexVer = flexVer;
      return this.flexVer;
   }

   public byte getFlexRev() {
      return this.flexRev;
   }

   public byte setFlexRev(byte flexRev) {
      this.flexRev = flexRev;
      return this.flexRev;
   }

   public byte getCommVer() {
      return this.commVer;
   }

   public byte setCommVer(byte commVer) {
      this.commVer = commVer;
      return this.commVer;
   }

   public byte getCommRev() {
      return this.commRev;
   }

   public byte setCommRev(byte commRev) {
      this.commRev = commRev;
      return this.commRev;
   }

   public String getFlexPatch() {
      return this.szFlexlmPatch;
   }

   public String setFlexPatch(String szFlexlmPatch) {
      this.szFlexlmPatch = szFlexlmPatch;
      return this.szFlexlmPatch;
   }

   public String getHost() {
      return this.szHost;
   }

   public String setHost(String szHost) {
      this.szHost = szHost;
      return this.szHost;
   }

   public String getDaemon() {
      return this.szDaemon;
   }

   public String setDaemon(String szDaemon) {
      this.szDaemon = szDaemon;
      return this.szDaemon;
   }
}
