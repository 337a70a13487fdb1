package com.sellevia.flexlm;

/**
 * A license-file or options-file line that could not be read, with the file, the line number
 * and the line's text. lineNumber is the count of lines before the line, as LicenseLine keeps
 * it, so the message names the line counted from 1.
 */
public class FlexlmLicenseElementException extends FlexlmException {

   public FlexlmLicenseElementException(int major, int minor, String filename, int lineNumber, String lineText, Throwable cause) {
      super("error " + major + "," + minor + " in " + filename + " line " + (lineNumber + 1) + ": " + lineText, cause);
   }
}
