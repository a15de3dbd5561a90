/*
 * Holds one deal as a mutable set of fields, each read and written through a pair of same-named
 * overloads: the no-argument form returns the stored value and the one-argument form replaces it.
 * The copy constructor duplicates another instance. It rebuilds most nested records and every
 * child list element by element, but shares a few nested objects by reference. Getters for nested
 * records hand out an immutable view through getImmutableInstance, while the Updatable-prefixed
 * getters return the live mutable object. Child lists number their records: adding an unnumbered
 * record gives it the current list size, and lookup or removal by number scans for the first
 * match. Limit-order flags are delegated to an optional sub-type record, and the nested
 * ExecutionStyle class maps a fixed set of instances to short string codes and back.
 */
package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.record.common.IdentifierRecord;
import com.ixdefen.lbn.spi.record.common.UpdatableIdentifierRecord;
import com.ixdefen.lbn.spi.record.mifid.CUpdatableMiFIDRecord;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Declares no superclass or interface. Every field below starts null except the child collections,
 * which start empty, and inheritOutsource, which starts true.
 */
public class CUpdatableDealRecord
{
  /**
   * Creates an empty record: every scalar and nested-record field is null, every child list is
   * empty, and inheritOutsource is true, so InheritOutsource() answers true until an Outsourced
   * setter runs.
   */
  public CUpdatableDealRecord()
  {
  }
  
  /**
   * Builds a copy of dr field by field, and dr must be non-null because the first statement
   * dereferences it. Strings, wrappers and enum-like values are assigned directly. Nested records
   * named further down are rebuilt through their own copy constructors, and each child list
   * receives one new element per source element, in the same order. The cached immutable view is
   * not copied, so the new record builds its own on the first call to getImmutableInstance.
   */
  public CUpdatableDealRecord(CUpdatableDealRecord dr)
  {
    // Identity fields come first; these are plain reference assignments, so the copy and dr hold
    // the same String and role objects.
    instrument = dr.instrument;
    role = dr.role;
    name = dr.name;
    
    // The flags below are Boolean and Integer wrappers, so a null in dr stays null here rather
    // than turning into false or zero.
    this.takerCounterparty = dr.takerCounterparty;
    this.underlyingInstrument = dr.underlyingInstrument;
    this.autoTraded = dr.autoTraded;
    this.serialNumber = dr.serialNumber;
    this.multiId = dr.multiId;
    this.modificationType = dr.modificationType;
    this.nonNegotiated = dr.nonNegotiated;
    this.offlineDeal = dr.offlineDeal;

    // The deal code and its TransactionType are copied as a pair so the type keeps describing the
    // same code.
    dealCode = dr.dealCode;
    dealCodeType = dr.dealCodeType;
    description = dr.description;
    
    // Date and time values are strings here; nothing in this constructor parses them or checks
    // that they agree with each other.
    dealDate = dr.dealDate;
    dealTime = dr.dealTime;
    // The update date, time and fraction are taken only when dr has them; on this freshly built
    // object a null in dr leaves the same null, so the result matches a plain assignment.
    if ( dr.dealUpdateDate != null ){ this.dealUpdateDate = dr.dealUpdateDate; }
    if ( dr.dealUpdateTime != null ){ this.dealUpdateTime = dr.dealUpdateTime; }
    if(dr.dealUpdateTimeFraction != null){this.dealUpdateTimeFraction = dr.dealUpdateTimeFraction;}
    dealDateTime = dr.dealDateTime;

    // The conversation end stamp is held as three separate strings, date, time and fraction, and
    // all three are copied so they stay together.
    this.convEndDate = dr.convEndDate;
    this.convEndTime = dr.convEndTime;
    this.convEndTimeFraction = dr.convEndTimeFraction;

    // The conversation contact stamp follows the same three-part layout as the end stamp above.
    this.convContactDate = dr.convContactDate;
    this.convContactTime = dr.convContactTime;
    this.convContactTimeFraction = dr.convContactTimeFraction;

    // Trade date and time are stored apart from the deal date and time; copying one pair does not
    // derive the other.
    dealDay = dr.dealDay;
    tradeDate = dr.tradeDate;
    tradeTime = dr.tradeTime;
    status = dr.status;
    this.executionStyle = dr.executionStyle;
    this.executionType = dr.executionType;
    this.executionId = dr.executionId;
    // Processing flags for credit utilisation, publishing and privacy are copied as wrappers, so
    // an unset flag stays null in the copy.
    this.requiresCreditUtilisationUpdate = dr.requiresCreditUtilisationUpdate;
    this.requiresPublishing = dr.requiresPublishing;
    this.isPrivate = dr.isPrivate;
    this.ticketType = dr.ticketType;
    
    this.creditCurrency = dr.creditCurrency;
    this.riskCurrency = dr.riskCurrency;
    this.markupComplete = dr.markupComplete;
    this.paymentMethod = dr.paymentMethod;
    
    // Audit fields (source, last modification time, user and type) are copied verbatim; the copy
    // does not record itself as a new modification.
    this.sourceOfData = dr.sourceOfData;
    this.lastModified = dr.lastModified;
    this.lastModifiedBy = dr.lastModifiedBy;
    this.lastModifiedType = dr.lastModifiedType;
    this.feedSourceId = dr.feedSourceId;
    this.quoteWindow = dr.quoteWindow;
    this.comments = dr.comments;
    this.tradeType = dr.tradeType;
    this.modificationDeal = dr.modificationDeal;
    this.modificationReason = dr.modificationReason;
    this.reason = dr.reason;
    this.reasonId = dr.reasonId;
    this.instruction = dr.instruction;
    
    this.dealDateTime = dr.dealDateTime;

    // The gtms, deal and mrfq identifiers are independent strings; RFQId later reads the same
    // field as GTMSId.
    this.gtmsId = dr.gtmsId;
    this.dealId = dr.dealId;
    this.mrfqId = dr.mrfqId;
    
    this.limitOrderSubTypeText = dr.limitOrderSubTypeText;
    
    // Order, portfolio, competition and allocation fields are simple values copied one for one,
    // with no grouping object behind them.
    this.portfolioId = dr.portfolioId;
    this.sourceId = dr.sourceId;
    this.state = dr.state;
    this.inCompetition = dr.inCompetition;
    this.inCompetitionWith = dr.inCompetitionWith;
    this.orderBatchId = dr.orderBatchId;
    this.orderBatchCount = dr.orderBatchCount;
    this.autoTradable = dr.autoTradable;
    this.allocationType = dr.allocationType;
    this.allocationId = dr.allocationId;
    this.allocationGroupId = dr.allocationGroupId;
    this.allocationReportType = dr.allocationReportType;
    this.allocationStatus = dr.allocationStatus;
    this.allocationParentId = dr.allocationParentId;
    this.allocationNum = dr.allocationNum;
    this.allocationExecutionType = dr.allocationExecutionType;
    this.orderStatus = dr.orderStatus;
    this.parentExecutionId = dr.parentExecutionId;
    this.orderId = dr.orderId;
    // gidId is also the field read and written by the CETSId aliases.
    this.gidId = dr.gidId;
    this.metsId = dr.metsId;
    // The maker block copies every maker identity, contact and STP field; none of them is derived
    // from another, so each must be copied explicitly or the copy loses it.
    this.makerName = dr.makerName;
    this.makerFullName = dr.makerFullName;
    this.makerId = dr.makerId;
    this.makerAlgorithmId = dr.makerAlgorithmId;
    this.makerGroupName = dr.makerGroupName;
    this.makerGroupFullName = dr.makerGroupFullName;
    this.makerGroupId = dr.makerGroupId;
    this.makerInstitution = dr.makerInstitution;
    this.makerLocation = dr.makerLocation;
    this.makerLBNId = dr.makerLBNId;
    this.makerOrderCustom = dr.makerOrderCustom;
    this.makerOrderReference = dr.makerOrderReference;
    this.makerOrderConfirmation = dr.makerOrderConfirmation;
    this.makerLogRecord = dr.makerLogRecord;
    this.makerLegalFullName = dr.makerLegalFullName;
    this.makerLegalMemo = dr.makerLegalMemo;
    this.makerSTPFlag = dr.makerSTPFlag;
    this.makerSTPMnemonic = dr.makerSTPMnemonic;
    this.capturedBy = dr.capturedBy;
    this.makerTelephoneNumber = dr.makerTelephoneNumber;
    this.makerFaxNumber = dr.makerFaxNumber;
    this.makerGroupShortName = dr.makerGroupShortName;
    this.makerGroupCounterpartyId = dr.makerGroupCounterpartyId;
    this.makerGroupExternalReferenceId = dr.makerGroupExternalReferenceId;
    this.makerGroupContactName = dr.makerGroupContactName;
    this.makerUniqueGroupReference = dr.makerUniqueGroupReference;
    this.makerUsesRTNS = dr.makerUsesRTNS;
    this.makerEntityBIC = dr.makerEntityBIC;
    this.makerVersion = dr.makerVersion;
    this.makerMemo = dr.makerMemo;
    // The taker block mirrors the maker block and adds email, counterparty-side names, account and
    // cross reference.
    this.tetsId = dr.tetsId;
    this.takerName = dr.takerName;
    this.takerFullName = dr.takerFullName;
    this.takerId = dr.takerId;
    this.takerEmail = dr.takerEmail;
    this.takerGroupName = dr.takerGroupName;
    this.takerGroupFullName = dr.takerGroupFullName;
    this.takerGroupId = dr.takerGroupId;
    this.takerInstitution = dr.takerInstitution;
    this.takerLocation = dr.takerLocation;
    this.takerLBNId = dr.takerLBNId;
    this.takerOrderCustom = dr.takerOrderCustom;
    this.takerOrderReference = dr.takerOrderReference;
    this.takerOrderConfirmation = dr.takerOrderConfirmation;
    this.takerLogRecord = dr.takerLogRecord;
    this.takerMemo = dr.takerMemo;
    this.takerLegalFullName = dr.takerLegalFullName;
    this.takerLegalMemo = dr.takerLegalMemo;
    this.takerSTPFlag = dr.takerSTPFlag;
    this.takerSTPMnemonic = dr.takerSTPMnemonic;
    this.takerTelephoneNumber = dr.takerTelephoneNumber;
    this.takerFaxNumber = dr.takerFaxNumber;
    this.takerGroupShortName = dr.takerGroupShortName;
    this.takerGroupCounterpartyId = dr.takerGroupCounterpartyId;
    this.takerGroupExternalReferenceId = dr.takerGroupExternalReferenceId;
    this.takerGroupContactName = dr.takerGroupContactName;
    this.takerNameAtCounterparty = dr.takerNameAtCounterparty;
    this.takerGroupNameAtCounterparty = dr.takerGroupNameAtCounterparty;
    this.takerUniqueGroupReference = dr.takerUniqueGroupReference;
    this.takerUsesRTNS = dr.takerUsesRTNS;
    this.takerAccount = dr.takerAccount;
    this.makerAccount = dr.makerAccount;
    this.takerVersion = dr.takerVersion;
    this.takerEntityBIC = dr.takerEntityBIC;
    this.takerCrossReference = dr.takerCrossReference;
    // Market-maker, proxy and originating-party fields are copied next, followed by the
    // confirmation fields and their three numbered arguments.
    this.mmetsId = dr.mmetsId;
    this.marketMakerName = dr.marketMakerName;
    this.marketMakerGroupName = dr.marketMakerGroupName;
    this.marketMakerInstitution = dr.marketMakerInstitution;
    this.marketMakerOrderReference = dr.marketMakerOrderReference;
    this.marketMakerOrderConfirmation = dr.marketMakerOrderConfirmation;
    this.proxyName = dr.proxyName;
    this.proxyFullName = dr.proxyFullName;
    this.proxyId = dr.proxyId;
    this.proxyGroupName = dr.proxyGroupName;
    this.proxyGroupFullName = dr.proxyGroupFullName;
    this.proxyGroupId = dr.proxyGroupId;
    this.proxyInstitution = dr.proxyInstitution;
    this.originatingTakerName = dr.originatingTakerName;
    this.originatingTakerGroupName = dr.originatingTakerGroupName;
    this.originatingTakerGroupExternalReferenceId = dr.originatingTakerGroupExternalReferenceId;
    this.originatingProxyName = dr.originatingProxyName;
    this.originatingProxyGroupName = dr.originatingProxyGroupName;
    // lbnConfirmationArg1 to Arg3 also back the contract-version, taker-private-version and
    // maker-private-version aliases, so copying them copies those values too.
    this.lbnConfirmation = dr.lbnConfirmation;
    this.lbnConfirmationArg1 = dr.lbnConfirmationArg1;
    this.lbnConfirmationArg2 = dr.lbnConfirmationArg2;
    this.lbnConfirmationArg3 = dr.lbnConfirmationArg3;
    this.lbnConfirmationModify = dr.lbnConfirmationModify;
    this.lbnConfirmationModifyVersion = dr.lbnConfirmationModifyVersion;
    this.lbnConfirmationSourcePartyNum = dr.lbnConfirmationSourcePartyNum;
    this.orderCancelledByName = dr.orderCancelledByName;
    this.orderCancelledById = dr.orderCancelledById;
    this.unregisteredTakerId = dr.unregisteredTakerId;
    this.unregisteredTakerName = dr.unregisteredTakerName;
    this.oneClickAction = dr.oneClickAction;
    this.strategyId = dr.strategyId;
    
    // The limit-order sub-type record is not shared: null in dr gives null here, otherwise a new
    // LomsSubTypeRecord is constructed from dr's record instead of reusing the same reference.
    if ( dr.limitOrderSubTypeRecord == null )
    {
      this.limitOrderSubTypeRecord = null;
    }
    else if ( this.limitOrderSubTypeRecord == null )
    {
      this.limitOrderSubTypeRecord = new LomsSubTypeRecord(dr.limitOrderSubTypeRecord);
    }
    else
    {
      this.limitOrderSubTypeRecord.LimitOrderSubType(dr.limitOrderSubTypeRecord);
    }
    // The free-text fallback is copied as well, so the copy answers LimitOrderSubType() the same
    // way whether dr held a parsed record or only raw text.
    this.limitOrderSubTypeText = dr.limitOrderSubTypeText;
    
    this.fillInitName = dr.fillInitName;
    this.fillInitLocation = dr.fillInitLocation;
    
    // Order timing and lifecycle fields (good-from, good-till, timeout, on-filled, parent and
    // one-cancels-other partner) are plain strings and copy directly.
    this.goodFrom = dr.goodFrom;
    this.goodTill = dr.goodTill;
    this.gftLocation = dr.gftLocation;
    this.timedOut = dr.timedOut;
    this.infoProduct = dr.infoProduct;
    this.onFilled = dr.onFilled;
    this.parentLOMS = dr.parentLOMS;
    this.oneCancelsOtherPartner = dr.oneCancelsOtherPartner;
    // The order monitoring and check flags are Boolean wrappers and keep null in the copy when
    // unset in dr.
    this.orderObservers = dr.orderObservers;
    this.autoMonitor = dr.autoMonitor;
    this.acceptanceFlag = dr.acceptanceFlag;
    this.priceReached = dr.priceReached;
    this.toleranceChecked = dr.toleranceChecked;
    this.enteredBy = dr.enteredBy;
    this.enteredById = dr.enteredById;
    this.entryDate = dr.entryDate;
    this.entryTime = dr.entryTime;
    this.creditCheck = dr.creditCheck;
    // outsourced is copied here and inheritOutsource further down; the two are assigned directly,
    // bypassing the Outsourced setters that would otherwise change inheritOutsource.
    this.backToBackDeal = dr.backToBackDeal;
    this.backToBackReq = dr.backToBackReq;
    this.outsourced = dr.outsourced;
    
    // Ticket fields are copied alongside the deal status and credit-check result; ticketStatus is
    // a string, unrelated to the DealStatus value.
    this.printReason = dr.printReason;
    this.ticketStatus = dr.ticketStatus;
    this.ticketNumber = dr.ticketNumber;
    this.dealStatus = dr.dealStatus;
    this.creditCheckPassed = dr.creditCheckPassed;
    this.messageType = dr.messageType;
    this.conversationId = dr.conversationId;
    
    // A conversation present in dr is rebuilt through its copy constructor; when dr has none this
    // field stays null.
    if ( dr.conversation != null ) { this.conversation = new CUpdatableConversationRecord(dr.conversation); }
    
    // Each private-data record is copied in dr's order. The loop calls addElement directly instead
    // of AddDealPrivateDataRecord, so no number is assigned during the copy.
    CUpdatableDealPrivateDataRecord dpdr = null;
    for ( Enumeration<CUpdatableDealPrivateDataRecord> e = dr.dealPrivateDataRecords.elements(); e.hasMoreElements(); )
    {
      dpdr = (CUpdatableDealPrivateDataRecord)e.nextElement();
      dealPrivateDataRecords.addElement(new CUpdatableDealPrivateDataRecord(dpdr));
    }
    
    // The instrument deal record is duplicated by asking dr's record for its immutable view and
    // then for a mutable copy of that view, rather than by a copy constructor.
    if ( dr.instrumentDealRecord != null )
    {
      this.instrumentDealRecord = dr.instrumentDealRecord.getImmutableInstance().getMutableCopy();
    }
    
    // Notification, remark, customer-reference, settlement, sales-person, statistics and
    // participant lists below follow the same pattern as the private-data loop: one new element
    // per source element, appended in order.
    UpdatableNotificationRecord nr = null;
    for ( Enumeration<UpdatableNotificationRecord> e = dr.notificationRecords.elements(); e.hasMoreElements(); )
    {
      nr = (UpdatableNotificationRecord)e.nextElement();
      notificationRecords.addElement(new UpdatableNotificationRecord(nr));
    }
    
    UpdatableDealRemarksRecord drr = null;
    for ( Enumeration<UpdatableDealRemarksRecord> e = dr.dealRemarksRecords.elements(); e.hasMoreElements(); )
    {
      drr = (UpdatableDealRemarksRecord)e.nextElement();
      dealRemarksRecords.addElement(new UpdatableDealRemarksRecord(drr));
    }
    
    UpdatableCustomerReferenceRecord crr = null;
    for ( Enumeration<UpdatableCustomerReferenceRecord> e = dr.customerReferenceRecords.elements(); e.hasMoreElements(); )
    {
      crr = (UpdatableCustomerReferenceRecord)e.nextElement();
      customerReferenceRecords.addElement(new UpdatableCustomerReferenceRecord(crr));
    }
    
    UpdatableDealSettlementDetailsRecord dsdr = null;
    for ( Enumeration<UpdatableDealSettlementDetailsRecord> e = dr.dealSettlementRecords.elements(); e.hasMoreElements(); )
    {
      dsdr = (UpdatableDealSettlementDetailsRecord)e.nextElement();
      dealSettlementRecords.addElement(new UpdatableDealSettlementDetailsRecord(dsdr));
    }
    
    // Maker and taker legal addresses are rebuilt independently of each other; either one may be
    // null.
    if ( dr.makerLegalAddress != null ) { this.makerLegalAddress = new UpdatableAddressRecord(dr.makerLegalAddress); }
    if ( dr.takerLegalAddress != null ) { this.takerLegalAddress = new UpdatableAddressRecord(dr.takerLegalAddress); }
    
    UpdatableSalesPersonRecord spr = null;
    for ( Enumeration<UpdatableSalesPersonRecord> e = dr.salesPersonRecords.elements(); e.hasMoreElements(); )
    {
      spr = (UpdatableSalesPersonRecord)e.nextElement();
      salesPersonRecords.addElement(new UpdatableSalesPersonRecord(spr));
    }
    
    UpdatableDealStatisticsRecord dstr = null;
    for ( Enumeration<UpdatableDealStatisticsRecord> e = dr.dealStatisticsRecords.elements(); e.hasMoreElements(); )
    {
      dstr = (UpdatableDealStatisticsRecord)e.nextElement();
      dealStatisticsRecords.addElement(new UpdatableDealStatisticsRecord(dstr));
    }
    
    UpdatableParticipantsRecord pr = null;
    for ( Enumeration<UpdatableParticipantsRecord> e = dr.participantsRecords.elements(); e.hasMoreElements(); )
    {
      pr = (UpdatableParticipantsRecord)e.nextElement();
      participantsRecords.addElement(new UpdatableParticipantsRecord(pr));
    }

    // Party records live in an ArrayList rather than a Vector, so the copy walks them with an
    // enhanced for loop.
    for ( UpdatablePartyRecord rec : dr.partyRecords )
    {
      partyRecords.add(new UpdatablePartyRecord(rec));
    }
    
    // Payment records and supported payment methods are copied with the same per-element pattern
    // as the other Vector lists.
    for ( Enumeration<UpdatablePaymentRecord> e = dr.paymentRecords.elements(); e.hasMoreElements(); )
    {
      UpdatablePaymentRecord pr1 = (UpdatablePaymentRecord)e.nextElement();

      paymentRecords.addElement(new UpdatablePaymentRecord(pr1));
    }
    
    for ( Enumeration<UpdatableSupportedPaymentMethodRecord> e = dr.supportedPaymentMethodRecords.elements(); e.hasMoreElements(); )
    {
      UpdatableSupportedPaymentMethodRecord spmr1 = (UpdatableSupportedPaymentMethodRecord)e.nextElement();

      supportedPaymentMethodRecords.addElement(new UpdatableSupportedPaymentMethodRecord(spmr1));
    }

    // Regulatory timestamp records are in an ArrayList too and are copied in order.
    for (UpdatableDealRegTimeStampRecord rec : dr.dealRegTimestampRecords)
    {
      dealRegTimestampRecords.add(new UpdatableDealRegTimeStampRecord(rec));
    }
    
    // Trade links and the parent submit id are rebuilt only when present; absent ones stay null.
    if ( dr.parentTrade != null ) { this.parentTrade = new UpdatableTradeLinkRecord(dr.parentTrade); }
    if ( dr.originalTrade != null ) { this.originalTrade = new UpdatableTradeLinkRecord(dr.originalTrade); }
    if ( dr.parentSubmitId != null ) { this.parentSubmitId = new UpdatableParentSubmitIdRecord(dr.parentSubmitId); }

    if ( dr.originalSFNTrade != null ) { this.originalSFNTrade = new UpdatableTradeLinkRecord(dr.originalSFNTrade); }
    
    // The parent order references, parent deal date and time, and the parent flag are plain values
    // copied directly.
    this.parentMakerOrderReference = dr.parentMakerOrderReference;
    this.parentTakerOrderReference = dr.parentTakerOrderReference;
    this.parentDealDate = dr.parentDealDate;
    this.parentDealTime = dr.parentDealTime;
    this.parent = dr.parent;

    // inheritOutsource is a primitive, so it is always copied as true or false and never as null.
    this.inheritOutsource = dr.inheritOutsource;
    // From here, several nested objects are assigned by reference rather than rebuilt: the MiFID
    // record, traded maker entity, clearing, declear and request records, original message and
    // identifier. A change made to one of them through either deal record is visible through both.
    this.miFIDRecord = dr.miFIDRecord;
    this.tradedMakerEntity = dr.tradedMakerEntity;
    this.matchId = dr.matchId;
    
    this.clearingRecord = dr.clearingRecord;
    this.declearRecord = dr.declearRecord;
    this.requestRecord = dr.requestRecord;
    // Transaction and conversation-text fields, the deal method and origin, and the regulatory
    // identifiers are simple values copied directly.
    this.transactionId = dr.transactionId;
    this.conversationText = dr.conversationText;
    this.conversationTextType = dr.conversationTextType;
    this.methodOfDeal = dr.methodOfDeal;
    this.originOfDeal = dr.originOfDeal;
    this.takerLei = dr.takerLei;
    this.makerLei = dr.makerLei;
    this.reportingCentreId = dr.reportingCentreId;
    this.reportingPartyId = dr.reportingPartyId;
    this.namespace = dr.namespace;
    this.blockTrade = dr.blockTrade;
    this.uniqueProductID = dr.uniqueProductID;
    this.uniqueProductScheme = dr.uniqueProductScheme;
    this.originalMessage = dr.originalMessage;
    // The regulatory deal is rebuilt through its copy constructor when present.
    if( dr.regulatoryDeal != null ) { this.regulatoryDeal = new UpdatableRegulatoryDeal( dr.regulatoryDeal ); };
    this.lpDealId = dr.lpDealId;
    this.lpMakerName = dr.lpMakerName;
    this.hedgeStatus = dr.hedgeStatus;
    // Hedge info and record keeping are rebuilt when present, while hedgeStatus and hedgeVenue are
    // plain values assigned directly.
    if ( dr.hedgeInfo != null ) { this.hedgeInfo = new UpdatableHedgeInfoRecord(dr.hedgeInfo); }
    
    this.terminatedBy = dr.terminatedBy;
    if ( dr.recordKeeping != null ) { this.recordKeeping = new UpdatableRecordKeeping(dr.recordKeeping); }
    this.hedgeVenue = dr.hedgeVenue;
    // All time-fraction strings and the venue date-time are copied verbatim.
    this.tradeTimeFraction = dr.tradeTimeFraction;
    this.dealTimeFraction = dr.dealTimeFraction;
    this.dealVenueTimeFraction = dr.dealVenueTimeFraction;
    this.venueDateTime = dr.venueDateTime;
    
    // Conversation summary timings and the routing record are rebuilt only when dr has them.
    if ( dr.conversationSummaryTimings != null ) { this.conversationSummaryTimings = new UpdatableConversationSummaryTimingsRecord(dr.conversationSummaryTimings); }
    if ( dr.routingRecord != null ) { this.routingRecord = new UpdatableRoutingRecord(dr.routingRecord); }
    
    // The identifier is shared with dr, so Identifier() on either record returns a view of the
    // same underlying object.
    this.identifier = dr.identifier;
    this.groupSetName = dr.groupSetName;
    
    // Broker and exchange fields close the copy; they are plain strings.
    this.brokerName = dr.brokerName;
    this.brokerCode = dr.brokerCode;
    this.enteringTrader = dr.enteringTrader;
    this.senderLocation = dr.senderLocation;
    this.exchangeSymbol = dr.exchangeSymbol;

  }
  
