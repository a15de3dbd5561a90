/*
 * Gives a read-only view of one deal by wrapping a single CUpdatableDealRecord and forwarding each
 * getter to it, so the view holds no deal data of its own beyond that one reference. A caller
 * fills an updatable record, hands it to the constructor, and then reads fields through this
 * class. To change values, the caller asks getMutableCopy for a new updatable record, edits it,
 * and wraps the result in a new CDealRecord, since no setters exist here. Nearly all getters
 * return the wrapped record's result unchanged, including nested records, enumerations and
 * iterators; MiFIDRecord is the one getter that converts its result, into an immutable MiFID
 * instance. A nested JUnit 3 test case checks that values set on the updatable record come back
 * through the wrapper.
 */
package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.common.IdentifierRecord;
import com.ixdefen.lbn.spi.record.mifid.CMiFIDRecord;
import com.ixdefen.lbn.spi.record.mifid.CUpdatableMiFIDRecord;

import java.util.Enumeration;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.TestCase;

/** A collection of information relevant to a trade in the matching environment.
  */
public class CDealRecord implements ISPIDataRecord  {
  
  /**
   * Create a CDealRecord object from the supplied CUpdatableDealRecord.
   * @param updatableDealRecord The CUpdatableDealRecord from which we should take all our values.
   * @throws IllegalArgumentException If argument is null.
   */
  public CDealRecord(CUpdatableDealRecord updatableDealRecord) {
    // Rejecting null here lets every getter below call the wrapped record with no null check of
    // its own. Without this guard, a null argument would surface later as a NullPointerException
    // from whichever getter happened to be called first, far from the real cause.
    if (updatableDealRecord == null) {
      // IllegalArgumentException is unchecked, so callers are not forced to catch it; the message
      // names the updatable record so the failing constructor call is easy to find in a stack
      // trace.
      throw new IllegalArgumentException("null argument supplied for updatable record");
    }
    // Stores the caller's reference as it is, without copying. The wrapper and the caller
    // therefore share one record: a later change made through the caller's own
    // CUpdatableDealRecord reference shows up in this object's getters as well.
    updatableRecord = updatableDealRecord;
  }

  /**
   * Gives callers an editable record without handing out the wrapped one. Because the result is a
   * new object, setters called on it are not made on the reference this wrapper holds.
   */
  public CUpdatableDealRecord getMutableCopy() {
    // The wrapped record is passed to a CUpdatableDealRecord constructor, and the new object is
    // built from it. How deeply nested records, lists and collections are duplicated is decided by
    // that constructor, not here.
    return new CUpdatableDealRecord(updatableRecord);
  }
  
