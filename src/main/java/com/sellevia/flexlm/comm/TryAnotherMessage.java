/*
 * Describes a redirect to another server: a host, an optional second host, a port, and protocol
 * and reason bytes, all zero or null unless set. send gives this object to CommRev for encoding
 * and passes the result to the inherited sendIt.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.io.IOException;
import java.io.OutputStream;

public class TryAnotherMessage extends Message implements FlexlmConstants, FlexlmInternalConstants {

   private String szHost;
   private String szHost2;
   private int iPort;
   /**
    * Protocol and reason are raw bytes stored and returned unchanged; this class gives them no
    * meaning.
    */
   private byte protocol;
   private byte reason;

   public TryAnotherMessage() {
      this.szHost2 = null;
      this.szHost = null;
      this.iPort = 0;
      this.reason = 0;
      this.protocol = 0;
   }

   public TryAnotherMessage(String szHost, int iPort) {
      this.szHost = szHost;
      this.iPort = iPort;
      this.reason = 0;
      this.protocol = 0;
      this.szHost2 = null;
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeTryAnother(this), rev, daemonVersion);
   }

   public String getHost() {
      return this.szHost;
   }

   public String setHost(String szHost) {
      this.szHost = szHost;
      return getHost();
   }

   public String getHost2() {
      return this.szHost2;
   }

   public String setHost2(String szHost2) {
      this.szHost2 = szHost2;
      return this.szHost2;
   }

   public int getPort() {
      return this.iPort;
   }

   /**
    * Keeps only values in the TCP port range 0 to 65535 and stores 0 for anything else, then
    * returns what was stored: setPort(8080) returns 8080, while setPort(70000) or setPort(-1)
    * returns 0.
    */
   public int setPort(int iPort) {
      if (iPort > 65535 || iPort < 0)
         this.iPort = 0;
      else
         this.iPort = iPort;
      return getPort();
   }

   public byte getProtocol() {
      return this.protocol;
   }

   public byte setProtocol(byte protocol) {
      this.protocol = protocol;
      return this.protocol;
   }

   public byte getReason() {
      return this.reason;
   }

   public byte setReason(byte reason) {
      this.reason = reason;
      return this.reason;
   }

}
