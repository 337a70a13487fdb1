/*
 * Represents a GROUP options line; BasicGroupLine parses the name and members, and toString adds
 * the keyword.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class GroupLine
    extends BasicGroupLine
{
    public GroupLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);
    }

    public String toString()
    {
        return "GROUP " + super.toString();
    }
}