  // Getter methods
  public String Instrument()                                        { return updatableRecord.Instrument(); }
  /**
   * Instrument, Name and every getter after them forward to a method of the wrapped record and
   * return its result unchanged. Null values, string formats and object identity all come from
   * CUpdatableDealRecord. Where the target method's name differs from the getter's, a comment
   * below says so.
   */
  public String Name()                                              { return updatableRecord.Name(); }
  public String DealCode()                                          { return updatableRecord.DealCode(); }
  /**
   * Returns a typed TransactionType, while DealCode just above is a plain string. The two are
   * separate fields on the wrapped record, and this class never derives one from the other.
   */
  public TransactionType DealCodeType()                             { return updatableRecord.DealCodeType();   }
  public String Description()                                       { return updatableRecord.Description(); }
  public String MultiId()                                           { return updatableRecord.MultiId(); }
  public String TakerCrossReference()                               { return updatableRecord.TakerCrossReference(); }
  public String TakerCounterparty()                                 { return updatableRecord.TakerCounterparty();  }
  public String UnderlyingInstrument()                              { return updatableRecord.UnderlyingInstrument(); }
  /**
   * ParentTrade, OriginalTrade and OriginalSFNTrade each return the nested TradeLinkRecord exactly
   * as the wrapped record gives it, with no copy made here. The unit test below reads gidId
   * through OriginalSFNTrade this way.
   */
  public TradeLinkRecord ParentTrade()                              { return updatableRecord.ParentTrade(); }
  public TradeLinkRecord OriginalTrade()                            { return updatableRecord.OriginalTrade(); }
  public TradeLinkRecord OriginalSFNTrade()                         { return updatableRecord.OriginalSFNTrade(); }
  /**
   * ParentSubmitId returns its own record type, not a string, unlike the
   * ParentMaker/TakerOrderReference and ParentDeal date and time getters that follow.
   */
  public ParentSubmitIdRecord ParentSubmitId()                      { return updatableRecord.ParentSubmitId(); }
  public String ParentMakerOrderReference()                         { return updatableRecord.ParentMakerOrderReference(); }
  public String ParentTakerOrderReference()                         { return updatableRecord.ParentTakerOrderReference(); }
  public String ParentDealDate()                                    { return updatableRecord.ParentDealDate(); } 
  public String ParentDealTime()                                    { return updatableRecord.ParentDealTime(); }
  /**
   * Several getters here return boxed Boolean or Integer rather than primitives. The types let the
   * wrapped record report an absent value as null, so unboxing the result straight into boolean or
   * int needs a null check first.
   */
  public Boolean isParent()                                         { return updatableRecord.isParent(); }
  public CDealRole Role()                                           { return updatableRecord.Role(); }
  public Boolean AutoTraded()                                       { return updatableRecord.AutoTraded(); }
  public Integer SerialNumber()                                     { return updatableRecord.SerialNumber(); } 
  /**
   * ModificationType is the typed kind of post-deal change. ModificationDeal and
   * ModificationReason further down are separate fields, each read from its own method.
   */
  public CUserPostDealModificationType ModificationType()           { return updatableRecord.ModificationType(); }
  public Boolean NonNegotiated()                                    { return updatableRecord.NonNegotiated(); }
  public Boolean OfflineDeal()                                      { return updatableRecord.OfflineDeal(); }  
  /**
   * Dates and times come back as strings in whatever form the wrapped record stores them; this
   * layer neither parses nor reformats them. The test stores an eight-digit date string and
   * expects the identical string back.
   */
  public String DealDate()                                          { return updatableRecord.DealDate(); }
  public String DealUpdateDate()                                    { return updatableRecord.DealUpdateDate(); }
  public String DealTime()                                          { return updatableRecord.DealTime(); }
  public String DealUpdateTime()                                    { return updatableRecord.DealUpdateTime(); }
  public String ConvEndDate()                                       { return updatableRecord.ConvEndDate(); }
  public String ConvEndTime()                                       { return updatableRecord.ConvEndTime(); } 
  /**
   * Each time fraction is its own getter beside its date and time. A caller who needs the full
   * timestamp must read the fraction as well and join the parts itself.
   */
  public String ConvEndTimeFraction()                               { return updatableRecord.ConvEndTimeFraction(); }
  public String ConvContactDate()                                   { return updatableRecord.ConvContactDate(); }
  public String ConvContactTime()                                   { return updatableRecord.ConvContactTime(); }
  public String ConvContactTimeFraction()                           { return updatableRecord.ConvContactTimeFraction(); }
  /**
   * DealDateTime is read as a separate value from the wrapped record; it is not built here from
   * DealDate and DealTime, so the two can only agree if the record keeps them in step.
   */
  public String DealDateTime()                                      { return updatableRecord.DealDateTime(); }
  /**
   * DealDay returns a DealDay object and is unrelated to the DealDate string above.
   */
  public DealDay DealDay()                                          { return updatableRecord.DealDay(); }
  /**
   * TradeDate and TradeTime are fields apart from DealDate and DealTime; the trade-time fraction
   * is read further down by TradeTimeFraction.
   */
  public String TradeDate()                                         { return updatableRecord.TradeDate(); }   
  public String TradeTime()                                         { return updatableRecord.TradeTime(); } 
  public String GTMSId()                                            { return updatableRecord.GTMSId(); }
  public String DealId()                                            { return updatableRecord.DealId(); }
  public String RFQId()                                             { return updatableRecord.RFQId(); }
  public String MRFQId()                                            { return updatableRecord.MRFQId(); }
  public String StrategyId()                                        { return updatableRecord.StrategyId(); }
  public String PortfolioId()                                       { return updatableRecord.PortfolioId(); }
  /**
   * sourceId starts in lower case, unlike its neighbours. It is a different field from
   * SourceOfData and FeedSourceId further down, and each of the three forwards to its own method.
   */
  public String sourceId()                                          { return updatableRecord.sourceId(); } 
  public String OrderBatchId()                                      { return updatableRecord.OrderBatchId(); }
  /**
   * OrderBatchCount is an Integer, so an unset count can come back as null rather than zero.
   */
  public Integer OrderBatchCount()                                  { return updatableRecord.OrderBatchCount(); }
  public Boolean AutoTradable()                                     { return updatableRecord.AutoTradable(); }
  /**
   * AllocationType returns a typed value, while AllocationReportType, AllocationStatus and
   * AllocationExecutionType are strings; choose the typed getter when switching on the allocation
   * kind.
   */
  public AllocationType AllocationType()                            { return updatableRecord.AllocationType(); }
  public String AllocationId()                                      { return updatableRecord.AllocationId(); }
  public String AllocationGroupId()                                 { return updatableRecord.AllocationGroupId(); }
  public String AllocationReportType()                              { return updatableRecord.AllocationReportType(); }  
  public String AllocationStatus()                                  { return updatableRecord.AllocationStatus(); }
  public String AllocationParentId()                                { return updatableRecord.AllocationParentId(); }
  /**
   * AllocationNum is boxed Integer for the same reason as the other numeric getters: null marks a
   * missing value.
   */
  public Integer AllocationNum()                                    { return updatableRecord.AllocationNum(); }
  public String AllocationExecutionType()                           { return updatableRecord.AllocationExecutionType(); }
  public String OrderStatus()                                       { return updatableRecord.OrderStatus(); }
  public String ParentExecutionId()                                 { return updatableRecord.ParentExecutionId(); }  
  public String OrderId()                                           { return updatableRecord.OrderId(); }
  public String State()                                             { return updatableRecord.State(); }
  public Boolean InCompetition()                                    { return updatableRecord.InCompetition(); }
  /**
   * InCompetitionWith is a number held apart from the InCompetition flag above; a caller reading
   * one should not assume the other is set.
   */
  public Integer InCompetitionWith()                                { return updatableRecord.InCompetitionWith(); }
  public String CETSId()                                            { return updatableRecord.CETSId(); }
  public String GidId( )                                            { return updatableRecord.GidId(); }
  /**
   * Status is a plain string. OrderStatus, AllocationStatus, TicketStatus, DealStatus and
   * HedgeStatus further down are each separate fields with their own getters.
   */
  public String Status( )                                           { return updatableRecord.Status(); } 
  /**
   * ExecutionStyle is a type nested inside CUpdatableDealRecord, so code calling this getter
   * depends on that class as well as on this one.
   */
  public CUpdatableDealRecord.ExecutionStyle ExecutionStyle( )      { return updatableRecord.ExecutionStyle(); }
  public ExecutionType ExecutionType( )                             { return updatableRecord.ExecutionType(); }
  public String ExecutionId()                                       { return updatableRecord.ExecutionId(); }
  public String METSId()                                            { return updatableRecord.METSId(); }  
  /**
   * The maker getters from here and the taker getters from TETSId onward largely mirror each
   * other. Each forwards to its own method, so a maker value and a taker value are never shared
   * through this class.
   */
  public String MakerName()                                         { return updatableRecord.MakerName(); }
  public String MakerFullName()                                     { return updatableRecord.MakerFullName(); }
  public String MakerId()                                           { return updatableRecord.MakerId(); }
  public String MakerAlgorithmId()                                  { return updatableRecord.MakerAlgorithmId(); }
  public String MakerGroupName()                                    { return updatableRecord.MakerGroupName(); }
  public String MakerGroupFullName()                                { return updatableRecord.MakerGroupFullName(); }
  public String MakerGroupId()                                      { return updatableRecord.MakerGroupId(); }
  public String MakerInstitution()                                  { return updatableRecord.MakerInstitution(); }
  public String MakerLocation()                                     { return updatableRecord.MakerLocation(); }
  public String MakerLBNId()                                        { return updatableRecord.MakerLBNId(); }
  public String MakerOrderCustom()                                  { return updatableRecord.MakerOrderCustom(); }  
  public String MakerOrderReference()                               { return updatableRecord.MakerOrderReference(); }
  public String MakerOrderConfirmation()                            { return updatableRecord.MakerOrderConfirmation(); }
  public String MakerLogRecord()                                    { return updatableRecord.MakerLogRecord(); }
  public String MakerLegalFullName()                                { return updatableRecord.MakerLegalFullName(); }
  public String MakerLegalMemo()                                    { return updatableRecord.MakerLegalMemo(); }
  /**
   * The STP flag is an Integer and the STP mnemonic a string; both come unchanged from the wrapped
   * record, and this class makes no check that they agree.
   */
  public Integer MakerSTPFlag( )                                    { return updatableRecord.MakerSTPFlag(); }
  public String MakerSTPMnemonic()                                  { return updatableRecord.MakerSTPMnemonic(); }
  public String MakerTelephoneNumber()                              { return updatableRecord.MakerTelephoneNumber(); }
  public String MakerFaxNumber()                                    { return updatableRecord.MakerFaxNumber(); }
  public String MakerGroupShortName()                               { return updatableRecord.MakerGroupShortName(); }
  public String MakerGroupCounterpartyId()                          { return updatableRecord.MakerGroupCounterpartyId(); }
  public String MakerGroupExternalReferenceId()                     { return updatableRecord.MakerGroupExternalReferenceId(); }  
  public String MakerGroupContactName()                             { return updatableRecord.MakerGroupContactName(); }
  public String MakerUniqueGroupReference()                         { return updatableRecord.MakerUniqueGroupReference(); }
  /**
   * MakerUsesRTNS is a boxed Boolean, so null is a possible answer alongside true and false.
   */
  public Boolean MakerUsesRTNS()                                    { return updatableRecord.MakerUsesRTNS(); }
  public String TETSId()                                            { return updatableRecord.TETSId(); }
  public String TakerName()                                         { return updatableRecord.TakerName(); } 
  public String TakerFullName()                                     { return updatableRecord.TakerFullName(); } 
  public String TakerId()                                           { return updatableRecord.TakerId(); } 
  /**
   * takerEmail starts in lower case and has no maker counterpart in this class.
   */
  public String takerEmail()                                        { return updatableRecord.takerEmail(); } 
  public String TakerGroupName()                                    { return updatableRecord.TakerGroupName(); } 
  public String TakerGroupFullName( )                               { return updatableRecord.TakerGroupFullName(); }
  public String TakerGroupId()                                      { return updatableRecord.TakerGroupId(); } 
  public String TakerInstitution()                                  { return updatableRecord.TakerInstitution(); } 
  public String TakerLocation()                                     { return updatableRecord.TakerLocation(); } 
  public String TakerLBNId()                                        { return updatableRecord.TakerLBNId(); } 
  public String TakerOrderCustom()                                  { return updatableRecord.TakerOrderCustom(); } 
  public String TakerOrderReference()                               { return updatableRecord.TakerOrderReference(); } 
  public String TakerOrderConfirmation()                            { return updatableRecord.TakerOrderConfirmation(); } 
  public String TakerLogRecord( )                                   { return updatableRecord.TakerLogRecord(); } 
  public String TakerMemo()                                         { return updatableRecord.TakerMemo(); } 
  /**
   * MakerMemo sits among the taker getters but forwards to the maker method; the grouping is only
   * by position, not by side.
   */
  public String MakerMemo()                                         { return updatableRecord.MakerMemo(); } 
  public String TakerLegalFullName( )                               { return updatableRecord.TakerLegalFullName(); } 
  public String TakerLegalMemo()                                    { return updatableRecord.TakerLegalMemo(); } 
  public Integer TakerSTPFlag()                                     { return updatableRecord.TakerSTPFlag(); }
  public String TakerSTPMnemonic()                                  { return updatableRecord.TakerSTPMnemonic(); } 
  public String TakerTelephoneNumber()                              { return updatableRecord.TakerTelephoneNumber(); } 
  public String TakerFaxNumber()                                    { return updatableRecord.TakerFaxNumber(); } 
  public String TakerGroupShortName()                               { return updatableRecord.TakerGroupShortName(); } 
  public String TakerGroupCounterpartyId()                          { return updatableRecord.TakerGroupCounterpartyId(); } 
  public String TakerGroupExternalReferenceId()                     { return updatableRecord.TakerGroupExternalReferenceId(); } 
  public String TakerGroupContactName()                             { return updatableRecord.TakerGroupContactName(); } 
  public String TakerUniqueGroupReference()                         { return updatableRecord.TakerUniqueGroupReference(); }
  /**
   * The NameAtCounterparty getters exist only for the taker side here.
   */
  public String TakerNameAtCounterparty()                           { return updatableRecord.TakerNameAtCounterparty(); }  
  public String TakerGroupNameAtCounterparty()                      { return updatableRecord.TakerGroupNameAtCounterparty(); }  
  public Boolean TakerUsesRTNS()                                    { return updatableRecord.TakerUsesRTNS(); }  
  /**
   * The two account getters read separate maker and taker fields, like the version getters that
   * follow.
   */
  public String TakerAccount()                                      { return updatableRecord.TakerAccount(); }  
  public String MakerAccount()                                      { return updatableRecord.MakerAccount(); }  
  public String MakerVersion()                                      { return updatableRecord.MakerVersion(); }
  public String TakerVersion()                                      { return updatableRecord.TakerVersion(); }
  /**
   * The market maker getters form a third party block, apart from maker and taker, with their own
   * order reference and confirmation.
   */
  public String MMETSId()                                           { return updatableRecord.MMETSId(); }
  public String MatchId()                                           { return updatableRecord.MatchId(); }
  public String MarketMakerName()                                   { return updatableRecord.MarketMakerName(); }
  public String MarketMakerGroupName()                              { return updatableRecord.MarketMakerGroupName(); }
  public String MarketMakerInstitution()                            { return updatableRecord.MarketMakerInstitution();   }
  public String MarketMakerOrderReference()                         { return updatableRecord.MarketMakerOrderReference(); }
  public String MarketMakerOrderConfirmation()                      { return updatableRecord.MarketMakerOrderConfirmation(); }
  /**
   * Proxy getters describe a party acting for another; they are read independently of the taker
   * fields.
   */
  public String ProxyName()                                         { return updatableRecord.ProxyName();   }
  public String ProxyFullName()                                     { return updatableRecord.ProxyFullName(); }
  public String ProxyId()                                           { return updatableRecord.ProxyId();   }
  public String ProxyGroupName()                                    { return updatableRecord.ProxyGroupName();   }
  public String ProxyGroupFullName()                                { return updatableRecord.ProxyGroupFullName();   }
  public String ProxyGroupId()                                      { return updatableRecord.ProxyGroupId();   }
  public String ProxyInstitution()                                  { return updatableRecord.ProxyInstitution();   }
  /**
   * The Originating getters are separate fields from the current taker and proxy ones, so the
   * original and present parties can differ.
   */
  public String OriginatingTakerName()                              { return updatableRecord.OriginatingTakerName();   }
  public String OriginatingTakerGroupName()                         { return updatableRecord.OriginatingTakerGroupName();   }
  public String OriginatingTakerGroupExternalReferenceId()          { return updatableRecord.OriginatingTakerGroupExternalReferenceId();   }
  public String OriginatingProxyName()                              { return updatableRecord.OriginatingProxyName();   }
  public String OriginatingProxyGroupName()                         { return updatableRecord.OriginatingProxyGroupName();   }
  /**
   * The LBNConfirmation getters read a confirmation string and its related fields.
   * LBNConfirmationSourcePartyNum is the only numeric one among them and is boxed, so it may be
   * null.
   */
  public String LBNConfirmation()                                   { return updatableRecord.LBNConfirmation(); }
  public Integer LBNConfirmationSourcePartyNum()                    { return updatableRecord.LBNConfirmationSourcePartyNum(); }
  public String LBNConfirmationModifyVersion()                      { return updatableRecord.LBNConfirmationModifyVersion(); }
  public String LBNConfirmationModify()                             { return updatableRecord.LBNConfirmationModify(); }
  /**
   * Arg1 to Arg3 are read as opaque strings; nothing here gives them meaning.
   */
  public String LBNConfirmationArg1()                               { return updatableRecord.LBNConfirmationArg1(); }
  public String LBNConfirmationArg2()                               { return updatableRecord.LBNConfirmationArg2(); }
  public String LBNConfirmationArg3()                               { return updatableRecord.LBNConfirmationArg3(); }
  public String LBNConfirmationContractVersion()                    { return updatableRecord.LBNConfirmationContractVersion(); }
  public String LBNConfirmationTakerPrivateVersion()                { return updatableRecord.LBNConfirmationTakerPrivateVersion(); }
  public String LBNConfirmationMakerPrivateVersion()                { return updatableRecord.LBNConfirmationMakerPrivateVersion(); }
  public String OrderCancelledById()                                { return updatableRecord.OrderCancelledById(); }
  public String OrderCancelledByName()                              { return updatableRecord.OrderCancelledByName(); }
  /**
   * The unregistered taker id and name are separate from TakerId and TakerName above.
   */
  public String UnregisteredTakerId()                               { return updatableRecord.UnregisteredTakerId(); }
  public String UnregisteredTakerName()                             { return updatableRecord.UnregisteredTakerName(); }
  public OneClickAction OneClickAction()                            { return updatableRecord.OneClickAction(); }  
  /**
   * Conversation returns a whole CConversationRecord. ConversationText, ConversationTextType,
   * ConversationId and ConversationSummaryTimings further down are read separately from the
   * wrapped record, not from inside this object.
   */
  public CConversationRecord Conversation()                         { return updatableRecord.Conversation(); } 
  public String InfoProduct()                                       { return updatableRecord.InfoProduct(); }   
  /**
   * From here, most repeated sections come as three methods: a count, an Enumeration over the
   * records, and a lookup by number. All three forward, so the numbering of num, and what happens
   * when it is outside the count, is decided by the wrapped record.
   */
  public int NumDealPrivateDataRecords()                            { return updatableRecord.NumDealPrivateDataRecords(); }
  /**
   * Each call asks the wrapped record again. Whether that gives a fresh Enumeration, and whether
   * it reflects later changes to the shared record, depends on CUpdatableDealRecord.
   */
  public Enumeration<CDealPrivateDataRecord> DealPrivateDataRecords()    { return updatableRecord.DealPrivateDataRecords(); }
  public CDealPrivateDataRecord DealPrivateDataRecordWithNum(int num)    { return updatableRecord.DealPrivateDataRecordWithNum(num); }
  public int NumNotificationRecords()                               { return updatableRecord.NumNotificationRecords(); }
  public Enumeration<NotificationRecord> NotificationRecords()      { return updatableRecord.NotificationRecords(); }
  public NotificationRecord NotificationRecordWithNum(int num)      { return updatableRecord.NotificationRecordWithNum(num); }
  public int NumDealRemarksRecords()                                { return updatableRecord.NumDealRemarksRecords(); }
  public Enumeration<DealRemarksRecord> DealRemarksRecords()        { return updatableRecord.DealRemarksRecords(); }
  public DealRemarksRecord DealRemarksRecordWithNum(int num)        { return updatableRecord.DealRemarksRecordWithNum(num); }
  public int NumCustomerReferenceRecords()                          { return updatableRecord.NumCustomerReferenceRecords(); }
  public Enumeration<CustomerReferenceRecord> CustomerReferenceRecords() { return updatableRecord.CustomerReferenceRecords(); }
  public CustomerReferenceRecord CustomerReferenceRecordWithNum(int num) { return updatableRecord.CustomerReferenceRecordWithNum(num); }
  public int NumDealSettlementRecords()                             { return updatableRecord.NumDealSettlementRecords(); }
  public Enumeration<DealSettlementDetailsRecord> DealSettlementRecords() { return updatableRecord.DealSettlementRecords(); }
  public DealSettlementDetailsRecord DealSettlementRecordWithNum(int num)       { return updatableRecord.DealSettlementRecordWithNum(num); }
  public int NumSalesPersonRecords()                                { return updatableRecord.NumSalesPersonRecords(); }
  public Enumeration<SalesPersonRecord> SalesPersonRecords()        { return updatableRecord.SalesPersonRecords(); }
  public SalesPersonRecord SalesPersonRecordWithNum(int num)        { return updatableRecord.SalesPersonRecordWithNum(num); }
  public int NumDealStatisticsRecords()                             { return updatableRecord.NumDealStatisticsRecords(); }
  public Enumeration<DealStatisticsRecord> DealStatisticsRecords()  { return updatableRecord.DealStatisticsRecords(); }
  public DealStatisticsRecord DealStatisticsRecordWithNum(int num)  { return updatableRecord.DealStatisticsRecordWithNum(num); }
  public int NumParticipantsRecords()                               { return updatableRecord.NumParticipantsRecords(); }
  public Enumeration<ParticipantsRecord> ParticipantsRecords()      { return updatableRecord.ParticipantsRecords(); }
  public ParticipantsRecord ParticipantsRecordWithNum(int num)      { return updatableRecord.ParticipantsRecordWithNum(num); }
  /**
   * Party records break the pattern: PartyRecords returns an Iterator, not an Enumeration, so
   * callers loop with hasNext and next.
   */
  public int NumPartyRecords()                                      { return updatableRecord.NumPartyRecords(); }
  public Iterator<PartyRecord> PartyRecords()                       { return updatableRecord.PartyRecords(); }
  public PartyRecord PartyRecordWithNum(int num)                    { return updatableRecord.PartyRecordWithNum(num); }
  public int NumPaymentRecords()                                    { return updatableRecord.NumPaymentRecords(); }
  public Enumeration<PaymentRecord> PaymentRecords()                { return updatableRecord.PaymentRecords(); }
  public PaymentRecord PaymentRecordWithNum(int num)                { return updatableRecord.PaymentRecordWithNum(num); }
  /**
   * These three getters drop the word Records that the wrapped record's method names carry:
   * NumSupportedPaymentMethodRecords, SupportedPaymentMethodRecords and
   * SupportedPaymentMethodRecordWithNum.
   */
  public int NumSupportedPaymentMethods( )                          { return updatableRecord.NumSupportedPaymentMethodRecords(); }
  public Enumeration<SupportedPaymentMethodRecord> SupportedPaymentMethods( ) { return updatableRecord.SupportedPaymentMethodRecords(); }
  public SupportedPaymentMethodRecord SupportedPaymentMethodWithNum(int num)  { return updatableRecord.SupportedPaymentMethodRecordWithNum(num); }
  /**
   * InstrumentDealRecord returns a nested record of its own type; instrument-level deal details
   * are read through it rather than through getters here.
   */
  public CInstrumentDealRecord InstrumentDealRecord( )              { return updatableRecord.InstrumentDealRecord(); }
  /**
   * The two Requires flags are plain forwarded Booleans; nothing in this class sets or clears
   * them.
   */
  public Boolean RequiresCreditUtilisationUpdate()                  { return updatableRecord.RequiresCreditUtilisationUpdate(); }
  public Boolean RequiresPublishing()                               { return updatableRecord.RequiresPublishing(); }
  public String CapturedBy()                                        { return updatableRecord.CapturedBy(); }
  public Boolean Private( )                                         { return updatableRecord.Private(); }
  /**
   * Credit currency and risk currency are separate fields, so the two may differ for one deal.
   */
  public String CreditCurrency()                                    { return updatableRecord.CreditCurrency(); }
  public String RiskCurrency()                                      { return updatableRecord.RiskCurrency(); }
  /**
   * TicketType is typed, unlike the TicketStatus and TicketNumber strings further down.
   */
  public TicketType TicketType()                                    { return updatableRecord.TicketType(); }
  /**
   * The LOMS monitoring flags for bid and ask are separate, so each side must be checked on its
   * own.
   */
  public Boolean isLomsMonitoringBid( )                             { return updatableRecord.isLomsMonitoringBid(); }
  public Boolean isLomsMonitoringAsk( )                             { return updatableRecord.isLomsMonitoringAsk(); }
  public Boolean isLimitOrderTakeProfit( )                          { return updatableRecord.isLimitOrderTakeProfit(); }
  public Boolean isLimitOrderStopLoss( )                            { return updatableRecord.isLimitOrderStopLoss(); }
  public String FillInitName( )                                     { return updatableRecord.FillInitName(); }
  public String FillInitLocation( )                                 { return updatableRecord.FillInitLocation(); }
  /**
   * GoodFrom and GoodTill are strings in the wrapped record's own format, like the other date and
   * time getters.
   */
  public String GoodFrom( )                                         { return updatableRecord.GoodFrom(); }
  public String GoodTill( )                                         { return updatableRecord.GoodTill(); }
  public String GFTLocation( )                                      { return updatableRecord.GFTLocation(); }
  /**
   * TimedOut returns a string. isLimitOrderOnTimeout and LimitOrderHasOnTimeout further down are
   * Booleans read from their own methods, so the three must be read apart.
   */
  public String TimedOut( )                                         { return updatableRecord.TimedOut(); }
  /**
   * The same split applies to OnFilled: the string here, and the Boolean isLimitOrderOnFilled and
   * LimitOrderHasOnFilled below.
   */
  public String OnFilled( )                                         { return updatableRecord.OnFilled(); }
  /**
   * ParentLOMS is a string value, while LimitOrderHasParent below only reports whether a parent
   * exists.
   */
  public String ParentLOMS( )                                       { return updatableRecord.ParentLOMS(); }
  /**
   * OneCancelsOtherPartner gives the partner as a string. LimitOrderHasOCOPartner and the
   * OCOMain/OCOSecond partner flags below are separate Booleans.
   */
  public String OneCancelsOtherPartner()                            { return updatableRecord.OneCancelsOtherPartner(); }
  public Boolean isOrderObservers( )                                { return updatableRecord.isOrderObservers(); }
  public Boolean isAutoMonitor()                                    { return updatableRecord.isAutoMonitor(); } 
  public Boolean isAcceptanceFlag( )                                { return updatableRecord.isAcceptanceFlag(); } 
  public Boolean isPriceReached( )                                  { return updatableRecord.isPriceReached(); } 
  public Boolean isToleranceChecked()                               { return updatableRecord.isToleranceChecked(); }
  public String EnteredBy()                                         { return updatableRecord.EnteredBy(); }
  public String EnteredById()                                       { return updatableRecord.EnteredById(); }
  public String EntryDate()                                         { return updatableRecord.EntryDate(); }
  public String EntryTime()                                         { return updatableRecord.EntryTime(); }
  /**
   * CreditCheck is a string, whereas isCreditCheckPassed further down is a Boolean; the two are
   * read from different methods and not compared here.
   */
  public String CreditCheck( )                                      { return updatableRecord.CreditCheck(); }
  public Boolean MarkupComplete( )                                  { return updatableRecord.MarkupComplete(); }
  /**
   * PaymentMethod is the deal's single method. The SupportedPaymentMethods collection above is a
   * separate list.
   */
  public PaymentMethod PaymentMethod( )                             { return updatableRecord.PaymentMethod(); }

