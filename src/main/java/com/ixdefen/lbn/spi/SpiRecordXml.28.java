/*
 * Serializes trading records into XML text: FX derivative price outputs, quote breakdowns and
 * requirements with their settlement details, nested parties and user-defined fields, and
 * interest-rate derivative deals with their early-termination terms. It also wraps request XML in
 * proxy or logout elements. Every builder is a static method that takes one record and returns ""
 * when it is null. Otherwise it appends child elements into a StringBuilder in a fixed order and
 * wraps them in one attributed element through XmlHelper. Composite builders call the smaller ones
 * and append their results unchecked, so a missing optional sub-record adds no text, and the
 * methods keep their working state in locals.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;
import com.ixdefen.lbn.spi.record.UserDefinedFieldRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataQueryRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeNestedPartyRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativePriceOutputsRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeQuoteBreakdownRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeRequirementRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeSettlementLineRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVBasisType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVBusinessDayConventionType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVCalculationAgentType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVCashSettlementPaymentRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVCashSettlementValuationRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDayType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDocumentationRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVEarlyTermRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVEarlyTermType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVExerciseDateRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVExerciseNoticeRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVExerciseType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVFeeAmountRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVFeePaymentDateRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVMasterAgreementRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVRelevantDateRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVUnadjustedDateRecord;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * A collection of static XML builders; each returned string is a complete element or "", so
 * results can be concatenated into larger documents.
 */
public class SpiRecordXml {

	private static boolean flag;

	/**
	 * Builds the price-outputs element from the "num" attribute plus eight text children, in fixed
	 * order. The inner flag picks only the tag name: false yields price_outputs and true yields
	 * op_price_outputs; quoteBreakdownXml always passes false. Returns "" for a null record.
	 */
	public static String priceOutputsXml(CFXDerivativePriceOutputsRecord priceOutputs, boolean inner)
	{
		String retval="";
		String tag="price_outputs";
		if(inner == true)
			tag = "op_price_outputs";
		if(priceOutputs!=null)
		{
			StringBuilder sb = new StringBuilder();;
			XmlAttributes attr = new XmlAttributes();
			
			// Num() is put as returned here, whereas the settlement, party and date builders pass
			// Num() through XmlHelper.formatInteger first.
			attr.put("num",priceOutputs.Num());
			
			sb.append(XmlHelper.textElementFlags("percent_face", priceOutputs.PercentFace(),true, true));
			sb.append(XmlHelper.textElementFlags("percent_face_currency", priceOutputs.PercentFaceCurrency(), true, true));
			sb.append(XmlHelper.textElementFlags("premium_price", priceOutputs.PremiumPrice(), true, true));
			sb.append(XmlHelper.textElementFlags("pips", priceOutputs.Pips(), true, true));
			sb.append(XmlHelper.textElementFlags("pips_basis", priceOutputs.PipsBasis(), true, true));
			sb.append(XmlHelper.textElementFlags("premium_flow", priceOutputs.PremiumFlow(), true, true));
			sb.append(XmlHelper.textElementFlags("premium_delivery_date", priceOutputs.PremiumDeliveryDate(), true, true));
			sb.append(XmlHelper.textElementFlags("premium_currency", priceOutputs.PremiumCurrency(), true, true));
			
			retval=XmlHelper.attributedElementFull(tag, attr, true, sb.toString(), false, true);
		}

		return retval;
	}


