/*
 * Closed set of deal and post-deal modification type codes, written as a final class with a
 * private constructor so the 34 public constants are its only instances. Each constant carries a
 * short code string that toString returns and Parse maps back to the constant, so toString
 * followed by Parse gives back the same object for every constant. Because no other instances can
 * exist and equals is not overridden, constants can be compared with ==. Callers holding a value
 * that may be null use the static toString, which passes null through instead of throwing.
 */
package com.ixdefen.lbn.spi.record;

public final class CUserPostDealModificationType {

    public static final CUserPostDealModificationType ROLL_FORWARD_PENDING =                        new CUserPostDealModificationType("ROLL_FWD_PENDING");
    /**
     * Codes differ from the field names: ROLL_FORWARD is written and read as "ROLL_FWD_COMPLETE",
     * and Parse("ROLL_FORWARD") returns null, because Parse accepts the code text and not the Java
     * name.
     */
    public static final CUserPostDealModificationType ROLL_FORWARD =                                new CUserPostDealModificationType("ROLL_FWD_COMPLETE");
    /**
     * The PTA codes abbreviate the field names, so Parse("PTA_PENDING") gives
     * POST_TRADE_ALLOCATION_PENDING.
     */
    public static final CUserPostDealModificationType POST_TRADE_ALLOCATION_PENDING =               new CUserPostDealModificationType("PTA_PENDING");
    public static final CUserPostDealModificationType POST_TRADE_ALLOCATION_COMPLETE =              new CUserPostDealModificationType("PTA_COMPLETE");
    public static final CUserPostDealModificationType ROLL_PTA_PENDING =                            new CUserPostDealModificationType("ROLL_PTA_PENDING");
    public static final CUserPostDealModificationType ROLL_PTA_COMPLETE =                           new CUserPostDealModificationType("ROLL_PTA_COMPLETE");
    /**
     * From here on the field names carry an INITIAL_ prefix that the codes lack;
     * INITIAL_FX_SPOT_DEAL, for example, has the code "SPOT".
     */
    public static final CUserPostDealModificationType INITIAL_CANCELLATION_DEAL =                   new CUserPostDealModificationType("CANCELLATION");
    public static final CUserPostDealModificationType INITIAL_FX_SPOT_DEAL =                        new CUserPostDealModificationType("SPOT");
    public static final CUserPostDealModificationType INITIAL_FX_FORWARD_DEAL =                     new CUserPostDealModificationType("FORWARD");
    public static final CUserPostDealModificationType INITIAL_FX_SWAP_DEAL =                        new CUserPostDealModificationType("SWAP");
    public static final CUserPostDealModificationType INITIAL_FX_BLOCK_DEAL =                       new CUserPostDealModificationType("BLOCK");
    /**
     * Several codes contain hyphens, such as "T-OPTION" and "MR-TO-EXT"; Parse compares whole
     * strings, so a hyphen is just another character.
     */
    public static final CUserPostDealModificationType INITIAL_FX_TIME_OPTION_DEAL =                 new CUserPostDealModificationType("T-OPTION");
    public static final CUserPostDealModificationType INITIAL_FX_TIME_OPTION_DRAW_DOWN_DEAL =       new CUserPostDealModificationType("TO-DDOWN");
    public static final CUserPostDealModificationType INITIAL_FX_MARKET_RATE_EARLY_TAKE_UP_DEAL =   new CUserPostDealModificationType("MR-ETU");
    public static final CUserPostDealModificationType INITIAL_FX_MARKET_RATE_EXTENSION_DEAL =                      new CUserPostDealModificationType("MR-EXT");
    public static final CUserPostDealModificationType INITIAL_FX_MARKET_RATE_TIME_OPTION_EXTENSION_DEAL =          new CUserPostDealModificationType("MR-TO-EXT");
    public static final CUserPostDealModificationType INITIAL_FX_HISTORIC_RATE_EARLY_TAKE_UP_DEAL =                new CUserPostDealModificationType("HR-ETU");
    public static final CUserPostDealModificationType INITIAL_FX_HISTORIC_RATE_EXTENSION_DEAL =                    new CUserPostDealModificationType("HR-EXT");
    public static final CUserPostDealModificationType INITIAL_FX_HISTORIC_RATE_TIME_OPTION_EXTENSION_DEAL =        new CUserPostDealModificationType("HR-TO-EXT");
    public static final CUserPostDealModificationType INITIAL_FX_NONE_DELIVERABLE_FORWARDS =        new CUserPostDealModificationType("NDF");
    public static final CUserPostDealModificationType INITIAL_FX_NONE_DELIVERABLE_SWAPS =           new CUserPostDealModificationType("NDS");
    /**
     * "STEP-RATE" is a prefix of three longer codes, but Parse uses whole-string equality, so
     * "STEP-RATE-DD" never matches STEP-RATE whatever the branch order.
     */
    public static final CUserPostDealModificationType INITIAL_FX_STEP_RATE =                        new CUserPostDealModificationType("STEP-RATE");
    public static final CUserPostDealModificationType INITIAL_FX_STEP_RATE_DRAW_DOWN =              new CUserPostDealModificationType("STEP-RATE-DD");
    public static final CUserPostDealModificationType INITIAL_FX_STEP_RATE_MARKET_RATE_EXTENSION =  new CUserPostDealModificationType("STEP-RATE-MREXT");
    public static final CUserPostDealModificationType INITIAL_FX_STEP_RATE_HISTORIC_RATE_EXTENSION = new CUserPostDealModificationType("STEP-RATE-HREXT");
    public static final CUserPostDealModificationType INITIAL_FX_PRO_RATA =                         new CUserPostDealModificationType("PRO-RATA");
    public static final CUserPostDealModificationType INITIAL_FX_PRO_RATA_DRAW_DOWN =               new CUserPostDealModificationType("PRO-RATA-DD");
    public static final CUserPostDealModificationType INITIAL_FX_PRO_RATA_MARKET_RATE_EXTENSION =   new CUserPostDealModificationType("PRO-RATA-MREXT");
    public static final CUserPostDealModificationType INITIAL_FX_PRO_RATA_HISTORIC_RATE_EXTENSION = new CUserPostDealModificationType("PRO-RATA-HREXT");
    /**
     * CALL, SL and TP are the shortest codes, and they still need an exact match, so "SLX" is not
     * read as SL.
     */
    public static final CUserPostDealModificationType INITIAL_FX_LOMS_CALL_DEAL =                   new CUserPostDealModificationType("CALL");
    public static final CUserPostDealModificationType INITIAL_FX_LOMS_STOP_LOSS_DEAL =              new CUserPostDealModificationType("SL");
    public static final CUserPostDealModificationType INITIAL_FX_LOMS_TAKE_PROFIT_DEAL =            new CUserPostDealModificationType("TP");
    /**
     * Every code in the list is distinct, which Parse relies on: if two constants shared a code,
     * the one tested later could never be returned by Parse.
     */
    public static final CUserPostDealModificationType INITIAL_MM_DEAL =                             new CUserPostDealModificationType("MM"); 
    public static final CUserPostDealModificationType INITIAL_MM_FIDUCIARY =                        new CUserPostDealModificationType("FIDUCIARY"); 
    