  public Boolean BackToBackDeal()                                   { return updatableRecord.BackToBackDeal(); }
  public Boolean BackToBackReq()                                    { return updatableRecord.BackToBackReq(); }
  public Boolean Outsourced()                                       { return updatableRecord.Outsourced(); }
  /**
   * InheritOutsource returns a primitive boolean, unlike the Boolean getters around it, so it
   * cannot report an absent value as null.
   */
  public boolean InheritOutsource()                                 { return updatableRecord.InheritOutsource(); }
  public String SourceOfData()                                      { return updatableRecord.SourceOfData(); }
  /**
   * The three LastModified getters are strings kept apart from DealUpdateDate and DealUpdateTime.
   */
  public String LastModified()                                      { return updatableRecord.LastModified(); }
  public String LastModifiedBy()                                    { return updatableRecord.LastModifiedBy(); }
  public String LastModifiedType()                                  { return updatableRecord.LastModifiedType(); }
  public String FeedSourceId()                                      { return updatableRecord.FeedSourceId(); }

  /**
   * Legal addresses return AddressRecord objects for each side, apart from the legal full-name and
   * memo strings above.
   */
  public AddressRecord MakerLegalAddress()                          { return updatableRecord.MakerLegalAddress(); }
  public AddressRecord TakerLegalAddress()                          { return updatableRecord.TakerLegalAddress(); }