  /**
   * Returns a CDealRecord built from this record. It is created on the first call and the same
   * instance is handed back on every later call. No setter in this class clears the cache, so
   * calls after the first return that same object however many fields change in between.
   */
  public CDealRecord getImmutableInstance()
  {
    if ( immutableInstance == null ) { immutableInstance = new CDealRecord(this); }
    
    return immutableInstance;
  }
  
  /**
   * Lazily built immutable view: null until getImmutableInstance first runs and never reset by any
   * method of this class.
   */
  private CDealRecord immutableInstance;
  
  /**
   * Accessor pairs from here on share one pattern: the no-argument overload returns the field, and
   * the one-argument overload stores its argument as given, null included, with no validation or
   * defensive copy.
   */
  public String Instrument()
  {
    return instrument;
  }
  
  public void Instrument(String instrument)
  {
    this.instrument = instrument;
  }
  
  /**
   * The name is independent of the instrument, description and deal code; setting one never
   * updates the others.
   */
  public String Name()
  {
    return name;
  }
  
  public void Name(String name)
  {
    this.name = name;
  }
  
  /**
   * The deal code is stored as raw text; its meaning is qualified separately by DealCodeType.
   */
  public void DealCode(String dealCode)
  {
    this.dealCode = dealCode;
  }
  
  public String DealCode()
  {
    return dealCode;
  }

  /**
   * Records which TransactionType the deal code belongs to; the getter returns null until this is
   * called.
   */
  public void DealCodeType(TransactionType transactionType)
  {
    this.dealCodeType = transactionType;
  }

  public TransactionType DealCodeType()
  {
    return dealCodeType;
  }
  
  /**
   * The description is free text with no length or format rule enforced here.
   */
  public void Description(String description)
  {
    this.description = description;
  }
  
  public String Description()
  {
    return description;
  }
  
  /**
   * multiId is a single string; any list semantics inside it are up to the callers.
   */
  public String MultiId()
  {
    return this.multiId;
  }
  
  public void MultiId(String multiId)
  {
    this.multiId = multiId;
  }
  
  /**
   * takerCrossReference is separate from takerCounterparty and from the taker order reference
   * fields.
   */
  public String TakerCrossReference()
  {
    return takerCrossReference;
  }

  public void TakerCrossReference(String takerCrossReference)
  {
    this.takerCrossReference = takerCrossReference;
  }

  /**
   * takerCounterparty is a string value unrelated to the taker name fields; each is set on its
   * own.
   */
  public String TakerCounterparty()
  {
    return this.takerCounterparty;
  }
  
  public void TakerCounterparty(String takerCounterparty)
  {
    this.takerCounterparty = takerCounterparty;
  }
  
  /**
   * The underlying instrument is stored apart from instrument, so a deal can carry both.
   */
  public String UnderlyingInstrument()
  {
    return this.underlyingInstrument;
  }
  
  public void UnderlyingInstrument(String underlyingInstrument)
  {
    this.underlyingInstrument = underlyingInstrument;
  } 
  
  /**
   * Returns the immutable view of the parent trade link, or null when none is set; callers that
   * need to edit the link use UpdatableParentTrade, which returns the stored object itself.
   */
  public TradeLinkRecord ParentTrade()
  {
    if ( parentTrade != null ) { return parentTrade.getImmutableInstance(); }
    
    return null;
  }
  
  /**
   * Returns the live mutable link, so edits made to it change this record directly.
   */
  public UpdatableTradeLinkRecord UpdatableParentTrade()
  {
    return parentTrade;
  }
  
  /**
   * Stores the given link object itself, so later edits the caller makes to tlr change this
   * record's parent trade; passing null clears it.
   */
  public void ParentTrade(UpdatableTradeLinkRecord tlr)
  {
    this.parentTrade = tlr;
  }
  
  /**
   * Same immutable-view rule as ParentTrade, applied to the original trade link.
   */
  public TradeLinkRecord OriginalTrade()
  {
    if ( originalTrade != null ) { return originalTrade.getImmutableInstance(); }
    
    return null;
  }
  
  public UpdatableTradeLinkRecord UpdatableOriginalTrade()
  {
    return originalTrade;
  }
  
  /**
   * Stores the caller's object by reference, as ParentTrade does.
   */
  public void OriginalTrade(UpdatableTradeLinkRecord tlr)
  {
    this.originalTrade = tlr;
  }
  
  /**
   * Same immutable-view rule for the SFN trade link, a third link held separately from the parent
   * and original trade links.
   */
  public TradeLinkRecord OriginalSFNTrade()
  {
    if ( originalSFNTrade != null ) { return originalSFNTrade.getImmutableInstance(); }
    
    return null;
  }
  
  public UpdatableTradeLinkRecord UpdatableOriginalSFNTrade()
  {
    return originalSFNTrade;
  }
  
  public void OriginalSFNTrade(UpdatableTradeLinkRecord tlr)
  {
    this.originalSFNTrade = tlr;
  }
  
  /**
   * Returns the immutable view of the parent submit id record, or null when none is set.
   */
  public ParentSubmitIdRecord ParentSubmitId()
  {
    if ( parentSubmitId != null ) { return parentSubmitId.getImmutableInstance(); }

    return null;
  }
  
  /**
   * Live mutable record, for in-place edits.
   */
  public UpdatableParentSubmitIdRecord UpdatableParentSubmitId()
  {
    return parentSubmitId;
  }
  
  public void ParentSubmitId(UpdatableParentSubmitIdRecord record)
  {
    this.parentSubmitId = record;
  }

  /**
   * The parent maker and taker order references are plain strings, independent of the parentTrade
   * link record.
   */
  public String ParentMakerOrderReference()
  {
    return parentMakerOrderReference;
  }

  public void ParentMakerOrderReference(String parentMakerOrderReference)
  {
    this.parentMakerOrderReference = parentMakerOrderReference;
  }

  public String ParentTakerOrderReference()
  {
    return parentTakerOrderReference;
  }

  public void ParentTakerOrderReference(String parentTakerOrderReference)
  {
    this.parentTakerOrderReference = parentTakerOrderReference;
  }
  
  /**
   * The parent deal date and time are plain strings, not derived from parentTrade.
   */
  public String ParentDealDate()
  {
    return parentDealDate;
  }

  public void ParentDealDate(String parentDealDate)
  {
    this.parentDealDate = parentDealDate;
  }

  public String ParentDealTime()
  {
    return parentDealTime;
  }

  public void ParentDealTime(String parentDealTime)
  {
    this.parentDealTime = parentDealTime;
  }
  
  /**
   * Returns the Boolean wrapper, which is null until set; unboxing it directly in an if condition
   * would then throw NullPointerException.
   */
  public Boolean isParent(){
    return this.parent;
  }
  
  public void isParent(Boolean parent)
  {
    this.parent = parent;
  }
 
  /**
   * Role is null until set; no default role is assumed.
   */
  public CDealRole Role()
  {
    return this.role;
  }
  
  public void Role(CDealRole role)
  {
    this.role = role;
  }
  
  /**
   * Returns null, not false, when the flag was never set.
   */
  public Boolean AutoTraded()
  {
    return autoTraded;
  }

  /**
   * The parameter is named dealGenerated but is stored in autoTraded.
   */
  public void AutoTraded(Boolean dealGenerated)
  {
    this.autoTraded = dealGenerated;
  }
  
  /**
   * serialNumber is an Integer and may be null; no sequence is generated here.
   */
  public Integer SerialNumber()
  {
    return serialNumber;
  }
  
  public void SerialNumber(Integer serialNumber)
  {
    this.serialNumber = serialNumber;
  }
  
  /**
   * Holds the post-deal modification type, null when the deal was not modified through this path.
   */
  public CUserPostDealModificationType ModificationType()
  {
    return modificationType;
  }
  
  public void ModificationType(CUserPostDealModificationType modificationType)
  {
    this.modificationType = modificationType;
  }
  
  /**
   * nonNegotiated and offlineDeal are separate Boolean wrappers, each null until set.
   */
  public Boolean NonNegotiated()
  {
    return nonNegotiated;
  }
  
  public void NonNegotiated(Boolean nonNegotiated)
  {
    this.nonNegotiated = nonNegotiated;
  }

  public Boolean OfflineDeal()
  {
    return offlineDeal;
  }
  
  public void OfflineDeal(Boolean offlineDeal)
  {
    this.offlineDeal = offlineDeal;
  }
  
  /**
   * The deal date is an unparsed string, stored apart from dealDateTime; setting one does not
   * touch the other.
   */
  public String DealDate()
  {
    return dealDate;
  }
  
  public void DealDate(String dealDate)
  {
    this.dealDate = dealDate;
  }

  /**
   * The update date, time and fraction describe the latest change and are held apart from the
   * original deal date and time.
   */
  public String DealUpdateDate()
  {
    return this.dealUpdateDate;
  }

  public void DealUpdateDate(String dealUpdateDate)
  {
    this.dealUpdateDate = dealUpdateDate;
  }
  
  /**
   * dealTime is kept apart from dealTimeFraction, which has its own accessor pair further down.
   */
  public String DealTime()
  {
    return dealTime;
  }
  
  public void DealTime(String dealTime)
  {
    this.dealTime = dealTime;
  }
  
  public String DealUpdateTime()
  {
    return this.dealUpdateTime;
  }
  
  public void DealUpdateTime(String dealUpdateTime)
  {
    this.dealUpdateTime = dealUpdateTime;
  }

  /**
   * The conversation end stamp is split across date, time and fraction accessors; a caller must
   * set all three for a complete value.
   */
  public String ConvEndDate()
  {
    return this.convEndDate;
  }

  public void ConvEndDate(String date)
  {
    this.convEndDate = date;
  }

  public String ConvEndTime()
  {
    return this.convEndTime;
  }

  public void ConvEndTime(String time)
  {
    this.convEndTime = time;
  }

  public String ConvEndTimeFraction()
  {
    return this.convEndTimeFraction;
  }

  public void ConvEndTimeFraction(String fraction)
  {
    this.convEndTimeFraction = fraction;
  }

  /**
   * The contact stamp uses the same three-part layout as the end stamp.
   */
  public String ConvContactDate()
  {
    return this.convContactDate;
  }

  public void ConvContactDate(String date)
  {
    this.convContactDate = date;
  }

  public String ConvContactTime()
  {
    return this.convContactTime;
  }

  public void ConvContactTime(String time)
  {
    this.convContactTime = time;
  }

  public String ConvContactTimeFraction()
  {
    return this.convContactTimeFraction;
  }

  public void ConvContactTimeFraction(String fraction)
  {
    this.convContactTimeFraction = fraction;
  }

  /**
   * A combined date-time string held independently of DealDate and DealTime; setting either side
   * leaves the other unchanged.
   */
  public String DealDateTime()
  {
    return this.dealDateTime;
  }

  public void DealDateTime(String dealDateTime)
  {
    this.dealDateTime = dealDateTime;
  }

  /**
   * Holds a DealDay value, null until set.
   */
  public DealDay DealDay()
  {
    return dealDay;
  }
  
  public void DealDay(DealDay dealDay)
  {
    this.dealDay = dealDay;
  }
  
  /**
   * Trade date and time are stored separately from the deal date and time, and neither pair is
   * derived from the other.
   */
  public String TradeDate()
  {
    return tradeDate;
  }
  
  public void TradeDate(String tradeDate)
  {
    this.tradeDate = tradeDate;
  }
  
  public String TradeTime()
  {
    return tradeTime;
  }
  
  public void TradeTime(String tradeTime)
  {
    this.tradeTime = tradeTime;
  }
  
  /**
   * gtmsId is also the storage behind the RFQId pair below.
   */
  public String GTMSId()
  {
    return gtmsId;
  }
  
  public void GTMSId(String gtmsId)
  {
    this.gtmsId = gtmsId;
  }
  
  /**
   * dealId is a separate identifier, not an alias of gtmsId or mrfqId.
   */
  public String DealId()
  {
    return dealId;
  }

  public void DealId(String dealId)
  {
    this.dealId = dealId;
  }

  /**
   * Alias for GTMSId: both pairs read and write gtmsId, so RFQId("x") followed by GTMSId() returns
   * "x".
   */
  public String RFQId()
  {
    return GTMSId();
  }

  /**
   * Delegates to GTMSId, so this overwrites whatever value GTMSId held.
   */
  public void RFQId(String rfqId)
  {
    GTMSId(rfqId);
  }

  /**
   * mrfqId has its own field and is not linked to the RFQId alias.
   */
  public String MRFQId()
  {
    return mrfqId;
  }

  public void MRFQId(String mrfqId)
  {
    this.mrfqId = mrfqId;
  }

  /**
   * strategyId is a standalone string, also copied by the copy constructor.
   */
  public String StrategyId()
  {
    return strategyId;
  }

  public void StrategyId(String strategyId)
  {
    this.strategyId = strategyId;
  }
  
  public String PortfolioId()
  {
    return this.portfolioId;
  }
  
  public void PortfolioId(String portfolioId)
  {
    this.portfolioId = portfolioId;
  }

  /**
   * Lower-case accessor names, unlike most pairs in this class; both overloads work on sourceId.
   */
  public String sourceId()
  {
    return this.sourceId;
  }

  public void sourceId(String sourceId)
  {
    this.sourceId = sourceId;
  }

  /**
   * State is a free string, separate from status, orderStatus and dealStatus.
   */
  public String State()
  {
    return this.state;
  }

  public void State(String state)
  {
    this.state = state;
  }

  /**
   * inCompetition is a flag, while InCompetitionWith holds an Integer count; neither is kept
   * consistent with the other here.
   */
  public Boolean InCompetition()
  {
    return this.inCompetition;
  }

  public void InCompetition(Boolean inCompetition)
  {
    this.inCompetition = inCompetition;
  }

  public Integer InCompetitionWith()
  {
    return this.inCompetitionWith;
  }

  public void InCompetitionWith(Integer inCompetitionWith)
  {
    this.inCompetitionWith = inCompetitionWith;
  }

  /**
   * The batch id and count are independent; setting the count does not check it against any list.
   */
  public String OrderBatchId()
  {
    return this.orderBatchId;
  }

  public void OrderBatchId(String orderBatchId)
  {
    this.orderBatchId = orderBatchId;
  }

  public Integer OrderBatchCount()
  {
    return this.orderBatchCount;
  }

  public void OrderBatchCount(Integer orderBatchCount)
  {
    this.orderBatchCount = orderBatchCount;
  }

  /**
   * autoTradable is separate from autoTraded; one does not imply the other.
   */
  public Boolean AutoTradable()
  {
    return this.autoTradable;
  }

  public void AutoTradable(Boolean autoTradable)
  {
    this.autoTradable = autoTradable;
  }

  /**
   * The allocation fields below describe a single allocation as flat values, with no nested
   * allocation record.
   */
  public AllocationType AllocationType()
  {
    return this.allocationType;
  }

  public void AllocationType(AllocationType allocationType)
  {
    this.allocationType = allocationType;
  }

  public String AllocationId()
  {
    return this.allocationId;
  }

  public void AllocationId(String allocationId)
  {
    this.allocationId = allocationId;
  }

  public String AllocationGroupId()
  {
    return this.allocationGroupId;
  }

  public void AllocationGroupId(String allocationGroupId)
  {
    this.allocationGroupId = allocationGroupId;
  }

