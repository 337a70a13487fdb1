/*
 * Reads an options line of the form keyword, type, whom; OptionsElement's constructor supplies
 * positionalParameters first, then the count and typeOk checks throw minors 4082 or 4083; toString
 * leaves the keyword out.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class TypeWhoLine
    extends OptionsElement
{
    private String type;
    private String whom;

    protected TypeWhoLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);

        // Exactly three tokens are required: the keyword, type and whom.
        if(positionalParameters.size() != 3)
            throwSyntaxException(4082);

        type = (String)positionalParameters.elementAt(1);
        if(!typeOk(type))
            throwSyntaxException(4083);

        whom = (String)positionalParameters.elementAt(2);

        // A line just read counts as unchanged.
        isDirty = false;
    }

    public String getType()
    {
        return type;
    }

    public String getWhom()
    {
        return whom;
    }

    public String toString()
    {
        return getType() +" "+ getWhom();
    }
}
