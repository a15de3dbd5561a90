package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.RfqRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableRfqRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for a money market deal. It holds updatable legs, profit details and RFQ data,
 * and hands out immutable views of them.
 */
public class CUpdatableMMDealRecord extends UpdatableInstrumentDealRecord
{
	/** Immutable instance of me */
	private CMMDealRecord immutableInstance;

	public CUpdatableMMDealRecord()
	{
	}

	/**
	 * Deep-copies legs, profit details and the RFQ so that edits to the copy do not reach the
	 * source. Scalar and string fields are shared by reference. The cached immutable instance is
	 * not copied, so the copy builds its own on first request.
	 */
	public CUpdatableMMDealRecord(CUpdatableMMDealRecord theRecord)
	{
		type=theRecord.type;
		typeAsString=theRecord.typeAsString;
		rolloverGidId=theRecord.rolloverGidId;
		rolloverActionType=theRecord.rolloverActionType;
		rolloverType=theRecord.rolloverType;
		ccy=theRecord.ccy;
		rateDPs=theRecord.rateDPs;
		amountDPs=theRecord.amountDPs;
		basis=theRecord.basis;
		tenorInterpolationMethod=theRecord.tenorInterpolationMethod;
		positionEffect=theRecord.positionEffect;
		yieldType=theRecord.yieldType;
		yieldValue=theRecord.yieldValue;
		lastMkt=theRecord.lastMkt;
		rolledOver=theRecord.rolledOver;
		fiduciary=theRecord.fiduciary;
		localCurrency=theRecord.localCurrency;
		currency1UsdRate=theRecord.currency1UsdRate;
		currency1UsdRateCurrencyPair=theRecord.currency1UsdRateCurrencyPair;
		localCurrency1UsdRate=theRecord.localCurrency1UsdRate;
		localCurrency1UsdRateCurrencyPair=theRecord.localCurrency1UsdRateCurrencyPair;
		localCurrency2UsdRate=theRecord.localCurrency2UsdRate;
		localCurrency2UsdRateCurrencyPair=theRecord.localCurrency2UsdRateCurrencyPair;
		localCurrency3UsdRate=theRecord.localCurrency3UsdRate;
		localCurrency3UsdRateCurrencyPair=theRecord.localCurrency3UsdRateCurrencyPair;
		localCurrency2=theRecord.localCurrency2;
		localCurrency3=theRecord.localCurrency3;
		brokerageAmount=theRecord.brokerageAmount;
		brokerageCurrency=theRecord.brokerageCurrency;
		clearable=theRecord.clearable;
		isSuspect=theRecord.isSuspect;
		originalTenor=theRecord.originalTenor;
		// Each leg is cloned through its copy constructor, which also clones that leg's quotes,
		// requirements and interest payments. Leg order and leg numbers are preserved.
		for (Enumeration<CUpdatableMMLegRecord> e=theRecord.legs.elements();e.hasMoreElements();)
		{
			CUpdatableMMLegRecord leg=e.nextElement();
			legs.addElement(new CUpdatableMMLegRecord(leg));
		}
		// A null profit record stays null in the copy, because its copy constructor is only called
		// on a non-null source.
		if (theRecord.profitDetails!=null)
		{
			profitDetails=new CUpdatableMMProfitRecord(theRecord.profitDetails);
		}
		// A null RFQ stays null in the copy, so Rfq() on the copy also returns null.
		if (theRecord.rfq!=null)
		{
			rfq=new UpdatableRfqRecord(theRecord.rfq);
		}
		interestPaid=theRecord.interestPaid;
		this.parentInterestSettlementType=theRecord.parentInterestSettlementType;
	}

	/**
	 * Built once, on the first call, from the current field values, and then returned unchanged on
	 * every later call. Setters and AddLeg called after that first call do not change the returned
	 * instance.
	 */
	@Override
	public CInstrumentDealRecord getImmutableInstance()
	{
		if (immutableInstance==null)
		{
			immutableInstance=new CMMDealRecord(this);
		}
		return immutableInstance;
	}

