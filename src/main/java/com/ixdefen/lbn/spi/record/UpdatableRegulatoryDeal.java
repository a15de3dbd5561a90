package com.ixdefen.lbn.spi.record;

/**
 * Updatable regulatory reporting data of a deal: execution venue and trading flags, reporting
 * parties, instrument identification, publication and MiFID decision data.
 */
public class UpdatableRegulatoryDeal {
    private RegulatoryDeal immutableInstance;

    private Boolean sef;
    private Boolean block;
    private String customerFED;
    private Boolean reportingCounterparty;
    private String customerCTI;
    private String swapDataRepository;
    private String takerISOCountryCode;
    private String makerISOCountryCode;
    private String executionVenue;
    private Boolean requiredTransaction;
    private Boolean clearingExempted;
    private String clearer;
    private String confirmTime;
    private String masterAgreementReference;
    private String tradeDatetime;
    private String instrumentIdCodeType;
    private String instrumentIdCode;
    private PriceNotation priceNotation;
    private String publicationDatetime;
    private String publicationVenue;
    private PriceForm priceForm;
    private InstrumentTrade instrumentTrade;
    private AmendStatus amendStatus;
    private String kidAcceptedTime;
    private Boolean mtf;
    private String decisionMaker;
    private String decisionTaker;
    private String complexTradeId;
    private String liquidityVenue;
    private String tradingCapacity;
    private String takerTradingCapacity;
    private String benchmark;
    private Boolean transmissionOfOrder;
    private Boolean sftIndicator;
    private String derivativeNotional;
    private Boolean tpac;
    private String reportTrackingNumber;
    private Boolean exemptCentralBank;
    private PackageTransactionType packageTransaction;

