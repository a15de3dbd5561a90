package com.ixdefen.lbn.spi.record;

/**
 * Role of a sub-party. valueOf needs the exact constant name.
 */
public enum SubPartyRole
{
    AFFIRMATION
}
