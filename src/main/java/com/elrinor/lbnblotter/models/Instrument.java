package com.elrinor.lbnblotter.models;

import com.ixdefen.lbn.spi.record.CDealRecord;

/**
 * The instrument types the blotter shows, one deal table tab each. Instances are compared with
 * == and used as table keys. The name is the record's instrument string, the tab name and the
 * suffix of the stored column settings.
 */
public final class Instrument {

    // Fields a column can show. Every instrument lists its columns as a row of these.
    private static final int STATUS = 0, ALLOCATION = 1, DEAL_ID = 2, DEAL_DATE = 3, DEAL_TIME = 4,
            TRADE_DATE = 5, COUNTERPARTY = 6, TRADER = 7, SOURCE = 8, COMMENT = 9, VERB = 10, LEG = 11,
            CCY_PAIR = 12, BUY_CCY = 13, BUY_AMOUNT = 14, SELL_CCY = 15, SELL_AMOUNT = 16, RATE = 17,
            FWD_POINTS = 18, VALUE_DATE = 19, FIXING_DATE = 20, MM_CCY = 21, MM_AMOUNT = 22,
            MM_MATURITY = 23, MM_RATE = 24, FXO_PAIR = 25, FXO_OPTION = 26, FXO_STRATEGY = 27,
            FXO_AMOUNT = 28, FXO_STRIKE = 29, FXO_EXPIRY = 30, FXO_DELIVERY = 31, FXO_PREMIUM = 32,
            FXO_PREMIUM_CCY = 33, IRS_CCY = 34, IRS_AMOUNT = 35, IRS_RATE = 36, IRS_START = 37,
            IRS_END = 38, FI_ID = 39, FI_QUANTITY = 40, FI_CCY = 41, FI_PRICE = 42, FI_YIELD = 43,
            FI_SETTLE = 44, FU_CONTRACT = 45, FU_QUANTITY = 46, FU_CCY = 47, FU_PRICE = 48,
            FU_MATURITY = 49, FU_EXCHANGE = 50, EX_TYPE = 51, EX_CODE = 52, EX_QUANTITY = 53,
            EX_PRICE = 54, EX_CCY = 55, EX_MATURITY = 56, EX_EXCHANGE = 57, BLOCK = 58;

    private static final String[] FIELD_TITLES = {
            "Status", "Allocation", "Deal ID", "Deal Date", "Deal Time", "Trade Date", "Counterparty",
            "Trader", "Source", "Comment", "Buy/Sell", "Leg", "Ccy Pair", "Buy Ccy", "Buy Amount",
            "Sell Ccy", "Sell Amount", "Rate", "Fwd Points", "Value Date", "Fixing Date", "Ccy",
            "Amount", "Maturity", "Rate", "Ccy Pair", "Option", "Strategy", "Base Amount", "Strike",
            "Expiry", "Delivery", "Premium", "Premium Ccy", "Ccy", "Notional", "Rate", "Start Date",
            "End Date", "Identifier", "Quantity", "Ccy", "Price", "Yield", "Settlement", "Contract",
            "Quantity", "Ccy", "Price", "Maturity", "Exchange", "Type", "Code", "Quantity", "Price",
            "Ccy", "Maturity", "Exchange", "Block"};

    private static final int[] FIELD_WIDTHS = {
            40, 40, 90, 70, 65, 70, 140, 90, 90, 140, 60, 35, 70, 50, 95, 50, 95, 70, 70, 70, 70, 40,
            95, 70, 60, 70, 60, 70, 95, 60, 70, 70, 80, 60, 40, 95, 60, 70, 70, 100, 80, 40, 70, 60,
            70, 100, 70, 40, 70, 70, 80, 60, 70, 70, 70, 40, 70, 80, 60};

    // Status and allocation cells hold icon names; the icons are not sorted on.
    private static final int[] UNSORTABLE = {STATUS, ALLOCATION};

    private static final int[] COMMON = {STATUS, ALLOCATION, DEAL_ID, DEAL_DATE, DEAL_TIME, TRADE_DATE,
            COUNTERPARTY, TRADER, SOURCE, COMMENT};