    public UpdatableRegulatoryDeal() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public UpdatableRegulatoryDeal(UpdatableRegulatoryDeal original) {
        super();
        sef = original.sef;
        block = original.block;
        customerFED = original.customerFED;
        reportingCounterparty = original.reportingCounterparty;
        customerCTI = original.customerCTI;
        swapDataRepository = original.swapDataRepository;
        takerISOCountryCode = original.takerISOCountryCode;
        makerISOCountryCode = original.makerISOCountryCode;
        executionVenue = original.executionVenue;
        requiredTransaction = original.requiredTransaction;
        clearingExempted = original.clearingExempted;
        clearer = original.clearer;
        confirmTime = original.confirmTime;
        masterAgreementReference = original.masterAgreementReference;
        tradeDatetime = original.tradeDatetime;
        instrumentIdCodeType = original.instrumentIdCodeType;
        instrumentIdCode = original.instrumentIdCode;
        priceNotation = original.priceNotation;
        publicationDatetime = original.publicationDatetime;
        publicationVenue = original.publicationVenue;
        priceForm = original.priceForm;
        instrumentTrade = original.instrumentTrade;
        amendStatus = original.amendStatus;
        kidAcceptedTime = original.kidAcceptedTime;
        mtf = original.mtf;
        decisionMaker = original.decisionMaker;
        decisionTaker = original.decisionTaker;
        complexTradeId = original.complexTradeId;
        liquidityVenue = original.liquidityVenue;
        tradingCapacity = original.tradingCapacity;
        takerTradingCapacity = original.takerTradingCapacity;
        benchmark = original.benchmark;
        transmissionOfOrder = original.transmissionOfOrder;
        sftIndicator = original.sftIndicator;
        derivativeNotional = original.derivativeNotional;
        tpac = original.tpac;
        reportTrackingNumber = original.reportTrackingNumber;
        exemptCentralBank = original.exemptCentralBank;
        packageTransaction = original.packageTransaction;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public RegulatoryDeal getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new RegulatoryDeal(this);
        }
        return immutableInstance;
    }

    public Boolean isSEF() {
        return sef;
    }

    public void setSEF(Boolean sef) {
        this.sef = sef;
    }

    public Boolean isBlock() {
        return block;
    }

    public void setBlock(Boolean block) {
        this.block = block;
    }

    public String getCustomerFED() {
        return customerFED;
    }

    public void setCustomerFED(String customerFED) {
        this.customerFED = customerFED;
    }

    public Boolean isReportingCounterparty() {
        return reportingCounterparty;
    }

    public void setReportingCounterparty(Boolean reportingCounterparty) {
        this.reportingCounterparty = reportingCounterparty;
    }

    public String getCustomerCTI() {
        return customerCTI;
    }

    public void setCustomerCTI(String customerCTI) {
        this.customerCTI = customerCTI;
    }

    public String getSwapDataRepository() {
        return swapDataRepository;
    }

    public void setSwapDataRepository(String swapDataRepository) {
        this.swapDataRepository = swapDataRepository;
    }

    public String getTakerISOCountryCode() {
        return takerISOCountryCode;
    }

    public void setTakerISOCountryCode(String takerISOCountryCode) {
        this.takerISOCountryCode = takerISOCountryCode;
    }

    public String getMakerISOCountryCode() {
        return makerISOCountryCode;
    }

    public void setMakerISOCountryCode(String makerISOCountryCode) {
        this.makerISOCountryCode = makerISOCountryCode;
    }

    public String getExecutionVenue() {
        return executionVenue;
    }

    public void setExecutionVenue(String executionVenue) {
        this.executionVenue = executionVenue;
    }

    public Boolean isRequiredTransaction() {
        return requiredTransaction;
    }

    public void setRequiredTransaction(Boolean requiredTransaction) {
        this.requiredTransaction = requiredTransaction;
    }

    public Boolean isClearingExempted() {
        return clearingExempted;
    }

    public void setClearingExempted(Boolean clearingExempted) {
        this.clearingExempted = clearingExempted;
    }

    public String getClearer() {
        return clearer;
    }

    public void setClearer(String clearer) {
        this.clearer = clearer;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getMasterAgreementReference() {
        return masterAgreementReference;
    }

    public void setMasterAgreementReference(String masterAgreementReference) {
        this.masterAgreementReference = masterAgreementReference;
    }

    public String getTradeDatetime() {
        return tradeDatetime;
    }

    public void setTradeDatetime(String tradeDatetime) {
        this.tradeDatetime = tradeDatetime;
    }

    public String getInstrumentIdCodeType() {
        return instrumentIdCodeType;
    }

    public void setInstrumentIdCodeType(String instrumentIdCodeType) {
        this.instrumentIdCodeType = instrumentIdCodeType;
    }

    public String getInstrumentIdCode() {
        return instrumentIdCode;
    }

    public void setInstrumentIdCode(String instrumentIdCode) {
        this.instrumentIdCode = instrumentIdCode;
    }

    public PriceNotation getPriceNotation() {
        return priceNotation;
    }

    public void setPriceNotation(PriceNotation priceNotation) {
        this.priceNotation = priceNotation;
    }

    public String getPublicationDatetime() {
        return publicationDatetime;
    }

    public void setPublicationDatetime(String publicationDatetime) {
        this.publicationDatetime = publicationDatetime;
    }

    public String getPublicationVenue() {
        return publicationVenue;
    }

    public void setPublicationVenue(String publicationVenue) {
        this.publicationVenue = publicationVenue;
    }

    public PriceForm getPriceForm() {
        return priceForm;
    }

    public void setPriceForm(PriceForm priceForm) {
        this.priceForm = priceForm;
    }

    public InstrumentTrade getInstrumentTrade() {
        return instrumentTrade;
    }

    public void setInstrumentTrade(InstrumentTrade instrumentTrade) {
        this.instrumentTrade = instrumentTrade;
    }

    public AmendStatus getAmendStatus() {
        return amendStatus;
    }

    public void setAmendStatus(AmendStatus amendStatus) {
        this.amendStatus = amendStatus;
    }

    public String getKidAcceptedTime() {
        return kidAcceptedTime;
    }

    public void setKidAcceptedTime(String kidAcceptedTime) {
        this.kidAcceptedTime = kidAcceptedTime;
    }

    public Boolean isMtf() {
        return mtf;
    }

    public void setMtf(Boolean mtf) {
        this.mtf = mtf;
    }

    public String getDecisionMaker() {
        return decisionMaker;
    }

    public void setDecisionMaker(String decisionMaker) {
        this.decisionMaker = decisionMaker;
    }

    public String getDecisionTaker() {
        return decisionTaker;
    }

    public void setDecisionTaker(String decisionTaker) {
        this.decisionTaker = decisionTaker;
    }

    public String getComplexTradeId() {
        return complexTradeId;
    }

    public void setComplexTradeId(String complexTradeId) {
        this.complexTradeId = complexTradeId;
    }

    public String getLiquidityVenue() {
        return liquidityVenue;
    }

    public void setLiquidityVenue(String liquidityVenue) {
        this.liquidityVenue = liquidityVenue;
    }

    public String getTradingCapacity() {
        return tradingCapacity;
    }

    public void setTradingCapacity(String tradingCapacity) {
        this.tradingCapacity = tradingCapacity;
    }

    public String getTakerTradingCapacity() {
        return takerTradingCapacity;
    }

    public void setTakerTradingCapacity(String takerTradingCapacity) {
        this.takerTradingCapacity = takerTradingCapacity;
    }

    public String getBenchmark() {
        return benchmark;
    }

    public void setBenchmark(String benchmark) {
        this.benchmark = benchmark;
    }

    public Boolean getTransmissionOfOrder() {
        return transmissionOfOrder;
    }

    public void setTransmissionOfOrder(Boolean transmissionOfOrder) {
        this.transmissionOfOrder = transmissionOfOrder;
    }

    public Boolean getSftIndicator() {
        return sftIndicator;
    }

    public void setSftIndicator(Boolean sftIndicator) {
        this.sftIndicator = sftIndicator;
    }

    public String getDerivativeNotional() {
        return derivativeNotional;
    }

    public void setDerivativeNotional(String derivativeNotional) {
        this.derivativeNotional = derivativeNotional;
    }

    public Boolean getTpac() {
        return tpac;
    }

    public void setTpac(Boolean tpac) {
        this.tpac = tpac;
    }

    public String getReportTrackingNumber() {
        return reportTrackingNumber;
    }

    public void setReportTrackingNumber(String reportTrackingNumber) {
        this.reportTrackingNumber = reportTrackingNumber;
    }

    public Boolean getExemptCentralBank() {
        return exemptCentralBank;
    }

    public void setExemptCentralBank(Boolean exemptCentralBank) {
        this.exemptCentralBank = exemptCentralBank;
    }

    public void setPackageTransaction(PackageTransactionType packageTransaction) {
        this.packageTransaction = packageTransaction;
    }
}
