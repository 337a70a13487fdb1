/*
 * A too-soon reply with no fields of its own that sends the CommRev's encoding of itself through
 * the inherited sendIt.
 */
package com.sellevia.flexlm.comm;

import java.io.IOException;
import java.io.OutputStream;

public class TooSoonMessage extends SimpleMessage {
   
   public void send(OutputStream out, int daemonVersion, CommRev rev) throws IOException {
      super.sendIt(out, rev.encodeTooSoon(this), rev, daemonVersion);
   }   
}