  /**
   * QuoteWindow and Comments are free strings; nothing here checks their content.
   */
  public String QuoteWindow()                                       { return updatableRecord.QuoteWindow(); }
  public String Comments()                                          { return updatableRecord.Comments(); }

  public String LimitOrderSubType()                                 { return updatableRecord.LimitOrderSubType(); }
  /**
   * LimitOrderHasRepeat forwards to hasLimitOrderRepeat, a name that differs in word order. The
   * Has getters below likewise map to has-prefixed methods on the wrapped record.
   */
  public Boolean LimitOrderHasRepeat( )                             { return updatableRecord.hasLimitOrderRepeat(); }
  public Boolean isLimitOrderRepeat( )                              { return updatableRecord.isLimitOrderRepeat(); }
  public Boolean isLimitOrder( )                                    { return updatableRecord.isLimitOrder(); }
  public Boolean isLimitOrderOnTimeout( )                           { return updatableRecord.isLimitOrderOnTimeout(); }
  public Boolean isLimitOrderOnFilled( )                            { return updatableRecord.isLimitOrderOnFilled(); }
  /**
   * The Has getters report whether a linked part exists. The is getters, such as
   * isLimitOrderOnFilled, report a state, and each is read from its own method.
   */
  public Boolean LimitOrderHasOnFilled( )                           { return updatableRecord.hasLimitOrderOnFilled(); }
  public Boolean LimitOrderHasOnTimeout( )                          { return updatableRecord.hasLimitOrderOnTimeout(); }
  public Boolean LimitOrderHasParent( )                             { return updatableRecord.hasLimitOrderParent(); }
  public Boolean LimitOrderHasOCOPartner( )                         { return updatableRecord.hasLimitOrderOCOPartner(); }
  public Boolean isLimitOrderRateSourceTransfer( )                  { return updatableRecord.isLimitOrderRateSourceTransfer(); }
  public Boolean isLimitOrderTrackingSourceMarkedup( )              { return updatableRecord.isLimitOrderTrackingSourceMarkedup(); }
  public Boolean isLimitOrderMarkupSourceInv( )                     { return updatableRecord.isLimitOrderMarkupSourceInv(); }
  public Boolean isLimitOrderMarkupSourceSlippage( )                { return updatableRecord.isLimitOrderMarkupSourceSlippage(); }
  public Boolean isLimitOrderTrackingClientPrices( )                { return updatableRecord.isLimitOrderTrackingClientPrices(); }
  public Boolean isLimitOrderForward( )                             { return updatableRecord.isLimitOrderForward(); }
  public Boolean isLimitOrderSLAdditionalSlippage( )                { return updatableRecord.isLimitOrderSLAdditionalSlippage(); }
  public Boolean isBackValueDate( )                                 { return updatableRecord.isBackValueDate(); }
  /**
   * Main and second OCO partner flags are separate, so a caller must read both to find this
   * order's place in the pair.
   */
  public Boolean isLimitOrderOCOMainPartner( )                      { return updatableRecord.isLimitOrderOCOMainPartner(); }
  public Boolean isLimitOrderOCOSecondPartner( )                    { return updatableRecord.isLimitOrderOCOSecondPartner(); }
  public Boolean isTradeRequirement( )                              { return updatableRecord.isTradeRequirement(); }
  public Boolean isBlockTicket( )                                   { return updatableRecord.isBlockTicket(); }
  public Boolean isFixingOrder( )                                   { return updatableRecord.isFixingOrder(); }
  public Boolean isLimitOrderTypeTOLO( )                            { return updatableRecord.isLimitOrderTypeTOLO(); }
  public Boolean isLimitOrderTrailingStopLoss( )                    { return updatableRecord.isLimitOrderTrailingStopLoss(); }
  public Boolean isForwardLimitOrderMonitoringSPOT( )               { return updatableRecord.isForwardLimitOrderMonitoringSPOT(); }
  /**
   * The last of the limit-order flags; each flag above is forwarded one to one, with no combined
   * value worked out here.
   */
  public Boolean isNDFLimitOrderWithRollingValueDateBasedOnTenor( ) { return updatableRecord.isNDFLimitOrderWithRollingValueDateBasedOnTenor(); }

