/*
 * Turns a deal element of an XML message into a CUpdatableDealRecord through the single static
 * method parseDeal. The method first reads the instrument, role and name attributes. It then makes
 * one pass over the children only to find the first namespace element, and a second full pass that
 * routes every child by its element name to a setter on the record or to a helper parser. The
 * namespace from the first pass is handed to the FX cross and money market helpers, so it must be
 * known before the main loop runs. The record is built fresh on each call and returned.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.AllocationType;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.CUserPostDealModificationType;
import com.ixdefen.lbn.spi.record.ConversationTextType;
import com.ixdefen.lbn.spi.record.DealDay;
import com.ixdefen.lbn.spi.record.DealStatus;
import com.ixdefen.lbn.spi.record.DealTerminator;
import com.ixdefen.lbn.spi.record.ExecutionType;
import com.ixdefen.lbn.spi.record.HedgeStatus;
import com.ixdefen.lbn.spi.record.InstructionType;
import com.ixdefen.lbn.spi.record.MessageType;
import com.ixdefen.lbn.spi.record.MethodOfDealType;
import com.ixdefen.lbn.spi.record.OneClickAction;
import com.ixdefen.lbn.spi.record.PackageTransactionType;
import com.ixdefen.lbn.spi.record.PaymentMethod;
import com.ixdefen.lbn.spi.record.PrintReason;
import com.ixdefen.lbn.spi.record.TicketType;
import com.ixdefen.lbn.spi.record.TransactionType;
import com.ixdefen.lbn.spi.record.UpdatableRegulatoryDeal;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXDealRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

/**
 * All members are static, so callers use the parser without an instance; parseDeal works only on
 * the CXMLNode tree it is given and on the record it creates.
 */
public class SpiRecordXml {
    private static boolean enabled;