  public String AllocationReportType()
  {
    return this.allocationReportType;
  }

  public void AllocationReportType(String allocationReportType)
  {
    this.allocationReportType = allocationReportType;
  }

  public String AllocationStatus()
  {
    return this.allocationStatus;
  }

  public void AllocationStatus(String allocationStatus)
  {
    this.allocationStatus = allocationStatus;
  }

  public String AllocationParentId()
  {
    return this.allocationParentId;
  }

  public void AllocationParentId(String allocationParentId)
  {
    this.allocationParentId = allocationParentId;
  }

  /**
   * allocationNum is an Integer and may be null.
   */
  public Integer AllocationNum()
  {
    return this.allocationNum;
  }

  public void AllocationNum(Integer allocationNum)
  {
    this.allocationNum = allocationNum;
  }

  public String AllocationExecutionType()
  {
    return this.allocationExecutionType;
  }

  public void AllocationExecutionType(String allocationExecutionType)
  {
    this.allocationExecutionType = allocationExecutionType;
  }

  /**
   * orderStatus is a string separate from status, state and dealStatus.
   */
  public String OrderStatus()
  {
    return this.orderStatus;
  }

  public void OrderStatus(String orderStatus)
  {
    this.orderStatus = orderStatus;
  }

  /**
   * parentExecutionId is independent of executionId.
   */
  public String ParentExecutionId()
  {
    return this.parentExecutionId;
  }

  public void ParentExecutionId(String parentExecutionId)
  {
    this.parentExecutionId = parentExecutionId;
  }

  public String OrderId()
  {
    return this.orderId;
  }

  public void OrderId(String orderId)
  {
    this.orderId = orderId;
  }

  /**
   * Alias for GidId: both pairs read and write gidId, so a value stored through either is returned
   * by the other.
   */
  public String CETSId()
  {
    return GidId();
  }
  
  public void CETSId(String cetsId)
  {
    GidId(cetsId);
  }

  public String GidId()
  {
    return this.gidId;
  }

  /**
   * The parameter is named cetsId but is stored in gidId, which is what makes the alias work.
   */
  public void GidId(String cetsId)
  {
    this.gidId = cetsId;
  }

  /**
   * status is a plain string, unrelated to the DealStatus value held in dealStatus.
   */
  public String Status()
  {
    return this.status;
  }
  
  public void Status(String status)
  {
    this.status = status;
  }
  
  /**
   * Holds one of the ExecutionStyle constants or null; ExecutionStyle.toString(ExecutionStyle())
   * gives its code even when the value is null.
   */
  public ExecutionStyle ExecutionStyle()
  {
    return executionStyle;
  }
  
  public void ExecutionStyle(ExecutionStyle executionStyle)
  {
    this.executionStyle = executionStyle;
  }

  /**
   * executionType and executionId are set independently of executionStyle.
   */
  public ExecutionType ExecutionType()
  {
    return executionType;
  }

  public void ExecutionType(ExecutionType executionType)
  {
    this.executionType = executionType;
  }

  public String ExecutionId()
  {
    return executionId;
  }

  public void ExecutionId(String executionId)
  {
    this.executionId = executionId;
  }
  
  /**
   * metsId is a standalone identifier string.
   */
  public String METSId()
  {
    return metsId;
  }
  
  public void METSId(String metsId)
  {
    this.metsId = metsId;
  }
  
  /**
   * Maker identity fields from here to MakerUniqueGroupReference are independent strings; changing
   * MakerName does not touch MakerFullName, MakerId or the group fields.
   */
  public String MakerName()
  {
    return makerName;
  }
  
  public void MakerName(String makerName)
  {
    this.makerName = makerName;
  }

  public String MakerFullName()
  {
    return makerFullName;
  }

  public void MakerFullName(String makerFullName)
  {
    this.makerFullName = makerFullName;
  }

  public String MakerId()
  {
    return makerId;
  }
  
  public void MakerId(String makerId)
  {
    this.makerId = makerId;
  }

  /**
   * makerAlgorithmId is separate from makerId; both may be set.
   */
  public String MakerAlgorithmId()
  {
    return makerAlgorithmId;
  }
  
  public void MakerAlgorithmId(String makerAlgorithmId)
  {
    this.makerAlgorithmId = makerAlgorithmId;
  }
  
  /**
   * Maker group name, full name and id are three separate values that callers must keep consistent
   * themselves.
   */
  public String MakerGroupName()
  {
    return this.makerGroupName;
  }
  
  public void MakerGroupName(String makerGroupName)
  {
    this.makerGroupName = makerGroupName;
  }

  public String MakerGroupFullName()
  {
    return makerGroupFullName;
  }

  public void MakerGroupFullName(String makerGroupFullName)
  {
    this.makerGroupFullName = makerGroupFullName;
  }

  public String MakerGroupId()
  {
    return makerGroupId;
  }
  
  public void MakerGroupId(String makerGroupId)
  {
    this.makerGroupId = makerGroupId;
  }
  
  public String MakerInstitution()
  {
    return this.makerInstitution;
  }
  
  public void MakerInstitution(String makerInstitution)
  {
    this.makerInstitution = makerInstitution;
  }
  
  public String MakerLocation()
  {
    return this.makerLocation;
  }
  
  public void MakerLocation(String makerLocation)
  {
    this.makerLocation = makerLocation;
  }
  
  /**
   * makerLBNId is distinct from makerId.
   */
  public String MakerLBNId()
  {
    return this.makerLBNId;
  }
  
  public void MakerLBNId(String makerLBNId)
  {
    this.makerLBNId = makerLBNId;
  }

  /**
   * The maker's custom text, order reference, confirmation and log record are separate free-text
   * fields.
   */
  public String MakerOrderCustom()
  {
    return makerOrderCustom;
  }
  
  public void MakerOrderCustom(String makerOrderCustom)
  {
    this.makerOrderCustom = makerOrderCustom;
  }
  
  public String MakerOrderReference()
  {
    return this.makerOrderReference;
  }
  
  public void MakerOrderReference(String makerOrderReference)
  {
    this.makerOrderReference = makerOrderReference;
  }
  
  public String MakerOrderConfirmation()
  {
    return this.makerOrderConfirmation;
  }
  
  public void MakerOrderConfirmation(String makerOrderConfirmation)
  {
    this.makerOrderConfirmation = makerOrderConfirmation;
  }
  
  public String MakerLogRecord()
  {
    return this.makerLogRecord;
  }
  
  public void MakerLogRecord(String makerLogRecord)
  {
    this.makerLogRecord = makerLogRecord;
  }

  /**
   * The legal full name and memo are kept apart from the trading names; the legal address is a
   * nested record further down.
   */
  public String MakerLegalFullName()
  {
    return makerLegalFullName;
  }
  
  public void MakerLegalFullName(String makerLegalFullName)
  {
    this.makerLegalFullName = makerLegalFullName;
  }
  
  public String MakerLegalMemo()
  {
    return makerLegalMemo;
  }
  
  public void MakerLegalMemo(String makerLegalMemo)
  {
    this.makerLegalMemo = makerLegalMemo;
  }

  /**
   * makerSTPFlag is an Integer, so null means unset rather than zero.
   */
  public Integer MakerSTPFlag()
  {
    return makerSTPFlag;
  }
  
  public void MakerSTPFlag(Integer makerSTPFlag)
  {
    this.makerSTPFlag = makerSTPFlag;
  }
  
  public String MakerSTPMnemonic()
  {
    return makerSTPMnemonic;
  }
  
  public void MakerSTPMnemonic(String makerSTPMnemonic)
  {
    this.makerSTPMnemonic = makerSTPMnemonic;
  }
  
  /**
   * Telephone and fax numbers are stored as unvalidated strings.
   */
  public String MakerTelephoneNumber()
  {
    return makerTelephoneNumber;
  }
  
  public void MakerTelephoneNumber(String makerTelephoneNumber)
  {
    this.makerTelephoneNumber = makerTelephoneNumber;
  }

  public String MakerFaxNumber()
  {
    return makerFaxNumber;
  }

  public void MakerFaxNumber(String makerFaxNumber)
  {
    this.makerFaxNumber = makerFaxNumber;
  }
  
  /**
   * Group short name, counterparty id, external reference and contact name are additional group
   * descriptors, each set independently.
   */
  public String MakerGroupShortName()
  {
    return makerGroupShortName;
  }
  
  public void MakerGroupShortName(String makerGroupShortName)
  {
    this.makerGroupShortName = makerGroupShortName;
  }
  
  public String MakerGroupCounterpartyId()
  {
    return makerGroupCounterpartyId;
  }
  
  public void MakerGroupCounterpartyId(String makerGroupCounterpartyId)
  {
    this.makerGroupCounterpartyId = makerGroupCounterpartyId;
  }

  public String MakerGroupExternalReferenceId()
  {
    return makerGroupExternalReferenceId;
  }
  
  public void MakerGroupExternalReferenceId(String makerGroupExternalReferenceId)
  {
    this.makerGroupExternalReferenceId = makerGroupExternalReferenceId;
  }
  
  public String MakerGroupContactName()
  {
    return makerGroupContactName;
  }
  
  public void MakerGroupContactName(String makerGroupContactName)
  {
    this.makerGroupContactName = makerGroupContactName;
  }
  
  /**
   * The unique group reference is yet another separate group identifier, not derived from the
   * group id.
   */
  public String MakerUniqueGroupReference()
  {
    return makerUniqueGroupReference;
  }
  
  public void MakerUniqueGroupReference(String makerUniqueGroupReference)
  {
    this.makerUniqueGroupReference = makerUniqueGroupReference;
  }

  /**
   * Returns the immutable view of the maker's legal address, or null when none is set.
   */
  public AddressRecord MakerLegalAddress()
  {
    if ( makerLegalAddress != null ) { return makerLegalAddress.getImmutableInstance(); }
    
    return null;
  }
  
  /**
   * Live mutable address, so edits apply to this record.
   */
  public UpdatableAddressRecord UpdatableMakerLegalAddress()
  {
    return makerLegalAddress;
  }
  
  /**
   * Stores the caller's address object itself, so later changes to uar show through this record.
   */
  public void MakerLegalAddress(UpdatableAddressRecord uar)
  {
    this.makerLegalAddress = uar;
  }
  
  /**
   * Returns null when unset, so callers should compare with Boolean.TRUE rather than unbox.
   */
  public Boolean MakerUsesRTNS()
  {
    return makerUsesRTNS;
  }
  
  public void MakerUsesRTNS(Boolean rtn)
  {
    this.makerUsesRTNS = rtn;
  }
  
  /**
   * tetsId is the taker-side counterpart of metsId.
   */
  public String TETSId()
  {
    return tetsId;
  }
  
  public void TETSId(String tetsId)
  {
    this.tetsId = tetsId;
  }
  
  /**
   * Taker fields mirror the maker block, and each is stored independently of the others.
   */
  public String TakerName()
  {
    return takerName;
  }
  
  public void TakerName(String takerName)
  {
    this.takerName = takerName;
  }

  public String TakerFullName()
  {
    return takerFullName;
  }

  public void TakerFullName(String takerFullName)
  {
    this.takerFullName = takerFullName;
  }
  
  public String TakerId()
  {
    return takerId;
  }
  
  public void TakerId(String takerId)
  {
    this.takerId = takerId;
  }

  /**
   * Lower-case accessor names; both overloads operate on takerEmail.
   */
  public String takerEmail()
  {
    return takerEmail;
  }

  public void takerEmail(String takerEmail)
  {
    this.takerEmail = takerEmail;
  }
  
  /**
   * The taker group name, full name and id must be kept consistent by the caller.
   */
  public String TakerGroupName()
  {
    return takerGroupName;
  }
  
  public void TakerGroupName(String takerGroupName)
  {
    this.takerGroupName = takerGroupName;
  }

  public String TakerGroupFullName()
  {
    return takerGroupFullName;
  }

  public void TakerGroupFullName(String takerGroupFullName)
  {
    this.takerGroupFullName = takerGroupFullName;
  }
  
  public String TakerGroupId()
  {
    return takerGroupId;
  }
  
  public void TakerGroupId(String takerGroupId)
  {
    this.takerGroupId = takerGroupId;
  }
  
  public String TakerInstitution()
  {
    return takerInstitution;
  }
  
  public void TakerInstitution(String takerInstitution)
  {
    this.takerInstitution = takerInstitution;
  }
  
  public String TakerLocation()
  {
    return takerLocation;
  }
  
  public void TakerLocation(String takerLocation)
  {
    this.takerLocation = takerLocation;
  }
  
  /**
   * takerLBNId is distinct from takerId.
   */
  public String TakerLBNId()
  {
    return takerLBNId;
  }
  
  public void TakerLBNId(String takerLBNId)
  {
    this.takerLBNId = takerLBNId;
  }
  
  /**
   * The taker's custom text, order reference, confirmation and log record are independent strings.
   */
  public String TakerOrderCustom()
  {
    return takerOrderCustom;
  }
  
  public void TakerOrderCustom(String takerOrderCustom)
  {
    this.takerOrderCustom = takerOrderCustom;
  }

  public String TakerOrderReference()
  {
    return takerOrderReference;
  }

  public void TakerOrderReference(String takerOrderReference)
  {
    this.takerOrderReference = takerOrderReference;
  }

  public String TakerOrderConfirmation()
  {
    return takerOrderConfirmation;
  }

  public void TakerOrderConfirmation(String takerOrderConfirmation)
  {
    this.takerOrderConfirmation = takerOrderConfirmation;
  }

  public String TakerLogRecord()
  {
    return this.takerLogRecord;
  }

  public void TakerLogRecord(String takerLogRecord)
  {
    this.takerLogRecord = takerLogRecord;
  }
  
  /**
   * Taker and maker memos are distinct from the legal memos held in takerLegalMemo and
   * makerLegalMemo.
   */
  public String TakerMemo()
  {
	return takerMemo;  
  }
  
  public void TakerMemo(String takerMemo)
  {
	this.takerMemo = takerMemo; 
  }
  
  public String MakerMemo()
  {
	return makerMemo;	  
  }
  
  public void MakerMemo(String makerMemo)
  {
	this.makerMemo = makerMemo;
  }

  /**
   * The taker's legal full name pairs with the legal address record further down.
   */
  public String TakerLegalFullName()
  {
    return this.takerLegalFullName;
  }
  
  public void TakerLegalFullName(String takerLegalFullName)
  {
    this.takerLegalFullName = takerLegalFullName;
  }
  
  public String TakerLegalMemo()
  {
    return takerLegalMemo;
  }
  
  public void TakerLegalMemo(String takerLegalMemo)
  {
    this.takerLegalMemo = takerLegalMemo;
  }

  /**
   * takerSTPFlag is an Integer wrapper, null until set.
   */
  public Integer TakerSTPFlag()
  {
    return takerSTPFlag;
  }
  
  public void TakerSTPFlag(Integer takerSTPFlag)
  {
    this.takerSTPFlag = takerSTPFlag;
  }
  
  public String TakerSTPMnemonic()
  {
    return takerSTPMnemonic;
  }
  
  public void TakerSTPMnemonic(String takerSTPMnemonic)
  {
    this.takerSTPMnemonic = takerSTPMnemonic;
  }
  
  /**
   * Contact numbers are unvalidated strings.
   */
  public String TakerTelephoneNumber()
  {
    return takerTelephoneNumber;
  }
  
  public void TakerTelephoneNumber(String takerTelephoneNumber)
  {
    this.takerTelephoneNumber = takerTelephoneNumber;
  }

  public String TakerFaxNumber()
  {
    return takerFaxNumber;
  }

  public void TakerFaxNumber(String takerFaxNumber)
  {
    this.takerFaxNumber = takerFaxNumber;
  }
  
  /**
   * The taker group descriptors mirror the maker ones and are set one by one.
   */
  public String TakerGroupShortName()
  {
    return takerGroupShortName;
  }
  
  public void TakerGroupShortName(String takerGroupShortName)
  {
    this.takerGroupShortName = takerGroupShortName;
  }
  
  public String TakerGroupCounterpartyId()
  {
    return takerGroupCounterpartyId;
  }
  
  public void TakerGroupCounterpartyId(String takerGroupCounterpartyId)
  {
    this.takerGroupCounterpartyId = takerGroupCounterpartyId;
  }

  public String TakerGroupExternalReferenceId()
  {
    return takerGroupExternalReferenceId;
  }
  
  public void TakerGroupExternalReferenceId(String takerGroupExternalReferenceId)
  {
    this.takerGroupExternalReferenceId = takerGroupExternalReferenceId;
  }
  
  public String TakerGroupContactName()
  {
    return takerGroupContactName;
  }
  
  public void TakerGroupContactName(String takerGroupContactName)
  {
    this.takerGroupContactName = takerGroupContactName;
  }
  
  /**
   * The taker's unique group reference is stored as given.
   */
  public String TakerUniqueGroupReference()
  {
    return takerUniqueGroupReference;
  }
  
  public void TakerUniqueGroupReference(String takerUniqueGroupReference)
  {
    this.takerUniqueGroupReference = takerUniqueGroupReference;
  }

  /**
   * Taker and maker accounts sit together here but are independent values.
   */
  public String TakerAccount()
  {
    return takerAccount;
  }
  
  public void TakerAccount(String takerAccount)
  {
    this.takerAccount = takerAccount;
  }
  
  public String MakerAccount()
  {
    return makerAccount;
  }
  
  public void MakerAccount(String makerAccount)
  {
    this.makerAccount = makerAccount;
  }

  /**
   * The maker's version getter; its setter appears after the taker pair, and both work on
   * makerVersion alone.
   */
  public String MakerVersion()
  {
    return makerVersion;
  }
  
  public String TakerVersion()
  {
    return takerVersion;
  }
  
  /**
   * takerVersion is stored independently of makerVersion.
   */
  public void TakerVersion(String version)
  {
    this.takerVersion = version;
  }

  public void MakerVersion(String version)
  {
    this.makerVersion = version;
  }
  
  /**
   * Returns the immutable view of the taker's legal address, or null when none is set.
   */
  public AddressRecord TakerLegalAddress()
  {
    if ( takerLegalAddress != null ) { return takerLegalAddress.getImmutableInstance(); }
    
    return null;
  }
  
  public UpdatableAddressRecord UpdatableTakerLegalAddress()
  {
    return takerLegalAddress;
  }
  
  /**
   * Stores the address object by reference.
   */
  public void TakerLegalAddress(UpdatableAddressRecord uar)
  {
    this.takerLegalAddress = uar;
  }
 
  /**
   * The taker's names as seen at the counterparty are separate from takerName and takerGroupName.
   */
  public String TakerNameAtCounterparty()
  {
    return takerNameAtCounterparty;
  }
  
  public void TakerNameAtCounterparty(String takerNameAtCounterparty)
  {
    this.takerNameAtCounterparty = takerNameAtCounterparty;
  }
  
  public String TakerGroupNameAtCounterparty()
  {
    return takerGroupNameAtCounterparty;
  }
  
  public void TakerGroupNameAtCounterparty(String takerGroupNameAtCounterparty)
  {
    this.takerGroupNameAtCounterparty = takerGroupNameAtCounterparty;
  }

  /**
   * Returns null when never set.
   */
  public Boolean TakerUsesRTNS()
  {
    return takerUsesRTNS;
  }
  
  public void TakerUsesRTNS(Boolean usesRTNS)
  {
    this.takerUsesRTNS = usesRTNS;
  }

  /**
   * mmetsId belongs with the market-maker fields below.
   */
  public String MMETSId()
  {
    return mmetsId; 
  }
  
  public void MMETSId(String mmetsId)
  {
    this.mmetsId = mmetsId;
  }

  /**
   * Market-maker name, group, institution, order reference and confirmation are separate strings.
   */
  public String MarketMakerName()
  {
    return marketMakerName;
  }
  
  public void MarketMakerName(String marketMakerName)
  {
    this.marketMakerName = marketMakerName;
  }
  
  public String MarketMakerGroupName()
  {
    return marketMakerGroupName;
  }
  
  public void MarketMakerGroupName(String marketMakerGroupName)
  {
    this.marketMakerGroupName = marketMakerGroupName;
  }
  
  public String MarketMakerInstitution()
  {
    return marketMakerInstitution;
  }
  
  public void MarketMakerInstitution(String marketMakerInstitution)
  {
    this.marketMakerInstitution = marketMakerInstitution;
  }
  
  public String MarketMakerOrderReference()
  {
    return marketMakerOrderReference;
  }
  
  public void MarketMakerOrderReference(String marketMakerOrderReference)
  {
    this.marketMakerOrderReference = marketMakerOrderReference;
  }
  
  public String MarketMakerOrderConfirmation()
  {
    return marketMakerOrderConfirmation;
  }
  
