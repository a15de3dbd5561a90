/*
 * Holds the mutable form of an FX requirement. It has scalar fields read and written through
 * paired same-name methods, and four Num-keyed child lists: settlement details, remarks records,
 * nested parties and user-defined fields. It also holds single regulatory, provider and
 * clearing-broker records. Each child list follows one pattern: an add method fills a missing Num
 * from the list size, a linear lookup finds the first child with a given Num, removal goes through
 * that lookup, and one enumeration yields immutable views while another yields the live children.
 * Remark-line helpers work only on the remarks record numbered 0, creating it on first use.
 */
package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.record.RequirementRemarkLineRecord;
import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.UpdatableRequirementRemarkLineRecord;
import com.ixdefen.lbn.spi.record.UpdatableRequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.UpdatableUserDefinedFieldRecord;
import com.ixdefen.lbn.spi.record.UserDefinedFieldRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable FX requirement record; an immutable view is available via getImmutableInstance().
 * 
 */
public class CUpdatableFXRequirementRecord
{
   /**
    * View returned by getImmutableInstance; it is null until the first call and is not carried
    * over by the copy constructor, so a copy builds its own view.
    */
   private CFXCrossRequirementRecord immutableCache;

   // Data fields

   private Integer num;
   /**
    * Boxed Booleans, so null can mean unset, which is distinct from false.
    */
   private Boolean takerBuysBase;
   private Boolean indicativeTakerBuysBase;
   private String dealtCurrency;
   /**
    * Amounts are stored as Strings, and this class does no parsing or checking of them.
    */
   private String dealtAmount;
   private String indicativeDealtAmount;
   private String contraAmount;
   private String amountOutstanding;
   private String contraAmountOutstanding;
   private String accountId;
   private String accountLongName;
   private String makerAccount;
   private String takerAccount;
   private String cetsId;
   private String makerCustom;
   private String makerReference;
   private String makerConfirmation;
   private String tetsId;
   private String sourceId;
   private String takerCustom;
   private String takerReference;
   private String takerConfirmation;
   private String mmetsId;
   private String riskAmount;
   private String creditAmount;
   private String parentMakerReference;
   private String parentTakerReference;
   private String submitId;
   private String marketMakerConfirmation;
   private String marketMakerReference;
   /**
    * Each child list is created per instance here, so the no-argument constructor starts with
    * empty lists rather than null, and the copy constructor appends into its own fresh lists.
    * Children are found by their own Num value, not by their position in the list.
    */
   private Vector<CUpdatableFXSettlementDetailsRecord> settlementDetails = new Vector<CUpdatableFXSettlementDetailsRecord>();
   private Vector<UpdatableRequirementRemarksRecord> requirementRemarksRecords = new Vector<UpdatableRequirementRemarksRecord>();
   private Vector<UpdatableFXNestedPartyRecord> nestedParties = new Vector<UpdatableFXNestedPartyRecord>();
   private String cancelledByName;
   private String cancellationReason;
   private String cancel;
   private String usiId;

   /**
    * Optional single child record, as are provider and clearingBroker below; null means absent,
    * and the accessors that return immutable views pass that null through.
    */
   private CUpdatableFXRequirementRegulatoryRecord regulatory;
   
   private String lpContraAmount;
   private Boolean secConversion;
   private String accountLei;
   private String uniqueTransactionId;
   
   
   private UpdatableProviderRecord provider;
   private UpdatableClearingBrokerRecord clearingBroker;
   private Vector<UpdatableUserDefinedFieldRecord> userDefinedFieldRecords = new Vector<UpdatableUserDefinedFieldRecord>();
   private String idmThirdPartyRef;
   private String idmDisplayName;
   private String baseProductCost;
   private String termsProductCost;
   private String swapId;
   private String type;
   
   // Constructors

   public CUpdatableFXRequirementRecord()
   {
   }

