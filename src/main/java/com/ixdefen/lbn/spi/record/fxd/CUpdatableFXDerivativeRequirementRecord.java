package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.UpdatableRequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.UpdatableUserDefinedFieldRecord;
import com.ixdefen.lbn.spi.record.UserDefinedFieldRecord;
import com.ixdefen.lbn.spi.record.fx.ClearingBrokerRecord;
import com.ixdefen.lbn.spi.record.fx.ProviderRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableClearingBrokerRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableProviderRecord;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * Used to store a requirement to buy or sell a calendar spread or Requirement contains the details
 * of a buy or sell calendar spreads and outright trade requirement.
 */
public class CUpdatableFXDerivativeRequirementRecord
{
    /**
     * Default constructor.
     */
    public CUpdatableFXDerivativeRequirementRecord()
    {
    }

    /**
     * Copy constructor.
     * 
     * @param requirementRecord a reference to the object being copied
     */
    public CUpdatableFXDerivativeRequirementRecord(CUpdatableFXDerivativeRequirementRecord requirementRecord)
    {
        // Scalar fields are copied directly, while every child record below is deep-copied so the
        // copy and the source never share mutable children.
        num= requirementRecord.num;
        requirementId= requirementRecord.requirementId;
        takerBuys = requirementRecord.takerBuys;
        secondaryFlag = requirementRecord.secondaryFlag;        
        tradeDate = requirementRecord.tradeDate;        
        baseAmount = requirementRecord.baseAmount;
        riskAmount = requirementRecord.riskAmount;
        accountLongName = requirementRecord.accountLongName;
        
        makerAccount = requirementRecord.makerAccount;
        takerAccount = requirementRecord.takerAccount;
        takerReference = requirementRecord.takerReference;
        takerConfirmation = requirementRecord.takerConfirmation;
        makerReference = requirementRecord.makerReference;
        makerConfirmation = requirementRecord.makerConfirmation;
        secConversion = requirementRecord.secConversion;
        accountLei = requirementRecord.accountLei;
        uniqueTransactionId = requirementRecord.uniqueTransactionId;
        
        // Nested parties
        for(Enumeration<CUpdatableFXDerivativeNestedPartyRecord> e = requirementRecord.nestedParties.elements(); e.hasMoreElements();)
        {
            CUpdatableFXDerivativeNestedPartyRecord party = e.nextElement();
            // Children are added directly rather than through AddNestedParty, so their existing
            // Nums are kept unchanged.
            nestedParties.addElement(new CUpdatableFXDerivativeNestedPartyRecord(party));
        }
        
        // Remarks records
        for(Iterator<UpdatableRequirementRemarksRecord> it = requirementRecord.remarksRecords.iterator(); it.hasNext();)
        {
            UpdatableRequirementRemarksRecord remarksRecord = it.next();
            remarksRecords.add(new UpdatableRequirementRemarksRecord(remarksRecord));
        }
        
        // Settlement details
        for(Iterator<CUpdatableFXDerivativeSettlementDetailsRecord> it = requirementRecord.settlementDetails.iterator(); it.hasNext();)
        {
            CUpdatableFXDerivativeSettlementDetailsRecord details = it.next();
            settlementDetails.add(new CUpdatableFXDerivativeSettlementDetailsRecord(details));
        }
        
        // Optional single child records are copied only when present, so a null in the source
        // stays null in the copy.
        if(requirementRecord.regulatory != null)
        {
            regulatory = new CUpdatableFXDerivativeRequirementRegulatoryRecord(requirementRecord.regulatory);
        }
        
        // User defined fields
        for(Enumeration<UpdatableUserDefinedFieldRecord> e = requirementRecord.userDefinedFields.elements(); e.hasMoreElements();)
        {
            UpdatableUserDefinedFieldRecord userDefinedField= e.nextElement();
            userDefinedFields.addElement(new UpdatableUserDefinedFieldRecord(userDefinedField));
        }
        
        if(requirementRecord.provider != null)
        {
            provider = new UpdatableProviderRecord(requirementRecord.provider);
        }
        
        if(requirementRecord.clearingBroker != null)
        {
            clearingBroker = new UpdatableClearingBrokerRecord(requirementRecord.clearingBroker);
        }
        
        idmThirdPartyRef = requirementRecord.idmThirdPartyRef;
        idmDisplayName = requirementRecord.idmDisplayName;
    }
    
