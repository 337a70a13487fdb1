/*
 * Runs the library from start to finish. It reads the license file one logical line at a time,
 * parsing and printing each FEATURE or INCREMENT line. It then hands each options line to a parser
 * chosen by the line's first word. Last, it frames the first feature's name and key as a userlist
 * message and prints those bytes in hex. The variable first is the only link from the license pass
 * to the message.
 */
import com.sellevia.flexlm.comm.CommRev;
import com.sellevia.flexlm.comm.UserlistMessage;
import com.sellevia.flexlm.lictext.*;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.LineNumberReader;

/**
 * Reads a license file and an options file, prints each line as parsed, and writes a
 * UserlistMessage for the first feature to a byte stream.
 * Run: java -cp target/classes examples/Example.java my.lic my.opt
 */
public class Example {

   public static void main(String[] args) throws Exception {
      FeatureLine first = null;
      // Each new TokenizedLicenseLine reads on from where the last one left the shared reader, so
      // the loop moves forward by constructing a new line; the file name goes into error messages.
      LineNumberReader lic = new LineNumberReader(new FileReader(args[0]));
      for (TokenizedLicenseLine line = new TokenizedLicenseLine(lic, args[0]); line.hasContent();
            line = new TokenizedLicenseLine(lic, args[0])) {
         if (line.getType() != 4)
            continue; // a comment or a blank line
         FeatureLine feature = new FeatureLine(line, null, null);
         System.out.println(feature);
         if (first == null)
            first = feature;
      }

      LineNumberReader opt = new LineNumberReader(new FileReader(args[1]));
      for (TokenizedOptionsLine line = new TokenizedOptionsLine(opt, args[1]); line.getLineText() != null;
            line = new TokenizedOptionsLine(opt, args[1])) {
         String text = line.getLineText();
         // After normalizing, the keyword is the text before the first space: "MAX\t 5 f1" becomes
         // "MAX 5 f1" and dispatches on "MAX".
         if (!text.isEmpty() && !text.startsWith("#"))
            System.out.println(parseOptions(line, text.split(" ")[0]));
      }

      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // The 0 is the daemon version, which the frame does not depend on. For feature f1 with key
      // ABCD the printout is 00 00 00 09 09 66 31 00 41 42 43 44 00: the length, type code 9, then
      // each string with its NUL.
      new UserlistMessage(first.getName(), first.getCode()).send(bytes, 0, new CommRev());
      StringBuilder hex = new StringBuilder("userlist message:");
      for (byte b : bytes.toByteArray())
         hex.append(String.format(" %02x", b));
      System.out.println(hex);
   }

   static Object parseOptions(TokenizedOptionsLine line, String keyword) throws Exception {
      switch (keyword) {
         case "GROUP": return new GroupLine(line);
         case "HOST_GROUP": return new HostGroupLine(line);
         case "INCLUDE": return new IncludeLine(line);
         case "EXCLUDE": return new ExcludeLine(line);
         case "INCLUDE_BORROW": return new IncludeBorrowLine(line);
         case "EXCLUDE_BORROW": return new ExcludeBorrowLine(line);
         case "INCLUDEALL": return new IncludeAllLine(line);
         case "EXCLUDEALL": return new ExcludeAllLine(line);
         case "MAX": return new MaxLine(line);
         case "MAX_OVERDRAFT": return new MaxOverdraftLine(line);
         case "MAX_BORROW_HOURS": return new MaxBorrowHoursLine(line);
         case "BORROW_LOWWATER": return new BorrowLowLine(line);
         case "LINGER": return new LingerLine(line);
         case "DEBUGLOG": return new DebugLogLine(line);
         case "NOLOG": return new NoLogLine(line);
         case "GROUPCASEINSENSITIVE": return new GroupCaseInsensitiveLine(line);
         // An unknown keyword yields a message string instead of an exception, so the loop prints
         // it and goes on.
         default: return "not an options keyword: " + line.getLineText();
      }
   }
}
