/*
 * Builds an info request whose subtype byte depends on the constructor used: a code starting with
 * P= gives GET_CONFIG and any other code VERIFY_KEY, a lone feature gives GET_CONFIG with a fixed
 * code string, an explicit subtype must be GENERIC_INFO or FEATURE_INFO, and no arguments give
 * GET_FEATLIST for feature "1". Rejected arguments raise FlexlmException. send hands the CommRev's
 * encoding of this object to the inherited sendIt.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.FlexlmException;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.io.IOException;
import java.io.OutputStream;

public class VDInfoMessage extends Message implements FlexlmConstants, FlexlmInternalConstants {

   /**
    * Subtype codes are the byte values of single ASCII letters.
    */
   public static final byte GENERIC_INFO = 'i';
   public static final byte FEATURE_INFO = 'j';
   public static final byte GET_CONFIG = 'k';
   public static final byte GET_FEATLIST = 'l';
   public static final byte VERIFY_KEY = 't';
   private String szFeature;
   private String szCode;
   private byte subType;

   public VDInfoMessage(String szFeature, String szCode) throws FlexlmException {
      if (szFeature == null || szCode == null)
         throw new FlexlmException(-506, 1007);
      this.szFeature = szFeature;
      this.szCode = szCode;
      // For example, a code of P=abc selects GET_CONFIG ('k'), while abc selects VERIFY_KEY ('t').
      if (szCode.startsWith("P="))
         this.subType = GET_CONFIG;
      else
         this.subType = VERIFY_KEY;
   }

   public VDInfoMessage(String szFeature) throws FlexlmException {
      if (szFeature == null)
         throw new FlexlmException(-506, 1010);
      this.szFeature = szFeature;
      this.szCode = "PORT_AT_HOST_PLUS   ";
      this.subType = GET_CONFIG;
   }

   public VDInfoMessage(String szFeature, String szCode, byte subType) throws FlexlmException {
      // Rejects every subtype except 'i' and 'j', so GET_CONFIG, GET_FEATLIST and VERIFY_KEY come
      // only from the other constructors or setSubType.
      if (subType != GENERIC_INFO && subType != FEATURE_INFO)
         throw new FlexlmException(-506, 1015);
      this.szFeature = szFeature;
      this.szCode = szCode;
      this.subType = subType;
   }

   public VDInfoMessage() throws FlexlmException {
      this.szFeature = "1";
      this.szCode = null;
      this.subType = GET_FEATLIST;
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeVDInfo(this), rev, daemonVersion);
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

   public byte getSubType() {
      return this.subType;
   }

   public byte setSubType(byte subType) {
      this.subType = subType;
      return getSubType();
   }
}
