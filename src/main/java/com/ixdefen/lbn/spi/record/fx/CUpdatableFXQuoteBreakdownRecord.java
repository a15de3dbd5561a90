/*
 * Holds the mutable state of one FX quote breakdown: decimal-place counts, spot prices, forward
 * points, markups, bid and ask values, interest and split figures, and two nested markup breakdown
 * records. Callers fill it through paired accessors, where a no-argument overload reads a field
 * and a one-argument overload overwrites it without checks, so any field may be null.
 * getImmutableInstance builds a CFXCrossQuoteBreakdownRecord from this object once and returns
 * that same one afterwards. GetAbsoluteFwdPts is the only computation; it reads the two
 * decimal-place fields to turn a relative forward-points string into a scaled decimal string.
 */
package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.utils.LBN_P;

import java.math.BigDecimal;

/**
 * Mutable counterpart of {@link CFXCrossQuoteBreakdownRecord}.
 */
public class CUpdatableFXQuoteBreakdownRecord {
    /**
     * Built lazily by getImmutableInstance and reused on every later call; the copy constructor
     * does not carry it over, so a copy starts without one and builds its own.
     */
    private CFXCrossQuoteBreakdownRecord immutableInstance;

    //region Fields

    private Integer spotDecimalPlaces;
    /**
     * The two decimal-place counts are boxed and may be null; GetAbsoluteFwdPts unboxes both and
     * returns null when either is unset, and their sum sets the precision it passes to the
     * formatter.
     */
    private Integer forwardDecimalPlaces;
    /**
     * Prices, points and markups below are kept as strings and never parsed by this class; only
     * the argument of GetAbsoluteFwdPts is read as a number.
     */
    private String coreTakerSpotPrice;
    private String marketSpotPrice;
    private String coreMarketSpotPrice;
    private String marketForwardPoints;
    private String coreMarketForwardPoints;
    private String coreTakerForwardPoints;
    private String spotMarkup;
    private String forwardMarkup;
    private Integer timeToLive;
    private String reference;
    private String coreMarketSpotOffsetPoints;
    private String coreMarketForwardOffsetPoints;
    private String coreMarketSpotTime;
    private String coreMarketForwardTime;

    private String trmSpotPrice;
    private String trmForwardPoints;

    private String trmSpotPriceBid;
    private String trmSpotPriceAsk;
    private String trmForwardPointsBid;
    private String trmForwardPointsAsk;

    private String feedSpotPrice;

    private String coreMarketAllIn;

    private String midRate;
    private String profitAndLoss;

    private String interestBase;
    private String interestTerms;
    private Integer splitDaysBase;
    private Integer splitDaysTerms;
    private String basisBase;
    private String basisTerms;
    private Integer splitPts;

    private Integer interestDaysBase;
    private Integer interestDaysTerms;

    private String fixingSpotDate;

    /**
     * The nested breakdowns are held as mutable records; MarkupBreakdown() and
     * CoreMarkupBreakdown() hand out their immutable types, while the Updatable getters return
     * these very objects.
     */
    private UpdatableFXMarkupBreakdownRecord markupBreakdown;
    private UpdatableFXCoreMarkupBreakdownRecord coreMarkupBreakdown;

    //endregion

    /**
     * Creates a new instance.
     */
    public CUpdatableFXQuoteBreakdownRecord() {
    }

