package com.ixdefen.lbn.spi.record.fx;

import java.util.Enumeration;
import java.util.Vector;

/**
 *  A mutable record class that incorporates the FX stuff that can be in an
 *  record for an FX deal.
 */
public class CUpdatableFXComponentRecord {
    private CFXCrossComponentRecord immutableInstance;

    private Integer                 				  num; // May be null (has no default)
    private String                                    currencyPair;
    private Integer                                   spotDecimalPlaces; // May be null (has no default)    // This is the number of decimal places in the spot component of the deal
    private Integer                   				  spotMarkupDecimalPlaces; // May be null (has no default)   // This is the number of decimal places in the spot component of the deal with markup
    private Integer                                   forwardPointDecimalPlaces; // May be null (has no default)
    private Integer                   				  forwardPointScaleDecimalPlaces; // May be null (has no default)

    private CFXRateSide                               side; // May be null (has no default)

    private FXQuoteBasis                              quoteBasis; // May be null (has no default)
    private Boolean                                   outsourced; // May be null (has no default)
    private FXRoundingMethod              			  roundingMethod; // May be null (has no default)
    private Integer                   				  unitQuotation; // May be null (has no default)

    private String                                    baseCurrency;       // Derived on demand from the currency pair
    private String                                    termsCurrency;      // Derived on demand from the currency pair

    private String         							  localCurrency; // May be null (has no default)
    private String        							  dealtCurrency; // May be null (has no default)


    private String                                    amount;

    private CUpdatableFXIndicativeQuoteRecord		  indicativeQuote;    // May be null (has no default)
    private CUpdatableFXQuoteRecord                   quote;              // May be null (has no default)
    private CUpdatableFXQuoteBreakdownRecord          quoteBreakdown;     // May be null (has no default)
    private CFXRateSide 							  underlyingSide;     // May be null (has no default)

    private UpdatableFXCrossComponentHedgeInfoRecord  hedgeInfo;          // May be null (has no default)
    private Vector<UpdatableFXCrossComponentHedgeDetailsRecord> hedgeDetailsRecords = new Vector<UpdatableFXCrossComponentHedgeDetailsRecord>();

    private String                                    clientAllinDps; // May be null (has no default)


    /**
     *  The default constructor. Will generate a record with no data.
     */
    public CUpdatableFXComponentRecord() {
    }

    /**
     *  Copy constructor.
     */
    public CUpdatableFXComponentRecord(
          CUpdatableFXComponentRecord copyMe) {
        // Copy all bean properties from the source.
        num                    	   = copyMe.num;
        // Scalar fields and enum-like references are shared with the source, while the nested
        // updatable records below are deep-copied. The cached immutable instance is left null, so
        // the copy builds its own view on first use.
        currencyPair          	   = copyMe.currencyPair;
        spotDecimalPlaces		   = copyMe.spotDecimalPlaces;
        spotMarkupDecimalPlaces    = copyMe.spotMarkupDecimalPlaces;
        forwardPointDecimalPlaces  = copyMe.forwardPointDecimalPlaces;
        forwardPointScaleDecimalPlaces = copyMe.forwardPointScaleDecimalPlaces;
        side                   	   = copyMe.side;
        quoteBasis             	   = copyMe.quoteBasis;
        outsourced             	   = copyMe.outsourced;
        roundingMethod             = copyMe.roundingMethod;
        unitQuotation              = copyMe.unitQuotation;
        baseCurrency           	   = copyMe.baseCurrency;
        termsCurrency          	   = copyMe.termsCurrency;
        underlyingSide	 		   = copyMe.underlyingSide;
        clientAllinDps      	   = copyMe.clientAllinDps;
        localCurrency  			   = copyMe.localCurrency;
        dealtCurrency			   = copyMe.dealtCurrency;
        amount                     = copyMe.amount;

        // Copy any nested complex objects - these are *always* updatables in this class
        if (copyMe.indicativeQuote != null) {
            indicativeQuote = new CUpdatableFXIndicativeQuoteRecord(copyMe.indicativeQuote);
        }
        if (copyMe.quote != null) {
            quote = new CUpdatableFXQuoteRecord(copyMe.quote);
        }
        if (copyMe.quoteBreakdown != null) {
            quoteBreakdown = new CUpdatableFXQuoteBreakdownRecord(copyMe.quoteBreakdown);
        }
        if( copyMe.hedgeInfo != null ) {
            hedgeInfo = new UpdatableFXCrossComponentHedgeInfoRecord(copyMe.hedgeInfo);
        }
        // Each hedge detail is copied one by one, so edits to the copy's details never reach the
        // source's list.
        for (Enumeration<UpdatableFXCrossComponentHedgeDetailsRecord> r = copyMe.hedgeDetailsRecords.elements(); r.hasMoreElements(); ) {
            hedgeDetailsRecords.addElement(new UpdatableFXCrossComponentHedgeDetailsRecord(r.nextElement()));
        }
    }