	public CMMDealType Type()
	{
		return type;
	}

	public String TypeAsString()
	{
		return typeAsString;
	}

	public String RolloverGidId()
	{
		return rolloverGidId;
	}

	public String RolledOver()
	{
		return rolledOver;
	}

	public MMRolloverActionType RolloverActionType()
	{
		return rolloverActionType;
	}

	public CMMRolloverType RolloverType()
	{
		return rolloverType;
	}

	public String CCY()
	{
		return ccy;
	}

	public String RateDPs()
	{
		return rateDPs;
	}

	public String AmountDPs()
	{
		return amountDPs;
	}

	public String Basis()
	{
		return basis;
	}

	public int NumLegs()
	{
		return legs.size();
	}

	/**
	 * Wraps the leg vector so callers see only immutable leg views. Each nextElement converts the
	 * next updatable leg through its own cached immutable instance.
	 */
	public Enumeration<CMMLegRecord> Legs()
	{
		return new Enumeration<CMMLegRecord>() {
			// Taken from the live vector when the enumeration is created. Vector enumerations are
			// not fail-fast, so adding or removing legs while iterating can skip or repeat
			// elements.
			Enumeration<CUpdatableMMLegRecord> elements;
			{
				elements=legs.elements();
			}

			/**
			 * @see     java.util.Enumeration#hasMoreElements()
			 */
			@Override
			public boolean hasMoreElements()
			{
				return elements.hasMoreElements();
			}

			/**
			 * @see     java.util.Enumeration#nextElement()
			 */
			@Override
			public CMMLegRecord nextElement()
			{
				return elements.nextElement().getImmutableInstance();
			}
		};
	}

	/**
	 * Returns the live legs, so changes made through these records alter this deal directly.
	 */
	public Enumeration<CUpdatableMMLegRecord> UpdatableLegs()
	{
		return legs.elements();
	}

	/**
	 * Returns null when no leg carries the given number, rather than throwing.
	 */
	public CMMLegRecord LegWithNum(int num)
	{
		CMMLegRecord theRecord=null;
		CUpdatableMMLegRecord updatableLeg=UpdatableLegWithNum(num);
		if (updatableLeg!=null)
		{
			theRecord=updatableLeg.getImmutableInstance();
		}

		return theRecord;
	}