    /**
     * Creates a new instance, initializing it with the data of the specified instance.
     */
    public CUpdatableFXQuoteBreakdownRecord(CUpdatableFXQuoteBreakdownRecord rhs) {
        // Strings and Integers are immutable, so sharing these references with rhs is enough; rhs
        // must not be null, or the first read throws NullPointerException.
        this.spotDecimalPlaces = rhs.spotDecimalPlaces;
        this.forwardDecimalPlaces = rhs.forwardDecimalPlaces;
        this.coreTakerSpotPrice = rhs.coreTakerSpotPrice;
        this.marketSpotPrice = rhs.marketSpotPrice;
        this.coreMarketSpotPrice = rhs.coreMarketSpotPrice;
        this.marketForwardPoints = rhs.marketForwardPoints;
        this.coreMarketForwardPoints = rhs.coreMarketForwardPoints;
        this.coreTakerForwardPoints = rhs.coreTakerForwardPoints;
        this.spotMarkup = rhs.spotMarkup;
        this.forwardMarkup = rhs.forwardMarkup;
        this.timeToLive = rhs.timeToLive;
        this.reference = rhs.reference;

        this.coreMarketSpotOffsetPoints = rhs.coreMarketSpotOffsetPoints;
        this.coreMarketForwardOffsetPoints = rhs.coreMarketForwardOffsetPoints;
        this.coreMarketSpotTime = rhs.coreMarketSpotTime;
        this.coreMarketForwardTime = rhs.coreMarketForwardTime;

        this.trmForwardPoints = rhs.trmForwardPoints;
        this.trmSpotPrice = rhs.trmSpotPrice;

        this.trmSpotPriceBid = rhs.trmSpotPriceBid;
        this.trmSpotPriceAsk = rhs.trmSpotPriceAsk;
        this.trmForwardPointsBid = rhs.trmForwardPointsBid;
        this.trmForwardPointsAsk = rhs.trmForwardPointsAsk;

        this.feedSpotPrice = rhs.feedSpotPrice;

        this.coreMarketAllIn = rhs.coreMarketAllIn;

        this.midRate = rhs.midRate;
        this.profitAndLoss = rhs.profitAndLoss;

        this.interestBase = rhs.interestBase;
        this.interestTerms = rhs.interestTerms;
        this.splitDaysBase = rhs.splitDaysBase;
        this.splitDaysTerms = rhs.splitDaysTerms;
        this.basisBase = rhs.basisBase;
        this.basisTerms = rhs.basisTerms;
        this.splitPts = rhs.splitPts;

        this.interestDaysBase = rhs.interestDaysBase;
        this.interestDaysTerms = rhs.interestDaysTerms;

        this.fixingSpotDate = rhs.fixingSpotDate;

        // The nested records are mutable, so each is rebuilt through its own copy constructor
        // instead of sharing the reference with rhs; a null one stays null in the copy.
        if (rhs.markupBreakdown != null) {
            this.markupBreakdown = new UpdatableFXMarkupBreakdownRecord(rhs.markupBreakdown);
        }

        if (rhs.coreMarkupBreakdown != null) {
            this.coreMarkupBreakdown = new UpdatableFXCoreMarkupBreakdownRecord(rhs.coreMarkupBreakdown);
        }
    }

    //region Service

    public CFXCrossQuoteBreakdownRecord getImmutableInstance() {
        // Created from this object on the first call only; every later call returns that same
        // instance, and no setter in this class clears it.
        if (immutableInstance == null) {
            immutableInstance = new CFXCrossQuoteBreakdownRecord(this);
        }
        return immutableInstance;
    }

    //endregion

    //region Data fields

    /**
     * SpotDecimalPlaces.
     */
    public Integer SpotDecimalPlaces() {
        // Each property pairs a getter and a setter overload of the same name; setters store the
        // value as given with no validation, so null is accepted everywhere.
        return this.spotDecimalPlaces;
    }

    /**
     * SpotDecimalPlaces.
     */
    public void SpotDecimalPlaces(Integer spotDecimalPlaces) {
        this.spotDecimalPlaces = spotDecimalPlaces;
    }

    /**
     * ForwardDecimalPlaces.
     */
    public Integer ForwardDecimalPlaces() {
        return this.forwardDecimalPlaces;
    }

    /**
     * ForwardDecimalPlaces.
     */
    public void ForwardDecimalPlaces(Integer forwardDecimalPlaces) {
        this.forwardDecimalPlaces = forwardDecimalPlaces;
    }

    /**
     * CoreTakerSpotPrice.
     */
    public String CoreTakerSpotPrice() {
        return this.coreTakerSpotPrice;
    }

    /**
     * CoreTakerSpotPrice.
     */
    public void CoreTakerSpotPrice(String coreTakerSpotPrice) {
        this.coreTakerSpotPrice = coreTakerSpotPrice;
    }

    /**
     * MarketSpotPrice.
     */
    public String MarketSpotPrice() {
        return this.marketSpotPrice;
    }

    /**
     * MarketSpotPrice.
     */
    public void MarketSpotPrice(String marketSpotPrice) {
        this.marketSpotPrice = marketSpotPrice;
    }

    /**
     * CoreMarketSpotPrice.
     */
    public String CoreMarketSpotPrice() {
        return this.coreMarketSpotPrice;
    }