	/**
	 * Emits quote_breakdown with its "num" attribute and eight pricing fields (spot, forward
	 * points and scale, deposit rate and currency, strike, volatility, delta). The nested price
	 * outputs element comes last. Null input gives "".
	 */
	public static String quoteBreakdownXml(CFXDerivativeQuoteBreakdownRecord quoteBreakdown)
	{
		String retval = "";
		if(quoteBreakdown != null)
		{
			StringBuilder sb = new StringBuilder();
			XmlAttributes attr = new XmlAttributes();
			
			attr.put("num", quoteBreakdown.Num());		

			sb.append(XmlHelper.textElementFlags("spot", quoteBreakdown.Spot(), true, true));
			sb.append(XmlHelper.textElementFlags("fwd_pts", quoteBreakdown.ForwardPoints(), true, true));
			sb.append(XmlHelper.textElementFlags("fwd_scale_pts", quoteBreakdown.ForwardPointsScaleFactor(), true, true));
			sb.append(XmlHelper.textElementFlags("depo_rate", quoteBreakdown.DepositRate(), true, true));
			sb.append(XmlHelper.textElementFlags("depo_currency", quoteBreakdown.DepositCurrency(), true, true));
			sb.append(XmlHelper.textElementFlags("strike", quoteBreakdown.Strike(), true, true));
			sb.append(XmlHelper.textElementFlags("volatility", quoteBreakdown.Volatility(), true, true));
			sb.append(XmlHelper.textElementFlags("delta", quoteBreakdown.Delta(), true, true));
			
			// Appended after the pricing fields; a null PriceOutputs() adds nothing because
			// priceOutputsXml returns "" for it.
			sb.append(priceOutputsXml(quoteBreakdown.PriceOutputs(), false));
			
			retval=XmlHelper.attributedElementFull("quote_breakdown", attr, true, sb.toString(), false, true);
		}
		return retval;
	}

	/**
	 * Serializes a requirement under the caller-chosen tag, with "num" and a yes/no "taker_buys"
	 * attribute. Children come in this order: amounts, account and reference fields, regulatory
	 * block, remarks, settlement details, nested parties, user-defined fields, trailing scalar
	 * fields, then provider and clearing broker. Reordering the appends changes the emitted
	 * element order.
	 */
	public static String requirementXml(CFXDerivativeRequirementRecord requirement, String tag)
	{
		String retval = "";

		if(requirement != null)
		{
			StringBuilder sb = new StringBuilder();
			
			XmlAttributes attr = new XmlAttributes();
			
			attr.put("num",requirement.Num());
			// TakerBuys() goes through formatYesNo, as do the other boolean fields in this class,
			// so booleans are always written in one textual form.
			attr.put("taker_buys", XmlHelper.formatYesNo(requirement.TakerBuys()));	
			
			sb.append(XmlHelper.textElementFlags("base_amount", requirement.BaseAmount(), true, true));
			sb.append(XmlHelper.textElementFlags("risk_amount", requirement.RiskAmount(), true, true));
			sb.append(XmlHelper.textElementFlags("maker_account", requirement.MakerAccount(), true, true));
			sb.append(XmlHelper.textElementFlags("taker_account", requirement.TakerAccount(), true, true));
			sb.append(XmlHelper.textElementFlags("taker_reference", requirement.TakerReference(), true, true));
			sb.append(XmlHelper.textElementFlags("taker_confirmation", requirement.TakerConfirmation(), true, true));
			sb.append(XmlHelper.textElementFlags("maker_reference", requirement.MakerReference(), true, true));
			sb.append(XmlHelper.textElementFlags("maker_confirmation", requirement.MakerConfirmation(), true, true));
			sb.append(XmlHelper.textElementFlags("idm_third_party_ref", requirement.IDMThirdPartyRef(), true, true));
			sb.append(XmlHelper.textElementFlags("idm_display_name", requirement.IDMDisplayName(), true, true));
			
			// The regulatory block is optional; the null check keeps formatFXDerivativeRequirement
			// from being called without one.
			CFXDerivativeRequirementRegulatoryRecord reg = requirement.Regulatory();
			if(reg != null){
				// retval serves as a scratch buffer here and in the remarks loop and is reset to
				// "" after each append; its returned value is set only by the wrapping call at the
				// end.
				retval=formatFXDerivativeRequirement(reg);
				sb.append(retval);
				retval = "";
			}
			
			// Remarks, settlement details, nested parties and user-defined fields each come from
			// their own iterator or enumeration and are appended in collection order. The raw
			// elements are cast, so an element of another type throws ClassCastException.
			Iterator rmIterator	= requirement.requirementRemarksRecords();
			while(rmIterator.hasNext()){
				RequirementRemarksRecord rrr = (RequirementRemarksRecord)rmIterator.next();
				retval = serializeRequirementRemarks(rrr);
				sb.append(retval);
				retval = "";
			}	
			
			Iterator iter=requirement.settlementDetails();
			while(iter.hasNext())
			{
				CFXDerivativeSettlementDetailsRecord detail = (CFXDerivativeSettlementDetailsRecord)iter.next();
				sb.append(settlementDetailsXml(detail));
			}

			Enumeration enu2=requirement.NestedParties();
			while(enu2.hasMoreElements())
			{
				CFXDerivativeNestedPartyRecord r = (CFXDerivativeNestedPartyRecord)enu2.nextElement();
				sb.append(nestedPartyXml(r));
			}

			Enumeration enu = requirement.UserDefinedFieldRecords();
			while(enu.hasMoreElements())
			{
				UserDefinedFieldRecord udf = (UserDefinedFieldRecord)enu.nextElement();
				sb.append(writeUserDefinedField(udf));
			}

			sb.append(XmlHelper.textElementFlags("sec_conversion", XmlHelper.formatYesNo(requirement.SecConversion()), true, true));
			sb.append(XmlHelper.textElementFlags("account_long_name", requirement.AccountLongName(), true, true));
			sb.append(XmlHelper.textElementFlags("unique_transaction_id", requirement.UniqueTransactionId(),  true, true));
			sb.append(XmlHelper.textElementFlags("account_lei", requirement.AccountLei(),  true, true));
			// Provider and clearing broker are the last children, after the scalar fields.
			sb.append(requirementPartyXml(requirement.Provider()));
			sb.append(requirementPartyXml(requirement.ClearingBroker()));
			
			retval=XmlHelper.attributedElementFull(tag, attr, true, sb.toString(), false, true);
		}

		return retval;
	}


