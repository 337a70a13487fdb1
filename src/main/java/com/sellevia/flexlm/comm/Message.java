/*
 * Frames each encoded message with a four-byte length. A subclass builds its body with the
 * matching CommRev method and passes it to sendIt, which writes and flushes the frame.
 */
package com.sellevia.flexlm.comm;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The base of every message a client sends to a vendor daemon. Each subclass encodes itself with
 * a CommRev and hands the bytes to sendIt.
 */
public class Message {

   /**
    * Writes data as one frame: its length as four bytes, big-endian, then the data; then flushes,
    * so a reader at the other end of a socket knows where each message ends. rev and
    * daemonVersion are the ones the message was sent with; the frame is the same for all.
    */
   protected void sendIt(OutputStream out, byte[] data, CommRev rev, int daemonVersion) throws IOException {
      int length = data.length;
      // For a 9-byte body the prefix is 00 00 00 09; for 300 bytes it is 00 00 01 2c.
      out.write(new byte[] { (byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length });
      out.write(data);
      out.flush();
   }
}
