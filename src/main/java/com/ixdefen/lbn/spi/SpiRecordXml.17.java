/*
 * Turns SPI record objects into XML text fragments, with one static method per record kind.
 * XmlHelper builds each element and XmlAttributes collects its attribute values. Most methods
 * follow one pattern: a null record gives an empty string; otherwise child elements are appended
 * to a StringBuilder, attributes are filled, and both are wrapped in a named element. Composite
 * records call the other serializers, so serializeDeal, serializeAckNak and
 * serializeQueryCondition end up nested inside many outputs. Dispatchers such as
 * serializeModification, serializeQueryOperand and serializeUserMessageContent pick a serializer
 * with instanceof. The only shared state is the static enabled flag, which controls the num
 * attribute on deal modifications.
 */
package com.ixdefen.lbn.spi;
import com.ixdefen.lbn.spi.record.ArchivedPersistentOrderRecord;
import com.ixdefen.lbn.spi.record.CAckNakRecord;
import com.ixdefen.lbn.spi.record.CChatNotificationRecord;
import com.ixdefen.lbn.spi.record.CCloseOfDayRecord;
import com.ixdefen.lbn.spi.record.CCreditAuthorisationRequestRecord;
import com.ixdefen.lbn.spi.record.CCreditAuthorisationResultRecord;
import com.ixdefen.lbn.spi.record.CDealNotificationRecord;
import com.ixdefen.lbn.spi.record.CDealNotificationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRequestRecord;
import com.ixdefen.lbn.spi.record.CRequestedDealRecord;
import com.ixdefen.lbn.spi.record.PersistentOrderRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataInsertRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataModificationResultRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataUpdateRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationResultRecord;
import com.ixdefen.lbn.spi.record.modification.CSignedDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.DealModificationAckRecord;
import com.ixdefen.lbn.spi.record.modification.IModificationRecord;
import com.ixdefen.lbn.spi.record.modification.ModificationTransactionRecord;
import com.ixdefen.lbn.spi.record.query.CConditionOperand;
import com.ixdefen.lbn.spi.record.query.CFieldOperand;
import com.ixdefen.lbn.spi.record.query.CQueryCastType;
import com.ixdefen.lbn.spi.record.query.CQueryCondition;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CQueryOperand;
import com.ixdefen.lbn.spi.record.query.CQueryOperator;
import com.ixdefen.lbn.spi.record.query.CQueryRangeType;
import com.ixdefen.lbn.spi.record.query.CQueryRecord;
import com.ixdefen.lbn.spi.record.query.CQueryResultRecord;
import com.ixdefen.lbn.spi.record.query.CQuerySelectField;
import com.ixdefen.lbn.spi.record.query.CUpdatableFieldOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;
import com.ixdefen.lbn.spi.record.query.CUpdatableValueOperand;
import com.ixdefen.lbn.spi.record.query.CValueOperand;
import com.ixdefen.lbn.spi.record.user.CUserRequestRecord;
import com.ixdefen.lbn.spi.record.user.CUserResultRecord;
import com.ixdefen.lbn.spi.record.user.IUserMessageContentRecord;
import com.ixdefen.lbn.spi.record.user.UserArchiveUpdateContentRecord;
import com.ixdefen.lbn.spi.record.user.UserConfirmationContentRecord;
import com.ixdefen.lbn.spi.record.user.UserMessageRecord;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

public class SpiRecordXml {

	/**
	 * Controls whether serializeDealModification writes its num attribute. As a static boolean it
	 * starts false, so the attribute is left out until something sets the flag.
	 */
	private static boolean enabled;
	
	/**
	 * Wraps id, state and, when present, the deal in a persistent_orders element. The deal is
	 * first serialized as its own element named data, and that text becomes the body of a further
	 * data element, so the output nests data twice.
	 */
	private static String serializePersistentOrder( PersistentOrderRecord persistentOrder )
	{
		String strPersistentOrder = "";
		
		if( persistentOrder != null )
		{
			StringBuilder sb = new StringBuilder();
			
			sb.append( XmlHelper.textElementOptions( "id", persistentOrder.Id(), true ) );
			sb.append( XmlHelper.textElementOptions( "state", persistentOrder.State(), true ) );
			
			if( persistentOrder.DealData() != null )
				sb.append( XmlHelper.textElementOptions( "data", serializeDeal( persistentOrder.DealData(), "data" ), false ) );
			
			strPersistentOrder = XmlHelper.textElementOptions( "persistent_orders", sb.toString(), false );
		}
		
		return strPersistentOrder;
	}
	