    /**
     * Set only by the constructor and read by toString and Parse; there is no setter, so a
     * constant's code cannot change.
     */
    private String m_code;

    /**
     * Private, so the constants above are the only instances; a new constant also needs its own
     * branch in Parse, otherwise Parse returns null for its code.
     */
    private CUserPostDealModificationType(String code)
    {
        m_code = code;
    }

    @Override
    public String toString()
    {
        return m_code;
    }
    
    /**
     * Null-safe form of toString: null yields null, and a constant yields its code, so
     * toString(INITIAL_FX_SWAP_DEAL) is "SWAP".
     */
    public static String toString(CUserPostDealModificationType type)
    {
        if (type == null) {
            return null;
        }  else {
            return type.toString();
        }

    }
    
    /**
     * Tests each constant in turn with case-sensitive String.equals and does no trimming; null and
     * unknown text give null rather than an exception. For example, "SPOT" returns
     * INITIAL_FX_SPOT_DEAL, while "spot" and " SPOT" both return null.
     */
    public static CUserPostDealModificationType Parse(String str)
    {
        // Checked first so that str.equals is never called on null.
        if (str == null) {
            return null;
        } else if (str.equals(ROLL_FORWARD_PENDING.m_code)) {
            return ROLL_FORWARD_PENDING;
        } else if (str.equals(ROLL_FORWARD.m_code)) {
            return ROLL_FORWARD;
        } else if (str.equals(POST_TRADE_ALLOCATION_PENDING.m_code)) {
            return POST_TRADE_ALLOCATION_PENDING;
        } else if (str.equals(POST_TRADE_ALLOCATION_COMPLETE.m_code)) {
            return POST_TRADE_ALLOCATION_COMPLETE;
        } else if (str.equals(ROLL_PTA_PENDING.m_code)) {
            return ROLL_PTA_PENDING;
        } else if (str.equals(ROLL_PTA_COMPLETE.m_code)) {
            return ROLL_PTA_COMPLETE;
        } else if (str.equals(INITIAL_CANCELLATION_DEAL.m_code)) {
            return INITIAL_CANCELLATION_DEAL;
        } else if (str.equals(INITIAL_FX_SPOT_DEAL.m_code)) {
            return INITIAL_FX_SPOT_DEAL;
        } else if (str.equals(INITIAL_FX_FORWARD_DEAL.m_code)) {
            return INITIAL_FX_FORWARD_DEAL;
        } else if (str.equals(INITIAL_FX_SWAP_DEAL.m_code)) {
            return INITIAL_FX_SWAP_DEAL;
        } else if (str.equals(INITIAL_FX_BLOCK_DEAL.m_code)) {
            return INITIAL_FX_BLOCK_DEAL;
        } else if (str.equals(INITIAL_FX_TIME_OPTION_DEAL.m_code)) {
            return INITIAL_FX_TIME_OPTION_DEAL;
        } else if (str.equals(INITIAL_FX_TIME_OPTION_DRAW_DOWN_DEAL.m_code)) {
            return INITIAL_FX_TIME_OPTION_DRAW_DOWN_DEAL;
        } else if (str.equals(INITIAL_FX_MARKET_RATE_EARLY_TAKE_UP_DEAL.m_code)) {
            return INITIAL_FX_MARKET_RATE_EARLY_TAKE_UP_DEAL;
        } else if (str.equals(INITIAL_FX_MARKET_RATE_EXTENSION_DEAL.m_code)) {
            return INITIAL_FX_MARKET_RATE_EXTENSION_DEAL;
        } else if (str.equals(INITIAL_FX_MARKET_RATE_TIME_OPTION_EXTENSION_DEAL.m_code)) {
            return INITIAL_FX_MARKET_RATE_TIME_OPTION_EXTENSION_DEAL;
        } else if (str.equals(INITIAL_FX_HISTORIC_RATE_EARLY_TAKE_UP_DEAL.m_code)) {
            return INITIAL_FX_HISTORIC_RATE_EARLY_TAKE_UP_DEAL;
        } else if (str.equals(INITIAL_FX_HISTORIC_RATE_EXTENSION_DEAL.m_code)) {
            return INITIAL_FX_HISTORIC_RATE_EXTENSION_DEAL;
        } else if (str.equals(INITIAL_FX_HISTORIC_RATE_TIME_OPTION_EXTENSION_DEAL.m_code)) {
            return INITIAL_FX_HISTORIC_RATE_TIME_OPTION_EXTENSION_DEAL;
        } else if (str.equals(INITIAL_FX_NONE_DELIVERABLE_FORWARDS.m_code)) {
            return INITIAL_FX_NONE_DELIVERABLE_FORWARDS;
        } else if (str.equals(INITIAL_FX_NONE_DELIVERABLE_SWAPS.m_code)) {
            return INITIAL_FX_NONE_DELIVERABLE_SWAPS;
        } else if (str.equals(INITIAL_FX_STEP_RATE.m_code)) {
            return INITIAL_FX_STEP_RATE;
        } else if (str.equals(INITIAL_FX_STEP_RATE_DRAW_DOWN.m_code)) {
            return INITIAL_FX_STEP_RATE_DRAW_DOWN;
        } else if (str.equals(INITIAL_FX_STEP_RATE_MARKET_RATE_EXTENSION.m_code)) {
            return INITIAL_FX_STEP_RATE_MARKET_RATE_EXTENSION;
        } else if (str.equals(INITIAL_FX_STEP_RATE_HISTORIC_RATE_EXTENSION.m_code)) {
            return INITIAL_FX_STEP_RATE_HISTORIC_RATE_EXTENSION;
        } else if (str.equals(INITIAL_FX_PRO_RATA.m_code)) {
            return INITIAL_FX_PRO_RATA;
        } else if (str.equals(INITIAL_FX_PRO_RATA_DRAW_DOWN.m_code)) {
            return INITIAL_FX_PRO_RATA_DRAW_DOWN;
        } else if (str.equals(INITIAL_FX_PRO_RATA_MARKET_RATE_EXTENSION.m_code)) {
            return INITIAL_FX_PRO_RATA_MARKET_RATE_EXTENSION;
        } else if (str.equals(INITIAL_FX_PRO_RATA_HISTORIC_RATE_EXTENSION.m_code)) {
            return INITIAL_FX_PRO_RATA_HISTORIC_RATE_EXTENSION;
        } else if (str.equals(INITIAL_FX_LOMS_CALL_DEAL.m_code)) {
            return INITIAL_FX_LOMS_CALL_DEAL;
        } else if (str.equals(INITIAL_FX_LOMS_STOP_LOSS_DEAL.m_code)) {
            return INITIAL_FX_LOMS_STOP_LOSS_DEAL;
        } else if (str.equals(INITIAL_FX_LOMS_TAKE_PROFIT_DEAL.m_code)) {
            return INITIAL_FX_LOMS_TAKE_PROFIT_DEAL;
        } else if (str.equals(INITIAL_MM_DEAL.m_code)) {
            return INITIAL_MM_DEAL; 
         } else if (str.equals(INITIAL_MM_FIDUCIARY.m_code)) {
            return INITIAL_MM_FIDUCIARY; 
         }
        else {
            // Reached for any non-null string that matches none of the 34 codes, including field
            // names such as "INITIAL_MM_DEAL".
            return null;
        }
    }
}
