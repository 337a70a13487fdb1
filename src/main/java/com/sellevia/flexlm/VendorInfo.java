package com.sellevia.flexlm;

/**
 * The vendor's own data that a caller may hand to a license line; the line keeps it so that a
 * copy of the line gets it too.
 */
public class VendorInfo {
}