	/**
	 * Builds three nested wrappers: archived_persistent_orders holds archived_data, which holds
	 * one order_archive element. The children come in a fixed append order: id, lock_owner, state,
	 * temperature and accepted (formatted yes/no), then the deal under the name data, then the
	 * private, owner and fill sub-records. Each sub-record is skipped when null.
	 */
	public static String serializeArchivedPersistentOrder( ArchivedPersistentOrderRecord archivedOrder )
	{
		String xmlArchivedOrder = "";
		
		if( archivedOrder != null )
		{
			StringBuilder sb = new StringBuilder();
			StringBuilder sbArchive = new StringBuilder();
			XmlAttributes atts = new XmlAttributes();
			
			sb.append( XmlHelper.textElementOptions( "id", archivedOrder.Id(), true ) );
			sb.append( XmlHelper.textElementOptions( "lock_owner", archivedOrder.getLockOwner(), true ) );
			sb.append( XmlHelper.textElementOptions( "state", archivedOrder.State(), true ) );
			sb.append( XmlHelper.textElementOptions( "temperature", archivedOrder.getTemperature(), true ) );
			sb.append( XmlHelper.textElementOptions( "accepted", XmlHelper.formatYesNo(archivedOrder.getAccepted()), true ) );
			
			if( archivedOrder.DealData() != null )
				sb.append( serializeDeal( archivedOrder.DealData(), "data" ) );
			
			if( archivedOrder.getPrivateDataRecord() != null )
				sb.append( serializePrivateData( archivedOrder.getPrivateDataRecord() ) );
			
			if( archivedOrder.getOwnerDataRecord() != null )
				sb.append( serializeOwnerData( archivedOrder.getOwnerDataRecord() ) );
			
			if( archivedOrder.getFillDataRecord() != null )
				sb.append( serializeFillData( archivedOrder.getFillDataRecord() ) );
			
			// submit_id and version are each written only when not null, so an order with neither
			// gives order_archive no attributes.
			if( archivedOrder.getSubmitId() != null )
				atts.add( "submit_id", archivedOrder.getSubmitId() );
			
			if( archivedOrder.getVersion() != null )
				atts.add( "version", archivedOrder.getVersion() );
			
			sbArchive.append( XmlHelper.attributedElementFull( "order_archive", atts, true, sb.toString(), false, true ) );
			
			xmlArchivedOrder = XmlHelper.textElementOptions( "archived_persistent_orders", XmlHelper.textElementOptions( "archived_data", sbArchive.toString(), false ), false );
		}
		
		return xmlArchivedOrder;
	}
	
	/**
	 * Emits credit_authorisation_request with the deal as its only child. ref is always added.
	 * type, utilize, activation and override are added only when set, so a null Boolean leaves its
	 * attribute out instead of writing a no value.
	 */
	public static String serializeCreditAuthorisationRequest( CCreditAuthorisationRequestRecord request )
	{
		String strRequest = "";
		
		if( request != null )
		{
			StringBuilder sb = new StringBuilder();
			
			sb.append( serializeDeal( request.Deal() ) );
			
			XmlAttributes atts = new XmlAttributes();
			
			if( request.Type() != null )
				atts.add( "type", request.Type().toString() );
			
			atts.add( "ref", request.RequesterReference() );
			
			if( request.Utilize() != null )
				atts.add( "utilize", XmlHelper.formatYesNo( request.Utilize() ) );
			
			if( request.Activation() != null )
				atts.add( "activation", XmlHelper.formatYesNo( request.Activation() ) );
			
			if( request.Override() != null )
				atts.add( "override", XmlHelper.formatYesNo( request.Override() ) );
			
			strRequest = XmlHelper.attributedElementFull( "credit_authorisation_request", atts, true, sb.toString(), false, true );
		}
		
		return strRequest;
	}
	
