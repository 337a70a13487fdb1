/*
 * Represents a HOST_GROUP options line; BasicGroupLine parses the name and members, and toString
 * adds the keyword.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class HostGroupLine
    extends BasicGroupLine
{
    public HostGroupLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);
    }

    public String toString()
    {
        return "HOST_GROUP " + super.toString();
    }
}
