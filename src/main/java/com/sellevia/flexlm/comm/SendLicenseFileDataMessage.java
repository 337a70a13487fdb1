/*
 * Builds a request for license-file data tagged with a protocol version and revision, user, host,
 * display and vendor, all fixed at construction. One of four setters chooses which item is asked
 * for by storing a private key string in finderType. send then lets CommRev encode the object and
 * passes the result to the inherited sendIt.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.io.IOException;
import java.io.OutputStream;

public class SendLicenseFileDataMessage extends Message implements FlexlmConstants, FlexlmInternalConstants {

   private int commVer;
   private int commRev;
   private String user;
   private String host;
   private String display;
   private String vendor;
   /**
    * Stays null until one of the setGet methods runs; each call overwrites the previous choice, so
    * only the last one counts.
    */
   private String finderType;
   private static final String LICENSE_FILE = "license_file";
   private static final String DAEMON_LIST = "dlist";
   private static final String LF_PATH = "lfpath";
   private static final String PATHS = "getpaths";

   /**
    * Arguments are stored as given with no null checks, and no setters change them afterwards.
    */
   public SendLicenseFileDataMessage(int commVer, int commRev, String user, String host, String display, String vendor) {
      this.commVer = commVer;
      this.commRev = commRev;
      this.host = host;
      this.user = user;
      this.display = display;
      this.vendor = vendor;
   }

   public void setGetDaemonList() {
      this.finderType = DAEMON_LIST;
   }

   public void setGetLicenseFile() {
      this.finderType = LF_PATH;
   }

   public void setGetLicenseFilePaths() {
      this.finderType = PATHS;
   }

   public void setGetFile() {
      this.finderType = LICENSE_FILE;
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeSendLicenseFileData(this), rev, daemonVersion);
   }

   public int getVersion() {
      return this.commVer;
   }

   public int getRevision() {
      return this.commRev;
   }

   public String getUsername() {
      return this.user;
   }

   public String getHost() {
      return this.host;
   }

   public String getDisplay() {
      return this.display;
   }

   public String getVendor() {
      return this.vendor;
   }

   public String getFinderType() {
      return this.finderType;
   }

}
