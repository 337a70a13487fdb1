/*
 * Parses a group line from an options file and writes it back as text. The second token is the
 * group name and every later token is a member. Subclasses put their own keyword in front of the
 * text from toString.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.FlexlmLicenseElementException;

public class BasicGroupLine
    extends OptionsElement
    implements FlexlmConstants
{
    private String name;
    private String members[];

    protected BasicGroupLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);

        // At least the keyword, the name and one member are needed, so two tokens raise error
        // 4067.
        if(positionalParameters.size() < 3)
            throwSyntaxException(4067);

        name = (String)positionalParameters.elementAt(1);

        int memberCount = positionalParameters.size() - 2;
        members = new String[memberCount];
        for(int i=0; i<memberCount; i++)
            members[i] = (String)positionalParameters.elementAt(i + 2);

        isDirty = false;
    }

    public String getGroupName()
    {
        return name;
    }

    public String[] getMembers()
    {
        return members;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        String members[] = getMembers();
        for(int i=0; i<members.length; i++)
            buf.append(addQuotes(members[i]) + " ");
        // Members are joined by single spaces and the end is trimmed, e.g. name g with members a
        // and "b c" gives g a "b c".
        return getGroupName() +" "+ (new String(buf)).trim();
    }

    private static String addQuotes(String s)
    {
        if(s.indexOf(" ") == -1)
            return s;
        return "\"" + s + "\"";
    }
}
