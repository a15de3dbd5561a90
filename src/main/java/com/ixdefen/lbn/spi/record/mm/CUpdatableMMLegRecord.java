package com.ixdefen.lbn.spi.record.mm;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable description of one money market leg. It owns nested quote, breakdown, equivalent amount
 * and rate records, plus ordered lists of requirements and interest payments.
 */
public class CUpdatableMMLegRecord
{
    /** Immutable instance of me */
    private CMMLegRecord immutableInstance;

    public CUpdatableMMLegRecord()
    {
    }

    /**
     * The int is boxed into num, so legs built this way are always matched by number lookups.
     */
    public CUpdatableMMLegRecord(int num)
    {
        this.num=num;
    }

    /**
     * Deep copy: each nested record and each requirement and interest payment is cloned, and null
     * nested records stay null. The cached immutable instance is not copied.
     */
    public CUpdatableMMLegRecord(CUpdatableMMLegRecord theRecord)
    {
        takerBorrows=theRecord.takerBorrows;
        num=theRecord.num;
        maturity=theRecord.maturity;
        amount=theRecord.amount;
        amountOutstanding=theRecord.amountOutstanding;
        borrowAmount=theRecord.borrowAmount;
        lendAmount=theRecord.lendAmount;
        maturityAmount=theRecord.maturityAmount;
        interestAmount=theRecord.interestAmount;
        precision=theRecord.precision;
        interestPaymentFrequency=theRecord.interestPaymentFrequency;
        valueDateType=theRecord.valueDateType;
        valueDateTypeIsUnknown=theRecord.valueDateTypeIsUnknown;
        valueDate=theRecord.valueDate;
        maturityDateType=theRecord.maturityDateType;
        maturityDateTypeIsUnknown=theRecord.maturityDateTypeIsUnknown;
        maturityDate=theRecord.maturityDate;
        creditAmount=theRecord.creditAmount;
        displayNumRequirements=theRecord.displayNumRequirements;
        priceMode=theRecord.priceMode;
        dayBasis=theRecord.dayBasis;
        riskAmount=theRecord.riskAmount;
        if (theRecord.quote!=null)
        {
            quote=new CUpdatableMMQuoteRecord(theRecord.quote);
        }
        if (theRecord.quoteBreakdown!=null)
        {
            quoteBreakdown=new CUpdatableMMQuoteBreakdownRecord(theRecord.quoteBreakdown);
        }
        if (theRecord.indicativeQuote!=null)
        {
            indicativeQuote=new CUpdatableMMIndicativeQuoteRecord(theRecord.indicativeQuote);
        }
        if (theRecord.equivalentAmounts!=null)
        {
            equivalentAmounts=new CUpdatableMMEquivalentAmountsRecord(theRecord.equivalentAmounts);
        }
        if (theRecord.equivalentRates!=null)
        {
            equivalentRates=new UpdatableMMEquivalentRatesRecord(theRecord.equivalentRates);
        }
        // Requirement copies keep their order and numbers, so number lookups give the same results
        // on the copy.
        for (Enumeration<CUpdatableMMRequirementRecord> e=theRecord.requirements.elements();e.hasMoreElements();)
        {
            CUpdatableMMRequirementRecord requirement=e.nextElement();
            requirements.addElement(new CUpdatableMMRequirementRecord(requirement));
        }
        for (Enumeration<UpdatableMMInterestPaymentRecord> e=theRecord.interestPayments.elements();e.hasMoreElements();)
        {
            UpdatableMMInterestPaymentRecord interestPayment=e.nextElement();
            interestPayments.addElement(new UpdatableMMInterestPaymentRecord(interestPayment));
        }
        if (theRecord.regulatory!=null)
        {
            regulatory=new CUpdatableMMLegRegulatoryRecord(theRecord.regulatory);
        }
        if (theRecord.identifier!=null)
        {
            identifier=new UpdatableMMIdentifierRecord(theRecord.identifier);
        }
        this.usiId = theRecord.usiId;
    }

    /**
     * Built once, on the first call, and then reused. Setter calls made after that are not seen by
     * holders of the returned instance.
     */
    public CMMLegRecord getImmutableInstance()
    {
        if (immutableInstance==null)
        {
            immutableInstance=new CMMLegRecord(this);
        }
        return immutableInstance;
    }

    /** Which part of a trade the leg represents. True if the lender lends and the borrower borrows cash in this leg. */
    public Boolean TakerBorrows()
    {
        return takerBorrows;
    }