   /**
    * Builds a working copy. String, Boolean and Integer fields share the source's references,
    * which cannot be altered because those types are immutable, while each nested record is
    * rebuilt through its own copy constructor. A null argument throws NullPointerException on the
    * first field read.
    */
   public CUpdatableFXRequirementRecord(CUpdatableFXRequirementRecord requirement)
   {
      this.num = requirement.num;
      this.takerBuysBase = requirement.takerBuysBase;
      this.indicativeTakerBuysBase = requirement.indicativeTakerBuysBase;
      this.dealtCurrency = requirement.dealtCurrency;
      this.dealtAmount = requirement.dealtAmount;
      this.indicativeDealtAmount = requirement.indicativeDealtAmount;
      this.contraAmount = requirement.contraAmount;
      this.amountOutstanding = requirement.amountOutstanding;
      this.contraAmountOutstanding = requirement.contraAmountOutstanding;
      this.accountId = requirement.accountId;
      this.accountLongName = requirement.accountLongName;
      this.makerAccount = requirement.makerAccount;
      this.takerAccount = requirement.takerAccount;
      this.cetsId = requirement.cetsId;
      this.makerCustom = requirement.makerCustom;
      this.makerReference = requirement.makerReference;
      this.makerConfirmation = requirement.makerConfirmation;
      this.tetsId = requirement.tetsId;
      this.sourceId = requirement.sourceId;
      this.takerCustom = requirement.takerCustom;
      this.takerReference = requirement.takerReference;
      this.takerConfirmation = requirement.takerConfirmation;
      this.parentTakerReference = requirement.parentTakerReference;
      this.parentMakerReference = requirement.parentMakerReference;
      this.mmetsId = requirement.mmetsId;
      this.riskAmount = requirement.riskAmount;
      this.creditAmount = requirement.creditAmount;
      this.cancelledByName = requirement.cancelledByName;
      this.cancellationReason = requirement.cancellationReason;
      this.cancel = requirement.cancel;
      this.submitId = requirement.submitId;
      this.marketMakerConfirmation = requirement.marketMakerConfirmation;
      this.marketMakerReference = requirement.marketMakerReference;
      this.usiId = requirement.usiId;
      
      // Only nested records that are present are rebuilt; a null regulatory, provider or clearing
      // broker stays null in the copy.
      if (requirement.regulatory != null)
      {
    	  this.regulatory = new CUpdatableFXRequirementRegulatoryRecord(requirement.regulatory);
      }
      
      this.lpContraAmount = requirement.lpContraAmount;
      this.secConversion = requirement.secConversion;
      this.accountLei = requirement.accountLei;
      this.uniqueTransactionId = requirement.uniqueTransactionId;
      
      if (requirement.provider != null)
      {
    	  this.provider = new UpdatableProviderRecord(requirement.provider);
      }
      
      if (requirement.clearingBroker != null)
      {
    	  this.clearingBroker = new UpdatableClearingBrokerRecord(requirement.clearingBroker);
      }
      
      // Each child is wrapped in a new record built from the source child and appended in source
      // order, so adding to or removing from this copy's lists leaves the source's lists
      // unchanged.
      for (Enumeration<CUpdatableFXSettlementDetailsRecord> elements = requirement.settlementDetails
            .elements(); elements.hasMoreElements();)
      {
         this.settlementDetails
               .addElement(new CUpdatableFXSettlementDetailsRecord(elements.nextElement()));
      }      
      
      for (Enumeration<UpdatableRequirementRemarksRecord> elements = requirement.requirementRemarksRecords
            .elements(); elements.hasMoreElements();)
       {
          this.requirementRemarksRecords
               .addElement(new UpdatableRequirementRemarksRecord(elements.nextElement()));
       }   
      
      for (Enumeration<UpdatableFXNestedPartyRecord> nested = requirement.nestedParties
              .elements(); nested.hasMoreElements();)
         {
            this.nestedParties.addElement(new UpdatableFXNestedPartyRecord(nested.nextElement()));
         }
      
      for (Enumeration<UpdatableUserDefinedFieldRecord> udfs = requirement.userDefinedFieldRecords
              .elements(); udfs.hasMoreElements();)
         {
          this.userDefinedFieldRecords.addElement(new UpdatableUserDefinedFieldRecord(udfs.nextElement()));
         }
      
      this.idmThirdPartyRef = requirement.idmThirdPartyRef;
      this.idmDisplayName = requirement.idmDisplayName;
      this.baseProductCost = requirement.baseProductCost;
      this.termsProductCost = requirement.termsProductCost;
      this.swapId = requirement.swapId;
      this.type = requirement.type;
   }

   /**
    * Builds the immutable view from the current state on the first call and returns that same
    * object on every later call. No method in this class resets immutableCache, so edits made
    * after the first call do not cause a new view to be built.
    */
   public CFXCrossRequirementRecord getImmutableInstance()
   {
      if (immutableCache == null)
      {
         immutableCache = new CFXCrossRequirementRecord(this);
      }

      return immutableCache;
   }

