/*
 * Carries one feature identifier, null from the no-argument constructor, and sends it through the
 * inherited sendIt after the given CommRev encodes this object.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;

import java.io.IOException;
import java.io.OutputStream;

public class QueuedMessage extends Message implements FlexlmConstants {

   private String szFeature;

   public QueuedMessage(String szFeature) {
      this.szFeature = szFeature;
   }

   public QueuedMessage() {
      this.szFeature = null;
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeQueued(this), rev, daemonVersion);
   }

   public String getFeatureIdentifier() {
      return this.szFeature;
   }

   /**
    * Returns through the getter, so the result is the string just stored.
    */
   public String setFeatureIdentifier(String szFeature) {
      this.szFeature = szFeature;
      return getFeatureIdentifier();
   }
}
