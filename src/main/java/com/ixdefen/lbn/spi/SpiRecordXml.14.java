/*
 * Turns parsed XML elements into the updatable record objects of the SPI layer. Each converter
 * takes one CXMLNode and creates a fresh record. It reads the node's attributes through a SAX
 * AttributeList, walks the child elements by name, and passes the raw strings, or values parsed by
 * enum Parse methods or XmlHelper, to the record's setters. Some converters build on others:
 * close-of-day uses the date-info converter, deal requests reuse the query-condition parser, and
 * application-data query results reuse the entry converter. Every method is static and keeps no
 * shared state, so calls can come in any order.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.CUpdatableCloseOfDayRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDateInfoRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRequestRecord;
import com.ixdefen.lbn.spi.record.CUpdatableRequestedDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableLockResultRecord;
import com.ixdefen.lbn.spi.record.UpdatableOriginalMessage;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataRecordList;
import com.ixdefen.lbn.spi.record.application_data.UpdatableApplicationDataModificationResultRecord;
import com.ixdefen.lbn.spi.record.application_data.UpdatableApplicationDataQueryResultRecord;
import com.ixdefen.lbn.spi.record.application_data.UpdatableApplicationDataRecord;
import com.ixdefen.lbn.spi.record.application_data.UpdatableApplicationDataRecordList;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeCrossComponentRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeDealRecord;
import com.ixdefen.lbn.spi.record.fxd.FXDDealType;
import com.ixdefen.lbn.spi.record.fxd.FXDPriceNotation;
import com.ixdefen.lbn.spi.record.fxd.FXDSpreadNotation;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeCurrencyBasisType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeHedgeType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativePriceConvention;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeRateBasisType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeSettlementType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeTransactionType;
import com.ixdefen.lbn.spi.record.modification.UpdatableDealModificationAckRecord;
import com.ixdefen.lbn.spi.record.query.CFieldOperand;
import com.ixdefen.lbn.spi.record.query.CQueryCastType;
import com.ixdefen.lbn.spi.record.query.CQueryCondition;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CQueryOperand;
import com.ixdefen.lbn.spi.record.query.CQueryOperator;
import com.ixdefen.lbn.spi.record.query.CQueryRangeType;
import com.ixdefen.lbn.spi.record.query.CQuerySelectField;
import com.ixdefen.lbn.spi.record.query.CQueryType;
import com.ixdefen.lbn.spi.record.query.CUpdatableConditionOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableFieldOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryRecord;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryResultRecord;
import com.ixdefen.lbn.spi.record.query.CUpdatableValueOperand;
import com.ixdefen.lbn.spi.record.query.CValueOperand;
import com.ixdefen.lbn.spi.record.user.CUpdatableUserRequestRecord;
import com.ixdefen.lbn.spi.record.user.CUserRequestType;
import com.ixdefen.lbn.spi.record.user.IUserMessageContentRecord;
import com.ixdefen.lbn.spi.record.user.TargetType;
import com.ixdefen.lbn.spi.record.user.UpdatableUserArchiveUpdateContentRecord;
import com.ixdefen.lbn.spi.record.user.UpdatableUserConfirmationContentRecord;
import com.ixdefen.lbn.spi.record.user.UpdatableUserMessageRecord;
import com.ixdefen.lbn.spi.record.user.UserArchiveUpdateContentRecord;
import com.ixdefen.lbn.spi.record.user.UserConfirmationContentRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

/**
 * Holds the static element-to-record converters. Child elements with names no converter checks for
 * are skipped silently. Absent attributes reach the setters as whatever AttributeList.getValue
 * returns, which for SAX is null.
 */
