/*
 * Holds the editable state of one FX derivative leg and turns it into a read-only
 * CFXDerivativeLegRecord on request. Scalar terms sit in plain fields, each with a getter and a
 * setter named after the field. Nested parts such as knock, kick, fixing, regulatory and benchmark
 * details are held as their own updatable records. Requirements and cross components are two
 * numbered lists, each with count, add, lookup by number, removal and an enumeration that converts
 * elements to immutable form as they are read. The read-only leg is built on the first
 * getImmutableInstance call and cached, and a copy constructor gives an independently editable
 * copy.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.record.PriceNotation;
import com.ixdefen.lbn.spi.record.common.IdentifierRecord;
import com.ixdefen.lbn.spi.record.common.UpdatableIdentifierRecord;
import com.ixdefen.lbn.spi.record.fx.BenchmarkRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableBenchmarkRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable analogue of <b>FXDerivativeLegRecord</b>.
 */
public class CUpdatableFXDerivativeLegRecord
{
  /**
   * Cached read-only view, filled lazily by getImmutableInstance. It is null until then, and the
   * copy constructor does not carry it over, so a copy builds its own.
   */
  private CFXDerivativeLegRecord immutableInstance;

  /**
   * Apart from the two lists, every field stays null until its setter or the copy constructor
   * assigns it, so getters can return null for any term never supplied.
   */
  private PriceNotation priceNotation;

    private Boolean makerBuys;
    private Boolean takerBuys;
    private FXDerivativeStrategyNameType strategyNameType;
    private Boolean optionsCall;
    private Boolean contingent;
    private Integer legNum;
    private String legId;
    private FXDerivativePositionType buySell;
    private Integer sequence;
    private String legCategory;
    private String legPurpose;
    private String legReference;
    private String legSide;
    private FXDerivativeStrategyPositionType strategyPosition;
    private FXDerivativeLegExerciseType exerciseType;
    private String cutZone;
    private String cutTime;
    private String callCurrency;
    private String putCurrency;
    private String uniqueProductId;
    private String productCode;
    private FXDerivativeStrikeBasisType strikeBasis;
    private String strikeValue;
    private String expiryDate;
    private String expiryDateType;
    private Boolean expiryDateTypeIsUnknown;
    private String strikeRate;
    private String deliveryDate;
    private String takerReference;
    private String takerConfirmation;
    private String makerReference;
    private String makerConfirmation;
    private CUpdatableFXDerivativeKnockInfoRecord knockInfo;
    private CUpdatableFXDerivativeKickInfoRecord kickInfo;

    /**
     * Ordered list of cross components. Each element carries its own number through Num(), and the
     * lookup and remove methods match on that number rather than on list position. Position only
     * decides the number given to an element added without one.
     */
    private Vector<CUpdatableFXDerivativeCrossComponentRecord> crossComponents;

    private Boolean nonDeliverable;
    private String dealtCurrency;
    private CUpdatableFXDerivativeFixingDetailsRecord fixingDetails;

    /**
     * Ordered list of requirements, numbered the same way as crossComponents: lookups match each
     * element's Num(), not its index.
     */
    private Vector<CUpdatableFXDerivativeRequirementRecord> requirements;
    private Boolean optionsPutFlag;

  private String contraAmount;
  private String dealtAmount;

  private CUpdatableFXDerivativeLegRegulatoryRecord regulatory;

  private UpdatableIdentifierRecord identifier;
  private UpdatableBenchmarkRecord benchmark;
  private FXDerivativeSettlementMethod settlementMethod;

    /**
     * Starts both lists empty but non-null. The count, add, lookup and enumeration methods rely on
     * this, since none of them checks for a null list.
     */
    public CUpdatableFXDerivativeLegRecord()
   {
        crossComponents = new Vector<CUpdatableFXDerivativeCrossComponentRecord>();
        requirements = new Vector<CUpdatableFXDerivativeRequirementRecord>();
   }