  public void MarketMakerOrderConfirmation(String marketMakerOrderConfirmation)
  {
    this.marketMakerOrderConfirmation = marketMakerOrderConfirmation;
  }
  
  /**
   * Proxy identity fields mirror the maker and taker layout: name, full name, id, group triplet
   * and institution.
   */
  public String ProxyName()
  {
    return proxyName;
  }
  
  public void ProxyName(String proxyName)
  {
    this.proxyName = proxyName;
  }

  public String ProxyFullName()
  {
    return proxyFullName;
  }

  public void ProxyFullName(String proxyFullName)
  {
    this.proxyFullName = proxyFullName;
  }
  
  public String ProxyId()
  {
    return proxyId;
  }
  
  public void ProxyId(String proxyId)
  {
    this.proxyId = proxyId;
  }
  
  public String ProxyGroupName()
  {
    return proxyGroupName;
  }
  
  public void ProxyGroupName(String proxyGroupName)
  {
    this.proxyGroupName = proxyGroupName;
  }

  public String ProxyGroupFullName()
  {
    return proxyGroupFullName;
  }

  public void ProxyGroupFullName(String proxyGroupFullName)
  {
    this.proxyGroupFullName = proxyGroupFullName;
  }
  
  public String ProxyGroupId()
  {
    return proxyGroupId;
  }
  
  public void ProxyGroupId(String proxyGroupId)
  {
    this.proxyGroupId = proxyGroupId;
  }
  
  public String ProxyInstitution()
  {
    return proxyInstitution;
  }
  
  public void ProxyInstitution(String proxyInstitution)
  {
    this.proxyInstitution = proxyInstitution;
  }
  
  /**
   * Originating taker and proxy names are held apart from the current taker and proxy fields, so
   * both sets can coexist.
   */
  public String OriginatingTakerName()
  {
    return this.originatingTakerName;
  }
  
  public void OriginatingTakerName(String originatingTakerName)
  {
    this.originatingTakerName = originatingTakerName;
  }
  
  public String OriginatingTakerGroupName()
  {
    return originatingTakerGroupName;
  }
  
  public void OriginatingTakerGroupName(String originatingTakerGroupName)
  {
    this.originatingTakerGroupName = originatingTakerGroupName;
  }
  
  public String OriginatingTakerGroupExternalReferenceId()
  {
    return originatingTakerGroupExternalReferenceId;
  }
  
  public void OriginatingTakerGroupExternalReferenceId(String originatingTakerGroupExternalReferenceId)
  {
    this.originatingTakerGroupExternalReferenceId = originatingTakerGroupExternalReferenceId;
  }
  
  public String OriginatingProxyName()
  {
    return originatingProxyName;
  }
  
  public void OriginatingProxyName(String originatingProxyName)
  {
    this.originatingProxyName = originatingProxyName;
  }
  
  public String OriginatingProxyGroupName()
  {
    return originatingProxyGroupName;
  }
  
  public void OriginatingProxyGroupName(String originatingProxyGroupName)
  {
    this.originatingProxyGroupName = originatingProxyGroupName;
  }
  
  /**
   * The confirmation value sits apart from its modify flag, modify version, source party number
   * and three numbered arguments.
   */
  public String LBNConfirmation()
  {
    return lbnConfirmation;
  }
  
  public void LBNConfirmation(String lbnConfirmation)
  {
    this.lbnConfirmation = lbnConfirmation;
  }
  
  public String LBNConfirmationModifyVersion()
  {
    return lbnConfirmationModifyVersion;
  }
  
  public void LBNConfirmationModifyVersion(String lbnConfirmationModifyVersion)
  {
    this.lbnConfirmationModifyVersion = lbnConfirmationModifyVersion;
  }
  
  public String LBNConfirmationModify()
  {
    return lbnConfirmationModify;
  }
  
  /**
   * The source party number is an Integer and may be null.
   */
  public void LBNConfirmationSourcePartyNum(Integer sourcePartyNum)
  {
    this.lbnConfirmationSourcePartyNum = sourcePartyNum;
  }
  
  public Integer LBNConfirmationSourcePartyNum()
  {
    return lbnConfirmationSourcePartyNum;
  }
 
  public void LBNConfirmationModify(String lbnConfirmationModify)
  {
    this.lbnConfirmationModify = lbnConfirmationModify;
  }
  
  /**
   * The three numbered arguments can also be reached through the named aliases ContractVersion,
   * TakerPrivateVersion and MakerPrivateVersion below.
   */
  public String LBNConfirmationArg1()
  {
    return lbnConfirmationArg1;
  }
  
  public void LBNConfirmationArg1(String lbnConfirmationArg1)
  {
    this.lbnConfirmationArg1 = lbnConfirmationArg1;
  }
  
  public String LBNConfirmationArg2()
  {
    return lbnConfirmationArg2;
  }
  
  public void LBNConfirmationArg2(String lbnConfirmationArg2)
  {
    this.lbnConfirmationArg2 = lbnConfirmationArg2;
  }
  
  public String LBNConfirmationArg3()
  {
    return lbnConfirmationArg3;
  }
  
  public void LBNConfirmationArg3(String lbnConfirmationArg3)
  {
    this.lbnConfirmationArg3 = lbnConfirmationArg3;
  }
  /**
   * Alias for LBNConfirmationArg1: LBNConfirmationContractVersion("3") makes LBNConfirmationArg1()
   * return "3".
   */
  public String LBNConfirmationContractVersion()
  {
    return LBNConfirmationArg1();
  }
  
  public void LBNConfirmationContractVersion(String contractVersion)
  {
    LBNConfirmationArg1(contractVersion);
  }
  
  /**
   * Alias for LBNConfirmationArg2, so writing either name overwrites the same field.
   */
  public String LBNConfirmationTakerPrivateVersion()
  {
    return LBNConfirmationArg2();
  }
  
  public void LBNConfirmationTakerPrivateVersion(String takerPrivateVersion)
  {
    LBNConfirmationArg2(takerPrivateVersion);
  }
  
  /**
   * Alias for LBNConfirmationArg3, so writing either name overwrites the same field.
   */
  public String LBNConfirmationMakerPrivateVersion()
  {
    return LBNConfirmationArg3();
  }
  
  public void LBNConfirmationMakerPrivateVersion(String makerPrivateVersion)
  {
    LBNConfirmationArg3(makerPrivateVersion);
  }
  
  /**
   * The id and name of whoever cancelled the order are independent strings.
   */
  public String OrderCancelledById()
  {
    return orderCancelledById;
  }
  
  public void OrderCancelledById(String orderCancelledById)
  {
    this.orderCancelledById = orderCancelledById;
  }
  
  public String OrderCancelledByName()
  {
	return orderCancelledByName;  
  }
  
  public void OrderCancelledByName(String orderCancelledByName)
  {
	this.orderCancelledByName = orderCancelledByName;  
  }
  
  /**
   * Fields for a taker without a registered id, held apart from takerId and takerName.
   */
  public String UnregisteredTakerId()
  {
    return unregisteredTakerId;
  }
  
  public void UnregisteredTakerId(String unregisteredTakerId)
  {
    this.unregisteredTakerId = unregisteredTakerId;
  }
  
  public String UnregisteredTakerName()
  {
    return unregisteredTakerName;
  }
  
  public void UnregisteredTakerName(String unregisteredTakerName)
  {
    this.unregisteredTakerName = unregisteredTakerName;
  }
  
  /**
   * The setter's parameter name differs in spelling, but the value is stored in oneClickAction.
   */
  public OneClickAction OneClickAction()
  {
    return this.oneClickAction;
  }
  
  public void OneClickAction(OneClickAction oneCliclAction)
  {
    this.oneClickAction = oneCliclAction;
  }
  
  /**
   * Prefers the parsed sub-type record: when one is present its LimitOrderSubType() value is
   * turned into text with String.valueOf. Otherwise the raw text kept by the setter is returned,
   * which is null if nothing was ever set.
   */
  public String LimitOrderSubType()
  {
    return limitOrderSubTypeRecord != null ? String.valueOf(limitOrderSubTypeRecord.LimitOrderSubType()) : limitOrderSubTypeText;
  }
  
  /**
   * Tries LomsSubTypeRecord.Parse on the input and keeps whatever it returns as the record. When
   * Parse returns null the raw input is kept as text instead, so unparsable values still come back
   * from the getter. A successful parse leaves any earlier text untouched, but the getter then
   * ignores it because the record takes precedence.
   */
  public void LimitOrderSubType(String subType)
  {
    this.limitOrderSubTypeRecord = LomsSubTypeRecord.Parse(subType);
    // A null record after parsing is what selects the text fallback; a previously held record is
    // replaced either way.
    if (this.limitOrderSubTypeRecord == null)
    {
      limitOrderSubTypeText = subType;
    }
  }

  /**
   * Answers Boolean.FALSE when there is no sub-type record, otherwise whatever the record reports.
   */
  public Boolean isLomsMonitoringBid()
  {
    return this.limitOrderSubTypeRecord != null ? this.limitOrderSubTypeRecord.isMonitoringBid() : Boolean.FALSE;
  }

  /**
   * Writes into the existing sub-type record. With no record this throws NullPointerException, so
   * a parsable sub-type must first be set through LimitOrderSubType(String) or arrive through the
   * copy constructor.
   */
  public void isLomsMonitoringBid(Boolean isLomsMonitoringBid)
  {
    this.limitOrderSubTypeRecord.isMonitoringBid(isLomsMonitoringBid);
  }

  /**
   * Same FALSE fallback as the bid flag, reading the ask monitoring flag instead.
   */
  public Boolean isLomsMonitoringAsk()
  {
    return this.limitOrderSubTypeRecord != null ? this.limitOrderSubTypeRecord.isMonitoringAsk() : Boolean.FALSE;
  }

  /**
   * Like the bid setter, this needs a sub-type record to be present.
   */
  public void isLomsMonitoringAsk(Boolean isLomsMonitoringAsk)
  {
    this.limitOrderSubTypeRecord.isMonitoringAsk(isLomsMonitoringAsk);
  }
  
  /**
   * The fill initiator's name and location are independent strings.
   */
  public String FillInitName()
  {
    return fillInitName;
  }
  
  public void FillInitName(String fillInitName)
  {
    this.fillInitName = fillInitName;
  }
  
  public String FillInitLocation()
  {
    return fillInitLocation;
  }
  
  public void FillInitLocation(String fillInitLocation)
  {
    this.fillInitLocation = fillInitLocation;
  }
  
  /**
   * goodFrom and goodTill are unparsed strings; no ordering between them is checked here.
   */
  public String GoodFrom()
  {
    return goodFrom;
  }
  
  public void GoodFrom(String goodFrom)
  {
    this.goodFrom = goodFrom;
  }
  
  public String GoodTill()
  {
    return goodTill;
  }
  
  public void GoodTill(String goodTill)
  {
    this.goodTill = goodTill;
  }
  
  /**
   * gftLocation is stored as given.
   */
  public String GFTLocation()
  {
    return gftLocation;
  }
  
  public void GFTLocation(String gftLocation)
  {
    this.gftLocation = gftLocation;
  }
  
  /**
   * timedOut is a string rather than a Boolean, so callers get whatever text was stored.
   */
  public String TimedOut()
  {
    return timedOut;
  }
  
  public void TimedOut(String timedOut)
  {
    this.timedOut = timedOut;
  }
  
  /**
   * The onFilled string is separate from the sub-type flags isLimitOrderOnFilled and
   * hasLimitOrderOnFilled.
   */
  public String OnFilled()
  {
    return onFilled;
  }
  
  public void OnFilled(String onFilled)
  {
    this.onFilled = onFilled;
  }
  
  /**
   * parentLOMS is a string, not tied to the hasLimitOrderParent flag.
   */
  public String ParentLOMS()
  {
    return parentLOMS;
  }
  
  public void ParentLOMS(String parentLOMS)
  {
    this.parentLOMS = parentLOMS;
  }
  
  /**
   * The one-cancels-other partner is a string, independent of hasLimitOrderOCOPartner.
   */
  public String OneCancelsOtherPartner()
  {
    return this.oneCancelsOtherPartner;
  }
  
  public void OneCancelsOtherPartner(String oneCancelsOtherPartner)
  {
    this.oneCancelsOtherPartner = oneCancelsOtherPartner;
  }

  /**
   * This and the following is-prefixed pairs read and write plain Boolean fields directly, unlike
   * the sub-type flags further down, which need a record.
   */
  public Boolean isOrderObservers()
  {
    return orderObservers;
  }

  public void isOrderObservers(Boolean orderObservers)
  {
    this.orderObservers = orderObservers;
  }
  
  public Boolean isAutoMonitor()
  {
    return autoMonitor;
  }

  public void isAutoMonitor(Boolean autoMonitor)
  {
    this.autoMonitor = autoMonitor;
  }

  public Boolean isAcceptanceFlag()
  {
    return acceptanceFlag;
  }

  public void isAcceptanceFlag(Boolean acceptanceFlag)
  {
    this.acceptanceFlag = acceptanceFlag;
  }

  public Boolean isPriceReached()
  {
    return priceReached;
  }

  public void isPriceReached(Boolean priceReached)
  {
    this.priceReached = priceReached;
  }

  public Boolean isToleranceChecked()
  {
    return toleranceChecked;
  }

  public void isToleranceChecked(Boolean toleranceChecked)
  {
    this.toleranceChecked = toleranceChecked;
  }

  /**
   * enteredBy and enteredById are set separately and not checked against each other.
   */
  public String EnteredBy()
  {
	return this.enteredBy;  
  }
  
  public void EnteredBy(String enteredBy)
  {
	this.enteredBy=enteredBy;  
  }
  
  public String EnteredById()
  {
    return this.enteredById;
  }
  
  public void EnteredById(String enteredById)
  {
    this.enteredById = enteredById;
  }

  /**
   * The entry date and time are unparsed strings.
   */
  public String EntryDate()
  {
    return entryDate;
  }
  
  public void EntryDate(String entryDate)
  {
    this.entryDate = entryDate;
  }

  public String EntryTime()
  {
    return entryTime;
  }
  
  public void EntryTime(String entryTime)
  {
    this.entryTime = entryTime;
  }
  
  /**
   * creditCheck is a string, distinct from the creditCheckPassed Boolean further down.
   */
  public String CreditCheck()
  {
    return this.creditCheck;
  }
  
  public void CreditCheck(String creditCheck)
  {
    this.creditCheck = creditCheck;
  }
  
  /**
   * Returns null when markup completion was never recorded.
   */
  public Boolean MarkupComplete()
  {
    return markupComplete;
  }
  
  public void MarkupComplete(Boolean markupComplete)
  {
    this.markupComplete = markupComplete;
  }
  
  /**
   * Holds a single PaymentMethod; the supported payment methods form a separate list.
   */
  public PaymentMethod PaymentMethod()
  {    
    return paymentMethod;
  }

  public void PaymentMethod(PaymentMethod paymentMethod)
  {
    this.paymentMethod = paymentMethod;
  }
  
  /**
   * The back-to-back deal and request flags are independent wrappers.
   */
  public Boolean BackToBackDeal()
  {
    return backToBackDeal;
  }
  
  public Boolean BackToBackReq()
  {
    return backToBackReq;
  }

  /**
   * Returns the outsourced wrapper as stored; how it should be inherited is a separate question
   * answered by InheritOutsource.
   */
  public Boolean Outsourced()
  {
    return outsourced;
  }
  
  /**
   * A primitive boolean, so never null: true on a fresh record, false after the one-argument
   * Outsourced setter, and whatever was passed to the two-argument setter.
   */
  public boolean InheritOutsource()
  {
    return inheritOutsource;
  }
  
  public void BackToBackDeal(Boolean backToBackDeal)
  {
    this.backToBackDeal = backToBackDeal;
  }
  
  public void BackToBackReq(Boolean backToBackReq)
  {
    this.backToBackReq = backToBackReq;
  }

  /**
   * Always clears inheritOutsource while setting outsourced, so Outsourced(TRUE) leaves
   * InheritOutsource() false; use the two-argument form to keep it true.
   */
  public void Outsourced(Boolean outsourced)
  {
    Outsourced(outsourced, false);
  }

  /**
   * Sets both values together so they stay in step; this and the copy constructor are the only
   * places that write inheritOutsource.
   */
  public void Outsourced(Boolean outsourced,  boolean inherit)
  {
    this.outsourced = outsourced;
    this.inheritOutsource = inherit;
  }
  
  /**
   * Returns the immutable view of the conversation, or null when none is set.
   */
  public CConversationRecord Conversation()
  {
    if ( this.conversation != null ) { return conversation.getImmutableInstance(); }
    
    return null;
  }
  
  /**
   * Live mutable conversation record.
   */
  public CUpdatableConversationRecord UpdatableConversation()
  {
    return conversation;
  }
  
  /**
   * Stores the caller's object by reference; conversationId is not updated from it.
   */
  public void Conversation(CUpdatableConversationRecord conversation)
  {
    this.conversation = conversation;
  }

  /**
   * infoProduct is a free string.
   */
  public void InfoProduct(String infoProduct)
  {
    this.infoProduct = infoProduct;
  }

  public String InfoProduct()
  {
    return infoProduct;
  }
  
  /**
   * Counts every private-data record, numbered or not.
   */
  public int NumDealPrivateDataRecords()
  {
    return dealPrivateDataRecords.size();
  }
  
  /**
   * Wraps the vector's enumeration so that each element becomes its immutable view only when
   * nextElement is called. The inner enumeration is created once, when this anonymous object is
   * built, and walks the live vector.
   */
  public Enumeration<CDealPrivateDataRecord> DealPrivateDataRecords()
  {
    return new Enumeration<CDealPrivateDataRecord>()
    {

      Enumeration<CUpdatableDealPrivateDataRecord> elements = dealPrivateDataRecords.elements();
      
      public boolean hasMoreElements()
      {
        return elements.hasMoreElements();
      }

      public CDealPrivateDataRecord nextElement()
      {
        // Conversion happens per call, so only the elements actually reached are turned into
        // views.
        return elements.nextElement().getImmutableInstance();
      }
      
    };
  }
  
  /**
   * Returns the vector's own enumeration of the mutable records, so callers can edit them in
   * place.
   */
  public Enumeration<CUpdatableDealPrivateDataRecord> UpdatableDealPrivateDataRecords()
  {
    return dealPrivateDataRecords.elements();
  }
  
  /**
   * Delegates the search to the updatable lookup and converts a hit to its immutable view; returns
   * null when no record carries recordNum.
   */
  public CDealPrivateDataRecord DealPrivateDataRecordWithNum(int recordNum)
  {
    CDealPrivateDataRecord pdr;
    CUpdatableDealPrivateDataRecord upd = UpdatableDealPrivateDataRecordWithNum(recordNum);
    
    if ( upd != null ) { pdr = upd.getImmutableInstance(); }
    else { pdr = null; }
    
    return pdr;
  }
  
  /**
   * Scans from index 0 and stops at the first record whose Num equals recordNum; records with a
   * null Num never match. With duplicate numbers the earliest wins, so numbers [0, 1, 1] and
   * recordNum 1 return the record at index 1.
   */
  public CUpdatableDealPrivateDataRecord UpdatableDealPrivateDataRecordWithNum(int recordNum)
  {
    CUpdatableDealPrivateDataRecord pdr = null;
    boolean found = false;
    
    // The found flag ends the loop early, and l caches the size for the whole scan.
    for ( int i=0,l=dealPrivateDataRecords.size(); i<l && !found; i++ )
    {
      CUpdatableDealPrivateDataRecord candidate = (CUpdatableDealPrivateDataRecord)dealPrivateDataRecords.elementAt(i);
      Integer num = ((CUpdatableDealPrivateDataRecord)candidate).Num();
      
      // Compares int values, so a record numbered 5 matches recordNum 5 even when the Integer
      // objects differ.
      if ( num != null && num.intValue() == recordNum )
      {
        found = true;
        pdr = candidate;
      }
    }
    
    return pdr;
  }
  
  /**
   * Ignores null. A record without a number gets the current list size before it is appended, so
   * with two records present it becomes number 2. A record that already has a number keeps it,
   * even when another record already uses the same number.
   */
  public void AddDealPrivateDataRecord(CUpdatableDealPrivateDataRecord record)
  {
    if ( record != null )
    {
      if ( record.Num() == null )
      {
        // The size is read before addElement, so the first unnumbered record on an empty list gets
        // 0. After a removal the size can equal an existing number: removing 0 from [0, 1] leaves
        // size 1, so the next unnumbered add is also numbered 1.
        record.Num(dealPrivateDataRecords.size());
      }
      
      dealPrivateDataRecords.addElement(record);
    }
  }
  
