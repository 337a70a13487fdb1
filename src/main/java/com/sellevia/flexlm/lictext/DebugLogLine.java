/*
 * Represents a DEBUGLOG options line; LogLine parses it and supplies the text after the keyword.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class DebugLogLine
    extends LogLine
{
    public DebugLogLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);
    }

    public String toString()
    {
        return "DEBUGLOG " + super.toString();
    }
}