  /**
   * Unlike the other getters, this one does not hand back what the wrapped record returns: it
   * turns the updatable MiFID record into a CMiFIDRecord.
   */
  public CMiFIDRecord MiFIDRecord( )                                
  {      
    // Reading the updatable MiFID record once into a local means the null test and the conversion
    // work on the same object, not on two separate calls to the wrapped record.
    CUpdatableMiFIDRecord umr = updatableRecord.MiFIDRecord(); 
    // A null here means the deal carries no MiFID data. The check is needed because calling
    // getImmutableInstance on null would throw a NullPointerException.
    if (umr != null) 
    {
      // Converting hands callers the immutable CMiFIDRecord type, not the updatable one. Whether
      // the result shares state with the updatable record is decided by getImmutableInstance.
      return umr.getImmutableInstance(); 
    }
    else
    {
      // Missing MiFID data passes through as null rather than as an empty record, so callers must
      // test the result before using it.
      return null;
    }
  }

  /**
   * The entity BIC strings for each side are separate from the LEI getters further down.
   */
  public String MakerEntityBIC()                                    { return updatableRecord.MakerEntityBIC(); }
  public String TakerEntityBIC()                                    { return updatableRecord.TakerEntityBIC(); }

  /**
   * TradedMakerEntity returns a MakerEntityRecord object, apart from the maker name and id strings
   * above.
   */
  public MakerEntityRecord TradedMakerEntity()                      { return updatableRecord.TradedMakerEntity(); }

