package com.ixdefen.lbn.spi.record;

/**
 * How a deal is delivered to a party. No code is named by the program, so no constant is defined:
 * XmlHelper.parseEnum logs any value it is given and returns null.
 */
public enum PartyDelivery
{
}