	/**
	 * Emits credit_authorisation_result whose children are message, maker_order_reference and
	 * maker_custom, taken from Message, QuoteReference and QuoteCustom, followed by the deal.
	 */
	public static String serializeCreditAuthorisationResult( CCreditAuthorisationResultRecord creditAuthorisationResult )
	{
		String strResult = "";
		
		if( creditAuthorisationResult != null )
		{
			StringBuilder sb = new StringBuilder();

			sb.append( XmlHelper.textElementFlags( "message", creditAuthorisationResult.Message(), true, true ) );
			sb.append( XmlHelper.textElementFlags( "maker_order_reference", creditAuthorisationResult.QuoteReference(), true, true ) );
			sb.append( XmlHelper.textElementFlags( "maker_custom", creditAuthorisationResult.QuoteCustom(), true, true ) );
			sb.append( serializeDeal( creditAuthorisationResult.Deal() ) );
			
			XmlAttributes atts = new XmlAttributes();
			
			// code and ref are always written. The three yes/no flags below follow the same rule
			// as the request: a null value omits the attribute.
			atts.add( "code", XmlHelper.formatInteger( creditAuthorisationResult.Code() ) );
			atts.add( "ref", creditAuthorisationResult.RequesterReference() );
			
			if( creditAuthorisationResult.Utilize() != null )
				atts.add( "utilize", XmlHelper.formatYesNo( creditAuthorisationResult.Utilize() ) );
			
			if( creditAuthorisationResult.Activation() != null )
				atts.add( "activation", XmlHelper.formatYesNo( creditAuthorisationResult.Activation() ) );
			
			if( creditAuthorisationResult.Override() != null )
				atts.add( "override", XmlHelper.formatYesNo( creditAuthorisationResult.Override() ) );
			
			strResult = XmlHelper.attributedElementFull( "credit_authorisation_result", atts, true, sb.toString(), false, true );
		}
		
		return strResult;
	}
	
	/**
	 * Emits deal_notification with the deal as its body. The type attribute is converted through
	 * CDealNotificationType.toString, and persisted comes from isDealPersisted.
	 */
	public static String serializeDealNotification( CDealNotificationRecord notification )
	{
		String strNotification = "";
		
		if( notification != null )
		{
			StringBuilder sb = new StringBuilder();
			sb.append( serializeDeal( notification.Deal() ) );
			
			XmlAttributes atts = new XmlAttributes();
			atts.add( "type", CDealNotificationType.toString( notification.Type() ) );
			atts.add( "persisted", notification.isDealPersisted() );
			strNotification = XmlHelper.attributedElementFull( "deal_notification", atts, true, sb.toString(), false, true );
		}
		
		return strNotification;
	}
	
	public static String serializeModification( IModificationRecord modification )
	{
		// The default level 0 is still a real value once it reaches the deal-modification branch,
		// not an absent one.
		return serializeModification(modification, 0);
	}
	
	/**
	 * Dispatches on the modification's runtime class. num is passed on only to the
	 * deal-modification and application-data serializers; signed modifications and transactions
	 * are called without it. A null or unmatched record fails every instanceof test and yields an
	 * empty string.
	 */
	public static String serializeModification( IModificationRecord modification, int num )
	{
		String strModification = "";
		
		if( modification instanceof CDealModificationRecord )
		{
			// num is autoboxed into a non-null Integer here. Even the 0 from the one-argument
			// overload therefore becomes num="0" whenever enabled is true.
			strModification = serializeDealModification( (CDealModificationRecord)modification, num );
		}
		else if( modification instanceof CSignedDealModificationRecord )
		{
			strModification = serializeSignedDealModification( (CSignedDealModificationRecord)modification );
		}
		else if( modification instanceof ApplicationDataInsertRecord )
		{
			strModification = insertDataToXml( (ApplicationDataInsertRecord)modification, num );
		}
		else if( modification instanceof ApplicationDataUpdateRecord )
		{
			strModification = updateDataToXml( (ApplicationDataUpdateRecord)modification, num );
		}
		else if( modification instanceof ModificationTransactionRecord )
		{
			strModification = modificationTransactionToXml( (ModificationTransactionRecord)modification );
		}
		
		return strModification;
	}
	
	public static String serializeDealModification( CDealModificationRecord modification )
	{
		// Passes a null appendix, so output from this overload never carries num, whatever enabled
		// holds.
		return serializeDealModification(modification, null);
	}
	
