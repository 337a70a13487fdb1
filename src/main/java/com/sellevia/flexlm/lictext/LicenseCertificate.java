package com.sellevia.flexlm.lictext;

/**
 * The certificate a license line came with, if any. A line keeps it so that a copy of the line
 * gets it too.
 */
public class LicenseCertificate
{
}