    /** The leg number this record is describing. */
    public Integer Num()
    {
        return num;
    }

    /** The maturity date for this leg. */
    public String Maturity()
    {
        return maturity;
    }

    /** The amount that will be traded in this leg. */
    public String Amount()
    {
        return amount;
    }

    /** The amount oustanding. */
    public String AmountOutstanding()
    {
        return amountOutstanding;
    }

    /** The amount due to be repaid at maturity. */
    public String MaturityAmount()
    {
        return maturityAmount;
    }

    /**
     * The identifier of the leg. Convenient to use for notifying the user when trying to deal and the
     * dealer code has expired. In most cases, use the identifier of the quote that caused the creation
     * of the leg instead.
     */
    public MMIdentifierRecord Identifier()
    {
        if (identifier!=null)
        {
            return identifier.getImmutableInstance();
        }
        else
        {
            return null;
        }
    }

    public void Identifier(UpdatableMMIdentifierRecord identifier)
    {
        this.identifier=identifier;
    }

    /** The interest that will be paid (lend) or charged (borrow) as for this leg. */
    public String InterestAmount()
    {
        return interestAmount;
    }

    /** The frequency of the interest payments, for example, monthly or quarterly. */
    public MMPaymentFrequencyType InterestPaymentFrequency()
    {
        return interestPaymentFrequency;
    }

    /** How to interpret value date - T, T+1, T+2, ... etc. */
    public String ValueDateType()
    {
        return valueDateType;
    }

    /**
     * True if the system does not know what the original value date type was. If set, ValueDateType() will
     * be T.
     */
    public Boolean ValueDateTypeIsUnknown()
    {
        return valueDateTypeIsUnknown;
    }

    /** Value date of the trade in this leg. */
    public String ValueDate()
    {
        return valueDate;
    }

    /** How to interpret Maturity Date - tom, spot, 1w, 1m, ... etc. */
    public String MaturityDateType()
    {
        return maturityDateType;
    }

    /**
     * True if the system does not know what the original maturity date type was. If set,
     * MaturityDateType() will be one day Tenor.
     */
    public Boolean MaturityDateTypeIsUnknown()
    {
        return maturityDateTypeIsUnknown;
    }

    /** Maturity date as returned by the server. */
    public String MaturityDate()
    {
        return maturityDate;
    }

    /** For RFS deals, the amount of credit used. */
    public String CreditAmount()
    {
        return creditAmount;
    }

    public void CreditAmount(String creditAmount)
    {
        this.creditAmount=creditAmount;
    }

    /** For RFS deals, the amount of cash the lender lends. */
    public String BorrowAmount()
    {
        return borrowAmount;
    }

    public void BorrowAmount(String borrowAmount)
    {
        this.borrowAmount=borrowAmount;
    }

    /** For RFS deals, the amount of cash that the borrower borrows. */
    public String LendAmount()
    {
        return lendAmount;
    }

    public void LendAmount(String lendAmount)
    {
        this.lendAmount=lendAmount;
    }

    /** The quote that generated this deal. */
    public CMMQuoteRecord Quote()
    {
        if (quote!=null)
        {
            return quote.getImmutableInstance();
        }
        else
        {
            return null;
        }
    }

    public CUpdatableMMQuoteRecord UpdatableQuote()
    {
        return this.quote;
    }

    public CMMQuoteBreakdownRecord QuoteBreakdown()
    {
        if (quoteBreakdown!=null)
        {
            return quoteBreakdown.getImmutableInstance();
        }
        else
        {
            return null;
        }
    }

    public CUpdatableMMQuoteBreakdownRecord UpdatableQuoteBreakdown()
    {
        return this.quoteBreakdown;
    }

    public CMMIndicativeQuoteRecord IndicativeQuote()
    {
        if (indicativeQuote!=null)
        {
            return indicativeQuote.getImmutableInstance();
        }
        else
        {
            return null;
        }
    }

    public CUpdatableMMIndicativeQuoteRecord UpdatableIndicativeQuote()
    {
        return this.indicativeQuote;
    }

    /** Information on the equivalent amounts of the different currencies involved in this leg */
    public CMMEquivalentAmountsRecord EquivalentAmounts()
    {
        if (equivalentAmounts!=null)
        {
            return equivalentAmounts.getImmutableInstance();
        }
        else
        {
            return null;
        }
    }