   // Methods

   public Integer Num()
   {
      return num;
   }

   /**
    * Takes a primitive and autoboxes it, so once set through here num can no longer be null; the
    * Integer getter returns null only before any set.
    */
   public void Num(int num)
   {
      this.num = num;
   }

   public Boolean TakerBuysBase()
   {
      return takerBuysBase;
   }

   public void TakerBuysBase(Boolean takerBuysBase)
   {
      this.takerBuysBase = takerBuysBase;
   }

   public Boolean IndicativeTakerBuysBase()
   {
      return indicativeTakerBuysBase;
   }

   /**
    * The parameter is named takerBuysBase, but the value goes only into indicativeTakerBuysBase.
    */
   public void IndicativeTakerBuysBase(Boolean takerBuysBase)
   {
      this.indicativeTakerBuysBase = takerBuysBase;
   }

   public String DealtCurrency()
   {
      return dealtCurrency;
   }

   public void DealtCurrency(String dealtCurrency)
   {
      this.dealtCurrency = dealtCurrency;
   }

   public String DealtAmount()
   {
      return dealtAmount;
   }

   public void DealtAmount(String dealtAmount)
   {
      this.dealtAmount = dealtAmount;
   }

   public String IndicativeDealtAmount()
   {
      return indicativeDealtAmount;
   }

   public void IndicativeDealtAmount(String indicativeDealtAmount)
   {
      this.indicativeDealtAmount = indicativeDealtAmount;
   }

   public String ContraAmount()
   {
      return contraAmount;
   }

   public void ContraAmount(String contraAmount)
   {
      this.contraAmount = contraAmount;
   }

   public String AmountOutstanding()
   {
      return amountOutstanding;
   }

   public void AmountOutstanding(String amountOutstanding)
   {
      this.amountOutstanding = amountOutstanding;
   }

   public String ContraAmountOutstanding()
   {
      return contraAmountOutstanding;
   }

   public void ContraAmountOutstanding(String contraAmountOutstanding)
   {
      this.contraAmountOutstanding = contraAmountOutstanding;
   }

   public String AccountId()
   {
      return accountId;
   }

   public void AccountId(String accountId)
   {
      this.accountId = accountId;
   }

   public String AccountLongName()
   {
      return accountLongName;
   }

   public void AccountLongName(String accountLongName)
   {
      this.accountLongName = accountLongName;
   }

   public String MakerAccount()
   {
      return makerAccount;
   }

   public void MakerAccount(String makerAccount)
   {
      this.makerAccount = makerAccount;
   }

   public String TakerAccount()
   {
      return takerAccount;
   }

   public void TakerAccount(String takerAccount)
   {
      this.takerAccount = takerAccount;
   }

   public String CETSId()
   {
      return cetsId;
   }

   public void CETSId(String cetsId)
   {
      this.cetsId = cetsId;
   }

   public String MakerCustom()
   {
      return makerCustom;
   }

   public void MakerCustom(String makerCustom)
   {
      this.makerCustom = makerCustom;
   }

   public String MakerReference()
   {
      return makerReference;
   }

   public void MakerReference(String makerReference)
   {
      this.makerReference = makerReference;
   }

   public String MakerConfirmation()
   {
      return makerConfirmation;
   }

   public void MakerConfirmation(String makerConfirmation)
   {
      this.makerConfirmation = makerConfirmation;
   }

   public String TETSId()
   {
      return tetsId;
   }

   public void TETSId(String tetsId)
   {
      this.tetsId = tetsId;
   }

   public String SourceId()
   {
      return sourceId;
   }

   public void SourceId(String sourceId)
   {
      this.sourceId = sourceId;
   }
   
   public String submitId()
   {
      return submitId;
   }

   public void submitId(String submitId)
   {
      this.submitId = submitId;
   }

   public String TakerCustom()
   {
      return takerCustom;
   }

   public void TakerCustom(String takerCustom)
   {
      this.takerCustom = takerCustom;
   }

   public String TakerReference()
   {
      return takerReference;
   }

   public void TakerReference(String takerReference)
   {
      this.takerReference = takerReference;
   }

   public String TakerConfirmation()
   {
      return takerConfirmation;
   }

   public void TakerConfirmation(String takerConfirmation)
   {
      this.takerConfirmation = takerConfirmation;
   }

   public String MMETSId()
   {
      return mmetsId;
   }

   public void MMETSId(String mmetsId)
   {
      this.mmetsId = mmetsId;
   }