	/**
	 * Builds settlement_details with the settlement lines first, then the settlement agents. Its
	 * attributes carry num, role, standard flag, payment type, CLS flag and currency. The text is
	 * returned under an Object type; StringBuilder.append(Object) uses its toString, so callers
	 * get the same text. Null gives "".
	 */
	private static Object settlementDetailsXml(CFXDerivativeSettlementDetailsRecord detail)
	{
		String retval="";
		
		if(detail!=null)
		{
			StringBuilder sb = new StringBuilder();
			Enumeration enu=detail.Lines();
			while(enu.hasMoreElements())
			{
				CFXDerivativeSettlementLineRecord line=(CFXDerivativeSettlementLineRecord)enu.nextElement();
				sb.append(settlementLineXml(line));
			}
			
			// Attributes are collected after the lines are appended but applied only at the final
			// wrap, so their position here does not affect child order.
			XmlAttributes attr = new XmlAttributes();
			
			attr.put("num", XmlHelper.formatInteger(detail.Num()));
			// role is converted to text through SettlementDetailsRole.toString rather than written
			// raw.
			attr.put("role", SettlementDetailsRole.toString(detail.role()));
			attr.put("standard", XmlHelper.formatYesNo(detail.StandardSettlementFlag()));
			attr.put("payment_type", detail.paymentType());
			attr.put("cls", XmlHelper.formatYesNo(detail.continuousLinkedSettlement()));
			attr.put("ccy", detail.currency());
			
			// Agents are appended after every line, so lines always precede agents in the output.
			Iterator iter=detail.settlementAgents();
			while(iter.hasNext())
			{
				SettlementAgent agent=(SettlementAgent)iter.next();
				sb.append(settlementAgentToXml(agent));
			}


			retval=XmlHelper.attributedElementFull("settlement_details", attr, true, sb.toString(), false, true);
		}
		
		return retval;
		
	}