    /**
     * Deep-copies the nested updatable records and both lists element by element, so edits to the
     * copy's nested parts leave the source untouched. String, Boolean and Integer values are
     * immutable, so sharing them does not matter, and other field values are assigned by
     * reference. copy must be non-null with non-null lists, because copy.crossComponents and
     * copy.requirements are dereferenced.
     */
    public CUpdatableFXDerivativeLegRecord(CUpdatableFXDerivativeLegRecord copy)
    {
       makerBuys          = copy.makerBuys;
       takerBuys          = copy.takerBuys;
       strategyNameType   = copy.strategyNameType;
       optionsCall        = copy.optionsCall;
       contingent         = copy.contingent;
       legNum             = copy.legNum;
       legId              = copy.legId;
       buySell            = copy.buySell;
       uniqueProductId    = copy.uniqueProductId;
       sequence           = copy.sequence;
       legCategory        = copy.legCategory;
	   legPurpose         = copy.legPurpose;
       legReference       = copy.legReference;
       legSide            = copy.legSide;
       strategyPosition   = copy.strategyPosition;
       exerciseType       = copy.exerciseType;
       cutZone            = copy.cutZone;
       cutTime            = copy.cutTime;
       callCurrency       = copy.callCurrency;
       putCurrency        = copy.putCurrency;
       productCode        = copy.productCode;
       strikeBasis        = copy.strikeBasis;
       strikeValue        = copy.strikeValue;
       expiryDate         = copy.expiryDate;
       expiryDateType     = copy.expiryDateType;
       expiryDateTypeIsUnknown = copy.expiryDateTypeIsUnknown;
       strikeRate         = copy.strikeRate;
       deliveryDate       = copy.deliveryDate;
       takerConfirmation  = copy.takerConfirmation;
       takerReference     = copy.takerReference;
       makerConfirmation  = copy.makerConfirmation;
       makerReference     = copy.makerReference;
	   dealtAmount		  = copy.dealtAmount;
	   contraAmount       = copy.contraAmount;

      // A nested part that is null in the source stays null in the copy; no empty record is
      // created for it.
      if(copy.knockInfo != null)
      {
        this.knockInfo = new CUpdatableFXDerivativeKnockInfoRecord(copy.knockInfo);
      }

      if(copy.kickInfo != null)
      {
        this.kickInfo = new CUpdatableFXDerivativeKickInfoRecord(copy.kickInfo);
      }
	    // Both vectors are pre-sized to the source counts. Copied elements keep their Num values,
	    // so a lookup by number finds the matching element in either leg.
	    this.crossComponents = new Vector<CUpdatableFXDerivativeCrossComponentRecord>(copy.crossComponents.size());
      this.requirements = new Vector<CUpdatableFXDerivativeRequirementRecord>(copy.requirements.size());
      Enumeration<CUpdatableFXDerivativeCrossComponentRecord> enumCrossComp = copy.crossComponents.elements();
      while(enumCrossComp.hasMoreElements())
      {
        this.crossComponents.addElement(new CUpdatableFXDerivativeCrossComponentRecord(enumCrossComp.nextElement()));
      }
      this.nonDeliverable = copy.nonDeliverable;
      this.dealtCurrency = copy.dealtCurrency;
      if(copy.fixingDetails != null)
      {
        this.fixingDetails = new CUpdatableFXDerivativeFixingDetailsRecord(copy.fixingDetails);
      }
      Enumeration<CUpdatableFXDerivativeRequirementRecord> enumReq = copy.requirements.elements();
      while(enumReq.hasMoreElements())
      {
        this.requirements.addElement(new CUpdatableFXDerivativeRequirementRecord(enumReq.nextElement()));
      }
      this.optionsPutFlag = copy.optionsPutFlag;

      if(copy.regulatory != null)
      {
        this.regulatory = new CUpdatableFXDerivativeLegRegulatoryRecord(copy.regulatory);
      }

	   // priceNotation and identifier are assigned, not duplicated, so both legs point at the same
	   // objects.
	   priceNotation = copy.priceNotation;

        this.identifier = copy.identifier;

      // Unlike the identifier, the benchmark gets its own copy when one is present.
      if (copy.benchmark != null) {
        this.benchmark = new UpdatableBenchmarkRecord(copy.benchmark);
      }

      settlementMethod = copy.settlementMethod;
    }

  /**
   * Builds the read-only leg from this object on the first call. The same instance is returned on
   * every later call, including after setters have run on this object.
   */
  public CFXDerivativeLegRecord getImmutableInstance()
  {
    if (immutableInstance == null) {
      immutableInstance = new CFXDerivativeLegRecord(this);
    }
    return immutableInstance;
  }

  public int NumRequirements()
  {
    return requirements.size();
  }

  /**
   * Wraps the live Vector enumeration and converts each requirement to its cached immutable form
   * only when nextElement is called, so the mutable records are not handed out through this path.
   */
  public Enumeration<CFXDerivativeRequirementRecord> Requirements()
  {
    return new Enumeration<CFXDerivativeRequirementRecord>() {
      Enumeration<CUpdatableFXDerivativeRequirementRecord> elements = requirements.elements();

      @Override
      public boolean hasMoreElements() {
        return elements.hasMoreElements();
      }

      @Override
      public CFXDerivativeRequirementRecord nextElement() {
        return elements.nextElement().getImmutableInstance();
      }
    };
  }

