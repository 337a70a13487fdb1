/*
 * Tests for parsing options-file lines: each line class takes a tokenized line and exposes its
 * fields through getters, while toString gives back a normalized line. The refusal test checks
 * that malformed or out-of-vocabulary input throws FlexlmLicenseElementException, carrying the
 * source name and line number in its message.
 */
package com.sellevia.flexlm.lictext;

import static org.junit.Assert.*;

import com.sellevia.flexlm.FlexlmLicenseElementException;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import org.junit.Test;

public class OptionsLinesTest {

   static TokenizedOptionsLine line(String text) throws IOException {
      // The newline is added so that the reader sees one complete line.
      return new TokenizedOptionsLine(new LineNumberReader(new StringReader(text + "\n")), "my.opt");
   }

   @Test
   public void groupLines() throws Exception {
      GroupLine group = new GroupLine(line("GROUP eng alice \"bob smith\" carol"));
      assertEquals("eng", group.getGroupName());
      // A quoted member counts as one member, without its quotes.
      assertArrayEquals(new String[] { "alice", "bob smith", "carol" }, group.getMembers());
      assertEquals("GROUP eng alice \"bob smith\" carol", group.toString());
      // The doubled space and the tab both collapse to single spaces on output.
      assertEquals("HOST_GROUP labs h1 h2", new HostGroupLine(line("HOST_GROUP  labs h1\th2")).toString());
   }

   @Test
   public void featureTypeWhoLines() throws Exception {
      IncludeLine include = new IncludeLine(line("INCLUDE f1 USER alice"));
      assertEquals("f1", include.getFeature());
      assertEquals("USER", include.getType());
      assertEquals("alice", include.getWhom());
      assertEquals("INCLUDE f1 USER alice", include.toString());
      assertEquals("EXCLUDE f1 HOST h1", new ExcludeLine(line("EXCLUDE f1 HOST h1")).toString());
      assertEquals("INCLUDE_BORROW f1 GROUP eng", new IncludeBorrowLine(line("INCLUDE_BORROW f1 GROUP eng")).toString());
      assertEquals("EXCLUDE_BORROW f1 USER bob", new ExcludeBorrowLine(line("EXCLUDE_BORROW f1 USER bob")).toString());
   }

   @Test
   public void typeWhoLines() throws Exception {
      ExcludeAllLine exclude = new ExcludeAllLine(line("EXCLUDEALL GROUP eng"));
      assertEquals("GROUP", exclude.getType());
      assertEquals("eng", exclude.getWhom());
      assertEquals("EXCLUDEALL GROUP eng", exclude.toString());
      assertEquals("INCLUDEALL USER alice", new IncludeAllLine(line("INCLUDEALL USER alice")).toString());
   }

   @Test
   public void maxLine() throws Exception {
      MaxLine max = new MaxLine(line("MAX 3 f1 GROUP eng"));
      assertEquals(3, max.getNLicenses());
      assertEquals("MAX 3 f1 GROUP eng", max.toString());
   }

   @Test
   public void featureNumberLines() throws Exception {
      LingerLine linger = new LingerLine(line("LINGER f1 30"));
      assertEquals(30, linger.getNSeconds());
      assertEquals("LINGER f1 30", linger.toString());
      assertEquals(2, new MaxOverdraftLine(line("MAX_OVERDRAFT f1 2")).getNLicenses());
      assertEquals(48, new MaxBorrowHoursLine(line("MAX_BORROW_HOURS f1 48")).getNHours());
      assertEquals("BORROW_LOWWATER f1 1", new BorrowLowLine(line("BORROW_LOWWATER f1 1")).toString());
   }

   @Test
   public void logLines() throws Exception {
      // The plus sign works both attached and as a separate token, and toString always writes it
      // attached.
      for (String text : new String[] { "DEBUGLOG +debug.log", "DEBUGLOG + debug.log" }) {
         DebugLogLine log = new DebugLogLine(line(text));
         assertTrue(log.isAppend());
         assertEquals("debug.log", log.getLogPath());
         assertEquals("DEBUGLOG +debug.log", log.toString());
      }
      assertFalse(new DebugLogLine(line("DEBUGLOG debug.log")).isAppend());
      assertEquals("NOLOG denied", new NoLogLine(line("NOLOG denied")).toString());
   }

   @Test
   public void groupCaseInsensitiveLine() throws Exception {
      assertTrue(new GroupCaseInsensitiveLine(line("GROUPCASEINSENSITIVE on")).isOn());
      assertFalse(new GroupCaseInsensitiveLine(line("GROUPCASEINSENSITIVE OFF")).isOn());
      // On and off are read in any case, and toString writes them in upper case.
      assertEquals("GROUPCASEINSENSITIVE ON", new GroupCaseInsensitiveLine(line("GROUPCASEINSENSITIVE oN")).toString());
   }

   @Test
   public void refusals() throws Exception {
      FlexlmLicenseElementException e = assertThrows(FlexlmLicenseElementException.class,
            () -> new GroupLine(line("GROUP eng")));
      // GROUP with no members is refused, and the message ends with the source name, the line
      // number and the text.
      assertTrue(e.getMessage(), e.getMessage().endsWith("in my.opt line 1: GROUP eng"));
      // PERSON is not an accepted type, and a missing whom field is refused as well.
      assertThrows(FlexlmLicenseElementException.class, () -> new IncludeLine(line("INCLUDE f1 PERSON alice")));
      assertThrows(FlexlmLicenseElementException.class, () -> new IncludeLine(line("INCLUDE f1 USER")));
      assertThrows(FlexlmLicenseElementException.class, () -> new ExcludeAllLine(line("EXCLUDEALL PERSON eng")));
      // A fourth token is refused where type-and-whom lines expect exactly two arguments.
      assertThrows(FlexlmLicenseElementException.class, () -> new ExcludeAllLine(line("EXCLUDEALL GROUP eng bob")));
      // The count must be a whole number, so 1.5 fails.
      assertThrows(FlexlmLicenseElementException.class, () -> new MaxLine(line("MAX 1.5 f1 GROUP eng")));
      assertThrows(FlexlmLicenseElementException.class, () -> new MaxLine(line("MAX 3 f1 GROUP")));
      assertThrows(FlexlmLicenseElementException.class, () -> new LingerLine(line("LINGER f1 soon")));
      // A minus prefix is refused, since only the plus prefix marks append mode.
      assertThrows(FlexlmLicenseElementException.class, () -> new DebugLogLine(line("DEBUGLOG - debug.log")));
      // NOLOG accepts denied but refuses the value often.
      assertThrows(FlexlmLicenseElementException.class, () -> new NoLogLine(line("NOLOG often")));
      assertThrows(FlexlmLicenseElementException.class,
            () -> new GroupCaseInsensitiveLine(line("GROUPCASEINSENSITIVE yes")));
   }
}
