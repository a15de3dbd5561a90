package com.ixdefen.lbn.spi.record.fx;

/**
 * Price conventions of an FX deal. The constant names are the text of the price_convention element,
 * so XmlHelper.parseEnum needs an exact match.
 */
public enum FXPriceConvention
{
    DIRECT
   ,INDIRECT
}
