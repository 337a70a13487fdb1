package com.sellevia.flexlm;

/**
 * Where a license was read from. FeatureLine.createFeature hands it to each Feature it makes.
 */
public class LicenseSource {
}
