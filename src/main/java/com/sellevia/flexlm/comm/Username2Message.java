/*
 * Wraps one byte array of checkout data, null by default, and sends it through the inherited
 * sendIt after CommRev encodes this object.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;

import java.io.IOException;
import java.io.OutputStream;

public class Username2Message extends Message implements FlexlmConstants {

   private byte[] szCheckoutData;

   public Username2Message() {
      this.szCheckoutData = null;
   }

   /**
    * Keeps a reference to the caller's array rather than a copy, so later changes to that array
    * show up in what is sent.
    */
   public Username2Message(byte[] szCheckoutData) {
      this.szCheckoutData = szCheckoutData;
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeUsername2(this), rev, daemonVersion);
   }

   public byte[] getCheckoutData() {
      return this.szCheckoutData;
   }

   public byte[] setCheckoutData(byte[] szCheckoutData) {
      this.szCheckoutData = szCheckoutData;
      return getCheckoutData();
   }
}