	public static String serializeDealModification( CDealModificationRecord modification, Integer nameAppendix )
	{
		String strModification = "";
		
		if( modification != null )
		{
			StringBuilder sb = new StringBuilder();
			
			// The deal is nested inside modified_deal, then the selection condition follows at
			// level 0. At that level serializeQueryCondition names the element plain condition.
			sb.append( XmlHelper.textElementFlags( "modified_deal", serializeDeal( modification.Deal() ), false, true ) );
			sb.append( serializeQueryCondition( modification.Condition(), 0 ) );
			
			XmlAttributes atts = new XmlAttributes();
			// Both checks must pass: the flag set and a non-null appendix. Example: enabled true
			// and nameAppendix 3 give num="3"; enabled false drops it even with 3.
			if ( enabled && nameAppendix != null ) 
			{
				atts.add("num", nameAppendix.toString());
			}
			atts.add( "type", modification.Type() );
			strModification = XmlHelper.attributedElementFull( "deal_modification", atts, true, sb.toString(), false, true );
		}
		
		return strModification;
	}
	
	/**
	 * Emits signed_deal_modification with only a type attribute and the deal as its body. Unlike
	 * the unsigned form, it has no condition and no num.
	 */
	public static String serializeSignedDealModification( CSignedDealModificationRecord modification )
	{
		String strModification = "";
		
		if( modification != null )
		{
			XmlAttributes atts = new XmlAttributes();
			atts.add( "type", modification.Type() );
			strModification = XmlHelper.attributedElementFull( "signed_deal_modification", atts, true, serializeDeal( modification.Deal() ), false, true );
		}
		
		return strModification;
	}
	
	public static String serializeDealModificationResult( CDealModificationResultRecord modificationResult )
	{
		String strModificationResult = "";
		
		// The body is whatever serializeAckNak returns, which is empty when the result's AckNak is
		// null.
		if( modificationResult != null )
			strModificationResult = XmlHelper.textElementFlags( "deal_modification_result", serializeAckNak( modificationResult.AckNak() ), false, true );
		
		return strModificationResult;
	}
	
	/**
	 * Reports an application-data change. submit_id is always present. On success the element is
	 * update_personal_data_pass. On failure it is update_personal_data_fail and also carries the
	 * FailReason as reason.
	 */
	public static String serializeApplicationDataModificationResult( ApplicationDataModificationResultRecord modificationResult )
	{
		String strModificationResult = "";
		
		if( modificationResult != null )
		{
			XmlAttributes atts = new XmlAttributes();
			atts.add("submit_id", modificationResult.SubmitId());
			
			if( modificationResult.Pass() )
				strModificationResult = XmlHelper.attributeElement("update_personal_data_pass", atts, true);
			else
			{
				atts.add("reason", modificationResult.FailReason());
				strModificationResult = XmlHelper.attributeElement("update_personal_data_fail", atts, true);
			}
		}
		
		return strModificationResult;
	}
	
	/**
	 * The body is either the list of per-modification acks or, when the count is zero, the plain
	 * Message text; the two never appear together. The ack, error_code, id and description
	 * attributes are added in every case, and id comes from NakIndex.
	 */
	public static String serializeAckNak( CAckNakRecord ackNak )
	{
		String strAckNak = "";
		
		if( ackNak != null )
		{
			StringBuilder sb = new StringBuilder();
			
			if( ackNak.NumModificationAcks() > 0 )
			{
				// The raw cast gives a typed Enumeration, so each element can go straight to
				// serializeDealModificationAck. Acks are written in enumeration order.
				@SuppressWarnings({"unchecked", "rawtypes"})
				Enumeration<DealModificationAckRecord> emnAck = (Enumeration) ackNak.ModificationAcks();
				
				while( emnAck.hasMoreElements() )
				{
					sb.append( serializeDealModificationAck( emnAck.nextElement() ) );
				}
			}
			else
				sb.append( ackNak.Message() );
			
			XmlAttributes atts = new XmlAttributes();
			atts.add( "ack", Integer.toString( ackNak.Ack() ) );
			atts.add( "error_code", ackNak.ErrorCode() );
			atts.add( "id", XmlHelper.formatInteger( ackNak.NakIndex() ) );
			atts.add( "description", ackNak.Description() );
			strAckNak = XmlHelper.attributedElementFull( "ack_nak", atts, true, sb.toString(), false, true );
			
		}
		
		return strAckNak;
	}
	