   public String RiskAmount()
   {
      return riskAmount;
   }

   public void RiskAmount(String riskAmount)
   {
      this.riskAmount = riskAmount;
   }

   public String CreditAmount()
   {
      return creditAmount;
   }

   public void CreditAmount(String creditAmount)
   {
      this.creditAmount = creditAmount;
   }

   /**
    * Counts every settlement child, including any whose Num is null.
    */
   public int NumSettlementDetails()
   {
      return settlementDetails.size();
   }

   /**
    * Adapts the live Vector enumeration. Each element is converted to its immutable view only when
    * nextElement is called, so callers never receive the updatable child from this method.
    */
   public Enumeration<CFXSettlementDetailsRecord> SettlementDetails()
   {
      return new Enumeration<CFXSettlementDetailsRecord>()
      {
         Enumeration<CUpdatableFXSettlementDetailsRecord> elements = settlementDetails.elements();

         @Override
         public boolean hasMoreElements()
         {
            return elements.hasMoreElements();
         }

         @Override
         public CFXSettlementDetailsRecord nextElement()
         {
            return elements.nextElement().getImmutableInstance();
         }
      };
   }

   /**
    * Returns the live children, so changes made through them alter this requirement's settlement
    * details directly.
    */
   public Enumeration<CUpdatableFXSettlementDetailsRecord> UpdatableSettlementDetails()
   {
      return settlementDetails.elements();
   }

   /**
    * Delegates the search to UpdatableSettlementDetailsWithNum and converts a hit to its immutable
    * view; a miss returns null.
    */
   public CFXSettlementDetailsRecord SettlementDetailsWithNum(int num)
   {
	  CFXSettlementDetailsRecord sett = null;
      final CUpdatableFXSettlementDetailsRecord SettlementDetailsWithNum = UpdatableSettlementDetailsWithNum(num);
      if (SettlementDetailsWithNum != null)
      {
         sett = SettlementDetailsWithNum.getImmutableInstance();
      }

      return sett; 
   }

   /**
    * Scans in list order and stops at the first child whose Num equals num, skipping children with
    * a null Num. For example, with children numbered 0, 2, 2, asking for 2 returns the second
    * element and asking for 1 returns null.
    */
   public CUpdatableFXSettlementDetailsRecord UpdatableSettlementDetailsWithNum(int num)
   {
      CUpdatableFXSettlementDetailsRecord SettlementDetailsWithNum = null;

      boolean found = false;
      for (int i = 0, len = settlementDetails.size(); i < len && !found; i++)
      {
         final CUpdatableFXSettlementDetailsRecord details = settlementDetails.elementAt(i);
         final Integer detailsNum = details.Num();
         // The null check avoids unboxing a missing number.
         if ((detailsNum != null) && detailsNum.intValue() == num)
         {
            SettlementDetailsWithNum = details;
            found = true;
         }
      }

      return SettlementDetailsWithNum;
   }

   /**
    * A null argument is ignored. An unnumbered child gets the current list size before it is
    * appended, so starting from an empty list, three unnumbered adds are numbered 0, 1 and 2. A
    * child that already has a Num keeps it, and numbers are not checked against existing children.
    */
   public void AddSettlementDetails(CUpdatableFXSettlementDetailsRecord settlementDetails)
   {
      if (settlementDetails != null)
      {
         if (settlementDetails.Num() == null)
         {
            // The argument object itself is modified, so the caller sees the assigned number.
            settlementDetails.Num(this.settlementDetails.size());
         }

         this.settlementDetails.addElement(settlementDetails);
      }
   }

   public void removeAllSettlementDetails()
   {
      this.settlementDetails.removeAllElements();
   }

   /**
    * Finds the first child numbered num, removes that object and returns it, or returns null when
    * no child has that number. Only one child is removed even if several share the number.
    */
   public CUpdatableFXSettlementDetailsRecord removeSettlementDetailsWithNum(int num)
   {
      CUpdatableFXSettlementDetailsRecord settlementDetailsRemoved = null;

      final CUpdatableFXSettlementDetailsRecord settlementDetailsWithNum = UpdatableSettlementDetailsWithNum(num);
      if (settlementDetailsWithNum != null)
      {
         // Vector.removeElement removes the first element equal to the found child and reports
         // whether anything was removed.
         final boolean removed = settlementDetails.removeElement(settlementDetailsWithNum);
         if (removed)
         {
        	 settlementDetailsRemoved = settlementDetailsWithNum;
         }
      }

      return settlementDetailsRemoved;
   }

