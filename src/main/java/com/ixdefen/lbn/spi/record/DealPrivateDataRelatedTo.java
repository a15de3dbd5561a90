package com.ixdefen.lbn.spi.record;

/**
 * Side of a deal private data relates to, spelt as the related_to of a party. valueOf needs
 * the exact constant name.
 */
public enum DealPrivateDataRelatedTo
{
    MAKER
   ,TAKER
}
