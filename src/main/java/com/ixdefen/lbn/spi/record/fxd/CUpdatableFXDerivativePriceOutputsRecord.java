/*
 * Holds the editable price outputs of one FX derivative entry: premium price, rate, quote,
 * position, currency and delivery terms, pips with their basis, percent-of-face values and a
 * number. Most values are kept as Strings exactly as supplied. The read-only
 * CFXDerivativePriceOutputsRecord is created from this object on the first getImmutableInstance
 * call, and that same instance is returned afterwards. Several fields have getters and setters
 * named after them.
 */
package com.ixdefen.lbn.spi.record.fxd;

/**
 * Mutable analogue of <b>FXDerivativePriceOutputsRecord</b>.
 */
public class CUpdatableFXDerivativePriceOutputsRecord
{
  private CFXDerivativePriceOutputsRecord immutableInstance;
    
  private Boolean paymentFlag;
  private Integer num;
  /**
   * Amounts, rates and dates are stored as Strings, and this class does not parse or validate
   * them.
   */
  private String percentFace;
  private String percentFaceCurrency;
  private String premiumPrice;
  private String pips;
  private FXDerivativeRateBasisType pipsBasis;
  private FXDerivativeCcyFlowType premiumFlow;
  private String premiumRate;
  private String premiumQuote;
  private FXDerivativePositionType premiumPosition;
  private String premiumDeliveryDate;
  private String premiumCurrency;
  
  public CUpdatableFXDerivativePriceOutputsRecord()
  {
     
  }


  /**
   * Copies all thirteen fields by assignment and leaves the cache null, so the copy builds its own
   * read-only view when asked; copy must be non-null.
   */
  public CUpdatableFXDerivativePriceOutputsRecord(CUpdatableFXDerivativePriceOutputsRecord copy)
  {
    this.paymentFlag = copy.paymentFlag;
    this.num            = copy.num;
    this.percentFace        = copy.percentFace;
    this.percentFaceCurrency = copy.percentFaceCurrency;
    this.premiumPrice      = copy.premiumPrice;
    this.pips            = copy.pips;
    this.pipsBasis       = copy.pipsBasis;
    this.premiumFlow     = copy.premiumFlow;
    this.premiumRate     = copy.premiumRate;
    this.premiumQuote    = copy.premiumQuote;
    this.premiumPosition = copy.premiumPosition;
    this.premiumDeliveryDate = copy.premiumDeliveryDate;
    this.premiumCurrency = copy.premiumCurrency;
  }

  /**
   * Built only once; later setter calls on this object do not cause a new instance to be built.
   */
  public CFXDerivativePriceOutputsRecord getImmutableInstance() {
    if (immutableInstance == null) {
      immutableInstance = new CFXDerivativePriceOutputsRecord(this);
    }
    return immutableInstance;
  }

  /**
   * Null until Num(int) is called. Because the setter takes an int, a number cannot be cleared
   * once it has been set.
   */
  public Integer Num()
  {
    return(num);
  }

  public void Num(int aNum)
  {
    this.num = aNum;
  }

  public String PercentFace()
  {
    return(percentFace);
  }

  public void PercentFace(String percentFace)
  {
    this.percentFace = percentFace;
  }

  public String PercentFaceCurrency()
  {
    return(percentFaceCurrency);
  }

  public void PercentFaceCurrency(String percentFaceCurrency)
  {
    this.percentFaceCurrency = percentFaceCurrency;
  }

  public String Pips()
  {
    return(pips);
  }

  public void Pips(String pips)
  {
    this.pips = pips;
  }

  public FXDerivativeRateBasisType PipsBasis()
  {
    return(pipsBasis);
  }

  public void PipsBasis(FXDerivativeRateBasisType pipsBasis)
  {
    this.pipsBasis = pipsBasis;
  }

  public FXDerivativeCcyFlowType PremiumFlow()
  {
    return(premiumFlow);
  }

  public void PremiumFlow(FXDerivativeCcyFlowType premiumFlow)
  {
    this.premiumFlow = premiumFlow;
  }

  public String PremiumPrice()
  {
    return(premiumPrice);
  }

  public void PremiumPrice(String premiumPrice)
  {
    this.premiumPrice = premiumPrice;
  }
    
  public String PremiumDeliveryDate()
  {
    return(premiumDeliveryDate);
  }

  public void PremiumDeliveryDate(String premiumDeliveryDate)
  {
    this.premiumDeliveryDate = premiumDeliveryDate;
  }
  
  public String PremiumCurrency()
  {
    return(premiumCurrency);
  }

  public void PremiumCurrency(String premiumCurrency)
  {
    this.premiumCurrency = premiumCurrency;
  }    

}