  /**
   * Declearing, clearing and request data each come back as a nested record, unchanged from the
   * wrapped record.
   */
  public DeclearRecord DeclearRecord()                              { return updatableRecord.DeclearRecord(); }
  public ClearingRecord ClearingRecord()                            { return updatableRecord.ClearingRecord(); }
  public RequestRecord RequestRecord()                              { return updatableRecord.RequestRecord(); }

  /**
   * TradeType is a string and stands apart from the typed TicketType and ExecutionType getters.
   */
  public String TradeType()                                         { return updatableRecord.TradeType(); }

  /**
   * ModificationDeal is a Boolean flag, while ModificationReason is its free-text companion; they
   * are read apart.
   */
  public Boolean ModificationDeal()                                 { return updatableRecord.ModificationDeal(); }
  public String ModificationReason()                                { return updatableRecord.ModificationReason(); }

  /**
   * Reason and ReasonId are separate from ModificationReason; no link between them is made here.
   */
  public String Reason()                                            { return updatableRecord.Reason(); }
  public String ReasonId()                                          { return updatableRecord.ReasonId(); }

  /**
   * Instruction returns an InstructionType, not a string.
   */
  public InstructionType Instruction()                              { return updatableRecord.Instruction(); }

  /**
   * The count forwards to NumUpdatableDealRegTimeStampRecord and the records to
   * dealRegTimestampRecords, both named differently from these getters. This collection is read
   * through an Iterator and has no lookup by number here.
   */
  public int NumDealRegTimestamp() { return updatableRecord.NumUpdatableDealRegTimeStampRecord(); }
  public Iterator<DealRegTimestampRecord> DealRegTimestampRecords() { return updatableRecord.dealRegTimestampRecords(); }
  
