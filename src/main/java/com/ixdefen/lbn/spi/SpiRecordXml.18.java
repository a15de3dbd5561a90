/*
 * Turns a CDealRecord into a flat run of XML elements by calling its getters one after another and
 * appending each value, wrapped by XmlHelper.element, to one StringBuilder. Coded values go
 * through the static toString of their record type, and booleans and numbers go through
 * XmlHelper.toText or toFlagText. Repeated or nested sub-records are handed to per-record
 * serializer methods, and their fragments are appended in place. The append order is the element
 * order in the output, so anything that reads by position depends on the sequence written here.
 * Optional parts are guarded by null or count checks, and no root element is written, so the
 * caller supplies the enclosing tag.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.AllocationType;
import com.ixdefen.lbn.spi.record.CDealPrivateDataRecord;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.CUserPostDealModificationType;
import com.ixdefen.lbn.spi.record.ClearingRecord;
import com.ixdefen.lbn.spi.record.CustomerReferenceRecord;
import com.ixdefen.lbn.spi.record.DealDay;
import com.ixdefen.lbn.spi.record.DealRegTimestampRecord;
import com.ixdefen.lbn.spi.record.DealRemarksRecord;
import com.ixdefen.lbn.spi.record.DealSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.DealStatisticsRecord;
import com.ixdefen.lbn.spi.record.DeclearRecord;
import com.ixdefen.lbn.spi.record.ExecutionType;
import com.ixdefen.lbn.spi.record.NotificationRecord;
import com.ixdefen.lbn.spi.record.OneClickAction;
import com.ixdefen.lbn.spi.record.OriginalMessage;
import com.ixdefen.lbn.spi.record.ParticipantsRecord;
import com.ixdefen.lbn.spi.record.PartyRecord;
import com.ixdefen.lbn.spi.record.PaymentMethod;
import com.ixdefen.lbn.spi.record.PaymentRecord;
import com.ixdefen.lbn.spi.record.RegulatoryDeal;
import com.ixdefen.lbn.spi.record.RequestRecord;
import com.ixdefen.lbn.spi.record.SalesPersonRecord;
import com.ixdefen.lbn.spi.record.SupportedPaymentMethodRecord;
import com.ixdefen.lbn.spi.record.TicketType;
import com.ixdefen.lbn.spi.record.TransactionType;
import com.ixdefen.lbn.spi.record.mifid.CMiFIDRecord;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Holds only static members, so it is used without creating an instance, and its state is shared
 * by every caller in the process.
 */
public class SpiRecordXml {
    /**
     * Starts false when the class loads; because it is static, any change to it applies to all
     * callers and threads at once.
     */
    private static boolean enabled = false;

