package com.ixdefen.lbn.spi.record;

/**
 * Type of a reporting id. valueOf needs the exact constant name.
 */
public enum ReportingIdType
{
    PARTY_REGION
   ,REPORTING_ENTITY
}
