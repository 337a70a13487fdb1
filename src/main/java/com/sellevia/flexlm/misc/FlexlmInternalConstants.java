/*
 * Each value is the first byte of a message body, right after the four-byte length. The codes 1 to
 * 13 map one to one onto CommRev's encode methods, so no two messages may share a code, or a
 * receiver could not tell them apart.
 */
package com.sellevia.flexlm.misc;

/**
 * Constants used inside the library: the one-byte type code that CommRev writes first in each
 * message to a vendor daemon.
 */
public interface FlexlmInternalConstants {
   public static final byte MSG_OK = 1;
   public static final byte MSG_QUEUED = 2;
   public static final byte MSG_REREAD = 3;
   public static final byte MSG_SEND_LF_DATA = 4;
   public static final byte MSG_SHUTDOWN = 5;
   public static final byte MSG_SWITCH_REPORTLOG = 6;
   public static final byte MSG_TOO_SOON = 7;
   public static final byte MSG_TRY_ANOTHER = 8;
   public static final byte MSG_USERLIST = 9;
   public static final byte MSG_USERNAME = 10;
   public static final byte MSG_USERNAME2 = 11;
   public static final byte MSG_VD_INFO = 12;
   public static final byte MSG_WHAT = 13;
}