    /**
     *  A method to derive a new immutable instance of the CFXCrossComponentRecord.
     *  This method will internally cache a record instance.
     */
    public CFXCrossComponentRecord getImmutableInstance() {
        // The first call builds the immutable view and caches it. Setters never clear the cache,
        // so changes made after this call are not seen in the returned instance.
        if (immutableInstance == null) {
            immutableInstance = new CFXCrossComponentRecord(this);
        }
        return immutableInstance;
    }

    /**
     *  The order of this component.
     */
    public Integer Num() {
        return num;
    }
    /**
     * Takes a primitive, so once set through here num cannot go back to null.
     */
    public void Num(int num) {
        this.num = num;
    }

    /**
     *  The currency pair for this leg.
     */
    public String CurrencyPair() {
        return currencyPair;
    }
    public void CurrencyPair(String currencyPair) {
        this.currencyPair = currencyPair;
        this.baseCurrency = null;
        this.termsCurrency = null;
    }

    /**
     *  The number of decimal places in the spot component of the deal
     */
    public Integer SpotDecimalPlaces() {
        return spotDecimalPlaces;
    }
    public void SpotDecimalPlaces(Integer spotDecimalPlaces) {
        this.spotDecimalPlaces = spotDecimalPlaces;
    }

    /**
     *  The number of decimal places in the spot with mark up component of the deal
     */
    public Integer SpotMarkupDecimalPlaces() {
        return spotMarkupDecimalPlaces;
    }
    public void SpotMarkupDecimalPlaces(Integer spotMarkupDecimalPlaces) {
        this.spotMarkupDecimalPlaces = spotMarkupDecimalPlaces;
    }

    /**
     *  The side of the underlying amount.
     */
    public CFXRateSide UnderlyingSide() { 
	return underlyingSide; 
    }
    public void UnderlyingSide(CFXRateSide underlyingSide) { 
	this.underlyingSide = underlyingSide; 
    }

    /**
     *  The number of decimal places in the forward points.
     */
    public Integer ForwardPointDecimalPlaces() {
        return forwardPointDecimalPlaces;
    }
    public void ForwardPointDecimalPlaces(Integer forwardPointDecimalPlaces) {
        this.forwardPointDecimalPlaces = forwardPointDecimalPlaces;
    }

    /**
     *  The scale decimal places of the forward points.
     */
    public Integer ForwardPointScaleDecimalPlaces() {
        return forwardPointScaleDecimalPlaces;
    }

    public void ForwardPointScaleDecimalPlaces(Integer forwardPointScaleDecimalPlaces) {
        this.forwardPointScaleDecimalPlaces = forwardPointScaleDecimalPlaces;
    }

    /**
     *  The side of the deal for this leg.
     */
    public CFXRateSide Side() {
        return side;
    }
    public void Side(CFXRateSide side) {
        this.side = side;
    }

    /**
     *  The basis for that the quote is based on.
     */
    public FXQuoteBasis quoteBasis() {
        return quoteBasis;
    }
    public void quoteBasis(FXQuoteBasis quoteBasis) {
        this.quoteBasis = quoteBasis;
    }

    /**
     *  Whether this component has been outsourced or not.
     */
    public Boolean Outsourced() {
        return outsourced;
    }
    public void Outsourced(Boolean outsourced) {
        this.outsourced = outsourced;
    }

    /**
     *  The rounding method to be used for the quote.
     */
    public FXRoundingMethod RoundingMethod() {
        return roundingMethod;
    }
    public void RoundingMethod(FXRoundingMethod roundingMethod) {
        this.roundingMethod = roundingMethod;
    }

    /**
     *  The unit quotation.
     */
    public Integer UnitQuotation() {
        return unitQuotation;
    }
    public void UnitQuotation(Integer unitQuotation) {
        this.unitQuotation = unitQuotation;
    }

