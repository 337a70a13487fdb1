/*
 * Represents an EXCLUDEALL options line; TypeWhoLine parses it, and toString adds the keyword in
 * front.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class ExcludeAllLine
    extends TypeWhoLine
{
    public ExcludeAllLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);
    }

    public String toString()
    {
        return "EXCLUDEALL " + super.toString();
    }
}
