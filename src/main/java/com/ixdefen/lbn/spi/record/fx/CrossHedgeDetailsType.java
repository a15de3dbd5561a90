package com.ixdefen.lbn.spi.record.fx;

/**
 * Kinds of hedge-detail entry of a cross component. The constant names are the type attribute text,
 * so XmlHelper.parseEnum needs an exact match.
 */
public enum CrossHedgeDetailsType
{
    DIRECT
   ,CROSS
}