   /**
    * Counts lines only in the remarks record numbered 0. Other remarks records are ignored, and 0
    * is returned when record 0 is absent.
    */
   public int NumRemarkLines() {
	   int numRemarks=0;
	   final RequirementRemarksRecord remarksWithNum = RequirementRemarksRecordWithNum(0);
	      if (remarksWithNum != null)
	      {
	    	  numRemarks= remarksWithNum.NumRemarkLines();
	      }

	      return numRemarks;
   }
   
   /**
    * Collects the Line values of remarks record 0 into a new Vector and enumerates that, so the
    * result does not change if remarks are edited later. With no record 0, the enumeration is
    * empty.
    */
   public Enumeration<String> RemarkLines() {
	   final Vector<String> lines = new Vector<String>();
	   final RequirementRemarksRecord remarksWithNum = RequirementRemarksRecordWithNum(0);
	      if (remarksWithNum != null)
	      {
			for (final Enumeration<RequirementRemarkLineRecord> remarkLineRecordEnum = remarksWithNum
					.RequirementRemarkLines(); remarkLineRecordEnum
					.hasMoreElements();) {
				final RequirementRemarkLineRecord remarkLineRecord = remarkLineRecordEnum
						.nextElement();

				lines.addElement(remarkLineRecord.Line());
			}

	      }

	      return lines.elements();
   }
      
   public void AddRemarkLine(String line) {
	   UpdatableRequirementRemarksRecord remarksWithNum = UpdatableRequirementRemarksRecordWithNum(0);
	      if (remarksWithNum == null)
	      {
	    	  remarksWithNum = new UpdatableRequirementRemarksRecord();
	    	  // Setting Num to 0 before adding stops AddRequirementRemarksRecord from assigning
	    	  // the list size instead, which would differ from 0 when other remarks records exist.
	    	  remarksWithNum.Num(0);
	    	  AddRequirementRemarksRecord(remarksWithNum);
	      }

	      UpdatableRequirementRemarkLineRecord newline = new UpdatableRequirementRemarkLineRecord();
	      newline.Num(remarksWithNum.NumRemarkLines());
	      newline.Line(line);
	      remarksWithNum.AddRemarkLine(newline);
   }
   
   /**
    * Removes every remarks record, not only record 0, so remarks records added with other numbers
    * through AddRequirementRemarksRecord are cleared too.
    */
   public void removeAllRemarkLines() {
	   this.removeAllRequirementRemarksRecords();
   }
   
   public int NumRequirementRemarksRecords()
   {
      return requirementRemarksRecords.size();
   }

   /**
    * Same lazy adaptation as SettlementDetails: each remarks record is turned into its immutable
    * view as it is requested.
    */
   public Enumeration<RequirementRemarksRecord> RequirementRemarksRecords()
   {
      return new Enumeration<RequirementRemarksRecord>()
      {
         Enumeration<UpdatableRequirementRemarksRecord> elements = requirementRemarksRecords.elements();

         @Override
         public boolean hasMoreElements()
         {
            return elements.hasMoreElements();
         }

         @Override
         public RequirementRemarksRecord nextElement()
         {
            return elements.nextElement().getImmutableInstance();
         }
      };
   }

   public Enumeration<UpdatableRequirementRemarksRecord> UpdatableRequirementRemarksRecords()
   {
      return requirementRemarksRecords.elements();
   }

   public RequirementRemarksRecord RequirementRemarksRecordWithNum(int num)
   {
	   RequirementRemarksRecord recordWithNum = null;
      final UpdatableRequirementRemarksRecord updatableRecordWithNum = UpdatableRequirementRemarksRecordWithNum(num);
      if (updatableRecordWithNum != null)
      {
         recordWithNum = updatableRecordWithNum.getImmutableInstance();
      }

      return recordWithNum; 
   }

   /**
    * First-match linear search by Num that skips records whose Num is null and returns null when
    * none matches. AddRemarkLine relies on it to find record 0.
    */
   public UpdatableRequirementRemarksRecord UpdatableRequirementRemarksRecordWithNum(int num)
   {
      UpdatableRequirementRemarksRecord recordWithNum = null;

      boolean found = false;
      for (int i = 0, len = requirementRemarksRecords.size(); i < len && !found; i++)
      {
         final UpdatableRequirementRemarksRecord ur = requirementRemarksRecords.elementAt(i);
         final Integer urNum = ur.Num();
         if ((urNum != null) && urNum.intValue() == num)
         {
        	 recordWithNum = ur;
            found = true;
         }
      }

      return recordWithNum;
   }