public class SpiRecordXml {
	/**
	 * Builds a deal modification acknowledgement from the num, ack, error_code and description
	 * attributes and the gid_id and submit_id child elements.
	 */
	private static UpdatableDealModificationAckRecord toDealModificationAck(CXMLNode node) {
		UpdatableDealModificationAckRecord result=new UpdatableDealModificationAckRecord();
		
		AttributeList attributes=node.Attributes();
		
		// Num is set only when parseInteger gives a non-null value, so a missing num leaves the
		// record's default in place.
		Integer num=XmlHelper.parseInteger(attributes.getValue("num"));
		if (num!=null) result.Num(num.intValue());
		
		// When parsing ack throws NumberFormatException, the record gets ack 2 instead of letting
		// the exception escape.
		try {
			result.Ack(XmlHelper.parseInteger(attributes.getValue("ack")).intValue());
		} catch (NumberFormatException e) {
			result.Ack(2);
		}
		
		// error_code is passed as is, with no null check, unlike description below.
		result.ErrorCode(attributes.getValue("error_code"));
		
		String description=attributes.getValue("description");
		if (description!=null) result.Description(description);
		
		// Two separate ifs are used rather than an else-if chain; a repeated gid_id or submit_id
		// child calls the setter again, so the last one in document order wins.
		for (Enumeration<CXMLNode> numEnum=node.Children();numEnum.hasMoreElements();) {
			CXMLNode child=numEnum.nextElement();
			
			String name=child.Name();
			
			if (name.equals("gid_id")) result.GidId(child.Value());
			if (name.equals("submit_id")) result.SubmitId(child.Value());
		}
		
		return result;
	}
	
	/**
	 * Copies the type and primary_asset_class attributes and uses the element's text content as
	 * the message body.
	 */
	private static UpdatableOriginalMessage toOriginalMessage(CXMLNode node) {
		UpdatableOriginalMessage result=new UpdatableOriginalMessage();
		
		AttributeList attributes=node.Attributes();
		
		result.type(attributes.getValue("type"));
		result.primaryAssetClass(attributes.getValue("primary_asset_class"));
		result.msg(node.Value());
		
		return result;
	}
	
	/**
	 * Only date_info children are read, each one through toDateInfo; with several, the last one is
	 * the one left in the record.
	 */
	private static CUpdatableCloseOfDayRecord toCloseOfDay(CXMLNode node) {
		CUpdatableCloseOfDayRecord result=new CUpdatableCloseOfDayRecord();
		
		for (Enumeration<CXMLNode> numEnum=node.Children();numEnum.hasMoreElements();) {
			CXMLNode child=numEnum.nextElement();
			
			String name=child.Name();
			
			if (name.equals("date_info")) result.DateInfo(toDateInfo(child));
		}
		
		return result;
	}
	
	// QUERY
	
		private static CUpdatableQueryCondition toQueryCondition(CXMLNode node) {
		// Parses one condition element recursively. Operands are added in document order: field
		// children become field operands, value children become value operands, and children named
		// condition_ followed by anything become nested conditions parsed by this same method.
		CUpdatableQueryCondition result=new CUpdatableQueryCondition();
		
		AttributeList attributes=node.Attributes();
		
		// The cast and predicate attributes feed CastType and Operator; turning the strings into
		// enum values is left to each enum's Parse.
		result.CastType(CQueryCastType.Parse(attributes.getValue("cast")));
		result.Operator(CQueryOperator.Parse(attributes.getValue("predicate")));
		
		for (Enumeration<CXMLNode> numEnum=node.Children();numEnum.hasMoreElements();) {
			CXMLNode child=numEnum.nextElement();
			
			String name=child.Name();
			
			if (name.equals("field")) {
				CUpdatableFieldOperand operand=new CUpdatableFieldOperand();
				
				operand.Value(child.Value());
				
				result.AddOperand(operand);
			} else if (name.equals("value")) {
				CUpdatableValueOperand operand=new CUpdatableValueOperand();
				
				operand.Value(child.Value());
				
				result.AddOperand(operand);
			} else if (name.startsWith("condition_")) {
				CUpdatableConditionOperand operand=new CUpdatableConditionOperand();
				
				operand.Value(toQueryCondition(child));
				
				result.AddOperand(operand);
			}
		}
		
		return result;
	}
	
