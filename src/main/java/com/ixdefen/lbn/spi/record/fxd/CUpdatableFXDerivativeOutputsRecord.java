/*
 * Holds the editable outputs of one FX derivative entry: a number, an ordinal, a position,
 * reference and code strings, an optional risk outputs record, a numbered list of hedge outputs
 * and a list of price outputs. Hedge outputs are managed through count, add, lookup by number,
 * removal and an enumeration that hands out immutable forms. The immutable
 * CFXDerivativeOutputsRecord is built once on request and cached. The copy constructor deep-copies
 * both lists and the risk record so the copy can be edited independently.
 */
package com.ixdefen.lbn.spi.record.fxd;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable analogue of <b>FXDerivativeOutputsRecord</b>.
 */
public class CUpdatableFXDerivativeOutputsRecord
{
  private CFXDerivativeOutputsRecord immutableInstance;

  private Integer	num;
  private Integer	ordinal;
  private FXDerivativePositionType buySell;
  private String	outputReference;
  private String	outputCode;
  private CUpdatableFXDerivativeRiskOutputsRecord riskOutputs;

  private Vector<CUpdatableFXDerivativeHedgeOutputsRecord> hedgeOutputs;
  /**
   * Initialised at its declaration, so the list already exists when the copy constructor's body
   * appends copied elements.
   */
  private Vector<CUpdatableFXDerivativePriceOutputsRecord> priceOutputs = new Vector<>();
  
  public CUpdatableFXDerivativeOutputsRecord()
  {
      hedgeOutputs = new Vector<CUpdatableFXDerivativeHedgeOutputsRecord>();
   }


  /**
   * copy must be non-null. Each hedge and price output is copied through its own copy constructor
   * and keeps its number, while the immutable cache is left empty.
   */
  public CUpdatableFXDerivativeOutputsRecord(CUpdatableFXDerivativeOutputsRecord copy)
  {
    this.hedgeOutputs = new Vector<CUpdatableFXDerivativeHedgeOutputsRecord>(copy.hedgeOutputs.size());
    Enumeration<CUpdatableFXDerivativeHedgeOutputsRecord> enumHedge = copy.hedgeOutputs.elements();
    while(enumHedge.hasMoreElements())
    {
      hedgeOutputs.addElement(new CUpdatableFXDerivativeHedgeOutputsRecord(enumHedge.nextElement()));
    }

    Enumeration<CUpdatableFXDerivativePriceOutputsRecord> enumPrice = copy.priceOutputs.elements();
    while(enumPrice.hasMoreElements())
    {
      priceOutputs.addElement(new CUpdatableFXDerivativePriceOutputsRecord(enumPrice.nextElement()));
    }
    
    this.num            = copy.num;
    this.ordinal        = copy.ordinal;
    this.buySell        = copy.buySell;
    this.outputReference = copy.outputReference;
    this.outputCode      = copy.outputCode;
    if(copy.riskOutputs != null)
    {
       this.riskOutputs = new CUpdatableFXDerivativeRiskOutputsRecord(copy.riskOutputs);
    }
  }

  public CFXDerivativeOutputsRecord getImmutableInstance() {
    if (immutableInstance == null) {
      immutableInstance = new CFXDerivativeOutputsRecord(this);
    }
    return immutableInstance;
  }

  public Integer Num()
  {
    return(num);
  }

  public void Num(int aNum)
  {
    this.num = aNum;
  }

  public int NumHedgeOutputs()
  {
    return hedgeOutputs.size();
  }

  public Enumeration<CFXDerivativeHedgeOutputsRecord> HedgeOutputs()
  {
    return new Enumeration<CFXDerivativeHedgeOutputsRecord>() {
      Enumeration<CUpdatableFXDerivativeHedgeOutputsRecord> elements = hedgeOutputs.elements();

      @Override
      public boolean hasMoreElements() {
        return elements.hasMoreElements();
      }

      @Override
      public CFXDerivativeHedgeOutputsRecord nextElement() {
        return elements.nextElement().getImmutableInstance();
      }
    };
  }

  public CFXDerivativeHedgeOutputsRecord HedgeOutputsWithNum(int num)
  {
    CFXDerivativeHedgeOutputsRecord rec = null;
    CUpdatableFXDerivativeHedgeOutputsRecord r = UpdatableHedgeOutputsWithNum(num);
    if (r != null) {
      rec = r.getImmutableInstance();
    }
    return rec;
  }

  /**
   * A null argument is ignored. An unnumbered entry takes the current list size as its number, so
   * with three entries it becomes 3, even if an earlier entry already uses 3.
   */
  public void AddHedgeOutputs(CUpdatableFXDerivativeHedgeOutputsRecord comp)
  {
    if(comp != null)
    {
      if (comp.Num() == null) {
        comp.Num(hedgeOutputs.size());
      }
      hedgeOutputs.addElement(comp);
    }
  }

  /**
   * Returns the removed record, or null when no entry carries num; the other entries keep their
   * numbers.
   */
  public CUpdatableFXDerivativeHedgeOutputsRecord removeHedgeOutputsWithNum(int num)
  {
    CUpdatableFXDerivativeHedgeOutputsRecord rec =
            UpdatableHedgeOutputsWithNum(num);
    if(rec==null) {
        return null;
    }
    if (hedgeOutputs.removeElement(rec)) {
      return rec;
    } else {
      return null;
    }
  }

  /**
   * Scans in list order and returns the first entry whose number equals num, skipping unnumbered
   * entries; returns null if none match.
   */
  public CUpdatableFXDerivativeHedgeOutputsRecord UpdatableHedgeOutputsWithNum(int num)
  {
    CUpdatableFXDerivativeHedgeOutputsRecord rec = null;
    int idx = 0;
    boolean noMatch = true;
    int size = hedgeOutputs.size();
    CUpdatableFXDerivativeHedgeOutputsRecord br;
    Integer comp_num;
    while((idx < size) && noMatch){
      br = hedgeOutputs.elementAt(idx);
      comp_num = br.Num();
      if(comp_num != null){
        if(comp_num == num){
          rec = br;
          noMatch = false;
        }
      }
      idx++;
    }
    return rec;
  }

  public void removeAllHedgeOutputs()
  {
      hedgeOutputs.removeAllElements();
  }
}