    public CUpdatableMMEquivalentAmountsRecord UpdatableEquivalentAmounts()
    {
        return this.equivalentAmounts;
    }

    /** Information on the equivalent rates between the different currencies involved in this leg */
    public MMEquivalentRatesRecord EquivalentRates()
    {
        if (equivalentRates!=null)
        {
            return equivalentRates.getImmutableInstance();
        }
        else
        {
            return null;
        }
    }

    public UpdatableMMEquivalentRatesRecord UpdatableEquivalentRates()
    {
        return this.equivalentRates;
    }

    public void EquivalentRates(UpdatableMMEquivalentRatesRecord equivalentRates)
    {
        this.equivalentRates=equivalentRates;
    }

    /**
     * Whether or not this leg may contain a number of Requirements. A solo leg can contain a number of
     * requirements, depending on how many parties we are using to trade. If this is false, then instead the
     * leg relates directly to one requirement, and it is safe to interrogate the leg itself for the
     * requirement-like fields instead, through the RequirementWithNum interfaces.
     */
    public boolean DisplayNumRequirements()
    {
        return displayNumRequirements;
    }

    public void DisplayNumRequirements(boolean displayNumRequirements)
    {
        this.displayNumRequirements=displayNumRequirements;
    }

    /** The number of requirements carried on this leg */
    public int NumRequirements()
    {
        return requirements.size();
    }

