package com.ixdefen.lbn.spi.record;

/**
 * Settlement agent types. No code is named by the program, so no constant is defined: parseEnum
 * logs any value it is given and returns null.
 */
public enum SettlementAgentType
{
}
