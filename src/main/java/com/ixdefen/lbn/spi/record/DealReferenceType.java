package com.ixdefen.lbn.spi.record;

/**
 * Type of a deal reference of a party. valueOf needs the exact constant name.
 */
public enum DealReferenceType
{
    HEDGE
   ,LEG
}
