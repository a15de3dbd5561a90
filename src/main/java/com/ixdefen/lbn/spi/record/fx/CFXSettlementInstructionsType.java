package com.ixdefen.lbn.spi.record.fx;

/**
 * Standard or special settlement instructions. On the wire this is the standard attribute of the
 * settlement details, true for STANDARD and false for SPECIAL, so the constants carry no code of
 * their own. The constructor is private, so the constants below are the only instances and
 * comparing them with == is reliable.
 */
public final class CFXSettlementInstructionsType {

    public static final CFXSettlementInstructionsType STANDARD = new CFXSettlementInstructionsType();
    public static final CFXSettlementInstructionsType SPECIAL  = new CFXSettlementInstructionsType();

    private CFXSettlementInstructionsType()
    {
    }
}
