package com.ixdefen.lbn.spi.record;

/**
 * How a party id is treated when it has no RUID mapping (the no_ruid_mapping attribute). No code
 * is named by the program, so no constant is defined: XmlHelper.parseEnum logs any value it is
 * given and returns null.
 */
public enum NoRuidMapping
{
}
