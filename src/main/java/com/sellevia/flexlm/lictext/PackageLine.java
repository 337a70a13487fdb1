package com.sellevia.flexlm.lictext;

/**
 * A PACKAGE line: a license element that FeatureLine.equals compares with a FeatureLine by its
 * key, signatures and version. This library does not parse it yet.
 */
public class PackageLine
    extends LicenseElement
{
}