    /**
     * Builds the deal's XML body with no enclosing element and returns the builder itself rather
     * than a String. The deal must be non-null, because its getters are called from the first
     * statement on without a check. Most fields are passed to XmlHelper.element unconditionally;
     * only the blocks guarded below can be skipped by this method.
     */
    private static StringBuilder buildDealXml(CDealRecord deal) {
        StringBuilder dealXml = new StringBuilder();
        // Reassigned to a fresh XmlAttributes before each element that carries attributes, so each
        // element gets only the attributes added just before it and none from an earlier element.
        XmlAttributes attrs;

        attrs = new XmlAttributes();
        // The version element carries the modification type, named through
        // CUserPostDealModificationType, as its type attribute, and the serial number, converted
        // by toText, as its text.
        attrs.add("type", CUserPostDealModificationType.toString(deal.ModificationType()));
        dealXml.append(XmlHelper.element("version", attrs, true, XmlHelper.toText(deal.SerialNumber()), true,
                true));

        // Trade type is already text, so it is wrapped directly without a conversion helper, as
        // are most string fields that follow.
        dealXml.append(XmlHelper.element("trade_type", deal.TradeType(), true, true));

        attrs = new XmlAttributes();
        // The deal code's type attribute comes from DealCodeType read through TransactionType, so
        // the code and its kind travel together in one element.
        attrs.add("type", TransactionType.toString(deal.DealCodeType()));
        dealXml.append(XmlHelper.element("deal_code", attrs, true, deal.DealCode(), true, true));

        dealXml.append(XmlHelper.element("description", deal.Description(), true, true));

        attrs = new XmlAttributes();
        // Who made the last change and its type both go into attributes, which leaves the element
        // text for the LastModified value itself.
        attrs.add("by", deal.LastModifiedBy());
        attrs.add("type", deal.LastModifiedType());
        dealXml.append(XmlHelper.element("last_modified", attrs, true, deal.LastModified(), true, true));

        dealXml.append(XmlHelper.element("multi_id", deal.MultiId(), true, true));

        dealXml.append(XmlHelper.element("order_batch_id", deal.OrderBatchId(), true, true));

        // The batch count is numeric, so toText turns it into text before it is wrapped; the flag
        // fields just below go through the same helper.
        dealXml.append(XmlHelper.element("order_batch_count", XmlHelper.toText(deal.OrderBatchCount()), true,
                true));

        dealXml.append(XmlHelper.element("autotradable", XmlHelper.toText(deal.AutoTradable()), true, true));

        dealXml.append(XmlHelper.element("allocation_type", AllocationType.toString(com.ixdefen.lbn.spi.record.AllocationType
                ()), true, true));
        dealXml.append(XmlHelper.element("allocation_id", deal.AllocationId(), true, true));
        dealXml.append(XmlHelper.element("allocation_group_id", deal.AllocationGroupId(), true, true));
        dealXml.append(XmlHelper.element("allocation_report_type", deal.AllocationReportType(), true,
                true));
        dealXml.append(XmlHelper.element("allocation_status", deal.AllocationStatus(), true, true));
        dealXml.append(XmlHelper.element("allocation_parent_id", deal.AllocationParentId(), true, true));
        dealXml.append(XmlHelper.element("allocation_num", deal.AllocationNum(), true, true));
        dealXml.append(XmlHelper.element("allocation_execution_type", deal.AllocationExecutionType(),
                true, true));
        dealXml.append(XmlHelper.element("order_status", deal.OrderStatus(), true, true));

        // Parent execution id and order id sit between the allocation group and the competition
        // flags, and this position is kept in the output.
        dealXml.append(XmlHelper.element("parent_execution_id", deal.ParentExecutionId(), true, true));
        dealXml.append(XmlHelper.element("order_id", deal.OrderId(), true, true));
        dealXml.append(XmlHelper.element("in_competition", XmlHelper.toText(deal.InCompetition()), true,
                true));

        dealXml.append(XmlHelper.element("in_competition_with", XmlHelper.toText(deal.InCompetitionWith()),
                true, true));

        dealXml.append(XmlHelper.element("state", deal.State(), true, true));

        // The manual element is filled from OfflineDeal, so the tag name does not follow the
        // getter name; keep the tag when renaming the getter.
        dealXml.append(XmlHelper.element("manual", XmlHelper.toText(deal.OfflineDeal()), true, true));

        dealXml.append(XmlHelper.element("non_negotiated", XmlHelper.toText(deal.NonNegotiated()), true, true));

        dealXml.append(XmlHelper.element("deal_date", deal.DealDate(), true, true));

        dealXml.append(XmlHelper.element("deal_time", deal.DealTime(), true, true));

        // Uses the shorter overload of XmlHelper.element, unlike its date and time neighbours;
        // maker_version, maker_memo, the account fields, the automonitor group and the closing
        // broker block use the same form, so keep each field on its current overload when editing.
        dealXml.append(XmlHelper.element("deal_datetime", deal.DealDateTime(), true));

        dealXml.append(XmlHelper.element("deal_time_fraction", deal.DealTimeFraction(), true, true));

        // The three update fields are each checked on their own, so any mix of them can appear.
        // For example, a deal with an update date and time but no fraction gets deal_update_date
        // and deal_update_time and no deal_update_time_fraction element. The deal, conversation
        // and trade date fields around them have no such check.
        if (deal.DealUpdateDate() != null) {
            dealXml.append(XmlHelper.element("deal_update_date", deal.DealUpdateDate(), true, true));
        }

        if (deal.DealUpdateTime() != null) {
            dealXml.append(XmlHelper.element("deal_update_time", deal.DealUpdateTime(), true, true));
        }
        if (deal.DealUpdateTimeFraction() != null) {
            dealXml.append(XmlHelper.element("deal_update_time_fraction", deal.DealUpdateTimeFraction(),
                    true, true));
        }
        // Conversation contact and end times are written as separate date, time and fraction
        // elements, the same three-part split used for the deal and trade times.
        dealXml.append(XmlHelper.element("conv_contact_date", deal.ConvContactDate(), true, true));

        dealXml.append(XmlHelper.element("conv_contact_time", deal.ConvContactTime(), true, true));

        dealXml.append(XmlHelper.element("conv_contact_time_fraction", deal.ConvContactTimeFraction(),
                true, true));

        dealXml.append(XmlHelper.element("conv_end_date", deal.ConvEndDate(), true, true));

        dealXml.append(XmlHelper.element("conv_end_time", deal.ConvEndTime(), true, true));

        dealXml.append(XmlHelper.element("conv_end_time_fraction", deal.ConvEndTimeFraction(), true,
                true));

        dealXml.append(XmlHelper.element("deal_day", DealDay.toString(com.ixdefen.lbn.spi.record.DealDay()), true, true));

        dealXml.append(XmlHelper.element("trade_date", deal.TradeDate(), true, true));

        dealXml.append(XmlHelper.element("trade_time", deal.TradeTime(), true, true));

        dealXml.append(XmlHelper.element("trade_time_fraction", deal.TradeTimeFraction(), true, true));

        dealXml.append(XmlHelper.element("venue_datetime", deal.VenueDateTime(), true, true));

        // submit_id is filled from GTMSId, and pms_id below from TETSId; the tag names are what
        // appear in the output, so they stay fixed even if the getters are renamed.
        dealXml.append(XmlHelper.element("submit_id", deal.GTMSId(), true, true));

        dealXml.append(XmlHelper.element("deal_id", deal.DealId(), true, true));

        dealXml.append(XmlHelper.element("lp_deal_id", deal.LPDealId(), true, true));

        dealXml.append(XmlHelper.element("gid_id", deal.GidId(), true, true));
        dealXml.append(XmlHelper.element("transaction_id", deal.TransactionId(), true, true));

        attrs = new XmlAttributes();
        attrs.add("type", com.ixdefen.lbn.spi.record.ConversationTextType());
        dealXml.append(XmlHelper.element("conversation_text", attrs, true, deal.ConversationText(), true,
                true));
        // Method, request and strategy identifiers and the source fields are plain text passed
        // straight through in this fixed order.
        dealXml.append(XmlHelper.element("method_of_deal", deal.MethodOfDeal(), true, true));

        dealXml.append(XmlHelper.element("mrfq_id", deal.MRFQId(), true, true));

        dealXml.append(XmlHelper.element("strategy_id", deal.StrategyId(), true, true));

        dealXml.append(XmlHelper.element("portfolio_id", deal.PortfolioId(), true, true));

        dealXml.append(XmlHelper.element("source_id", deal.sourceId(), true, true));

        dealXml.append(XmlHelper.element("source_of_data", deal.SourceOfData(), true, true));

        dealXml.append(XmlHelper.element("origin_of_deal", deal.OriginOfDeal(), true, true));

        dealXml.append(XmlHelper.element("feed_source_id", deal.FeedSourceId(), true, true));

        dealXml.append(XmlHelper.element("status", deal.Status(), true, true));

        // ExecutionStyle is converted by the toString nested in CUpdatableDealRecord, not by a
        // top-level record type like the other coded fields.
        dealXml.append(XmlHelper.element("execution_style", CUpdatableDealRecord.ExecutionStyle
                .toString(deal.ExecutionStyle()), true, true));
        dealXml.append(XmlHelper.element("execution_type", ExecutionType.toString(com.ixdefen.lbn.spi.record.ExecutionType()),
                true, true));
        dealXml.append(XmlHelper.element("execution_id", deal.ExecutionId(), true, true));

        dealXml.append(XmlHelper.element("sub_type", deal.LimitOrderSubType(), true, true));

        dealXml.append(XmlHelper.element("tickettype", TicketType.toString(com.ixdefen.lbn.spi.record.TicketType()), true,
                true));

        // The maker block starts here and mostly mirrors the taker block further down, with one
        // element per getter in the same naming pattern.
        dealXml.append(XmlHelper.element("mets_id", deal.METSId(), true, true));

        dealXml.append(XmlHelper.element("maker_name", deal.MakerName(), true, true));
        dealXml.append(XmlHelper.element("maker_version", deal.MakerVersion(), true));
        dealXml.append(XmlHelper.element("maker_memo", deal.MakerMemo(), true));
        dealXml.append(XmlHelper.element("maker_full_name", deal.MakerFullName(), true, true));

        dealXml.append(XmlHelper.element("maker_id", deal.MakerId(), true, true));

        dealXml.append(XmlHelper.element("maker_algo_id", deal.MakerAlgorithmId(), true, true));

        dealXml.append(XmlHelper.element("maker_group_name", deal.MakerGroupName(), true, true));
        dealXml.append(XmlHelper.element("maker_group_full_name", deal.MakerGroupFullName(), true,
                true));

        dealXml.append(XmlHelper.element("maker_group_id", deal.MakerGroupId(), true, true));

        dealXml.append(XmlHelper.element("maker_institution", deal.MakerInstitution(), true, true));

        dealXml.append(XmlHelper.element("maker_location", deal.MakerLocation(), true, true));
        dealXml.append(XmlHelper.element("maker_lbn_id", deal.MakerLBNId(), true, true));
        dealXml.append(XmlHelper.element("maker_custom", deal.MakerOrderCustom(), true, true));
        dealXml.append(XmlHelper.element("maker_order_reference", deal.MakerOrderReference(), true, true));
        dealXml.append(XmlHelper.element("maker_order_confirmation", deal.MakerOrderConfirmation(), true,
                true));
        dealXml.append(XmlHelper.element("maker_log_record", deal.MakerLogRecord(), true, true));

        dealXml.append(XmlHelper.element("maker_legal_memo", deal.MakerLegalMemo(), true, true));
        dealXml.append(XmlHelper.element("maker_legal_full_name", deal.MakerLegalFullName(), true, true));

        // The STP flag is a boolean and goes through toText, while the mnemonic, telephone and fax
        // beside it are already text.
        dealXml.append(XmlHelper.element("maker_stp_flag", XmlHelper.toText(deal.MakerSTPFlag()), true, true));
        dealXml.append(XmlHelper.element("maker_stp_mnemonic", deal.MakerSTPMnemonic(), true, true));
        dealXml.append(XmlHelper.element("maker_telephone", deal.MakerTelephoneNumber(), true, true));
        dealXml.append(XmlHelper.element("maker_fax", deal.MakerFaxNumber(), true, true));

        dealXml.append(XmlHelper.element("maker_group_short_name", deal.MakerGroupShortName(), true,
                true));
        dealXml.append(XmlHelper.element("maker_group_counterparty_id", deal
                .MakerGroupCounterpartyId(), true, true));
        dealXml.append(XmlHelper.element("maker_group_external_ref_id", deal
                .MakerGroupExternalReferenceId(), true, true));
        dealXml.append(XmlHelper.element("maker_group_contact_name", deal.MakerGroupContactName(), true,
                true));
        dealXml.append(XmlHelper.element("maker_unique_group_reference", deal
                .MakerUniqueGroupReference(), true, true));

        // maker_uses_rtns is boolean and converted by toText; taker_uses_rtns below is written the
        // same way.
        dealXml.append(XmlHelper.element("maker_uses_rtns", XmlHelper.toText(deal.MakerUsesRTNS()), true,
                true));

        dealXml.append(XmlHelper.element("lp_maker_name", deal.LPMakerName(), true, true));

        dealXml.append(XmlHelper.element("modification_deal", XmlHelper.toText(deal.ModificationDeal()), true,
                true));
        // Modification reason, reason and reason id are written every time, regardless of whether
        // modification_deal is true.
        dealXml.append(XmlHelper.element("modification_reason", deal.ModificationReason(), true, true));
        dealXml.append(XmlHelper.element("reason", deal.Reason(), true, true));
        dealXml.append(XmlHelper.element("reason_id", deal.ReasonId(), true, true));
        // Instruction is an object whose string value is taken, so the null check both skips the
        // element and keeps getStringValue from being called on null.
        if (deal.Instruction() != null) {
            dealXml.append(XmlHelper.element("instruction", deal.Instruction().getStringValue(), true,
                    true));
        }

        // The count is read first and the iterator is walked only when it is above zero, so a deal
        // with no registration timestamps adds nothing here. Every item must be a
        // DealRegTimestampRecord, because each one is cast before it is serialized.
        int dealRegNumber = deal.NumDealRegTimestamp();
        if (dealRegNumber > 0) {
            for (Iterator dealRegIt = deal.DealRegTimestampRecords(); dealRegIt.hasNext(); ) {
                dealXml.append(dealRegTimestampToXml((DealRegTimestampRecord) dealRegIt.next()));
            }
        }

        // maker_entity has null content and carries the BIC only as an attribute; taker_entity
        // below is built the same way from the taker BIC.
        attrs = new XmlAttributes();
        attrs.add("bic", deal.MakerEntityBIC());
        dealXml.append(XmlHelper.element("maker_entity", attrs, true, null, true, true));

        dealXml.append(XmlHelper.element("pms_id", deal.TETSId(), true, true));

        // The taker fields largely follow the maker naming above, adding taker_email, the
        // name-at-counterparty pair and the cross reference.
        dealXml.append(XmlHelper.element("taker_name", deal.TakerName(), true, true));
        dealXml.append(XmlHelper.element("taker_full_name", deal.TakerFullName(), true, true));
        dealXml.append(XmlHelper.element("taker_id", deal.TakerId(), true, true));
        dealXml.append(XmlHelper.element("taker_email", deal.takerEmail(), true, true));


        dealXml.append(XmlHelper.element("taker_group_name", deal.TakerGroupName(), true, true));
        dealXml.append(XmlHelper.element("taker_group_full_name", deal.TakerGroupFullName(), true,
                true));

        dealXml.append(XmlHelper.element("taker_group_id", deal.TakerGroupId(), true, true));

        dealXml.append(XmlHelper.element("taker_institution", deal.TakerInstitution(), true, true));

        dealXml.append(XmlHelper.element("taker_location", deal.TakerLocation(), true, true));
        dealXml.append(XmlHelper.element("taker_lbn_id", deal.TakerLBNId(), true, true));
        dealXml.append(XmlHelper.element("taker_custom", deal.TakerOrderCustom(), true, true));
        dealXml.append(XmlHelper.element("taker_order_reference", deal.TakerOrderReference(), true, true));
        dealXml.append(XmlHelper.element("taker_order_confirmation", deal.TakerOrderConfirmation(), true,
                true));
        dealXml.append(XmlHelper.element("taker_log_record", deal.TakerLogRecord(), true, true));
        dealXml.append(XmlHelper.element("taker_memo", deal.TakerMemo(), true, true));
        dealXml.append(XmlHelper.element("taker_account", deal.TakerAccount(), true));
        dealXml.append(XmlHelper.element("maker_account", deal.MakerAccount(), true));
        dealXml.append(XmlHelper.element("taker_version", deal.TakerVersion(), true));
        dealXml.append(XmlHelper.element("taker_legal_memo", deal.TakerLegalMemo(), true, true));
        dealXml.append(XmlHelper.element("taker_legal_full_name", deal.TakerLegalFullName(), true, true));

        dealXml.append(XmlHelper.element("taker_stp_flag", XmlHelper.toText(deal.TakerSTPFlag()), true, true));
        dealXml.append(XmlHelper.element("taker_stp_mnemonic", deal.TakerSTPMnemonic(), true, true));
        dealXml.append(XmlHelper.element("taker_telephone", deal.TakerTelephoneNumber(), true, true));
        dealXml.append(XmlHelper.element("taker_fax", deal.TakerFaxNumber(), true, true));

        dealXml.append(XmlHelper.element("taker_group_short_name", deal.TakerGroupShortName(), true,
                true));

        dealXml.append(XmlHelper.element("taker_group_counterparty_id", deal
                .TakerGroupCounterpartyId(), true, true));

        dealXml.append(XmlHelper.element("taker_group_external_ref_id", deal
                .TakerGroupExternalReferenceId(), true, true));

        dealXml.append(XmlHelper.element("taker_group_contact_name", deal.TakerGroupContactName(), true,
                true));

        dealXml.append(XmlHelper.element("taker_unique_group_reference", deal
                .TakerUniqueGroupReference(), true, true));

        // Both at-counterparty names are plain text written unconditionally, next to the taker's
        // own name and group fields.
        dealXml.append(XmlHelper.element("taker_name_at_cp", deal.TakerNameAtCounterparty(), true,
                true));
        dealXml.append(XmlHelper.element("taker_group_name_at_cp", deal.TakerGroupNameAtCounterparty(),
                true, true));
        dealXml.append(XmlHelper.element("taker_uses_rtns", XmlHelper.toText(deal.TakerUsesRTNS()), true,
                true));
        dealXml.append(XmlHelper.element("taker_cross_reference", deal.TakerCrossReference(), true,
                true));

        attrs = new XmlAttributes();
        attrs.add("bic", deal.TakerEntityBIC());
        dealXml.append(XmlHelper.element("taker_entity", attrs, true, null, true, true));
        // Market maker and proxy fields follow the taker entity, each passed straight from its
        // getter.
        dealXml.append(XmlHelper.element("mmets_id", deal.MMETSId(), true, true));
        dealXml.append(XmlHelper.element("match_id", deal.MatchId(), true, true));
        dealXml.append(XmlHelper.element("market_maker_name", deal.MarketMakerName(), true, true));
        dealXml.append(XmlHelper.element("market_maker_group_name", deal.MarketMakerGroupName(), true,
                true));
        dealXml.append(XmlHelper.element("market_maker_institution", deal.MarketMakerInstitution(), true,
                true));
        dealXml.append(XmlHelper.element("market_maker_order_reference", deal
                .MarketMakerOrderReference(), true, true));
        dealXml.append(XmlHelper.element("market_maker_order_confirmation", deal
                .MarketMakerOrderConfirmation(), true, true));
        dealXml.append(XmlHelper.element("proxy_name", deal.ProxyName(), true, true));
        dealXml.append(XmlHelper.element("proxy_full_name", deal.ProxyFullName(), true, true));
        dealXml.append(XmlHelper.element("proxy_id", deal.ProxyId(), true, true));
        dealXml.append(XmlHelper.element("proxy_group_name", deal.ProxyGroupName(), true, true));
        dealXml.append(XmlHelper.element("proxy_group_full_name", deal.ProxyGroupFullName(), true, true));
        dealXml.append(XmlHelper.element("proxy_group_id", deal.ProxyGroupId(), true, true));
        dealXml.append(XmlHelper.element("proxy_institution", deal.ProxyInstitution(), true, true));
        // The originating taker and proxy fields record the initiating names separately from the
        // current taker and proxy fields above.
        dealXml.append(XmlHelper.element("originating_taker_name", deal.OriginatingTakerName(), true,
                true));
        dealXml.append(XmlHelper.element("originating_taker_group", deal.OriginatingTakerGroupName(),
                true, true));

        dealXml.append(XmlHelper.element("orig_taker_group_ext_ref_id", deal
                .OriginatingTakerGroupExternalReferenceId(), true, true));


        dealXml.append(XmlHelper.element("originating_proxy_name", deal.OriginatingProxyName(), true,
                true));
        dealXml.append(XmlHelper.element("originating_proxy_group", deal.OriginatingProxyGroupName(),
                true, true));

        // The cancelled-by id and name are written as two elements, so a reader gets both even
        // when only one is set.
        dealXml.append(XmlHelper.element("order_cancelled_by_id", deal.OrderCancelledById(), true,
                true));
        dealXml.append(XmlHelper.element("order_cancelled_by_name", deal.OrderCancelledByName(), true,
                true));
        dealXml.append(XmlHelper.element("captured_by", deal.CapturedBy(), true, true));
        dealXml.append(XmlHelper.element("parent_maker_order_reference", deal
                .ParentMakerOrderReference(), true, true));
        dealXml.append(XmlHelper.element("parent_taker_order_reference", deal
                .ParentTakerOrderReference(), true, true));

        dealXml.append(XmlHelper.element("parent_deal_date", deal.ParentDealDate(), true, true));
        dealXml.append(XmlHelper.element("parent_deal_time", deal.ParentDealTime(), true, true));

        // isParent and Private are booleans written through toText, the same way as the other
        // yes/no fields in this method.
        dealXml.append(XmlHelper.element("is_parent", XmlHelper.toText(deal.isParent()), true, true));

        dealXml.append(XmlHelper.element("private", XmlHelper.toText(deal.Private()), true, true));

        dealXml.append(
                XmlHelper.element("unregistered_taker_id", deal.UnregisteredTakerId(), true, true));
        dealXml.append(
                XmlHelper.element("unregistered_taker_name", deal.UnregisteredTakerName(), true, true));
        dealXml.append(XmlHelper.element("credit_ccy", deal.CreditCurrency(), true, true));
        dealXml.append(XmlHelper.element("risk_ccy", deal.RiskCurrency(), true, true));

        // The one-click action code is turned into its name through OneClickAction.toString, as
        // the other coded fields are.
        dealXml.append(XmlHelper.element("one_click_action", OneClickAction.toString(deal
                .OneClickAction()), true, true));

        dealXml.append(XmlHelper.element("fill_init_name", deal.FillInitName(), true, true));
        dealXml.append(XmlHelper.element("fill_init_location", deal.FillInitLocation(), true, true));

        // Good-from, good-till, location, timeout, product and on-filled values are written as
        // plain text in this order.
        dealXml.append(XmlHelper.element("good_from", deal.GoodFrom(), true, true));
        dealXml.append(XmlHelper.element("good_till", deal.GoodTill(), true, true));
        dealXml.append(XmlHelper.element("gft_location", deal.GFTLocation(), true, true));
        dealXml.append(XmlHelper.element("timed_out", deal.TimedOut(), true, true));
        dealXml.append(XmlHelper.element("info_product", deal.InfoProduct(), true, true));
        dealXml.append(XmlHelper.element("on_filled", deal.OnFilled(), true, true));

        // The parent order and one-cancels-other partner are plain references, separate from the
        // parent trade links serialized further down.
        dealXml.append(XmlHelper.element("parent", deal.ParentLOMS(), true, true));
        dealXml.append(XmlHelper.element("oco_partner", deal.OneCancelsOtherPartner(), true, true));

        // Order observers and tolerance_checked use toFlagText, while the surrounding boolean
        // fields use toText; keep each field on its current helper so its text form does not
        // change.
        dealXml.append(XmlHelper.element("order_observers", XmlHelper.toFlagText(deal.isOrderObservers()), true));

        // Automonitor and related flags
        dealXml.append(XmlHelper.element("automonitor", XmlHelper.toText(deal.isAutoMonitor()), true));
        dealXml.append(XmlHelper.element("acceptance_flag", XmlHelper.toText(deal.isAcceptanceFlag()), true));

        dealXml.append(XmlHelper.element("price_reached", XmlHelper.toText(deal.isPriceReached()), true));

        dealXml.append(XmlHelper.element("tolerance_checked", XmlHelper.toFlagText(deal.isToleranceChecked()),
                true));

        // Entered by & entry date fields.
        dealXml.append(XmlHelper.element("entered_by", deal.EnteredBy(), true));
        dealXml.append(XmlHelper.element("entered_by_id", deal.EnteredById(), true));
        dealXml.append(XmlHelper.element("entry_date", deal.EntryDate(), true));
        dealXml.append(XmlHelper.element("entry_time", deal.EntryTime(), true));

        // credit_check holds the CreditCheck value and is distinct from credit_status, which is
        // written later from isCreditCheckPassed.
        dealXml.append(XmlHelper.element("credit_check", deal.CreditCheck(), true));

        // markup_complete is a boolean converted by toText and is written on every call.
        dealXml.append(XmlHelper.element("markup_complete", XmlHelper.toText(deal.MarkupComplete()), true,
                true));

        dealXml.append(XmlHelper.element("payment_method", PaymentMethod.toString(com.ixdefen.lbn.spi.record.PaymentMethod()),
                true, true));


        // Both back-to-back values are booleans written through toText and appear regardless of
        // each other.
        dealXml.append(XmlHelper.element("b2b", XmlHelper.toText(deal.BackToBackDeal()), true, true));
        dealXml.append(XmlHelper.element("b2b_req", XmlHelper.toText(deal.BackToBackReq()), true, true));

        // outsourced is written only when the deal does not inherit its outsource setting; with
        // InheritOutsource true the element is left out entirely, so its absence marks the
        // inherited case rather than a false value.
        if (!deal.InheritOutsource()) {
            dealXml.append(XmlHelper.element("outsourced", XmlHelper.toText(deal.Outsourced()), true,
                true));
        }

        dealXml.append(XmlHelper.element("quote_window", deal.QuoteWindow(), true, true));
        dealXml.append(XmlHelper.element("comments", deal.Comments(), true, true));

        // Each trade link uses the same helper under its own tag name: parent, top_parent and
        // sfn_top_parent come from the parent, original and original SFN trades. The helper's
        // result is appended even when a link is absent, so the helper decides what an empty link
        // produces.
        dealXml.append(serializeTradeLink("parent", deal.ParentTrade()));
        dealXml.append(serializeTradeLink("top_parent", deal.OriginalTrade()));
        dealXml.append(serializeTradeLink("sfn_top_parent", deal.OriginalSFNTrade()));
        dealXml.append(serializeParentSubmitId(deal.ParentSubmitId()));
        // The parent submit id and the conversation are passed to their own helpers without a null
        // check here, leaving absent values to those helpers.
        dealXml.append(serializeConversation(deal.Conversation()));

        // The traded maker entity is a nested block separate from the maker_entity BIC element
        // written earlier.
        dealXml.append(serializeMakerEntity(deal.TradedMakerEntity()));

        // Both "requires" flags are booleans written through toText on every call.
        dealXml.append(XmlHelper.element("requires_credit_utilisation_update",
                XmlHelper.toText(deal.RequiresCreditUtilisationUpdate()), true, true));
        dealXml.append(XmlHelper.element("requires_publishing", XmlHelper.toText(deal.RequiresPublishing()),
                true, true));

        dealXml.append(XmlHelper.element("print_reason", com.ixdefen.lbn.spi.record.PrintReason(), true, true));
        dealXml.append(XmlHelper.element("ticket_status", deal.TicketStatus(), true, true));
        // Ticket status and number are written as plain text next to each other.
        dealXml.append(XmlHelper.element("ticket_number", deal.TicketNumber(), true, true));

        dealXml.append(XmlHelper.element("deal_status", com.ixdefen.lbn.spi.record.DealStatus(), true, true));

        if (com.ixdefen.lbn.spi.record.HedgeStatus() != null) {
            dealXml.append(XmlHelper.element("hedge_status", com.ixdefen.lbn.spi.record.HedgeStatus().toString(), true, true));
        }

        // credit_status holds the credit check result, converted from a boolean by toText.
        dealXml.append(XmlHelper.element("credit_status", XmlHelper.toText(deal.isCreditCheckPassed()), true,
                true));

        // Each repeated sub-record list is walked to its end, and every item is serialized and
        // appended in the order the enumeration returns it, so an empty enumeration adds nothing.
        // Items are cast to the expected record type, so each list must hold only that type; the
        // loops below follow the same rule.
        for (Enumeration smpr = deal.SupportedPaymentMethods(); smpr.hasMoreElements(); ) {
            dealXml.append(serializeSupportedPaymentMethod((SupportedPaymentMethodRecord) smpr
                    .nextElement()));
        }

        for (Enumeration ep = deal.DealPrivateDataRecords(); ep.hasMoreElements(); ) {
            dealXml.append(serializeDealPrivateData((CDealPrivateDataRecord) ep.nextElement()));
        }

        for (Enumeration enr = deal.NotificationRecords(); enr.hasMoreElements(); ) {
            dealXml.append(serializeNotification((NotificationRecord) enr.nextElement()));
        }

        for (Enumeration edrr = deal.DealRemarksRecords(); edrr.hasMoreElements(); ) {
            dealXml.append(serializeDealRemarks((DealRemarksRecord) edrr.nextElement()));
        }

        for (Enumeration eecr = deal.CustomerReferenceRecords(); eecr.hasMoreElements(); ) {
            dealXml.append(serializeCustomerReference((CustomerReferenceRecord) eecr
                    .nextElement()));
        }

        for (Enumeration esdr = deal.DealSettlementRecords(); esdr.hasMoreElements(); ) {
            dealXml.append(serializeDealSettlementDetails((DealSettlementDetailsRecord) esdr
                    .nextElement()));
        }

        // One address serializer is used twice, with the element name passed in to tell the maker
        // and taker legal addresses apart.
        dealXml.append(serializeAddress(deal.MakerLegalAddress(), "maker_legal_address"));
        dealXml.append(serializeAddress(deal.TakerLegalAddress(), "taker_legal_address"));

        // Taker and maker LEIs are written in that order, the reverse of the address pair above.
        dealXml.append(XmlHelper.element("taker_lei", deal.TakerLei(), true, true));
        dealXml.append(XmlHelper.element("maker_lei", deal.MakerLei(), true, true));

        RegulatoryDeal regDeal = com.ixdefen.lbn.spi.record.RegulatoryDeal();
        // reporting_centre_id is always written exactly once. A swap data repository on the
        // regulatory deal takes priority; otherwise the deal's own ReportingCentreId is used. For
        // example, a regulatory deal with a repository set gives that repository, while a
        // regulatory deal without one, or no regulatory deal at all, gives ReportingCentreId.
        if (regDeal != null) {
            if (regDeal.getSwapDataRepository() != null) {
                dealXml.append(XmlHelper.element("reporting_centre_id", regDeal.getSwapDataRepository(),
                        true, true));
            } else {
                dealXml.append(
                        XmlHelper.element("reporting_centre_id", deal.ReportingCentreId(), true, true));
            }
        } else {
            dealXml.append(XmlHelper.element("reporting_centre_id", deal.ReportingCentreId(), true, true));
        }
        // Reporting party id and namespace are written on every call, whichever branch chose the
        // reporting centre.
        dealXml.append(XmlHelper.element("reporting_party_id", deal.ReportingPartyId(), true, true));
        dealXml.append(XmlHelper.element("namespace", deal.Namespace(), true, true));

        // block_trade is a boolean converted by toText; the unique product id and scheme after it
        // are plain text.
        dealXml.append(XmlHelper.element("block_trade", XmlHelper.toText(deal.BlockTrade()), true, true));

        dealXml.append(XmlHelper.element("unique_product_id", deal.UniqueProductID(), true, true));
        dealXml.append(
                XmlHelper.element("unique_product_scheme", deal.UniqueProductScheme(), true, true));

        // The instrument deal record is serialized at this point, so its block sits after the
        // product identifiers and before the sales person records.
        dealXml.append(instrumentDealToXml(deal.InstrumentDealRecord()));
        for (Enumeration ep = deal.SalesPersonRecords(); ep.hasMoreElements(); ) {
            dealXml.append(serializeSalesPerson((SalesPersonRecord) ep.nextElement()));
        }

        // Statistics and participants records are appended one fragment per item, in the order
        // each enumeration yields them.
        for (Enumeration ep = deal.DealStatisticsRecords(); ep.hasMoreElements(); ) {
            dealXml.append(serializeDealStatistics((DealStatisticsRecord) ep.nextElement()));
        }

        for (Enumeration ep = deal.ParticipantsRecords(); ep.hasMoreElements(); ) {
            dealXml.append(serializeParticipants((ParticipantsRecord) ep.nextElement()));
        }


        // Party records come through an Iterator rather than an Enumeration, but each is cast and
        // serialized in the same way.
        for (Iterator it = deal.PartyRecords(); it.hasNext(); ) {
            dealXml.append(serializeParty((PartyRecord) it.next()));
        }

        // Payment records are appended after the parties, one fragment per record.
        for (Enumeration enr = deal.PaymentRecords(); enr.hasMoreElements(); ) {
            dealXml.append(serializePayment((PaymentRecord) enr.nextElement()));
        }

        // MiFID data is optional, and its block is appended only when the deal returns a MiFID
        // record.
        final CMiFIDRecord mifidRecord = deal.MiFIDRecord();
        if (mifidRecord != null) {
            dealXml.append(mifidElement(mifidRecord));
        }

        // Add LBN Confirmations
        if (deal.LBNConfirmation() != null || deal.LBNConfirmationSourcePartyNum() != null) {
            // The block is written when either the confirmation text or the source party number is
            // set. A deal with only a source party number still gets a confirmation element, with
            // the null LBNConfirmation as its content. Only one confirmation is produced, and its
            // num attribute is always the literal asterisk.
            XmlAttributes confirmationAttr = new XmlAttributes();
            confirmationAttr.add("num", "*");
            confirmationAttr.add("arg1", deal.LBNConfirmationArg1());
            confirmationAttr.add("arg2", deal.LBNConfirmationArg2());
            confirmationAttr.add("arg3", deal.LBNConfirmationArg3());
            confirmationAttr.add("modify", deal.LBNConfirmationModify());
            confirmationAttr.add("modify_version", deal.LBNConfirmationModifyVersion());
            confirmationAttr.add("source_party_num", deal.LBNConfirmationSourcePartyNum());

            // The inner confirmation is built as a String and passed as the content of
            // lbn_confirmations, so the wrapper holds exactly one confirmation child.
            String content = XmlHelper.element("confirmation", confirmationAttr, true,
                    deal.LBNConfirmation(), true, true);

            dealXml.append(XmlHelper.element("lbn_confirmations", content, false, true));
        }

        final DeclearRecord declear = com.ixdefen.lbn.spi.record.DeclearRecord();
        // The declear, clearing, request and original-message blocks each appear only when their
        // record is non-null, one after another in this order.
        if (declear != null) {
            dealXml.append(declearElement(declear));
        }

        final ClearingRecord clearing = com.ixdefen.lbn.spi.record.ClearingRecord();
        if (clearing != null) {
            dealXml.append(clearingElement(clearing));
        }


        RequestRecord request = com.ixdefen.lbn.spi.record.RequestRecord();
        if (request != null) {
            dealXml.append(requestElement(request));
        }

        OriginalMessage originalMessage = com.ixdefen.lbn.spi.record.OriginalMessage();
        if (originalMessage != null) {
            dealXml.append(originalMessageToXml(originalMessage));
        }

        // The same regDeal that chose the reporting centre above is written out in full here, and
        // only when present.
        if (regDeal != null) {
            dealXml.append(formatRegulatoryDeal(regDeal));
        }

        // HedgeInfo is read twice, once for the check and once to serialize, so this block relies
        // on the getter giving the same non-null result both times.
        if (deal.HedgeInfo() != null) {
            dealXml.append(writeHedgeInfo(deal.HedgeInfo()));
        }

        // TerminatedBy is turned into text with toString, so the null check is needed before the
        // call.
        if (deal.TerminatedBy() != null) {
            dealXml.append(XmlHelper.element("terminated_by", deal.TerminatedBy().toString(), true,
                    true));
        }

        dealXml.append(XmlHelper.element("message_type", com.ixdefen.lbn.spi.record.MessageType(), true, true));

        // conversation_id is written on every call, unlike the guarded record-keeping block after
        // it.
        dealXml.append(XmlHelper.element("conversation_id", deal.ConversationId(), true, true));

        if (com.ixdefen.lbn.spi.record.RecordKeeping() != null) {
            dealXml.append(writeRecordKeeping(com.ixdefen.lbn.spi.record.RecordKeeping()));
        }

        // hedge_venue is plain text written after the record-keeping block and before the summary
        // timings.
        dealXml.append(XmlHelper.element("hedge_venue", deal.HedgeVenue(), true, true));

        // The conversation summary timings are passed with their element name and no null check,
        // so an absent value is left to the writer method.
        dealXml.append(writeConversationSummaryTimings(deal.ConversationSummaryTimings(),
                "conv_summary_timings"));

        dealXml.append(writeRouting(com.ixdefen.lbn.spi.record.RoutingRecord()));

        // The deal identifier block is likewise appended unconditionally through identifierToXml.
        dealXml.append(identifierToXml(deal.Identifier()));

        // These closing fields use the shorter element overload; the group set name, broker and
        // exchange details end the fragment.
        dealXml.append(XmlHelper.element("groupsetname", deal.GroupSetName(), true));

        dealXml.append(XmlHelper.element("broker_name", deal.BrokerName(), true));
        dealXml.append(XmlHelper.element("broker_code", deal.BrokerCode(), true));
        dealXml.append(XmlHelper.element("entering_trader", deal.EnteringTrader(), true));
        dealXml.append(XmlHelper.element("sender_location", deal.SenderLocation(), true));
        dealXml.append(XmlHelper.element("exchange_symbol", deal.ExchangeSymbol(), true));

        // The builder is returned unconverted, so callers can wrap or extend it before calling
        // toString.
        return dealXml;
    }

}
