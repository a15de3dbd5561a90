package com.ixdefen.lbn.spi.record;

/**
 * Role of a party to a deal. valueOf needs the exact constant name.
 */
public enum PartyRole
{
    CLEARING_MEMBER
   ,CLEARING_ORGANISATION
   ,COUNTERPARTY
   ,EXECUTING_VENUE
   ,PUBLISHER
   ,REPORTING_CENTER
   ,REPORTING_PARTY
   ,THIRD_PARTY
   ,TRADING_ENTITY
}