  /**
   * Empties the list; numbering for later adds restarts from 0.
   */
  public void removeAllDealPrivateDataRecords()
  {
    dealPrivateDataRecords.removeAllElements();
  }
  
  /**
   * Finds the first record with recordNum and removes it with Vector.removeElement, which drops
   * the first element equal to it. Returns the removed record, or null when no record has that
   * number. The remaining records keep their numbers, so gaps can appear.
   */
  public CUpdatableDealPrivateDataRecord removeDealPrivateDataRecordWithNum(int recordNum)
  {
    CUpdatableDealPrivateDataRecord record = UpdatableDealPrivateDataRecordWithNum(recordNum);
    CUpdatableDealPrivateDataRecord removed;
    
    if ( record != null )
    {
      // The record came from this vector, so removeElement normally succeeds; a false result also
      // maps to null.
      if ( dealPrivateDataRecords.removeElement(record) )
      {
        removed = record;
      }
      else
      {
        removed = null;
      }
    }
    else
    {
      removed = null;
    }
    
    return removed;
  }
  
  /**
   * Remarks follow the same counting, view, lookup, numbering and removal rules as the
   * private-data records above.
   */
  public int NumDealRemarksRecords()
  {
    return dealRemarksRecords.size();
  }
  
  /**
   * Converts each remark to its immutable view lazily while the live vector is enumerated.
   */
  public Enumeration<DealRemarksRecord> DealRemarksRecords()
  {
    return new Enumeration<DealRemarksRecord>()
    {

      Enumeration<UpdatableDealRemarksRecord> elements = dealRemarksRecords.elements();
      
      public boolean hasMoreElements()
      {
        return elements.hasMoreElements();
      }

      public DealRemarksRecord nextElement()
      {
        return elements.nextElement().getImmutableInstance();
      }
      
    };
  }
  
  public Enumeration<UpdatableDealRemarksRecord> UpdatableDealRemarksRecords()
  {
    return dealRemarksRecords.elements();
  }
  
  /**
   * Returns null when no remark carries recordNum.
   */
  public DealRemarksRecord DealRemarksRecordWithNum(int recordNum)
  {
    DealRemarksRecord drr;
    UpdatableDealRemarksRecord up = UpdatableDealRemarksRecordWithNum(recordNum);
    
    if ( up != null ) { drr = up.getImmutableInstance(); }
    else { drr = null; }
    
    return drr;
  }
  
  /**
   * First match wins and null numbers are skipped, as in the private-data lookup.
   */
  public UpdatableDealRemarksRecord UpdatableDealRemarksRecordWithNum(int recordNum)
  {
    UpdatableDealRemarksRecord pdr = null;
    boolean found = false;
    
    for ( int i=0,l=dealRemarksRecords.size(); i<l && !found; i++ )
    {
      UpdatableDealRemarksRecord candidate = (UpdatableDealRemarksRecord)dealRemarksRecords.elementAt(i);
      Integer num = ((UpdatableDealRemarksRecord)candidate).Num();
      
      if ( num != null && num.intValue() == recordNum )
      {
        found = true;
        pdr = candidate;
      }
    }
    
    return pdr;
  }
  
  /**
   * Unnumbered remarks take the list size: with remarks numbered 0, 1 and 2 present, the next one
   * becomes 3.
   */
  public void AddDealRemarksRecord(UpdatableDealRemarksRecord record)
  {
    if ( record != null )
    {
      if ( record.Num() == null )
      {
        record.Num(dealRemarksRecords.size());
      }
      
      dealRemarksRecords.addElement(record);
    }
  }
  
  public void removeAllDealRemarksRecords()
  {
    dealRemarksRecords.removeAllElements();
  }
  
  /**
   * Returns the removed remark, or null if recordNum is not found.
   */
  public UpdatableDealRemarksRecord removeDealRemarksRecordWithNum(int recordNum)
  {
    UpdatableDealRemarksRecord record = UpdatableDealRemarksRecordWithNum(recordNum);
    UpdatableDealRemarksRecord removed;
    
    if ( record != null )
    {
      if ( dealRemarksRecords.removeElement(record) )
      {
        removed = record;
      }
      else
      {
        removed = null;
      }
    }
    else
    {
      removed = null;
    }
    
    return removed;
  }
  
  /**
   * Customer references use the same numbered-list rules as remarks.
   */
  public int NumCustomerReferenceRecords()
  {
    return customerReferenceRecords.size();
  }
  
  /**
   * Lazy immutable view over the live customer-reference vector.
   */
  public Enumeration<CustomerReferenceRecord> CustomerReferenceRecords()
  {
    return new Enumeration<CustomerReferenceRecord>()
    {
      Enumeration<UpdatableCustomerReferenceRecord> elements = customerReferenceRecords.elements();
      
      public boolean hasMoreElements()
      {
        return elements.hasMoreElements();
      }

      public CustomerReferenceRecord nextElement()
      {
        return elements.nextElement().getImmutableInstance();
      }
      
    };
  }
  
  public Enumeration<UpdatableCustomerReferenceRecord> UpdatableCustomerReferenceRecords()
  {
    return customerReferenceRecords.elements();
  }
  
  /**
   * Converts a match to its immutable view, or returns null.
   */
  public CustomerReferenceRecord CustomerReferenceRecordWithNum(int recordNum)
  {
    CustomerReferenceRecord crr;
    UpdatableCustomerReferenceRecord u = UpdatableCustomerReferenceRecordWithNum(recordNum);
    
    if ( u != null ) { crr = u.getImmutableInstance(); }
    else { crr = null; }
    
    return crr;
  }
  
  /**
   * Linear scan; returns the earliest record numbered recordNum.
   */
  public UpdatableCustomerReferenceRecord UpdatableCustomerReferenceRecordWithNum(int recordNum)
  {
    UpdatableCustomerReferenceRecord crr = null;
    boolean found = false;
    
    for ( int i=0,l=customerReferenceRecords.size(); i<l && !found; i++ )
    {
      UpdatableCustomerReferenceRecord candidate = (UpdatableCustomerReferenceRecord)customerReferenceRecords.elementAt(i);
      Integer num = ((UpdatableCustomerReferenceRecord)candidate).Num();
      
      if ( num != null && num.intValue() == recordNum )
      {
        found = true;
        crr = candidate;
      }
    }
    
    return crr;
  }
  
  /**
   * Null records are ignored, and a missing number is filled with the current size.
   */
  public void AddCustomerReferenceRecord(UpdatableCustomerReferenceRecord record)
  {
    if ( record != null )
    {
      if ( record.Num() == null )
      {
        record.Num(customerReferenceRecords.size());
      }
      
      customerReferenceRecords.addElement(record);
    }
  }
  
  public void removeAllCustomerReferenceRecords()
  {
    customerReferenceRecords.removeAllElements();
  }
  
  /**
   * Removes only the first record with that number; any duplicates stay in the list.
   */
  public UpdatableCustomerReferenceRecord removeCustomerReferenceRecordWithNum(int recordNum)
  {
    UpdatableCustomerReferenceRecord record = UpdatableCustomerReferenceRecordWithNum(recordNum);
    UpdatableCustomerReferenceRecord removed;
    
    if ( record != null )
    {
      if ( customerReferenceRecords.removeElement(record) )
      {
        removed = record;
      }
      else
      {
        removed = null;
      }
    }
    else
    {
      removed = null;
    }
    
    return removed;
  }
  
  
  /**
   * Settlement records are kept with the same numbered-list rules.
   */
  public int NumDealSettlementRecords()
  {
    return this.dealSettlementRecords.size();
  }
  
  /**
   * Each settlement record is exposed through its immutable view while the live vector is walked.
   */
  public Enumeration<DealSettlementDetailsRecord> DealSettlementRecords()
  {
    return new Enumeration<DealSettlementDetailsRecord>()
    {
      Enumeration<UpdatableDealSettlementDetailsRecord> elements = dealSettlementRecords.elements();
      
      public boolean hasMoreElements()
      {
       return elements.hasMoreElements(); 
      }
      
      public DealSettlementDetailsRecord nextElement()
      {
        return elements.nextElement().getImmutableInstance();
      }
    };
  }
  
  public Enumeration<UpdatableDealSettlementDetailsRecord> UpdatableDealSettlementRecords()
  {
    return this.dealSettlementRecords.elements();
  }
  
  /**
   * Returns null when no settlement record has recordNum.
   */
  public DealSettlementDetailsRecord DealSettlementRecordWithNum(int recordNum)
  {
    DealSettlementDetailsRecord record;
    UpdatableDealSettlementDetailsRecord ds = UpdatableDealSettlementRecordWithNum(recordNum);
      
    if ( ds != null ) { record = ds.getImmutableInstance(); }
    else { record = null; }
    
    return record;
  }
  
  /**
   * Stops at the first settlement record whose non-null Num equals recordNum.
   */
  public UpdatableDealSettlementDetailsRecord UpdatableDealSettlementRecordWithNum(int recordNum)
  {
    UpdatableDealSettlementDetailsRecord record = null;
    boolean found = false;
    
    for ( int i=0,l=this.dealSettlementRecords.size(); i<l && !found; i++ )
    {
      UpdatableDealSettlementDetailsRecord candidate = (UpdatableDealSettlementDetailsRecord)this.dealSettlementRecords.elementAt(i);
      Integer num = ((UpdatableDealSettlementDetailsRecord)candidate).Num();
      
      if ( num != null && num.intValue() == recordNum )
      {
        found = true;
        record = candidate;
      }
    }
    
    return record;
  }
  
  /**
   * An empty list numbers its first unnumbered settlement record 0.
   */
  public void AddDealSettlementRecord(UpdatableDealSettlementDetailsRecord record)
  {
    if ( record != null )
    {
      if ( record.Num() == null )
      {
        record.Num(this.dealSettlementRecords.size());
      }
      
      dealSettlementRecords.addElement(record);
    }
  }
  
  public void removeAllDealSettlementRecords()
  {
    this.dealSettlementRecords.removeAllElements();
  }
  
  /**
   * The lookup result is what gets removed, so an unmatched number changes nothing and returns
   * null.
   */
  public UpdatableDealSettlementDetailsRecord removeDealSettlementRecordWithNum(int recordNum)
  {
    UpdatableDealSettlementDetailsRecord removed;
    UpdatableDealSettlementDetailsRecord record = UpdatableDealSettlementRecordWithNum(recordNum);
    
    if ( record != null )
    {
      if ( this.dealSettlementRecords.removeElement(record) )
      {
        removed = record;
      }
      else
      {
        removed = null;
      }
    }
    else
    {
      removed = null;
    }
    
    return removed;
  }
  
  /**
   * Notifications follow the same numbered-list rules.
   */
  public int NumNotificationRecords()
  {
    return notificationRecords.size();
  }
  
  /**
   * Lazy immutable view of each notification in the live vector.
   */
  public Enumeration<NotificationRecord> NotificationRecords()
  {
    return new Enumeration<NotificationRecord>()
    {
      Enumeration<UpdatableNotificationRecord> elements = notificationRecords.elements();
      
      public boolean hasMoreElements()
      {
        return elements.hasMoreElements();
      }

      public NotificationRecord nextElement()
      {
        return elements.nextElement().getImmutableInstance();
      }
      
    };
  }
  
  public Enumeration<UpdatableNotificationRecord> UpdatableNotificationRecords()
  {
    return notificationRecords.elements();
  }
  
  /**
   * Returns null when no notification carries recordNum.
   */
  public NotificationRecord NotificationRecordWithNum(int recordNum)
  {
    NotificationRecord nr;
    UpdatableNotificationRecord u = UpdatableNotificationRecordWithNum(recordNum);
    
    if ( u != null ) { nr = u.getImmutableInstance(); }
    else { nr = null; }
    
    return nr;
  }
  
  /**
   * Earliest match wins when notification numbers repeat.
   */
  public UpdatableNotificationRecord UpdatableNotificationRecordWithNum(int recordNum)
  {
    UpdatableNotificationRecord nr = null;
    boolean found = false;
    
    for ( int i=0,l=notificationRecords.size(); i<l && !found; i++ )
    {
      UpdatableNotificationRecord candidate = (UpdatableNotificationRecord)notificationRecords.elementAt(i);
      Integer num = ((UpdatableNotificationRecord)candidate).Num();
      
      if ( num != null && num.intValue() == recordNum )
      {
        found = true;
        nr = candidate;
      }
    }
    
    return nr;
  }
  
  /**
   * An unnumbered notification gets the list size, for example 4 when four notifications exist.
   */
  public void AddNotificationRecord(UpdatableNotificationRecord record)
  {
    if ( record != null )
    {
      if ( record.Num() == null )
      {
        record.Num(notificationRecords.size());
      }
      
      notificationRecords.addElement(record);
    }
  }
  
  public void removeAllNotificationRecords()
  {
    notificationRecords.removeAllElements();
  }
  
  /**
   * Returns the removed notification, or null.
   */
  public UpdatableNotificationRecord removeNotificationRecordWithNum(int recordNum)
  {
    UpdatableNotificationRecord record = UpdatableNotificationRecordWithNum(recordNum);
    UpdatableNotificationRecord removed;
    
    if ( record != null )
    {
      if ( notificationRecords.removeElement(record) )
      {
        removed = record;
      }
      else
      {
        removed = null;
      }
    }
    else
    {
      removed = null;
    }
    
    return removed;
  }
  
  /**
   * Sales-person records follow the same numbered-list rules.
   */
  public int NumSalesPersonRecords()
  {
    return salesPersonRecords.size();
  }
  
  /**
   * Immutable views are produced one per nextElement call.
   */
  public Enumeration<SalesPersonRecord> SalesPersonRecords()
  {
    return new Enumeration<SalesPersonRecord>()
    {
      Enumeration<UpdatableSalesPersonRecord> elements = salesPersonRecords.elements();

      public boolean hasMoreElements()
      {
        return elements.hasMoreElements();
      }

      public SalesPersonRecord nextElement()
      {
        return elements.nextElement().getImmutableInstance();
      }

    };
  }
  
  public Enumeration<UpdatableSalesPersonRecord> UpdatableSalesPersonRecords()
  {
    return salesPersonRecords.elements();
  }
  
  /**
   * Returns null when no sales-person record has recordNum.
   */
  public SalesPersonRecord SalesPersonRecordWithNum(int recordNum)
  {
    SalesPersonRecord spr;
    UpdatableSalesPersonRecord u = UpdatableSalesPersonRecordWithNum(recordNum);
    
    if ( u != null ) { spr = u.getImmutableInstance(); }
    else { spr = null; }
    
    return spr;
  }
  
  /**
   * Skips records whose number is null.
   */
  public UpdatableSalesPersonRecord UpdatableSalesPersonRecordWithNum(int recordNum)
  {
    UpdatableSalesPersonRecord spr = null;
    boolean found = false;
    
    for ( int i=0,l=salesPersonRecords.size(); i<l && !found; i++ )
    {
      UpdatableSalesPersonRecord candidate = (UpdatableSalesPersonRecord)salesPersonRecords.elementAt(i);
      Integer num = ((UpdatableSalesPersonRecord)candidate).Num();
      
      if ( num != null && num.intValue() == recordNum )
      {
        found = true;
        spr = candidate;
      }
    }
    
    return spr;
  }
  
  /**
   * Explicit numbers are kept as given, even when they duplicate existing ones.
   */
  public void AddSalesPersonRecord(UpdatableSalesPersonRecord record)
  {
    if ( record != null )
    {
      if ( record.Num() == null )
      {
        record.Num(salesPersonRecords.size());
      }
      
      salesPersonRecords.addElement(record);
    }
  }
  
  public void removeAllSalesPersonRecords()
  {
    salesPersonRecords.removeAllElements();
  }
  
  /**
   * Removes the first match only.
   */
  public UpdatableSalesPersonRecord removeSalesPersonRecordWithNum(int recordNum)
  {
    UpdatableSalesPersonRecord record = UpdatableSalesPersonRecordWithNum(recordNum);
    UpdatableSalesPersonRecord removed;
    
    if ( record != null )
    {
      if ( salesPersonRecords.removeElement(record) )
      {
        removed = record;
      }
      else
      {
        removed = null;
      }
    }
    else
    {
      removed = null;
    }
    
    return removed;
  }
  
  /**
   * Deal statistics use the same numbered-list rules.
   */
  public int NumDealStatisticsRecords()
  {
    return dealStatisticsRecords.size();
  }
  
  /**
   * Lazy immutable view over the statistics vector.
   */
  public Enumeration<DealStatisticsRecord> DealStatisticsRecords()
  {
    return new Enumeration<DealStatisticsRecord>()
    {
      Enumeration<UpdatableDealStatisticsRecord> elements = dealStatisticsRecords.elements();
      
      public boolean hasMoreElements()
      {
        return elements.hasMoreElements();
      }

      public DealStatisticsRecord nextElement()
      {
        return elements.nextElement().getImmutableInstance();
      }

    };
  }
  
  public Enumeration<UpdatableDealStatisticsRecord> UpdatableDealStatisticsRecords()
  {
    return dealStatisticsRecords.elements();
  }
  
  /**
   * Returns null when no statistics record has recordNum.
   */
  public DealStatisticsRecord DealStatisticsRecordWithNum(int recordNum)
  {
    DealStatisticsRecord dsr;
    UpdatableDealStatisticsRecord u = UpdatableDealStatisticsRecordWithNum(recordNum);
    
    if ( u != null ) { dsr = u.getImmutableInstance(); }
    else { dsr = null; }
    
    return dsr;
  }
  
  /**
   * The generic Vector makes the element cast unnecessary here; the matching rule is unchanged.
   */
  public UpdatableDealStatisticsRecord UpdatableDealStatisticsRecordWithNum(int recordNum)
  {
    UpdatableDealStatisticsRecord dsr = null;
    boolean found = false;
    
    for ( int i=0,l=dealStatisticsRecords.size(); i<l && !found; i++ )
    {
      UpdatableDealStatisticsRecord candidate = dealStatisticsRecords.elementAt(i);
      Integer num = ((UpdatableDealStatisticsRecord)candidate).Num();
      
      if ( num != null && num.intValue() == recordNum )
      {
        found = true;
        dsr = candidate;
      }
    }
    
    return dsr;
  }
  
  /**
   * Numbering for unnumbered statistics records starts at 0 on an empty list.
   */
  public void AddDealStatisticsRecord(UpdatableDealStatisticsRecord record)
  {
    if ( record != null )
    {
      if ( record.Num() == null )
      {
        record.Num(dealStatisticsRecords.size());
      }
      
      dealStatisticsRecords.addElement(record);
    }
  }
  
  public void removeAllDealStatisticsRecords()
  {
    dealStatisticsRecords.removeAllElements();
  }
  
  /**
   * Returns the removed record, or null.
   */
  public UpdatableDealStatisticsRecord removeDealStatisticsRecordWithNum(int recordNum)
  {
    UpdatableDealStatisticsRecord record = UpdatableDealStatisticsRecordWithNum(recordNum);
    UpdatableDealStatisticsRecord removed;
    
    if ( record != null )
    {
      if ( dealStatisticsRecords.removeElement(record) )
      {
        removed = record;
      }
      else
      {
        removed = null;
      }
    }
    else
    {
      removed = null;
    }
    
    return removed;
  }
  
  /**
   * Participants records follow the same numbered-list rules.
   */
  public int NumParticipantsRecords()
  {
    return participantsRecords.size();
  }
  
  /**
   * Each participants record is exposed through its immutable view.
   */
  public Enumeration<ParticipantsRecord> ParticipantsRecords()
  {
    return new Enumeration<ParticipantsRecord>()
    {
      Enumeration<UpdatableParticipantsRecord> elements = participantsRecords.elements();
      
      public boolean hasMoreElements()
      {
        return elements.hasMoreElements();
      }

      public ParticipantsRecord nextElement()
      {
        return elements.nextElement().getImmutableInstance();
      }

    };
  }
  
  public Enumeration<UpdatableParticipantsRecord> UpdatableParticipantsRecords()
  {
    return participantsRecords.elements();
  }
  
  /**
   * Returns null when no participants record has recordNum.
   */
  public ParticipantsRecord ParticipantsRecordWithNum(int recordNum)
  {
    ParticipantsRecord dsr;
    UpdatableParticipantsRecord u = UpdatableParticipantsRecordWithNum(recordNum);
    
    if ( u != null ) { dsr = u.getImmutableInstance(); }
    else { dsr = null; }
    
    return dsr;
  }
  
