/*
 * Represents an INCLUDEALL options line; TypeWhoLine parses it, and toString adds the keyword in
 * front.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class IncludeAllLine
    extends TypeWhoLine
{
    public IncludeAllLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);
    }

    public String toString()
    {
        return "INCLUDEALL " + super.toString();
    }
}