    /**
     *  The indicative quote reply to be received.
     */
    public CFXIndicativeQuoteRecord IndicativeQuote() {
        // Returns the nested record's immutable view, or null when no indicative quote has been
        // set.
        if (indicativeQuote != null) {
            return indicativeQuote.getImmutableInstance();
        }
        return null;
    }
    /**
     * Returns the stored record itself, not a copy, so callers can change it in place.
     */
    public CUpdatableFXIndicativeQuoteRecord UpdatableIndicativeQuote() {
        return indicativeQuote;
    }
    public void IndicativeQuote(CUpdatableFXIndicativeQuoteRecord indicativeQuote) {
        this.indicativeQuote = indicativeQuote;
    }

    /**
     *  The quote reply to be received.
     */
    public CFXCrossQuoteRecord Quote() {
        if (quote != null) {
            return quote.getImmutableInstance();
        }
        return null;
    }
    public CUpdatableFXQuoteRecord UpdatableQuote() {
        return quote;
    }
    public void Quote(CUpdatableFXQuoteRecord quote) {
        this.quote = quote;
    }

    /**
     *  The quote breakdown reply to be received.
     */
    public CFXCrossQuoteBreakdownRecord QuoteBreakdown() {
        if (quoteBreakdown != null) {
            return quoteBreakdown.getImmutableInstance();
        }
        return null;
    }
    public CUpdatableFXQuoteBreakdownRecord UpdatableQuoteBreakdown() {
        return quoteBreakdown;
    }
    public void QuoteBreakdown(CUpdatableFXQuoteBreakdownRecord quoteBreakdown) {
        this.quoteBreakdown = quoteBreakdown;
    }

    /**
     *  The base currency for this leg, taken from the part of the currency pair before the '.'.
     */
    public String BaseCurrency() {
        // Derived lazily, and CurrencyPair resets it, so a pair changed after the first
        // call gives the new base.
        if (baseCurrency == null) {
            parseCurrencyPair();
        }
        return baseCurrency;
    }

    /**
     *  The terms currency for this leg, taken from the part of the currency pair after the '.'.
     */
    public String TermsCurrency() {
        // Derived lazily like BaseCurrency, and also reset when the pair changes.
        if (termsCurrency == null) {
            parseCurrencyPair();
        }
        return termsCurrency;
    }

    /**
     * Reads currencyPair with no null check, so calling BaseCurrency or TermsCurrency before
     * CurrencyPair is set throws NullPointerException. With no '.', both currencies stay null and
     * every later call parses again. For example, "EUR.USD" gives base "EUR" and terms "USD".
     */
    private synchronized void parseCurrencyPair() {
        int i = currencyPair.indexOf('.');
        if (i != -1) {
            baseCurrency = currencyPair.substring(0, i);
            termsCurrency = currencyPair.substring(i + 1);
        }
    }

    /**
     *  The amount of decimal places in all-in client rate.
     */
    public String clientAllinDps() {
        return clientAllinDps;
    }
    public void clientAllinDps(String clientAllinDps) {
        this.clientAllinDps = clientAllinDps;
    }

    /**
     * The amount of the order.
     */
    public String Amount() {
        return amount;
    }
    public void Amount(String amount) {
        this.amount = amount;
    }

    /**
     * This accesses the local currency field of the component.
     */
    public String LocalCurrency() {
        return localCurrency;
    }

    /**
     * This sets the local currency field of the component
     */
    public void LocalCurrency(String localCurrency) {
        this.localCurrency = localCurrency;
    }

    /**
     * This accesses the dealt / contract currency of the component.
     */
    public String DealtCurrency() {
        return dealtCurrency;
    }

    /**
     * This sets the dealt / contract of the component
     */
    public void DealtCurrency(String dealtCurrency) {
        this.dealtCurrency = dealtCurrency;
    }

    /**
     *  Returns the hedge info for the FX leg.
     */
    public FXCrossComponentHedgeInfoRecord HedgeInfo() {
        if (hedgeInfo != null) {
            return hedgeInfo.getImmutableInstance();
        }
        return null;
    }
    public void HedgeInfo(UpdatableFXCrossComponentHedgeInfoRecord hedgeInfo) {
        this.hedgeInfo = hedgeInfo;
    }

    /**
     *  Gets the number of hedge detail records.
     */
    public int NumHedgeDetailsRecords() {
        return hedgeDetailsRecords.size();
    }