	/**
	 * Builds a query from the type and instrument attributes plus select, range and condition
	 * children, each handled by its own branch below.
	 */
	private static CUpdatableQueryRecord toQueryRecord(CXMLNode node) {
		CUpdatableQueryRecord result=new CUpdatableQueryRecord();
		
		AttributeList attributes=node.Attributes();
		
		result.QueryType(CQueryType.Parse(attributes.getValue("type")));
		result.Instrument(attributes.getValue("instrument"));
		
		for (Enumeration<CXMLNode> numEnum=node.Children();numEnum.hasMoreElements();) {
			CXMLNode child=numEnum.nextElement();
			
			String name=child.Name();
			
			// The select child's own children are put back together as text and parsed as a single
			// select-field specification.
			if (name.equals("select")) {
				StringBuilder sb=new StringBuilder();
				
				for (Enumeration<CXMLNode> numEnumField=child.Children();numEnumField.hasMoreElements();) {
					CXMLNode childField=numEnumField.nextElement();
					
					// Each field child is serialized back to XML and unescaped before appending.
					// Two children therefore yield their two XML strings joined with no separator.
					sb.append(XmlHelper.unescapeXml(childField.toXMLString()));
				}
				
				result.SelectField(CQuerySelectField.Parse(sb.toString()));
			} else if (name.equals("range")) {
				AttributeList attributesRange=child.Attributes();
				
				// The range element's type attribute sets RangeType, and its range_from and
				// range_to children set the bounds as raw strings.
				result.RangeType(CQueryRangeType.Parse(attributesRange.getValue("type")));
				
				for (Enumeration<CXMLNode> numEnumRange=child.Children();numEnumRange.hasMoreElements();) {
					CXMLNode childRange=numEnumRange.nextElement();
					
					String nameRange=childRange.Name();
					
					if (nameRange.equals("range_from")) result.RangeFrom(childRange.Value());
					else if (nameRange.equals("range_to")) result.RangeTo(childRange.Value());
				}
			} else if (name.equals("condition")) {
				// Only one condition is kept per query; a later condition child replaces an
				// earlier one.
				result.Condition(toQueryCondition(child));
			}
		}
		
		return result;
	}

	/**
	 * Reads a query result. Records are collected only when the error attribute is 0.
	 */
	private static CUpdatableQueryResultRecord toQueryResult(CXMLNode node) {
		CUpdatableQueryResultRecord result=new CUpdatableQueryResultRecord();
		
		AttributeList attributes=node.Attributes();
		
		// Integer.valueOf throws NumberFormatException for both null and non-numeric text. So a
		// missing error attribute, or a value such as "x", sets error 2, and the record loop below
		// is skipped.
		try {
			result.Error(Integer.valueOf(attributes.getValue("error")));
		} catch (NumberFormatException e) {
			result.Error(2);
		}
		
		if (result.Error()==0) {
			for (Enumeration<CXMLNode> numEnum=node.Children();numEnum.hasMoreElements();) {
				CXMLNode child=numEnum.nextElement();
				
				// Records are the grandchildren of the node: each direct child acts as a container
				// whose own children are added one by one as raw nodes.
				for (Enumeration<CXMLNode> numEnumElem=child.Children();numEnumElem.hasMoreElements();) {
					CXMLNode childElem=numEnumElem.nextElement();
					
					result.AddRecord(childElem);
				}
			}
		}
		
		return result;
	}
	
	// DEAL
	