  /**
   * First participants record with a matching non-null number wins.
   */
  public UpdatableParticipantsRecord UpdatableParticipantsRecordWithNum(int recordNum)
  {
    UpdatableParticipantsRecord pr = null;
    boolean found = false;
    
    for ( int i=0,l=participantsRecords.size(); i<l && !found; i++ )
    {
      UpdatableParticipantsRecord candidate = (UpdatableParticipantsRecord)participantsRecords.elementAt(i);
      Integer num = ((UpdatableParticipantsRecord)candidate).Num();
      
      if ( num != null && num.intValue() == recordNum )
      {
        found = true;
        pr = candidate;
      }
    }
    
    return pr;
  }
  
  /**
   * A missing number becomes the current list size.
   */
  public void AddParticipantsRecord(UpdatableParticipantsRecord record)
  {
    if ( record != null )
    {
      if ( record.Num() == null )
      {
        record.Num(participantsRecords.size());
      }
      
      participantsRecords.addElement(record);
    }
  }
  
  public void removeAllParticipantsRecords()
  {
    participantsRecords.removeAllElements();
  }
  
  /**
   * Removes the first participants record numbered recordNum, if any.
   */
  public UpdatableParticipantsRecord removeParticipantsRecordWithNum(int recordNum)
  {
    UpdatableParticipantsRecord record = UpdatableParticipantsRecordWithNum(recordNum);
    UpdatableParticipantsRecord removed;
    
    if ( record != null )
    {
      if ( participantsRecords.removeElement(record) )
      {
        removed = record;
      }
      else
      {
        removed = null;
      }
    }
    else
    {
      removed = null;
    }
    
    return removed;
  }
  
  /**
   * Party records are an ArrayList and use getNum and setNum instead of the Num overloads of the
   * other lists.
   */
  public int NumPartyRecords()
  {
    return partyRecords.size();
  }

  /**
   * Read-only iterator over immutable views of the party records; remove throws
   * UnsupportedOperationException so nothing can be deleted through the view.
   */
  public Iterator<PartyRecord> PartyRecords()
  {
    return new Iterator<PartyRecord>()
    {
      Iterator<UpdatablePartyRecord> iterator = partyRecords.iterator();
      
      public boolean hasNext()
      {
        return iterator.hasNext();
      }

      public PartyRecord next()
      {
        return iterator.next().getImmutableInstance();
      }

      public void remove()
      {
        // Deletion must go through removePartyRecordWithNum or removeAllPartyRecords instead.
        throw new UnsupportedOperationException();
      }

    };
  }
  
  /**
   * Returns the list's own iterator, which does allow remove. As with any ArrayList iterator,
   * changing the list by other means while iterating makes the next call throw
   * ConcurrentModificationException.
   */
  public Iterator<UpdatablePartyRecord> UpdatablePartyRecords()
  {
    return partyRecords.iterator();
  }
  
  /**
   * Converts a matching party record to its immutable view, or returns null.
   */
  public PartyRecord PartyRecordWithNum(int recordNum)
  {
    UpdatablePartyRecord updatableRecord = UpdatablePartyRecordWithNum(recordNum);
    PartyRecord record = null;
    
    if ( updatableRecord != null )
    {
      record = updatableRecord.getImmutableInstance();
    }
    
    return record;
  }
  
  /**
   * Returns directly from the loop at the first party record whose number equals recordNum; null
   * numbers are skipped.
   */
  public UpdatablePartyRecord UpdatablePartyRecordWithNum(int recordNum)
  {
    for ( UpdatablePartyRecord record : partyRecords )
    {
      Integer num = record.getNum();
      
      if ( num != null && num.intValue() == recordNum )
      {
        return record;
      }
    }
    
    return null;
  }
  
  /**
   * Numbers an unnumbered party record with the list size before appending, so the third record
   * added to an empty list gets 2.
   */
  public void AddPartyRecord(UpdatablePartyRecord record)
  {
    if ( record != null )
    {
      if ( record.getNum() == null )
      {
        record.setNum(partyRecords.size());
      }
      
      partyRecords.add(record);
    }
  }
  
  /**
   * Clears the list, so numbering for later adds restarts at 0.
   */
  public void removeAllPartyRecords()
  {
    partyRecords.clear();
  }
  
  /**
   * List.remove drops the first element equal to the found record; the other party records keep
   * their numbers.
   */
  public UpdatablePartyRecord removePartyRecordWithNum(int recordNum)
  {
    UpdatablePartyRecord record = UpdatablePartyRecordWithNum(recordNum);
    
    if ( record != null )
    {
      if ( partyRecords.remove(record) )
      {
        return record;
      }
      else
      {
        return null;
      }
    }
    else
    {
      return null;
    }
  }
  
  /**
   * Payment records follow the same numbered-list rules as the other Vector lists.
   */
  public int NumPaymentRecords()
  {
    return paymentRecords.size();
  }
  
  /**
   * Lazy immutable view of each payment record.
   */
  public Enumeration<PaymentRecord> PaymentRecords()
  {
    return new Enumeration<PaymentRecord>()
    {
      Enumeration<UpdatablePaymentRecord> elements = paymentRecords.elements();
      
      public boolean hasMoreElements()
      {
        return elements.hasMoreElements();
      }

      public PaymentRecord nextElement()
      {
        return elements.nextElement().getImmutableInstance();
      }

    };
  }
  
  public Enumeration<UpdatablePaymentRecord> UpdatablePaymentRecords()
  {
    return paymentRecords.elements();
  }
  
  /**
   * Returns null when no payment record has recordNum.
   */
  public PaymentRecord PaymentRecordWithNum(int recordNum)
  {
    PaymentRecord pr;
    UpdatablePaymentRecord u = UpdatablePaymentRecordWithNum(recordNum);
    
    if ( u != null ) { pr = u.getImmutableInstance(); }
    else { pr = null; }
    
    return pr;
  }
  
  /**
   * Earliest payment record with that number wins.
   */
  public UpdatablePaymentRecord UpdatablePaymentRecordWithNum(int recordNum)
  {
    UpdatablePaymentRecord pr = null;
    boolean found = false;
    
    for ( int i=0,l=paymentRecords.size(); i<l && !found; i++ )
    {
      UpdatablePaymentRecord candidate = (UpdatablePaymentRecord)paymentRecords.elementAt(i);
      Integer num = ((UpdatablePaymentRecord)candidate).Num();
      
      if ( num != null && num.intValue() == recordNum )
      {
        found = true;
        pr = candidate;
      }
    }
    
    return pr;
  }
  
  /**
   * Null records are ignored, and a missing number becomes the list size.
   */
  public void AddPaymentRecord(UpdatablePaymentRecord record)
  {
    if ( record != null )
    {
      if ( record.Num() == null )
      {
        record.Num(paymentRecords.size());
      }
      
      paymentRecords.addElement(record);
    }
  }
  
  public void removeAllPaymentRecords()
  {
    paymentRecords.removeAllElements();
  }
  
  /**
   * Returns the removed payment record, or null.
   */
  public UpdatablePaymentRecord removePaymentRecordWithNum(int recordNum)
  {
    UpdatablePaymentRecord record = UpdatablePaymentRecordWithNum(recordNum);
    UpdatablePaymentRecord removed;
    
    if ( record != null )
    {
      if ( paymentRecords.removeElement(record) )
      {
        removed = record;
      }
      else
      {
        removed = null;
      }
    }
    else
    {
      removed = null;
    }
    
    return removed;
  }
  
  /**
   * Supported payment methods are a list apart from the single PaymentMethod field; this
   * enumerates their immutable views.
   */
  public Enumeration<SupportedPaymentMethodRecord> SupportedPaymentMethodRecords()
  {
    return new Enumeration<SupportedPaymentMethodRecord>()
    {
      Enumeration<UpdatableSupportedPaymentMethodRecord> elements = supportedPaymentMethodRecords.elements();
      
      public boolean hasMoreElements()
      {
        return elements.hasMoreElements();
      }

      public SupportedPaymentMethodRecord nextElement()
      {
        return elements.nextElement().getImmutableInstance();
      }

    };
  }
  
  public Enumeration<UpdatableSupportedPaymentMethodRecord> UpdatableSupportedPaymentMethodRecords()
  {
    return supportedPaymentMethodRecords.elements();
  }
  
  /**
   * Starts from null and replaces it only on a match.
   */
  public SupportedPaymentMethodRecord SupportedPaymentMethodRecordWithNum(int recordNum)
  {
    SupportedPaymentMethodRecord spmr = null;
    UpdatableSupportedPaymentMethodRecord u = UpdatableSupportedPaymentMethodRecordWithNum(recordNum);
    
    if ( u != null ) { spmr = u.getImmutableInstance(); }
    
    return spmr;
  }
  
  /**
   * First supported method whose non-null number equals recordNum wins.
   */
  public UpdatableSupportedPaymentMethodRecord UpdatableSupportedPaymentMethodRecordWithNum(int recordNum)
  {
    UpdatableSupportedPaymentMethodRecord pr = null;
    boolean found = false;
    
    for ( int i=0,l=supportedPaymentMethodRecords.size(); i<l && !found; i++ )
    {
      UpdatableSupportedPaymentMethodRecord candidate = (UpdatableSupportedPaymentMethodRecord)supportedPaymentMethodRecords.elementAt(i);
      Integer num = ((UpdatableSupportedPaymentMethodRecord)candidate).Num();
      
      if ( num != null && num.intValue() == recordNum )
      {
        found = true;
        pr = candidate;
      }
    }
    
    return pr;
  }
  
  /**
   * Numbers unnumbered entries with the list size, like the other lists.
   */
  public void AddSupportedPaymentMethodRecord(UpdatableSupportedPaymentMethodRecord record)
  {
    if ( record != null )
    {
      if ( record.Num() == null )
      {
        record.Num(supportedPaymentMethodRecords.size());
      }
      
      supportedPaymentMethodRecords.addElement(record);
    }
  }
  
  public void removeAllSupportedPaymentMethodRecords()
  {
    supportedPaymentMethodRecords.removeAllElements();
  }
  
  /**
   * removed stays null unless the lookup finds a record and removeElement succeeds.
   */
  public UpdatableSupportedPaymentMethodRecord removeSupportedPaymentMethodRecordWithNum(int recordNum)
  {
    UpdatableSupportedPaymentMethodRecord record = UpdatableSupportedPaymentMethodRecordWithNum(recordNum);
    UpdatableSupportedPaymentMethodRecord removed = null;
    
    if ( record != null )
    {
      if ( supportedPaymentMethodRecords.removeElement(record) )
      {
        removed = record;
      }
    }
    
    return removed;
  }
  
  /**
   * Counts every supported payment method record.
   */
  public int NumSupportedPaymentMethodRecords()
  {
    return supportedPaymentMethodRecords.size();
  }
  
  /**
   * Returns the immutable view of the instrument deal record, or null when none is set.
   */
  public CInstrumentDealRecord InstrumentDealRecord()
  {
    if ( instrumentDealRecord != null )
    {
      return instrumentDealRecord.getImmutableInstance();
    }
    
    return null;
  }
  
  /**
   * Live mutable instrument deal record.
   */
  public UpdatableInstrumentDealRecord UpdatableInstrumentDealRecord()
  {
    return instrumentDealRecord;
  }
  
  /**
   * Stores the caller's object by reference.
   */
  public void InstrumentDealRecord(UpdatableInstrumentDealRecord record)
  {
    instrumentDealRecord = record;
  }

  /**
   * Returns null when no decision about credit utilisation was recorded.
   */
  public Boolean RequiresCreditUtilisationUpdate()
  {
    return requiresCreditUtilisationUpdate;
  }

  public void RequiresCreditUtilisationUpdate(Boolean requiresIt)
  {
    requiresCreditUtilisationUpdate = requiresIt;
  }
  
  /**
   * requiresPublishing is a wrapper, null until set.
   */
  public Boolean RequiresPublishing()
  {
    return requiresPublishing;
  }
  
  public void RequiresPublishing(Boolean requiresPublishing)
  {
    this.requiresPublishing = requiresPublishing;
  }

  /**
   * capturedBy is a plain string.
   */
  public String CapturedBy()
  {
    return capturedBy;
  }

  public void CapturedBy(String capturedBy)
  {
    this.capturedBy = capturedBy;
  }
  
  /**
   * Backed by isPrivate, since private is a reserved word in Java.
   */
  public Boolean Private()
  {
    return isPrivate;
  }
  
  public void Private(Boolean isPrivate)
  {
    this.isPrivate = isPrivate;
  }
  
  /**
   * Holds a TicketType value, null until set.
   */
  public TicketType TicketType()
  {
    return ticketType;
  }
  
  public void TicketType(TicketType ticketType)
  {
    this.ticketType = ticketType;
  }
  
  /**
   * Credit and risk currencies are independent codes, stored unvalidated.
   */
  public String CreditCurrency()
  {
    return creditCurrency;
  }
  
  public void CreditCurrency(String creditCurrency)
  {
    this.creditCurrency = creditCurrency;
  }
  
  public String RiskCurrency()
  {
    return this.riskCurrency;
  }

  public void RiskCurrency(String riskCurrency)
  {
	this.riskCurrency = riskCurrency;  
  }
  
  /**
   * The source of data is free text.
   */
  public String SourceOfData()
  {
    return sourceOfData;
  }
  
  public void SourceOfData(String sourceOfData)
  {
    this.sourceOfData=sourceOfData;
  }
  
  /**
   * lastModified, lastModifiedBy and lastModifiedType are set by callers; no setter here updates
   * them automatically.
   */
  public String LastModified()
  {
    return lastModified;
  }
  
  public void LastModified(String lastModified)
  {
    this.lastModified=lastModified;
  }
  
  public String LastModifiedBy()
  {
    return lastModifiedBy;
  }
  
  public void LastModifiedBy(String lastModifiedBy)
  {
    this.lastModifiedBy=lastModifiedBy;
  }
  
  public String LastModifiedType()
  {
    return lastModifiedType;
  }
  
  public void LastModifiedType(String lastModifiedType)
  {
    this.lastModifiedType=lastModifiedType;
  }
  
  /**
   * feedSourceId is a plain string.
   */
  public String FeedSourceId()
  {
    return feedSourceId;
  }
  
  public void FeedSourceId(String feedSourceId)
  {
    this.feedSourceId = feedSourceId;
  }
  
  /**
   * quoteWindow is stored as text, not as a duration.
   */
  public String QuoteWindow()
  {
    return quoteWindow;
  }
  
  public void QuoteWindow(String quoteWindow)
  {
    this.quoteWindow = quoteWindow;
  }

  /**
   * Comments are free text, separate from the numbered remark records.
   */
  public String Comments()
  {
    return comments;
  }

  public void Comments(String comments)
  {
    this.comments = comments;
  }

  /**
   * Unlike most nested-record getters, this returns the stored mutable record itself rather than
   * an immutable view; null when unset.
   */
  public CUpdatableMiFIDRecord MiFIDRecord()
  {
    if ( miFIDRecord != null ) {return miFIDRecord;}
    
    return null;
  }
  
  /**
   * Stores the record by reference, and the copy constructor shares it the same way.
   */
  public void MiFIDRecord( CUpdatableMiFIDRecord record)
  {
    this.miFIDRecord = record;
  }
  
  /**
   * tradeType is a string, unrelated to TransactionType or ExecutionType.
   */
  public String TradeType()
  {
    return tradeType;
  }

  public void TradeType(String tradeType)
  {
    this.tradeType = tradeType;
  }

  /**
   * Maker and taker entity BICs are stored as given, with no format check.
   */
  public String MakerEntityBIC()
  {
    return makerEntityBIC;
  }

  public void MakerEntityBIC(String bic)
  {
    this.makerEntityBIC = bic;
  }
  
  public String TakerEntityBIC()
  {
    return takerEntityBIC;
  }

  public void TakerEntityBIC(String bic)
  {
    this.takerEntityBIC = bic;
  }

  /**
   * Returns the immutable view of the traded maker entity, or null; the setter sits further down.
   */
  public MakerEntityRecord TradedMakerEntity()
  {
    if ( tradedMakerEntity != null ) { return tradedMakerEntity.getImmutableInstance(); }

    return null;
  }
  
  /**
   * Live mutable entity, shared with any copy made by the copy constructor.
   */
  public UpdatableMakerEntityRecord UpdatableTradedMakerEntity()
  {
    return tradedMakerEntity;
  }
  
  /**
   * matchId is a plain string.
   */
  public String MatchId()
  {
    return matchId;
  }
  
  public void MatchId(String matchId)
  {
    this.matchId = matchId;
  }

  /**
   * Returns the immutable view of the declear record, or null.
   */
  public DeclearRecord DeclearRecord()
  {
    if ( declearRecord != null ) { return declearRecord.getImmutableInstance(); }

    return null;
  }
  
  /**
   * Returns the stored mutable declear record, or null when unset.
   */
  public UpdatableDeclearRecord UpdatableDeclearRecord()
  {
    if ( declearRecord != null ) { return declearRecord; }

    return null;
  }
  
  public void DeclearRecord(UpdatableDeclearRecord record)
  {
    declearRecord = record;
  }
  
  /**
   * Returns the immutable view of the clearing record, or null.
   */
  public ClearingRecord ClearingRecord()
  {
    if ( clearingRecord != null ) { return clearingRecord.getImmutableInstance(); }

    return null;
  }
  
  /**
   * Returns the stored mutable clearing record, or null when unset.
   */
  public UpdatableClearingRecord UpdatableClearingRecord()
  {
    if ( clearingRecord != null ) { return clearingRecord; }

    return null;
  }
  
  public void ClearingRecord(UpdatableClearingRecord record)
  {
    clearingRecord = record;
  }
  
  /**
   * Returns the immutable view of the request record, or null.
   */
  public RequestRecord RequestRecord()
  {
    if ( this.requestRecord != null ) { return requestRecord.getImmutableInstance(); }

    return null;
  }
  
  /**
   * Returns the stored mutable request record, or null when unset.
   */
  public UpdatableRequestRecord UpdatableRequestRecord()
  {
    if ( requestRecord != null ) { return requestRecord; }

    return null;
  }
  
  public void RequestRecord(UpdatableRequestRecord record)
  {
    this.requestRecord = record;
  }
  
  /**
   * Setter for the traded maker entity; stores the caller's object by reference.
   */
  public void TradedMakerEntity(UpdatableMakerEntityRecord record)
  {
    tradedMakerEntity = record;
  }
  
  /**
   * Marks a modification deal; the wrapper is null until set.
   */
  public Boolean ModificationDeal()
  {
    return modificationDeal;
  }

  public void ModificationDeal(Boolean modificationDeal)
  {
    this.modificationDeal = modificationDeal;
  }
  
  /**
   * The modification reason, the generic reason and its id are separate strings.
   */
  public String ModificationReason()
  {
    return modificationReason;
  }

  public void ModificationReason(String modificationReason)
  {
    this.modificationReason = modificationReason;
  }
  
  public String Reason()
  {
    return reason;
  }

  public void Reason(String reason)
  {
    this.reason = reason;
  }

  public String ReasonId()
  {
    return reasonId;
  }

  public void ReasonId(String reasonId)
  {
    this.reasonId = reasonId;
  }
  
  /**
   * Holds an InstructionType, null until set.
   */
  public InstructionType Instruction()
  {
    return instruction;
  }

  public void Instruction(InstructionType instruction)
  {
    this.instruction = instruction;
  }

  /**
   * Counts regulatory timestamp records, numbered or not.
   */
  public int NumUpdatableDealRegTimeStampRecord()
  {
   return dealRegTimestampRecords.size();
  }
  
  /**
   * Shares its name with the list field, which Java allows. It returns a read-only iterator of
   * immutable views whose remove throws UnsupportedOperationException.
   */
  public Iterator<DealRegTimestampRecord> dealRegTimestampRecords()
  {
    return new Iterator<DealRegTimestampRecord>()
    {
      Iterator<UpdatableDealRegTimeStampRecord> iterator = dealRegTimestampRecords.iterator();
      
      public boolean hasNext()
      {
        return iterator.hasNext();
      }

      public DealRegTimestampRecord next()
      {
        return iterator.next().getImmutableInstance();
      }

      public void remove()
      {
        throw new UnsupportedOperationException();
      }

    };
  }
  
  /**
   * Returns the list's own iterator, which permits remove.
   */
  public Iterator<UpdatableDealRegTimeStampRecord> UpdatableDealRegTimeStampRecords()
  {
    return dealRegTimestampRecords.iterator();
  }
  
  /**
   * Numbers an unnumbered timestamp record with the list size, like the party records, using
   * getNum and setNum.
   */
  public void AddDealRegTimestampRecord(UpdatableDealRegTimeStampRecord record)
  {
    if ( record != null )
    {
      if ( record.getNum() == null ) { record.setNum(dealRegTimestampRecords.size()); }
      
      dealRegTimestampRecords.add(record);
    }
  }
  