    /**
     * Wraps the live requirement vector and yields the immutable view of each element in order.
     */
    public Enumeration<CMMRequirementRecord> Requirements()
    {
        return new Enumeration<CMMRequirementRecord>() {
            Enumeration<CUpdatableMMRequirementRecord> elements;
            {
                elements=requirements.elements();
            }

            /**
             * @see java.util.Enumeration#hasMoreElements()
             */
            @Override
            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            /**
             * @see java.util.Enumeration#nextElement()
             */
            @Override
            public CMMRequirementRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Returns the live requirements, so changes made through them alter this leg directly.
     */
    public Enumeration<CUpdatableMMRequirementRecord> UpdatableRequirements()
    {
        return requirements.elements();
    }

    public CMMRequirementRecord RequirementWithNum(int num)
    {
        CMMRequirementRecord theRecord=null;
        CUpdatableMMRequirementRecord updatableRequirement=UpdatableRequirementWithNum(num);
        if (updatableRequirement!=null)
        {
            theRecord=updatableRequirement.getImmutableInstance();
        }

        return theRecord;
    }

    /**
     * Searches by requirement number, not by position. Entries with a null number are skipped, and
     * the first match wins.
     */
    public CUpdatableMMRequirementRecord UpdatableRequirementWithNum(int num)
    {
        CUpdatableMMRequirementRecord theRecord=null;
        int numLegs=requirements.size();
        boolean stop=false;

        for (int i=0;i<numLegs && !stop;i++)
        {
            CUpdatableMMRequirementRecord leg=requirements.elementAt(i);
            Integer legNum=leg.Num();
            if (legNum!=null)
            {
                if (legNum.intValue()==num)
                {
                    theRecord=leg;
                    stop=true;
                }
            }
        }

        return theRecord;
    }

    /**
     * A null argument is ignored. A requirement without a number gets the current list size as its
     * number. Existing numbers are kept even when they are duplicates.
     */
    public void AddRequirement(CUpdatableMMRequirementRecord newLeg)
    {
        if (newLeg!=null)
        {
            if (newLeg.Num()==null)
            {
                newLeg.Num(requirements.size());
            }

            requirements.addElement(newLeg);
        }
    }

    public void removeAllRequirements()
    {
        requirements.removeAllElements();
    }

    /**
     * The argument is a requirement number, not an index. Returns null when nothing matches.
     */
    public CUpdatableMMRequirementRecord removeRequirementWithNum(int anIndex)
    {
        CUpdatableMMRequirementRecord aLeg=UpdatableRequirementWithNum(anIndex);
        if (aLeg!=null)
        {
            if (requirements.removeElement(aLeg))
            {
                return aLeg;
            }
        }

        return null;
    }

    /*
     *  Field updaters
     */

    public void TakerBorrows(Boolean value)
    {
        takerBorrows=value;
    }

    public void Num(int value)
    {
        num=value;
    }

    public void Maturity(String value)
    {
        maturity=value;
    }

    public void Amount(String value)
    {
        amount=value;
    }

    public void AmountOutstanding(String value)
    {
        amountOutstanding=value;
    }

    public void MaturityAmount(String value)
    {
        maturityAmount=value;
    }

    public void InterestAmount(String value)
    {
        interestAmount=value;
    }

    public void InterestPaymentFrequency(MMPaymentFrequencyType value)
    {
        interestPaymentFrequency=value;
    }

    public void ValueDateType(String value)
    {
        valueDateType=value;
    }

    public void ValueDateTypeIsUnknown(Boolean valueDateTypeIsUnknown)
    {
        this.valueDateTypeIsUnknown=valueDateTypeIsUnknown;
    }

    public void ValueDate(String value)
    {
        valueDate=value;
    }

    public void MaturityDateType(String value)
    {
        maturityDateType=value;
    }

    public void MaturityDateTypeIsUnknown(Boolean maturityDateTypeIsUnknown)
    {
        this.maturityDateTypeIsUnknown=maturityDateTypeIsUnknown;
    }

    public void MaturityDate(String value)
    {
        maturityDate=value;
    }

    public MMPriceMode PriceMode()
    {
        return this.priceMode;
    }

    public void PriceMode(MMPriceMode priceMode)
    {
        this.priceMode=priceMode;
    }

    public void Quote(CUpdatableMMQuoteRecord quote)
    {
        this.quote=quote;
    }

    public void QuoteBreakdown(CUpdatableMMQuoteBreakdownRecord quoteBreakdown)
    {
        this.quoteBreakdown=quoteBreakdown;
    }

    public void IndicativeQuote(CUpdatableMMIndicativeQuoteRecord indicativeQuote)
    {
        this.indicativeQuote=indicativeQuote;
    }

    public void EquivalentAmounts(CUpdatableMMEquivalentAmountsRecord equivalentAmounts)
    {
        this.equivalentAmounts=equivalentAmounts;
    }

    public String DayBasis()
    {
        return this.dayBasis;
    }

    public void DayBasis(String dayBasis)
    {
        this.dayBasis=dayBasis;
    }

    public int NumInterestPayments()
    {
        return interestPayments.size();
    }

    /**
     * Iterates the interest payments in insertion order, converting each one to its immutable
     * instance as it is reached.
     */
    public Enumeration<MMInterestPaymentRecord> InterestPayments()
    {
        return new Enumeration<MMInterestPaymentRecord>() {
            Enumeration<UpdatableMMInterestPaymentRecord> elements;
            {
                elements=interestPayments.elements();
            }

            @Override
            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            @Override
            public MMInterestPaymentRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Returns the live payment records rather than copies.
     */
    public Enumeration<UpdatableMMInterestPaymentRecord> UpdatableInterestPayments()
    {
        return interestPayments.elements();
    }

    public MMInterestPaymentRecord InterestPaymentWithNum(int num)
    {
        MMInterestPaymentRecord theRecord=null;
        UpdatableMMInterestPaymentRecord updatableInterestPayment=UpdatableInterestPaymentWithNum(num);
        if (updatableInterestPayment!=null)
        {
            theRecord=updatableInterestPayment.getImmutableInstance();
        }

        return theRecord;
    }

    /**
     * Matches on each payment's num(). Payments without a number are never returned, and the first
     * match in order wins.
     */
    public UpdatableMMInterestPaymentRecord UpdatableInterestPaymentWithNum(int num)
    {
        UpdatableMMInterestPaymentRecord theRecord=null;
        int numLegs=interestPayments.size();
        boolean stop=false;

        for (int i=0;i<numLegs && !stop;i++)
        {
            UpdatableMMInterestPaymentRecord leg=interestPayments.elementAt(i);
            Integer legNum=leg.num();
            if (legNum!=null)
            {
                if (legNum.intValue()==num)
                {
                    theRecord=leg;
                    stop=true;
                }
            }
        }

        return theRecord;
    }

    /**
     * A null payment is ignored. A payment with no number gets the current count, for example 2
     * when two payments are already held.
     */
    public void AddInterestPayment(UpdatableMMInterestPaymentRecord newLeg)
    {
        if (newLeg!=null)
        {
            if (newLeg.num()==null)
            {
                newLeg.num(interestPayments.size());
            }

            interestPayments.addElement(newLeg);
        }
    }

    public void removeAllInterestPayments()
    {
        interestPayments.removeAllElements();
    }

    /**
     * Removes by payment number, not by position. Returns null when there is no such payment.
     */
    public UpdatableMMInterestPaymentRecord removeInterestPaymentWithNum(int anIndex)
    {
        UpdatableMMInterestPaymentRecord aLeg=UpdatableInterestPaymentWithNum(anIndex);
        if (aLeg!=null)
        {
            if (interestPayments.removeElement(aLeg))
            {
                return aLeg;
            }
        }

        return null;
    }

    /** The risk amount */
    public String RiskAmount()
    {
        return riskAmount;
    }

    public void RiskAmount(String riskAmount)
    {
        this.riskAmount=riskAmount;
    }

    /**
     * Returns null when no regulatory record is set. Otherwise returns that record's cached
     * immutable view.
     */
    public CMMLegRegulatoryRecord regulatory()
    {
        return regulatory==null?null:regulatory.getImmutableInstance();
    }

    public CUpdatableMMLegRegulatoryRecord UpdatableMMLegRegulatoryRecord()
    {
        return regulatory;
    }

    /**
     * Stores the caller's object, not a copy.
     */
    public void Regulatory(CUpdatableMMLegRegulatoryRecord regulatoryRecord)
    {
        this.regulatory=regulatoryRecord;
    }

    public String UsiId()
    {
        return this.usiId;
    }
    
    /**
     * The value is stored as the USI id unchanged.
     */
    public void UsiId(String tradeRef)
    {
        this.usiId=tradeRef;
    }
    /*
     * Member variables
     */

    /** Which part of a trade the leg represents. */
    private Boolean takerBorrows;

    /** The leg number this record is describing. */
    private Integer num;

    /** The maturity date for this leg. */
    private String maturity;

    /** The amount that will be traded in this leg. */
    private String amount;

    /** Any part of the face amount that is outstanding. */
    private String amountOutstanding;

    /** For RFS deals, the amount that the borrower is due. */
    private String borrowAmount;

    /** For RFS deals, the amount that the lender will be lent. */
    private String lendAmount;

    /** The amount due to be repaid at maturity. */
    private String maturityAmount;

    /**
     * The identifier of the leg. Convenient to use for notifying the user when trying to deal and the
     * dealer code has expired. In most cases, use the identifier of the quote that caused the creation
     * of the leg instead.
     */
    private UpdatableMMIdentifierRecord identifier;

    /** The amount of interest to be paid or charged. */
    private String interestAmount;

    private int precision;

    /** How often interest payments will be made. */
    private MMPaymentFrequencyType interestPaymentFrequency;

    /** How to interpret valueDate - T, T+1, T+2, ...etc. */
    private String valueDateType;

    /** True if the system does not know what the original value date type was. */
    private Boolean valueDateTypeIsUnknown;

    /** The valiue date of the trade in this leg. */
    private String valueDate;

    /** How to interpret maturityDate - tom, spot, 1w, 1m, ...etc. */
    private String maturityDateType;

    /** True if the system does not know what the original maturity date type was. */
    private Boolean maturityDateTypeIsUnknown;

    /** The maturity date of the trade in this leg. */
    private String maturityDate;

    /** For RFS, this is the amount of credit used. */
    private String creditAmount;

    /** Price in bps or yield % */
    private MMPriceMode priceMode;

    /** Set if this leg was instigated from a quote */
    private CUpdatableMMQuoteRecord quote;

    /** Set if this leg was instigated from a quote */
    private CUpdatableMMQuoteBreakdownRecord quoteBreakdown;

    /** Set if this leg was instigated from an indicative quote */
    private CUpdatableMMIndicativeQuoteRecord indicativeQuote;

    /** Set if we know this */
    private CUpdatableMMEquivalentAmountsRecord equivalentAmounts;

    /** Set if we know this */
    private UpdatableMMEquivalentRatesRecord equivalentRates;

    /** Whether or not this leg has a number of requirements on it */
    private boolean displayNumRequirements;

    /** The requirements we are carrying on this leg if we know this */
    private Vector<CUpdatableMMRequirementRecord> requirements=new Vector<CUpdatableMMRequirementRecord>();

    /** The interest payments we are carrying on this leg if we know this */
    private Vector<UpdatableMMInterestPaymentRecord> interestPayments=new Vector<UpdatableMMInterestPaymentRecord>();

    /** The day basis, derived from the currency */
    private String dayBasis;

    /** The risk amount value calculation. */
    private String riskAmount;

    /** Regulatory information */
    private CUpdatableMMLegRegulatoryRecord regulatory;
     
    
    private String usiId;
}
