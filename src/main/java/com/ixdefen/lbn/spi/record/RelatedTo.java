package com.ixdefen.lbn.spi.record;

/**
 * Side of a deal a party relates to. valueOf needs the exact constant name.
 */
public enum RelatedTo
{
    MAKER
   ,TAKER
}