    public static final Instrument FX_CROSS = new Instrument("FX.CROSS", "FX",
            new int[] {VERB, LEG, CCY_PAIR, BUY_CCY, BUY_AMOUNT, SELL_CCY, SELL_AMOUNT, RATE, FWD_POINTS, VALUE_DATE, FIXING_DATE});

    public static final Instrument FX_CROSS_MULTI_LEG = new Instrument("FX.CROSS.MULTILEG", "FX Blocks",
            new int[] {VERB, LEG, BLOCK, CCY_PAIR, BUY_CCY, BUY_AMOUNT, SELL_CCY, SELL_AMOUNT, RATE, VALUE_DATE});

    public static final Instrument MONEY_MARKET = new Instrument("MM.DEPOSIT", "Money Market",
            new int[] {VERB, MM_CCY, MM_AMOUNT, VALUE_DATE, MM_MATURITY, MM_RATE});

    public static final Instrument FX_DERIVATIVE = new Instrument("FX.OPTIONS", "FX Options",
            new int[] {VERB, LEG, FXO_PAIR, FXO_OPTION, FXO_STRATEGY, FXO_AMOUNT, FXO_STRIKE, FXO_EXPIRY, FXO_DELIVERY,
                    FXO_PREMIUM, FXO_PREMIUM_CCY});

    public static final Instrument IRDV = new Instrument("IRDV.REFINITIV", "Interest Rate Derivatives",
            new int[] {VERB, LEG, IRS_CCY, IRS_AMOUNT, IRS_RATE, IRS_START, IRS_END});

    public static final Instrument FIXED_INCOME = new Instrument("FI", "Fixed Income",
            new int[] {VERB, LEG, FI_ID, FI_QUANTITY, FI_CCY, FI_PRICE, FI_YIELD, FI_SETTLE});

    public static final Instrument FUTURES = new Instrument("FUTURES", "Futures",
            new int[] {VERB, FU_CONTRACT, FU_QUANTITY, FU_CCY, FU_PRICE, FU_MATURITY, FU_EXCHANGE});

    public static final Instrument EXCHANGE = new Instrument("EXCHANGE", "Exchange",
            new int[] {EX_TYPE, VERB, EX_CODE, EX_QUANTITY, EX_PRICE, EX_CCY, EX_MATURITY, EX_EXCHANGE});

    /**
     * The tray for deals whose record names no trading instrument. It has only the common
     * columns and no pending tray, and it takes part only in safe mode.
     */
    public static final Instrument NONE = new Instrument("UNKNOWN", "Other", new int[0]);

    /** The instrument whose allocation view always starts at the first leg. */
    public static final Instrument PRIMARY_INSTRUMENT = FX_CROSS;

    private static final Instrument[] TRADING = {FX_CROSS, FX_CROSS_MULTI_LEG, MONEY_MARKET, FX_DERIVATIVE, IRDV,
            FIXED_INCOME, FUTURES, EXCHANGE};

    /**
     * The instruments taking part in this session, in tab order. initialize replaces it at login.
     */
    public static Instrument[] ALL = TRADING;

    private final String name;
    private final String displayName;
    private final int[] fields;
    private final String[] columnTitles;
    private final int[] columnWidths;
    private final boolean[] sortableFlags;
    private final int[] defaultIndices;
    private final int[] altDefaultIndices;