    //********************************************************************************  
    // Public methods
    //********************************************************************************
    public CFXDerivativeRequirementRecord getImmutableInstance()
    {
        // The immutable instance is built once and then reused; mutations made afterwards do not
        // reach the cached instance.
        if(immutableRecord == null)
        {
            immutableRecord = new CFXDerivativeRequirementRecord(this);
        }
        return immutableRecord;
    }
    
    /**
     * Returns the num identifying the requirement.
     *
     * @return    the requirement num
     */
    public Integer Num()
    {
        return num;
    }

    /**
     * Sets the num identifying the requirement.<p />
     * <i>(This is an optional field)</i>
     *
     * @param    num     the requirement num
     */
    public void Num(int num)
    {
        // The parameter is a primitive int, so once a Num is set here it cannot be cleared back to
        // null.
        this.num = num;
    }

    /**
     * Indicates which side of the market the Taker wishes to trade; when this value is
     * <code>true</code> the Taker buys, otherwise the Taker sells.
     *
     * @return    the Taker Buys/Sells flag
     */
    public Boolean TakerBuys()
    {
        return takerBuys;
    }

    /**
     * Sets the Taker Buys/Sells flag.
     *
     * @param takerBuys     the flag indicating if the Taker buys or sells
     */
    public void TakerBuys(Boolean takerBuys)
    {
        this.takerBuys = takerBuys;
    }

    /**
     * Returns the base amount of the requirement.
     * 
     * @return    the base amount
     */
    public String BaseAmount()
    {
        return baseAmount;
    }

    /**
     * Sets the base amount of the requirement.
     *
     * @param baseAmount    the base amount
     */
    public void BaseAmount(String baseAmount)
    {
        this.baseAmount = baseAmount;
    }

    /**
     * Returns the risk amount of the requirement.
     * 
     * @return    the risk amount
     */
    public String RiskAmount()
    {
        return riskAmount;
    }

    /**
     * Sets the risk amount of the requirement.
     *
     * @param riskAmount    the risk amount
     */
    public void RiskAmount(String riskAmount)
    {
        this.riskAmount = riskAmount;
    }

    /**
     * Returns the requirement account long name.
     * 
     * @return    the requirement account long name
     */
    public String AccountLongName()
    {
        return accountLongName;
    }

    /**
     * Sets the requirement account long name.
     *
     * @param accountLongName    the requirement account long name
     */
    public void AccountLongName(String accountLongName)
    {
        this.accountLongName = accountLongName;
    }

    /**
     * Returns the maker counter-party account of this requirement.
     * 
     * @return    the maker counter-party account
     */
    public String MakerAccount()
    {
        return makerAccount;
    }

    /**
     * Sets the maker counter-party account of this requirement.
     *
     * @param account    the maker counter-party account
     */
    public void MakerAccount(String account)
    {
        makerAccount = account;
    }

    /**
     * Returns the taker counter-party account of this requirement.
     * 
     * @return    the taker counter-party account
     */
    public String TakerAccount()
    {
        return takerAccount;
    }

    /**
     * Sets the taker counter-party account of this requirement.
     *
     * @param accountName    the taker counter-party account
     */
    public void TakerAccount(String accountName)
    {
        takerAccount = accountName;
    }

    /**
     * Returns the maker reference for this requirement.
     * 
     * @return    the maker reference
     */
    public String MakerReference()
    {
        return makerReference;
    }

    /**
     * Sets the maker reference for this requirement.
     *
     * @param reference    the maker reference
     */
    public void MakerReference(String reference)
    {
        makerReference = reference;
    }

    /**
     * Returns a confirmation string indicating the trade reference of the maker.
     *
     * @return    the maker confirmation
     */
    public String MakerConfirmation()
    {
        return makerConfirmation;
    }

    /**
     * Sets a confirmation string indicating the trade reference of the maker.
     *
     * @param ref    the maker confirmation
     */
    public void MakerConfirmation(String ref)
    {
        makerConfirmation = ref;
    }

    /**
     * Returns the taker reference for this requirement.
     * 
     * @return    the taker reference
     */
    public String TakerReference()
    {
        return takerReference;
    }

    /**
     * Sets the taker reference for this requirement.
     *
     * @param ref   the taker reference
     */
    public void TakerReference(String ref)
    {
        takerReference = ref;
    }

    /**
     * Returns a confirmation string indicating the trade reference of the taker.
     *
     * @return    the taker confirmation
     */
    public String TakerConfirmation()
    {
        return takerConfirmation;
    }

    /**
     * Sets a confirmation string indicating the trade reference of the taker.
     *
     * @param ref   the taker confirmation
     */
    public void TakerConfirmation(String ref)
    {
        takerConfirmation = ref;
    }