	/**
	 * Wraps one settlement line's text as the content of a "line" element with a formatted "num"
	 * attribute. For example, Num() 2 with text "X" gives a line element numbered 2 containing X.
	 * Null gives "".
	 */
	public static String settlementLineXml(CFXDerivativeSettlementLineRecord line)
	{

		String retval = "";
		
		if(line != null)
		{
			XmlAttributes attr = new XmlAttributes();
			
			attr.put("num", XmlHelper.formatInteger(line.Num()));
			// The fifth argument is true here and in unadjustedDateXml, the two builders whose
			// content is a record's own text. Builders whose content is assembled child elements
			// pass false, so any new leaf-text builder should match these two.
			retval=XmlHelper.attributedElementFull("line", attr, true, line.Line(), true, true);
		}
		
		return retval;

	}

	/**
	 * Emits nested_party with a formatted "num" attribute and three text children: party, its id
	 * source and role, in that order. Null gives "".
	 */
	public static String nestedPartyXml(CFXDerivativeNestedPartyRecord party)
	{
		String retval = "";
		
		if(party != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("party", party.Party(), true,true));
			sb.append(XmlHelper.textElementFlags("party_id_source", party.PartyIdSource(), true,true));
			sb.append(XmlHelper.textElementFlags("role", party.Role(), true,true));
			
			XmlAttributes attr = new XmlAttributes();
			attr.put("num",XmlHelper.formatInteger(party.Num()));
			
			retval=XmlHelper.attributedElementFull("nested_party", attr, true, sb.toString(), false, true);
		}