    /**
     * CoreMarketSpotPrice.
     */
    public void CoreMarketSpotPrice(String coreMarketSpotPrice) {
        this.coreMarketSpotPrice = coreMarketSpotPrice;
    }

    /**
     * MarketForwardPoints.
     */
    public String MarketForwardPoints() {
        return this.marketForwardPoints;
    }

    /**
     * MarketForwardPoints.
     */
    public void MarketForwardPoints(String marketForwardPoints) {
        this.marketForwardPoints = marketForwardPoints;
    }

    /**
     * TRMSpotPrice.
     */
    public String TRMSpotPrice() {
        return this.trmSpotPrice;
    }

    /**
     * TRMSpotPrice.
     */
    public void TRMSpotPrice(String trmSpotPrice) {
        this.trmSpotPrice = trmSpotPrice;
    }

    /**
     * TRMForwardPoints.
     */
    public String TRMForwardPoints() {
        return this.trmForwardPoints;
    }

    /**
     * TRMForwardPoints.
     */
    public void TRMForwardPoints(String trmForwardPoints) {
        this.trmForwardPoints = trmForwardPoints;
    }

    /**
     * CoreMarketForwardPoints.
     */
    public String CoreMarketForwardPoints() {
        return this.coreMarketForwardPoints;
    }

    /**
     * CoreMarketForwardPoints.
     */
    public void CoreMarketForwardPoints(String coreMarketForwardPoints) {
        this.coreMarketForwardPoints = coreMarketForwardPoints;
    }

    /**
     * CoreTakerForwardPoints.
     */
    public String CoreTakerForwardPoints() {
        return this.coreTakerForwardPoints;
    }

    /**
     * CoreTakerForwardPoints.
     */
    public void CoreTakerForwardPoints(String coreTakerForwardPoints) {
        this.coreTakerForwardPoints = coreTakerForwardPoints;
    }

    /**
     * SpotMarkup.
     */
    public String SpotMarkup() {
        return this.spotMarkup;
    }

    /**
     * SpotMarkup.
     */
    public void SpotMarkup(String spotMarkup) {
        this.spotMarkup = spotMarkup;
    }

    /**
     * ForwardMarkup.
     */
    public String ForwardMarkup() {
        return this.forwardMarkup;
    }

    /**
     * ForwardMarkup.
     */
    public void ForwardMarkup(String forwardMarkup) {
        this.forwardMarkup = forwardMarkup;
    }

    /**
     * TimeToLive.
     */
    public Integer TimeToLive() {
        return this.timeToLive;
    }

    /**
     * TimeToLive.
     */
    public void TimeToLive(Integer timeToLive) {
        this.timeToLive = timeToLive;
    }

    /**
     * Reference.
     */
    public String Reference() {
        return this.reference;
    }

    /**
     * Reference.
     */
    public void Reference(String value) {
        this.reference = value;
    }

    /**
     * CoreMarketSpotOffsetPoints.
     */
    public String CoreMarketSpotOffsetPoints() {
        return this.coreMarketSpotOffsetPoints;
    }

    /**
     * CoreMarketSpotOffsetPoints.
     */
    public void CoreMarketSpotOffsetPoints(String value) {
        this.coreMarketSpotOffsetPoints = value;
    }

    /**
     * CoreMarketForwardOffsetPoints.
     */
    public String CoreMarketForwardOffsetPoints() {
        return this.coreMarketForwardOffsetPoints;
    }

    /**
     * CoreMarketForwardOffsetPoints.
     */
    public void CoreMarketForwardOffsetPoints(String value) {
        this.coreMarketForwardOffsetPoints = value;
    }

    /**
     * CoreMarketSpotTime.
     */
    public String CoreMarketSpotTime() {
        return this.coreMarketSpotTime;
    }

    /**
     * CoreMarketSpotTime.
     */
    public void CoreMarketSpotTime(String value) {
        this.coreMarketSpotTime = value;
    }

    /**
     * CoreMarketForwardTime.
     */
    public String CoreMarketForwardTime() {
        return this.coreMarketForwardTime;
    }

    /**
     * CoreMarketForwardTime.
     */
    public void CoreMarketForwardTime(String value) {
        this.coreMarketForwardTime = value;
    }

