package com.ixdefen.lbn.spi.record;

/**
 * Role a party plays in a reporting obligation. valueOf needs the exact constant name.
 */
public enum ReportingRole
{
    REPORTING_PARTY
}