	/**
	 * Writes one deal_modification_ack with gid_id and submit_id as children. num is formatted
	 * through formatInteger, while ack goes through Integer.toString.
	 */
	public static String serializeDealModificationAck( DealModificationAckRecord ack )
	{
		String strAck = "";
		
		if( ack != null )
		{
			StringBuilder sb = new StringBuilder();
			
			sb.append( XmlHelper.textElementFlags( "gid_id", ack.GidId(), true, true ) );
			sb.append( XmlHelper.textElementFlags( "submit_id", ack.SubmitId(), true, true ) );
			
			XmlAttributes atts = new XmlAttributes();
			atts.add( "num", XmlHelper.formatInteger( ack.Num() ) );
			atts.add( "ack", Integer.toString( ack.Ack() ) );
			atts.add( "error_code", ack.ErrorCode() );
			atts.add( "description", ack.Description() );
			strAck = XmlHelper.attributedElementFull( "deal_modification_ack", atts, true, sb.toString(), false, true );
		}
		
		return strAck;
	}
	
	/**
	 * Rewrites a lookup by identifier into the same shape serializeQuery produces, under
	 * deal_request with an instrument attribute. That shape is a fixed select of
	 * CQuerySelectField.DEAL, a range of type ALL with empty bounds, and an equality condition
	 * built here.
	 */
	public static String serializeDealRequest( CDealRequestRecord dealRequest )
	{
		String strDealRequest = "";
		
		if( dealRequest != null )
		{
			StringBuilder sb = new StringBuilder();
			StringBuilder sbTemp;
			
			sb.append( XmlHelper.textElementFlags( "select", CQuerySelectField.DEAL, true, true ) );
			
			sbTemp = new StringBuilder();

			// The range bounds are literal empty strings, and the range element is appended
			// unconditionally, unlike in serializeQuery.
			sbTemp.append( XmlHelper.textElementFlags( "range_from", "", true, true ) );
			sbTemp.append( XmlHelper.textElementFlags( "range_to", "", true, true ) );
			
			XmlAttributes atts = new XmlAttributes();
			atts.add( "type", CQueryRangeType.ALL );
			sb.append( XmlHelper.attributedElementFull( "range", atts, true, sbTemp.toString(), false, true ) );

			CUpdatableQueryCondition updatableCondition;
			CUpdatableFieldOperand updatableFieldOperand;
			CUpdatableValueOperand updatableValueOperand;
			
			updatableCondition = new CUpdatableQueryCondition();
			// Operands are appended as field/value pairs under one EQ condition. With both ids
			// set, the list is DEAL_GID_ID, the gid value, DEAL_GTMS_ID, the gtms value: four
			// entries in that order. With neither set, the condition is still written, with
			// predicate EQ and no children.
			updatableCondition.Operator(CQueryOperator.EQ);
			
			if( dealRequest.GidId() != null )
			{
				updatableFieldOperand = new CUpdatableFieldOperand();
				updatableFieldOperand.Value(CQueryConditionField.DEAL_GID_ID);
				updatableCondition.AddOperand(updatableFieldOperand);
				
				updatableValueOperand = new CUpdatableValueOperand();
				updatableValueOperand.Value(dealRequest.GidId());
				updatableCondition.AddOperand(updatableValueOperand);
			}
			
			if( dealRequest.GTMSId() != null )
			{
				updatableFieldOperand = new CUpdatableFieldOperand();
				updatableFieldOperand.Value(CQueryConditionField.DEAL_GTMS_ID);
				updatableCondition.AddOperand(updatableFieldOperand);
				
				updatableValueOperand = new CUpdatableValueOperand();
				updatableValueOperand.Value(dealRequest.GTMSId());
				updatableCondition.AddOperand(updatableValueOperand);
			}
			
			// The updatable builder is turned into a CQueryCondition so the shared
			// serializeQueryCondition can write it at level 0.
			CQueryCondition condition = new CQueryCondition(updatableCondition);
			sb.append( serializeQueryCondition( condition, 0 ) );
			
			// atts is reused for the outer element after the range element has already been built
			// from its earlier contents.
			atts = new XmlAttributes();
			atts.add( "instrument", dealRequest.Instrument() );
			strDealRequest = XmlHelper.attributedElementFull( "deal_request", atts, true, sb.toString(), false, true );
		}
		
		return strDealRequest;
	}
	
