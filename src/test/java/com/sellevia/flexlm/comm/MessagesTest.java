/*
 * Checks each message's wire bytes by decoding them back. A test builds a message and sends it
 * through sent, which captures the output in memory. It then reads the fields with Frame in the
 * order CommRev writes them. Each test ends with end(), so any extra byte fails. Frame.read also
 * checks the length prefix and that exactly one frame was written. Every send passes daemon
 * version 9, which the bytes do not depend on. One test sends over a loopback socket instead of
 * memory.
 */
package com.sellevia.flexlm.comm;

import static org.junit.Assert.*;

import com.sellevia.flexlm.FlexlmException;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

public class MessagesTest implements FlexlmInternalConstants {

   /**
    * Lets each test pass its own send call as a lambda, while sent supplies the stream and a fresh
    * CommRev.
    */
   interface Send {
      void to(OutputStream out, CommRev rev) throws IOException;
   }

   /* sends through new CommRev() to a byte stream and reads back the one frame it wrote */
   static Frame sent(Send send) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      send.to(out, new CommRev());
      // A ByteArrayInputStream returns -1 once drained, which Frame.read relies on to prove that
      // nothing follows the frame.
      return Frame.read(new ByteArrayInputStream(out.toByteArray()));
   }

   /* reads the fields back in the layout CommRev writes */
   static class Frame extends DataInputStream {
      Frame(byte[] data) {
         super(new ByteArrayInputStream(data));
      }

      static Frame read(InputStream in) throws IOException {
         DataInputStream data = new DataInputStream(in);
         // Reads the big-endian length that sendIt wrote; for a userlist of "f1" and "ABCD" it is
         // 9.
         byte[] body = new byte[data.readInt()];
         data.readFully(body);
         // Over a socket, this read returns -1 only after the sender shuts its output; otherwise
         // it would block.
         assertEquals("one frame, nothing after it", -1, data.read());
         return new Frame(body);
      }

      String string() throws IOException {
         ByteArrayOutputStream s = new ByteArrayOutputStream();
         // A missing terminator runs off the end, and readByte throws EOFException, failing the
         // test.
         for (int b = readByte(); b != 0; b = readByte())
            s.write(b);
         return s.toString("UTF-8");
      }

      byte[] bytes() throws IOException {
         byte[] b = new byte[readInt()];
         readFully(b);
         return b;
      }

      void end() throws IOException {
         // Any byte left over means a field was written that the test did not read.
         assertEquals("every field read", -1, read());
      }
   }

   @Test
   public void ok() throws IOException {
      OKMessage msg = new OKMessage(new byte[] { 7, 8 });
      msg.setFlexVer((byte) 11);
      msg.setFlexRev((byte) 2);
      msg.setCommVer((byte) 1);
      msg.setCommRev((byte) 4);
      msg.setFlexPatch("p");
      // A non-ASCII host checks both the UTF-8 encoding and that the NUL lands after every byte of
      // the character.
      msg.setHost("h\u00e9");
      msg.setDaemon("demo");
      Frame f = sent((out, rev) -> msg.send(out, 9, rev));
      assertEquals(MSG_OK, f.readByte());
      assertArrayEquals(new byte[] { 7, 8 }, f.bytes());
      // The four one-byte version fields, read in the order encodeOK writes them.
      assertArrayEquals(new byte[] { 11, 2, 1, 4 }, new byte[] { f.readByte(), f.readByte(), f.readByte(), f.readByte() });
      assertEquals("p", f.string());
      assertEquals("h\u00e9", f.string());
      assertEquals("demo", f.string());
      f.end();
   }

   @Test
   public void queued() throws IOException {
      Frame f = sent((out, rev) -> new QueuedMessage("f1").send(out, 9, rev));
      assertEquals(MSG_QUEUED, f.readByte());
      assertEquals("f1", f.string());
      f.end();
   }

   @Test
   public void reread() throws IOException {
      RereadMessage msg = new RereadMessage("u", "h", "d");
      msg.setIpAddress(InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 }));
      Frame f = sent((out, rev) -> msg.send(out, 9, rev));
      assertEquals(MSG_REREAD, f.readByte());
      assertEquals("u h d", f.string() + " " + f.string() + " " + f.string());
      assertArrayEquals(new byte[] { 127, 0, 0, 1 }, f.bytes());
      f.end();
   }

   @Test
   public void sendLicenseFileData() throws IOException {
      SendLicenseFileDataMessage msg = new SendLicenseFileDataMessage(3, 5, "u", "h", "disp", "demo");
      // The same msg is reused, so each setter must replace the finder type set before it; after
      // setters[i], finderTypes[i] is expected.
      Runnable[] setters = { msg::setGetDaemonList, msg::setGetLicenseFile, msg::setGetLicenseFilePaths, msg::setGetFile };
      String[] finderTypes = { "dlist", "lfpath", "getpaths", "license_file" };
      for (int i = 0; i < setters.length; i++) {
         setters[i].run();
         Frame f = sent((out, rev) -> msg.send(out, 9, rev));
         assertEquals(MSG_SEND_LF_DATA, f.readByte());
         assertEquals(3, f.readInt());
         assertEquals(5, f.readInt());
         assertEquals("u h disp demo", f.string() + " " + f.string() + " " + f.string() + " " + f.string());
         assertEquals(finderTypes[i], f.string());
         f.end();
      }
   }

   @Test
   public void shutdown() throws IOException {
      ShutdownMessage msg = new ShutdownMessage("u", "h", "d");
      for (boolean force : new boolean[] { true, false }) {
         msg.setForce(force);
         Frame f = sent((out, rev) -> msg.send(out, 9, rev));
         assertEquals(MSG_SHUTDOWN, f.readByte());
         assertEquals("u h d", f.string() + " " + f.string() + " " + f.string());
         byte[] address = f.bytes();
         // Accepts either a set address or null; null must come through as a zero-length array.
         assertArrayEquals(msg.getIpAddress() == null ? new byte[0] : msg.getIpAddress().getAddress(), address);
         assertEquals(force, f.readBoolean());
         f.end();
      }
   }

   @Test
   public void switchReportlog() throws IOException {
      SwitchReportlogMessage msg = new SwitchReportlogMessage("old.rl");
      // setLog replaces the constructor's value, and only "new.rl" is sent.
      msg.setLog("new.rl");
      Frame f = sent((out, rev) -> msg.send(out, 9, rev));
      assertEquals(MSG_SWITCH_REPORTLOG, f.readByte());
      assertEquals("new.rl", f.string());
      f.end();
   }

   @Test
   public void tooSoon() throws IOException {
      // The body is the type byte alone, so end() follows right after it.
      Frame f = sent((out, rev) -> new TooSoonMessage().send(out, 9, rev));
      assertEquals(MSG_TOO_SOON, f.readByte());
      f.end();
   }

   @Test
   public void tryAnother() throws IOException {
      TryAnotherMessage msg = new TryAnotherMessage("h1", 27000);
      msg.setHost2("h2");
      msg.setProtocol((byte) 3);
      msg.setReason((byte) 6);
      Frame f = sent((out, rev) -> msg.send(out, 9, rev));
      assertEquals(MSG_TRY_ANOTHER, f.readByte());
      assertEquals("h1 h2", f.string() + " " + f.string());
      assertEquals(27000, f.readInt());
      assertEquals(3, f.readByte());
      assertEquals(6, f.readByte());
      f.end();
   }

   /* through a socket on loopback, as a caller talks to a daemon */
   @Test
   public void userlistOverSocket() throws IOException {
      // Port 0 lets the system pick a free port, and binding to loopback keeps the test local;
      // try-with-resources closes all three sockets.
      try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            Socket peer = server.accept()) {
         new UserlistMessage("f1", "ABCD").send(client.getOutputStream(), 9, new CommRev());
         // Ends the client's stream, so Frame.read's check for -1 sees the end instead of waiting.
         client.shutdownOutput();
         Frame f = Frame.read(peer.getInputStream());
         assertEquals(MSG_USERLIST, f.readByte());
         assertEquals("f1 ABCD", f.string() + " " + f.string());
         f.end();
      }
   }

   @Test
   public void username() throws IOException {
      UsernameMessage msg = new UsernameMessage("al".getBytes(), "n".getBytes(), ":0".getBytes(), "1.0".getBytes(), 2, 8, 1234567890123L, 60L, 77);
      Frame f = sent((out, rev) -> msg.send(out, 9, rev));
      assertEquals(MSG_USERNAME, f.readByte());
      // These fields are length-prefixed arrays, not NUL-ended strings, so they are read with
      // bytes() and turned into text.
      assertEquals("al n :0 1.0", new String(f.bytes()) + " " + new String(f.bytes()) + " " + new String(f.bytes()) + " " + new String(f.bytes()));
      assertEquals(2, f.readInt());
      assertEquals(8, f.readInt());
      // 1234567890123 needs more than 32 bits, so this checks that the full eight-byte long is
      // written.
      assertEquals(1234567890123L, f.readLong());
      assertEquals(60L, f.readLong());
      assertEquals(77, f.readInt());
      f.end();
   }

   @Test
   public void username2() throws IOException {
      Frame f = sent((out, rev) -> new Username2Message(new byte[] { 0, 1, 2 }).send(out, 9, rev));
      assertEquals(MSG_USERNAME2, f.readByte());
      assertArrayEquals(new byte[] { 0, 1, 2 }, f.bytes());
      f.end();
   }

   @Test
   public void vdInfo() throws Exception {
      VDInfoMessage[] msgs = { new VDInfoMessage("f1", "P=x"), new VDInfoMessage("f1", "ABCD"), new VDInfoMessage("f1"),
            new VDInfoMessage("f1", "c", VDInfoMessage.FEATURE_INFO), new VDInfoMessage() };
      byte[] subTypes = { VDInfoMessage.GET_CONFIG, VDInfoMessage.VERIFY_KEY, VDInfoMessage.GET_CONFIG,
            VDInfoMessage.FEATURE_INFO, VDInfoMessage.GET_FEATLIST };
      // Each text is the feature and the code joined by one space. The one-argument constructor
      // sends "PORT_AT_HOST_PLUS   " with its trailing spaces, and the no-argument one sends
      // feature "1" with an empty code.
      String[] texts = { "f1 P=x", "f1 ABCD", "f1 PORT_AT_HOST_PLUS   ", "f1 c", "1 " };
      for (int i = 0; i < msgs.length; i++) {
         VDInfoMessage msg = msgs[i];
         Frame f = sent((out, rev) -> msg.send(out, 9, rev));
         assertEquals(MSG_VD_INFO, f.readByte());
         assertEquals(subTypes[i], f.readByte());
         assertEquals(texts[i], f.string() + " " + f.string());
         f.end();
      }
      // These constructions throw FlexlmException before anything is sent: a null feature, and
      // GET_CONFIG given together with a code.
      assertThrows(FlexlmException.class, () -> new VDInfoMessage(null, "c"));
      assertThrows(FlexlmException.class, () -> new VDInfoMessage(null));
      assertThrows(FlexlmException.class, () -> new VDInfoMessage("f1", "c", VDInfoMessage.GET_CONFIG));
   }

   @Test
   public void what() throws IOException {
      // A negative int goes out in two's complement and reads back unchanged.
      Frame f = sent((out, rev) -> new WhatMessage(-2).send(out, 9, rev));
      assertEquals(MSG_WHAT, f.readByte());
      assertEquals(-2, f.readInt());
      f.end();
   }

   @Test
   public void nullFields() throws IOException {
      // Null fields come out as lone NULs, so this body is three bytes: the type code and two
      // NULs.
      Frame f = sent((out, rev) -> new UserlistMessage().send(out, 9, rev));
      assertEquals(MSG_USERLIST, f.readByte());
      assertEquals("", f.string());
      assertEquals("", f.string());
      f.end();

      RereadMessage reread = new RereadMessage();
      reread.setIpAddress(null);
      f = sent((out, rev) -> reread.send(out, 9, rev));
      assertEquals(MSG_REREAD, f.readByte());
      assertEquals("", f.string() + f.string() + f.string());
      // A null address writes only the zero length, with no bytes after it.
      assertEquals(0, f.readInt());
      f.end();

      f = sent((out, rev) -> new Username2Message().send(out, 9, rev));
      assertEquals(MSG_USERNAME2, f.readByte());
      // Null checkout data gives length 0, the same as an empty array.
      assertEquals(0, f.readInt());
      f.end();
   }
}