	private static CUpdatableDealRequestRecord toDealRequest(CXMLNode node) {
		// Builds a deal request from the instrument attribute and any condition children. A
		// condition is parsed with the query parser and then mined for a deal identifier.
		CUpdatableDealRequestRecord result=new CUpdatableDealRequestRecord();
		
		AttributeList attributes=node.Attributes();
		
		result.Instrument(attributes.getValue("instrument"));
		
		for (Enumeration<CXMLNode> numEnum=node.Children();numEnum.hasMoreElements();) {
			CXMLNode child=numEnum.nextElement();
			
			String name=child.Name();
			
			if (name.equals("condition")) {
				//child contains a condition as constructed in a query request
				//so we can build a CQueryCondition from it and use it to build the parameters
				//of the CUpdatableDealRequestRecord
				
				CQueryCondition queryCondition =new CQueryCondition(toQueryCondition(child));
				
				// Only equality conditions are used; a condition with any other operator leaves
				// GidId and GTMSId untouched.
				if( queryCondition.Operator() == CQueryOperator.EQ ){
					CFieldOperand fieldOp = null;
					CValueOperand valueOp = null;
				
					// If several field or value operands appear, the last of each kind is kept.
					// Nested condition operands match neither type and are ignored.
					for (Enumeration<CQueryOperand> operandEnum=queryCondition.Operands();operandEnum.hasMoreElements();) {
						CQueryOperand anOperand = operandEnum.nextElement();
						
						if( anOperand instanceof CFieldOperand ){
							fieldOp = (CFieldOperand)anOperand;
						} else if( anOperand instanceof CValueOperand ){
							valueOp = (CValueOperand)anOperand;
						}
					}
					
					// Both operands must be present. For example, a DEAL_GID_ID field equal to the
					// value "42" sets GidId to "42". A field other than DEAL_GID_ID or
					// DEAL_GTMS_ID sets nothing.
					if( fieldOp != null && valueOp != null ){
						if( fieldOp.ValueAsConditionField() == CQueryConditionField.DEAL_GID_ID ){
							result.GidId(valueOp.Value());
						} else if( fieldOp.ValueAsConditionField() == CQueryConditionField.DEAL_GTMS_ID ){
							result.GTMSId(valueOp.Value());
						}
					}

				}
			} 
		}

		return result;
	}

	/**
	 * Reads a requested-deal response; the deal is parsed only when the error attribute is 0.
	 */
	private static CUpdatableRequestedDealRecord toRequestedDeal(CXMLNode node) {
		CUpdatableRequestedDealRecord result=new CUpdatableRequestedDealRecord();
		
		AttributeList attributes=node.Attributes();
		
		// As with query results, a missing or non-numeric error becomes 2, which skips the deal
		// parsing.
		try {
			result.Error(Integer.valueOf(attributes.getValue("error")));
		} catch (NumberFormatException e) {
			result.Error(2);
		}
		
		if (result.Error()==0) {
			// only the first child holds the deal
			Enumeration<CXMLNode> numEnum=node.Children();
			// A successful response with no child elements leaves Deal unset rather than failing.
			if (numEnum.hasMoreElements()) {
				CXMLNode child=numEnum.nextElement();
				result.Deal(SpiRecordXml.parseDeal(child));
			}
		}
		
		return result;
	}
	
	// USER

	private static CUpdatableUserRequestRecord toUserRequest(CXMLNode node) {
		// Builds a user request from the type and requester_reference attributes and the requester
		// detail children.
		CUpdatableUserRequestRecord result=new CUpdatableUserRequestRecord();
		
		AttributeList attributes=node.Attributes();
		
		result.Type(CUserRequestType.Parse(attributes.getValue("type")));
		result.RequesterReference(attributes.getValue("requester_reference"));
		
		for (Enumeration<CXMLNode> numEnum=node.Children();numEnum.hasMoreElements();) {
			CXMLNode child=numEnum.nextElement();
			
			String name=child.Name();
			
			// An else-if chain keyed on the child name; each name matches at most one branch, and
			// the deal_modification child is handed to parseDealModification.
			if (name.equals("requester_id")) result.RequesterId(child.Value());
			else if (name.equals("requester_name")) result.RequesterName(child.Value());
			else if (name.equals("requester_full_name")) result.RequesterFullName(child.Value());
			else if (name.equals("requester_group_id")) result.RequesterGroupId(child.Value());
			else if (name.equals("requester_group_name")) result.RequesterGroupName(child.Value());
			else if (name.equals("requester_group_full_name")) result.RequesterGroupFullName(child.Value());
			else if (name.equals("deal_modification")) result.DealModification(parseDealModification(child));
		}
		
		return result;
	}
	
