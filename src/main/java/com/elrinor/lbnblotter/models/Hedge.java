package com.elrinor.lbnblotter.models;

/**
 * One hedge output of an FX option deal, shown as its own line under the leg it belongs to.
 */
public final class Hedge {

    private Leg leg;
    private String legID, baseAmount, buySell, strategy, deliveryDate, rateBasis, rate, currency, spotRate;
    private String legDescription;
    private String myBaseSIComment, myRiskSIComment, cptyBaseSIComment, cptyRiskSIComment;
    private FixingDetail fixingDetail = new FixingDetail();

    public Hedge() {
    }	// constructor

    /** The leg this hedge belongs to, or null while it is not associated. */
    public final Leg getLeg() { return leg; }

    public final void setLeg(Leg leg) { this.leg = leg; }

    public final String getLegID() { return legID; }

    public final void setLegID(String legID) { this.legID = legID; }

    public final String getBaseAmount() { return baseAmount; }

    public final void setBaseAmount(String baseAmount) { this.baseAmount = baseAmount; }

    public final String getBuySell() { return buySell; }

    public final void setBuySell(String buySell) { this.buySell = buySell; }

    public final String getStrategy() { return strategy; }

    public final void setStrategy(String strategy) { this.strategy = strategy; }

    public final String getDeliveryDate() { return deliveryDate; }

    public final void setDeliveryDate(String deliveryDate) { this.deliveryDate = deliveryDate; }

    public final String getRateBasis() { return rateBasis; }

    public final void setRateBasis(String rateBasis) { this.rateBasis = rateBasis; }

    public final String getRate() { return rate; }

    public final void setRate(String rate) { this.rate = rate; }

    public final String getCurrency() { return currency; }

    public final void setCurrency(String currency) { this.currency = currency; }

    public final String getSpotRate() { return spotRate; }

    public final void setSpotRate(String spotRate) { this.spotRate = spotRate; }

    public final String getLegDescription() { return legDescription; }

    public final void setLegDescription(String legDescription) { this.legDescription = legDescription; }

    public final FixingDetail getFixingDetail() { return fixingDetail; }

    public final void setFixingDetail(FixingDetail fixingDetail) { this.fixingDetail = fixingDetail; }

    public final String getMyBaseSIComment() { return myBaseSIComment; }

    public final void setMyBaseSIComment(String comment) { this.myBaseSIComment = comment; }

    public final String getMyRiskSIComment() { return myRiskSIComment; }

    public final void setMyRiskSIComment(String comment) { this.myRiskSIComment = comment; }

    public final String getCptyBaseSIComment() { return cptyBaseSIComment; }

    public final void setCptyBaseSIComment(String comment) { this.cptyBaseSIComment = comment; }

    public final String getCptyRiskSIComment() { return cptyRiskSIComment; }

    public final void setCptyRiskSIComment(String comment) { this.cptyRiskSIComment = comment; }
}
// class Hedge