    // Reads a deal element, its attributes and its child elements into an updatable deal record.
    private static CUpdatableDealRecord parseDeal(CXMLNode node) {
		// A new record per call means nothing carries over from one deal to the next; any field
		// whose element or attribute is absent keeps whatever default the record starts with.
		CUpdatableDealRecord cupdatabledealrecord = new CUpdatableDealRecord();

        // value and role are assigned inside the if conditions below, so each attribute is looked
        // up once and the null test and the store use the same result.
        String value;
        CDealRole role;
        // The attribute list of the deal element is fetched once and reused for every attribute
        // read; a SAX AttributeList returns null from getValue for an attribute that is not there,
        // and the checks below rely on that.
        AttributeList l1 = node.Attributes();

        // Instrument always gets a value: an absent attribute is replaced by an empty string, so a
        // deal element without instrument yields "" rather than null or an unset field.
        if (null != (value = l1.getValue("instrument"))) 
           cupdatabledealrecord.Instrument(value);
        else
           cupdatabledealrecord.Instrument("");

        // Role is set only when CDealRole.Parse returns a non-null result; otherwise the setter is
        // never called and the record keeps its default role.
        if (null != (role = CDealRole.Parse(l1.getValue("role"))))
           cupdatabledealrecord.Role(role);

        // Name has no fallback, unlike instrument: without the attribute the setter is skipped
        // entirely.
        if (null != (value = l1.getValue("name")))
           cupdatabledealrecord.Name(value);
        
        // Holds the namespace text found by the first pass; it stays null when the deal has no
        // namespace child, and that null is what the fx_cross_deal and mm_deal helpers then
        // receive.
        String as = null;        
		// This first pass exists only to find the namespace before any instrument element is
		// parsed, because a fx_cross_deal or mm_deal child may come before the namespace element
		// in document order.
		Enumeration enumeration = node.Children();
		while(enumeration.hasMoreElements()) 
        {
            // The cast requires every child in the enumeration to be a CXMLNode; a child of
            // another type would throw ClassCastException here.
            CXMLNode node2 = (CXMLNode)enumeration.nextElement();
			// Element names are compared with equals, so the match is exact and case-sensitive.
			if(node2.Name().equals("namespace")) 
            {
				as = node2.Value();
   			    // The namespace is stored on the record as soon as it is found, before any other
   			    // child is read.
   			    cupdatabledealrecord.Namespace(as);
                // Stopping at the first match means a second namespace element is never read; the
                // main loop has no namespace branch either, so it is not read there.
                break;										
			}
		}

        // These three attributes are passed through without a null check, so an absent attribute
        // reaches the setter as null, or for autotraded, as whatever XmlHelper.parseYesNo returns
        // for null.
        cupdatabledealrecord.TakerCounterparty(l1.getValue("taker_counterparty"));
        cupdatabledealrecord.AutoTraded(XmlHelper.parseYesNo(l1.getValue("autotraded")));
        cupdatabledealrecord.UnderlyingInstrument(l1.getValue("underlying_instrument"));
        
        // for package transactions we need the value of the modification type
        // to determine the package transaction type.
        enumeration = node.Children();
        // A new enumeration is taken because the first one stopped early at the namespace element
        // and cannot be rewound.
        while(enumeration.hasMoreElements()) 
        {
            CXMLNode child = (CXMLNode)enumeration.nextElement();
            // Each child is matched against one long else-if chain: the first branch whose name
            // equals the element wins, and an element that matches no branch is skipped without
            // error. Setters are called once per matching element in document order. The Add calls
            // further down therefore collect one entry per element, while the plain setters are
            // simply called again for a repeated element.
            String name = child.Name();

            if(name.equals("version")) 
            {
                // The version element carries two values: its text is the serial number, read with
                // XmlHelper.parseInteger, and its type attribute is the modification type read on
                // the next line.
                cupdatabledealrecord.SerialNumber(XmlHelper.parseInteger(child.Value()));

                // The modification type is stored first and read straight back, so the package
                // transaction choice below uses exactly what the record now holds.
                cupdatabledealrecord.ModificationType(CUserPostDealModificationType.Parse(child.Attributes().getValue("type")));
                // Both branches below assign this variable, so its null start value never reaches
                // setPackageTransaction.
                PackageTransactionType packagetransactiontype=null;
                
                // Only INITIAL_FX_BLOCK_DEAL gives TPAC; every other modification type gives NONE.
                // Because == is used, a null modification type, for example from a version element
                // without a type attribute, simply fails the test and also falls to NONE.
                if(cupdatabledealrecord.ModificationType() == CUserPostDealModificationType.INITIAL_FX_BLOCK_DEAL)
                    packagetransactiontype=PackageTransactionType.TPAC;
                else packagetransactiontype=PackageTransactionType.NONE;
                
                UpdatableRegulatoryDeal updatableregulatorydeal = com.ixdefen.lbn.spi.record.UpdatableRegulatoryDeal();
                
                if(updatableregulatorydeal==null)updatableregulatorydeal=new UpdatableRegulatoryDeal();
                updatableregulatorydeal.setPackageTransaction(packagetransactiontype);
                com.ixdefen.lbn.spi.record.RegulatoryDeal(updatableregulatorydeal);
            }
            else if(name.equals("party"))
            {
                // Add the party to our record
                cupdatabledealrecord.AddPartyRecord(parseParty(child));
            }
            else if(name.equals("trade_type"))
                cupdatabledealrecord.TradeType(child.Value());

            else if(name.equals("deal_code"))
            {
                // The deal code text and its type attribute are stored separately, and the type
                // goes through TransactionType.Parse; the code text is stored even when the type
                // attribute is absent.
                cupdatabledealrecord.DealCode(child.Value());
                cupdatabledealrecord.DealCodeType(TransactionType.Parse(child.Attributes().getValue("type")));
            }
            else if(name.equals("description"))
                cupdatabledealrecord.Description(child.Value());

            else if(name.equals("info_product"))
                cupdatabledealrecord.InfoProduct(child.Value());

            else if(name.equals("multi_id"))
                cupdatabledealrecord.MultiId(child.Value());

            else if(name.equals("last_modified")) 
            {
                // last_modified holds the time in its text and two more values in its by and type
                // attributes; all three are stored as raw strings with no parsing.
                cupdatabledealrecord.LastModified(child.Value());

                AttributeList al2 = child.Attributes();
                cupdatabledealrecord.LastModifiedBy(al2.getValue("by"));
                cupdatabledealrecord.LastModifiedType(al2.getValue("type"));
            }
            else if(name.equals("order_batch_id"))
            {
                // order_batch_id is kept as plain text, while order_batch_count on the next branch
                // is converted to an integer.
                cupdatabledealrecord.OrderBatchId(child.Value());
            }
            else if(name.equals("order_batch_count"))
            {
                // Numeric elements in this chain, such as order_batch_count, allocation_num,
                // in_competition_with and the two STP flags, all go through
                // XmlHelper.parseInteger, which decides what an empty or non-numeric value
                // becomes.
                cupdatabledealrecord.OrderBatchCount(XmlHelper.parseInteger(child.Value()));
            }
            else if(name.equals("autotradable"))
            {
                // Most flags are read from the element text with XmlHelper.parseYesNo, but
                // order_observers and tolerance_checked use XmlHelper.parseBoolean instead. A new
                // flag must use the helper that matches the way its element is written.
                cupdatabledealrecord.AutoTradable(XmlHelper.parseYesNo(child.Value()));
            }
            else if(name.equals("allocation_type"))
            {
                com.ixdefen.lbn.spi.record.AllocationType(AllocationType.Parse(child.Value()));
            }
            else if(name.equals("allocation_id"))
            {
                // The allocation id, group id, report type, status and parent id are all stored as
                // raw element text; allocation_num is the only allocation value that is converted.
                cupdatabledealrecord.AllocationId(child.Value());
            }
            else if(name.equals("allocation_group_id"))
            {
                cupdatabledealrecord.AllocationGroupId(child.Value());
            }
            else if(name.equals("allocation_report_type"))
            {
                cupdatabledealrecord.AllocationReportType(child.Value());
            }
            else if(name.equals("allocation_status"))
            {
                cupdatabledealrecord.AllocationStatus(child.Value());
            }
            else if(name.equals("allocation_parent_id"))
            {
                cupdatabledealrecord.AllocationParentId(child.Value());
            }
            else if(name.equals("allocation_num"))
            {
                // allocation_num is read with parseInteger, the same helper used for the other
                // numeric elements.
                cupdatabledealrecord.AllocationNum(XmlHelper.parseInteger(child.Value()));
            }

            else if(name.equals("allocation_execution_type"))
            {
                cupdatabledealrecord.AllocationExecutionType(child.Value());
            }
            else if(name.equals("order_status"))
            {
                // order_status is copied as text; the separate status, state and deal_status
                // elements each have their own branch and feed different setters.
                cupdatabledealrecord.OrderStatus(child.Value());
            }
            else if(name.equals("parent_execution_id"))
            {
                cupdatabledealrecord.ParentExecutionId(child.Value());
            }
            else if(name.equals("order_id"))
            {
                cupdatabledealrecord.OrderId(child.Value());
            }
            else if(name.equals("in_competition"))
            {
                // in_competition is a yes/no flag, while in_competition_with on the next branch is
                // a number read through parseInteger.
                cupdatabledealrecord.InCompetition(XmlHelper.parseYesNo(child.Value()));
            }
            else if(name.equals("in_competition_with"))
            {
                cupdatabledealrecord.InCompetitionWith(XmlHelper.parseInteger(child.Value()));
            }
            else if(name.equals("state"))
            {
                cupdatabledealrecord.State(child.Value());
            }
            else if(name.equals("non_negotiated"))
            {
                cupdatabledealrecord.NonNegotiated(XmlHelper.parseYesNo(child.Value()));
            }
            else if(name.equals("manual"))
                cupdatabledealrecord.OfflineDeal(XmlHelper.parseYesNo(child.Value()));

            else if(name.equals("deal_date"))
                cupdatabledealrecord.DealDate(child.Value());

            else if(name.equals("deal_time"))
                cupdatabledealrecord.DealTime(child.Value());

            else if(name.equals("deal_datetime"))
                cupdatabledealrecord.DealDateTime(child.Value());

            else if(name.equals("deal_update_date"))
                cupdatabledealrecord.DealUpdateDate(child.Value());

            else if(name.equals("deal_update_time"))
                cupdatabledealrecord.DealUpdateTime(child.Value());

            else if(name.equals("deal_update_time_fraction"))
                cupdatabledealrecord.DealUpdateTimeFraction(child.Value());

            else if(name.equals("conv_contact_date"))
                cupdatabledealrecord.ConvContactDate(child.Value());
            
            else if(name.equals("conv_contact_time"))
                cupdatabledealrecord.ConvContactTime(child.Value());

            else if(name.equals("conv_contact_time_fraction"))
                cupdatabledealrecord.ConvContactTimeFraction(child.Value());

            else if(name.equals("conv_end_date"))
                cupdatabledealrecord.ConvEndDate(child.Value());
            
            else if(name.equals("conv_end_time"))
                cupdatabledealrecord.ConvEndTime(child.Value());

            else if(name.equals("conv_end_time_fraction"))
                cupdatabledealrecord.ConvEndTimeFraction(child.Value());

            else if(name.equals("deal_day"))
                com.ixdefen.lbn.spi.record.DealDay(DealDay.parse(child.Value()));

            else if(name.equals("trade_date"))
                cupdatabledealrecord.TradeDate(child.Value());

            else if(name.equals("trade_time"))
                cupdatabledealrecord.TradeTime(child.Value());
            
            else if(name.equals("submit_id"))
                cupdatabledealrecord.GTMSId(child.Value());

            // Service IDs
            else if(name.equals("deal_id"))
                cupdatabledealrecord.DealId(child.Value());

            else if(name.equals("gid_id"))
                cupdatabledealrecord.GidId(child.Value());

            else if(name.equals("lp_deal_id"))
                cupdatabledealrecord.LPDealId(child.Value());

            else if(name.equals("transaction_id"))
                cupdatabledealrecord.TransactionId(child.Value());

            else if(name.equals("conversation_text"))
            {
               cupdatabledealrecord.ConversationText(child.Value());
               AttributeList al2 = child.Attributes();          
               com.ixdefen.lbn.spi.record.ConversationTextType(XmlHelper.parseEnum(ConversationTextType.class, al2.getValue("type")));
            }

            else if(name.equals("method_of_deal"))
                cupdatabledealrecord.MethodOfDeal(MethodOfDealType.parse(child.Value()));

            else if(name.equals("mrfq_id"))
                cupdatabledealrecord.MRFQId(child.Value());

            else if(name.equals("strategy_id"))
                cupdatabledealrecord.StrategyId(child.Value());

            else if(name.equals("portfolio_id"))
                cupdatabledealrecord.PortfolioId(child.Value());

            else if(name.equals("source_id"))
                cupdatabledealrecord.sourceId(child.Value());

            else if(name.equals("source_of_data"))
                cupdatabledealrecord.SourceOfData(child.Value());

            else if(name.equals("origin_of_deal"))
                cupdatabledealrecord.OriginOfDeal(child.Value());

            else if(name.equals("feed_source_id"))
               cupdatabledealrecord.FeedSourceId(child.Value());

            else if(name.equals("status"))
               cupdatabledealrecord.Status(child.Value());

            else if(name.equals("execution_style"))
               cupdatabledealrecord.ExecutionStyle(CUpdatableDealRecord.ExecutionStyle.parse(child.Value()));

            else if(name.equals("execution_type"))
               com.ixdefen.lbn.spi.record.ExecutionType(ExecutionType.Parse(child.Value()));

            else if(name.equals("execution_id"))
               cupdatabledealrecord.ExecutionId(child.Value());
            
            else if(name.equals("tickettype"))
               com.ixdefen.lbn.spi.record.TicketType(TicketType.Parse(child.Value()));

            else if(name.equals("mets_id"))
               cupdatabledealrecord.METSId(child.Value());

            else if(name.equals("maker_name"))
               cupdatabledealrecord.MakerName(child.Value());

            else if(name.equals("maker_full_name"))
               cupdatabledealrecord.MakerFullName(child.Value());

            else if(name.equals("maker_id"))
               cupdatabledealrecord.MakerId(child.Value());

            else if(name.equals("maker_algo_id"))
               cupdatabledealrecord.MakerAlgorithmId(child.Value());

            else if(name.equals("maker_group_name"))
               cupdatabledealrecord.MakerGroupName(child.Value());

            else if(name.equals("maker_group_full_name"))
               cupdatabledealrecord.MakerGroupFullName(child.Value());
            else if(name.equals("maker_group_id"))
               cupdatabledealrecord.MakerGroupId(child.Value());

            else if(name.equals("maker_entity"))
               cupdatabledealrecord.MakerEntityBIC(child.Attributes().getValue("bic"));

            else if(name.equals("maker_institution"))
               cupdatabledealrecord.MakerInstitution(child.Value());

            else if(name.equals("maker_location"))
               cupdatabledealrecord.MakerLocation(child.Value());

            else if(name.equals("maker_custom"))
               cupdatabledealrecord.MakerOrderCustom(child.Value());

            else if(name.equals("maker_lbn_id"))
               cupdatabledealrecord.MakerLBNId(child.Value());

            else if(name.equals("maker_order_reference"))
               cupdatabledealrecord.MakerOrderReference(child.Value());

            else if(name.equals("maker_order_confirmation"))
               cupdatabledealrecord.MakerOrderConfirmation(child.Value());

            else if(name.equals("maker_log_record"))
               cupdatabledealrecord.MakerLogRecord(child.Value());

            else if(name.equals("maker_legal_memo"))
               cupdatabledealrecord.MakerLegalMemo(child.Value());

            else if(name.equals("maker_legal_full_name"))
               cupdatabledealrecord.MakerLegalFullName(child.Value());

            else if(name.equals("maker_legal_address"))
               cupdatabledealrecord.MakerLegalAddress(parseAddress(child));

            else if(name.equals("maker_stp_flag"))
               cupdatabledealrecord.MakerSTPFlag(XmlHelper.parseInteger(child.Value()));

            else if(name.equals("maker_stp_mnemonic"))
               cupdatabledealrecord.MakerSTPMnemonic(child.Value());

            else if(name.equals("maker_telephone"))
               cupdatabledealrecord.MakerTelephoneNumber(child.Value());

            else if(name.equals("maker_fax"))
               cupdatabledealrecord.MakerFaxNumber(child.Value());

            else if(name.equals("maker_group_short_name"))
               cupdatabledealrecord.MakerGroupShortName(child.Value());

            else if(name.equals("maker_group_counterparty_id"))
               cupdatabledealrecord.MakerGroupCounterpartyId(child.Value());

            else if(name.equals("maker_group_external_ref_id"))
               cupdatabledealrecord.MakerGroupExternalReferenceId(child.Value());

            else if(name.equals("maker_group_contact_name"))
               cupdatabledealrecord.MakerGroupContactName(child.Value());

            else if(name.equals("maker_unique_group_reference"))
               cupdatabledealrecord.MakerUniqueGroupReference(child.Value());

            else if(name.equals("maker_uses_rtns"))
               cupdatabledealrecord.MakerUsesRTNS(XmlHelper.parseYesNo(child.Value()));

            else if(name.equals("maker_version"))
               cupdatabledealrecord.MakerVersion(child.Value());

            else if(name.equals("maker_memo"))
               cupdatabledealrecord.MakerMemo(child.Value());

            else if(name.equals("lp_maker_name"))
               cupdatabledealrecord.LPMakerName(child.Value());

            else if(name.equals("modification_deal"))
               cupdatabledealrecord.ModificationDeal(XmlHelper.parseYesNo(child.Value()));

            else if(name.equals("modification_reason"))
               cupdatabledealrecord.ModificationReason(child.Value());

            else if(name.equals("reason"))
               cupdatabledealrecord.Reason(child.Value());

            else if(name.equals("reason_id"))
               cupdatabledealrecord.ReasonId(child.Value());

            else if(name.equals("instruction"))
               cupdatabledealrecord.Instruction(InstructionType.getDealRegTimestamp(child.Value()));

            else if(name.equals("deal_reg_timestamp"))
               cupdatabledealrecord.AddDealRegTimestampRecord(parseDealRegTimestamp(child));
            
            else if(name.equals("pms_id"))
               cupdatabledealrecord.TETSId(child.Value());

            else if(name.equals("taker_cross_reference"))
               cupdatabledealrecord.TakerCrossReference(child.Value());

            else if(name.equals("taker_name"))
               cupdatabledealrecord.TakerName(child.Value());

            else if(name.equals("taker_full_name"))
               cupdatabledealrecord.TakerFullName(child.Value());

            else if(name.equals("taker_id"))
               cupdatabledealrecord.TakerId(child.Value());

            else if(name.equals("taker_email"))
               cupdatabledealrecord.takerEmail(child.Value());

            else if(name.equals("taker_group_name"))
               cupdatabledealrecord.TakerGroupName(child.Value());

            else if(name.equals("taker_group_full_name"))
               cupdatabledealrecord.TakerGroupFullName(child.Value());
            else if(name.equals("taker_group_id"))
               cupdatabledealrecord.TakerGroupId(child.Value());

            else if(name.equals("taker_entity"))
               cupdatabledealrecord.TakerEntityBIC(child.Attributes().getValue("bic"));

            else if(name.equals("taker_institution"))
               cupdatabledealrecord.TakerInstitution(child.Value());

            else if(name.equals("taker_location"))
               cupdatabledealrecord.TakerLocation(child.Value());

            else if(name.equals("taker_custom"))
               cupdatabledealrecord.TakerOrderCustom(child.Value());

            else if(name.equals("taker_lbn_id"))
               cupdatabledealrecord.TakerLBNId(child.Value());

            else if(name.equals("taker_order_reference"))
               cupdatabledealrecord.TakerOrderReference(child.Value());

            else if(name.equals("taker_order_confirmation"))
               cupdatabledealrecord.TakerOrderConfirmation(child.Value());

            else if(name.equals("taker_log_record"))
               cupdatabledealrecord.TakerLogRecord(child.Value());

            else if(name.equals("taker_memo"))
               cupdatabledealrecord.TakerMemo(child.Value());

            else if(name.equals("taker_account"))
               cupdatabledealrecord.TakerAccount(child.Value());

            else if(name.equals("maker_account"))
               cupdatabledealrecord.MakerAccount(child.Value());

            else if(name.equals("taker_version"))
               cupdatabledealrecord.TakerVersion(child.Value());

            else if(name.equals("taker_legal_memo"))
               cupdatabledealrecord.TakerLegalMemo(child.Value());

            else if(name.equals("taker_legal_full_name"))
               cupdatabledealrecord.TakerLegalFullName(child.Value());

            else if(name.equals("taker_legal_address"))
               cupdatabledealrecord.TakerLegalAddress(parseAddress(child));

            else if(name.equals("taker_stp_flag"))
               cupdatabledealrecord.TakerSTPFlag(XmlHelper.parseInteger(child.Value()));

            else if(name.equals("taker_stp_mnemonic"))
               cupdatabledealrecord.TakerSTPMnemonic(child.Value());

            else if(name.equals("taker_telephone"))
               cupdatabledealrecord.TakerTelephoneNumber(child.Value());

            else if(name.equals("taker_fax"))
               cupdatabledealrecord.TakerFaxNumber(child.Value());

            else if(name.equals("taker_group_short_name"))
               cupdatabledealrecord.TakerGroupShortName(child.Value());

            else if(name.equals("taker_group_counterparty_id"))
               cupdatabledealrecord.TakerGroupCounterpartyId(child.Value());

            else if(name.equals("taker_group_external_ref_id"))
               cupdatabledealrecord.TakerGroupExternalReferenceId(child.Value());

            else if(name.equals("taker_group_contact_name"))
               cupdatabledealrecord.TakerGroupContactName(child.Value());

            else if(name.equals("taker_unique_group_reference"))
               cupdatabledealrecord.TakerUniqueGroupReference(child.Value());

            else if(name.equals("taker_name_at_cp"))
               cupdatabledealrecord.TakerNameAtCounterparty(child.Value());

            else if(name.equals("taker_group_name_at_cp"))
               cupdatabledealrecord.TakerGroupNameAtCounterparty(child.Value());
            else if(name.equals("taker_uses_rtns"))
               cupdatabledealrecord.TakerUsesRTNS(XmlHelper.parseYesNo(child.Value()));

            else if(name.equals("mmets_id"))
               cupdatabledealrecord.MMETSId(child.Value());

            else if(name.equals("match_id"))
               cupdatabledealrecord.MatchId(child.Value());

            else if(name.equals("market_maker_name"))
               cupdatabledealrecord.MarketMakerName(child.Value());

            else if(name.equals("market_maker_group_name"))
               cupdatabledealrecord.MarketMakerGroupName(child.Value());

            else if(name.equals("market_maker_institution"))
               cupdatabledealrecord.MarketMakerInstitution(child.Value());

            else if(name.equals("market_maker_order_reference"))
               cupdatabledealrecord.MarketMakerOrderReference(child.Value());

            else if(name.equals("market_maker_order_confirmation"))
               cupdatabledealrecord.MarketMakerOrderConfirmation(child.Value());

            else if(name.equals("proxy_name"))
               cupdatabledealrecord.ProxyName(child.Value());

            else if(name.equals("proxy_full_name"))
               cupdatabledealrecord.ProxyFullName(child.Value());

            else if(name.equals("proxy_id"))
               cupdatabledealrecord.ProxyId(child.Value());

            else if(name.equals("proxy_group_name"))
               cupdatabledealrecord.ProxyGroupName(child.Value());

            else if(name.equals("proxy_group_full_name"))
               cupdatabledealrecord.ProxyGroupFullName(child.Value());

            else if(name.equals("proxy_group_id"))
               cupdatabledealrecord.ProxyGroupId(child.Value());

            else if(name.equals("proxy_institution"))
               cupdatabledealrecord.ProxyInstitution(child.Value());

            else if(name.equals("originating_taker_name"))
               cupdatabledealrecord.OriginatingTakerName(child.Value());

            else if(name.equals("originating_taker_group"))
               cupdatabledealrecord.OriginatingTakerGroupName(child.Value());

            else if(name.equals("orig_taker_group_ext_ref_id"))
               cupdatabledealrecord.OriginatingTakerGroupExternalReferenceId(child.Value());

            else if(name.equals("originating_proxy_name"))
               cupdatabledealrecord.OriginatingProxyName(child.Value());

            else if(name.equals("originating_proxy_group"))
               cupdatabledealrecord.OriginatingProxyGroupName(child.Value());

            else if(name.equals("cancelled_by"))
               cupdatabledealrecord.OrderCancelledById(child.Value());

            else if(name.equals("order_cancelled_by_name"))
               cupdatabledealrecord.OrderCancelledByName(child.Value());

            else if(name.equals("order_cancelled_by_id"))
               cupdatabledealrecord.OrderCancelledById(child.Value());

            else if(name.equals("unregistered_taker_id"))
               cupdatabledealrecord.UnregisteredTakerId(child.Value());

            else if(name.equals("unregistered_taker_name"))
               cupdatabledealrecord.UnregisteredTakerName(child.Value());

            else if(name.equals("lbn_confirmations"))
               applyConfirmation(child, cupdatabledealrecord);

            else if(name.equals("conversation_ref"))
               cupdatabledealrecord.Conversation(createConversation(child));

            else if(name.equals("order_private_data"))
               cupdatabledealrecord.AddDealPrivateDataRecord(createDealPrivateData(child));

            else if(name.equals("notification"))
               cupdatabledealrecord.AddNotificationRecord(createNotification(child));

            else if(name.equals("dealremarks"))
               cupdatabledealrecord.AddDealRemarksRecord(createDealRemarks(child));

            else if(name.equals("customer_ref"))
               cupdatabledealrecord.AddCustomerReferenceRecord(createCustomerReference(child));

            else if(name.equals("deal_settlement_details"))
               cupdatabledealrecord.AddDealSettlementRecord(parseDealSettlementDetails(child));

            else if(name.equals("mifid"))
               cupdatabledealrecord.MiFIDRecord(createMiFIDRecord(child));

            else if(name.equals("exchange_deal"))
               cupdatabledealrecord.InstrumentDealRecord(parseExchangeDeal(child));

            else if(name.equals("supported_payment_method"))
               cupdatabledealrecord.AddSupportedPaymentMethodRecord(parseSupportedPaymentMethod(child));

            else if(name.equals("fx_cross_deal"))
            {
                // keep the outsourced flag of the deal and its FX leg in step
                CUpdatableFXDealRecord updatabledealrecord1 = parseDealRecord(child, as);                                        
                // The deal and its FX leg each carry an outsourced value and an inherit indicator.
                // If the deal inherits, it takes the leg's value, but only when the leg does not
                // inherit as well. If the deal does not inherit, its own value is pushed down to
                // the leg. The outsourced branch further down covers the other order, where
                // outsourced follows fx_cross_deal.
                if(cupdatabledealrecord.InheritOutsource()){
                    // When both the deal and the leg inherit, neither value is changed here.
                    if(!updatabledealrecord1.InheritOutsource())
                        cupdatabledealrecord.Outsourced(updatabledealrecord1.Outsourced(),true);
                }else{
                    // Here the deal's value wins and is set on the leg with the second argument
                    // true, the same form the outsourced branch uses when it copies to the leg.
                    updatabledealrecord1.Outsourced(cupdatabledealrecord.Outsourced(),true);
                }
                // The FX leg becomes the deal's instrument record; a later outsourced element
                // finds it through UpdatableInstrumentDealRecord.
                cupdatabledealrecord.InstrumentDealRecord(updatabledealrecord1);
            }
            else if(name.equals("fx_derivative_deal"))
            {
                // The FX derivative, TP, IRS, futures, FRA, FI, IRDV, repo and unknown branches
                // build their record from the child alone; only fx_cross_deal and mm_deal also
                // receive the namespace.
                cupdatabledealrecord.InstrumentDealRecord(toFxDerivativeDeal(child));
            }
            else if(name.equals("mm_deal"))
            {
                // The namespace from the first pass is passed in, and it is null when the deal had
                // no namespace child.
                cupdatabledealrecord.InstrumentDealRecord(parseMMDeal(child, as));
            }
            else if(name.equals("tp_deal"))
            {
                cupdatabledealrecord.InstrumentDealRecord(parseTPDeal(child));

            }
            else if(name.equals("irs_deal"))
            {
                cupdatabledealrecord.InstrumentDealRecord(parseIRSDeal(child));

            }
            else if(name.equals("futures_deal"))
            {
                cupdatabledealrecord.InstrumentDealRecord(readFuturesDeal(child));

            }
            else if(name.equals("fra_deal"))
            {
                cupdatabledealrecord.InstrumentDealRecord(parseFRADeal(child));
            }
            else if(name.equals("fi_deal"))
            {
                cupdatabledealrecord.InstrumentDealRecord(parseFIDeal(child));
            }
            else if(name.equals("irdv_deal"))
            {
                cupdatabledealrecord.InstrumentDealRecord(parseIRDVDeal(child));
            }
			else if(name.equals("repo_deal"))
			{
				// Like the other instrument branches, repo_deal passes the helper's result to
				// InstrumentDealRecord with no outsourced handling; only the FX cross leg is kept
				// in step with the deal's outsourced value.
				cupdatabledealrecord.InstrumentDealRecord(parseRepoDeal(child));
		    }
            else if(name.equals("unknown_deal"))
			{
				cupdatabledealrecord.InstrumentDealRecord(parseUnknownDeal(child));
			}

            else if(name.equals("parent"))
               cupdatabledealrecord.ParentTrade(createTradeLink(child));

            else if(name.equals("top_parent"))
               cupdatabledealrecord.OriginalTrade(createTradeLink(child));
            
            else if(name.equals("sfn_top_parent"))
                cupdatabledealrecord.OriginalSFNTrade(createTradeLink(child));
            
            else if(name.equals("parent_submit_id"))
               cupdatabledealrecord.ParentSubmitId(createParentSubmitId(child));

            else if(name.equals("requires_credit_utilisation_update"))
               cupdatabledealrecord.RequiresCreditUtilisationUpdate(XmlHelper.parseYesNo(child.Value()));

            else if(name.equals("requires_publishing"))
               cupdatabledealrecord.RequiresPublishing(XmlHelper.parseYesNo(child.Value()));

            else if(name.equals("captured_by"))
               cupdatabledealrecord.CapturedBy(child.Value());

            else if(name.equals("parent_maker_order_reference"))
               cupdatabledealrecord.ParentMakerOrderReference(child.Value());

            else if(name.equals("parent_taker_order_reference"))
               cupdatabledealrecord.ParentTakerOrderReference(child.Value());

            else if(name.equals("parent_deal_date"))
               cupdatabledealrecord.ParentDealDate(child.Value());

            else if(name.equals("parent_deal_time"))
               cupdatabledealrecord.ParentDealTime(child.Value());

            else if(name.equals("is_parent"))
               cupdatabledealrecord.isParent(XmlHelper.parseYesNo(child.Value()));

			else if(name.equals("private"))
               cupdatabledealrecord.Private(XmlHelper.parseYesNo(child.Value()));

			else if(name.equals("credit_ccy"))
               cupdatabledealrecord.CreditCurrency(child.Value());

			else if(name.equals("risk_ccy"))
               cupdatabledealrecord.RiskCurrency(child.Value());

			else if(name.equals("one_click_action"))
               com.ixdefen.lbn.spi.record.OneClickAction(OneClickAction.Parse(child.Value()));

            else if(name.equals("sub_type"))
               cupdatabledealrecord.LimitOrderSubType(child.Value());
             
            else if(name.equals("fill_init_name"))
            	cupdatabledealrecord.FillInitName(child.Value());
            
            else if(name.equals("fill_init_location"))
            	cupdatabledealrecord.FillInitLocation(child.Value());
			
            else if(name.equals("good_from"))
               cupdatabledealrecord.GoodFrom(child.Value());
               
            else if(name.equals("good_till"))
               cupdatabledealrecord.GoodTill(child.Value());
	        
            else if(name.equals("gft_location"))
               cupdatabledealrecord.GFTLocation(child.Value());
			
            else if(name.equals("timed_out"))
               cupdatabledealrecord.TimedOut(child.Value());
	        
	        else if(name.equals("on_filled"))
               cupdatabledealrecord.OnFilled(child.Value());
			
	        else if(name.equals("parent"))
               cupdatabledealrecord.ParentLOMS(child.Value());
			
	        else if(name.equals("oco_partner"))
               cupdatabledealrecord.OneCancelsOtherPartner(child.Value());
            
            else if(name.equals("order_observers"))
               cupdatabledealrecord.isOrderObservers(XmlHelper.parseBoolean(child.Value()));
            
            else if(name.equals("automonitor"))
               cupdatabledealrecord.isAutoMonitor(XmlHelper.parseYesNo(child.Value()));
            
            else if(name.equals("acceptance_flag"))
               cupdatabledealrecord.isAcceptanceFlag(XmlHelper.parseYesNo(child.Value()));
            
            else if(name.equals("price_reached"))
               cupdatabledealrecord.isPriceReached(XmlHelper.parseYesNo(child.Value()));
			
			else if(name.equals("tolerance_checked"))
               cupdatabledealrecord.isToleranceChecked(XmlHelper.parseBoolean(child.Value()));
            
            else if(name.equals("entered_by"))
            	cupdatabledealrecord.EnteredBy(child.Value());
            	
            else if(name.equals("entered_by_id"))
            	cupdatabledealrecord.EnteredById(child.Value());
            	
            else if(name.equals("entry_date"))
            	cupdatabledealrecord.EntryDate(child.Value());
            	
            else if(name.equals("entry_time"))
            	cupdatabledealrecord.EntryTime(child.Value());

            else if(name.equals("credit_check"))
               cupdatabledealrecord.CreditCheck(child.Value());
            
			else if(name.equals("markup_complete"))
				cupdatabledealrecord.MarkupComplete(XmlHelper.parseYesNo(child.Value())); 
				
			else if(name.equals("payment_method"))
				com.ixdefen.lbn.spi.record.PaymentMethod(PaymentMethod.Parse(child.Value()));
				
			else if(name.equals("b2b"))
				cupdatabledealrecord.BackToBackDeal(XmlHelper.parseYesNo(child.Value()));
			
			else if(name.equals("b2b_req"))
				cupdatabledealrecord.BackToBackReq(XmlHelper.parseYesNo(child.Value()));
			
			// pass the outsourced flag on to an FX leg that is already set
			else if(name.equals("outsourced")) {
				// The deal's own value is set with the second argument false, unlike the true used
				// when a value is copied to or from the FX leg.
				cupdatabledealrecord.Outsourced(XmlHelper.parseYesNo(child.Value()), false);
				// The value is copied down only when the current instrument record is a
				// CUpdatableFXDealRecord. With no instrument yet, the fx_cross_deal branch does
				// the copy when it arrives later; other instrument types are left as they are.
				if (cupdatabledealrecord.UpdatableInstrumentDealRecord() != null && cupdatabledealrecord.UpdatableInstrumentDealRecord() instanceof CUpdatableFXDealRecord) {
					((CUpdatableFXDealRecord) cupdatabledealrecord.UpdatableInstrumentDealRecord()).Outsourced(cupdatabledealrecord.Outsourced(), true);
				}
			}
            else if(name.equals("salesperson"))
                cupdatabledealrecord.AddSalesPersonRecord(createSalesPerson(child));
            else if(name.equals("deal_statistics"))
                cupdatabledealrecord.AddDealStatisticsRecord(parseDealStatistics(child));
			else if(name.equals("participants"))
                cupdatabledealrecord.AddParticipantsRecord(parseParticipants(child));
            else if(name.equals("payment"))
                cupdatabledealrecord.AddPaymentRecord(parsePayment(child));
            else if(name.equals("quote_window"))
                cupdatabledealrecord.QuoteWindow(child.Value());
            else if(name.equals("comments"))
                cupdatabledealrecord.Comments(child.Value());
            
            else if (name.equals("traded_maker_entity"))
                cupdatabledealrecord.TradedMakerEntity(createMakerEntity(child));
            
            else if (name.equals("declear"))
                com.ixdefen.lbn.spi.record.DeclearRecord(parseDeclear(child));
            
            else if (name.equals("clearing"))
                com.ixdefen.lbn.spi.record.ClearingRecord(parseClearing(child));

            else if (name.equals("request"))
                com.ixdefen.lbn.spi.record.RequestRecord(parseRequest(child));
            
            else if(name.equals("taker_lei"))
            	cupdatabledealrecord.TakerLei(child.Value()); 
            
            else if(name.equals("maker_lei"))
            	cupdatabledealrecord.MakerLei(child.Value());
            
            else if (name.equals("reporting_centre_id"))
            {
            	// The reporting centre id is stored on the deal record itself, in addition to the
            	// regulatory handling that follows.
            	cupdatabledealrecord.ReportingCentreId(child.Value());
            	
            	UpdatableRegulatoryDeal updatableRegulatoryDeal = com.ixdefen.lbn.spi.record.UpdatableRegulatoryDeal();
            	if (updatableRegulatoryDeal == null)
					updatableRegulatoryDeal = new UpdatableRegulatoryDeal();
            	
            	setDealField(updatableRegulatoryDeal, name, child.Value());  
            	com.ixdefen.lbn.spi.record.RegulatoryDeal(updatableRegulatoryDeal);                  	
            }                
            
            else if (name.equals("reporting_party_id"))
            	cupdatabledealrecord.ReportingPartyId(child.Value());
            
            else if (name.equals("block_trade"))
            	cupdatabledealrecord.BlockTrade(XmlHelper.parseYesNo(child.Value()));
            
            else if (name.equals("unique_product_id"))
            	cupdatabledealrecord.UniqueProductID(child.Value());
            
            else if (name.equals("unique_product_scheme"))             	
            	cupdatabledealrecord.UniqueProductScheme(child.Value());
            
            else if (name.equals("original_message"))                
                com.ixdefen.lbn.spi.record.OriginalMessage(toOriginalMessage(child));                      
            
            else if(name.equals("regulatory"))                   
                com.ixdefen.lbn.spi.record.RegulatoryDeal(parseRegulatoryDeal(com.ixdefen.lbn.spi.record.UpdatableRegulatoryDeal(), child));
            
            else if (name.equals("print_reason")) 
            {                    
                // print_reason is parsed by enum class through XmlHelper.parseEnum, the same
                // helper used for message_type and for the type attribute of conversation_text.
                PrintReason printReason = XmlHelper.parseEnum(PrintReason.class, child.Value());                    
                com.ixdefen.lbn.spi.record.PrintReason(printReason);            
            }
            else if(name.equals("ticket_status"))               
            	cupdatabledealrecord.TicketStatus(child.Value());
                                                 
            else if (name.equals("ticket_number"))
            	cupdatabledealrecord.TicketNumber(child.Value());
            
            else if (name.equals("deal_status"))
            {
                // deal_status and hedge_status are each parsed by their own type's parse method
                // rather than by XmlHelper.parseEnum, so the accepted text is set by those types.
                DealStatus dealStatus = DealStatus.parse(child.Value());                    
                com.ixdefen.lbn.spi.record.DealStatus(dealStatus);
            }
            else if (name.equals("hedge_status"))
            {
                HedgeStatus hedgeStatus = HedgeStatus.parse(child.Value());                   
                com.ixdefen.lbn.spi.record.HedgeStatus(hedgeStatus);
            }
            else if (name.equals("hedge_info"))
            	cupdatabledealrecord.HedgeInfo(parseHedgeInfo(child));
            else if (name.equals("terminated_by"))
            {                    
                // terminated_by is not kept as raw text: it is parsed with DealTerminator.parse
                // and the result is stored through TerminatedBy.
                DealTerminator dealTerminator = DealTerminator.parse(child.Value());                   
                cupdatabledealrecord.TerminatedBy(dealTerminator);
            }                
            
            else if (name.equals("message_type"))
                com.ixdefen.lbn.spi.record.MessageType(XmlHelper.parseEnum(MessageType.class, child.Value()));
            
            else if (name.equals("conversation_id"))
                cupdatabledealrecord.ConversationId(child.Value());
            
            else if (name.equals("record_keeping"))
                com.ixdefen.lbn.spi.record.RecordKeeping(parseRecordKeeping(child));
            else if (name.equals("hedge_venue"))
                cupdatabledealrecord.HedgeVenue(child.Value());
            else if (name.equals("trade_time_fraction"))
                cupdatabledealrecord.TradeTimeFraction(child.Value());
            else if (name.equals("deal_time_fraction"))
                cupdatabledealrecord.DealTimeFraction(child.Value());
            else if (name.equals("venue_datetime"))
                cupdatabledealrecord.VenueDateTime(child.Value());
            else if (name.equals("conv_summary_timings"))
                cupdatabledealrecord.ConversationSummaryTimings(parseConversationSummaryTimings(child));
            else if (name.equals("routing"))
                com.ixdefen.lbn.spi.record.RoutingRecord(parseRouting(child));
            else if (name.equals("credit_status"))
            	cupdatabledealrecord.CreditCheckPassed(XmlHelper.parseYesNo(child.Value()));
            else if (name.equals("identifier"))
            	cupdatabledealrecord.Identifier(parseIdentifier(child));
            else if (name.equals("groupsetname"))
            	cupdatabledealrecord.GroupSetName(child.Value());
            else if (name.equals("broker_name"))
            	cupdatabledealrecord.BrokerName(child.Value());
            else if (name.equals("broker_code"))
            	cupdatabledealrecord.BrokerCode(child.Value());
            else if (name.equals("entering_trader"))
            	cupdatabledealrecord.EnteringTrader(child.Value());
            else if (name.equals("sender_location"))
            	cupdatabledealrecord.SenderLocation(child.Value());
            else if (name.equals("exchange_symbol"))
            	cupdatabledealrecord.ExchangeSymbol(child.Value());
        }// end of went through children

        // A record is always returned, whatever the children contained. A deal element with no
        // attributes and no children still yields a record: instrument is the empty string, the
        // three unchecked attributes are passed as null, and everything else keeps its default.
        return cupdatabledealrecord;
	}
		
}
