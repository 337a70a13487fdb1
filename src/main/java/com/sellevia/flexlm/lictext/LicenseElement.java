/*
 * Parses a tokenized license line into fields and gives read access to them. A subclass calls
 * assignTokensToFields with the names of its positional fields, in order, and the keywords it
 * accepts. Positional values are then routed by field name through assignPositional, keyword
 * values through assignKeyword. Any bad count or value becomes a FlexlmLicenseElementException.
 * The line, certificate and vendor info are kept on the element. cryptEquals compares the key and
 * signatures of two elements.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.FlexlmException;
import com.sellevia.flexlm.FlexlmLicenseElementException;
import com.sellevia.flexlm.VendorInfo;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The base of a parsed license-file line: the fields its positionals and keyword values fill.
 */
public class LicenseElement
    implements FlexlmConstants, FlexlmInternalConstants
{
    protected String name;
    protected String vendor;
    protected FlexlmVersion fromVersion;
    protected FlexlmVersion version;
    protected String code;
    protected String signature1;
    protected String signature2;
    protected String expirationDate;
    // 0 stands for uncounted
    protected int count;
    /**
     * Set by either the HOSTID positional or the HOSTID keyword; keywords are assigned after
     * positionals, so the keyword wins when a line has both. vendorString works the same way.
     */
    protected String hostid;
    protected boolean isFeature;
    protected String vendorString;
    protected String notice;
    protected String serial;
    protected String issuer;
    protected FlexlmDate startDate;
    protected FlexlmDate issuedDate;
    protected String dupGroup;
    protected String suiteDupGroup;
    /**
     * Each ...Present flag records that its keyword was written at all, since a bare keyword can
     * leave the paired value null or at a default.
     */
    protected boolean supersedePresent;
    protected String namesSuperseded[];
    protected boolean hostBasedPresent;
    protected int hostBased;
    protected boolean userBasedPresent;
    protected int userBased;
    protected boolean terminalServerOK;
    protected boolean borrowPresent;
    protected int borrow;
    protected boolean capacity;
    protected boolean floatOKPresent;
    protected String floatOKHostid;
    protected int minimum;
    protected int overdraft;
    protected String platforms[];
    protected String assetInfo;
    protected String distInfo;
    protected String userInfo;
    protected String vendorInfo;
    protected int checksum;
    protected int sort;
    protected boolean authentic;
    protected TokenizedLicenseLine licenseLine;
    protected LicenseCertificate certificate;
    protected VendorInfo vInfo;
    protected boolean isDirty;

    /**
     * Fills the fields from line: positional i fills the field that fields.get(i) names, each
     * keyword of keywords found on the line fills its own field. Fewer positionals than
     * minFields, more than fields names, or a number or date that does not parse is a syntax
     * error naming the file, line number and text.
     */
    protected void assignTokensToFields(TokenizedLicenseLine line,
                                        LicenseCertificate cert,
                                        VendorInfo vInfo,
                                        int minFields,
                                        ArrayList fields,
                                        String keywords[])
        throws FlexlmLicenseElementException
    {
        // Stored before any check, so these are set even when a syntax error is thrown below.
        licenseLine = line;
        certificate = cert;
        this.vInfo = vInfo;
        // Runs before the two getters below, which return the results of this pass over the line.
        line.findPositionalsAndKeywordValues(keywords);
        Vector positionals = line.getPositionalParameters();
        // Example: five field names and minFields 4 accept four or five positionals; three or six
        // throw minor 4085 before any field is set. This check also keeps fields.get(i) in range
        // in the loop.
        if (positionals.size() < minFields || positionals.size() > fields.size())
            throwSyntaxException(line, 4085);
        try
        {
            // Positionals go first on purpose: a bare HOST_BASED or USER_BASED takes count, which
            // must already hold the written value.
            for (int i = 0; i < positionals.size(); i++)
                assignPositional((String)fields.get(i), (String)positionals.elementAt(i));
            Hashtable values = line.getKeywordParameters();
            // A null table means no keywords were found, and only positionals are assigned.
            if (values != null)
                for (Enumeration e = values.keys(); e.hasMoreElements(); )
                {
                    String keyword = (String)e.nextElement();
                    assignKeyword(keyword, (String)values.get(keyword));
                }
        }
        catch (IllegalArgumentException e)
        {
            // NumberFormatException included
            throwSyntaxException(line, 4086);
        }
    }

    /**
     * An unknown field name is ignored, so a name in fields that matches none of these leaves its
     * value unused.
     */
    private void assignPositional(String field, String value)
    {
        // Matched exactly: "FEATURE" sets isFeature, and any other value, such as INCREMENT or
        // feature in lower case, clears it.
        if (field.equals("Keyword"))
            isFeature = value.equals("FEATURE");
        else if (field.equals("Name"))
            name = value;
        else if (field.equals("Vendor"))
            vendor = value;
        else if (field.equals("Version"))
            version = new FlexlmVersion(value);
        else if (field.equals("Expiration"))
            expirationDate = value;
        else if (field.equals("Count"))
            count = value.equalsIgnoreCase("uncounted") ? 0 : Integer.parseInt(value);
        else if (field.equals("Code"))
            code = value;
        else if (field.equals("VENDOR_STRING"))
            vendorString = value;
        else if (field.equals("HOSTID"))
            hostid = value;
    }

    // value is "" for a keyword written bare
    private void assignKeyword(String keyword, String value)
    {
        // Keyword names below are matched case-sensitively, so the lower-case ones such as
        // asset_info and sort match only in lower case.
        boolean bare = value.length() == 0;
        if (keyword.equals("SIGN"))
            signature1 = value;
        else if (keyword.equals("SIGN2"))
            signature2 = value;
        else if (keyword.equals("HOSTID"))
            hostid = value;
        else if (keyword.equals("VENDOR_STRING"))
            vendorString = value;
        else if (keyword.equals("NOTICE"))
            notice = value;
        else if (keyword.equals("SN"))
            serial = value;
        else if (keyword.equals("ISSUER"))
            issuer = value;
        else if (keyword.equals("START"))
            startDate = new FlexlmDate(value);
        else if (keyword.equals("ISSUED"))
            issuedDate = new FlexlmDate(value);
        else if (keyword.equals("DUP_GROUP"))
            dupGroup = value;
        else if (keyword.equals("SUITE_DUP_GROUP"))
            suiteDupGroup = value;
        else if (keyword.equals("SUPERSEDE"))
        {
            supersedePresent = true;
            // A bare SUPERSEDE sets the flag with a null list; "f1 f2" gives two names, split on
            // single spaces.
            namesSuperseded = bare ? null : value.split(" ");
        }
        else if (keyword.equals("HOST_BASED"))
        {
            hostBasedPresent = true;
            // Bare HOST_BASED takes the line's count: with count 10 it gives 10, and with
            // uncounted it gives 0.
            hostBased = bare ? count : Integer.parseInt(value);
        }
        else if (keyword.equals("USER_BASED"))
        {
            userBasedPresent = true;
            userBased = bare ? count : Integer.parseInt(value);
        }
        else if (keyword.equals("TS_OK"))
            terminalServerOK = true;
        else if (keyword.equals("BORROW"))
        {
            borrowPresent = true;
            // A bare BORROW gives 168; BORROW=24 gives 24.
            borrow = bare ? 168 : Integer.parseInt(value);
        }
        else if (keyword.equals("CAPACITY"))
            capacity = true;
        else if (keyword.equals("FLOAT_OK"))
        {
            floatOKPresent = true;
            // A bare FLOAT_OK sets the flag but leaves the host id null.
            floatOKHostid = bare ? null : value;
        }
        else if (keyword.equals("MINIMUM"))
            minimum = Integer.parseInt(value);
        else if (keyword.equals("OVERDRAFT"))
            overdraft = Integer.parseInt(value);
        else if (keyword.equals("PLATFORMS"))
            platforms = value.split(" ");
        else if (keyword.equals("asset_info"))
            assetInfo = value;
        else if (keyword.equals("dist_info"))
            distInfo = value;
        else if (keyword.equals("user_info"))
            userInfo = value;
        else if (keyword.equals("vendor_info"))
            vendorInfo = value;
        else if (keyword.equals("sort"))
            sort = Integer.parseInt(value);
        else if (keyword.equals("ck"))
            checksum = Integer.parseInt(value);
    }

    private static void throwSyntaxException(TokenizedLicenseLine line, int errId)
        throws FlexlmLicenseElementException
    {
        // Every syntax error here uses major -529; the minor tells which check failed: 4085 for
        // the positional count, 4086 for a value that did not parse.
        throw new FlexlmLicenseElementException(-529, errId, line.getFilename(),
                                                line.getLineNumber(), line.getLine(), null);
    }

    /**
     * The license-key check. The vendor's signature algorithm is not part of this library, so
     * this is a stand-in that accepts no line: authentic stays false and it always throws.
     */
    protected void doAuthenticate()
        throws FlexlmException
    {
        authentic = false;
        throw new FlexlmException(-530, 4084);
    }

    /**
     * True when both carry the same license key and the same signatures, case ignored.
     */
    protected boolean cryptEquals(LicenseElement l)
    {
        // Two nulls match, and null against a value does not; name, version and count are not
        // compared.
        return sameIgnoringCase(code, l.code)
            && sameIgnoringCase(signature1, l.signature1)
            && sameIgnoringCase(signature2, l.signature2);
    }

    private static boolean sameIgnoringCase(String a, String b)
    {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * Makes each run of white space one space; with trim, drops it from both ends too.
     */
    static String normalizeWhitespace(String s, boolean trim)
    {
        // Tabs and line breaks count as white space too: "a\t\tb " becomes "a b ", or "a b" with
        // trim.
        String result = s.replaceAll("\\s+", " ");
        return trim ? result.trim() : result;
    }

    public boolean isAFeature()
    {
        return isFeature;
    }

    public boolean isAnIncrement()
    {
        // The negation of isFeature, so an element whose Keyword positional was never assigned
        // also reports itself as an increment.
        return !isFeature;
    }

    public String getName()
    {
        return name;
    }

    public String getVendorName()
    {
        return vendor;
    }

    public String getVersion()
    {
        // Gives the version as written, so "1.50" stays "1.50" although it compares equal to 1.5.
        return version == null ? null : version.toString();
    }

    public FlexlmVersion getVersionObject()
    {
        return version;
    }

    public String getExpirationDate()
    {
        return expirationDate;
    }

    public String getCount()
    {
        // Example: 0 gives "uncounted" and 25 gives "25".
        return count == 0 ? "uncounted" : "" + count;
    }

    public int getIntCount()
    {
        return count;
    }

    public String getCode()
    {
        return code;
    }

    public String getSignature()
    {
        return signature1;
    }

    public String getSignature2()
    {
        return signature2;
    }

    public FlexlmDate getIssuedDateObject()
    {
        return issuedDate;
    }
}