  public String TransactionId()                                     { return updatableRecord.TransactionId(); }
  
  /**
   * ConversationText and its type come from fields of the deal itself, not from the Conversation
   * record above.
   */
  public String ConversationText()                                  { return updatableRecord.ConversationText(); }
  public ConversationTextType ConversationTextType()                  { return updatableRecord.ConversationTextType();}
  
  /**
   * MethodOfDeal is typed, while OriginOfDeal is a plain string; the two are separate fields.
   */
  public MethodOfDealType MethodOfDeal()                                   { return updatableRecord.MethodOfDeal();}
  public String OriginOfDeal()                                      { return updatableRecord.OriginOfDeal(); }
    
  /**
   * The LEI strings for each side are forwarded unchanged, with no format check here.
   */
  public String TakerLei()                                          { return updatableRecord.TakerLei(); }
  public String MakerLei()                                          { return updatableRecord.MakerLei(); }
  
  /**
   * The reporting, namespace and unique-product getters each read their own field, and BlockTrade
   * is a Boolean distinct from isBlockTicket above.
   */
  public String ReportingCentreId()                                 { return updatableRecord.ReportingCentreId(); }
  public String ReportingPartyId()                                  { return updatableRecord.ReportingPartyId(); }
  public String Namespace()                                         { return updatableRecord.Namespace(); }
  public Boolean BlockTrade()                                       { return updatableRecord.BlockTrade(); }
  public String UniqueProductID()                                   { return updatableRecord.UniqueProductID(); }
  public String UniqueProductScheme()                               { return updatableRecord.UniqueProductScheme(); }
    
