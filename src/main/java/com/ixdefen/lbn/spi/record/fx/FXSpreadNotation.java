package com.ixdefen.lbn.spi.record.fx;

/**
 * Spread notations of an FX deal. The constant names are the text of the spread_notation element,
 * so XmlHelper.parseEnum needs an exact match.
 */
public enum FXSpreadNotation
{
    POINTS
   ,PERCENT
}
