package com.elrinor.lbnblotter.models;

import com.elrinor.lbnblotter.util.Allocation;
import com.ixdefen.lbn.spi.record.AllocationType;

import java.util.Vector;

/**
 * Holds the details of one deal leg.
 */
public final class Leg{

    /**
     * String fields start as "" so getters return empty text rather than null for unset values.
     * The exceptions are fxoLegID and fiIssue, which start as null.
     */
    private String type = "";

    private String sellAmount = "",
                   sellCurrency = "";

    private String rate = "";

    private String forwardPoints = "";

    private String buyAmount = "",
                   buyCurrency = "";

    private String valueDate = "";

    //Strategy details FXO_
    private String fxoLegID = null,             //FxOption
                   fxoBuySell = "",             //FxOption
                   fxoTenor = "",               //FxOption
                   fxoBaseAmount = "",          //FxOption
                   fxoVolatility = "",          //FxOption
                   fxoStrikePrice = "",         //FxOption
                   fxoStrategyName = "",        //FxOption
                   fxoOption = "",              //FxOption
                   fxoExpiryDate = "",          //FxOption
                   fxoDeliveryDate = "",        //FxOption
                   fxoPremiumPrice = "",        //FxOption
                   // premium details FXO_
                   fxoPremium = "",             //FxOption
                   fxoPremiumBasis = "",        //FxOption
                   fxoPremiumPayDate = "",      //FxOption
                   fxoPremiumCcy = "",          //FxOption
                   fxoSpotRate = "",            //FxOption
                   fxoSwapRate = ""; //FxOption

    /**
     * -1 is the starting value, before any hedge index is set.
     */
    private int fxoHedgeIndex = -1; //FxOption

    //zone details FXO_
    private String fxoCutZone = "",             //FxOption
                   fxoCutTime = ""; //FxOption


    private boolean irsoisFixed = false;

    private String irsoisDirection = "",
                   irsoisCurrency = "",
                   irsoisRate = "",
                   irsoisBasisPoints = "",
                   irsoisAmount = "",
                   irsoisStartDate = "",
                   irsoisEndDate = "",
                   irsoisStartConvention = "",
                   irsoisEndConvention = "",
                   irsoisPaymentFrequency = "",
                   irsoisResetFrequency = "",
                   irsoisPaymentCenter = "";

    private String  fiDirection ="",
                    fiQuantity="",
                    fiIdentifier="",
            fiIdentifierType="",
            fiCurrency="",
            fiPrice="",
            fiYield="",
            fiSettlementDate="",
            fiIssue,

            blockDescription = "";

    private AllocationType allocationType = AllocationType.UNALLOCATED;
    private double totalAmount;
    private double totalContraAmount;

    private FixingDetail fixingDetail = null;

    /**
     * Shared by reference: getAllocations hands out this same Vector, and setAllocations replaces
     * it without copying. Elements are expected to be Allocation objects.
     */
    private Vector allocations = new Vector();

    public Leg() {
        // Created here so the fixing getters below never dereference null unless setFixingDetail
        // is later given null.
        fixingDetail = new FixingDetail();
    }	// constructor


    public final void setBuyAmount (String buyAmount) {
        this.buyAmount = buyAmount;
    }	// setBuyAmount

    /**
     * returns the Leg string value.
     * @return String the string value.
     */
    public final String getBuyAmount() {
        return this.buyAmount;
    }	// getBuyAmount

