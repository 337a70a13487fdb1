/*
 * Holds a granted feature as plain public fields with no behavior. The fields match
 * LicenseElement's parsed fields by name and type, less its parsing state (authentic, certificate,
 * isDirty). Nothing here checks values, so a reader tests each ...Present flag before trusting the
 * value paired with it.
 */
package com.sellevia.flexlm;

import com.sellevia.flexlm.lictext.FlexlmDate;
import com.sellevia.flexlm.lictext.FlexlmVersion;

/**
 * A feature as a license line grants it. FeatureLine.createFeature fills every field from the
 * line it parsed.
 */
public class Feature {
    /**
     * The only field the constructor sets; every other field keeps its Java default (null, 0 or
     * false) until filled.
     */
    public LicenseSource source;
    public String name;
    public String vendor;
    public FlexlmVersion fromVersion;
    public FlexlmVersion version;
    public String code;
    public String signature1;
    public String signature2;
    public String expirationDate;
    /**
     * As in LicenseElement, 0 stands for uncounted.
     */
    public int count;
    public String hostid;
    public boolean isFeature;
    public String vendorString;
    public String notice;
    public String serial;
    public String issuer;
    public FlexlmDate startDate;
    public FlexlmDate issuedDate;
    public String dupGroup;
    public String suiteDupGroup;
    public boolean supersedePresent;
    public String namesSuperseded[];
    public boolean hostBasedPresent;
    public boolean userBasedPresent;
    public int hostBased;
    public int userBased;
    public boolean terminalServerOK;
    public boolean borrowPresent;
    public int borrow;
    public boolean capacity;
    public boolean floatOKPresent;
    public String floatOKHostid;
    public int minimum;
    public int overdraft;
    public String platforms[];
    public String assetInfo;
    public String distInfo;
    public String userInfo;
    public String vendorInfo;
    public int checksum;
    public int sort;

    public Feature(LicenseSource source)
    {
        this.source = source;
    }
}
