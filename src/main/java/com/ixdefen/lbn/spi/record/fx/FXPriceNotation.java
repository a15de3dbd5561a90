package com.ixdefen.lbn.spi.record.fx;

/**
 * Price notations of an FX deal. The constant names are the text of the price_notation element, so
 * XmlHelper.parseEnum needs an exact match.
 */
public enum FXPriceNotation
{
    RATE
   ,POINTS
}