	/**
	 * Linear search by leg number, not by position in the vector. Legs whose number is null are
	 * never matched. If two legs share a number, the first one in vector order wins.
	 */
	public CUpdatableMMLegRecord UpdatableLegWithNum(int num)
	{
		CUpdatableMMLegRecord theRecord=null;
		int numLegs=legs.size();
		boolean stop=false;

		// The stop flag ends the scan at the first match.
		for (int i=0;i<numLegs && !stop;i++)
		{
			CUpdatableMMLegRecord leg=legs.elementAt(i);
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
	 * A null leg is ignored. A leg without a number is given the current leg count, so legs added
	 * to an empty deal get 0, 1, 2 and so on. A leg that already has a number keeps it, even if
	 * another leg has the same number.
	 */
	public void AddLeg(CUpdatableMMLegRecord newLeg)
	{
		if (newLeg!=null)
		{
			if (newLeg.Num()==null)
			{
				newLeg.Num(legs.size());
			}

			legs.addElement(newLeg);
		}
	}

	public void removeAllLegs()
	{
		legs.removeAllElements();
	}

	/**
	 * The argument is a leg number, not a vector index. The leg is found by number and then
	 * removed by identity. Returns null when no leg has that number.
	 */
	public CUpdatableMMLegRecord removeLegWithNum(int anIndex)
	{
		CUpdatableMMLegRecord aLeg=UpdatableLegWithNum(anIndex);
		if (aLeg!=null)
		{
			if (legs.removeElement(aLeg))
			{
				return aLeg;
			}
		}

		return null;
	}

    /*
     *	Field updaters
     */

	/** A generic type that indicates what kind of deal this is */
	public void Type(CMMDealType value)
	{
		type=value;
	}

	/** The actual type of the deal as represented in the feed. If this deal record remains valid if the
	 *  system does not know the deal type. */
	public void TypeAsString(String value)
	{
		typeAsString=value;
	}

	/** A unique ID for a rollover. All deals created as a result of any one rollover will have the same
	 *  RolloverGidId. */
	public void RolloverGidId(String value)
	{
		rolloverGidId=value;
	}

	/** Whether this deal has been rolled over or not. */
	public void RolledOver(String value)
	{
		rolledOver=value;
	}

	/** The type of rollover. */
	public void RolloverActionType(MMRolloverActionType value)
	{
		rolloverActionType=value;
	}

	/** Whether this rollover is cash or tom, on a premium or historical basis. */
	public void RolloverType(CMMRolloverType value)
	{
        rolloverType=value;
	}

	/** This deal's currency. */
	public void CCY(String value)
	{
		ccy=value;
	}

	/** The number of decimal places for displaying rate in this deal. */
	public void RateDPs(String value)
	{
		rateDPs=value;
	}
	/** The number of decimal places for displaying amount in this deal. */
	public void AmountDPs(String value)
	{
		amountDPs=value;
	}
	/** The deal basis ('Act360', 'Act 365', .... etc.) */
	public void Basis(String value)
	{
		basis=value;
	}

	public MMTenorInterpolationMethod TenorInterpolationMethod()
	{
		return tenorInterpolationMethod;
	}

	public MMPositionEffect PositionEffect()
	{
		return positionEffect;
	}

	public MMYieldType YieldType()
	{
		return yieldType;
	}

	public String Yield()
	{
		return yieldValue;
	}

	public String LastMkt()
	{
		return lastMkt;
	}

	public Boolean Fiduciary()
	{
		return fiduciary;
	}

	/** How to interpolate tenors if the appropriate tenor direct from the counterparty cannot be found. */
	public void TenorInterpolationMethod(MMTenorInterpolationMethod value)
	{
		this.tenorInterpolationMethod=value;
	}
	/** In a tri-party swap, whether the opening or close leg has position effect. */
	public void PositionEffect(MMPositionEffect value)
	{
		positionEffect=value;
	}

	/** Market used to trade. */
	public void LastMkt(String value)
	{
		lastMkt=value;
	}
	/** Whether to use fiduciary or non-fiduciary rates to deal on this trans */
	public void Fiduciary(Boolean value)
	{
		fiduciary=value;
	}
	/** Determines whether we use yield or year basis to calculate prices */
	public void YieldType(MMYieldType value)
	{
		this.yieldType=value;
	}
	/** The actual yield % as appropriate - whether this is used or not depends on the yield type */
	public void Yield(String value)
	{
		this.yieldValue=value;
	}

    public CUpdatableMMProfitRecord UpdatableProfitDetails()
    {
        return profitDetails;
    }

    /**
     * Returns the cached immutable view of the profit details, or null when none are set.
     */
    public CMMProfitRecord ProfitDetails()
    {
    	if (profitDetails!=null)
        {
    		return profitDetails.getImmutableInstance();
        }
    	else
    	{
    		return null;
    	}
    }

	/**
	 * Stores the given record itself, not a copy, so later edits by the caller show through
	 * UpdatableProfitDetails.
	 */
	public void ProfitDetails(CUpdatableMMProfitRecord value)
	{
		this.profitDetails=value;
	}

	/**
	 * The only validity rule here is that the deal type is set. TypeAsString may be filled while
	 * type stays null for deal types the system does not recognise.
	 */
	public boolean IsValidRecord()
	{
		return this.type!=null;
	}

	/** Local currency. */
	public String LocalCurrency()
	{
		return localCurrency;
	}

	/**
     * Sets the local currency
     */
    public void LocalCurrency(String newValue)
    {
        localCurrency=newValue;
    }

	/** Rate the local currency currency code is against the USD */
	public void Currency1UsdRate(String newValue)
	{
		currency1UsdRate=newValue;
	}

	/** Rate the local currency currency code is against the USD */
	public String Currency1UsdRate()
	{
		return currency1UsdRate;
	}

	/** Currency pair of the local currency code against USD */
	public void Currency1UsdRateCurrencyPair(String newValue)
	{
		currency1UsdRateCurrencyPair=newValue;
	}

	/** Currency pair of the local currency code against USD */
	public String Currency1UsdRateCurrencyPair()
	{
		return currency1UsdRateCurrencyPair;
	}

	/** Rate the local currency currency code is against the USD */
	public void LocalCurrency1UsdRate(String newValue)
	{
		localCurrency1UsdRate=newValue;
	}

	/** Rate the local currency currency code is against the USD */
	public String LocalCurrency1UsdRate()
	{
		return localCurrency1UsdRate;
	}

	/** Currency pair of the local currency code against USD */
	public void LocalCurrency1UsdRateCurrencyPair(String newValue)
	{
		localCurrency1UsdRateCurrencyPair=newValue;
	}

	/** Currency pair of the local currency code against USD */
	public String LocalCurrency1UsdRateCurrencyPair()
	{
		return localCurrency1UsdRateCurrencyPair;
	}

	/** Rate the local currency currency code is against the USD */
	public void LocalCurrency2UsdRate(String newValue)
	{
		localCurrency2UsdRate=newValue;
	}

	/** Rate the local currency currency code is against the USD */
	public String LocalCurrency2UsdRate()
	{
		return localCurrency2UsdRate;
	}

	/** Currency pair of the local currency code against USD */
	public void LocalCurrency2UsdRateCurrencyPair(String newValue)
	{
		localCurrency2UsdRateCurrencyPair=newValue;
	}

	/** Currency pair of the local currency code against USD */
	public String LocalCurrency2UsdRateCurrencyPair()
	{
		return localCurrency2UsdRateCurrencyPair;
	}

	/** Rate the local currency currency code is against the USD */
	public void LocalCurrency3UsdRate(String newValue)
	{
		localCurrency3UsdRate=newValue;
	}

	/** Rate the local currency currency code is against the USD */
	public String LocalCurrency3UsdRate()
	{
		return localCurrency3UsdRate;
	}

	/** Currency pair of the local currency code against USD */
	public void LocalCurrency3UsdRateCurrencyPair(String newValue)
	{
		localCurrency3UsdRateCurrencyPair=newValue;
	}

	/** Currency pair of the local currency code against USD */
	public String LocalCurrency3UsdRateCurrencyPair()
	{
		return localCurrency3UsdRateCurrencyPair;
	}

	/** The 4217 ISO code for the currency associated with the local currency against CCY, if applicable */
	public void LocalCurrency2(String newValue)
	{
		localCurrency2=newValue;
	}

	/** The 4217 ISO code for the currency associated with the local currency against CCY, if applicable */
	public String LocalCurrency2()
	{
		return localCurrency2;
	}

	/** The 4217 ISO code for the currency associated with the local currency against CCY, if applicable */
	public void LocalCurrency3(String newValue)
	{
		localCurrency3=newValue;
	}

	/** The 4217 ISO code for the currency associated with the local currency against CCY, if applicable */
	public String LocalCurrency3()
	{
		return localCurrency3;
	}

	public String BrokerageAmount()
	{
		return brokerageAmount;
	}

	public void BrokerageAmount(String brokerageAmount)
	{
		this.brokerageAmount=brokerageAmount;
	}

	public String BrokerageCurrency()
	{
		return brokerageCurrency;
	}

	public void BrokerageCurrency(String brokerageCurrency)
	{
		this.brokerageCurrency=brokerageCurrency;
	}

	public Boolean Clearable()
	{
		return clearable;
	}

	public void Clearable(Boolean clearable)
	{
		this.clearable=clearable;
	}

	public Boolean IsSuspect()
	{
		return isSuspect;
	}

	public void IsSuspect(Boolean isSuspect)
	{
		this.isSuspect=isSuspect;
	}

	/** Original tenor of the deal, can be blank. */
	public String OriginalTenor()
	{
		return originalTenor;
	}

	/** Original tenor of the deal, can be blank. */
	public void OriginalTenor(String originalTenor)
	{
		this.originalTenor=originalTenor;
	}

	/**
	 * Returns the RFQ's immutable view, or null when this deal is not an RFQ.
	 */
	public RfqRecord Rfq()
	{
		if (rfq!=null)
		{
			return rfq.getImmutableInstance();
		}
		else
		{
			return null;
		}
	}

	public UpdatableRfqRecord UpdatableRfq()
	{
		return this.rfq;
	}

	/**
	 * Stores the caller's record, not a copy. Passing null marks the deal as not being an RFQ.
	 */
	public void Rfq(UpdatableRfqRecord rfq)
	{
		this.rfq=rfq;
	}

	public String InterestPaid()
	{
		return interestPaid;
	}

	public void InterestPaid(String interestPaid)
	{
		this.interestPaid=interestPaid;
	}
        
   public CMMParentInterestSettlementType ParentInterestSettlementType()
   {
       return parentInterestSettlementType;
   }
   
   public void ParentInterestSettlementType(CMMParentInterestSettlementType value)
   {
       this.parentInterestSettlementType = value;
   }

    /*
     *  Member variables
     */

	private CMMDealType									type;

	private String										typeAsString;

	private String										rolloverGidId;

	private MMRolloverActionType	rolloverActionType;

	private CMMRolloverType			rolloverType;

	private String										ccy;

	private String										rateDPs;

	private String										amountDPs;

	private String										basis;

	private MMTenorInterpolationMethod			tenorInterpolationMethod;

	private MMPositionEffect					positionEffect;

	private MMYieldType											yieldType;

	private String										yieldValue;

	private String										lastMkt;

	private Boolean										fiduciary;

	/**
	 * Legs are kept in insertion order. Numbers assigned by AddLeg depend on the size of this
	 * vector at the time of adding.
	 */
	private Vector<CUpdatableMMLegRecord>					legs = new Vector<CUpdatableMMLegRecord>();

	private CUpdatableMMProfitRecord							profitDetails;

	private String										rolledOver;

	/** The local currency. */
	private String	localCurrency;

	/** The rate that converts one unit of the local currency into a dollar. */
	private String	currency1UsdRate;

	/** Currency pair of the conversion rate. */
	private String	currency1UsdRateCurrencyPair;

	/** The rate that converts one unit of the local currency into a dollar. */
	private String	localCurrency1UsdRate;

	/** Currency pair of the conversion rate. */
	private String	localCurrency1UsdRateCurrencyPair;

	/** The rate that converts one unit of the local currency into a dollar. */
	private String	localCurrency2UsdRate;

	/** Currency pair of the conversion rate. */
	private String	localCurrency2UsdRateCurrencyPair;

	/** The rate that converts one unit of the local currency into a dollar. */
	private String	localCurrency3UsdRate;

	/** Currency pair of the conversion rate. */
	private String	localCurrency3UsdRateCurrencyPair;

	/** If a second currency is needed. */
	private String	localCurrency2;

	/** If a third currency is needed. */
	private String	localCurrency3;

	private String brokerageAmount;
	private String brokerageCurrency;
	private Boolean clearable;
	private Boolean isSuspect;

	private String originalTenor;

	/** If set, this deal is an RfQ. */
	private UpdatableRfqRecord rfq;

	private String interestPaid;

	private CMMParentInterestSettlementType parentInterestSettlementType;
}