   /**
    * Null is ignored. An unnumbered record gets the list size as its Num before it is appended, so
    * the first such record added to an empty list becomes record 0 and is then used by the
    * remark-line helpers.
    */
   public void AddRequirementRemarksRecord(UpdatableRequirementRemarksRecord Remarks)
   {
      if (Remarks != null)
      {
         if (Remarks.Num() == null)
         {
        	 Remarks.Num(this.requirementRemarksRecords.size());
         }

         this.requirementRemarksRecords.addElement(Remarks);
      }
   }

   public void removeAllRequirementRemarksRecords()
   {
      this.requirementRemarksRecords.removeAllElements();
   }

   /**
    * Removes the first record numbered num and returns it, or returns null when there is none.
    * Removing record 0 makes the next AddRemarkLine start a fresh record 0.
    */
   public UpdatableRequirementRemarksRecord removeRequirementRemarksRecordWithNum(int num)
   {
      UpdatableRequirementRemarksRecord recordRemoved = null;

      final UpdatableRequirementRemarksRecord recordWithNum = UpdatableRequirementRemarksRecordWithNum(num);
      if (recordWithNum != null)
      {
         final boolean removed = requirementRemarksRecords.removeElement(recordWithNum);
         if (removed)
         {
        	 recordRemoved = recordWithNum;
         }
      }

      return recordRemoved;
   }    
   

   public String CancelledByName() {
	   return cancelledByName;
   }

   public void CancelledByName(String cancelledByName) {
	   this.cancelledByName = cancelledByName;
   }


   public String ParentMakerReference() {
	   return parentMakerReference;
   }

   public void ParentMakerReference(String parentMakerReference) {
	   this.parentMakerReference = parentMakerReference;
   }

   public String ParentTakerReference() {
	   return parentTakerReference;
   }

   public void ParentTakerReference(String parentTakerReference) {
	   this.parentTakerReference = parentTakerReference;
   }

	public String MarketMakerConfirmation() {
		return marketMakerConfirmation;
	}

	public void MarketMakerConfirmation(final String marketMakerConfirmation) {
		this.marketMakerConfirmation = marketMakerConfirmation;
	}

	public String MarketMakerReference() {
		return marketMakerReference;
	}

	public void MarketMakerReference(final String marketMakerReference) {
		this.marketMakerReference = marketMakerReference;
	}

	public String CancellationReason() {
		return cancellationReason;
	}

	public void CancellationReason(final String cancellationReason) {
		this.cancellationReason = cancellationReason;
	}

   public String Cancel() {
	   return this.cancel;
   }

   public void Cancel(final String cancel) {
      this.cancel = cancel;
   }
   
   public String UsiId() {
	   return this.usiId;
   }

   public void UsiId(final String usiId) {
      this.usiId = usiId;
   }

   /**
    * Ignores null and numbers an unnumbered party with the current list size, as the other add
    * methods do.
    */
   public void AddNestedParty(UpdatableFXNestedPartyRecord nestedParty) {
      if (nestedParty != null) {
         if (nestedParty.Num() == null) {
        	 nestedParty.Num(this.nestedParties.size());
         }

         this.nestedParties.addElement(nestedParty);
      }
	}
   
   /**
    * Yields each nested party as its immutable view, converting lazily on nextElement.
    */
   public Enumeration<FXNestedPartyRecord> NestedParties() {
      return new Enumeration<FXNestedPartyRecord>() {
         Enumeration<UpdatableFXNestedPartyRecord> elements = nestedParties
            .elements();

         @Override
         public boolean hasMoreElements() {
            return elements.hasMoreElements();
         }

         @Override
         public FXNestedPartyRecord nextElement() {
            return elements.nextElement().getImmutableInstance();
         }
      };
   }

   /**
    * Looks up through UpdatableNestedPartyWithNum and returns the immutable view of the first
    * match, or null.
    */
   public FXNestedPartyRecord NestedPartyWithNum(int num) {
	   FXNestedPartyRecord nestedParty = null;

	      final UpdatableFXNestedPartyRecord updatableRecordWithNum = UpdatableNestedPartyWithNum(num);
	      if (updatableRecordWithNum != null)
	      {
	         nestedParty = updatableRecordWithNum.getImmutableInstance();
	      }

	      return nestedParty;
   }