  /**
   * Hands out the mutable requirement records themselves, so changes made through them alter this
   * leg.
   */
  public Enumeration<CUpdatableFXDerivativeRequirementRecord> UpdatableRequirements()
  {
    return requirements.elements();
  }

  /**
   * Returns null when no requirement carries num; otherwise it returns the immutable form of the
   * first match found by UpdatableRequirementWithNum.
   */
  public CFXDerivativeRequirementRecord RequirementWithNum(int num)
  {
    CFXDerivativeRequirementRecord rec = null;
    CUpdatableFXDerivativeRequirementRecord r = UpdatableRequirementWithNum(num);
    if (r != null) {
      rec = r.getImmutableInstance();
    }
    return rec;
  }

  /**
   * A null argument is ignored. A requirement without a number takes the current list size: with
   * two entries already present, it becomes number 2. An existing number is kept even if another
   * entry already uses it, since nothing checks for uniqueness.
   */
  public void AddRequirement(CUpdatableFXDerivativeRequirementRecord req)
  {
    if(req != null)
    {
      if (req.Num() == null) {
        req.Num(requirements.size());
      }
      requirements.addElement(req);
    }
  }

  /**
   * Returns the removed mutable record, or null when no element carries num. The remaining
   * elements keep their numbers, so removing number 1 from 0, 1, 2 leaves a gap.
   */
  public CUpdatableFXDerivativeRequirementRecord removeRequirementWithNum(int num)
  {
    CUpdatableFXDerivativeRequirementRecord rec = UpdatableRequirementWithNum(num);
    if(rec==null) {
        return null;
    }
    if (requirements.removeElement(rec)) {
      return rec;
    } else {
      return null;
    }
  }

  /**
   * Scans the list in order and stops at the first element whose Num equals num. Elements with no
   * number are skipped, and when numbers repeat, only the earliest such element is found. The
   * local legNum shadows the field of that name and holds each requirement's number, which is
   * unboxed for the comparison.
   */
  public CUpdatableFXDerivativeRequirementRecord UpdatableRequirementWithNum(int num)
  {
    CUpdatableFXDerivativeRequirementRecord rec = null;
    int idx = 0;
    boolean noMatch = true;
    int size = requirements.size();
    CUpdatableFXDerivativeRequirementRecord br;
    Integer legNum;
    while((idx < size) && noMatch){
      br = requirements.elementAt(idx);
      legNum = br.Num();
      if(legNum != null){
        if(legNum == num){
          rec = br;
          noMatch = false;
        }
      }
      idx++;
    }
    return rec;
  }

  /**
   * Empties the list, and numbering for the next unnumbered addition starts again at 0.
   */
  public void removeAllRequirements()
  {
      requirements.removeAllElements();
  }

  public int NumCrossComponents()
  {
    return crossComponents.size();
  }

  /**
   * Same lazy conversion as Requirements: each mutable cross component is replaced by its cached
   * immutable form when nextElement is called.
   */
  public Enumeration<CFXDerivativeCrossComponentRecord> CrossComponents()
  {
    return new Enumeration<CFXDerivativeCrossComponentRecord>() {
      Enumeration<CUpdatableFXDerivativeCrossComponentRecord> elements = crossComponents.elements();

      @Override
      public boolean hasMoreElements() {
        return elements.hasMoreElements();
      }

      @Override
      public CFXDerivativeCrossComponentRecord nextElement() {
        return elements.nextElement().getImmutableInstance();
      }
    };
  }

  /**
   * Returns null when no cross component carries num.
   */
  public CFXDerivativeCrossComponentRecord CrossComponentWithNum(int num)
  {
    CFXDerivativeCrossComponentRecord rec = null;
    CUpdatableFXDerivativeCrossComponentRecord r = UpdatableCrossComponentWithNum(num);
    if (r != null) {
      rec = r.getImmutableInstance();
    }
    return rec;
  }

  /**
   * As with AddRequirement, null is ignored and an unnumbered component takes the list size as its
   * number, for example 0 for the first one added.
   */
  public void AddCrossComponent(CUpdatableFXDerivativeCrossComponentRecord comp)
  {
    if(comp != null)
    {
      if (comp.Num() == null) {
        comp.Num(crossComponents.size());
      }
      crossComponents.addElement(comp);
    }
  }

