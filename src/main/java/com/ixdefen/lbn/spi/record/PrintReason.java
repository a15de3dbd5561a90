package com.ixdefen.lbn.spi.record;

/**
 * Why a deal was printed. No code is named by the program, so no constant is defined:
 * XmlHelper.parseEnum logs any value it is given and returns null.
 */
public enum PrintReason
{
}