	/**
	 * Emits deal_record with the deal as its body and the Error value formatted as the error
	 * attribute.
	 */
	public static String serializeRequestedDeal( CRequestedDealRecord requestedDeal )
	{
		String strRequestedDeal = "";
		
		if( requestedDeal != null )
		{
			StringBuilder sb = new StringBuilder();
			
			sb.append( serializeDeal( requestedDeal.Deal() ) );
			
			XmlAttributes atts = new XmlAttributes();
			atts.add( "error", XmlHelper.formatInteger( requestedDeal.Error() ) );
			strRequestedDeal = XmlHelper.attributedElementFull( "deal_record", atts, true, sb.toString(), false, true );
		}
		
		return strRequestedDeal;
	}
	
	public static String serializeCloseOfDay( CCloseOfDayRecord closeOfDay )
	{
		String strCloseOfDay = "";
		
		// The body is the serialized date info, wrapped in close_of_day.
		if( closeOfDay != null )
			strCloseOfDay = XmlHelper.textElementFlags( "close_of_day", serializeDateInfo( closeOfDay.DateInfo() ), false, true );
		
		return strCloseOfDay;
	}
	
	/**
	 * Writes a query as select, optional range and condition, in that order, under a query element
	 * with type, instrument and recurse attributes.
	 */
	public static String serializeQuery( CQueryRecord query )
	{
		String strQuery = "";
		
		if( query != null )
		{
			StringBuilder sb = new StringBuilder();
			StringBuilder sbTemp;
			
			sb.append( XmlHelper.textElementFlags( "select", query.SelectField(), false, true ) );
			
			sbTemp = new StringBuilder();
			
			sbTemp.append( XmlHelper.textElementFlags( "range_from", query.RangeFrom(), true, true ) );
			sbTemp.append( XmlHelper.textElementFlags( "range_to", query.RangeTo(), true, true ) );
			
			// The range element appears only if range_from or range_to produced any text. Whether
			// empty bounds vanish therefore depends on how textElementFlags treats them.
			if( sbTemp.length() > 0 )
			{
				XmlAttributes atts = new XmlAttributes();
				atts.add( "type", query.RangeType() );
				sb.append( XmlHelper.attributedElementFull( "range", atts, true, sbTemp.toString(), false, true ) );
			}

			sb.append( serializeQueryCondition( query.Condition(), 0 ) );
			
			XmlAttributes atts = new XmlAttributes();
			atts.add( "type", query.QueryType() );
			atts.add( "instrument", query.Instrument() );
			// recurse is the literal true for every query, whatever the record holds.
			atts.add( "recurse", "true" );
			strQuery = XmlHelper.attributedElementFull( "query", atts, true, sb.toString(), false, true );
		}
		
		return strQuery;
	}
	
	// here num is level actually
	public static String serializeQueryCondition( CQueryCondition condition, int num )
	{
		// Recurses through serializeConditionOperand: each operand is written at level num + 1,
		// and a nested condition operand calls back here with that level. The element name follows
		// the depth. A top-level call at 0 writes condition, a nested condition writes
		// condition_1, and one below that writes condition_2.
		String strCondition = "";
		
		if( condition != null )
		{
			StringBuilder sb = new StringBuilder();
			
			// With no operands the element is still written, carrying only its predicate and cast
			// attributes.
			if( condition.NumOperands() > 0 )
			{
				@SuppressWarnings({"unchecked", "rawtypes"})
				Enumeration<CQueryOperand> emnOperand = (Enumeration) condition.Operands();
				CQueryOperand operand;
				
				while( emnOperand.hasMoreElements() )
				{
					operand = emnOperand.nextElement();
					sb.append( serializeQueryOperand( operand, num + 1 ) );
				}
			}
			
			XmlAttributes atts = new XmlAttributes();
			atts.add( "predicate", condition.Operator() );
			// The cast type goes through CQueryCastType.toString, while the predicate is added as
			// returned by Operator.
			atts.add( "cast", CQueryCastType.toString( condition.CastType() ) );
			
			String name = "condition";
			if ( num > 0 ) 
			{
				name = name + "_" + num; 
			}
			strCondition = XmlHelper.attributedElementFull(name, atts, false, sb.toString(), false, true );
		}
		
		return strCondition;
	}
	