    /**
     *  Returns an enumeration of the hedge detail records.
     */
    public Enumeration<FXCrossComponentHedgeDetailsRecord> HedgeDetailsRecords() {
        // Wraps the live Vector enumeration and converts each element to its immutable view on
        // demand. The view reflects the list as it is while being walked.
        return new Enumeration<FXCrossComponentHedgeDetailsRecord>() {
            Enumeration<UpdatableFXCrossComponentHedgeDetailsRecord> records =
                CUpdatableFXComponentRecord.this.hedgeDetailsRecords.elements();

            @Override
            public boolean hasMoreElements() {
                return records.hasMoreElements();
            }
            @Override
            public FXCrossComponentHedgeDetailsRecord nextElement() {
                return records.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     *  Returns an enumeration of the updatable hedge detail records.
     */
    public Enumeration<UpdatableFXCrossComponentHedgeDetailsRecord> UpdatableFXCrossComponentHedgeDetailsRecord() {
        // Hands out the updatable records themselves, so changes made through them affect this
        // record's contents.
        return hedgeDetailsRecords.elements();
    }

    /**
     *  Returns the HedgeDetailsRecord with the specified num.
     *
     *  @param num The num of the HedgeDetailsRecord to return.
     */
    public FXCrossComponentHedgeDetailsRecord HedgeDetailsRecordWithNum(
        int num) {
        UpdatableFXCrossComponentHedgeDetailsRecord hd = UpdatableFXCrossComponentHedgeDetailsRecordWithNum(num);
        if (hd == null) {
            return null;
        }
        return hd.getImmutableInstance();
    }

    /**
     *  Returns the HedgeDetailsRecord with the specified num.
     *
     *  @param num The num of the HedgeDetailsRecord to return.
     */
    public UpdatableFXCrossComponentHedgeDetailsRecord UpdatableFXCrossComponentHedgeDetailsRecordWithNum(
        int num) {
        UpdatableFXCrossComponentHedgeDetailsRecord hd = null;
        boolean foundHit = false;
        int imax = hedgeDetailsRecords.size();
        // The scan stops at the first match, so when nums repeat the record added earliest wins.
        // Records whose num is null are skipped.
        for (int i = 0 ; i < imax && !foundHit ; i++) {
            UpdatableFXCrossComponentHedgeDetailsRecord examine = hedgeDetailsRecords.elementAt(i);
            Integer examineNum = examine.getNum();
            if (examineNum != null && examineNum.intValue() == num) {
                hd = examine;
                foundHit = true;
            }
        }
        return hd;
    }

    /**
     *  Adds a new HedgeDetailsRecord.
     */
    public void AddHedgeDetailsRecord(
       UpdatableFXCrossComponentHedgeDetailsRecord hedgeDetailsRecord) {
        // A null record is ignored without error.
        if (hedgeDetailsRecord == null) {
            return;
        }

        // A record with no num gets the current list size as its num. For example, adding to a
        // list of 2 assigns num 2. After removals this value can equal a num already in the list,
        // and lookups by num return the first match.
        if (hedgeDetailsRecord.getNum() == null) {
            hedgeDetailsRecord.setNum(hedgeDetailsRecords.size());
        }

        // Duplicate nums are not rejected, and the same record instance can be added more than
        // once.
        hedgeDetailsRecords.addElement(hedgeDetailsRecord);
    }

    /**
     *  Removes all the HedgeDetailsRecords.
     */
    public void removeAllHedgeDetailsRecords() {
        // Leaves the num counter implicit: the next record added without a num is numbered from 0
        // again.
        hedgeDetailsRecords.removeAllElements();
    }

    /**
     *  Removes the HedgeDetailsRecord with the specified num.
     *
     *  @param num The num of the HedgeDetailsRecord to remove.
     *
     *  @return The HedgeDetailsRecord that was removed or null if none found.
     */
    public UpdatableFXCrossComponentHedgeDetailsRecord removeHedgeDetailsRecordWithNum(
       int num) {
        UpdatableFXCrossComponentHedgeDetailsRecord hd = UpdatableFXCrossComponentHedgeDetailsRecordWithNum(num);
        if (hd == null) {
            return null;
        }
        // removeElement removes the first element equal to hd. A false result means the record was
        // not removed, and null is returned.
        if (hedgeDetailsRecords.removeElement(hd)) {
            return hd;
        }
        return null;
    }
}
