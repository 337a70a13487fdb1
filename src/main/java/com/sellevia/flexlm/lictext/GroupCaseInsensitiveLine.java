/*
 * Parses a GROUPCASEINSENSITIVE options line whose one argument turns a flag on or off, and writes
 * it back in upper case.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class GroupCaseInsensitiveLine
    extends OptionsElement
{
    private boolean isOn;

    public GroupCaseInsensitiveLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);

        if(positionalParameters.size() != 2)
            throwSyntaxException(4072);

        String sOn = (String)positionalParameters.elementAt(1);
        // Case is ignored, so on, On and ON all turn the flag on; any word other than on or off
        // raises 4073.
        if(sOn.equalsIgnoreCase("on"))
            isOn = true;
        else if(sOn.equalsIgnoreCase("off"))
            isOn = false;
        else
            throwSyntaxException(4073);

        isDirty = false;
    }

    public boolean isOn()
    {
        return isOn;
    }

    public String toString()
    {
        return "GROUPCASEINSENSITIVE "+ (isOn() ? "ON" : "OFF");
    }
}