  /**
   * OriginalMessage returns the nested object as the wrapped record holds it, with no copy made
   * here.
   */
  public OriginalMessage OriginalMessage()                          { return updatableRecord.OriginalMessage(); }

  /**
   * RegulatoryDeal is a nested object apart from the MiFID record, which is the one value this
   * class converts.
   */
  public RegulatoryDeal RegulatoryDeal()                            { return updatableRecord.RegulatoryDeal(); }

  /**
   * LPDealId and LPMakerName are separate from DealId and MakerName above.
   */
  public String LPDealId()                                          { return updatableRecord.LPDealId(); }
  public PrintReason PrintReason()                                  { return updatableRecord.PrintReason(); }
  public String TicketStatus()                                      { return updatableRecord.TicketStatus(); }
  
  public String TicketNumber()                                      { return updatableRecord.TicketNumber(); }
  
  /**
   * DealStatus is typed, unlike the Status string above.
   */
  public DealStatus DealStatus()                                    { return updatableRecord.DealStatus(); }
  
  public String LPMakerName()                                       { return updatableRecord.LPMakerName(); }
  /**
   * HedgeStatus is typed, while HedgeInfo returns the fuller HedgeInfoRecord; HedgeVenue is a
   * separate string further down.
   */
  public HedgeStatus HedgeStatus()                                  { return updatableRecord.HedgeStatus(); }
  
  public HedgeInfoRecord HedgeInfo()                                { return updatableRecord.HedgeInfo(); }
  /**
   * TerminatedBy returns a DealTerminator object.
   */
  public DealTerminator TerminatedBy()                              { return updatableRecord.TerminatedBy(); }
  
  /**
   * MessageType returns its own type.
   */
  public MessageType MessageType()                                  { return updatableRecord.MessageType(); }
  
  public String ConversationId()                                    { return updatableRecord.ConversationId(); }

  /**
   * RecordKeeping returns a nested object unchanged.
   */
  public RecordKeeping RecordKeeping()                              { return updatableRecord.RecordKeeping(); }
  public String HedgeVenue()                                        { return updatableRecord.HedgeVenue(); }

  /**
   * These fractions go with TradeTime, DealTime and DealUpdateTime above; combining them is left
   * to the caller.
   */
  public String TradeTimeFraction()                                 { return updatableRecord.TradeTimeFraction(); }
  public String DealTimeFraction()                                  { return updatableRecord.DealTimeFraction(); }
  public String DealUpdateTimeFraction()                            { return updatableRecord.DealUpdateTimeFraction(); }
  /**
   * VenueDateTime is a single string value, separate from the split deal and trade date-time
   * getters.
   */
  public String VenueDateTime()                                     { return updatableRecord.VenueDateTime(); }
  public ConversationSummaryTimingsRecord ConversationSummaryTimings() { return updatableRecord.ConversationSummaryTimings(); }
  
  /**
   * RoutingRecord returns a nested record unchanged.
   */
  public RoutingRecord RoutingRecord() { return updatableRecord.RoutingRecord(); }
  
  /**
   * isCreditCheckPassed is a Boolean that may be null, separate from the CreditCheck string.
   */
  public Boolean isCreditCheckPassed()                              { return updatableRecord.isCreditCheckPassed(); }
  
  /**
   * Identifier returns an IdentifierRecord from the shared common package, not one of this
   * package's own record types.
   */
  public IdentifierRecord Identifier()                              { return updatableRecord.Identifier(); }
  
  public String GroupSetName()                                      { return updatableRecord.GroupSetName(); }
  
  public String BrokerName()                                        { return updatableRecord.BrokerName(); }
  
  public String BrokerCode()                                        { return updatableRecord.BrokerCode(); }

  /**
   * The last getters follow the same plain forwarding as the rest; any new getter added here must
   * also exist on CUpdatableDealRecord, or this class will not compile.
   */
  public String EnteringTrader()                                    { return updatableRecord.EnteringTrader(); }
  public String SenderLocation()                                    { return updatableRecord.SenderLocation(); }
  public String ExchangeSymbol()                                    { return updatableRecord.ExchangeSymbol(); }
  
  // Private.
  private CUpdatableDealRecord updatableRecord;      
  
  // Unit test
  public static class CUnitTest extends TestCase {
    
    /**
     * setUp sets nothing up, because each test builds its own records; no state is shared between
     * test methods.
     */
    protected void setUp() throws Exception {
    }    

    /**
     * tearDown is empty, since the tests hold no resources needing release.
     */
    protected void tearDown() {
    }

    /**
     * JUnit 3 runs public void methods whose names begin with test, so renaming this method
     * without that prefix would stop it from running. It checks one plain string field and one
     * nested record read through the wrapper.
     */
    public void testDealDateAndOriginalSfnTrade() {
      // Starts from the no-argument constructor; only the two fields set below are asserted, so
      // the test says nothing about the defaults of the rest.
      CUpdatableDealRecord updatable = new CUpdatableDealRecord();
      
      // Sets the date on the updatable record before wrapping, the order a real caller would use,
      // since the wrapper offers no setter.
      updatable.DealDate("20010807");
      
      // The trade link is built and filled on its own before being attached, so the later
      // assertion shows the nested value survives attachment.
      UpdatableTradeLinkRecord oft = new UpdatableTradeLinkRecord();
      oft.gidId("1");
      // Attaches the link through the updatable record's OriginalSFNTrade setter; the wrapper's
      // matching getter is what the test reads.
      updatable.OriginalSFNTrade(oft);
            
      // Wrapping happens only after both values are set, so the test checks reads of values
      // already in place, not changes made after wrapping.
      CDealRecord dealRecord = new CDealRecord(updatable);
      
      // Expects exactly the string that was stored, which confirms the wrapper does no date
      // reformatting.
      Assert.assertEquals("20010807", dealRecord.DealDate());
      // Follows the getter chain into the nested trade link and reads gidId there, checking that
      // nested records pass through the wrapper intact.
      Assert.assertEquals("1", dealRecord.OriginalSFNTrade().gidId());
    }   
    
    
  }
  
}