	/**
	 * Builds a user message whose target comes from the type and target attributes and whose
	 * content comes from a confirmation or archive_update child.
	 */
	private static UpdatableUserMessageRecord toUserMessage(CXMLNode node) {
		UpdatableUserMessageRecord result=new UpdatableUserMessageRecord();
		
		AttributeList attributes=node.Attributes();

		result.TargetType(TargetType.Parse(attributes.getValue("type")));
		result.Target(attributes.getValue("target"));
		
		for (Enumeration<CXMLNode> numEnum=node.Children();numEnum.hasMoreElements();) {
			CXMLNode child=numEnum.nextElement();
			
			String name=child.Name();
			
			// Content holds one value, so if both kinds of child appear, the last one in document
			// order becomes the content.
			if (name.equals("confirmation")) result.Content(toUserConfirmationContent(child));
			else if (name.equals("archive_update")) result.Content(toUserArchiveUpdateContent(child));
		}
		
		return result;
	}

	/**
	 * Reads the identifiers from attributes and the confirmation text from the element's text
	 * content, then returns it through the IUserMessageContentRecord interface.
	 */
	private static IUserMessageContentRecord toUserConfirmationContent(CXMLNode node) {
		UpdatableUserConfirmationContentRecord result=new UpdatableUserConfirmationContentRecord();
		
		AttributeList attributes=node.Attributes();
		result.GidId(attributes.getValue("gid_id"));
		// The submit_id attribute feeds GTMSId here, not a setter named after submit_id.
		result.GTMSId(attributes.getValue("submit_id"));
		
		result.MessageText(node.Value());
		
		return new UserConfirmationContentRecord(result);
	}
	
	/**
	 * Like the confirmation content, but with an instrument attribute and no text body.
	 */
	private static IUserMessageContentRecord toUserArchiveUpdateContent(CXMLNode node) {
		UpdatableUserArchiveUpdateContentRecord result=new UpdatableUserArchiveUpdateContentRecord();
		
		AttributeList attributes=node.Attributes();
		result.GidId(attributes.getValue("gid_id"));
		result.GTMSId(attributes.getValue("submit_id"));
		result.Instrument(attributes.getValue("instrument"));
		
		return new UserArchiveUpdateContentRecord(result);
	}
	
	/**
	 * Public so it can be called directly as well as from toCloseOfDay. It copies server_date and
	 * trade_date as raw strings.
	 */
	public static CUpdatableDateInfoRecord toDateInfo(CXMLNode node) {
		CUpdatableDateInfoRecord result=new CUpdatableDateInfoRecord();
		
		AttributeList attributes=node.Attributes();
		
		result.ServerDate(attributes.getValue("server_date"));
		result.TradeDate(attributes.getValue("trade_date"));
		
		return result;
	}
	
	/**
	 * The outcome of a lock attempt is carried by the element name, not by an attribute.
	 */
	public static UpdatableLockResultRecord toLockResult(CXMLNode node){
		
		UpdatableLockResultRecord result=new UpdatableLockResultRecord();
		
		// Only the exact name lock_acquire_pass counts as acquired; every other name, including
		// ones that are not lock_acquire_fail, gives false.
		if( node.Name().equals("lock_acquire_pass") ){
			result.isLockAcquired(true);
		} else {
			result.isLockAcquired(false);
		}
		
		//success or failure, they both have the same response ID
		// {<lock_acquire_pass id="123456"/>} | {<lock_acquire_fail id="123456"/>}
		result.gidId(node.Attributes().getValue("id"));
		
		return result;
	}

	public static UpdatableApplicationDataModificationResultRecord toApplicationDataModificationResult(CXMLNode node){
		UpdatableApplicationDataModificationResultRecord result =new UpdatableApplicationDataModificationResultRecord();
		
		//The node name ends with _pass on success, anything else counts as failure
		// {<xxx_pass submit_id="987654"/>} | {<xxx_fail submit_id="987654" reason="..."/>}
		if( node.Name().endsWith("_pass") ){
			result.Pass(true);
		} else {
			result.Pass(false);
		}

		AttributeList attributes=node.Attributes();
		
		// submit_id goes through XmlHelper.parseInteger, and reason is read whatever the outcome,
		// so a passing result can still carry a reason if one is sent.
		result.SubmitId(XmlHelper.parseInteger(attributes.getValue("submit_id")));
		result.FailReason(attributes.getValue("reason"));
		
		return result;
	}