   public int NumNestedParties() {
      return nestedParties.size();
   }

   /**
    * Lookup and removal are joined in one condition, so removal is attempted only when a party was
    * found. Null is returned both when nothing matches and when removeElement reports nothing
    * removed.
    */
   public UpdatableFXNestedPartyRecord removeNestedPartyWithNum(int num) {
	  UpdatableFXNestedPartyRecord nestedPartyRecord = UpdatableNestedPartyWithNum(num);

      if (nestedPartyRecord != null && nestedParties.removeElement(nestedPartyRecord)) {
         return nestedPartyRecord;
      } else {
         return null;
      }
   }

   public Enumeration<UpdatableFXNestedPartyRecord> UpdatableNestedParties() {
         return nestedParties.elements();
	}
	
   /**
    * First-match scan by Num with null numbers skipped; the found flag ends the loop at the first
    * hit.
    */
   public UpdatableFXNestedPartyRecord UpdatableNestedPartyWithNum(int num) {
	  UpdatableFXNestedPartyRecord nestedParty = null;

      boolean found = false;
      for (int i = 0, l = nestedParties.size(); i < l && !found; i++) {
         UpdatableFXNestedPartyRecord nestedPartyRec = nestedParties.elementAt(i);
         final Integer nestedNum = nestedPartyRec.Num();
         if (nestedNum != null && nestedNum.intValue() == num) {
        	 nestedParty = nestedPartyRec;
            found = true;
         }
      }

      return nestedParty;
	}
	
	/**
	 * Returns the immutable view of the regulatory record, or null when none is set.
	 */
	public CFXCrossRequirementRegulatoryRecord regulatory() {
		
		if (this.regulatory != null)
		{
			return this.regulatory.getImmutableInstance();
		}

		return null;
	}

	/**
	 * Returns the live regulatory record, so edits made through it change this requirement.
	 */
	public CUpdatableFXRequirementRegulatoryRecord UpdatableFXRequirementRegulatoryRecord() {
		return this.regulatory;
	}

	/**
	 * Stores the given object itself rather than a copy; passing null clears the regulatory
	 * record.
	 */
	public void Regulatory(CUpdatableFXRequirementRegulatoryRecord regulatoryRecord) {
		this.regulatory = regulatoryRecord;
	}

	public String LPContraAmount() {
		return this.lpContraAmount;
	}
	
	public void LPContraAmount(String lpContraAmount) {
		this.lpContraAmount = lpContraAmount;
	}
	public Boolean SecConversion() {
		return this.secConversion;
	}
	
	public void SecConversion(Boolean SecConversion) {
		this.secConversion = SecConversion;
	}
	
	public String AccountLei() {
		return this.accountLei;
	}
	
	public void AccountLei(String accountLei) {
		this.accountLei = accountLei;
	}
	
	public String UniqueTransactionId() {
		return this.uniqueTransactionId;
	}
	
	public void UniqueTransactionId(String uniqueTransactionId) {
		this.uniqueTransactionId = uniqueTransactionId;
	}

	/**
	 * Returns the provider's immutable view, or null when no provider is set; UpdatableProvider
	 * returns the live object instead.
	 */
	public ProviderRecord Provider() {
		 if (this.provider != null) {
	         return this.provider.getImmutableInstance();
	      }

	      return null;
	}

	public UpdatableProviderRecord UpdatableProvider() {
		return this.provider;
	}

	/**
	 * Keeps the caller's object, so later edits to it show through UpdatableProvider and Provider.
	 */
	public void Provider(UpdatableProviderRecord provider) {
		this.provider = provider;
	}

	/**
	 * Same pattern as Provider: the immutable view, or null when no clearing broker is set.
	 */
	public ClearingBrokerRecord ClearingBroker() {
		if (this.clearingBroker != null) {
	         return this.clearingBroker.getImmutableInstance();
	      }

	      return null;
	}

	public UpdatableClearingBrokerRecord UpdatableClearingBroker() {
		return this.clearingBroker;
	}

	public void ClearingBroker(UpdatableClearingBrokerRecord clearingBroker) {
		this.clearingBroker = clearingBroker;
	}
	
	public int NumUserDefinedFieldRecords() {
		return this.userDefinedFieldRecords.size();
	}
	
