/*
 * Models a FEATURE or INCREMENT license line. The constructor hands the tokenized line to the
 * inherited field assigner, with position labels and the set of keywords it accepts. A parsed line
 * can then be authenticated, sorted, compared for equality, turned into a Feature, or written back
 * as text. toString writes the keyword, name and vendor. toCommonString writes the other fields in
 * a fixed order. Ordering and equality use inherited state such as the version, count, issued date
 * and cryptEquals.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.Feature;
import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.FlexlmException;
import com.sellevia.flexlm.LicenseSource;
import com.sellevia.flexlm.VendorInfo;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.util.ArrayList;

public class FeatureLine
    extends LicenseElement
    implements FlexlmConstants, FlexlmInternalConstants, Comparable
{
    /**
     * Attribute keywords that may follow the positional fields; the assigner uses this list to
     * recognize them.
     */
    String keywords[] = {
        "SIGN", "SIGN2", "HOSTID", "VENDOR_STRING", "NOTICE", "SN",
        "ISSUER", "START", "ISSUED", "DUP_GROUP", "SUITE_DUP_GROUP",
        "SUPERSEDE", "HOST_BASED", "USER_BASED", "TS_OK", "BORROW",
        "CAPACITY", "FLOAT_OK", "MINIMUM", "OVERDRAFT", "PLATFORMS",
        "asset_info", "dist_info", "user_info", "sort", "vendor_info",
        "ck",
    };

    public FeatureLine(TokenizedLicenseLine line,
                       LicenseCertificate cert,
                       VendorInfo vInfo)
        throws FlexlmException
    {
        // Labels go in at fixed indexes, so each list position matches the position of its token
        // in the line.
        ArrayList fields = new ArrayList();
        fields.add(0, "Keyword");
        fields.add(1, "Name");
        fields.add(2, "Vendor");
        fields.add(3, "Version");
        fields.add(4, "Expiration");
        fields.add(5, "Count");
        fields.add(6, "Code");
        fields.add(7, "VENDOR_STRING");
        fields.add(8, "HOSTID");
        assignTokensToFields(line, cert, vInfo, 6, fields, keywords);
        isDirty = false;
    }

    // builds a new FeatureLine from the same license line
    FeatureLine cloner()
        throws FlexlmException
    {
        // The stored line, certificate and vendor info are parsed again, so the copy starts from a
        // fresh parse with isDirty false.
        return new FeatureLine(licenseLine, certificate, vInfo);
    }

    /**
     * Parses nothing; every field keeps its default value.
     */
    public FeatureLine()
    {
    }

    public boolean isAuthentic()
    {
        return authentic;
    }

    public void authenticate()
        throws FlexlmException
    {
        // Delegates to the inherited check; isAuthentic only reads the stored flag and never runs
        // a check.
        doAuthenticate();
    }

    /**
     * Orders lines by name, then INCREMENT before FEATURE, uncounted before
     * counted, by version, and finally newer issued date first (lines
     * without an issued date come last).
     */
    public int compareTo (Object o)
    {
        // An argument that is not a FeatureLine throws ClassCastException.
        FeatureLine l = (FeatureLine)o;
        int result = getName().compareTo(l.getName());
        if ( result != 0 )
            return result;
        // When both lines are INCREMENT, or both are FEATURE, this test ties and the count test
        // decides.
        if ( isAnIncrement() && l.isAFeature() )
            result = -1;
        else if ( isAFeature() && l.isAnIncrement() )
            result = 1;
        else
            result = 0;
        if (result == 0) {
            // A count of zero sorts first, e.g. count 0 against count 5 gives -1.
            if (this.getIntCount() == 0 &&
                l.getIntCount() != 0) {
                result = -1;
            } else if (this.getIntCount() != 0 &&
                       l.getIntCount() == 0) {
                result = 1;
            } else
                result = 0;
        }
        if (result == 0)
        { 
            // The whole part of the version decides first, so 3.x sorts after 2.y whatever the
            // fractions are; the fractions are compared only when the whole parts tie.
            int p1 = this.getVersionObject().getWhole(); 
            int p2 = l.getVersionObject().getWhole(); 
    
            if (p1 < p2)
                result = -1;
            else if (p1 > p2)
                result = 1;
            else
            {
                p1 = this.getVersionObject().getFraction(); 
                p2 = l.getVersionObject().getFraction(); 
                if (p1 < p2)
                    result = -1;
                else if (p1 > p2)
                    result = 1;
                else
                    result = 0;
            }
        
            if (result == 0)
            {
                FlexlmDate d1 = this.getIssuedDateObject();
                FlexlmDate d2 = l.getIssuedDateObject();
                if (d1 == null &&
                    d2 == null)
                    result = 0;
                else if (d1 == null &&
                         d2 != null) {
                    result = 1;
                } else if (d1 != null &&
                           d2 == null) {
                    result = -1;
                } else if (d2.after(d1)) {
                    result = 1;
                } else if (d1.after(d2)) {
                    result = -1;
                } else
                    result = 0;
            }
        }
	return result;
    }

    public boolean equals(Object o)
    {
        boolean result = false;
        // A non-null argument that is not a LicenseElement throws ClassCastException; null passes
        // the cast and then fails every instanceof test, so it gives false.
        LicenseElement l = (LicenseElement)o;
        // Only FEATURE, INCREMENT, PACKAGE and UPGRADE lines can match, and cryptEquals must hold
        // before the versions are checked.
        if ( ( l instanceof FeatureLine ||
               l instanceof PackageLine ||
               l instanceof UpgradeLine
            ) && cryptEquals(l) )
        {
            // The versions must both be null or compare equal; if one is null and the other is
            // set, the result is false.
            if (this.version != null &&
                l.version != null)
            {
                if ( this.version.compareTo(l.version) == 0 )
                    result = true;
            }
            else
            {
                if (this.version == null &&
                    l.version == null)
                    result = true;
            }
        }
        return result;
    }

    public Feature createFeature(LicenseSource source)
    {
        // Copies field by field into a new Feature bound to source; arrays, dates and other
        // objects are shared, not copied, so changing one changes both.
        Feature retval = new Feature(source);
        retval.name = this.name;
        retval.vendor = this.vendor;
        retval.fromVersion = this.fromVersion;
        retval.version = this.version;
        retval.code = this.code;
        retval.signature1 = this.signature1;
        retval.signature2 = this.signature2;
        retval.expirationDate = this.expirationDate;
        retval.count = this.count;
        retval.hostid = this.hostid;
        retval.isFeature = this.isFeature;
        retval.vendorString = this.vendorString;
        retval.notice = this.notice;
        retval.serial = this.serial;
        retval.issuer = this.issuer;
        retval.startDate = this.startDate;
        retval.issuedDate = this.issuedDate;
        retval.dupGroup = this.dupGroup;
        retval.suiteDupGroup = this.suiteDupGroup;
        retval.supersedePresent = this.supersedePresent;
        retval.namesSuperseded = this.namesSuperseded;
        retval.hostBasedPresent = this.hostBasedPresent;
        retval.userBasedPresent = this.userBasedPresent;
        retval.hostBased = this.hostBased;
        retval.userBased = this.userBased;
        retval.terminalServerOK = this.terminalServerOK;
        retval.borrowPresent = this.borrowPresent;
        retval.borrow = this.borrow;
        retval.capacity = this.capacity;
        retval.floatOKPresent = this.floatOKPresent;
        retval.floatOKHostid = this.floatOKHostid;
        retval.minimum = this.minimum;
        retval.overdraft = this.overdraft;
        retval.platforms = this.platforms;
        retval.assetInfo = this.assetInfo;
        retval.distInfo = this.distInfo;
        retval.userInfo = this.userInfo;
        retval.vendorInfo = this.vendorInfo;
        retval.checksum = this.checksum;
        retval.sort = this.sort;
        return retval;

    }

    public String toString()
    {
        StringBuffer line = new StringBuffer();
        if (isAFeature())
            line.append("FEATURE ");
        else
            line.append("INCREMENT ");
        line.append(getName() + " ");
        line.append(getVendorName() + " ");
        line.append(toCommonString());
        return new String(line);
    }

    /**
     * Always writes the version, expiration and count, then the code and each optional attribute
     * that is set. Every item ends in a space, so the result always ends in a space.
     */
    String toCommonString()
    {
        StringBuffer line = new StringBuffer();
        line.append(getVersion() + " ");
        line.append(getExpirationDate() + " ");
        line.append(getCount() + " ");
        if (code != null)
            line.append(getCode() + " ");

        if (vendorString != null)
            line.append("VENDOR_STRING=" + "\"" + vendorString + "\" ");  // keep quotes
        if (hostid != null)
            line.append("HOSTID=" + hostid.toString() + " ");
        if (overdraft != 0)
            line.append("OVERDRAFT=" + overdraft + " ");
        if (capacity)
            line.append("CAPACITY ");
        // The value is written only when it differs from the count, e.g. count 10 with hostBased 4
        // gives HOST_BASED=4, and hostBased 10 gives a bare HOST_BASED.
        if (hostBasedPresent)
            line.append("HOST_BASED" + (hostBased != count ? "=" + hostBased : "") + " ");
        if (userBasedPresent)
            line.append("USER_BASED" + (userBased != count ? "=" + userBased : "") + " ");
        if (minimum != 0)
            line.append("MINIMUM=" + minimum + " ");
        // Each platform is followed by a space, and the last space becomes the closing quote, e.g.
        // {a, b} gives PLATFORMS="a b".
        if (platforms != null) {
            line.append("PLATFORMS=" + "\"");
            for (int i = 0; i < platforms.length; i++)
                line.append(platforms[i] + " ");
            line.setCharAt(line.length() - 1, '\"');
            line.append(" ");
        }
        if (borrowPresent)
            line.append("BORROW" + (borrow != 168 ? "=" + borrow : "") + " ");
        // With no names, a bare SUPERSEDE is written; otherwise the names are quoted and spaced
        // the same way as PLATFORMS.
        if (supersedePresent) {
            line.append("SUPERSEDE");
            if (namesSuperseded != null) {
                line.append("=\"");
                for (int i = 0; i < namesSuperseded.length; i++)
                    line.append(namesSuperseded[i] + " ");
                line.setCharAt(line.length() - 1, '\"');
            }
            line.append(" ");
        }
        if (dupGroup != null)
            line.append("DUP_GROUP=" + dupGroup.toString() + " ");
        if (suiteDupGroup != null)
            line.append("SUITE_DUP_GROUP=" + suiteDupGroup.toString() + " ");
        if (vendorInfo != null)
            line.append("vendor_info=" + vendorInfo + " ");
        if (distInfo != null)
            line.append("dist_info=" + distInfo + " ");
        if (userInfo != null)
            line.append("user_info=" + userInfo + " ");
        if (assetInfo != null)
            line.append("asset_info=" + assetInfo + " ");
        if (issuer != null)
            line.append("ISSUER=" + "\"" + issuer + "\" ");
        if (issuedDate != null)
            line.append("ISSUED=" + issuedDate.toString() + " ");
        if (notice != null)
            line.append("NOTICE=" + "\"" +  notice + "\" ");
        // A checksum of 0 is treated as absent and not written.
        if (checksum != 0)
            line.append("ck=" + checksum + " ");
        if (serial != null)
            line.append("SN=" + serial + " ");
        if (startDate != null)
            line.append("START=" + startDate.toString() + " ");
        if (terminalServerOK)
            line.append("TS_OK ");
        // Signatures are written through their getters, not from the raw fields.
        if (signature1 != null)
            line.append("SIGN=" + "\"" + getSignature() + "\" ");
        if (signature2 != null)
            line.append("SIGN2=" + "\"" + getSignature2() + "\" ");
        if (floatOKPresent) {
            line.append("FLOAT_OK" +
                        (floatOKHostid != null ?
                             "=" + floatOKHostid.toString() : "") + " ");
        }
        return new String(line);
    }
}
