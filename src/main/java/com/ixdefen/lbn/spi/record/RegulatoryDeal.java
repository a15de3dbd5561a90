package com.ixdefen.lbn.spi.record;

/**
 * Read-only regulatory reporting data of a deal.
 */
public class RegulatoryDeal {
    private UpdatableRegulatoryDeal updatable;

    public RegulatoryDeal(UpdatableRegulatoryDeal updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableRegulatoryDeal getMutableCopy() {
        return new UpdatableRegulatoryDeal(updatable);
    }

    public Boolean isSEF() {
        return updatable.isSEF();
    }

    public Boolean isBlock() {
        return updatable.isBlock();
    }

    public String getCustomerFED() {
        return updatable.getCustomerFED();
    }

    public Boolean isReportingCounterparty() {
        return updatable.isReportingCounterparty();
    }

    public String getCustomerCTI() {
        return updatable.getCustomerCTI();
    }

    public String getSwapDataRepository() {
        return updatable.getSwapDataRepository();
    }

    public String getTakerISOCountryCode() {
        return updatable.getTakerISOCountryCode();
    }

    public String getMakerISOCountryCode() {
        return updatable.getMakerISOCountryCode();
    }

    public String getExecutionVenue() {
        return updatable.getExecutionVenue();
    }

    public Boolean isRequiredTransaction() {
        return updatable.isRequiredTransaction();
    }

    public Boolean isClearingExempted() {
        return updatable.isClearingExempted();
    }

    public String getClearer() {
        return updatable.getClearer();
    }

    public String getConfirmTime() {
        return updatable.getConfirmTime();
    }

    public String getMasterAgreementReference() {
        return updatable.getMasterAgreementReference();
    }

    public String getTradeDatetime() {
        return updatable.getTradeDatetime();
    }

    public String getInstrumentIdCodeType() {
        return updatable.getInstrumentIdCodeType();
    }

    public String getInstrumentIdCode() {
        return updatable.getInstrumentIdCode();
    }

    public PriceNotation getPriceNotation() {
        return updatable.getPriceNotation();
    }

    public String getPublicationDatetime() {
        return updatable.getPublicationDatetime();
    }

    public String getPublicationVenue() {
        return updatable.getPublicationVenue();
    }

    public PriceForm getPriceForm() {
        return updatable.getPriceForm();
    }

    public InstrumentTrade getInstrumentTrade() {
        return updatable.getInstrumentTrade();
    }

    public AmendStatus getAmendStatus() {
        return updatable.getAmendStatus();
    }

    public String getKidAcceptedTime() {
        return updatable.getKidAcceptedTime();
    }

    public Boolean isMtf() {
        return updatable.isMtf();
    }

    public String getDecisionMaker() {
        return updatable.getDecisionMaker();
    }

    public String getDecisionTaker() {
        return updatable.getDecisionTaker();
    }

    public String getComplexTradeId() {
        return updatable.getComplexTradeId();
    }

    public String getLiquidityVenue() {
        return updatable.getLiquidityVenue();
    }

    public String getTradingCapacity() {
        return updatable.getTradingCapacity();
    }

    public String getTakerTradingCapacity() {
        return updatable.getTakerTradingCapacity();
    }

    public String getBenchmark() {
        return updatable.getBenchmark();
    }

    public Boolean getTransmissionOfOrder() {
        return updatable.getTransmissionOfOrder();
    }

    public Boolean getSftIndicator() {
        return updatable.getSftIndicator();
    }

    public String getDerivativeNotional() {
        return updatable.getDerivativeNotional();
    }

    public Boolean getTpac() {
        return updatable.getTpac();
    }

    public String getReportTrackingNumber() {
        return updatable.getReportTrackingNumber();
    }

    public Boolean getExemptCentralBank() {
        return updatable.getExemptCentralBank();
    }
}