    private Instrument(String name, String displayName, int[] ownFields) {
        this.name = name;
        this.displayName = displayName;
        fields = new int[COMMON.length + ownFields.length];
        System.arraycopy(COMMON, 0, fields, 0, COMMON.length);
        System.arraycopy(ownFields, 0, fields, COMMON.length, ownFields.length);

        columnTitles = new String[fields.length];
        columnWidths = new int[fields.length];
        sortableFlags = new boolean[fields.length];
        for (int i = 0; i < fields.length; i++) {
            columnTitles[i] = FIELD_TITLES[fields[i]];
            columnWidths[i] = FIELD_WIDTHS[fields[i]];
            sortableFlags[i] = !contains(UNSORTABLE, fields[i]);
        }

        // The tray shows everything but the trader, source and comment columns by default; the
        // history shows the deal's own columns after the status, id and dates.
        defaultIndices = new int[fields.length - 3];
        int n = 0;
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != TRADER && fields[i] != SOURCE && fields[i] != COMMENT) {
                defaultIndices[n++] = i;
            }
        }
        altDefaultIndices = new int[4 + ownFields.length];
        altDefaultIndices[0] = indexOf(STATUS);
        altDefaultIndices[1] = indexOf(DEAL_ID);
        altDefaultIndices[2] = indexOf(DEAL_DATE);
        altDefaultIndices[3] = indexOf(DEAL_TIME);
        for (int i = 0; i < ownFields.length; i++) {
            altDefaultIndices[4 + i] = COMMON.length + i;
        }
    }	// constructor

    private static boolean contains(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return true;
            }
        }
        return false;
    }

    private int indexOf(int field) {
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] == field) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Decides which instruments take part in the session: the NONE tray only in safe mode.
     */
    public static synchronized void initialize(boolean safeMode) {
        if (safeMode) {
            Instrument[] all = new Instrument[TRADING.length + 1];
            System.arraycopy(TRADING, 0, all, 0, TRADING.length);
            all[TRADING.length] = NONE;
            ALL = all;
        } else {
            ALL = TRADING;
        }
    }	// initialize

    /**
     * Returns the taking-part instrument with the given name, or null if there is none.
     */
    public static Instrument forName(String name) {
        Instrument[] all = ALL;
        for (int i = 0; i < all.length; i++) {
            if (all[i].name.equals(name)) {
                return all[i];
            }
        }
        return null;
    }	// forName

    /** The instrument string of a deal record. */
    public static String getInstrumentName(CDealRecord record) {
        return record.Instrument();
    }

    public final String getName() { return name; }

    public final String getDisplayName() { return displayName; }

    /** The instrument string queries and requests are sent with. */
    public final String getSymbol() { return name; }

    /** The name the ticket view layout file is stored under. */
    public final String getBaseSymbol() { return name; }

    /** The instrument string modifications are sent with. */
    public final String getCode() { return name; }

    public final String getSourceId() { return name; }

    public final String[] getColumnNames() { return columnTitles; }

    public final String[] getColumnTitles() { return columnTitles; }

    public final int[] getColumnWidths() { return columnWidths; }

    public final boolean[] getSortableFlags() { return sortableFlags; }

    public final int[] getDefaultIndices() { return defaultIndices; }

    public final int[] getAltDefaultIndices() { return altDefaultIndices; }

    /** Columns that can not be removed from a tray: the status column. */
    public final int[] getExcludedIndices() { return new int[] {indexOf(STATUS)}; }

    public final int getStatusColumn() { return indexOf(STATUS); }

    public final int getAllocationColumn() { return indexOf(ALLOCATION); }

    public final int getDefaultSortColumn() { return indexOf(DEAL_TIME); }

    /**
     * The sort key of a column: the column whose cell values are compared. The deal time
     * column sorts by date and time together.
     */
    public final int getSortField(int col) {
        if (fields[col] == DEAL_TIME) {
            return indexOf(DEAL_DATE);
        }
        return col;
    }

    /**
     * Compares two deals on a sort key of this instrument, numbers by value and other cells
     * as text. Dates are compared on their raw yyyyMMdd values, with the deal time after them.
     */
    public final int compare(Deal a, Deal b, int sortKey) {
        int field = fields[sortKey];
        if (field == DEAL_DATE) {
            return (a.getDealDate() + a.getDealTime()).compareTo(b.getDealDate() + b.getDealTime());
        }
        String x = getRowStrings(0, a)[sortKey];
        String y = getRowStrings(0, b)[sortKey];
        try {
            return Double.compare(Double.parseDouble(x.replace(",", "")), Double.parseDouble(y.replace(",", "")));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }	// compare

    /**
     * The cells of the table line showing the given leg of a deal, one per column.
     */
    public final String[] getRowStrings(int leg, Deal deal) {
        BlotterFormatter f = BlotterFormatter.getInstance();
        Leg l = deal.getLeg(leg);
        String[] cells = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            String s;
            switch (fields[i]) {
            case STATUS: s = leg == 0 ? deal.getIconWithWaitResp() : ""; break;
            case ALLOCATION: s = deal.getAllocationStatusIcon(leg); break;
            case DEAL_ID: s = deal.getDealID(); break;
            case DEAL_DATE: s = f.formatDate(deal.getDealDate()); break;
            case DEAL_TIME: s = f.formatTime(deal.getDealTime()); break;
            case TRADE_DATE: s = f.formatDate(deal.getTradeDate()); break;
            case COUNTERPARTY: s = deal.getCounterparty(); break;
            case TRADER: s = deal.getTrader(); break;
            case SOURCE: s = deal.getSource(); break;
            case COMMENT: s = deal.getConfirmedComment(); break;
            case VERB: s = verb(deal, leg, l); break;
            case LEG: s = String.valueOf(leg + 1); break;
            case BLOCK: s = l == null ? "" : l.getBlockDescription(); break;
            case CCY_PAIR: s = deal.getFxCrossCurrencyPair(); break;
            case BUY_CCY: s = l == null ? "" : l.getBuyCurrency(); break;
            case BUY_AMOUNT: s = l == null ? "" : f.formatNumber(l.getBuyAmount()); break;
            case SELL_CCY: s = l == null ? "" : l.getSellCurrency(); break;
            case SELL_AMOUNT: s = l == null ? "" : f.formatNumber(l.getSellAmount()); break;
            case RATE: s = l == null ? "" : l.getRate(); break;
            case FWD_POINTS: s = l == null ? "" : l.getForwardPoints(); break;
            case VALUE_DATE: s = f.formatDate(deal.getType() == 4 ? deal.getMMValueDate() : (l == null ? null : l.getValueDate())); break;
            case FIXING_DATE: s = f.formatDate(deal.getFixingDate(leg)); break;
            case MM_CCY: s = deal.getMMCurrency(); break;
            case MM_AMOUNT: s = f.formatNumber(deal.getMMAmount()); break;
            case MM_MATURITY: s = f.formatDate(deal.getMMMaturityDate()); break;
            case MM_RATE: s = deal.getMMDepoRate(); break;
            case FXO_PAIR: s = deal.getFxoCurrencyPair(); break;
            case FXO_OPTION: s = l == null ? "" : l.getFxoOption(); break;
            case FXO_STRATEGY: s = l == null ? "" : l.getFxoStrategyName(); break;
            case FXO_AMOUNT: s = l == null ? "" : f.formatNumber(l.getFxoBaseAmount()); break;
            case FXO_STRIKE: s = l == null ? "" : l.getFxoStrikePrice(); break;
            case FXO_EXPIRY: s = l == null ? "" : f.formatDate(l.getFxoExpiryDate()); break;
            case FXO_DELIVERY: s = l == null ? "" : f.formatDate(l.getFxoDeliveryDate()); break;
            case FXO_PREMIUM: s = l == null ? "" : f.formatNumber(l.getFxoPremium()); break;
            case FXO_PREMIUM_CCY: s = l == null ? "" : l.getFxoPremiumCcy(); break;
            case IRS_CCY: s = l == null ? "" : l.getIrsoisCurrency(); break;
            case IRS_AMOUNT: s = l == null ? "" : f.formatNumber(l.getIrsoisAmount()); break;
            case IRS_RATE: s = l == null ? "" : l.getIrsoisRate(); break;
            case IRS_START: s = l == null ? "" : f.formatDate(l.getIrsoisStartDate()); break;
            case IRS_END: s = l == null ? "" : f.formatDate(l.getIrsoisEndDate()); break;
            case FI_ID: s = l == null ? "" : l.getFIIdentifier(); break;
            case FI_QUANTITY: s = l == null ? "" : f.formatNumber(l.getFIQuantity()); break;
            case FI_CCY: s = l == null ? "" : l.getFICurrency(); break;
            case FI_PRICE: s = l == null ? "" : l.getFIPrice(); break;
            case FI_YIELD: s = l == null ? "" : l.getFIYield(); break;
            case FI_SETTLE: s = l == null ? "" : f.formatDate(l.getFISettlementDate()); break;
            case FU_CONTRACT: s = deal.getFUContract(); break;
            case FU_QUANTITY: s = f.formatNumber(deal.getFUQuantity()); break;
            case FU_CCY: s = deal.getFUCurrency(); break;
            case FU_PRICE: s = deal.getFUPrice(); break;
            case FU_MATURITY: s = f.formatDate(deal.getFUMaturity()); break;
            case FU_EXCHANGE: s = deal.getFUExchange(); break;
            case EX_TYPE: s = deal.getEXType(); break;
            case EX_CODE: s = deal.getEXCode(); break;
            case EX_QUANTITY: s = f.formatNumber(deal.getEXQuantity()); break;
            case EX_PRICE: s = deal.getEXPrice(); break;
            case EX_CCY: s = deal.getEXCurrency(); break;
            case EX_MATURITY: s = f.formatDate(deal.getEXMaturity()); break;
            case EX_EXCHANGE: s = deal.getEXExchange(); break;
            default: s = "";
            }
            cells[i] = (s == null) ? "" : s;
        }
        return cells;
    }	// getRowStrings

    /** The buy/sell cell of a leg, from our side of the deal. */
    private static String verb(Deal deal, int leg, Leg l) {
        switch (deal.getType()) {
        case 0: case 1: case 2: case 3: case 11: case 12:
            // A swap's getDealVerb joins both legs; each line shows its own leg.
            String v = deal.getDealVerb(deal.getType() == 0 ? 0 : leg);
            int amp = v.indexOf('&');
            return amp < 0 ? v : (leg == 0 ? v.substring(0, amp) : v.substring(amp + 1));
        case 4: return deal.getMMDirection();
        case 5: return l == null ? "" : l.getFxoBuySell();
        case 6: case 7: return l == null ? "" : l.getIrsoisDirection();
        case 8: return l == null ? "" : l.getFIDirection();
        case 9: return deal.getFUDirection();
        case 10: return deal.getEXBuySell();
        default: return "";
        }
    }	// verb

    /**
     * The cells of the table line showing the given hedge of an FX option deal. The deal's own
     * columns show the hedge; the status and allocation cells stay empty.
     */
    public final String[] getHedgeRowStrings(int hedge, Deal deal) {
        BlotterFormatter f = BlotterFormatter.getInstance();
        Hedge h = deal.getHedge(hedge);
        String[] cells = getRowStrings(0, deal);
        for (int i = 0; i < fields.length; i++) {
            String s = cells[i];
            switch (fields[i]) {
            case STATUS: case ALLOCATION: case COMMENT: s = ""; break;
            case VERB: s = h.getBuySell(); break;
            case LEG: s = h.getLegDescription(); break;
            case FXO_PAIR: s = h.getRateBasis(); break;
            case FXO_OPTION: s = "Hedge"; break;
            case FXO_STRATEGY: s = h.getStrategy(); break;
            case FXO_AMOUNT: s = f.formatNumber(h.getBaseAmount()); break;
            case FXO_STRIKE: s = h.getRate(); break;
            case FXO_EXPIRY: s = ""; break;
            case FXO_DELIVERY: s = f.formatDate(h.getDeliveryDate()); break;
            case FXO_PREMIUM: case FXO_PREMIUM_CCY: s = ""; break;
            default: break;
            }
            cells[i] = (s == null) ? "" : s;
        }
        return cells;
    }	// getHedgeRowStrings

    @Override
    public final String toString() {
        return name;
    }
}
