package com.ixdefen.lbn.spi.record;

/**
 * Sub-type of a limit order (LOMS): a number whose bits are flags, such as the order type, what
 * is monitored and what happens on fill or timeout. The number is kept whole, so bits without a
 * flag of their own survive a round trip; each flag reads and sets one bit of it.
 */
public class LomsSubTypeRecord {

    private static final long MONITORING_BID =           1L << 0;
    private static final long MONITORING_ASK =           1L << 1;
    private static final long TYPE_LIMIT =               1L << 2;
    private static final long TYPE_TAKE_PROFIT =         1L << 3;
    private static final long TYPE_STOP_LOSS =           1L << 4;
    private static final long ON_TIMEOUT =               1L << 5;
    private static final long ON_FILLED =                1L << 6;
    private static final long HAS_REPEAT =               1L << 7;
    private static final long REPEAT =                   1L << 8;
    private static final long HAS_ON_FILLED =            1L << 9;
    private static final long HAS_ON_TIMEOUT =           1L << 10;
    private static final long HAS_PARENT =               1L << 11;
    private static final long HAS_OCO_PARTNER =          1L << 12;
    private static final long RATE_SOURCE_TRANSFER =     1L << 13;
    private static final long TRACKING_SOURCE_MARKEDUP = 1L << 14;
    private static final long MARKUP_SOURCE_INV =        1L << 15;
    private static final long MARKUP_SOURCE_SLIPPAGE =   1L << 16;
    private static final long TRACKING_CLIENT_PRICES =   1L << 17;
    private static final long FORWARD =                  1L << 18;
    private static final long SL_ADDITIONAL_SLIPPAGE =   1L << 19;
    private static final long BACK_VALUE_DATE =          1L << 20;
    private static final long OCO_MAIN_PARTNER =         1L << 21;
    private static final long OCO_SECOND_PARTNER =       1L << 22;
    private static final long TRADE_REQUIREMENT =        1L << 23;
    private static final long BLOCK_TICKET =             1L << 24;
    private static final long TYPE_FIXING =              1L << 25;
    private static final long TYPE_TOLO =                1L << 26;
    private static final long TYPE_TRAILING_STOP_LOSS =  1L << 27;
    private static final long MONITOR_SPOT =             1L << 28;
    private static final long ROLL_NDF_TENOR =           1L << 29;

    /**
     * Copies the sub-type number of the given record.
     */
    public LomsSubTypeRecord(LomsSubTypeRecord source)
    {
        m_sub_type = source.m_sub_type;
    }

    private LomsSubTypeRecord(long sub_type)
    {
        m_sub_type = sub_type;
    }

