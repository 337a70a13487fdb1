package com.sellevia.flexlm;

/**
 * Constants shared with the library's callers. The classes implement it so that later constants
 * reach them all; none is needed yet.
 */
public interface FlexlmConstants {
}
