/*
 * Carries one integer parameter, zero by default, and sends it through the inherited sendIt after
 * CommRev encodes this object; setParameter returns the stored value.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;

import java.io.IOException;
import java.io.OutputStream;

public class WhatMessage extends Message implements FlexlmConstants {

   /**
    * No range check applies; any int is stored and returned unchanged.
    */
   private int whatParameter;

   public WhatMessage(int whatParameter) {
      this.whatParameter = whatParameter;
   }

   public WhatMessage() {
      this.whatParameter = 0;
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeWhat(this), rev, daemonVersion);
   }

   public int getParameter() {
      return this.whatParameter;
   }

   public int setParameter(int whatParameter) {
      this.whatParameter = whatParameter;
      return getParameter();
   }

}