    /**
     * Reads a sub-type number such as "5". Null and text that is not a whole number give null.
     */
    public static LomsSubTypeRecord Parse(String sub_type)
    {
        if (sub_type == null) {
            return null;
        }
        try {
            return new LomsSubTypeRecord(Long.parseLong(sub_type.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The sub-type number, with every flag set so far.
     */
    public long LimitOrderSubType()
    {
        return m_sub_type;
    }

    /**
     * Takes over the sub-type number of the given record.
     */
    public void LimitOrderSubType(LomsSubTypeRecord source)
    {
        m_sub_type = source.m_sub_type;
    }

    private Boolean flag(long bit)
    {
        return Boolean.valueOf((m_sub_type & bit) != 0);
    }

    /**
     * TRUE sets the bit; FALSE and null clear it.
     */
    private void flag(long bit, Boolean value)
    {
        if (Boolean.TRUE.equals(value)) {
            m_sub_type |= bit;
        } else {
            m_sub_type &= ~bit;
        }
    }

    public Boolean isMonitoringBid()
    {
        return flag(MONITORING_BID);
    }

    public void isMonitoringBid(Boolean value)
    {
        flag(MONITORING_BID, value);
    }

    public Boolean isMonitoringAsk()
    {
        return flag(MONITORING_ASK);
    }

    public void isMonitoringAsk(Boolean value)
    {
        flag(MONITORING_ASK, value);
    }

    public Boolean isTypeLimit()
    {
        return flag(TYPE_LIMIT);
    }

    public void isTypeLimit(Boolean value)
    {
        flag(TYPE_LIMIT, value);
    }

    public Boolean isTypeTakeProfit()
    {
        return flag(TYPE_TAKE_PROFIT);
    }

    public void isTypeTakeProfit(Boolean value)
    {
        flag(TYPE_TAKE_PROFIT, value);
    }

    public Boolean isTypeStopLoss()
    {
        return flag(TYPE_STOP_LOSS);
    }

    public void isTypeStopLoss(Boolean value)
    {
        flag(TYPE_STOP_LOSS, value);
    }

    public Boolean isOnTimeout()
    {
        return flag(ON_TIMEOUT);
    }

    public void isOnTimeout(Boolean value)
    {
        flag(ON_TIMEOUT, value);
    }

    public Boolean isOnFilled()
    {
        return flag(ON_FILLED);
    }

    public void isOnFilled(Boolean value)
    {
        flag(ON_FILLED, value);
    }

    public Boolean hasRepeat()
    {
        return flag(HAS_REPEAT);
    }

    public void hasRepeat(Boolean value)
    {
        flag(HAS_REPEAT, value);
    }

    public Boolean isRepeat()
    {
        return flag(REPEAT);
    }

    public void isRepeat(Boolean value)
    {
        flag(REPEAT, value);
    }

    public Boolean hasOnFilled()
    {
        return flag(HAS_ON_FILLED);
    }

    public void hasOnFilled(Boolean value)
    {
        flag(HAS_ON_FILLED, value);
    }

    public Boolean hasOnTimeout()
    {
        return flag(HAS_ON_TIMEOUT);
    }

    public void hasOnTimeout(Boolean value)
    {
        flag(HAS_ON_TIMEOUT, value);
    }

    public Boolean hasParent()
    {
        return flag(HAS_PARENT);
    }

    public void hasParent(Boolean value)
    {
        flag(HAS_PARENT, value);
    }

    public Boolean hasOCOPartner()
    {
        return flag(HAS_OCO_PARTNER);
    }

    public void hasOCOPartner(Boolean value)
    {
        flag(HAS_OCO_PARTNER, value);
    }

    public Boolean isRateSourceTransfer()
    {
        return flag(RATE_SOURCE_TRANSFER);
    }

    public void isRateSourceTransfer(Boolean value)
    {
        flag(RATE_SOURCE_TRANSFER, value);
    }

    public Boolean isTrackingSourceMarkedup()
    {
        return flag(TRACKING_SOURCE_MARKEDUP);
    }

    public void isTrackingSourceMarkedup(Boolean value)
    {
        flag(TRACKING_SOURCE_MARKEDUP, value);
    }

    public Boolean isMarkupSourceInv()
    {
        return flag(MARKUP_SOURCE_INV);
    }

    public void isMarkupSourceInv(Boolean value)
    {
        flag(MARKUP_SOURCE_INV, value);
    }

    public Boolean isMarkupSourceSlippage()
    {
        return flag(MARKUP_SOURCE_SLIPPAGE);
    }

    public void isMarkupSourceSlippage(Boolean value)
    {
        flag(MARKUP_SOURCE_SLIPPAGE, value);
    }

    public Boolean isTrackingClientPrices()
    {
        return flag(TRACKING_CLIENT_PRICES);
    }

    public void isTrackingClientPrices(Boolean value)
    {
        flag(TRACKING_CLIENT_PRICES, value);
    }

    public Boolean isForward()
    {
        return flag(FORWARD);
    }

    public void isForward(Boolean value)
    {
        flag(FORWARD, value);
    }

    public Boolean isSLAdditionalSlippage()
    {
        return flag(SL_ADDITIONAL_SLIPPAGE);
    }

    public void isSLAdditionalSlippage(Boolean value)
    {
        flag(SL_ADDITIONAL_SLIPPAGE, value);
    }

    public Boolean isBackValueDate()
    {
        return flag(BACK_VALUE_DATE);
    }

    public void isBackValueDate(Boolean value)
    {
        flag(BACK_VALUE_DATE, value);
    }

    public Boolean isOCOMainPartner()
    {
        return flag(OCO_MAIN_PARTNER);
    }

    public void isOCOMainPartner(Boolean value)
    {
        flag(OCO_MAIN_PARTNER, value);
    }

    public Boolean isOCOSecondPartner()
    {
        return flag(OCO_SECOND_PARTNER);
    }

    public void isOCOSecondPartner(Boolean value)
    {
        flag(OCO_SECOND_PARTNER, value);
    }

    public Boolean isTradeRequirement()
    {
        return flag(TRADE_REQUIREMENT);
    }

    public void isTradeRequirement(Boolean value)
    {
        flag(TRADE_REQUIREMENT, value);
    }

    public Boolean isBlockTicket()
    {
        return flag(BLOCK_TICKET);
    }

    public void isBlockTicket(Boolean value)
    {
        flag(BLOCK_TICKET, value);
    }

    public Boolean isTypeFixing()
    {
        return flag(TYPE_FIXING);
    }

    public void isTypeFixing(Boolean value)
    {
        flag(TYPE_FIXING, value);
    }

    public Boolean isTypeTOLO()
    {
        return flag(TYPE_TOLO);
    }

    public void isTypeTOLO(Boolean value)
    {
        flag(TYPE_TOLO, value);
    }

    public Boolean isTypeTrailingStopLoss()
    {
        return flag(TYPE_TRAILING_STOP_LOSS);
    }

    public void isTypeTrailingStopLoss(Boolean value)
    {
        flag(TYPE_TRAILING_STOP_LOSS, value);
    }

    public Boolean isMonitorSpot()
    {
        return flag(MONITOR_SPOT);
    }

    public void isMonitorSpot(Boolean value)
    {
        flag(MONITOR_SPOT, value);
    }

    public Boolean isRollNDFTenor()
    {
        return flag(ROLL_NDF_TENOR);
    }

    public void isRollNDFTenor(Boolean value)
    {
        flag(ROLL_NDF_TENOR, value);
    }

    private long m_sub_type;
}