    /**
     * Adds a nested party to the requirement.
     * <p />
     * If the <code>NestedParty</code> has already been assigned a <code>Num</code>
     * value, then this <code>Num</code> value is not modified.
     *
     * @param nestedParty   the nested party to add to the requirement
     */
    public void AddNestedParty(CUpdatableFXDerivativeNestedPartyRecord nestedParty)
    {
        // A null party is ignored without error.
        if(nestedParty != null)
        {
            Integer num = nestedParty.Num();
            if(num == null)
            {
                // An unset Num becomes the count before adding, e.g. 0, 1, 2 for three unnumbered
                // adds. After a removal this count can repeat a Num already in use, and lookups
                // then return the first match.
                nestedParty.Num(nestedParties.size());
            }
            nestedParties.addElement(nestedParty);
        }
    }
    
    /**
     * Returns an enumeration of the nested parties stored in the requirement.
     *
     * @return  an enumeration of the nested parties stored in the requirement
     */
    public Enumeration<CFXDerivativeNestedPartyRecord> NestedParties()
    {
        /*
         * An inner class wraps the existing enumeration and returns the immutable instances.
         */
        return new Enumeration<CFXDerivativeNestedPartyRecord>()
        {
            // Each enumeration wraps a fresh enumeration over the Vector, so it reflects the
            // current list and exposes only the immutable views.
            Enumeration<CUpdatableFXDerivativeNestedPartyRecord> elements = nestedParties.elements();
            
            @Override
            public boolean hasMoreElements() 
            {
                return elements.hasMoreElements();
            }

            @Override
            public CFXDerivativeNestedPartyRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }
    
    /**
     * Returns the nested party in the requirement with the specified Num.
     *
     * @param partyNum  the number identifying the nested party to return
     * 
     * @return  the nested party with the specified Num or <code>null</code> if the nested party has
     *          not been found
     */
    public CFXDerivativeNestedPartyRecord NestedPartyWithNum(int partyNum)
    {
        // A lookup that finds nothing returns null rather than throwing.
        CUpdatableFXDerivativeNestedPartyRecord updatableNestedParty = UpdatableNestedPartyWithNum(partyNum);
        if(updatableNestedParty != null)
        {
            return updatableNestedParty.getImmutableInstance();
        }
        return null;
    }
    
    /**
     * Returns the number of nested parties currently stored in the requirement.
     *
     * @return  the number of nested parties currently stored in the requirement
     */
    public int NumNestedParties() 
    {
        return nestedParties.size();
    }
    
    /**
     * Removes the nested party that corresponds with the specified Num from the requirement.
     *
     * @param partyNum  the number identifying the nested party to remove
     *
     * @return  the nested party with the specified Num or <code>null</code> if the nested party has
     *          not been found
     */
    public CUpdatableFXDerivativeNestedPartyRecord removeNestedPartyWithNum(int partyNum)
    {
        CUpdatableFXDerivativeNestedPartyRecord updatableNestedParty = UpdatableNestedPartyWithNum(partyNum);
        // The record is removed by identity as well as by Num, so only the first record with that
        // Num is removed.
        if((updatableNestedParty != null) && nestedParties.removeElement(updatableNestedParty))
        {
            return updatableNestedParty;
        }
        return null;
    }
    
    /**
     * Returns an enumeration of the nested parties stored in the requirement.
     * <p>
     * The returned nested parties are updatable records rather than the immutable instances
     * 
     * @return an enumeration of the nested parties stored in the requirement.
     */
    public Enumeration<CUpdatableFXDerivativeNestedPartyRecord> UpdatableNestedParties()
    {
        // The stored records themselves are returned, so edits made through them change this
        // requirement.
        return nestedParties.elements();
    }
    
    /**
     * Returns the nested party that corresponds to the specified Num.
     * 
     * @param partyNum  a number identifying the nested party
     * 
     * @return  the nested party that corresponds to the specified num, <i>partyNum</i>, or null if 
     *          no nested party has been found
     */
    public CUpdatableFXDerivativeNestedPartyRecord UpdatableNestedPartyWithNum(
            int partyNum)
    {
        CUpdatableFXDerivativeNestedPartyRecord updatableNestedParty = null;
        boolean nestedPartyFound = false;
        
        // The loop stops at the first record with a matching Num, so earlier entries take
        // precedence over later duplicates. Records with an unset Num never match.
        for(int idx = 0, size = nestedParties.size(); idx < size && !nestedPartyFound; ++idx)
        {
            CUpdatableFXDerivativeNestedPartyRecord child = nestedParties.elementAt(idx);
            Integer num = child.Num();
            if((num != null) && (num.intValue() == partyNum))
            {
                updatableNestedParty = child;
                nestedPartyFound = true;
            }
        }
        
        return updatableNestedParty;
    }

    /**
     * Returns an iterator of the remarks records associated with the requirement, in the order
     * in which they were added.
     *
     * @return  an iterator of the remarks records associated with the requirement
     */
    public Iterator<RequirementRemarksRecord> remarksRecords()
    {
        /*
         * An inner class wraps the existing iterator and returns the immutable instances.
         */
        return new Iterator<RequirementRemarksRecord>()
        {
            // Elements come out in insertion order as the immutable views of the stored records.
            Iterator<UpdatableRequirementRemarksRecord> iterator = remarksRecords.iterator();
            
            @Override
            public boolean hasNext()
            {
                return iterator.hasNext();
            }

            @Override
            public RequirementRemarksRecord next()
            {
                return iterator.next().getImmutableInstance();
            }

            @Override
            public void remove()
            {
                // Removal through this iterator is refused so the list is changed only through
                // this class's own methods.
                throw new UnsupportedOperationException();
            }
        };
    }
    
    /**
     * Returns an iterator of the updatable remarks records associated with the requirement, in
     * the order in which they were added.
     * 
     * @return an iterator of the remarks records associated with the requirement
     */
    public Iterator<UpdatableRequirementRemarksRecord> updatableRemarksRecords()
    {
        // The list's own iterator is returned, so its remove() does alter the stored remarks.
        return remarksRecords.iterator();
    }
    
    /** 
     * Returns the remarks record with the specified num.
     * 
     * @param num   the num of the requirement remarks used to identify a requirement remarks record
     * 
     * @return  The remarks record with the specified num. If the specified remarks record is not
     *          located then <code>null</code> is returned
     */
    public RequirementRemarksRecord remarksRecordWithNum(int num)
    {
        UpdatableRequirementRemarksRecord record = updatableRemarksRecordWithNum(num);
        if(record != null)
        {
            return record.getImmutableInstance();
        }
        return null;
    }
    
    /** 
     * Returns the updatable remarks record with the specified num.
     * 
     * @param num   the num of the requirement remarks used to identify a requirement remarks record
     * 
     * @return  The remarks record with the specified num. If the specified remarks record is not
     *          located then <code>null</code> is returned
     */
    public UpdatableRequirementRemarksRecord updatableRemarksRecordWithNum(int num)
    {
        UpdatableRequirementRemarksRecord remarksRecord = null;
        boolean remarksRecordFound = false;
        
        // Returns the first record whose Num matches; records with a null Num are skipped.
        for(int idx = 0, size = remarksRecords.size(); idx < size && !remarksRecordFound; ++idx)
        {
            UpdatableRequirementRemarksRecord updatableRemarksRecord = remarksRecords.get(idx);
            Integer remarksNum = updatableRemarksRecord.Num();
            if((remarksNum != null) && (remarksNum.intValue() == num))
            {
                remarksRecord = updatableRemarksRecord;
                remarksRecordFound = true;
            }
        }
        
        return remarksRecord;
    }

    /**
     * Adds a remarks record to the trade requirement.
     *
     * @param remarksRecord the remarks record to add to the trade requirement.
     */
    public void addRemarksRecord(UpdatableRequirementRemarksRecord remarksRecord)
    {
        if(remarksRecord != null)
        {
            Integer num = remarksRecord.Num();
            if(num == null)
            {
                // Unset Nums are taken from the current list size, so removing a record and then
                // adding another can produce a duplicate Num.
                remarksRecord.Num(remarksRecords.size());
            }
            remarksRecords.add(remarksRecord);
        }
    }

    /**
     * Removes all remarks records associated with the trade requirement.
     */
    public void removeAllRemarksRecords()
    {
        // Clearing does not reset any Nums; later unnumbered adds start again from the new size.
        remarksRecords.clear();
    }
    
    /** 
     * Removes the updatable remarks record with the specified <code>num</code>.
     * 
     * @param num   the num of the requirement remarks used to identify a requirement to remove
     *
     * @return  the updatable remarks record with the specified <code>num</code>. If the specified 
     *          remarks record is not located then <code>null</code> is returned
     */
    public UpdatableRequirementRemarksRecord removeRemarksRecordWithNum(int num)
    {
        UpdatableRequirementRemarksRecord remarksRecord = updatableRemarksRecordWithNum(num);
        // The record is removed by identity, so only the first record with that Num goes.
        if(remarksRecord != null && remarksRecords.remove(remarksRecord))
        {
            return remarksRecord;
        }
        
        return null;
    }
    
    /**
     * Returns the number of settlement details records stored in the requirement.
     *
     * @return  The number of settlement details records stored in the requirement
     */
    int settlementDetailsCount()
    {
        // This method is package-private, unlike the public accessors around it.
        return settlementDetails.size();
    }

    /**
     * Returns an iterator of the settlement details records associated with the requirement.
     *
     * @return The settlement details records associated with the requirement
     */
    public Iterator<CFXDerivativeSettlementDetailsRecord> settlementDetails()
    {
        /*
         * An inner class wraps the existing iterator and returns the immutable instances.
         */
        return new Iterator<CFXDerivativeSettlementDetailsRecord>()
        {
            // The wrapper exposes immutable views, and its remove() is disabled.
            Iterator<CUpdatableFXDerivativeSettlementDetailsRecord> iterator = settlementDetails.iterator();

            @Override
            public boolean hasNext()
            {
                return iterator.hasNext();
            }

            @Override
            public CFXDerivativeSettlementDetailsRecord next()
            {
                return iterator.next().getImmutableInstance();
            }

            @Override
            public void remove()
            {
                throw new UnsupportedOperationException();
            }
        };
    }
    
    /**
     * Returns the updatable instance of the settlement details records associated with the
     * requirement.
     *
     * @return The updatable settlement details records associated with the requirement
     */
    public Iterator<CUpdatableFXDerivativeSettlementDetailsRecord> updatableSettlementDetails()
    {
        return settlementDetails.iterator();
    }

    /**
     * Returns the settlement details record with the specified num.
     *
     * @param num   the num used to identify the settlement details
     * 
     * @return The settlement details record with the specified num. If no such record was found,
     *         <code>null</code> is returned
     */
    public CFXDerivativeSettlementDetailsRecord settlementDetailsWithNum(int num)
    {
        CUpdatableFXDerivativeSettlementDetailsRecord record = updatableSettlementDetailsWithNum(num);
        if(record != null)
        {
            return record.getImmutableInstance();
        }
        return null;
    }

    /**
     * Returns the updatable instance of the settlement details record with the specified num.
     *
     * @param num       the num used to identify the settlement details
     *
     * @return  The updatable settlement details record with the specified num. If no such record
     *          was found, <code>null</code> is returned
     */
    public CUpdatableFXDerivativeSettlementDetailsRecord updatableSettlementDetailsWithNum(int num)
    {
        CUpdatableFXDerivativeSettlementDetailsRecord detailsRecord = null;
        boolean recordFound = false;
        // The search stops at the first match; entries with a null Num are never returned.
        for(int index = 0, size = settlementDetails.size(); recordFound == false && index < size; ++index)
        {
            CUpdatableFXDerivativeSettlementDetailsRecord details = settlementDetails.get(index);
            Integer recordNum = details.Num();
            if((recordNum != null) && (recordNum.intValue() == num))
            {
                detailsRecord = details;
                recordFound = true;
            }
        }
        return detailsRecord;
    }

    /**
     * Adds a settlement details record to the trade requirement.
     *
     * @param details   the settlement details record to add
     */
    public void addSettlementDetails(CUpdatableFXDerivativeSettlementDetailsRecord details)
    {
        if(details != null)
        {
            Integer num = details.Num();
            if(num == null)
            {
                // As with the other lists, an unset Num becomes the current size before the add.
                details.Num(settlementDetails.size());
            }
            settlementDetails.add(details);
        }
    }

    /**
     * Deletes all settlement details records from the trade requirement.
     */
    public void removeAllSettlementDetails()
    {
        settlementDetails.clear();
    }

    /**
     * Removes the settlement details record with the specified num.
     *
     * @param num   the num used to identify the settlement details record
     *
     * @return The settlement details record that was removed.  If this method returns
     *         <code>null</code>, then no such record existed in the requirement.
     */
    public CUpdatableFXDerivativeSettlementDetailsRecord removeSettlementDetailsWithNum(int num)
    {
        CUpdatableFXDerivativeSettlementDetailsRecord details = updatableSettlementDetailsWithNum(num);
        if(details != null)
        {
            // The record is removed by identity; if removal fails the method returns null as
            // though nothing was found.
            if(settlementDetails.remove(details))
            {
                return details;
            }
        }
        return null;
    }
    
    /**
     * Returns the immutable instance of the regulatory record associated with this requirement, 
     * or null if there is no regulatory record.
     * 
     * @return The immutable instance of the regulatory record associated with this requirement, 
     *          or null if there is no regulatory record
     */
    public CFXDerivativeRequirementRegulatoryRecord regulatory()
    {
        // Returns null when there is no regulatory record, otherwise the cached immutable view.
        if(regulatory != null)
        {
            return regulatory.getImmutableInstance();
        }
        return null;
    }

    /**
     * Returns the updatable instance of the regulatory record associated with the requirement.
     * 
     * @return  an updatable reference to the regulatory record, or <code>null</code> if no record 
     *          exists
     */
    public CUpdatableFXDerivativeRequirementRegulatoryRecord UpdatableFXDerivativeRequirementRegulatoryRecord()
    {
        return regulatory;
    }
    
    /**
     * Sets the regulatory record.
     * 
     * @param regulatory    the regulatory record
     */
    public void Regulatory(CUpdatableFXDerivativeRequirementRegulatoryRecord regulatory)
    {
        // The given record is stored by reference, not copied, so later changes the caller makes
        // to it are visible here.
        this.regulatory = regulatory;
    }
    
    /**
     * Returns the number of <code>UserDefinedFieldRecord</code> objects contained in the entity. 
     * 
     * @return  the number of <code>UserDefinedFieldRecord</code> objects contained in the entity.
     */
    public int NumUserDefinedFieldRecords()
    {
        return userDefinedFields.size();
    }
    
    /**
     * Returns an <code>Enumeration</code> of the user defined fields found in the entity.
     *
     * @return  an Enumeration of the user defined fields found in the entity.
     */
    public Enumeration<UserDefinedFieldRecord> UserDefinedFieldRecords()
    {
        /*
         * An inner class wraps the existing enumeration and returns the immutable instances.
         */
        return new Enumeration<UserDefinedFieldRecord>()
        {
            // The wrapper returns immutable views in insertion order.
            Enumeration<UpdatableUserDefinedFieldRecord> elements = userDefinedFields.elements();
            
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
    
    /**
     * Returns an <code>Enumeration</code> of the updatable user defined fields found in the entity.
     *
     * @return  an <code>Enumeration</code> of the updatable user defined fields found in the entity.
     */
    public Enumeration<UpdatableUserDefinedFieldRecord> UpdatableUserDefinedFieldRecords()
    {
        return userDefinedFields.elements();
    }
    
    /**
     * Returns the immutable instance of the user defined field with the specified number.
     *
     * @param num   a number identifying the user defined field
     * 
     * @return  the field with the specified number otherwise <code>null</code>
     */
    public UserDefinedFieldRecord UserDefinedFieldRecordsWithNum(
            int num)
    {
        UpdatableUserDefinedFieldRecord userDefinedField = UpdatableUserDefinedFieldWithNum(num);
        if(userDefinedField != null)
        {
            return userDefinedField.getImmutableInstance();
        }
        return null;
    }
    
    /**
     * Returns the updatable user defined field with the specified num.
     *
     * @param num   a number identifying the user defined field
     * 
     * @return  the field with the specified num otherwise <code>null</code>
     */
    public UpdatableUserDefinedFieldRecord UpdatableUserDefinedFieldWithNum(
            int num)
    {
        UpdatableUserDefinedFieldRecord userDefinedField = null;
        boolean userDefinedFieldFound = false;
        
        // Only the first field with a matching Num is found; unset Nums never match.
        for(int idx = 0, size = userDefinedFields.size(); idx < size && !userDefinedFieldFound; ++idx)
        {
            UpdatableUserDefinedFieldRecord child = userDefinedFields.elementAt(idx);
            Integer childNum = child.Num();
            if((childNum != null) && (childNum.intValue() == num))
            {
                userDefinedField = child;
                userDefinedFieldFound = true;
            }
        }
        
        return userDefinedField;
    }
    
    /**
     * Adds a user defined field to the entity.
     * <p>
     * If the num of the <code>UpdatableUserDefinedFieldRecord</code> has not been set, it is set to
     * the number of user defined fields contained in the entity before it was added.
     * 
     * @param field the field to add to the requirement
     */
    public void AddUserDefinedFieldRecords(UpdatableUserDefinedFieldRecord field)
    {
        if(field != null)
        {
            Integer num = field.Num();
            if(num == null)
            {
                // The field's Num is set before it is added, so it takes the size as it was before
                // the addition.
                field.Num(userDefinedFields.size());
            }
            userDefinedFields.addElement(field);
        }
    }
    
    /**
     * Removes all user defined fields from the requirement.
     */
    public void removeAllUserDefinedFieldRecords()
    {
        userDefinedFields.removeAllElements();
    }
    
    /**
     * Removes the user defined field with the specified num.
     * 
     * @param num   a number identifying the user defined field to remove
     * 
     * @return the user defined field with the specified num that was actually removed, or
     *         <code>null</code> if none was removed
     */
    public UpdatableUserDefinedFieldRecord removeUserDefinedFieldWithNum(int num)
    {
        UpdatableUserDefinedFieldRecord userDefinedField = UpdatableUserDefinedFieldWithNum(num);
        // Only the first field with that Num is removed.
        if((userDefinedField != null) && userDefinedFields.removeElement(userDefinedField))
        {
            return userDefinedField;
        }
        return null;
    }
    
    /**
     * Returns a flag indicating whether this transaction is for the purposes of converting a position from listed to OTC, or
     * vice versa.
     * 
     * @return <code>true</code> if the requirement is for a conversion; <code>false</code> otherwise.
     */
    public Boolean SecConversion()
    {
        return secConversion;
    }
    
    /**
     * Sets the flag indicating that this transaction is for the purposes of converting a position from listed to OTC, or
     * vice versa.
     * 
     * @param secConversion the Sec Conversion flag
     */
    public void SecConversion(Boolean secConversion)
    {
        this.secConversion = secConversion;
    }
    
    /**
     * Returns the account lei identifier for the client
     * 
     * @return  the account lei identifier for the client
     */
    public String AccountLei()
    {
        return accountLei;
    }
    
    /**
     * Sets the account lei identifier for the client
     * 
     * @param accountLei    the account lei identifier
     */
    public void AccountLei(String accountLei)
    {
        this.accountLei = accountLei;
    }
    
    /**
     * Returns the Unique Transaction Identifier
     * 
     * @return  the Unique Transaction Identifier
     */
    public String UniqueTransactionId()
    {
        return uniqueTransactionId;
    }
    
    /**
     * Set the Unique Transaction Identifier
     * 
     * @param uniqueTransactionId   the Unique Transaction Identifier
     */
    public void UniqueTransactionId(String uniqueTransactionId)
    {
        this.uniqueTransactionId = uniqueTransactionId;
    }
    
    /**
     * Gets the immutable instance of the provider object associated with this requirement or null
     * if no such record is associated with the requirement.
     * 
     * @return  the immutable instance of the provider object associated with this requirement or null
     *          if no such record is associated with the requirement
     */
    public ProviderRecord Provider()
    {
        if(provider != null)
        {
            return provider.getImmutableInstance();
        }
        
        return null;
    }
    
    /**
     * Gets the updatable instance of the provider object associated with this requirement or null
     * if no such record is associated with the requirement.
     * 
     * @return  the updatable instance of the provider object associated with this requirement or null
     *          if no such record is associated with the requirement
     */
    public UpdatableProviderRecord UpdatableProvider()
    {
        return provider;
    }
    
    /**
     * Sets the provider record 
     * 
     * @param provider  the provider record 
     */
    public void Provider(UpdatableProviderRecord provider)
    {
        // The record is stored by reference, so it is shared with the caller rather than copied.
        this.provider = provider;
    }
    
    /**
     * Gets the immutable instance of the clearing broker used for this requirement or null
     * if no such record is associated with the requirement.
     * 
     * @return  the immutable instance of the clearing broker used for this requirement or null
     *          if no such record is associated with the requirement
     */
    public ClearingBrokerRecord ClearingBroker()
    {
        if(clearingBroker != null)
        {
            return clearingBroker.getImmutableInstance();
        }
        
        return null;
    }
    
    /**
     * Gets the updatable instance of the clearing broker for this requirement or null if no 
     * such object is defined for this requirement.
     * 
     * @return  the updatable instance of the clearing broker for this requirement or null if no 
     *          such object is defined for this requirement
     */
    public UpdatableClearingBrokerRecord UpdatableClearingBroker()
    {
        return clearingBroker;
    }
    
    /**
     * Sets the clearing broker for this requirement.
     * 
     * @param clearingBroker    the clearing broker for this requirement
     */
    public void ClearingBroker(UpdatableClearingBrokerRecord clearingBroker)
    {
        this.clearingBroker = clearingBroker;
    }
    
    /**
     * Get a reference for the Third Party definition used to validate the user who placed this 
     * requirement.
     * 
     * @return  a reference for the Third Party definition used to validate the user who placed 
     *          this requirement
     */
    public String IDMThirdPartyRef()
    {
        return idmThirdPartyRef;
    }
    
    /**
     * Sets a reference for the Third Party definition used to validate the user who placed this 
     * requirement.
     * 
     * @param idmThirdPartyRef  a reference for the Third Party definition used to validate the 
     *                          user who placed this requirement
     */
    public void IDMThirdPartyRef(String idmThirdPartyRef)
    {
        this.idmThirdPartyRef = idmThirdPartyRef;
    }
    
    /**
     * Returns the Display Name related to the third party definition used to validate the user
     * who placed this requirement.
     * 
     * @return  the Display Name related to the third party definition used to validate the user
     *          who placed this requirement
     */
    public String IDMDisplayName()
    {
        return idmDisplayName;
    }
    
    /**
     * Sets the Display Name related to the third party definition used to validate the user who
     * placed this requirement.
     * 
     * @param idmDisplayName    the Display Name related to the third party definition used to
     *                          validate the user who placed this requirement
     */
    public void IDMDisplayName(String idmDisplayName)
    {
        this.idmDisplayName = idmDisplayName;
    }
    
    //********************************************************************************  
    // Private members 
    //********************************************************************************
    /** The immutable instance of the Requirement record */
    private CFXDerivativeRequirementRecord immutableRecord;
    
    /** The requirement num */
    private java.lang.Integer num;
    
    /** The flag indicating if the Taker buys or sells */
    private java.lang.Boolean takerBuys;
    
    /** The secondary market flag */
    private java.lang.Boolean secondaryFlag;
    
    /** The trade date of the requirement */
    private java.lang.String tradeDate;
    
    /** The base amount of the requirement */
    private java.lang.String baseAmount;
    
    /** The risk amount of the requirement */
    private java.lang.String riskAmount;
    
    /** The requirement account long name */
    private java.lang.String accountLongName;
    
    /** The maker counter-party account of this requirement */
    private java.lang.String makerAccount;
    
    /** The taker counter-party account of this requirement */
    private java.lang.String takerAccount;
    
    /** The taker reference for this requirement */
    private java.lang.String takerReference;
    
    /** A confirmation string indicating the trade reference of the taker. */
    private java.lang.String takerConfirmation;
    
    /** The maker reference for this requirement */
    private java.lang.String makerReference;
    
    /** A confirmation string indicating the trade reference of the maker. */
    private java.lang.String makerConfirmation;
    
    /** The requirement id */
    private java.lang.String requirementId;
    
    /** The nested party records for this requirement */
    private java.util.Vector<CUpdatableFXDerivativeNestedPartyRecord> nestedParties 
        = new java.util.Vector<CUpdatableFXDerivativeNestedPartyRecord>();
    
    /** The remarks records associated with the requirement. */
    private List<UpdatableRequirementRemarksRecord> remarksRecords = 
            new ArrayList<UpdatableRequirementRemarksRecord>();
    
    /** The settlement details associated with the trade requirement */
    private List<CUpdatableFXDerivativeSettlementDetailsRecord> settlementDetails = 
            new ArrayList<CUpdatableFXDerivativeSettlementDetailsRecord>();
    
    /** The regulatory details for this requirement */
    private CUpdatableFXDerivativeRequirementRegulatoryRecord regulatory;
    
    /** User-defined fields */
    private java.util.Vector<UpdatableUserDefinedFieldRecord> userDefinedFields 
        = new java.util.Vector<UpdatableUserDefinedFieldRecord>();
    
    /** A flag indicating that this transaction is for the purposes of converting a position from listed to OTC, or vice versa. */
    private java.lang.Boolean secConversion;
    
    /** The account lei identifier for the client */
    private java.lang.String accountLei;
    
    /** The Unique Transaction Identifier */
    private java.lang.String uniqueTransactionId;
    
    /** The provider object associated with this requirement */
    private UpdatableProviderRecord provider;
    
    /** The Clearing Broker for this requirement */
    private UpdatableClearingBrokerRecord clearingBroker;
    
    /** Reference for the Third Party definition used to validate the user who placed this requirement */
    private java.lang.String idmThirdPartyRef;
    
    /** The Display Name related to the third party definition used to validate the user who placed this requirement */
    private java.lang.String idmDisplayName;
}
