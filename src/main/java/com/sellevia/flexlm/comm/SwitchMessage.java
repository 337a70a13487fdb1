/*
 * Holds a single log file name, null from the no-argument constructor, and is the base that
 * SwitchReportlogMessage extends.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

public class SwitchMessage extends Message implements FlexlmConstants, FlexlmInternalConstants {

   private String szLogFilename;

   public SwitchMessage() {
      this.szLogFilename = null;
   }

   public SwitchMessage(String szLogFilename) {
      this.szLogFilename = szLogFilename;
   }

   public String getLog() {
      return this.szLogFilename;
   }

   /**
    * Returns through getLog, so in a subclass that overrides getLog the result comes from that
    * override.
    */
   public String setLog(String szLogFilename) {
      this.szLogFilename = szLogFilename;
      return getLog();
   }
}
