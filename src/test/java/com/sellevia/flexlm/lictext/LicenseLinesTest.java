/*
 * Tests for parsing license-file text: reading logical lines, turning FEATURE and INCREMENT lines
 * into FeatureLine objects, writing them back as text, building Feature objects, sorting, equality
 * and rejecting malformed lines. Every test builds its input through parse, which reads a single
 * logical line from an in-memory reader labelled my.lic and passes no further context to
 * FeatureLine.
 */
package com.sellevia.flexlm.lictext;

import static org.junit.Assert.*;

import com.sellevia.flexlm.Feature;
import com.sellevia.flexlm.FlexlmException;
import com.sellevia.flexlm.FlexlmLicenseElementException;
import com.sellevia.flexlm.LicenseSource;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class LicenseLinesTest {

   /**
    * Uses every keyword the tests check, in the order and spacing that toString writes back,
    * including the trailing space, so parsing and printing it must reproduce it exactly.
    */
   static final String FULL = "FEATURE f1 demo 1.5 1-jan-2030 10 ABCD1234 VENDOR_STRING=\"v s\" HOSTID=ANY"
         + " OVERDRAFT=2 CAPACITY HOST_BASED USER_BASED=4 MINIMUM=3 PLATFORMS=\"x64_lsb sun4_u\" BORROW=24"
         + " SUPERSEDE=\"f0 f00\" DUP_GROUP=UH SUITE_DUP_GROUP=U vendor_info=vi dist_info=di user_info=ui"
         + " asset_info=ai ISSUER=\"a b\" ISSUED=2-feb-2026 NOTICE=\"see me\" ck=99 SN=42 START=1-jan-2026"
         + " TS_OK SIGN=\"AA BB\" SIGN2=\"CC\" FLOAT_OK=host1 ";

   static FeatureLine parse(String text) throws Exception {
      return new FeatureLine(new TokenizedLicenseLine(new LineNumberReader(new StringReader(text)), "my.lic"), null, null);
   }

   @Test
   public void readsLogicalLines() throws IOException {
      LineNumberReader in = new LineNumberReader(new StringReader("# a comment\n"
            + "FEATURE f1 demo 1.0 permanent 4 \\\n   SIGN=AB\n"
            + "\n# another\n"
            + "INCREMENT f2 demo 2.0 permanent uncounted VENDOR_STRING=\"v  s\" NOTICE=\"n\"\n"));
      List<String> lines = new ArrayList<>();
      // A line whose hasContent is false ends the loop, so the reader is drained one logical line
      // at a time.
      for (TokenizedLicenseLine line = new TokenizedLicenseLine(in, "my.lic"); line.hasContent();
            line = new TokenizedLicenseLine(in, "my.lic"))
         lines.add(line.getType() + ":" + line.getLine());
      // Type 8 marks the comment lines and type 4 marks the feature lines. The backslash
      // continuation joins with a single space, the blank line yields nothing, and the doubled
      // space inside the quotes is kept.
      assertEquals(Arrays.asList("8:# a comment", "4:FEATURE f1 demo 1.0 permanent 4 SIGN=AB", "8:# another",
            "4:INCREMENT f2 demo 2.0 permanent uncounted VENDOR_STRING=\"v  s\" NOTICE=\"n\""), lines);
   }

   @Test
   public void parsesAndWritesBack() throws Exception {
      FeatureLine line = parse(FULL);
      assertEquals(FULL, line.toString());
      assertEquals(FULL, parse(line.toString()).toString());
      // Bare keywords come back in one fixed order, whatever order they were given in, followed by
      // a trailing space.
      assertEquals("INCREMENT f2 demo 2.0 permanent uncounted HOST_BASED BORROW SUPERSEDE FLOAT_OK ",
            parse("INCREMENT f2 demo 2.0 permanent uncounted SUPERSEDE BORROW HOST_BASED FLOAT_OK").toString());
   }

   @Test
   public void bareKeywordEndingTheLine() throws Exception {
      // CAPACITY and TS_OK take no value, and TS_OK here is the last token, so the parser must not
      // expect anything after it.
      FeatureLine line = parse("INCREMENT f2 demo 2.0 permanent uncounted HOSTID=ANY CAPACITY TS_OK");
      assertTrue(line.terminalServerOK);
      assertTrue(line.capacity);
   }

   @Test
   public void createsFeature() throws Exception {
      LicenseSource source = new LicenseSource();
      Feature f = parse(FULL).createFeature(source);
      assertSame(source, f.source);
      assertEquals("f1", f.name);
      assertEquals("1.5", f.version.toString());
      assertEquals(10, f.count);
      // HOST_BASED has no value in FULL, so it takes the count of 10, while USER_BASED keeps its
      // explicit 4.
      assertEquals(10, f.hostBased);
      assertEquals(4, f.userBased);
      assertEquals(24, f.borrow);
      assertArrayEquals(new String[] { "x64_lsb", "sun4_u" }, f.platforms);
      assertArrayEquals(new String[] { "f0", "f00" }, f.namesSuperseded);
      assertEquals("2-feb-2026", f.issuedDate.toString());
      assertEquals("host1", f.floatOKHostid);
      assertEquals("AA BB", f.signature1);
      assertEquals(99, f.checksum);
      assertTrue(f.isFeature && f.terminalServerOK && f.capacity);
   }

   @Test
   public void sortsLines() throws Exception {
      FeatureLine a = parse("FEATURE a demo 1.0 permanent 4 SIGN=1");
      FeatureLine incr = parse("INCREMENT b demo 1.0 permanent 4 SIGN=2");
      FeatureLine uncounted = parse("FEATURE b demo 9.0 permanent uncounted SIGN=3");
      FeatureLine v19 = parse("FEATURE b demo 1.9 permanent 4 SIGN=4");
      FeatureLine newer = parse("FEATURE b demo 1.10 permanent 4 SIGN=5 ISSUED=2-jan-2026");
      // The month is in upper case here and in lower case in the line above, so ISSUED must accept
      // either case.
      FeatureLine older = parse("FEATURE b demo 1.10 permanent 4 SIGN=6 ISSUED=1-JAN-2026");
      FeatureLine none = parse("FEATURE b demo 1.100 permanent 4 SIGN=7");
      List<FeatureLine> lines = new ArrayList<>(Arrays.asList(none, older, newer, v19, uncounted, incr, a));
      Collections.sort(lines);
      // decimal versions: 1.10 and 1.100 are equal and below 1.9
      assertEquals(Arrays.asList(a, incr, uncounted, newer, older, none, v19), lines);
      assertEquals(0, parse("FEATURE b demo 1.5 permanent 4").compareTo(parse("FEATURE b demo 1.50 permanent 4")));
   }

   @Test
   public void equalLines() throws Exception {
      FeatureLine line = parse("FEATURE f1 demo 1.5 permanent 4 ABCD SIGN=ef");
      // Lines still count as equal when the name and count differ, when the key and signature
      // differ only in case, and when the version differs only by trailing zeros. The three
      // negative cases show that the signature, the key and the version all take part.
      assertTrue(line.equals(parse("FEATURE f9 demo 1.50 permanent 9 abcd SIGN=EF")));
      assertFalse(line.equals(parse("FEATURE f1 demo 1.5 permanent 4 ABCD SIGN=eg")));
      assertFalse(line.equals(parse("FEATURE f1 demo 1.5 permanent 4 ABCE SIGN=ef")));
      assertFalse(line.equals(parse("FEATURE f1 demo 1.6 permanent 4 ABCD SIGN=ef")));
   }

   @Test
   public void authenticateRefusesEveryLine() throws Exception {
      FeatureLine line = parse(FULL);
      // authenticate throws for FULL, and isAuthentic then stays false.
      assertThrows(FlexlmException.class, line::authenticate);
      assertFalse(line.isAuthentic());
   }

   @Test
   public void refusals() throws Exception {
      // The bad lines, in order, have: no count, extra positional tokens, a non-numeric count, a
      // non-numeric version, day 32, an unknown month and a non-numeric BORROW.
      String[] bad = {
         "FEATURE f1 demo 1.0 permanent",
         "FEATURE f1 demo 1.0 permanent 4 CODE vs hostid extra",
         "FEATURE f1 demo 1.0 permanent many",
         "FEATURE f1 demo 1.x permanent 4",
         "FEATURE f1 demo 1.0 permanent 4 ISSUED=32-jan-2026",
         "FEATURE f1 demo 1.0 permanent 4 START=1-foo-2026",
         "FEATURE f1 demo 1.0 permanent 4 BORROW=long",
      };
      for (String text : bad) {
         FlexlmLicenseElementException e = assertThrows(text, FlexlmLicenseElementException.class, () -> parse(text));
         // The message must end with the source name, line number 1 and the raw text, so a user
         // can locate the bad line.
         assertTrue(e.getMessage(), e.getMessage().endsWith("in my.lic line 1: " + text));
      }
   }
}
