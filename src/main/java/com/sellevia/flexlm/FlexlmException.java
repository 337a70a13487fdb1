/*
 * Formats the pair into the message as "error major,minor"; subclasses pass a fuller message and a
 * cause through the protected constructor.
 */
package com.sellevia.flexlm;

/**
 * A library error, named by a major number (the kind of error) and a minor number (the place
 * that found it).
 */
public class FlexlmException extends Exception {

   public FlexlmException(int major, int minor) {
      this("error " + major + "," + minor, null);
   }

   protected FlexlmException(String message, Throwable cause) {
      super(message, cause);
   }
}