    /**
     * MarkupBreakdown.
     */
    public FXMarkupBreakdownRecord MarkupBreakdown() {
        // Returns the nested record's immutable instance, or null when none was set, so callers of
        // this getter get the immutable type rather than the updatable one.
        if (markupBreakdown != null) {
            return markupBreakdown.getImmutableInstance();
        }
        return null;
    }

    /**
     * MarkupBreakdown.
     */
    public UpdatableFXMarkupBreakdownRecord UpdatableMarkupBreakdown() {
        // Returns the stored mutable record itself, not a copy, so edits made through it change
        // this record's markup breakdown.
        return markupBreakdown;
    }

    /**
     * MarkupBreakdown.
     */
    public void MarkupBreakdown(UpdatableFXMarkupBreakdownRecord value) {
        // Stores the caller's reference as is; later edits the caller makes to that object are
        // seen through this record, and null removes the breakdown.
        markupBreakdown = value;
    }

    /**
     * CoreMarkupBreakdown.
     */
    public FXCoreMarkupBreakdownRecord CoreMarkupBreakdown() {
        // Same pattern as MarkupBreakdown(): the immutable instance of the nested record, or null
        // when unset.
        if (coreMarkupBreakdown != null) {
            return coreMarkupBreakdown.getImmutableInstance();
        }
        return null;
    }

    /**
     * CoreMarkupBreakdown.
     */
    public UpdatableFXCoreMarkupBreakdownRecord UpdatableCoreMarkupBreakdown() {
        // Hands out the live mutable object, so edits through it affect this record.
        return coreMarkupBreakdown;
    }

    /**
     * CoreMarkupBreakdown.
     */
    public void CoreMarkupBreakdown(UpdatableFXCoreMarkupBreakdownRecord value) {
        // Keeps the given reference without copying it.
        coreMarkupBreakdown = value;
    }

    /**
     * Calculates absolute forward points from relative ones.
     */
    public String GetAbsoluteFwdPts(String relativeFwdPts) {
        // Stays null if any step below throws one of the two caught exception types.
        String result = null;
        try {
            // Unboxing throws NullPointerException when either decimal-place field is unset, and
            // the catch turns that into a null result.
            final int spotDecimalPlacesI = spotDecimalPlaces;
            final int forwardDecimalPlacesI = forwardDecimalPlaces;

            // A null argument throws NullPointerException and a non-numeric one
            // NumberFormatException, both caught. Example: with spotDecimalPlaces 4 and
            // forwardDecimalPlaces 2, "25" becomes 0.0025 after the shift below.
            BigDecimal fwdPts = new BigDecimal(relativeFwdPts);
            // Zero or negative spot places skip the shift, so the value keeps its own scale; with
            // spotDecimalPlaces 0, "25" stays 25.
            if (spotDecimalPlacesI > 0) {
                fwdPts = fwdPts.movePointLeft(spotDecimalPlacesI);
            }
            // The second argument is the sum of both counts, 4 + 2 = 6 in the example above; an
            // exception of any other type than the two caught ones reaches the caller.
            result = LBN_P.formatDecimal(fwdPts, spotDecimalPlacesI + forwardDecimalPlacesI);
        } catch (NumberFormatException | NullPointerException e) {
            // missing or malformed input yields null
        }
        return result;

    }

    /**
     * TRMSpotPriceBid.
     */
    public String TRMSpotPriceBid() {
        return this.trmSpotPriceBid;
    }

    /**
     * TRMSpotPriceBid.
     */
    public void TRMSpotPriceBid(String trmSpotPriceBid) {
        this.trmSpotPriceBid = trmSpotPriceBid;
    }

    /**
     * TRMSpotPriceAsk.
     */
    public String TRMSpotPriceAsk() {
        return this.trmSpotPriceAsk;
    }

    /**
     * TRMSpotPriceAsk.
     */
    public void TRMSpotPriceAsk(String trmSpotPriceAsk) {
        this.trmSpotPriceAsk = trmSpotPriceAsk;
    }

    /**
     * TRMForwardPointsBid.
     */
    public String TRMForwardPointsBid() {
        return this.trmForwardPointsBid;
    }

    /**
     * TRMForwardPointsBid.
     */
    public void TRMForwardPointsBid(String trmForwardPointsBid) {
        this.trmForwardPointsBid = trmForwardPointsBid;
    }

