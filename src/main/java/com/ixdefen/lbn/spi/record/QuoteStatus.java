package com.ixdefen.lbn.spi.record;

/**
 * Status of the quote an RFQ was answered with. The constant names are the text of the quote_status
 * element, so XmlHelper.parseEnum needs an exact match.
 */
public enum QuoteStatus
{
    QUOTED
   ,EXPIRED
   ,WITHDRAWN
}
