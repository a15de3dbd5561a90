package com.ixdefen.lbn.spi.record;

/**
 * Type of an id of a party. valueOf needs the exact constant name.
 */
public enum PartyIdType
{
    BIC
   ,BRANCH
   ,EXECUTING_VENUE_TYPE
   ,ISSUER_NAMESPACE
   ,LEI
   ,PUBLISHER_CODE
   ,RUID
   ,TCID
   ,TEXT
   ,TR_CLEARING_ORGANISATION_CODE
}
