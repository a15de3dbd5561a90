package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.RfqRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableRfqRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Updatable FX derivative deal: currencies, premium, hedge and settlement terms, outputs and legs.
 */
public class CUpdatableFXDerivativeDealRecord extends UpdatableInstrumentDealRecord {
    private CFXDerivativeDealRecord immutableInstance;

    private FXDDealType type;
    private FXDerivativeTransactionType buySell;
    private String currency1;
    private String currency2;
    private FXDerivativeCurrencyBasisType currencyBasis;
    private FXDerivativeRateBasisType quoteBasis;
    private String premiumCurrency;
    private String premiumPrice;
    private String userPremiumPrice;
    private String premiumDeliveryDate;
    private String earlyExerciseDate;
    private FXDerivativePriceConvention priceConvention;
    private FXDPriceNotation priceNotation;
    private String spread;
    private String spreadCurrency;
    private FXDSpreadNotation spreadNotation;
    private FXDerivativeHedgeType hedgeType;
    private FXDerivativeSettlementType settlementType;
    private String commissionAmount;
    private String commissionCurrency;
    private String brokerageAmount;
    private String brokerageCurrency;
    private String localCurrency;
    private String localCurrency2;
    private String localCurrency3;
    private String currency1UsdRate;
    private String currency2UsdRate;
    private String localCurrency1UsdRate;
    private String localCurrency2UsdRate;
    private String localCurrency3UsdRate;
    private Boolean clearable;
    private Boolean isSuspect;
    private UpdatableRfqRecord rfq;
    private Vector<CUpdatableFXDerivativeOutputsRecord> outputs = new Vector<CUpdatableFXDerivativeOutputsRecord>();
    private Vector<CUpdatableFXDerivativeLegRecord> legs = new Vector<CUpdatableFXDerivativeLegRecord>();

    public CUpdatableFXDerivativeDealRecord() {
    }

