/*
 * Requests a user list for one feature, carrying the feature name and a code string, both null
 * from the no-argument constructor. send lets CommRev encode this object and passes the result to
 * the inherited sendIt, so whatever the two fields hold at that moment is what gets encoded. Each
 * setter returns the value through its getter.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.io.IOException;
import java.io.OutputStream;

public class UserlistMessage extends Message implements FlexlmConstants, FlexlmInternalConstants {

   private String szFeature;
   private String szCode;

   public UserlistMessage() {
      this.szFeature = null;
      this.szCode = null;
   }

   public UserlistMessage(String szFeature, String szCode) {
      this.szFeature = szFeature;
      this.szCode = szCode;
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeUserlist(this), rev, daemonVersion);
   }

   public String getFeature() {
      return this.szFeature;
   }

   public String setFeature(String szFeature) {
      this.szFeature = szFeature;
      return getFeature();
   }

   public String getCode() {
      return this.szCode;
   }

   public String setCode(String szCode) {
      this.szCode = szCode;
      return getCode();
   }
}