		return retval;

	}

	/**
	 * Builds an attribute-only view_personal_data element through attributeElementOptions, with no
	 * child content. It carries the caller's submit id and the query record's name, type and id. A
	 * null record gives "" even when a submit id was supplied.
	 */
	public static String viewPersonalDataXml(ApplicationDataQueryRecord appQueryRec, int submitId)
	{
		String retval = "";

		if(appQueryRec != null)
		{
			XmlAttributes attr = new XmlAttributes();
			// The int is boxed and turned into its decimal text, e.g. 42 becomes "42".
			attr.put("submit_id", (Integer.valueOf(submitId)).toString());
			attr.put("name", appQueryRec.Name());
			attr.put("type", appQueryRec.Type());
			attr.put("id", appQueryRec.Id());
			
			retval=XmlHelper.attributeElementOptions("view_personal_data", attr, false, true);
		}

		return retval;

	}

	

	/**
	 * 
	 * @param proxy		The lbn in use for proxying (if any).
	 */
	public static String wrapWithLogout(ProxiedLbn proxy)
	{

		// The logout element has empty content. With a null proxy it is returned unchanged;
		// otherwise it sits inside a proxy element keyed by username.
		String retval = "";
			retval=XmlHelper.textElement("logout", "");
			retval=wrapWithProxy(proxy, retval);

		return retval;

	}

	/**
	 * Always passes useUserId=false, so the proxy element carries the "username" attribute.
	 */
	public static String wrapWithProxy(ProxiedLbn proxy, String data)
	{
		return wrapWithProxyUser(proxy, data, false);
	}
	/**
	 * 
	 * @param proxy		The lbn in use for proxying (if any).
	 * @param xml		A string comprising well-formed XML to be wrapped in the proxy element.
	 * @return 			The XML string passed to xml if proxy is null, otherwise a proxy element wrapping xml.
	 */
	public static String wrapWithProxyUser(ProxiedLbn proxy, String xml, boolean useUserId)
	{
		// With no proxy, the input XML is returned as is.
		if(proxy!=null)
		{
			XmlAttributes attr = new XmlAttributes();
			// useUserId picks only the attribute name, "userid" or "username"; the value is
			// proxy.getUsername() either way.
			if(useUserId == true) 
			{
				attr.put("userid",proxy.getUsername());
			}
			else
			{
				attr.put("username",proxy.getUsername());
			}
			// The third argument is false here, while every record builder in this class passes
			// true.
			xml =  XmlHelper.attributedElementFull("proxy", attr, false, xml, false, true);
		}

		return xml;

	}

	/**
	 * Serializes an interest-rate derivative deal as irdv_deal with a "type" attribute. Children,
	 * in order: currencies and their decimal-place settings, governing law and calculation agent,
	 * the early-term and documentation blocks, basis, spreads and local-currency USD rates. Then
	 * come yes/no flags, brokerage, an optional RFQ and finally every leg in enumeration order.
	 * Null gives "".
	 */
	public static String irdvDealXml(CIRDVDealRecord irDeal)
	{
		String retval = "";

		if(irDeal != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("ccy1", irDeal.BaseCurrency(), true, true));
			sb.append(XmlHelper.textElementFlags("ccy2", irDeal.TermsCurrency(), true, true));
			sb.append(XmlHelper.textElementFlags("base_amount_dps", irDeal.BaseAmountDPs(), true, true));
			sb.append(XmlHelper.textElementFlags("term_amount_dps", irDeal.TermsAmountDPs(), true, true));
			
			sb.append(XmlHelper.textElementFlags("governing_law", irDeal.GoverningLaw(), true, true));
			// Enumerated fields are turned into text by their types' static toString before being
			// written. The same pattern recurs for basis, day types and business-day conventions
			// below.
			sb.append(XmlHelper.textElementFlags("calculation_agent", CIRDVCalculationAgentType.toString(irDeal.CalculationAgent()), true, true));
			// Early term is placed before documentation; both builders return "" when absent, so
			// the deal element simply omits them.
			sb.append(earlyTermXml(irDeal.EarlyTerm()));
			
			sb.append(documentationXml(irDeal.Documentation()));
			
			sb.append(XmlHelper.textElementFlags("basis", CIRDVBasisType.toString(irDeal.Basis()), true, true));

			sb.append(XmlHelper.textElementFlags("index_spread", irDeal.IndexSpread(), true, true));
			sb.append(XmlHelper.textElementFlags("local_ccy", irDeal.LocalCurrency(), true, true));
			sb.append(XmlHelper.textElementFlags("ccy1_usd_rate", irDeal.Currency1UsdRate(), true, true));
			sb.append(XmlHelper.textElementFlags("local_ccy2", irDeal.LocalCurrency2(), true, true));
			sb.append(XmlHelper.textElementFlags("local_ccy3", irDeal.LocalCurrency3(), true, true));
			sb.append(XmlHelper.textElementFlags("local_ccy1_usd_rate", irDeal.LocalCurrency1UsdRate(), true, true));
			sb.append(XmlHelper.textElementFlags("local_ccy2_usd_rate", irDeal.LocalCurrency2UsdRate(), true, true));
			sb.append(XmlHelper.textElementFlags("local_ccy3_usd_rate", irDeal.LocalCurrency3UsdRate(), true, true));
			sb.append(XmlHelper.textElementFlags("is_imm", XmlHelper.formatYesNo(irDeal.iMM()), true, true));
			sb.append(XmlHelper.textElementFlags("brokerage_amount", irDeal.BrokerageAmount(), true, true));
			sb.append(XmlHelper.textElementFlags("brokerage_ccy", irDeal.BrokerageCurrency(), true, true));
			sb.append(XmlHelper.textElementFlags("clearable", XmlHelper.formatYesNo(irDeal.Clearable()), true, true));
			sb.append(XmlHelper.textElementFlags("is_suspect", XmlHelper.formatYesNo(irDeal.IsSuspect()), true, true));

			// The null check keeps writeRfq from being called without an RFQ record.
			if(irDeal.Rfq() != null)
			sb.append(writeRfq(irDeal.Rfq()));
			
			// Legs always come last among the children, after the RFQ.
			Enumeration enu=irDeal.Legs();
			while(enu.hasMoreElements())
			{
				CIRDVLegRecord l=(CIRDVLegRecord)enu.nextElement();
				sb.append(legToXml(l));
			}
			
			// The attributes are built after the children, but only the final wrap uses them.
			XmlAttributes attr = new XmlAttributes();
			attr.put("type", CIRDVDealType.toString(irDeal.Type()));
			retval=XmlHelper.attributedElementFull("irdv_deal", attr, true, sb.toString(), false, true);
		}

		return retval;

	}
	/**
	 * Wraps the master agreement in a documentation element with no attributes. A present record
	 * whose MasterAgreement() is null still yields a documentation element with empty content,
	 * since masterAgreementXml returns "" for null.
	 */
	public static String documentationXml(CIRDVDocumentationRecord doc)
	{
		String retval = "";
		if(doc != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(masterAgreementXml(doc.MasterAgreement()));
			XmlAttributes attr = new XmlAttributes();			
			retval=XmlHelper.attributedElementFull("documentation", attr, true, sb.toString(), false, true);
		}
		return retval;
	}

	/**
	 * Emits master_agreement with type and date text children and no attributes; null gives "".
	 */
	public static String masterAgreementXml(CIRDVMasterAgreementRecord masterAgreement)
	{
		String retval = "";
		if(masterAgreement != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("type", masterAgreement.Type(), true, true));
			sb.append(XmlHelper.textElementFlags("date", masterAgreement.Date(), true, true));
			XmlAttributes attr = new XmlAttributes();			
			retval=XmlHelper.attributedElementFull("master_agreement", attr, true, sb.toString(), false, true);
		}
		return retval;
	}
	
	/**
	 * Builds early_term with "type" and "exercise_type" attributes. Children are payer and
	 * receiver roles, three optional time elements, the follow-up confirmation flag, calculation
	 * agent and cash settlement currency. Seven optional sub-blocks follow, each adding nothing
	 * when its record is null.
	 */
	public static String earlyTermXml(CIRDVEarlyTermRecord earlyTerm)
	{
		String retval = "";
		if(earlyTerm != null)
		{
			StringBuilder sb = new StringBuilder();
			
			sb.append(XmlHelper.textElementFlags("payer_role", earlyTerm.PayerRole(), true, true));
			sb.append(XmlHelper.textElementFlags("receiver_role", earlyTerm.ReceiverRole(), true, true));
			
			// Each time is written only when it is non-null; a time center without a time is
			// dropped, as timeCenterXml shows.
			sb.append(timeCenterXml(earlyTerm.EarliestExerciseTime(), earlyTerm.EarliestExerciseTimeCenter(), "earliest_exercise_time"));
			sb.append(timeCenterXml(earlyTerm.LatestExerciseTime(), earlyTerm.LatestExerciseTimeCenter(), "latest_exercise_time"));
			sb.append(timeCenterXml(earlyTerm.ExpirationTime(), earlyTerm.ExpirationTimeCenter(), "expiration_time"));
			
			sb.append(XmlHelper.textElementFlags("follow_up_confirmation", XmlHelper.formatYesNo(earlyTerm.FollowUpConfirmation()), true, true));
			sb.append(XmlHelper.textElementFlags("calculation_agent", CIRDVCalculationAgentType.toString(earlyTerm.CalculationAgent()), true, true));
			sb.append(XmlHelper.textElementFlags("cash_settlement_ccy", earlyTerm.CashSettlementCcy(), true, true));
			
			// The sub-block order is fixed: exercise date, relevant date, fee payment date, cash
			// settlement valuation, fee amount, exercise notice, cash settlement payment.
			sb.append(exerciseDateXml(earlyTerm.ExerciseDate()));
			sb.append(relevantDateXml(earlyTerm.RelevantDate()));
			sb.append(feePaymentDateXml(earlyTerm.FeePaymentDate()));
			sb.append(cashSettlementValuationXml(earlyTerm.CashSettlementValuation()));
			sb.append(feeAmountXml(earlyTerm.FeeAmount()));
			sb.append(exerciseNoticeXml(earlyTerm.ExerciseNotice()));
			sb.append(cashSettlementPaymentXml(earlyTerm.CashSettlementPayment()));
			
			XmlAttributes attr = new XmlAttributes();
			attr.put("type", CIRDVEarlyTermType.toString(earlyTerm.Type()));
			attr.put("exercise_type", CIRDVExerciseType.toString(earlyTerm.ExerciseType()));
			retval=XmlHelper.attributedElementFull("early_term", attr, true, sb.toString(), false, true);
		}
		return retval;
	}
	
	/**
	 * Emits exercise_notice holding only the center text and no attributes; null gives "".
	 */
	public static String exerciseNoticeXml(CIRDVExerciseNoticeRecord exerciseNotice)
	{
		String retval = "";
		if(exerciseNotice != null)
		{
			StringBuilder sb = new StringBuilder();
			
			sb.append(XmlHelper.textElementFlags("center", exerciseNotice.Center(), true, true));
			
			XmlAttributes attr = new XmlAttributes();
			retval=XmlHelper.attributedElementFull("exercise_notice", attr, true, sb.toString(), false, true);
		}
		return retval;
	}
	
	/**
	 * Emits cash_settlement_payment with center and business-day convention, then one
	 * unadjusted_date element per enumerated date, in enumeration order. An empty enumeration
	 * leaves the dates out. Null gives "".
	 */
	public static String cashSettlementPaymentXml(CIRDVCashSettlementPaymentRecord cashSettlementPayment)
	{
		String retval = "";
		if(cashSettlementPayment != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("center", cashSettlementPayment.Center(), true, true));
			sb.append(XmlHelper.textElementFlags("convention", CIRDVBusinessDayConventionType.toString(cashSettlementPayment.Convention()), true, true));
			
			Enumeration enu = cashSettlementPayment.UnadjustedDates();
			while(enu.hasMoreElements())
			{
				// Elements are cast directly, so anything other than a CIRDVUnadjustedDateRecord
				// in the enumeration throws ClassCastException.
				sb.append(unadjustedDateXml((CIRDVUnadjustedDateRecord)enu.nextElement()));
			}
			
			XmlAttributes attr = new XmlAttributes();
			retval=XmlHelper.attributedElementFull("cash_settlement_payment", attr, true, sb.toString(), false, true);
		}
		return retval;
	}

	/**
	 * Writes one date's text as the content of unadjusted_date with a formatted "num"; e.g. Num()
	 * 1 becomes the num attribute and the date string the body. Null gives "".
	 */
	public static String unadjustedDateXml(CIRDVUnadjustedDateRecord unadjustedDate)
	{
		String retval = "";
		if(unadjustedDate != null)
		{
			XmlAttributes attr = new XmlAttributes();
			attr.put("num",XmlHelper.formatInteger(unadjustedDate.Num()));
			retval = XmlHelper.attributedElementFull("unadjusted_date", attr,true,unadjustedDate.UnadjustedDate(),true,true);
		}
		return retval;
	}
	
	/**
	 * Emits fee_amount with amount and currency text children; null gives "".
	 */
	public static String feeAmountXml(CIRDVFeeAmountRecord feeAmount)
	{
		String retval = "";
		if(feeAmount != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("amount", feeAmount.Amount(), true, true));
			sb.append(XmlHelper.textElementFlags("ccy", feeAmount.Ccy(), true, true));
			
			XmlAttributes attr = new XmlAttributes();
			retval=XmlHelper.attributedElementFull("fee_amount", attr, true, sb.toString(), false, true);
		}
		return retval;
	}
	
	/**
	 * Emits fee_payment_date with date, day type, business-day convention, center and the date it
	 * is relative to, in that order. Null gives "".
	 */
	public static String feePaymentDateXml(CIRDVFeePaymentDateRecord feePaymentDate)
	{
		String retval = "";
		if(feePaymentDate != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("date", feePaymentDate.Date(), true, true));
			sb.append(XmlHelper.textElementFlags("day_type", CIRDVDayType.toString(feePaymentDate.DayType()), true, true));
			sb.append(XmlHelper.textElementFlags("convention", CIRDVBusinessDayConventionType.toString(feePaymentDate.Convention()), true, true));
			sb.append(XmlHelper.textElementFlags("center", feePaymentDate.Center(), true, true));
			sb.append(XmlHelper.textElementFlags("date_relative_to", feePaymentDate.DateRelativeTo(), true, true));
			
			XmlAttributes attr = new XmlAttributes();
			retval=XmlHelper.attributedElementFull("fee_payment_date", attr, true, sb.toString(), false, true);
		}
		return retval;
	}
	
	/**
	 * Writes the same five date fields as fee_payment_date inside cash_settlement_valuation. An
	 * optional time element follows, carrying its center as an attribute. Null gives "".
	 */
	public static String cashSettlementValuationXml(CIRDVCashSettlementValuationRecord cashSettlementValuation)
	{
		String retval = "";
		if(cashSettlementValuation != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("date", cashSettlementValuation.Date(), true, true));
			sb.append(XmlHelper.textElementFlags("day_type", CIRDVDayType.toString(cashSettlementValuation.DayType()), true, true));
			sb.append(XmlHelper.textElementFlags("convention", CIRDVBusinessDayConventionType.toString(cashSettlementValuation.Convention()), true, true));
			sb.append(XmlHelper.textElementFlags("center", cashSettlementValuation.Center(), true, true));
			sb.append(XmlHelper.textElementFlags("date_relative_to", cashSettlementValuation.DateRelativeTo(), true, true));
			sb.append(timeCenterXml(cashSettlementValuation.Time(), cashSettlementValuation.TimeCenter(), "time"));
			
			XmlAttributes attr = new XmlAttributes();
			retval=XmlHelper.attributedElementFull("cash_settlement_valuation", attr, true, sb.toString(), false, true);
		}
		return retval;
	}
	
	/**
	 * Emits exercise_date with date, day type, convention and center; unlike the fee and valuation
	 * dates it has no relative-date field. Null gives "".
	 */
	public static String exerciseDateXml(CIRDVExerciseDateRecord exerciseDate)
	{
		String retval = "";
		if(exerciseDate != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("date", exerciseDate.Date(), true, true));
			sb.append(XmlHelper.textElementFlags("day_type", CIRDVDayType.toString(exerciseDate.DayType()), true, true));
			sb.append(XmlHelper.textElementFlags("convention", CIRDVBusinessDayConventionType.toString(exerciseDate.Convention()), true, true));
			sb.append(XmlHelper.textElementFlags("center", exerciseDate.Center(), true, true));
			
			XmlAttributes attr = new XmlAttributes();
			retval=XmlHelper.attributedElementFull("exercise_date", attr, true, sb.toString(), false, true);
		}
		return retval;
	}
	
	/**
	 * Emits relevant_date with only date and convention; null gives "".
	 */
	public static String relevantDateXml(CIRDVRelevantDateRecord relevantDate)
	{
		String retval = "";
		if(relevantDate != null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(XmlHelper.textElementFlags("date", relevantDate.Date(), true, true));
			sb.append(XmlHelper.textElementFlags("convention", CIRDVBusinessDayConventionType.toString(relevantDate.Convention()), true, true));
			
			XmlAttributes attr = new XmlAttributes();
			retval=XmlHelper.attributedElementFull("relevant_date", attr, true, sb.toString(), false, true);
		}
		return retval;
	}
	
	/**
	 * Writes time as the content of an element named by tagName, with the center as its "center"
	 * attribute. For example, ("10:00", "X", "expiration_time") gives an expiration_time element
	 * with center X around 10:00. A null time returns "" whatever timeCenter holds, so the element
	 * is optional while its center is not checked.
	 */
	public static String timeCenterXml(String time, String timeCenter, String tagName)
	{
		String retval = "";
		if(time != null)
		{
			XmlAttributes attr = new XmlAttributes();
			attr.put("center",timeCenter);
			retval = XmlHelper.attributedElementFull(tagName, attr, true, time, false, true);
		}
		return retval;
	}
	
	
}//end SpiRecordXml
