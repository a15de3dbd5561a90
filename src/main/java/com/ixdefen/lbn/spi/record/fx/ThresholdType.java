package com.ixdefen.lbn.spi.record.fx;

/**
 * Whether a trade is above or below the regulatory size threshold. The constant names are the text
 * of the threshold element, so XmlHelper.parseEnum needs an exact match.
 */
public enum ThresholdType
{
    ABOVE
   ,BELOW
}