    /**
     * sets the Leg string value.
     * @param sellAmount the string value.
     */
    public final void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }	// setSellAmount

    /**
     * returns the Leg string value.
     * @return String the string value.
     */
    public final String getSellAmount() {
        return this.sellAmount;
    }	// getSellAmount

    /**
     * sets the Leg string value.
     * @param rate the string value.
     */
    public final void setRate(String rate) {
        this.rate = rate;
    }	// setRate

    /**
     * returns the Leg string value.
     * @return String the string value.
     */
    public final String getRate() {
        return this.rate;
    }	// getRate

    public final void setForwardPoints(String forwardPoints) {
        // Null is stored as "" so clearZeroForwardPoints and callers can compare the string
        // without a null check.
        if (forwardPoints == null)
            forwardPoints = "";
        this.forwardPoints = forwardPoints;
    }	// setForwardPoints

    // clear the zero forward points.
    public final void clearZeroForwardPoints() {
        // Only the literal spellings "0", "0." and "0.0" count as zero here. Text such as "0.00"
        // or "-0" is kept as it is.
        if (forwardPoints == null ||
                forwardPoints.equals("0")
                || forwardPoints.equals("0.")
                || forwardPoints.equals("0.0")) {
            setForwardPoints("");
        }
    }	// clearZeroForwardPoints

    /**
     * returns the Leg string value.
     * @return String the string value.
     */
    public final String getForwardPoints() {
        return this.forwardPoints;
    }	// getForwardPoints

    /**
     * sets the Leg string value.
     * @param sellCurrency the string value.
     */
    public final void setSellCurrency(String sellCurrency) {
        this.sellCurrency = sellCurrency;
    }	// setSellCurrency

    /**
     * returns the Leg string value.
     * @return String the string value.
     */
    public final String getSellCurrency() {
        return this.sellCurrency;
    }	// getSellCurrency

    /**
     * sets the Leg string value.
     * @param buyCurrency the string value.
     */
    public final void setBuyCurrency(String buyCurrency) {
        this.buyCurrency = buyCurrency;
    }	// setBuyCurrency

    /**
     * returns the Leg string value.
     * @return String the string value.
     */
    public final String getBuyCurrency() {
        return this.buyCurrency;
    }	// getBuyCurrency

    /**
     * sets the Leg string value.
     * @param type the string value.
     */
    public final void setType(String type) {
        this.type = type;
    }	// setType

    /**
     * returns the Leg string value.
     * @return String the string value.
     */
    public final String getType() {
        return this.type;
    }	// getType

    /**
     * returns the Leg string value.
     * @return String the string value.
     */
    public final String getValueDate() {
        return valueDate;
    }	// getValueDate

    /**
     * sets the Leg string value.
     * @param valueDate the string value.
     */
    public final void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }	// setValueDate

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoBuySell() {
        return fxoBuySell;
    }	// getFxoBuySell


    /**
     * sets the FxOption String value.
     * @param fxoBuySell the string value.
     */
    public final void setFxoBuySell(String fxoBuySell) {
        this.fxoBuySell = fxoBuySell;
    }	// setFxoBuySell

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoTenor() {
        return fxoTenor;
    }	// getFxoTenor

    /**
     * sets the FxOption String value.
     * @param fxoTenor the string value.
     */
    public final void setFxoTenor(String fxoTenor) {
        this.fxoTenor = fxoTenor;
    }	// setFxoTenor

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoBaseAmount() {
        return fxoBaseAmount;
    }	// getFxoBaseAmount

    /**
     * sets the FxOption String value.
     * @param fxoBaseAmount the string value.
     */
    public final void setFxoBaseAmount(String fxoBaseAmount) {
        this.fxoBaseAmount = fxoBaseAmount;
    }	// setFxoBaseAmount

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoVolatility() {
        return fxoVolatility;
    }	// getFxoVolatility

    /**
     * sets the FxOption String value.
     * @param fxoVolatility the string value.
     */
    public final void setFxoVolatility(String fxoVolatility) {
        this.fxoVolatility = fxoVolatility;
    }	// setFxoVolatility

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoStrikePrice() {
        return fxoStrikePrice;
    }	// getFxoStrikePrice

    /**
     * sets the FxOption String value.
     * @param fxoStrikePrice the string value.
     */
    public final void setFxoStrikePrice(String fxoStrikePrice) {
        this.fxoStrikePrice = fxoStrikePrice;
    }	// setFxoStrikePrice

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoStrategyName() {
        return fxoStrategyName;
    }	// getFxoStrategyName

    /**
     * sets the FxOption String value.
     * @param fxoStrategyName the string value.
     */
    public final void setFxoStrategyName(String fxoStrategyName) {
        this.fxoStrategyName = fxoStrategyName;
    }	// setFxoStrategyName

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoOption() {
        return fxoOption;
    }	// getFxoOption

    /**
     * sets the FxOption String value.
     * @param fxoOption the string value.
     */
    public final void setFxoOption(String fxoOption) {
        this.fxoOption = fxoOption;
    }	// setFxoOption

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoExpiryDate() {
        return fxoExpiryDate;
    }	// getFxoExpiryDate

    /**
     * sets the FxOption String value.
     * @param fxoExpiryDate the string value.
     */
    public final void setFxoExpiryDate(String fxoExpiryDate) {
        this.fxoExpiryDate = fxoExpiryDate;
    }	// setFxoExpiryDate

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoDeliveryDate() {
        return fxoDeliveryDate;
    }	// getFxoDeliveryDate

    /**
     * sets the FxOption String value.
     * @param fxoDeliveryDate the string value.
     */
    public final void setFxoDeliveryDate(String fxoDeliveryDate) {
        this.fxoDeliveryDate = fxoDeliveryDate;
    }	// setFxoDeliveryDate

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoPremiumPrice() {
        return fxoPremiumPrice;
    }	// getFxoPremiumPrice

    /**
     * sets the FxOption String value.
     * @param fxoPremiumPrice the string value.
     */
    public final void setFxoPremiumPrice(String fxoPremiumPrice) {
        this.fxoPremiumPrice = fxoPremiumPrice;
    }	// setFxoPremiumPrice

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoSpotRate() {
        return fxoSpotRate;
    }	// getFxoSpotRate

    /**
     * sets the FxOption String value.
     * @param fxoSpotRate the string value.
     */
    public final void setFxoSpotRate(String fxoSpotRate) {
        this.fxoSpotRate = fxoSpotRate;
    }	// setFxoSpotRate

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoSwapRate() {
        return fxoSwapRate;
    }	// getFxoSwapRate

    /**
     * sets the FxOption String value.
     * @param fxoSwapRate the string value.
     */
    public final void setFxoSwapRate(String fxoSwapRate) {
        // Null becomes "", matching setForwardPoints. The other setters store null as given.
        if (fxoSwapRate == null)
            fxoSwapRate = "";
        this.fxoSwapRate = fxoSwapRate;
    }	// setFxoSwapRate

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoLegID() {
        return fxoLegID;
    }	// getFxoLegID

    /**
     * sets the FxOption String value.
     * @param fxoLegID the string value.
     */
    public final void setFxoLegID(String fxoLegID) {
        this.fxoLegID = fxoLegID;
    }	// setFxoLegID

    /**
     * returns the FxOption int value.
     * @return int the int value.
     */
    public final int getFxoHedgeIndex() {
        return fxoHedgeIndex;
    }	// getFxoHedgeIndex

    /**
     * sets the FxOption int value.
     * @param fxoHedgeIndex the int value.
     */
    public final void setFxoHedgeIndex(int fxoHedgeIndex) {
        this.fxoHedgeIndex = fxoHedgeIndex;
    }	// setFxoHedgeIndex

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public synchronized final String getFxoCutZone() {
        // Only the cut zone, cut time, premium, premium basis and premium currency accessors are
        // synchronized. The other fields get no locking.
        return fxoCutZone;
    }	// getFxoCutZone

    /**
     * sets the FxOption String value.
     * @param fxoCutZone the string value.
     */
    public synchronized final void setFxoCutZone(String fxoCutZone) {
        this.fxoCutZone = fxoCutZone;
    }	// setFxoCutZone

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public synchronized final String getFxoCutTime() {
        return fxoCutTime;
    }	// getFxoCutTime

    /**
     * sets the FxOption String value.
     * @param fxoCutTime the string value.
     */
    public synchronized final void setFxoCutTime(String fxoCutTime) {
        this.fxoCutTime = fxoCutTime;
    }	// setFxoCutTime

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public synchronized final String getFxoPremium() {
        return fxoPremium;
    }	// getFxoPremium

    /**
     * sets the FxOption String value.
     * @param fxoPremium the string value.
     */
    public synchronized final void setFxoPremium(String fxoPremium) {
        this.fxoPremium = fxoPremium;
    }	// setFxoPremium

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public synchronized final String getFxoPremiumBasis() {
        return fxoPremiumBasis;
    }	// getFxoPremiumBasis

    /**
     * sets the FxOption String value.
     * @param fxoPremiumBasis the string value.
     */
    public synchronized final void setFxoPremiumBasis(String fxoPremiumBasis) {
        this.fxoPremiumBasis = fxoPremiumBasis;
    }	// setFxoPremiumBasis

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public final String getFxoPremiumPayDate() {
        return fxoPremiumPayDate;
    }	// getFxoPremiumPayDate

    /**
     * sets the FxOption String value.
     * @param fxoPremiumPayDate the string value.
     */
    public final void setFxoPremiumPayDate(String fxoPremiumPayDate) {
        this.fxoPremiumPayDate = fxoPremiumPayDate;
    }	// setFxoPremiumPayDate

    /**
     * returns the FxOption String value.
     * @return String the string value.
     */
    public synchronized final String getFxoPremiumCcy() {
        return fxoPremiumCcy;
    }	// getFxoPremiumCcy

    /**
     * sets the FxOption String value.
     * @param fxoPremiumCcy the string value.
     */
    public synchronized final void setFxoPremiumCcy(String fxoPremiumCcy) {
        this.fxoPremiumCcy = fxoPremiumCcy;
    }	// setFxoPremiumCcy


    public final String getIrsoisDirection() {
        return this.irsoisDirection;
    }

    public final void setIrsoisDirection(String direction) {
        this.irsoisDirection = direction;
    }

    public final String getIrsoisCurrency() {
        return this.irsoisCurrency;
    }

    public final void setIrsoisCurrency(String currency) {
        this.irsoisCurrency = currency;
    }

    public final String getIrsoisRate() {
        return this.irsoisRate;
    }

    public final void setIrsoisRate(String rate) {
        this.irsoisRate = rate;
    }

    public final String getIrsoisBasisPoints() {
        return this.irsoisBasisPoints;
    }

    public final void setIrsoisBasisPoints(String points) {
        this.irsoisBasisPoints = points;
    }

    public final String getIrsoisAmount() {
        return this.irsoisAmount;
    }

    public final void setIrsoisAmount(String amount) {
        this.irsoisAmount = amount;
    }

    public final String getIrsoisStartDate() {
        return this.irsoisStartDate;
    }

    public final void setIrsoisStartDate(String startDate) {
        this.irsoisStartDate = startDate;
    }

    public final String getIrsoisEndDate() {
        return this.irsoisEndDate;
    }

    public final void setIrsoisEndDate(String endDate) {
        this.irsoisEndDate = endDate;
    }

    public final String getIrsoisStartConvention() {
        return this.irsoisStartConvention;
    }

    public final void setIrsoisStartConvention(String startConvention) {
        this.irsoisStartConvention = startConvention;
    }

    public final String getIrsoisEndConvention() {
        return this.irsoisEndConvention;
    }

    public final void setIrsoisEndConvention(String endConvention) {
        this.irsoisEndConvention = endConvention;
    }

    public final boolean isIrsoisFixed() {
        return this.irsoisFixed;
    }

    public final void setIrsoisFixed(boolean fixed) {
        this.irsoisFixed = fixed;
    }

    public final String getIrsoisPaymentFrequency() {
        return this.irsoisPaymentFrequency;
    }

    public final void setIrsoisPaymentFrequency(String paymentFrequency) {
        this.irsoisPaymentFrequency = paymentFrequency;
    }

    public final String getIrsoisResetFrequency() {
        return this.irsoisResetFrequency;
    }

    public final void setIrsoisResetFrequency(String resetFrequency) {
        this.irsoisResetFrequency = resetFrequency;
    }

    public final String getIrsoisPaymentCenter() {
        return this.irsoisPaymentCenter;
    }

    public final void setIrsoisPaymentCenter(String paymentCenter) {
        this.irsoisPaymentCenter = paymentCenter;
    }

    public final String getFIQuantity() {
        return this.fiQuantity;
    }

    public final void setFIQuantity(String value) {
        this.fiQuantity = value;
    }
    public final String getFICurrency() {
        return this.fiCurrency;
    }

    public final void setFICurrency(String value){
        this.fiCurrency = value;
    }

    public final String getFIPrice() {
        return this.fiPrice;
    }

    public final void setFIPrice(String value) {
        this.fiPrice = value;
    }

    public final String getFIYield() {
        return this.fiYield;
    }

    public final void setFIYield(String value) {
        this.fiYield = value;
    }
    public final String getFISettlementDate() {
        return this.fiSettlementDate;
    }

    public final void setFISettlementDate(String value){
        this.fiSettlementDate = value;
    }
    public final String getFIDirection() {
        return this.fiDirection;
    }

    public final void setFIDirection(String value){
        this.fiDirection = value;
    }

    public final String getFIIdentifier() {
        return this.fiIdentifier;
    }

    public final void setFIIdentifier(String value){
        this.fiIdentifier = value;
    }

    public final String getFIIdentifierType() {
        return this.fiIdentifierType;
    }

    public final void setFIIdentifierType(String value){
        this.fiIdentifierType = value;
    }

    /**
     * Joins type and identifier with ':'. For example, type "ISIN" and identifier "X1" give
     * "ISIN:X1". A null part shows as the text "null".
     */
    public final String getFIIdentifierTypeIdentifier() {
        return this.fiIdentifierType + ":" + this.fiIdentifier;
    }

    public final void setFIIssue(String value) {
        this.fiIssue = value;
    }

    public final String getFIIssue() {
        return this.fiIssue;
    }

    public final String getBlockDescription() {
        return this.blockDescription;
    }

    public final void setBlockDescription(String blockDescription) {
        this.blockDescription = blockDescription;
    }

    // Allocations.

    public final AllocationType getAllocationType() {
        return allocationType;
    }	// getAllocationType

    public final void setAllocationType (AllocationType allocationType) {
        this.allocationType = allocationType;
    }	// setAllocationType

    /**
     * sets the Leg double value.
     * @param totalAmount the double value.
     */
    public final void setTotalAmount (double totalAmount) {
        this.totalAmount = totalAmount;
    }	// setTotalAmount

    /**
     * returns the Leg double value.
     * @return double the double value.
     */
    public final double getTotalAmount () {
        return totalAmount;
    }	// getTotalAmount

    /**
     * sets the Leg double value.
     * @param totalContraAmount the double value.
     */
    public final void setTotalContraAmount (double totalContraAmount) {
        this.totalContraAmount = totalContraAmount;
    }	// setTotalContraAmount

    /**
     * returns the Leg double value.
     * @return double the double value.
     */
    public final double getTotalContraAmount () {
        return totalContraAmount;
    }	// getTotalContraAmount

    /**
     * returns the Leg Vector value.
     * @return Vector the Vector value.
     */
    public final Vector getAllocations() {
        return allocations;
    }	// getAllocations

    /**
     * sets the Leg Vector value.
     * @param allocations the Vector value.
     */
    public final void setAllocations(Vector allocations) {
        this.allocations = allocations;
    }	// setAllocations

    /**
     * Returns a new Vector with every allocation whose type is not TO_FOLLOW, in the original
     * order. The backing list is not changed. Every element must be an Allocation, or the cast
     * fails.
     */
    public final Vector getAllocationsExcludingToFollow() {
        Vector allocations = new Vector();
        for ( int i = 0; i < this.allocations.size(); i++) {
            Allocation allocation = (Allocation) this.allocations.elementAt( i );
            if (!AllocationType.TO_FOLLOW.equals( allocation.getAllocationType() )) {
                allocations.addElement( allocation );
            }
        }
        return allocations;
    }	// getAllocationsExcludingToFollow

    /**
     * sets the Leg Fixing Detail value.
     * @param fixingDetail the FixingDetail value.
     */
    public final void setFixingDetail(FixingDetail fixingDetail) {
        this.fixingDetail = fixingDetail;
    }	// setFixingDetail

    /**
     * returns the Leg Fixing SettlementCurrency value.
     * @return String the String value.
     */
    public final String getSettlementCurrency() {
        // All fixing getters delegate to fixingDetail, so they throw NullPointerException if
        // setFixingDetail(null) was called.
        return fixingDetail.getSettlementCurrency();
    }

    /**
     * returns the Leg Fixing Date value.
     * @return String the String value.
     */
    public final String getFixingDate() {
        return fixingDetail.getFixingDate();
    }

    /**
     * returns the Leg Fixing Time value.
     * @return String the String value.
     */
    public final String getFixingTime() {
        return fixingDetail.getFixingTime();
    }

    /**
     * returns the Leg Fixing Centre value.
     * @return String the String value.
     */
    public final String getFixingCentre() {
        return fixingDetail.getFixingCentre();
    }

    /**
     * returns the Leg Fixing primary Page value.
     * @return String the String value.
     */
    public final String getPriFixingPage() {
        return fixingDetail.getPriFixingPage();
    }

    /**
     * returns the Leg Fixing primary Source value.
     * @return String the String value.
     */
    public final String getPriFixingSource() {
        return fixingDetail.getPriFixingSource();
    }

    /**
     * returns the Leg Fixing primary PageDesc value.
     * @return String the String value.
     */
    public final String getPriFixingPageDesc() {
        return fixingDetail.getPriFixingPageDesc();
    }

    /**
     * returns the Leg Fixing secondary Page value.
     * @return String the String value.
     */
    public final String getSecFixingPage() {
        return fixingDetail.getSecFixingPage();
    }

    /**
     * returns the Leg Fixing secondary Source value.
     * @return String the String value.
     */
    public final String getSecFixingSource() {
        return fixingDetail.getSecFixingSource();
    }

    /**
     * returns the Leg Fixing secondary PageDesc value.
     * @return String the String value.
     */
    public final String getSecFixingPageDesc() {
        return fixingDetail.getSecFixingPageDesc();
    }
}
// class Leg