  /**
   * Returns the immutable view of the matching timestamp record, or null.
   */
  public DealRegTimestampRecord DealRegTimestampWithNum(int recordNum)
  {
    DealRegTimestampRecord record = null;
    UpdatableDealRegTimeStampRecord u = UpdatableDealRegTimestampWithNum(recordNum);
    
    if ( u != null ) { record = u.getImmutableInstance(); }
    
    return record;
  }
  
  /**
   * First timestamp record with a non-null number equal to recordNum wins.
   */
  public UpdatableDealRegTimeStampRecord UpdatableDealRegTimestampWithNum(int recordNum)
  {
    for ( UpdatableDealRegTimeStampRecord record : dealRegTimestampRecords )
    {
      Integer num = record.getNum();
      
      if ( num != null && num.intValue() == recordNum )
      {
        return record;
      }
    }
    
    return null;
  }
  
  /**
   * Clears every timestamp record, so later unnumbered adds start again at 0.
   */
  public void removeAllDealRegTimestampRecords()
  {
    dealRegTimestampRecords.clear();
  }
  
  /**
   * transactionId is a plain string.
   */
  public String TransactionId()
  {
    return this.transactionId;
  }

  public void TransactionId(String transactionId)
  {
    this.transactionId = transactionId;
  }

  /**
   * The conversation text and its ConversationTextType are set separately, and callers should keep
   * them matched.
   */
  public String ConversationText()
  {
    return this.conversationText;
  }

  public void ConversationText(String txt)
  {
    this.conversationText = txt; 
  }
  
  public ConversationTextType ConversationTextType()
  {
    return this.conversationTextType;
  }

  public void ConversationTextType(ConversationTextType txtType)
  {
    this.conversationTextType = txtType;    
  }
  
  /**
   * methodOfDeal is a MethodOfDealType, while originOfDeal below is a plain string.
   */
  public MethodOfDealType MethodOfDeal()
  {
    return this.methodOfDeal;
  }

  public void MethodOfDeal(MethodOfDealType methOfDeal)
  {
    this.methodOfDeal = methOfDeal; 
  }
  public String OriginOfDeal()
  {
    return this.originOfDeal;
  }

  public void OriginOfDeal(String oriDeal)
  {
    this.originOfDeal = oriDeal;
  }
  
  /**
   * Reports the sub-type record's limit flag, or Boolean.FALSE when there is no record; a FALSE
   * here cannot tell "no record" from "record says no".
   */
  public Boolean isLimitOrder()
  {
    return this.limitOrderSubTypeRecord != null ? this.limitOrderSubTypeRecord.isTypeLimit() : Boolean.FALSE;
  }
  
  /**
   * Requires a sub-type record; without one this throws NullPointerException.
   */
  public void isLimitOrder(Boolean isLimitOrder)
  {
    this.limitOrderSubTypeRecord.isTypeLimit(isLimitOrder);
  }
  
  /**
   * Every flag getter from here to isNDFLimitOrderWithRollingValueDateBasedOnTenor returns
   * Boolean.FALSE without a sub-type record, and every setter writes into the record and throws
   * NullPointerException when it is absent.
   */
  public Boolean isLimitOrderTakeProfit()
  {
    return this.limitOrderSubTypeRecord != null ? this.limitOrderSubTypeRecord.isTypeTakeProfit() : Boolean.FALSE;
  }
  
  public void isLimitOrderTakeProfit(Boolean isLimitOrderTakeProfit)
  {
    this.limitOrderSubTypeRecord.isTypeTakeProfit(isLimitOrderTakeProfit);
  }

  public Boolean isLimitOrderStopLoss()
  {
    return this.limitOrderSubTypeRecord != null ? this.limitOrderSubTypeRecord.isTypeStopLoss() : Boolean.FALSE;
  }
  
  public void isLimitOrderStopLoss(Boolean isLimitOrderStopLoss)
  {
    this.limitOrderSubTypeRecord.isTypeStopLoss(isLimitOrderStopLoss);
  }
  
  /**
   * The on-timeout flag reads isOnTimeout on the record; it is separate from both the timedOut
   * string and hasLimitOrderOnTimeout.
   */
  public Boolean isLimitOrderOnTimeout()
  {
    return this.limitOrderSubTypeRecord != null ? this.limitOrderSubTypeRecord.isOnTimeout() : Boolean.FALSE;
  }
  
  public void isLimitOrderOnTimeout(Boolean isLimitOrderOnTimeout)
  {
    this.limitOrderSubTypeRecord.isOnTimeout(isLimitOrderOnTimeout);
  }
  
  /**
   * isOnFilled and hasOnFilled are two different record flags, and neither is the onFilled string
   * field.
   */
  public Boolean isLimitOrderOnFilled()
  {
    return this.limitOrderSubTypeRecord != null ? this.limitOrderSubTypeRecord.isOnFilled() : Boolean.FALSE;
  }
  
  public void isLimitOrderOnFilled(Boolean isLimitOrderOnFilled)
  {
    this.limitOrderSubTypeRecord.isOnFilled(isLimitOrderOnFilled);
  }
  
  /**
   * hasRepeat and isRepeat are distinct flags on the record; setting one leaves the other
   * unchanged.
   */
  public Boolean hasLimitOrderRepeat()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.hasRepeat() : Boolean.FALSE;
  }

  public void hasLimitOrderRepeat(Boolean orderRepeatExists)
  {
    limitOrderSubTypeRecord.hasRepeat(orderRepeatExists);
  }

  public Boolean isLimitOrderRepeat()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isRepeat() : Boolean.FALSE;
  }

  public void isLimitOrderRepeat(Boolean isLimitOrderRepeat)
  {
    limitOrderSubTypeRecord.isRepeat(isLimitOrderRepeat);
  }

  public Boolean hasLimitOrderOnFilled()
  {
    return limitOrderSubTypeRecord !=null ? limitOrderSubTypeRecord.hasOnFilled() : Boolean.FALSE;
  }
 
  public void hasLimitOrderOnFilled(Boolean onFilledExists)
  {
    limitOrderSubTypeRecord.hasOnFilled(onFilledExists);
  }

  public Boolean hasLimitOrderOnTimeout()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.hasOnTimeout() : Boolean.FALSE;
  }

  public void hasLimitOrderOnTimeout(Boolean onTimeoutExists)
  {
    limitOrderSubTypeRecord.hasOnTimeout(onTimeoutExists);
  }

  /**
   * hasLimitOrderParent reads the record's hasParent flag and is independent of the parentLOMS
   * string.
   */
  public Boolean hasLimitOrderParent()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.hasParent() : Boolean.FALSE;
  }

  public void hasLimitOrderParent(Boolean isLimitOrderParent)
  {
    limitOrderSubTypeRecord.hasParent(isLimitOrderParent);
  }
    
  /**
   * The OCO partner flag is separate from the main and second partner flags further down.
   */
  public Boolean hasLimitOrderOCOPartner()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.hasOCOPartner() : Boolean.FALSE;
  }

  public void hasLimitOrderOCOPartner(Boolean hasOCOPartner)
  {
    limitOrderSubTypeRecord.hasOCOPartner(hasOCOPartner);
  }

  /**
   * The rate-source, tracking and markup-source flags each map one to one onto a same-named record
   * flag.
   */
  public Boolean isLimitOrderRateSourceTransfer()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isRateSourceTransfer() : Boolean.FALSE;
  }

  public void isLimitOrderRateSourceTransfer(Boolean isLimitOrderRateSourceTransfer)
  {
    limitOrderSubTypeRecord.isRateSourceTransfer(isLimitOrderRateSourceTransfer);
  }

  public Boolean isLimitOrderTrackingSourceMarkedup()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isTrackingSourceMarkedup() : Boolean.FALSE;
  }

  public void isLimitOrderTrackingSourceMarkedup(Boolean isLimitOrderTrackingSourceMarkedup)
  {
    limitOrderSubTypeRecord.isTrackingSourceMarkedup(isLimitOrderTrackingSourceMarkedup);
  }

  public Boolean isLimitOrderMarkupSourceInv()
  {
    return limitOrderSubTypeRecord !=null ? limitOrderSubTypeRecord.isMarkupSourceInv() : Boolean.FALSE;
  }

  public void isLimitOrderMarkupSourceInv(Boolean isLimitOrderMarkupSourceInv)
  {
    limitOrderSubTypeRecord.isMarkupSourceInv(isLimitOrderMarkupSourceInv);
  }

  public Boolean isLimitOrderMarkupSourceSlippage()
  {
    return limitOrderSubTypeRecord !=null ? limitOrderSubTypeRecord.isMarkupSourceSlippage() : Boolean.FALSE;
  }

  public void isLimitOrderMarkupSourceSlippage(Boolean isLimitOrderMarkupSourceSlippage)
  {
    limitOrderSubTypeRecord.isMarkupSourceSlippage(isLimitOrderMarkupSourceSlippage);
  }

  public Boolean isLimitOrderTrackingClientPrices()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isTrackingClientPrices() : Boolean.FALSE;
  }

  public void isLimitOrderTrackingClientPrices(Boolean isLimitOrderTrackingClientPrices)
  {
    limitOrderSubTypeRecord.isTrackingClientPrices(isLimitOrderTrackingClientPrices);
  }

  /**
   * isLimitOrderForward maps to the record's isForward flag.
   */
  public Boolean isLimitOrderForward()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isForward() : Boolean.FALSE;
  }
 
  public void isLimitOrderForward(Boolean isLimitOrderForward)
  {
    limitOrderSubTypeRecord.isForward(isLimitOrderForward);
  }

  public Boolean isLimitOrderSLAdditionalSlippage()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isSLAdditionalSlippage() : Boolean.FALSE;
  }
 
  public void isLimitOrderSLAdditionalSlippage(Boolean isLimitOrderSLAdditionalSlippage)
  {
    limitOrderSubTypeRecord.isSLAdditionalSlippage(isLimitOrderSLAdditionalSlippage);
  }
  
  /**
   * isBackValueDate has no limit-order prefix but is still read from the sub-type record, so it
   * answers FALSE without one.
   */
  public Boolean isBackValueDate()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isBackValueDate() : Boolean.FALSE;
  }

  public void isBackValueDate(Boolean isBackValueDate)
  {
    limitOrderSubTypeRecord.isBackValueDate(isBackValueDate);
  }
  
  public Boolean isLimitOrderOCOMainPartner()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isOCOMainPartner() : Boolean.FALSE;
  }
 
  public void isLimitOrderOCOMainPartner(Boolean isLimitOrderOCOMainPartner)
  {
    limitOrderSubTypeRecord.isOCOMainPartner(isLimitOrderOCOMainPartner);
  }
  
  public Boolean isLimitOrderOCOSecondPartner()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isOCOSecondPartner() : Boolean.FALSE;
  }
 
  public void isLimitOrderOCOSecondPartner(Boolean isLimitOrderOCOSecondPartner)
  {
    limitOrderSubTypeRecord.isOCOSecondPartner(isLimitOrderOCOSecondPartner);
  }

  /**
   * The trade-requirement and block-ticket flags also live in the sub-type record; isBlockTicket
   * is separate from the BlockTrade field.
   */
  public Boolean isTradeRequirement()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isTradeRequirement() : Boolean.FALSE;  
  }
  
  public void isTradeRequirement(Boolean isTradeRequirement)
  {
    limitOrderSubTypeRecord.isTradeRequirement(isTradeRequirement);  
  }
  
  public Boolean isBlockTicket()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isBlockTicket() : Boolean.FALSE;
  }
  
  public void isBlockTicket(Boolean isBlockTicket)
  {
    limitOrderSubTypeRecord.isBlockTicket(isBlockTicket);
  }
  
  /**
   * Maps to the record's isTypeFixing flag.
   */
  public Boolean isFixingOrder() {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isTypeFixing() : Boolean.FALSE;
  }
  
  public void isFixingOrder(Boolean isFixingOrder)
  {
    limitOrderSubTypeRecord.isTypeFixing(isFixingOrder);
  }
  
  /**
   * Maps to the record's isTypeTOLO flag.
   */
  public Boolean isLimitOrderTypeTOLO()
  {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isTypeTOLO() : Boolean.FALSE;
  }
  
  public void isLimitOrderTypeTOLO(Boolean isLimitOrderTypeTOLO)
  {
    limitOrderSubTypeRecord.isTypeTOLO(isLimitOrderTypeTOLO);
  }
  
  /**
   * Maps to the record's isTypeTrailingStopLoss flag.
   */
  public Boolean isLimitOrderTrailingStopLoss() {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isTypeTrailingStopLoss() : Boolean.FALSE;
  }
  
  public void isLimitOrderTrailingStopLoss(Boolean isTrailingStopLoss)
  {
    limitOrderSubTypeRecord.isTypeTrailingStopLoss(isTrailingStopLoss);
  }
  
  /**
   * Maps to the record's isMonitorSpot flag.
   */
  public Boolean isForwardLimitOrderMonitoringSPOT() {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isMonitorSpot() : Boolean.FALSE;
  }
  
  public void isForwardLimitOrderMonitoringSPOT(Boolean isForwardLimitOrderMonitoringSPOT)
  {
    limitOrderSubTypeRecord.isMonitorSpot(isForwardLimitOrderMonitoringSPOT);
  }
  
  /**
   * Maps to the record's isRollNDFTenor flag.
   */
  public Boolean isNDFLimitOrderWithRollingValueDateBasedOnTenor() {
    return limitOrderSubTypeRecord != null ? limitOrderSubTypeRecord.isRollNDFTenor() : Boolean.FALSE;
  }
  
  public void isNDFLimitOrderWithRollingValueDateBasedOnTenor(Boolean isNDFLimitOrderWithRollingValueDateBasedOnTenor)
  {
    limitOrderSubTypeRecord.isRollNDFTenor(isNDFLimitOrderWithRollingValueDateBasedOnTenor);
  }

  /**
   * Taker and maker LEIs are stored as given, with no format check.
   */
  public String TakerLei()
  {
    return this.takerLei;
  }

  public void TakerLei(String takerLei)
  {
    this.takerLei = takerLei;
  }

  public String MakerLei()
  {
    return this.makerLei;
  }

  public void MakerLei(String makerLei)
  {
    this.makerLei = makerLei;
  }

  /**
   * The reporting centre and party ids are independent strings.
   */
  public String ReportingCentreId()
  {
    return this.reportingCentreId;
  }

  public void ReportingCentreId(String reportingCentreId)
  {
    this.reportingCentreId = reportingCentreId;
  }
  
  public String ReportingPartyId()
  {
    return this.reportingPartyId;
  }

  public void ReportingPartyId(String reportingPartyId)
  {
    this.reportingPartyId = reportingPartyId;
  }

  /**
   * namespace is a plain string.
   */
  public String Namespace()
  {
    return this.namespace;
  }

  public void Namespace(String namespace)
  {
    this.namespace = namespace;
  }

  /**
   * blockTrade is a field of its own, not read from the sub-type record used by isBlockTicket.
   */
  public Boolean BlockTrade()
  {
    return this.blockTrade;
  }

  public void BlockTrade(Boolean blockTrade)
  {
    this.blockTrade = blockTrade;
  }

  /**
   * The product id and its scheme should be set together, but nothing here enforces that.
   */
  public String UniqueProductID()
  {
    return this.uniqueProductID;
  }

  public void UniqueProductID(String uniqueProductID)
  {
    this.uniqueProductID = uniqueProductID;
  }

  public String UniqueProductScheme()
  {
    return this.uniqueProductScheme;
  }

  public void UniqueProductScheme(String uniqueProductScheme)
  {
    this.uniqueProductScheme = uniqueProductScheme;
  }
  
  /**
   * Returns the immutable view of the original message, or null.
   */
  public OriginalMessage OriginalMessage()
  {
    OriginalMessage rec = null;
    if ( originalMessage != null ) { rec = originalMessage.getImmutableInstance(); }
  
    return rec;
  }
  
  /**
   * Live mutable original message, shared with any copy made by the copy constructor.
   */
  public UpdatableOriginalMessage UpdatableOriginalMessage()
  {
    return this.originalMessage;
  }
  
  public void OriginalMessage(UpdatableOriginalMessage record)
  {
    this.originalMessage=record;
  }
  
  /**
   * Returns the immutable view of the regulatory deal, or null.
   */
  public RegulatoryDeal RegulatoryDeal()
  {
    if ( this.regulatoryDeal != null ) { return this.regulatoryDeal.getImmutableInstance(); }
    
    return null;
  }
  
  public void RegulatoryDeal( UpdatableRegulatoryDeal record)
  {
    this.regulatoryDeal = record;
  }
  
  /**
   * Returns the stored mutable regulatory deal, or null when unset.
   */
  public UpdatableRegulatoryDeal UpdatableRegulatoryDeal()
  {
      if(this.regulatoryDeal != null )
      {
          return this.regulatoryDeal;
      }
      return null;
  }
  
  public String LPDealId() {
   return this.lpDealId;
  }
  
  public void LPDealId(String lpDealId) {
    this.lpDealId = lpDealId;
  }

  public String LPMakerName() {
    return lpMakerName;
  }

  public void LPMakerName(String lpMakerName) {
    this.lpMakerName = lpMakerName;
  }
  
  /**
   * The ticket number is a string.
   */
  public void TicketNumber(String number)
  {
    ticketNumber=number;
  }
  
  public String TicketNumber()
  {
    return ticketNumber;
  }
  
  /**
   * Holds the print reason value, null until set.
   */
  public PrintReason PrintReason()
  {
    return printReason;
  }
  
  public void PrintReason(PrintReason printReason)
  {
    this.printReason=printReason;
  }
  
  /**
   * ticketStatus is a string, independent of dealStatus.
   */
  public void TicketStatus(String status)
  {
    ticketStatus=status;
  }
  
  public String TicketStatus()
  {
    return ticketStatus;
  }
  
  /**
   * Holds a DealStatus value, separate from the status and state strings.
   */
  public void DealStatus(DealStatus dealStatus)
  {
    this.dealStatus = dealStatus;
  }
  
  public DealStatus DealStatus()
  {
    return dealStatus;
  }
  
  /**
   * Hedge status is a value of its own; the detailed hedge data lives in hedgeInfo.
   */
  public void HedgeStatus(HedgeStatus hedgeStatus) {
    this.hedgeStatus = hedgeStatus;
  }
  
  public HedgeStatus HedgeStatus() {
    return this.hedgeStatus;
  }
  
  /**
   * Returns the immutable view of the hedge info, or null.
   */
  public HedgeInfoRecord HedgeInfo()
  {
    if ( this.hedgeInfo != null ) { return this.hedgeInfo.getImmutableInstance(); }
    
    return null;
  }
  
  /**
   * Live mutable hedge info record.
   */
  public UpdatableHedgeInfoRecord UpdatableHedgeInfo()
  {
    return this.hedgeInfo;
  }
  
  public void HedgeInfo(UpdatableHedgeInfoRecord record)
  {
    this.hedgeInfo=record;
  }
  
  /**
   * Holds a DealTerminator value, null until set.
   */
  public DealTerminator TerminatedBy()
  {
    return terminatedBy;
  }
  
  public void TerminatedBy(DealTerminator terminatedBy)
  {
    this.terminatedBy = terminatedBy;
  }
  
  /**
   * Holds a MessageType value, null until set.
   */
  public void MessageType(MessageType messageType)
  {
    this.messageType = messageType;
  }
  
  public MessageType MessageType()
  {
    return messageType;
  }
  
  /**
   * conversationId is a string and is not updated when a conversation record is set.
   */
  public void ConversationId(String conversationId)
  {
    this.conversationId = conversationId;
  }
  
  public String ConversationId()
  {
    return conversationId;
  }
  
/**
 * Returns the immutable view of the record-keeping data, or null.
 */