	// here num is level actually
	public static String serializeQueryOperand( CQueryOperand operand, int num )
	{
		// Chooses the operand serializer by runtime type. A null operand or any other operand
		// class gives an empty string, which drops that operand from the condition.
		String strOperand = "";
		
		if( operand instanceof CFieldOperand )
			strOperand = serializeFieldOperand( (CFieldOperand)operand, num );
		else if( operand instanceof CValueOperand )
			strOperand = serializeValueOperand( (CValueOperand)operand, num );
		else if( operand instanceof CConditionOperand )
			strOperand = serializeConditionOperand( (CConditionOperand)operand, num );
		
		return strOperand;
	}
	
	// here num is level actually
	public static String serializeFieldOperand( CFieldOperand field, int num )
	{
		// Writes the operand's value as a field element with the same name at every depth. Only
		// nested conditions get a level suffix.
		String strField = "";
		
		if( field != null )
			strField = XmlHelper.textElementFlags( "field", field.Value(), true, true );
		
		return strField;
	}
	
	// here num is level actually
	public static String serializeValueOperand( CValueOperand value, int num )
	{
		// Writes the operand's value as a value element. Its name does not change with depth.
		String strValue = "";
		
		if( value != null )
			strValue = XmlHelper.textElementFlags( "value", value.Value(), true, true );
		
		return strValue;
	}
	
	// here num is level actually
	public static String serializeConditionOperand( CConditionOperand conditionOperand, int num )
	{
		// Unwraps the nested condition and passes the level on unchanged. The parent already added
		// one, so the nested element's suffix is one above its parent's.
		String strConditionOperand = "";
		
		if( conditionOperand != null )
			strConditionOperand = serializeQueryCondition( conditionOperand.Value(), num );
		
		return strConditionOperand;
	}
	
	/**
	 * Each record from Records goes through serializeRecord and is wrapped in its own record
	 * element, in enumeration order. An empty result still yields query_result, with only the
	 * error attribute.
	 */
	public static String serializeQueryResult( CQueryResultRecord queryResult )
	{
		String strQueryResult = "";
		
		if( queryResult != null )
		{
			StringBuilder sb = new StringBuilder();
			StringBuilder sbRecord;
			
			@SuppressWarnings({"unchecked", "rawtypes"})
			Enumeration<ISPIDataRecord> emnRecord = (Enumeration) queryResult.Records();
			
			while( emnRecord.hasMoreElements() )
			{
				// A fresh builder per iteration keeps each record's text separate before it is
				// wrapped.
				sbRecord = new StringBuilder();
				sbRecord.append( serializeRecord( emnRecord.nextElement() ) );
				sb.append( XmlHelper.textElementFlags( "record", sbRecord.toString(), false, true ) );
			}
			
			XmlAttributes atts = new XmlAttributes();
			atts.add( "error", XmlHelper.formatInteger( queryResult.Error() ) );
			strQueryResult = XmlHelper.attributedElementFull( "query_result", atts, true, sb.toString(), false, true );
		}
		
		return strQueryResult;
	}
	
	/**
	 * Writes the six requester identity fields, user first, then group. The deal modification
	 * follows through the one-argument overload, so the nested deal_modification never carries
	 * num.
	 */
	public static String serializeUserRequest( CUserRequestRecord userRequest )
	{
		String strUserRequest = "";
		
		if( userRequest != null )
		{
			StringBuilder sb = new StringBuilder();
			
			sb.append( XmlHelper.textElementFlags( "requester_id", userRequest.RequesterId(), true, true ) );
			sb.append( XmlHelper.textElementFlags( "requester_name", userRequest.RequesterName(), true, true ) );
			sb.append( XmlHelper.textElementFlags( "requester_full_name", userRequest.RequesterFullName(), true, true ) );
			
			sb.append( XmlHelper.textElementFlags( "requester_group_id", userRequest.RequesterGroupId(), true, true ) );
			sb.append( XmlHelper.textElementFlags( "requester_group_name", userRequest.RequesterGroupName(), true, true ) );
			sb.append( XmlHelper.textElementFlags( "requester_group_full_name", userRequest.RequesterGroupFullName(), true, true ) );
			
			sb.append( serializeDealModification( userRequest.DealModification() ) );
			
			XmlAttributes atts = new XmlAttributes();
			atts.add( "requester_reference", userRequest.RequesterReference() );
			// The request type is written through toString as the type attribute, next to
			// requester_reference.
			atts.add( "type", userRequest.Type().toString() );
			strUserRequest = XmlHelper.attributedElementFull( "user_request", atts, true, sb.toString(), false, true );
		}
		
		return strUserRequest;
	}
	
