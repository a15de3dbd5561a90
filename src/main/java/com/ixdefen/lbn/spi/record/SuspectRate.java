package com.ixdefen.lbn.spi.record;

/**
 * Which side of an RFQ quote was flagged as a suspect rate. The constant names are the text of the
 * suspect_rate element, so XmlHelper.parseEnum needs an exact match.
 */
public enum SuspectRate
{
    BID
   ,ASK
   ,BOTH
}