    /**
     * Copies every field of the original; nested records and list entries are copied too, the
     * cached immutable instance is not.
     */
    public CUpdatableFXDerivativeDealRecord(CUpdatableFXDerivativeDealRecord original) {
        super();
        type = original.type;
        buySell = original.buySell;
        currency1 = original.currency1;
        currency2 = original.currency2;
        currencyBasis = original.currencyBasis;
        quoteBasis = original.quoteBasis;
        premiumCurrency = original.premiumCurrency;
        premiumPrice = original.premiumPrice;
        userPremiumPrice = original.userPremiumPrice;
        premiumDeliveryDate = original.premiumDeliveryDate;
        earlyExerciseDate = original.earlyExerciseDate;
        priceConvention = original.priceConvention;
        priceNotation = original.priceNotation;
        spread = original.spread;
        spreadCurrency = original.spreadCurrency;
        spreadNotation = original.spreadNotation;
        hedgeType = original.hedgeType;
        settlementType = original.settlementType;
        commissionAmount = original.commissionAmount;
        commissionCurrency = original.commissionCurrency;
        brokerageAmount = original.brokerageAmount;
        brokerageCurrency = original.brokerageCurrency;
        localCurrency = original.localCurrency;
        localCurrency2 = original.localCurrency2;
        localCurrency3 = original.localCurrency3;
        currency1UsdRate = original.currency1UsdRate;
        currency2UsdRate = original.currency2UsdRate;
        localCurrency1UsdRate = original.localCurrency1UsdRate;
        localCurrency2UsdRate = original.localCurrency2UsdRate;
        localCurrency3UsdRate = original.localCurrency3UsdRate;
        clearable = original.clearable;
        isSuspect = original.isSuspect;
        if (original.rfq != null) {
            rfq = new UpdatableRfqRecord(original.rfq);
        }
        for (CUpdatableFXDerivativeOutputsRecord element : original.outputs) {
            outputs.addElement(new CUpdatableFXDerivativeOutputsRecord(element));
        }
        for (CUpdatableFXDerivativeLegRecord element : original.legs) {
            legs.addElement(new CUpdatableFXDerivativeLegRecord(element));
        }
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    @Override
    public CInstrumentDealRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CFXDerivativeDealRecord(this);
        }
        return immutableInstance;
    }

    public FXDDealType Type() {
        return type;
    }

    public void Type(FXDDealType type) {
        this.type = type;
    }

    public FXDerivativeTransactionType BuySell() {
        return buySell;
    }

    public void BuySell(FXDerivativeTransactionType buySell) {
        this.buySell = buySell;
    }

    public String Currency1() {
        return currency1;
    }

    public void Currency1(String currency1) {
        this.currency1 = currency1;
    }

    public String Currency2() {
        return currency2;
    }

    public void Currency2(String currency2) {
        this.currency2 = currency2;
    }

    public FXDerivativeCurrencyBasisType CurrencyBasis() {
        return currencyBasis;
    }

    public void CurrencyBasis(FXDerivativeCurrencyBasisType currencyBasis) {
        this.currencyBasis = currencyBasis;
    }

    public FXDerivativeRateBasisType QuoteBasis() {
        return quoteBasis;
    }

    public void QuoteBasis(FXDerivativeRateBasisType quoteBasis) {
        this.quoteBasis = quoteBasis;
    }

    public String PremiumCurrency() {
        return premiumCurrency;
    }

    public void PremiumCurrency(String premiumCurrency) {
        this.premiumCurrency = premiumCurrency;
    }

    public String PremiumPrice() {
        return premiumPrice;
    }

    public void PremiumPrice(String premiumPrice) {
        this.premiumPrice = premiumPrice;
    }

    public String UserPremiumPrice() {
        return userPremiumPrice;
    }

    public void UserPremiumPrice(String userPremiumPrice) {
        this.userPremiumPrice = userPremiumPrice;
    }

    public String PremiumDeliveryDate() {
        return premiumDeliveryDate;
    }

    public void PremiumDeliveryDate(String premiumDeliveryDate) {
        this.premiumDeliveryDate = premiumDeliveryDate;
    }

    public String EarlyExerciseDate() {
        return earlyExerciseDate;
    }

    public void EarlyExerciseDate(String earlyExerciseDate) {
        this.earlyExerciseDate = earlyExerciseDate;
    }

    public FXDerivativePriceConvention PriceConvention() {
        return priceConvention;
    }

    public void PriceConvention(FXDerivativePriceConvention priceConvention) {
        this.priceConvention = priceConvention;
    }

    public FXDPriceNotation PriceNotation() {
        return priceNotation;
    }

    public void PriceNotation(FXDPriceNotation priceNotation) {
        this.priceNotation = priceNotation;
    }

    public String Spread() {
        return spread;
    }

    public void Spread(String spread) {
        this.spread = spread;
    }

    public String SpreadCurrency() {
        return spreadCurrency;
    }

    public void SpreadCurrency(String spreadCurrency) {
        this.spreadCurrency = spreadCurrency;
    }

    public FXDSpreadNotation SpreadNotation() {
        return spreadNotation;
    }

    public void SpreadNotation(FXDSpreadNotation spreadNotation) {
        this.spreadNotation = spreadNotation;
    }

    public FXDerivativeHedgeType HedgeType() {
        return hedgeType;
    }

    public void HedgeType(FXDerivativeHedgeType hedgeType) {
        this.hedgeType = hedgeType;
    }

    public FXDerivativeSettlementType SettlementType() {
        return settlementType;
    }

    public void SettlementType(FXDerivativeSettlementType settlementType) {
        this.settlementType = settlementType;
    }

    public String CommissionAmount() {
        return commissionAmount;
    }

    public void CommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String CommissionCurrency() {
        return commissionCurrency;
    }

    public void CommissionCurrency(String commissionCurrency) {
        this.commissionCurrency = commissionCurrency;
    }

    public String BrokerageAmount() {
        return brokerageAmount;
    }

    public void BrokerageAmount(String brokerageAmount) {
        this.brokerageAmount = brokerageAmount;
    }

    public String BrokerageCurrency() {
        return brokerageCurrency;
    }

    public void BrokerageCurrency(String brokerageCurrency) {
        this.brokerageCurrency = brokerageCurrency;
    }

    public String LocalCurrency() {
        return localCurrency;
    }

    public void LocalCurrency(String localCurrency) {
        this.localCurrency = localCurrency;
    }

    public String LocalCurrency2() {
        return localCurrency2;
    }

    public void LocalCurrency2(String localCurrency2) {
        this.localCurrency2 = localCurrency2;
    }

    public String LocalCurrency3() {
        return localCurrency3;
    }

    public void LocalCurrency3(String localCurrency3) {
        this.localCurrency3 = localCurrency3;
    }

    public String Currency1UsdRate() {
        return currency1UsdRate;
    }

    public void Currency1UsdRate(String currency1UsdRate) {
        this.currency1UsdRate = currency1UsdRate;
    }

    public String Currency2UsdRate() {
        return currency2UsdRate;
    }

    public void Currency2UsdRate(String currency2UsdRate) {
        this.currency2UsdRate = currency2UsdRate;
    }

    public String LocalCurrency1UsdRate() {
        return localCurrency1UsdRate;
    }

    public void LocalCurrency1UsdRate(String localCurrency1UsdRate) {
        this.localCurrency1UsdRate = localCurrency1UsdRate;
    }

    public String LocalCurrency2UsdRate() {
        return localCurrency2UsdRate;
    }

    public void LocalCurrency2UsdRate(String localCurrency2UsdRate) {
        this.localCurrency2UsdRate = localCurrency2UsdRate;
    }

    public String LocalCurrency3UsdRate() {
        return localCurrency3UsdRate;
    }

    public void LocalCurrency3UsdRate(String localCurrency3UsdRate) {
        this.localCurrency3UsdRate = localCurrency3UsdRate;
    }

    public Boolean Clearable() {
        return clearable;
    }

    public void Clearable(Boolean clearable) {
        this.clearable = clearable;
    }

    public Boolean IsSuspect() {
        return isSuspect;
    }

    public void IsSuspect(Boolean isSuspect) {
        this.isSuspect = isSuspect;
    }

    public RfqRecord Rfq() {
        if (rfq != null) {
            return rfq.getImmutableInstance();
        }
        return null;
    }

    public void Rfq(UpdatableRfqRecord rfq) {
        this.rfq = rfq;
    }

    /**
     * A null entry is ignored; one without a number is numbered by its position.
     */
    public void AddOutputs(CUpdatableFXDerivativeOutputsRecord record) {
        if (record != null) {
            if (record.Num() == null) {
                record.Num(outputs.size());
            }
            outputs.addElement(record);
        }
    }

    /**
     * Hands out the read-only view of each entry as it is reached.
     */
    public Enumeration<CFXDerivativeOutputsRecord> Outputs() {
        return new Enumeration<CFXDerivativeOutputsRecord>() {
            Enumeration<CUpdatableFXDerivativeOutputsRecord> elements = outputs.elements();

            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            public CFXDerivativeOutputsRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    public int NumOutputs() {
        return outputs.size();
    }

    /**
     * The first entry with this number, or null when none has it.
     */
    public CFXDerivativeOutputsRecord OutputsWithNum(int num) {
        for (CUpdatableFXDerivativeOutputsRecord element : outputs) {
            Integer n = element.Num();
            if (n != null && n.intValue() == num) {
                return element.getImmutableInstance();
            }
        }
        return null;
    }

    /**
     * A null entry is ignored; one without a number is numbered by its position.
     */
    public void AddLeg(CUpdatableFXDerivativeLegRecord record) {
        if (record != null) {
            if (record.Num() == null) {
                record.Num(legs.size());
            }
            legs.addElement(record);
        }
    }

    /**
     * Hands out the read-only view of each entry as it is reached.
     */
    public Enumeration<CFXDerivativeLegRecord> Legs() {
        return new Enumeration<CFXDerivativeLegRecord>() {
            Enumeration<CUpdatableFXDerivativeLegRecord> elements = legs.elements();

            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            public CFXDerivativeLegRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    public int NumLegs() {
        return legs.size();
    }

    /**
     * The first entry with this number, or null when none has it.
     */
    public CFXDerivativeLegRecord LegWithNum(int num) {
        for (CUpdatableFXDerivativeLegRecord element : legs) {
            Integer n = element.Num();
            if (n != null && n.intValue() == num) {
                return element.getImmutableInstance();
            }
        }
        return null;
    }
}