  /**
   * Returns the removed component, or null if none carries num; the other components keep their
   * numbers.
   */
  public CUpdatableFXDerivativeCrossComponentRecord removeCrossComponentWithNum(int num)
  {
    CUpdatableFXDerivativeCrossComponentRecord rec =
            UpdatableCrossComponentWithNum(num);
    if(rec==null) {
        return null;
    }
    if (crossComponents.removeElement(rec)) {
      return rec;
    } else {
      return null;
    }
  }

  /**
   * Uses the same first-match scan as UpdatableRequirementWithNum, skipping components that have
   * no number.
   */
  public CUpdatableFXDerivativeCrossComponentRecord UpdatableCrossComponentWithNum(int num)
  {
    CUpdatableFXDerivativeCrossComponentRecord rec = null;
    int idx = 0;
    boolean noMatch = true;
    int size = crossComponents.size();
    CUpdatableFXDerivativeCrossComponentRecord br;
    Integer crossNum;
    while((idx < size) && noMatch){
      br = crossComponents.elementAt(idx);
      crossNum = br.Num();
      if(crossNum != null){
        if(crossNum == num){
          rec = br;
          noMatch = false;
        }
      }
      idx++;
    }
    return rec;
  }

  public void removeAllCrossComponents()
  {
      crossComponents.removeAllElements();
  }

  /**
   * Null until Num(int) is called. The setter takes an int, so once a number is set it cannot be
   * cleared back to null.
   */
  public Integer Num()
  {
    return(legNum);
  }

  public void Num(int aLegNum)
  {
    this.legNum = aLegNum;
  }

  public FXDerivativePositionType BuySell()
  {
    return(buySell);
  }

  public void BuySell(FXDerivativePositionType buySell)
  {
    this.buySell = buySell;
  }

  public FXDerivativeLegExerciseType ExerciseType()
  {
    return(exerciseType);
  }

  public void ExerciseType(FXDerivativeLegExerciseType exerciseType)
  {
    this.exerciseType = exerciseType;
  }

  public Boolean TakerBuys()
  {
    return(takerBuys);
  }

  public void TakerBuys(Boolean takerBuys)
  {
    this.takerBuys = takerBuys;
  }

  public String CutTime()
  {
    return(cutTime);
  }

  public void CutTime(String cutTime)
  {
    this.cutTime = cutTime;
  }

  public String CutZone()
  {
    return(cutZone);
  }

  public void CutZone(String cutZone)
  {
    this.cutZone = cutZone;
  }

  public String DeliveryDate()
  {
    return(deliveryDate);
  }

  public void DeliveryDate(String deliveryDate)
  {
    this.deliveryDate = deliveryDate;
  }

  public String ExpiryDate()
  {
    return(expiryDate);
  }

  public void ExpiryDate(String expiryDate)
  {
    this.expiryDate = expiryDate;
  }

  public String ExpiryDateType()
  {
    return(expiryDateType);
  }

  public void ExpiryDateType(String expiryDateType)
  {
    this.expiryDateType = expiryDateType;
  }

  /**
   * Tracks separately from expiryDateType whether that type is unknown; the two are set
   * independently.
   */
  public Boolean ExpiryDateTypeIsUnknown() { return(expiryDateTypeIsUnknown); }

  public void ExpiryDateTypeIsUnknown(Boolean expiryDateTypeUnknown)
  {
    this.expiryDateTypeIsUnknown = expiryDateTypeUnknown;
  }

  public String LegId()
  {
    return(legId);
  }

  public void LegId(String legId)
  {
    this.legId = legId;
  }

  public String PutCurrency()
  {
    return(putCurrency);
  }

  public void PutCurrency(String putCurrency)
  {
    this.putCurrency = putCurrency;
  }
  
  public void UniqueProductId(String strUniqueProductId)
  {
    this.uniqueProductId = strUniqueProductId;
  }
  
  public String UniqueProductId()
  {
    return(uniqueProductId);
  }
   
  public String CallCurrency()
  {
    return(callCurrency);
  }

  public void CallCurrency(String callCurrency)
  {
    this.callCurrency = callCurrency;
  }

  public FXDerivativeStrategyNameType StrategyName()
  {
    return(strategyNameType);
  }

  public void StrategyName(FXDerivativeStrategyNameType strategyNameType)
  {
    this.strategyNameType = strategyNameType;
  }

  public String MakerReference()
  {
    return(makerReference);
  }

  public void MakerReference(String makerReference)
  {
    this.makerReference = makerReference;
  }

  public String MakerConfirmation()
  {
    return(makerConfirmation);
  }

  public void MakerConfirmation(String makerConfirmation)
  {
    this.makerConfirmation = makerConfirmation;
  }

