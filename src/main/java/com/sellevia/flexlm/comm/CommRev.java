/*
 * Turns each message object into its body bytes, with one method per message type. Each method
 * reads the message's getters in a fixed order that a receiver must match byte for byte. Every
 * method starts a fresh Encoder, which writes the type code first and collects the rest in memory.
 * The message then hands the array to Message.sendIt for framing. CommRev holds no state, so one
 * instance can encode any number of messages.
 */
package com.sellevia.flexlm.comm;

import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Encodes each message as the bytes sent to a vendor daemon: its one-byte type code, then every
 * field it holds in a fixed order. Strings are their UTF-8 bytes ended by a NUL, null as empty;
 * bytes and booleans one byte; ints and longs big-endian; byte arrays and addresses their length
 * as an int, then their bytes, null as length 0.
 */
public class CommRev implements FlexlmInternalConstants {

   public byte[] encodeOK(OKMessage msg) throws IOException {
      Encoder out = new Encoder(MSG_OK);
      // The data array goes first with its length, so a reader knows where the four version bytes
      // start; for data {7, 8} the body begins 01 00 00 00 02 07 08.
      out.putBytes(msg.getData());
      out.writeByte(msg.getFlexVer());
      out.writeByte(msg.getFlexRev());
      out.writeByte(msg.getCommVer());
      out.writeByte(msg.getCommRev());
      out.putString(msg.getFlexPatch());
      out.putString(msg.getHost());
      out.putString(msg.getDaemon());
      return out.toByteArray();
   }

   public byte[] encodeQueued(QueuedMessage msg) throws IOException {
      Encoder out = new Encoder(MSG_QUEUED);
      out.putString(msg.getFeatureIdentifier());
      return out.toByteArray();
   }

   public byte[] encodeReread(RereadMessage msg) throws IOException {
      Encoder out = new Encoder(MSG_REREAD);
      out.putString(msg.getUser());
      out.putString(msg.getHost());
      out.putString(msg.getDaemon());
      // An IPv4 address writes length 4 and then its four bytes, an IPv6 address 16; null writes
      // only a zero length.
      out.putAddress(msg.getIpAddress());
      return out.toByteArray();
   }

   public byte[] encodeSendLicenseFileData(SendLicenseFileDataMessage msg) throws IOException {
      Encoder out = new Encoder(MSG_SEND_LF_DATA);
      // Version and revision are four-byte ints here, unlike the one-byte version fields of
      // encodeOK.
      out.writeInt(msg.getVersion());
      out.writeInt(msg.getRevision());
      out.putString(msg.getUsername());
      out.putString(msg.getHost());
      out.putString(msg.getDisplay());
      out.putString(msg.getVendor());
      out.putString(msg.getFinderType());
      return out.toByteArray();
   }

   public byte[] encodeShutdown(ShutdownMessage msg) throws IOException {
      Encoder out = new Encoder(MSG_SHUTDOWN);
      out.putString(msg.getUser());
      out.putString(msg.getHost());
      out.putString(msg.getDaemon());
      out.putAddress(msg.getIpAddress());
      // writeBoolean writes one byte, 1 for true and 0 for false.
      out.writeBoolean(msg.getForce());
      return out.toByteArray();
   }

   public byte[] encodeSwitchReportlog(SwitchReportlogMessage msg) throws IOException {
      Encoder out = new Encoder(MSG_SWITCH_REPORTLOG);
      out.putString(msg.getLog());
      return out.toByteArray();
   }

   public byte[] encodeTooSoon(TooSoonMessage msg) throws IOException {
      // No fields: the body is the single type byte, so the framed message is five bytes.
      return new Encoder(MSG_TOO_SOON).toByteArray();
   }

   public byte[] encodeTryAnother(TryAnotherMessage msg) throws IOException {
      Encoder out = new Encoder(MSG_TRY_ANOTHER);
      out.putString(msg.getHost());
      out.putString(msg.getHost2());
      // The port is a four-byte int, so 27000 is written 00 00 69 78.
      out.writeInt(msg.getPort());
      out.writeByte(msg.getProtocol());
      out.writeByte(msg.getReason());
      return out.toByteArray();
   }

   public byte[] encodeUserlist(UserlistMessage msg) throws IOException {
      Encoder out = new Encoder(MSG_USERLIST);
      out.putString(msg.getFeature());
      out.putString(msg.getCode());
      return out.toByteArray();
   }

   public byte[] encodeUsername(UsernameMessage msg) throws IOException {
      Encoder out = new Encoder(MSG_USERNAME);
      // These four are length-prefixed byte arrays, not NUL-ended strings, so they may hold any
      // bytes, NUL included.
      out.putBytes(msg.getName());
      out.putBytes(msg.getNode());
      out.putBytes(msg.getDisplay());
      out.putBytes(msg.getVersion());
      out.writeInt(msg.getNumLicenses());
      out.writeInt(msg.getFlags());
      // Longs take eight bytes, so values wider than 32 bits, such as 1234567890123, pass
      // unchanged.
      out.writeLong(msg.getTime());
      out.writeLong(msg.getLinger());
      out.writeInt(msg.getHandle());
      return out.toByteArray();
   }

   public byte[] encodeUsername2(Username2Message msg) throws IOException {
      Encoder out = new Encoder(MSG_USERNAME2);
      out.putBytes(msg.getCheckoutData());
      return out.toByteArray();
   }

   public byte[] encodeVDInfo(VDInfoMessage msg) throws IOException {
      Encoder out = new Encoder(MSG_VD_INFO);
      out.writeByte(msg.getSubType());
      out.putString(msg.getFeature());
      out.putString(msg.getCode());
      return out.toByteArray();
   }

   public byte[] encodeWhat(WhatMessage msg) throws IOException {
      Encoder out = new Encoder(MSG_WHAT);
      out.writeInt(msg.getParameter());
      return out.toByteArray();
   }

   /* the bytes of one message, type code first */
   private static class Encoder extends DataOutputStream {

      /**
       * The type code is written here, so every body starts with it exactly once, whatever the
       * caller writes next.
       */
      Encoder(byte typeCode) throws IOException {
         super(new ByteArrayOutputStream());
         writeByte(typeCode);
      }

      byte[] toByteArray() {
         // The cast holds because the constructor always wraps a ByteArrayOutputStream, and
         // DataOutputStream does not buffer, so every byte written is already there.
         return ((ByteArrayOutputStream) out).toByteArray();
      }

      void putString(String sz) throws IOException {
         // Both null and "" give a lone NUL, so a reader cannot tell them apart; "f1" gives 66 31
         // 00.
         if (sz != null)
            write(sz.getBytes(StandardCharsets.UTF_8));
         writeByte(0);
      }

      void putBytes(byte[] data) throws IOException {
         // Both null and an empty array give length 0 with no bytes after it.
         if (data == null) {
            writeInt(0);
         } else {
            writeInt(data.length);
            write(data);
         }
      }

      void putAddress(InetAddress address) throws IOException {
         putBytes(address == null ? null : address.getAddress());
      }
   }
}
