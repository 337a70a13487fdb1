/*
 * Names a report log to switch to and sends itself through the inherited sendIt after CommRev
 * encodes this object.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.io.IOException;
import java.io.OutputStream;

public class SwitchReportlogMessage extends SwitchMessage implements FlexlmConstants, FlexlmInternalConstants {

   /**
    * Kept beside the parent's log name: getLog and setLog are overridden to use this field, so
    * after construction only it changes, while the parent copy keeps the constructor's value.
    */
   private String szReportLog;

   public SwitchReportlogMessage() {
      super(null);
      this.szReportLog = null;
   }

   public SwitchReportlogMessage(String szReportLog) {
      super(szReportLog);
      this.szReportLog = szReportLog;
   }

   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeSwitchReportlog(this), rev, daemonVersion);
   }

   public String getLog() {
      return this.szReportLog;
   }

   public String setLog(String szReportLog) {
      this.szReportLog = szReportLog;
      return getLog();
   }
}