  public String TakerReference()
  {
    return(takerReference);
  }

  public void TakerReference(String takerReference)
  {
    this.takerReference = takerReference;
  }

  public String TakerConfirmation()
  {
    return(takerConfirmation);
  }

  public void TakerConfirmation(String takerConfirmation)
  {
    this.takerConfirmation = takerConfirmation;
  }
    /**
     * isNonDeliverable is used both as getter and setter; null means the flag was never set.
     */
    public Boolean isNonDeliverable(){ return (nonDeliverable); }
    public void isNonDeliverable(Boolean nondeliverable) { this.nonDeliverable = nondeliverable; }
    public String DealtCurrency(){ return (dealtCurrency); }
    public void DealtCurrency(String dealtCurr) { this.dealtCurrency = dealtCurr; }


    /**
     * Returns the Immutable instance of the UpdatableFXDerivativeFixingDetailsRecord.
     *
     * @return CFXDerivativeFixingDetailsRecord
     */
    public CFXDerivativeFixingDetailsRecord FixingDetails()
    {
        // Returns null when no fixing details are set; otherwise it returns their cached immutable
        // form.
        CFXDerivativeFixingDetailsRecord rec = null;
        if(fixingDetails != null)
        {
            rec = fixingDetails.getImmutableInstance();
        }
        return(rec);
    }

    /**
     * Returns the live mutable record, so edits through it change this leg directly.
     */
    public CUpdatableFXDerivativeFixingDetailsRecord UpdatableFixingDetails()
    {
        return(fixingDetails);
    }

    /**
     * Passing null clears the fixing details, after which FixingDetails() returns null.
     */
    public void FixingDetails(CUpdatableFXDerivativeFixingDetailsRecord fixingDetail)
    {
        this.fixingDetails = fixingDetail;
    }

  /**
   * <br>
   * Ok to pass in a null if want to remove it
   */

    public Boolean optionsPut()
    {
        return(optionsPutFlag);
    }

    public void optionsPut(Boolean flag)
    {
        this.optionsPutFlag =  flag;
    }

  public String ContraAmount()
  {
    return(contraAmount);
  }

  public void ContraAmount(String contraAmount)
  {
    this.contraAmount =  contraAmount;
  }

  public String DealtAmount()
  {
    return(dealtAmount);
  }

  public void DealtAmount(String dealtAmount)
  {
    this.dealtAmount =  dealtAmount;
  }

  public PriceNotation PriceMode()
  {
    return(priceNotation);
  }

  public void PriceMode(PriceNotation priceNotation)
  {
    this.priceNotation =  priceNotation;
  }

  /**
   * Returns null when no regulatory record is set; otherwise it returns that record's cached
   * immutable form.
   */
  public CFXDerivativeLegRegulatoryRecord regulatory()
  {
    return(regulatory != null ? this.regulatory.getImmutableInstance() : null);
  }

  /**
   * Returns the mutable regulatory record itself, so edits through it change this leg.
   */
  public CUpdatableFXDerivativeLegRegulatoryRecord UpdatableFXDerivativeLegRegulatoryRecord()
  {
    return(regulatory);
  }

  /**
   * Accepts null, which clears the regulatory part.
   */
  public void Regulatory(CUpdatableFXDerivativeLegRegulatoryRecord regulatoryRec)
  {
    this.regulatory = regulatoryRec;
  }

    public void Identifier(UpdatableIdentifierRecord idRecord) {
        this.identifier = idRecord;
    }

    /**
     * Returns null when no identifier is set; otherwise it returns that identifier's immutable
     * form.
     */
    public IdentifierRecord Identifier() {
        return (identifier != null)? identifier.getImmutableInstance() : null;
    }

    /**
     * Returns null when no benchmark is set; otherwise it returns the benchmark's immutable form.
     */
    public BenchmarkRecord Benchmark() {
        return (benchmark != null)? benchmark.getImmutableInstance() : null;
    }

    /**
     * Returns the mutable benchmark itself rather than a copy.
     */
    public UpdatableBenchmarkRecord UpdatableBenchmark	()
    {
      return(benchmark);
    }

    /**
    * <br>
    * Ok to pass in a null if want to remove it
    */
    public void Benchmark	(UpdatableBenchmarkRecord bmark)
    {
      this.benchmark =  bmark;
    }
    public FXDerivativeSettlementMethod SettlementMethod() {
      return this.settlementMethod;
    }

    public void SettlementMethod(FXDerivativeSettlementMethod settlementMethod) {
      this.settlementMethod = settlementMethod;
    }
}
