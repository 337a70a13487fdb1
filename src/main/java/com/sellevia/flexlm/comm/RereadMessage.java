/*
 * Describes a reread request by user, host and daemon, plus the local machine's address captured
 * when the object is built. send hands the CommRev's encoding of this object to the inherited
 * sendIt, so whatever the fields hold at that moment is what gets encoded.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class RereadMessage extends Message implements FlexlmConstants, FlexlmInternalConstants {

   private String szUser;
   private String szHost;
   private String szDaemon;
   /**
    * Filled at construction from getIp and may be null when the local host cannot be resolved;
    * setIpAddress can replace it.
    */
   private InetAddress ipAddress;

   public RereadMessage(String szUser, String szHost, String szDaemon) {
      this.szUser = szUser;
      this.szHost = szHost;
      this.szDaemon = szDaemon;
      this.ipAddress = getIp();
   }

   public RereadMessage() {
      this.szUser = null;
      this.szHost = null;
      this.szDaemon = null;
      this.ipAddress = getIp();
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeReread(this), rev, daemonVersion);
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

   /**
    * Looks up the local host address and swallows UnknownHostException, returning null instead, so
    * neither constructor can fail on name resolution.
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