	/**
	 * Adapts the live user-defined field list, converting each element to its immutable view as it
	 * is read.
	 */
	public Enumeration<UserDefinedFieldRecord> UserDefinedFieldRecords()
	   {
	      return new Enumeration<UserDefinedFieldRecord>()
	      {
	         Enumeration<UpdatableUserDefinedFieldRecord> elements = userDefinedFieldRecords.elements();

	         @Override
	         public boolean hasMoreElements()
	         {
	            return elements.hasMoreElements();
	         }

	         @Override
	         public UserDefinedFieldRecord nextElement()
	         {
	            return elements.nextElement().getImmutableInstance();
	         }
	      };
	   }

	public Enumeration<UpdatableUserDefinedFieldRecord> UpdatableUserDefinedFieldRecords() {
		return this.userDefinedFieldRecords.elements();
	}

	/**
	 * Returns the immutable view of the first user-defined field numbered num, or null.
	 */
	public UserDefinedFieldRecord UserDefinedFieldRecordsWithNum(int num) {
		UserDefinedFieldRecord recordWithNum = null;
	      final UpdatableUserDefinedFieldRecord updatableRecordWithNum = UpdatableUserDefinedFieldWithNum(num);
	      if (updatableRecordWithNum != null)
	      {
	    	  recordWithNum = updatableRecordWithNum.getImmutableInstance();
	      }

	      return recordWithNum; 
	}

	/**
	 * Linear first-match search in which children with a null Num are never matched.
	 */
	public UpdatableUserDefinedFieldRecord UpdatableUserDefinedFieldWithNum(int num) {
		UpdatableUserDefinedFieldRecord recordWithNum = null;

	      boolean found = false;
	      for (int i = 0, len = userDefinedFieldRecords.size(); i < len && !found; i++)
	      {
	         final UpdatableUserDefinedFieldRecord ur = userDefinedFieldRecords.elementAt(i);
	         final Integer urNum = ur.Num();
	         if ((urNum != null) && urNum.intValue() == num)
	         {
	        	 recordWithNum = ur;
	            found = true;
	         }
	      }

	      return recordWithNum;
	}

	/**
	 * Null is ignored. A missing Num becomes the list size before the field is appended; for
	 * example, the fourth unnumbered field added to an empty list gets 3.
	 */
	public void AddUserDefinedFieldRecords(UpdatableUserDefinedFieldRecord userDefinedFields) {
		if (userDefinedFields != null)
	      {
	         if (userDefinedFields.Num() == null)
	         {
	        	 userDefinedFields.Num(this.userDefinedFieldRecords.size());
	         }

	         this.userDefinedFieldRecords.addElement(userDefinedFields);
	      }
	}

	public void removeAllUserDefinedFieldRecords() {
		this.userDefinedFieldRecords.removeAllElements();
	}

	/**
	 * Removes and returns the first field numbered num, or returns null if none matches or removal
	 * reports nothing removed.
	 */
	public UpdatableUserDefinedFieldRecord removeUserDefinedFieldWithNum(int num)  {
	      UpdatableUserDefinedFieldRecord recordRemoved = null;

	      final UpdatableUserDefinedFieldRecord recordWithNum = UpdatableUserDefinedFieldWithNum(num);
	      if (recordWithNum != null)
	      {
	         final boolean removed = userDefinedFieldRecords.removeElement(recordWithNum);
	         if (removed)
	         {
	        	 recordRemoved = recordWithNum;
	         }
	      }

	      return recordRemoved;
	}
	
	public String IDMThirdPartyRef() {
		return this.idmThirdPartyRef;
	}
	
	public void IDMThirdPartyRef(String idmThirdPartyRef) {
		this.idmThirdPartyRef = idmThirdPartyRef;
	}

	public String IDMDisplayName() {
		return this.idmDisplayName;
	}
	
	public void IDMDisplayName(String idmDisplayName) {
		this.idmDisplayName = idmDisplayName;
	}

	public String BaseProductCost() {
		return this.baseProductCost;
	}
	
	public void BaseProductCost(String baseProductCost) {
		this.baseProductCost = baseProductCost;
	}

	public String TermsProductCost() {
		return this.termsProductCost;
	}
	
	public void TermsProductCost(String termsProductCost) {
		this.termsProductCost = termsProductCost;
	}

	public String SwapId() {
		return this.swapId;
	}
	
	public void SwapId(String swapId) {
		this.swapId = swapId;
	}

	public String Type() {
		return this.type;
	}
	
	public void Type(String type) {
		this.type = type;
	}
	
}