public RecordKeeping RecordKeeping()
  
  {
    if ( recordKeeping != null ) { return recordKeeping.getImmutableInstance(); }
    
    return null;
  }
   
   /**
    * hedgeVenue is a plain string.
    */
   public String HedgeVenue()
   {
       return this.hedgeVenue;
   }
   
   public void HedgeVenue(String hedgeVenue)
   {
       this.hedgeVenue = hedgeVenue;
   }
   
   /**
    * Live mutable record-keeping object.
    */
   public UpdatableRecordKeeping UpdatableRecordKeeping()
  { 
    return this.recordKeeping;
  }
  
  public void RecordKeeping(UpdatableRecordKeeping recordKeeping)
  {
    this.recordKeeping = recordKeeping;
  }
    
  /**
   * The trade, deal and update time fractions are kept apart from their time strings.
   */
  public String TradeTimeFraction()
  {
    return tradeTimeFraction;
  }
  
  public void TradeTimeFraction(String tradeTimeFraction)
  {
    this.tradeTimeFraction = tradeTimeFraction;
  }
  
  public String DealTimeFraction()
  {
    return dealTimeFraction;
  }
  
  public void DealTimeFraction(String dealTimeFraction)
  {
    this.dealTimeFraction = dealTimeFraction;
  }
  
  /**
   * The update-time fraction pairs with DealUpdateTime.
   */
  public String DealUpdateTimeFraction()
  {
    return this.dealUpdateTimeFraction;
  }
  
  public void DealUpdateTimeFraction(String dealUpdateTimeFraction)
  {
    this.dealUpdateTimeFraction = dealUpdateTimeFraction;
  }
  
  /**
   * venueDateTime is stored as given.
   */
  public String VenueDateTime()
  {
    return this.venueDateTime;
  }
  
  public void VenueDateTime(String value)
  {
    this.venueDateTime = value;
  }
  
  /**
   * Returns the immutable view of the conversation summary timings, or null.
   */
  public ConversationSummaryTimingsRecord ConversationSummaryTimings(){
    
     if ( conversationSummaryTimings != null ) { return conversationSummaryTimings.getImmutableInstance(); }
    
     return null;
  }
  
  /**
   * Live mutable timings record.
   */
  public UpdatableConversationSummaryTimingsRecord UpdatableConversationSummaryTimings(){
  
    return conversationSummaryTimings;
  }
  
  public void ConversationSummaryTimings(UpdatableConversationSummaryTimingsRecord record){
    
    this.conversationSummaryTimings = record;
  }
  
  /**
   * Returns the immutable view of the routing record, or null.
   */
  public RoutingRecord RoutingRecord()
  {
    if ( this.routingRecord != null ) { return routingRecord.getImmutableInstance(); }
    
    return null;
  }

  /**
   * Live mutable routing record.
   */
  public UpdatableRoutingRecord UpdatableRoutingRecord()
  {
    return this.routingRecord;
  }

  public void RoutingRecord(UpdatableRoutingRecord record)
  {
    this.routingRecord=record;
  }
  
  /**
   * Returns the wrapper, null when no credit check result was recorded; the matching setter has no
   * "is" prefix.
   */
  public Boolean isCreditCheckPassed()
  {
    return this.creditCheckPassed;
  }
  
  public void CreditCheckPassed(Boolean passed)
  {
    this.creditCheckPassed = passed;
  }
  
  /**
   * Returns the immutable view of the identifier, or null when none is set.
   */
  public IdentifierRecord Identifier()
  {
    return identifier != null ? identifier.getImmutableInstance() : null;
  }
  
  /**
   * Stores the caller's identifier by reference, and copies made by the copy constructor share it
   * too.
   */
  public void Identifier(UpdatableIdentifierRecord identifier)
  {
    this.identifier = identifier;
  }
  
  /**
   * groupSetName is a plain string.
   */
  public String GroupSetName()
  {
    return groupSetName;
  }
  
  public void GroupSetName(String groupSetName)
  {
    this.groupSetName = groupSetName;
  }
  
  /**
   * Broker name and code are set independently.
   */
  public String BrokerName()
  {
    return brokerName;
  }
  
  public void BrokerName(String brokerName)
  {
    this.brokerName = brokerName;
  }
  
  public String BrokerCode()
  {
    return brokerCode;
  }
  
  public void BrokerCode(String brokerCode)
  {
    this.brokerCode = brokerCode;
  }

  /**
   * enteringTrader is a plain string.
   */
  public String EnteringTrader() {
    return enteringTrader;
  }

  public void EnteringTrader(String enteringTrader) {
    this.enteringTrader = enteringTrader;
  }
  
  /**
   * senderLocation is a plain string.
   */
  public String SenderLocation() {
    return senderLocation;
  }

  public void SenderLocation(String senderLocation) {
    this.senderLocation = senderLocation;
  }

  /**
   * exchangeSymbol is stored as given.
   */
  public String ExchangeSymbol()
  {
    return this.exchangeSymbol;
  }
  public void ExchangeSymbol(String symbol)
  {
    this.exchangeSymbol = symbol;
  }
  
  /**
   * Scalar state starts here. Every field is an object type, so each can be null, and the
   * accessors pass null through unchanged.
   */
  private String instrument;
  private CDealRole role;
  private String name;
  private String dealCode;
  private String description;

  private TransactionType dealCodeType;
  private String infoProduct;
  private String multiId;
  private String takerCounterparty;
  private String underlyingInstrument;
  private Boolean autoTraded;
  private Integer serialNumber;
  private CUserPostDealModificationType modificationType;
  private Boolean nonNegotiated;
  private Boolean offlineDeal;
  /**
   * Date, time and date-time values are kept as separate strings with no cross-field consistency
   * check.
   */
  private String dealDate;
  private String dealTime;
  private String dealDateTime;
  private String dealUpdateDate;
  private String dealUpdateTime;
  private DealDay dealDay;
  private String tradeDate;
  private String tradeTime;
  private String status;
  private String convContactDate;
  private String convContactTime;
  private String convContactTimeFraction;
  private String convEndDate;
  private String convEndTime;
  private String convEndTimeFraction;
  private ExecutionStyle executionStyle;
  private ExecutionType executionType;
  private String executionId;
  private Boolean requiresCreditUtilisationUpdate;
  private Boolean requiresPublishing;
  private Boolean isPrivate;
  private TicketType ticketType;
  private String creditCurrency;
  private String riskCurrency;
  private Boolean markupComplete;
  private PaymentMethod paymentMethod;
  private String sourceOfData;
  private String lastModified;
  private String lastModifiedBy;
  private String lastModifiedType;
  private String feedSourceId;
  private String quoteWindow;
  private String comments;
  private String tradeType;
  
  private Boolean modificationDeal;
  private String modificationReason;
  private String reason;
  private String reasonId;
  private InstructionType instruction;

  /**
   * Regulatory timestamp records use an ArrayList, while most other child lists use Vector.
   */
  private List<UpdatableDealRegTimeStampRecord> dealRegTimestampRecords = new ArrayList<UpdatableDealRegTimeStampRecord>();
  private String transactionId;
  private String conversationText;
  private ConversationTextType conversationTextType;
  private MethodOfDealType methodOfDeal;
  private String originOfDeal;
  private String gtmsId;
  private String dealId;
  private String mrfqId;
  private String portfolioId;
  private String sourceId;
  private String state;
  private Boolean inCompetition;
  private Integer inCompetitionWith;
  private String orderBatchId;
  private Integer orderBatchCount;
  private Boolean autoTradable;
  private AllocationType allocationType;
  private String allocationId;
  private String allocationGroupId;
  private String allocationReportType;
  private String allocationStatus;
  private String allocationParentId;
  private Integer allocationNum;
  private String allocationExecutionType;
  private String orderStatus;
  private String parentExecutionId;
  private String orderId;
  private String gidId;
  private String metsId;
  private String makerName;
  private String makerFullName;
  private String makerId;
  private String makerAlgorithmId;
  private String makerGroupName;
  private String makerGroupFullName;
  private String makerGroupId;
  private String makerInstitution;
  private String makerLocation;
  private String makerLBNId;
  private String makerOrderCustom;
  private String makerOrderReference;
  private String makerOrderConfirmation;
  private String makerLogRecord;
  private String makerLegalFullName;
  private String makerLegalMemo;
  private Integer makerSTPFlag;
  private String makerSTPMnemonic;
  private String capturedBy;
  private String makerTelephoneNumber;
  private String makerFaxNumber;
  private String makerGroupShortName;
  private String makerGroupCounterpartyId;
  private String makerGroupExternalReferenceId;
  private String makerGroupContactName;
  private String makerUniqueGroupReference;
  private Boolean makerUsesRTNS;
  private String makerEntityBIC;

  private String makerVersion;
  private String makerMemo;
  private String tetsId;
  private String takerName;
  private String takerFullName;
  private String takerId;
  private String takerEmail;
  private String takerGroupName;
  private String takerGroupFullName;
  private String takerGroupId;
  private String takerInstitution;
  private String takerLocation;
  private String takerLBNId;
  private String takerOrderCustom;
  private String takerOrderReference;
  private String takerOrderConfirmation;
  private String takerLogRecord;
  private String takerMemo;
  private String takerLegalFullName;
  private String takerLegalMemo;
  private Integer takerSTPFlag;
  private String takerSTPMnemonic;
  private String takerTelephoneNumber;
  private String takerFaxNumber;
  private String takerGroupShortName;
  private String takerGroupCounterpartyId;
  private String takerGroupExternalReferenceId;
  private String takerGroupContactName;
  private String takerNameAtCounterparty;
  private String takerGroupNameAtCounterparty;
  private String takerUniqueGroupReference;
  private Boolean takerUsesRTNS;

  private String takerAccount;
  private String makerAccount;

  private String takerVersion;
  private String takerEntityBIC;
  private String takerCrossReference;

  private String mmetsId;
  private String marketMakerName;
  private String marketMakerGroupName;
  private String marketMakerInstitution;
  private String marketMakerOrderReference;
  private String marketMakerOrderConfirmation;

  private String proxyName;
  private String proxyFullName;
  private String proxyId;
  private String proxyGroupName;
  private String proxyGroupFullName;
  private String proxyGroupId;
  private String proxyInstitution;

  private String originatingTakerName;
  private String originatingTakerGroupName;
  private String originatingTakerGroupExternalReferenceId;
  private String originatingProxyName;
  private String originatingProxyGroupName;
  private String lbnConfirmation;
  private Integer lbnConfirmationSourcePartyNum;
  private String lbnConfirmationArg1;
  private String lbnConfirmationArg2;
  private String lbnConfirmationArg3;
  private String lbnConfirmationModify;
  private String lbnConfirmationModifyVersion;
  private String orderCancelledByName;
  private String orderCancelledById;
  private String unregisteredTakerId;
  private String unregisteredTakerName;
  private OneClickAction oneClickAction;
  private String strategyId;
  /**
   * The text fallback used by LimitOrderSubType() only when limitOrderSubTypeRecord is null.
   */
  private String limitOrderSubTypeText;
  /**
   * Optional sub-type record behind every limit-order flag accessor; null makes the getters answer
   * FALSE and the setters throw.
   */
  private LomsSubTypeRecord limitOrderSubTypeRecord;
  
  private String goodFrom;
  private String goodTill;
  private String gftLocation;
  private String timedOut;
  private String onFilled;
  private String parentLOMS;
  private String oneCancelsOtherPartner;
  private Boolean orderObservers;
  private Boolean autoMonitor;
  private Boolean acceptanceFlag;
  private Boolean priceReached;
  private Boolean toleranceChecked;
  private String enteredBy;
  private String enteredById;
  private String entryDate;
  private String entryTime;
  private String creditCheck;
  private String fillInitName;
  private String fillInitLocation;
  private Boolean backToBackDeal;
  private Boolean backToBackReq;
  private Boolean outsourced;
  
  private CUpdatableConversationRecord conversation;
  /**
   * Vector-backed child lists, each initialised empty and walked by the numbered lookup methods.
   */
  private Vector<CUpdatableDealPrivateDataRecord> dealPrivateDataRecords =
    new Vector<CUpdatableDealPrivateDataRecord>();
  private UpdatableInstrumentDealRecord instrumentDealRecord;
  private Vector<UpdatableDealRemarksRecord> dealRemarksRecords =
    new Vector<UpdatableDealRemarksRecord>();
  private Vector<UpdatableCustomerReferenceRecord> customerReferenceRecords =
    new Vector<UpdatableCustomerReferenceRecord>();
  private Vector<UpdatableDealSettlementDetailsRecord> dealSettlementRecords =
    new Vector<UpdatableDealSettlementDetailsRecord>();
  private Vector<UpdatableNotificationRecord> notificationRecords =
    new Vector<UpdatableNotificationRecord>();
  private UpdatableAddressRecord makerLegalAddress;
  private UpdatableAddressRecord takerLegalAddress;
  private Vector<UpdatableSalesPersonRecord> salesPersonRecords =
    new Vector<UpdatableSalesPersonRecord>();
  private Vector<UpdatableDealStatisticsRecord> dealStatisticsRecords =
    new Vector<UpdatableDealStatisticsRecord>();
  private Vector<UpdatableParticipantsRecord> participantsRecords =
    new Vector<UpdatableParticipantsRecord>();
  /**
   * Party records are held in an ArrayList and numbered through getNum and setNum.
   */
  private List<UpdatablePartyRecord> partyRecords =
    new ArrayList<UpdatablePartyRecord>();
  private Vector<UpdatablePaymentRecord> paymentRecords =
    new Vector<UpdatablePaymentRecord>();
  private UpdatableTradeLinkRecord parentTrade;
  private UpdatableTradeLinkRecord originalTrade;
  private UpdatableTradeLinkRecord originalSFNTrade;
  private UpdatableParentSubmitIdRecord parentSubmitId;
  private String parentMakerOrderReference;
  private String parentTakerOrderReference;
  private String parentDealDate;
  private String parentDealTime;

  private Boolean parent;
  
  private UpdatableMakerEntityRecord tradedMakerEntity;
  
  /**
   * Starts true, so a record that never had an Outsourced setter called reports inheriting.
   */
  private boolean inheritOutsource = true;

  /**
   * Nested objects from here on are shared by reference with copies made by the copy constructor,
   * except where that constructor rebuilds them.
   */
  private CUpdatableMiFIDRecord miFIDRecord;
  private String matchId;
  private UpdatableDeclearRecord declearRecord;
  private UpdatableClearingRecord clearingRecord;
  private UpdatableRequestRecord requestRecord;
  
  /**
   * Supported payment methods, kept apart from the single paymentMethod value.
   */
  private Vector<UpdatableSupportedPaymentMethodRecord>
    supportedPaymentMethodRecords = new Vector<UpdatableSupportedPaymentMethodRecord>();
  private String takerLei;
  private String makerLei;
  private String reportingCentreId;
  private String reportingPartyId;
  private String namespace;
  private Boolean blockTrade;
  private String uniqueProductID;
  private String uniqueProductScheme;
  private UpdatableOriginalMessage originalMessage;
  private UpdatableRegulatoryDeal regulatoryDeal;
  
  private String lpDealId; //Liquidity provider deal id
  private String lpMakerName; //Liquidity provider maker name
  private PrintReason printReason; //ticket print reason
  private String ticketStatus; //ticket status
  private String ticketNumber;
  private DealStatus dealStatus;
  private HedgeStatus hedgeStatus;
  private UpdatableHedgeInfoRecord hedgeInfo;
  private DealTerminator terminatedBy;
  private MessageType messageType;
  private String conversationId;
  private UpdatableRecordKeeping recordKeeping; 
  private String hedgeVenue;
  private String tradeTimeFraction;
  private String dealTimeFraction;
  private String dealUpdateTimeFraction;
  private String dealVenueTimeFraction;
  private String venueDateTime;
  private UpdatableConversationSummaryTimingsRecord conversationSummaryTimings;
  private UpdatableRoutingRecord routingRecord;

  private Boolean creditCheckPassed;
  
  private UpdatableIdentifierRecord identifier;
  
  private String groupSetName;
  private String brokerName;
  private String brokerCode;
  private String enteringTrader;
  private String senderLocation;
  private String exchangeSymbol;
  
  /**
   * Enum-like class: its instances are the twelve public constants, compared by identity, and each
   * maps to one short lowercase code. The private constructor means only code inside
   * CUpdatableDealRecord can create further instances.
   */
  @SuppressWarnings("serial")
  public static class ExecutionStyle
  {
    /**
     * The codes used by toString and parse; parse matches them with case-sensitive equals.
     */
    private final static String STR_RFQ = "rfq";
    private final static String STR_LIMIT = "limit";
    private final static String STR_STOP_LOSS = "sl";
    private final static String STR_TAKE_PROFIT = "tp";
    private final static String STR_CALL = "call";
    private final static String STR_ALLOCATIONS = "allocations";
    private final static String STR_ORDER = "order";
    private final static String STR_SUBJECT = "subject";
    private final static String STR_PASS_OUT_LIMIT = "pass_out_limit";
    private final static String STR_TIME_OPTION_LIMIT_ORDER = "tolo";
    private final static String STR_TRADE_REQUIREMENT = "tr";
    private final static String STR_BLOCK_TICKET = "bt";
    
    /**
     * Each constant is a distinct object, so == identifies it and no equals override is needed.
     */
    public final static ExecutionStyle
      RFQ = new ExecutionStyle(),
      LIMIT = new ExecutionStyle(),
      STOP_LOSS = new ExecutionStyle(),
      TAKE_PROFIT = new ExecutionStyle(),
      CALL = new ExecutionStyle(),
      ALLOCATIONS = new ExecutionStyle(),
      ORDER = new ExecutionStyle(),
      SUBJECT = new ExecutionStyle(),
      PASS_OUT_LIMIT = new ExecutionStyle(),
      TIME_OPTION_LIMIT_ORDER = new ExecutionStyle(),
      TRADE_REQUIREMENT = new ExecutionStyle(),
      BLOCK_TICKET = new ExecutionStyle();
    
    
    /**
     * Private, so code outside the enclosing class cannot create extra styles.
     */
    private ExecutionStyle() { super(); }
    
    /**
     * Maps each constant to its code by identity, so STOP_LOSS gives "sl" and
     * TIME_OPTION_LIMIT_ORDER gives "tolo"; any instance that is none of the constants gives null.
     */
    public String toString()
    {
      String str;
      
      if ( this == RFQ )
      {
        str = STR_RFQ;
      }
      else if ( this == LIMIT )
      {
        str = STR_LIMIT;
      }
      else if ( this == STOP_LOSS )
      {
        str = STR_STOP_LOSS;
      }
      else if ( this == TAKE_PROFIT )
      {
        str = STR_TAKE_PROFIT;
      }
      else if ( this == CALL )
      {
        str = STR_CALL;
      }
      else if ( this == ALLOCATIONS )
      {
        str = STR_ALLOCATIONS;
      }
      else if ( this == ORDER )
      {
        str = STR_ORDER;
      }
      else if ( this == SUBJECT )
      {
        str = STR_SUBJECT;
      }
      else if ( this == PASS_OUT_LIMIT ) 
      {
        str = STR_PASS_OUT_LIMIT;
      } 
      else if ( this == TIME_OPTION_LIMIT_ORDER )
      {
        str = STR_TIME_OPTION_LIMIT_ORDER;
      }
      else if (this == TRADE_REQUIREMENT)
      {
        str = STR_TRADE_REQUIREMENT;
      }
      else if (this == BLOCK_TICKET)
      {
        str = STR_BLOCK_TICKET;
      }
      else { str = null; }
      
      return str;
    }
    
    /**
     * Null-safe version of toString: a null style returns null instead of throwing.
     */
    public static String toString(ExecutionStyle style)
    {
      String str = null;
      
      if ( style != null )
      {
        str = style.toString();
      }
      
      return str;
    }
    
    /**
     * Reverse of toString: returns the constant whose code equals str exactly, so parse("tp")
     * gives TAKE_PROFIT. Null, unknown or differently cased input such as "TP" gives null, and
     * parse(toString(x)) returns x for every constant.
     */
    public static ExecutionStyle parse(String str)
    {
      ExecutionStyle style = null;
      
      if ( str != null )
      {
        if ( str.equals(STR_RFQ) )
        {
          style = RFQ;
        }
        else if ( str.equals(STR_LIMIT) )
        {
          style = LIMIT;
        }
        else if ( str.equals(STR_STOP_LOSS) )
        {
          style = STOP_LOSS;
        }
        else if ( str.equals(STR_TAKE_PROFIT) )
        {
          style = TAKE_PROFIT;
        }
        else if ( str.equals(STR_CALL) )
        {
          style = CALL;
        }
        else if ( str.equals(STR_ALLOCATIONS) )
        {
          style = ALLOCATIONS;
        }
        else if ( str.equals(STR_ORDER) )
        {
          style = ORDER;
        }
        else if ( str.equals(STR_SUBJECT) )
        {
          style = SUBJECT;
        }
        else if ( str.equals(STR_PASS_OUT_LIMIT) ) 
        {
          style = PASS_OUT_LIMIT;
        }
        else if ( str.equals(STR_TIME_OPTION_LIMIT_ORDER) )
        {
          style = TIME_OPTION_LIMIT_ORDER;
        }
        else if ( str.equals(STR_TRADE_REQUIREMENT) )
        {
          style = TRADE_REQUIREMENT;
        }
        else if ( str.equals(STR_BLOCK_TICKET) )
        {
          style = BLOCK_TICKET;
        }
      }
      
      return style;
    }
  }
  
  /**
   * A subclass of ExecutionStyle with a private constructor. An instance of it would match none of
   * the constants, so its toString would return null.
   */
  public static class ExecutionStyleEnum extends ExecutionStyle
  {
    private ExecutionStyleEnum() { super(); }
  }
}