	/**
	 * Emits user_result whose body is the serialized AckNak and whose single attribute is
	 * requester_reference.
	 */
	public static String serializeUserResult( CUserResultRecord result )
	{
		String strUserResult = "";
		
		if( result != null )
		{
			XmlAttributes atts = new XmlAttributes();
			atts.add( "requester_reference", result.RequesterReference() );
			strUserResult = XmlHelper.attributedElementFull( "user_result", atts, true, serializeAckNak( result.AckNak() ), false, true );
		}
		
		return strUserResult;
	}
	
	/**
	 * Wraps the serialized content in user_message, with type taken from TargetType and target
	 * from Target.
	 */
	public static String serializeUserMessage( UserMessageRecord message )
	{
		String strMessage = "";
		
		if(message != null)
		{
			StringBuilder sb = new StringBuilder();
			
			sb.append(serializeUserMessageContent( message.Content() ) );
			
			XmlAttributes atts = new XmlAttributes();
			atts.add("type", message.TargetType());
			atts.add("target", message.Target());
			strMessage = XmlHelper.attributedElementFull("user_message", atts, true, sb.toString(), false, true);
		}
		
		return strMessage;
	}
	
	/**
	 * Checks the two content types in turn. Null content or any other type gives an empty string,
	 * which leaves user_message with attributes only.
	 */
	public static String serializeUserMessageContent( IUserMessageContentRecord content )
	{
		String strContent = "";
		
		if(content != null)
		{
			if(content instanceof UserConfirmationContentRecord)
				strContent = serializeUserConfirmationContent( (UserConfirmationContentRecord)content );
			
			if(content instanceof UserArchiveUpdateContentRecord)
				strContent = serializeUserArchiveUpdateContent( (UserArchiveUpdateContentRecord)content );
		}
		
		return strContent;
	}
	
	/**
	 * The GTMSId value is written under the attribute name submit_id, next to gid_id. The message
	 * text becomes the element body.
	 */
	public static String serializeUserConfirmationContent( UserConfirmationContentRecord content )
	{
		String strContent = "";
		
		if(content != null)
		{
			XmlAttributes atts = new XmlAttributes();
			atts.add("gid_id", content.GidId());
			atts.add("submit_id", content.GTMSId());
			strContent = XmlHelper.attributedElementFull("confirmation", atts, true, content.MessageText(), true, true);
		}
		
		return strContent;
	}
	
	/**
	 * Produces an archive_update element with attributes only: gid_id, submit_id from GTMSId, and
	 * instrument. It has no body.
	 */
	public static String serializeUserArchiveUpdateContent( UserArchiveUpdateContentRecord content )
	{
		String strContent = "";
		
		if(content != null)
		{
			XmlAttributes atts = new XmlAttributes();
			atts.add("gid_id", content.GidId());
			atts.add("submit_id", content.GTMSId());
			atts.add("instrument", content.Instrument());
			strContent = XmlHelper.attributeElementOptions("archive_update", atts, true, true);
		}
		
		return strContent;
	}
	
	/**
	 * Serializes only the notification's conversation line; no wrapper element is added around it
	 * here.
	 */
	public static String serializeChatNotification( CChatNotificationRecord notification )
	{
		return serializeConversationLine(notification.ConversationLine());
	}
	
	/**
	 * Uses deal as the default element name. The persistent-order serializers pass data instead.
	 */
	public static String serializeDeal( CDealRecord deal )
	{
		return serializeDeal( deal, "deal" );
	}
	
	// serialize a deal with a parameterizable element name
	public static String serializeDeal( CDealRecord deal, String element )
	{
		// The body comes from buildDealXml and the attributes from dealElement, both derived from
		// the same deal; only the element name changes with the caller.
		String strDeal = "";
		
		if( deal != null )
		{
			StringBuilder strLeg = buildDealXml(deal);
			strDeal = XmlHelper.attributedElementFull( element, dealElement(deal), true, strLeg.toString(), false, true );
		}
		return strDeal;
	}
}
