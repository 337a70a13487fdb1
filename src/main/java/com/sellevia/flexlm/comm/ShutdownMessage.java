/*
 * Describes a shutdown request by user, host and optional daemon, with a force flag and the local
 * address read when the object is built. The three constructors differ only in how many names they
 * take; each sets force to false and fetches the address through getIp. send passes the CommRev's
 * encoding of this object to the inherited sendIt.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class ShutdownMessage extends Message implements FlexlmConstants, FlexlmInternalConstants {

   private String szUser;
   private String szHost;
   private String szDaemon;
   private InetAddress ipAddress;
   /**
    * False from every constructor; only setForce turns it on.
    */
   private boolean force;

   /**
    * Leaves the daemon null, as the no-argument form does, so only user and host are set.
    */
   public ShutdownMessage(String szUser, String szHost) {
      this.szUser = szUser;
      this.szHost = szHost;
      this.szDaemon = null;
      this.ipAddress = getIp();
      this.force = false;
   }

   public ShutdownMessage() {
      this.szUser = null;
      this.szHost = null;
      this.szDaemon = null;
      this.ipAddress = getIp();
      this.force = false;
   }

   public ShutdownMessage(String szUser, String szHost, String szDaemon) {
      this.szUser = szUser;
      this.szHost = szHost;
      this.szDaemon = szDaemon;
      this.ipAddress = getIp();
      this.force = false;
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeShutdown(this), rev, daemonVersion);
   }

   public String getUser() {
      return this.szUser;
   }

   public String setUser(String szUser) {
      this.szUser = szUser;
      return getUser();
   }

   public String getHost() {
      return this.szHost;
   }

   public String setHost(String szHost) {
      this.szHost = szHost;
      return getHost();
   }

   public String getDaemon() {
      return this.szDaemon;
   }

   public String setDaemon(String szDaemon) {
      this.szDaemon = szDaemon;
      return getDaemon();
   }

   public InetAddress getIpAddress() {
      return this.ipAddress;
   }

   public InetAddress setIpAddress(InetAddress ipAddress) {
      this.ipAddress = ipAddress;
      return getIpAddress();
   }

   public boolean getForce() {
      return this.force;
   }

   public boolean setForce(boolean force) {
      this.force = force;
      return this.force;
   }

   /**
    * Returns InetAddress.getLocalHost, or null when that throws UnknownHostException, so ipAddress
    * can be null right after construction.
    */
   private static InetAddress getIp() {
      InetAddress ipAddress = null;
      try {
         ipAddress = InetAddress.getLocalHost();
      } catch (UnknownHostException e) {
      }
      return ipAddress;
   }
}