    /**
     * TRMForwardPointsAsk.
     */
    public String TRMForwardPointsAsk() {
        return this.trmForwardPointsAsk;
    }

    /**
     * TRMForwardPointsAsk.
     */
    public void TRMForwardPointsAsk(String trmForwardPointsAsk) {
        this.trmForwardPointsAsk = trmForwardPointsAsk;
    }

    /**
     * FeedSpotPrice.
     */
    public String FeedSpotPrice() {
        return this.feedSpotPrice;
    }

    /**
     * FeedSpotPrice.
     */
    public void FeedSpotPrice(String feedSpotPrice) {
        this.feedSpotPrice = feedSpotPrice;
    }

    /**
     * CoreMarketAllIn.
     */
    public String CoreMarketAllIn() {
        return this.coreMarketAllIn;
    }

    /**
     * CoreMarketAllIn.
     */
    public void CoreMarketAllIn(String value) {
        this.coreMarketAllIn = value;
    }

    /**
     * Gets the Mid Rate.
     */
    public String MidRate() {
        return this.midRate;
    }

    /**
     * Sets the Mid Rate.
     */
    public void MidRate(String value) {
        this.midRate = value;
    }

    /**
     * Gets the Profit and Loss.
     */
    public String ProfitAndLoss() {
        return this.profitAndLoss;
    }

    /**
     * Sets the Profit and Loss.
     */
    public void ProfitAndLoss(String value) {
        this.profitAndLoss = value;
    }

    /**
     * Gets the Interest Base.
     */
    public String InterestBase() {
        return this.interestBase;
    }

    /**
     * Sets the Interest Base.
     */
    public void InterestBase(String value) {
        this.interestBase = value;
    }

    /**
     * Gets the Interest Terms.
     */
    public String InterestTerms() {
        return this.interestTerms;
    }

    /**
     * Sets the Interest Terms.
     */
    public void InterestTerms(String value) {
        this.interestTerms = value;
    }

    /**
     * Gets the Split (Days) Base.
     */
    public Integer SplitDaysBase() {
        // Split and interest day counts are boxed, so null means unset, and a caller that unboxes
        // them must check for null first.
        return this.splitDaysBase;
    }

    /**
     * Sets the Split (Days) Base.
     */
    public void SplitDaysBase(Integer value) {
        this.splitDaysBase = value;
    }

    /**
     * Gets the Split (Days) Terms.
     */
    public Integer SplitDaysTerms() {
        return this.splitDaysTerms;
    }

    /**
     * Sets the Split (Days) Terms.
     */
    public void SplitDaysTerms(Integer value) {
        this.splitDaysTerms = value;
    }

    /**
     * Gets the Basis (Base).
     */
    public String BasisBase() {
        return this.basisBase;
    }

    /**
     * Sets the Basis (Base).
     */
    public void BasisBase(String value) {
        this.basisBase = value;
    }

    /**
     * Gets the Basis (Terms).
     */
    public String BasisTerms() {
        return this.basisTerms;
    }

    /**
     * Sets the Basis (Terms).
     */
    public void BasisTerms(String value) {
        this.basisTerms = value;
    }

    /**
     * Gets the Split (Pts).
     */
    public Integer SplitPts() {
        return this.splitPts;
    }

    /**
     * Sets the Split (Pts).
     */
    public void SplitPts(Integer value) {
        this.splitPts = value;
    }

    /**
     * Gets the Interest (Days) Base.
     */
    public Integer InterestDaysBase() {
        return this.interestDaysBase;
    }

    /**
     * Sets the Interest (Days) Base.
     */
    public void InterestDaysBase(Integer value) {
        this.interestDaysBase = value;
    }

    /**
     * Gets the Interest (Days) Terms.
     */
    public Integer InterestDaysTerms() {
        return this.interestDaysTerms;
    }

    /**
     * Sets the Interest (Days) Terms.
     */
    public void InterestDaysTerms(Integer value) {
        this.interestDaysTerms = value;
    }

    /**
     * Gets the FixingSpotDate.
     */
    public String FixingSpotDate() {
        // Kept as a plain string; no date parsing or format check happens here.
        return this.fixingSpotDate;
    }

    /**
     * Sets the FixingSpotDate.
     */
    public void FixingSpotDate(String value) {
        this.fixingSpotDate = value;
    }

    //endregion

}