	/**
	 * Reads the pass flag, submit_id and reason the same way as the modification result, and adds
	 * the entries returned by the query.
	 */
	public static UpdatableApplicationDataQueryResultRecord toApplicationDataQueryResult(CXMLNode node){
		UpdatableApplicationDataQueryResultRecord result =new UpdatableApplicationDataQueryResultRecord();
		
		//The node name ends with _pass on success, anything else counts as failure
		if( node.Name().endsWith("_pass") ){
			result.Pass(true);
		} else {
			result.Pass(false);
		}

		AttributeList attributes=node.Attributes();
		
		result.SubmitId(XmlHelper.parseInteger(attributes.getValue("submit_id")));
		result.FailReason(attributes.getValue("reason"));
		
		//Now for the query results themselves.
		//Wrap up our parsed results
		UpdatableApplicationDataRecordList queryListResult = new UpdatableApplicationDataRecordList();

		//Step through any <entry/> items under this node
		//Each entry gives us one result from the query

		for (Enumeration<CXMLNode> numEnum=node.Children();numEnum.hasMoreElements();) {
			CXMLNode child=numEnum.nextElement();
			
			String name=child.Name();
			
			//on each entry node found, parse it and add it to our result list
			if (name.equals("entry")){
				ApplicationDataRecord applicationDataRecord = new ApplicationDataRecord(toApplicationDataRecord(child));
				
				queryListResult.AddRecord(applicationDataRecord);
			}
		}
		
		// The list is always set; a response with no entry children gives an empty list rather
		// than none.
		result.QueryResults(new ApplicationDataRecordList(queryListResult));
		
		return result;
	}
	
	/**
	 * Public and also used per entry by toApplicationDataQueryResult. It copies four attributes
	 * and takes the element's text content as the data payload.
	 */
	public static UpdatableApplicationDataRecord toApplicationDataRecord(CXMLNode node){
		UpdatableApplicationDataRecord result=new UpdatableApplicationDataRecord();
		
		// {<entry name="xxx" type="lock" id="uuid" description="something">data</entry>}
		
		AttributeList attributes=node.Attributes();
		
		result.Name(attributes.getValue("name"));
		result.Type(attributes.getValue("type"));
		result.Id(attributes.getValue("id"));
		result.Description(attributes.getValue("description"));
		result.Data(node.Value());
		
		return result;

	}

	/**
	 * Builds an FX derivative deal from its type attribute and a flat list of child elements. Most
	 * children are stored as raw strings; the rest go through enum parsers or XmlHelper.
	 */
	private static CUpdatableFXDerivativeDealRecord toFxDerivativeDeal(CXMLNode node) {
		CUpdatableFXDerivativeDealRecord result=new CUpdatableFXDerivativeDealRecord();
		
		AttributeList attributes=node.Attributes();
		String type=attributes.getValue("type");
		// The type string is converted by XmlHelper.parseEnum against FXDDealType.
		result.Type(XmlHelper.parseEnum(FXDDealType.class, type));
		
		for (Enumeration<CXMLNode> numEnum=node.Children();numEnum.hasMoreElements();) {
			CXMLNode child=numEnum.nextElement();
			
			String name=child.Name();
			
			// Most branches replace a single value, so a repeated child keeps the last one. The
			// outputs and leg branches add to collections instead, so every such child is kept, in
			// order.
			if (name.equals("buy_sell")) result.BuySell(FXDerivativeTransactionType.Parse(child.Value()));
			else if (name.equals("ccy1")) result.Currency1(child.Value());
			else if (name.equals("ccy2")) result.Currency2(child.Value());
			else if (name.equals("currency_basis")) result.CurrencyBasis(FXDerivativeCurrencyBasisType.Parse(child.Value()));
			else if (name.equals("quote_basis")) result.QuoteBasis(FXDerivativeRateBasisType.Parse(child.Value()));
			else if (name.equals("premium_currency")) result.PremiumCurrency(child.Value());
			else if (name.equals("premium_price")) result.PremiumPrice(child.Value());
			else if (name.equals("user_premium_price")) result.UserPremiumPrice(child.Value());
			else if (name.equals("premium_delivery_date")) result.PremiumDeliveryDate(child.Value());
			else if (name.equals("early_exercise_date")) result.EarlyExerciseDate(child.Value());
			else if (name.equals("commission_amount")) result.CommissionAmount(child.Value());
			else if (name.equals("commission_currency")) result.CommissionCurrency(child.Value());
			else if (name.equals("local_ccy")) result.LocalCurrency(child.Value());
			else if (name.equals("price_convention")) result.PriceConvention(XmlHelper.parseEnum(FXDerivativePriceConvention.class, child.Value()));
			else if (name.equals("ccy1_usd_rate")) result.Currency1UsdRate(child.Value());
			else if (name.equals("ccy2_usd_rate")) result.Currency2UsdRate(child.Value());
			else if (name.equals("local_ccy1_usd_rate")) result.LocalCurrency1UsdRate(child.Value());
			else if (name.equals("local_ccy2_usd_rate")) result.LocalCurrency2UsdRate(child.Value());
			else if (name.equals("local_ccy3_usd_rate")) result.LocalCurrency3UsdRate(child.Value());
			else if (name.equals("local_ccy2")) result.LocalCurrency2(child.Value());
			else if (name.equals("local_ccy3")) result.LocalCurrency3(child.Value());
			else if (name.equals("hedge_type")) result.HedgeType(FXDerivativeHedgeType.Parse(child.Value()));
			else if (name.equals("settlement_type")) result.SettlementType(XmlHelper.parseEnum(FXDerivativeSettlementType.class, child.Value()));
			else if (name.equals("outputs")) result.AddOutputs(readOutputs(child));
			else if (name.equals("leg")) result.AddLeg(readLeg(child));
			else if (name.equals("brokerage_amount")) result.BrokerageAmount(child.Value());
			else if (name.equals("brokerage_ccy")) result.BrokerageCurrency(child.Value());
			else if (name.equals("clearable")) result.Clearable(XmlHelper.parseYesNo(child.Value()));
			else if (name.equals("is_suspect")) result.IsSuspect(XmlHelper.parseYesNo(child.Value()));
			else if (name.equals("rfq")) result.Rfq(parseRfq(child));
			else if (name.equals("price_notation")) com.ixdefen.lbn.spi.record.PriceNotation(XmlHelper.parseEnum(FXDPriceNotation.class, child.Value()));
			else if (name.equals("spread")) result.Spread(child.Value());
			else if (name.equals("spread_currency")) result.SpreadCurrency(child.Value());
			else if (name.equals("spread_notation")) result.SpreadNotation(XmlHelper.parseEnum(FXDSpreadNotation.class, child.Value()));
		}
		
		return result;
	}

	/**
	 * Builds a cross component from the num and client_allin_dps attributes and at most one
	 * quote_breakdown child.
	 */
	private static CUpdatableFXDerivativeCrossComponentRecord toFxDerivativeCrossComponent(CXMLNode node){
		CUpdatableFXDerivativeCrossComponentRecord result =new CUpdatableFXDerivativeCrossComponentRecord();

		AttributeList attributes=node.Attributes();
		String value = attributes.getValue("num");
		// num is parsed only when the attribute is present, so an absent num leaves the record's
		// default.
		if (value != null){
			result.Num(XmlHelper.parseInteger(value));
		}
		result.clientAllinDps(attributes.getValue("client_allin_dps"));

		// only the first quote_breakdown is read
		int readCountQuoteBreakdown = 0;
		for (Enumeration<CXMLNode> numEnum=node.Children();numEnum.hasMoreElements();) {
			CXMLNode child=numEnum.nextElement();

			String name=child.Name();

			// The counter is checked only after the name matches, because of short-circuit
			// evaluation, so it counts only quote_breakdown children. With three of them, the
			// counter goes 0 to 1 (read), 1 to 2 (skipped) and 2 to 3 (skipped).
			if (name.equals("quote_breakdown") && readCountQuoteBreakdown++ == 0) result.QuoteBreakdown(readQuoteBreakdown(child));
		}
		return result;
	}

}
