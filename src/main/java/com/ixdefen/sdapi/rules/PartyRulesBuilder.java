/*
 * Turns a snapshot_update XML string into one PartyRules object. That object holds routing rule
 * trees with their participants and participant ids, third-party rules indexed under four-part
 * party keys, party id and reporting mappings, and per-site MAPI exclusions with their allowed
 * traders. parse2 is the only public entry point: it parses the DOM with DOCTYPE declarations and
 * external entities switched off, collects the child list of each typed entities element, and
 * hands each list to a private parser. Routing rules must be parsed first, because participants
 * find their rule through the index that pass fills, and participant ids then find their
 * participant through the party index filled by the second pass. Most malformed entries are logged
 * through CLog and skipped, while a missing required section or bad XML aborts the whole parse
 * with an exception. All methods are static and share no state beyond the maps and the PartyRules
 * instance passed between them.
 */
package com.ixdefen.sdapi.rules;

import com.ixdefen.lbn.spi.record.PartyIdType;
import com.ixdefen.lbn.spi.record.PartyRole;
import com.ixdefen.lbn.spi.record.UpdatableReportingRecord;
import com.ixdefen.sdapi.ReportingKey;
import com.ixdefen.sdapi.TradingRuleset;
import com.ixdefen.sdapi.rules.Criterion;
import com.ixdefen.sdapi.rules.criteria.CriterionCombinator;
import com.ixdefen.sdapi.rules.criteria.CriterionFactory;
import com.ixdefen.sdapi.rules.criteria.SimpleCriterion;
import com.ixdefen.utils.CLog;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Build party rules
 *
 */
public class PartyRulesBuilder {

	/**
	 * Parse Party rules XML into a detailed structure
	 * 
	 * @param xmlStringSpec XML
	 * @return Party rule list
	 * @throws IllegalArgumentException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
    public static PartyRules parse2 (String xmlStringSpec) throws IllegalArgumentException, ParserConfigurationException, SAXException, IOException
    {
        // Builds the result in stages on a single PartyRules instance; ruleIndex and partyIndex
        // live only for this call and are the links between the three routing passes.
        PartyRules partyRules;
        Map ruleIndex;
        Map partyIndex;
        NodeList rulesNodes, partyNodes, linkNodes, thirdPartyNodes, idMappingNodes, sitesExcludingMAPIDeals, sitesExcludingMAPIDealsExceptions;
        // Null and empty input are rejected here, before the parser is created, with an
        // IllegalArgumentException rather than a parser error.
        if ((xmlStringSpec == null) || (xmlStringSpec.length() == 0))
        {
            throw new IllegalArgumentException("PartyRulesBuilder: Party rules XML must have a value.");
        }

        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        // These parser features make any DOCTYPE declaration a parse error and stop external
        // general and parameter entities from being resolved, so the string is parsed on its own
        // content only.
        documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
        InputSource inputSrc = new InputSource(new StringReader(xmlStringSpec));
        Document xmlDocument = builder.parse(inputSrc);
        // Only the document's first child is checked, so a comment or processing instruction
        // placed before the root element makes this name check fail and the parse abort.
        Node rootNode = xmlDocument.getFirstChild();
        if (!"snapshot_update".equals(rootNode.getNodeName()))
        {
            throw new IllegalArgumentException("PartyRulesBuilder: Party rules XML must have a root node with name snapshot_update.");
        }
        rulesNodes = null;
        linkNodes = null;
        partyNodes = null;
        idMappingNodes = null;
        thirdPartyNodes = null;
        sitesExcludingMAPIDeals = null;
        sitesExcludingMAPIDealsExceptions = null;
        // Each entities element is recognised by its type attribute. A later entities element with
        // the same type replaces the earlier list, one without a type attribute is skipped
        // silently, and an unknown type is only logged.
        NodeList children = rootNode.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node childNode = children.item(i);
            if ("entities".equals(childNode.getNodeName()))
            {
                NamedNodeMap entityAttributeMap = childNode.getAttributes();
                Node entityTypeNode = entityAttributeMap.getNamedItem("type");
                if (entityTypeNode != null)
                {
                    String entityType = entityTypeNode.getNodeValue();
                    if ("routing_rules".equals(entityType))
                    {
                        rulesNodes = childNode.getChildNodes();
                    } else
                    if ("routing_rule_participants".equals(entityType))
                    {
                        partyNodes = childNode.getChildNodes();
                    } else
                    if ("routing_rule_participant_ids".equals(entityType))
                    {
                        linkNodes = childNode.getChildNodes();
                    } else
                    if ("party_rules".equals(entityType))
                    {
                        thirdPartyNodes = childNode.getChildNodes();
                    } else
                    if ("mappings".equals(entityType))
                    {
                        idMappingNodes = childNode.getChildNodes();
                    } else
                    if ("matching_site".equals(entityType))
                    {
                        sitesExcludingMAPIDeals = childNode.getChildNodes();
                    } else
                    if ("matching_site_allowed_trader".equals(entityType))
                    {
                        sitesExcludingMAPIDealsExceptions = childNode.getChildNodes();
                    } else
                    {
                        CLog.WarningPrintln((new StringBuilder()).append("PartyRulesBuilder: Unexpected entities type value '").append(entityType).append("'").toString());
                    }
                }
            }
        }
        // The first five sections are required, and each missing one aborts the parse;
        // matching_site and matching_site_allowed_trader are optional and may stay null.
        if (rulesNodes == null)
        {
            throw new IllegalArgumentException("PartyRulesBuilder: Party rules XML must have a nested entities node with attribute type having value 'routing_rules'.");
        }
        if (partyNodes == null)
        {
            throw new IllegalArgumentException("PartyRulesBuilder: Party rules XML must have a nested entities node with attribute type having value 'routing_rule_participants'.");
        }
        if (linkNodes == null)
        {
            throw new IllegalArgumentException("PartyRulesBuilder: Party rules XML must have a nested entities node with attribute type having value 'routing_rule_participant_ids'.");
        }
        if (thirdPartyNodes == null)
        {
            throw new IllegalArgumentException("PartyRulesBuilder: Party rules XML must have a nested entities node with attribute type having value 'party_rules'.");
        }
        if (idMappingNodes == null)
        {
            throw new IllegalArgumentException("PartyRulesBuilder: Party rules XML must have a nested entities node with attribute type having value 'mappings'.");
        }
        ruleIndex = new HashMap();
        partyIndex = new HashMap();
        partyRules = new PartyRules();
        // Order matters: participants resolve their rule through ruleIndex, filled by
        // parseRoutingRules, and participant ids resolve their participant through partyIndex,
        // filled by parseRoutingRuleParticipants. Swapping these calls would leave every
        // participant or id unattached.
        parseRoutingRules(partyRules, rulesNodes, ruleIndex);
        parseRoutingRuleParticipants(partyNodes, ruleIndex, partyIndex);
        parseRoutingRuleParticipantIds(linkNodes, partyIndex);
        // The clean-up runs only after all routing data is attached, so RULESET_OWNER rules and
        // BRANCH party ids are removed from the finished trees; the null second argument is passed
        // through to removePartyIdsOfType as is.
        int removedRules = partyRules.removeRulesOfType(RuleKind.RULESET_OWNER);
        if (removedRules > 0)
        {
            CLog.InfoPrintln((new StringBuilder()).append("PartyRulesBuilder: Successfully Removed ").append(removedRules).append(" rules of type '").append(RuleKind.RULESET_OWNER).append("'").append(" which is a type of rule needed by TOPS but not the SDAPI.").toString());
        }
        int removedPartyIDs = partyRules.removePartyIdsOfType(PartyIdType.BRANCH, null);
        if (removedPartyIDs > 0)
        {
            CLog.InfoPrintln((new StringBuilder()).append("PartyRulesBuilder: Successfully Removed ").append(removedPartyIDs).append(" party IDs of type '").append(PartyIdType.BRANCH).append("'").append(" as [TCID -> RUID] mappings have replaced BRANCH routing.").toString());
        }
        // Only the number returned by countLeafRules is logged here, under the TRADING_AS wording;
        // this line itself changes no rule list.
        int leafRulesRemoved = partyRules.countLeafRules();
        if (leafRulesRemoved > 0)
        {
            CLog.InfoPrintln((new StringBuilder()).append("PartyRulesBuilder: Successfully Removed ").append(leafRulesRemoved).append(" rules of type '").append(RuleKind.TRADING_AS).append("'").append(" from the '").append(TradingRuleset.AGGREGATED_FEED_NOTIFICATION).append("' ruleset").append(" during performance optimisation.").toString());
        }
        List aggregatedRules = partyRules.getRules();
        // An empty rule list is logged as an error but does not stop the parse, so the remaining
        // sections are still loaded.
        if (aggregatedRules.size() == 0)
        {
            CLog.ErrorPrintln("PartyRulesBuilder: No AGGREGATED_FEED_NOTIFICATION rules successfully parsed.");
        }
        // The remaining sections do not depend on the routing trees or the indexes and only add to
        // partyRules; the two optional sections may pass null, and their methods then return at
        // once.
        parseThirdPartyRules(partyRules, thirdPartyNodes);
        addIdMappings(partyRules, idMappingNodes);
        addMapiExclusionSites(partyRules, sitesExcludingMAPIDeals);
        addAllowedTraders(partyRules, sitesExcludingMAPIDealsExceptions);
        return partyRules;
    }
	
	/**
	 * Adds the site_id of each matching_site element to the MAPI exclusion list unless that
	 * element opts out; child nodes with other names, such as whitespace text between elements,
	 * are ignored.
	 */
	private static void addMapiExclusionSites(PartyRules partyRules, NodeList sitesExcludingMAPIDeals)
	{
		// Null means the optional matching_site section was absent from the snapshot, so nothing
		// is added and no count is logged.
		if (sitesExcludingMAPIDeals == null) return;
		int numberAdded = 0;
		for (int i = 0; i < sitesExcludingMAPIDeals.getLength() ; i++)
		{
			Node siteExcluded = sitesExcludingMAPIDeals.item(i);
			if ("matching_site".equals(siteExcluded.getNodeName())) 
			{
				NamedNodeMap attributes = siteExcluded.getAttributes();
				String num = getAttributeValue(attributes, "num");
				// add site_id to list otherwise ignore
				String siteId = getAttributeValue(attributes, "site_id");
				// A missing site_id and one made only of blanks are both rejected; num is read
				// only so the warning can name the element.
				if (siteId == null || siteId.trim().length() == 0)
				{
					CLog.WarningPrintln((new StringBuilder())
						.append("Ignoring matching_site num='")
						.append(num)
						.append("' node because it did not have a value in the site_id attribute.").toString());
				}
				else
				{
					String excludeMapiTrades = getAttributeValue(attributes, "exclude_mapi_trades");
					// Only the exact string "0" keeps a site out; a missing attribute (null), an
					// empty string or "1" all add it. For example, exclude_mapi_trades="0" skips
					// the site, while exclude_mapi_trades="false" adds it.
					if (!"0".equals(excludeMapiTrades))
					{
						partyRules.addMapiExclusion(siteId);
						numberAdded++;						
					}
				}
			}
		}
		// numberAdded counts calls to addMapiExclusion, so a site listed twice is counted twice in
		// this message.
		CLog.InfoPrintln((new StringBuilder())
				.append("PartyRulesBuilder: Successfully added ")
				.append(numberAdded)
				.append(" site IDs to the MAPI exclusion list. MAPI deals will not be routed to these Site IDs by the Aggregated Feed rules.")
				.toString());
	}
	
	/**
	 * Records site and trader pairs from matching_site_allowed_trader elements. The site is not
	 * checked here against the exclusion list built by addMapiExclusionSites, so a pair is stored
	 * even for a site that was never excluded.
	 */
	private static void addAllowedTraders(PartyRules partyRules,
			NodeList sitesExcludingMAPIDealsExceptions) 
	{
		if (sitesExcludingMAPIDealsExceptions == null) return;
		int numberAdded = 0;
		for (int i = 0; i < sitesExcludingMAPIDealsExceptions.getLength() ; i++)
		{
			Node allowedTrader = sitesExcludingMAPIDealsExceptions.item(i);
			if ("matching_site_allowed_trader".equals(allowedTrader.getNodeName())) 
			{
				NamedNodeMap attributes = allowedTrader.getAttributes();
				String num = getAttributeValue(attributes, "num");
				// ignore allowed trader if there is no site ID
				String siteId = getAttributeValue(attributes, "site_id");
				// Both site_id and allowed_trader must hold more than blanks; the first missing
				// one decides which warning is logged, and the element is then skipped.
				if (siteId == null || siteId.trim().length() == 0)
				{
					CLog.WarningPrintln((new StringBuilder())
							.append("Ignoring matching_site_allowed_trader num='")
							.append(num)
							.append("' node because it did not have a value in the site_id attribute.").toString());
				}
				else
				{
					// ignore allowed trader if there is no allowed trader
					String tradingEntity = getAttributeValue(attributes, "allowed_trader");
					if (tradingEntity == null || tradingEntity.trim().length() == 0)
					{
						CLog.WarningPrintln((new StringBuilder())
								.append("Ignoring matching_site_allowed_trader num='")
								.append(num)
								.append("' node because it did not have a value in the allowed_trader attribute.").toString());
					}
					else
					{
						// add site_id/entity to allowed list otherwise
						partyRules.addMapiAllowedTrader(siteId, tradingEntity);
						numberAdded++;
					}
				}
			}
		}
		CLog.InfoPrintln((new StringBuilder())
				.append("PartyRulesBuilder: Successfully added ")
				.append(numberAdded)
				.append(" allowed traders to the site IDs in the MAPI exclusion list.MAPI deals will still be routed to these Site IDs by the Aggregated Feed rules if the trader is in the allowed trader list for that Site ID.")
				.toString());
	}
	
    /**
     * Reads each mapping element, whose child elements such as source and targets hold party_id
     * and reporting elements. It registers an id mapping, a reporting mapping, both or neither per
     * mapping, each keyed by the source string. Unlike the optional sections, this list is never
     * null here, because parse2 checks it first.
     */
    private static void addIdMappings (PartyRules partyRules, NodeList idMappingNodes)
    {
    	for (int i = 0; i < idMappingNodes.getLength() ; i++)
    	{
    		// These are reset for every child node, so no source, target or reporting value
    		// carries over from one mapping element to the next.
    		String source = null;
    		String reportingType = null;
    		String reportingId = null;
    		List targets = new ArrayList();
    		
    		Node mapping = idMappingNodes.item(i);
    		if ("mapping".equals(mapping.getNodeName())) 
    		{
    			NodeList partyNodes = mapping.getChildNodes();
    			if (partyNodes.getLength() != 0)
    			{
    				for (int x = 0; x < partyNodes.getLength() ; x++)
    				{
    					Node partyNode  = partyNodes.item(x);
    					// Text nodes between elements have no children, so whitespace at this
    					// level yields an empty list and no work.
    					NodeList partyIdNodes = partyNode.getChildNodes();
    					
		        		for (int y = 0; y < partyIdNodes.getLength() ; y++)
		        		{
		        			Node partyIdNode = partyIdNodes.item(y);
		        			if ("party_id".equals(partyIdNode.getNodeName())) 
		        			{
		        				NamedNodeMap attributes = partyIdNode.getAttributes();
		        				String partyIdNodeName = getAttributeValue(attributes, "name");
		        				String partyIdType = getAttributeValue(attributes, "type");
		        				
		        				// Check for party ID with no value or with a value that is not between tags
		        				Node partyIdValueNode = partyIdNode.getFirstChild();
		        				// An empty party_id element has no first child; it is skipped with
		        				// a warning rather than read.
		        				if (partyIdValueNode == null)
			    				{
			    					CLog.WarningPrintln("Ignoring party_id node with name='" + partyIdNodeName + "', type='" + partyIdType + "' because there is no value.");
			    					continue;
			    				}
		        				String partyIdValue = partyIdValueNode.getNodeValue();
		        				
		        				// valueOf is called only for its exception: a type that is not the
		        				// name of a PartyIdType constant is logged with the name, type and
		        				// value, and that party_id is skipped.
		        				try
		        				{
		        					// Just checking that we are building the party_id using a valid PartyIDType
		        					if (partyIdType == null)
		        						throw new IllegalArgumentException("PartyRulesBuilder: party_id has no type attribute.");
		        					PartyIdType.valueOf(partyIdType);
		        				}
		        				catch (IllegalArgumentException e)
		        				{
		        					CLog.ErrorPrintln( new StringBuilder()
		        							.append("PartyRulesBuilder: parseIDMappings: Failed to parse the following ")
		        							.append(partyNode.getNodeName()).append(" party_id:\nname")
		        							.append("='").append(partyIdNodeName)
		        							.append("'\ntype")
		        							.append("='").append(partyIdType)
		        							.append("'\nvalue='").append(partyIdValue)
		        							.append("'\nDue to exception - ").append(e.toString())
		        							.toString());
		        					continue;
		        				}
		        				
		        				// The parent element's name decides the role. Under source, the id
		        				// becomes one string, and a later source party_id in the same
		        				// mapping overwrites it; under targets, every valid id is
		        				// appended. Example: name="a", type="BRANCH" and text "12" give
		        				// the source "a:BRANCH:12". A party_id under any other parent
		        				// passes the checks above but is not used.
		        				if ("source".equals(partyNode.getNodeName()))
		        				{
		        					source = partyIdNodeName + ":" + partyIdType + ":" + partyIdValue;
		        				}
		        				else if ("targets".equals(partyNode.getNodeName()))
		        				{
		        					targets.add(new PartyRules.PartyIdSpec(partyIdNodeName, partyIdType, partyIdValue));
		        				}
		        			} 
		        			else if ("reporting".equals(partyIdNode.getNodeName()))
		        			{
		        				NamedNodeMap attributes = partyIdNode.getAttributes();
		        				// The reporting type comes from an attribute and the id from a
		        				// reporting_id child; when several reporting_id children carry
		        				// text, the last one wins.
		        				reportingType = getAttributeValue(attributes, "type");
		        				// this index loop will ensure that reportingId is found 
		        				// even if not in the first position children node list
		        				NodeList reportingIdNodes = partyIdNode.getChildNodes();
		        				for (int z = 0; z < reportingIdNodes.getLength() ; z++)
		        				{
		        					Node reportingIdNode = reportingIdNodes.item(z);
		        					if ("reporting_id".equals(reportingIdNode.getNodeName()))
		        					{
	    								// Get the reporting ID.
	    								Node reportingIdValueNode = reportingIdNode.getFirstChild();
	    								if (reportingIdValueNode != null)
	    									reportingId = reportingIdValueNode.getNodeValue();
	    								else
	    									CLog.WarningPrintln("Ignoring reporting_id node because there is no value.");
		        					}
		        				}
		        			}
		        		}
    				}
    			}
	        }
    		// The id mapping needs a source and at least one target. The reporting mapping below
    		// is checked independently of the targets, so a mapping with a source and reporting
    		// data but no targets still registers its reporting mapping.
    		if ( (source != null) && (targets.size() > 0))
    		{
    			CLog.InfoPrintln((new StringBuilder())
    					.append("addIDMapping: ")
    					.append(source)
    					.toString());
    			partyRules.addPartyIdMappings(source, targets);
    		}
    		// check that reporting source and reporting id have been parsed.
    		// mapping source contains mapping key value and is added as the map key;
    		// the reporting ID must parse to a valid reporting key.
    		if ( (source != null) && (reportingType != null) && (reportingId != null) && (com.ixdefen.sdapi.ReportingKey.fromString(reportingId) != null ))
    		{
    			CLog.InfoPrintln((new StringBuilder())
    					.append("addReportingPartyMapping: ")
    					.append(source)
    					.toString());
    			// ReportingKey.fromString is evaluated again here to build the spec; the condition
    			// above has already shown that it returns non-null for this id.
    			partyRules.addReportingMapping(source, new PartyRules.ReportingSpec (reportingType, com.ixdefen.sdapi.ReportingKey.fromString(reportingId) ));
    		} else if ( (reportingId != null) && (com.ixdefen.sdapi.ReportingKey.fromString(reportingId) == null ) )
    		{
    			// Reached only when a reporting_id was read but does not parse as a ReportingKey,
    			// whatever the source. A parsable id without a source or a reporting type is
    			// dropped without any log.
    			CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: ID mapping contains an incorrect entity Type of ").append(reportingId).toString());
    		}
    	}
	}

    /**
     * Parses each party_rules element on its own, so one bad rule is logged through
     * ExceptionPrintln and dropped without stopping the others. Any exception from
     * parseThirdPartyRule or its helpers, such as an unknown masking value, party id type or role,
     * ends up in this catch. Because all parsing in parseThirdPartyRule happens before its first
     * addThirdPartyRule call, a rule that throws while parsing leaves no keys behind.
     */
    private static void parseThirdPartyRules(PartyRules partyRules, NodeList thirdPartyNodes)
    {
    	
        for (int i = 0; i < thirdPartyNodes.getLength(); i++)
        {
            Node thirdPartyNode = thirdPartyNodes.item(i);
            if ("party_rules".equals(thirdPartyNode.getNodeName())) 
            	try
            	{
            		parseThirdPartyRule(partyRules, thirdPartyNode);
            	}
            	catch (Exception e)
            	{
            		NamedNodeMap thirdPartyAttributeMap = thirdPartyNode.getAttributes();
            		CLog.ExceptionPrintln((new StringBuilder())
	                        .append("PartyRulesBuilder.parseThirdPartyRules: Unexpected exception when attempting to parse third party rule with name '")
	                        .append(getAttributeValue(thirdPartyAttributeMap, "rule_name"))
	                        .append("'. As a result, this rule will not be used. !!CORRECT THIS THIRD PARTY RULE AS SOON AS POSSIBLE!!")
	                        .toString(), 
	                        e);
            	}

        }
    }

    /**
     * Builds one ThirdPartyRule from a party_rules element and registers that same instance under
     * every four-part key derived from its party lists. Each key has four colon-separated slots,
     * in which "*" is the match-any wildcard; the literal "null" appears in a slot only next to a
     * concrete value.
     */
    private static void parseThirdPartyRule(PartyRules partyRules, Node thirdPartyNode)
    {
        Set codes = new HashSet();
        List<String> tradingAs = new ArrayList<String>();
        List<String> tradingEntity = new ArrayList<String>();
        List<String> tradeParticipant = new ArrayList<String>();
        List<String> counterpartyTradingAs = new ArrayList<String>();
        List<String> counterpartyTradingEntity = new ArrayList<String>();
        List<String> counterpartyTradeParticipant = new ArrayList<String>();
        List<String> anyCounterpart = new ArrayList<String>();
        List exclusionGroups = new ArrayList();
        // thirdParties and prohibitedThirdParties stay null when their elements are absent, unlike
        // the other lists, which start empty.
        List thirdParties = null;
        List prohibitedThirdParties = null;
        List filters = new ArrayList();
        NamedNodeMap thirdPartyAttributeMap = thirdPartyNode.getAttributes();
        RuleSpec ruleSpec = new RuleSpec();
        ruleSpec.setRuleName(getAttributeValue(thirdPartyAttributeMap, "rule_name"));
        ruleSpec.setVenue(getAttributeValue(thirdPartyAttributeMap, "venue"));
        ruleSpec.setType(getAttributeValue(thirdPartyAttributeMap, "type"));
        // Set by any of the six party-list elements; ExclusionGroup, Publishers, ThirdParties,
        // ProhibitedThirdParties and ThirdPartyFilters do not set it, so a rule made only of those
        // falls back to the catch-all key below.
        boolean thirdPartyNodeHasTradingEntityNode = false;
        NodeList thirdPartyChildren = thirdPartyNode.getChildNodes();
        if (thirdPartyChildren.getLength() != 0)
        {
            for (int i = 0; i < thirdPartyChildren.getLength(); i++)
            {
                Node thirdPartyChild = thirdPartyChildren.item(i);
                // Only ThirdPartyRule children are read. When a list element appears more than
                // once, the later one replaces the earlier value rather than merging with it.
                if ("ThirdPartyRule".equals(thirdPartyChild.getNodeName()))
                {
                    NamedNodeMap thirdPartyRuleAttributeMap = thirdPartyChild.getAttributes();
                    NodeList thirdPartyChildAttributes = thirdPartyChild.getChildNodes();
                    String maskingValue = getAttributeValue(thirdPartyRuleAttributeMap, "masking");
                    if (maskingValue != null)
                    {
                        // valueOf on the upper-cased attribute throws for a name that is not a
                        // TargetKind constant, which aborts this rule through the caller's catch.
                        ruleSpec.setTargetKind(RuleSpec.TargetKind.valueOf(maskingValue.toUpperCase(Locale.ROOT)));
                    }
                    for (int j = 0; j < thirdPartyChildAttributes.getLength(); j++)
                    {
                        Node thirdPartyAttribute = thirdPartyChildAttributes.item(j);
                        if ("Publishers".equals(thirdPartyAttribute.getNodeName()))
                        {
                            codes = parsePublisherCodes(thirdPartyAttribute);
                        }
                        if ("TradingAs".equals(thirdPartyAttribute.getNodeName()))
                        {
                            tradingAs = parseTradingEntities(thirdPartyAttribute, ruleSpec);
                            thirdPartyNodeHasTradingEntityNode = true;
                        }
                        if ("TradingAsOrTradingEntity".equals(thirdPartyAttribute.getNodeName()))
                        {
                            tradingEntity = parseTradingEntities(thirdPartyAttribute, ruleSpec);
                            thirdPartyNodeHasTradingEntityNode = true;
                        }
                        if ("TradeParticipant".equals(thirdPartyAttribute.getNodeName()))
                        {
                        	tradeParticipant = parseTradingEntities(thirdPartyAttribute, ruleSpec);
                        	thirdPartyNodeHasTradingEntityNode = true;
                        }
                        else if ("CounterpartyTradingAs".equals(thirdPartyAttribute.getNodeName()))
                        {
                            counterpartyTradingAs = parseTradingEntities(thirdPartyAttribute, ruleSpec);
                            thirdPartyNodeHasTradingEntityNode = true;
                        }
                        else if ("CounterpartyTradingAsOrTradingEntity".equals(thirdPartyAttribute.getNodeName()))
                        {
                            counterpartyTradingEntity = parseTradingEntities(thirdPartyAttribute, ruleSpec);
                            thirdPartyNodeHasTradingEntityNode = true;
                        }
                        if ("CounterpartyTradeParticipant".equals(thirdPartyAttribute.getNodeName()))
                        {
                        	counterpartyTradeParticipant = parseTradingEntities(thirdPartyAttribute, ruleSpec);
                        	thirdPartyNodeHasTradingEntityNode = true;
                        }
                        else if ("ThirdParties".equals(thirdPartyAttribute.getNodeName()))
                        {
                            thirdParties = parseThirdParties(thirdPartyAttribute);
                        }
                        else if ("ProhibitedThirdParties".equals(thirdPartyAttribute.getNodeName()))
                        {
                            prohibitedThirdParties = parseThirdParties(thirdPartyAttribute);
                        }
                        else if ("ThirdPartyFilters".equals(thirdPartyAttribute.getNodeName()))
                        {
                            filters = parseThirdPartyFilters(thirdPartyAttribute.getChildNodes());
                        }
                        else if ("AnyCounterpartyOrTradingEntity".equals(thirdPartyAttribute.getNodeName()))
                        {
                            anyCounterpart = parseTradingEntities(thirdPartyAttribute, ruleSpec);
                            thirdPartyNodeHasTradingEntityNode = true;
                        }
                        else if ("ExclusionGroup".equals(thirdPartyAttribute.getNodeName()))
                        {
                            List group = parseTradingEntities(thirdPartyAttribute, ruleSpec);
                            // Each ExclusionGroup becomes its own DuplicateReferenceChecker, so
                            // several groups accumulate rather than replace one another; these
                            // values are not used in any key, although their ids are still counted
                            // on ruleSpec.
                            exclusionGroups.add(new com.ixdefen.sdapi.rules.DuplicateReferenceChecker(group));
                        }
                    }

                }
            }

        }
        ThirdPartyRule thirdPartyRule = new ThirdPartyRule();
        thirdPartyRule.setRuleSpec(ruleSpec);
        thirdPartyRule.setPublisherCodes(codes);
        thirdPartyRule.setExclusionGroups(exclusionGroups);
        thirdPartyRule.setThirdParties(thirdParties);
        thirdPartyRule.setProhibitedThirdParties(prohibitedThirdParties);
        thirdPartyRule.setFilters(filters);
        // tradingParties joins the TradingAs, TradingAsOrTradingEntity, TradeParticipant and
        // AnyCounterpartyOrTradingEntity values, while routedParties leaves TradingAs out; the
        // three counterparty lists feed neither. The HashSet removes duplicates, so a value listed
        // under two elements appears once, and list order is not kept.
        Set tradingEntities = new HashSet();
        tradingEntities.addAll(tradingAs);
        tradingEntities.addAll(tradingEntity);
        tradingEntities.addAll(tradeParticipant);
        tradingEntities.addAll(anyCounterpart);
        Set receivingEntities = new HashSet();
        receivingEntities.addAll(tradingEntity);
        receivingEntities.addAll(tradeParticipant);
        receivingEntities.addAll(anyCounterpart);
        thirdPartyRule.setTradingParties(new ArrayList(tradingEntities));
        thirdPartyRule.setRoutedParties(new ArrayList(receivingEntities));
        // A rule with no party-list element is registered once, under "*:*:*:*". A rule that has
        // such elements but yields no pair below, for example TradingAs with no counterparty list,
        // is never registered at all.
        if (!thirdPartyNodeHasTradingEntityNode)
        {
            partyRules.addThirdPartyRule("*:*:*:*", thirdPartyRule);
            return;
        }
        // TradingAs values fill the second slot, with "*" in the first. Example: TradingAs
        // "BRANCH|1" and CounterpartyTradingAs "BRANCH|2" give "*:BRANCH|1:BRANCH|2:*".
        for(String tradingAsValue : tradingAs) {
        	for (String cptyTradingAs : counterpartyTradingAs)
            {
                partyRules.addThirdPartyRule((new StringBuilder("*:")).append(tradingAsValue).append(':').append(cptyTradingAs).append(":*").toString(), thirdPartyRule);
            }
        	// A counterparty trading entity is registered both in the third slot and in the fourth
        	// slot, so it matches in either position.
        	for (String cptyTradingE : counterpartyTradingEntity)
            {
                partyRules.addThirdPartyRule((new StringBuilder("*:")).append(tradingAsValue).append(':').append(cptyTradingE).append(":*").toString(), thirdPartyRule);
                partyRules.addThirdPartyRule((new StringBuilder("*:")).append(tradingAsValue).append(":*:").append(cptyTradingE).toString(), thirdPartyRule);
            }
        	for (String cptyTradeParticipant : counterpartyTradeParticipant)
			{
				partyRules.addThirdPartyRule((new StringBuilder("*:")).append(tradingAsValue).append(":*:").append(cptyTradeParticipant).toString(), thirdPartyRule);
				// The extra ":null" key puts the counterparty trade participant in the third slot
				// with the literal null in the fourth. It is added only for concrete values, so a
				// "*" participant never produces a null key.
				if (isConcrete(cptyTradeParticipant))
				{
					partyRules.addThirdPartyRule((new StringBuilder("*:")).append(tradingAsValue).append(':').append(cptyTradeParticipant).append(":null").toString(), thirdPartyRule);
				}
            }
        }
        // TradingAsOrTradingEntity values are registered both in the first slot and in the second
        // slot, doubling each key of the TradingAs case above. Example: entity "BRANCH|1" with
        // CounterpartyTradingAs "BRANCH|2" gives "BRANCH|1:*:BRANCH|2:*" and
        // "*:BRANCH|1:BRANCH|2:*".
        for(String entity : tradingEntity) {
        	for (String cptyTradingAs : counterpartyTradingAs)
            {
                partyRules.addThirdPartyRule(entity + ":*:" + cptyTradingAs + ":*", thirdPartyRule);
                partyRules.addThirdPartyRule((new StringBuilder("*:")).append(entity).append(':').append(cptyTradingAs).append(":*").toString(), thirdPartyRule);
            }
        	for (String cptyTradingE : counterpartyTradingEntity)
            {
                partyRules.addThirdPartyRule(entity + ":*:" + cptyTradingE + ":*", thirdPartyRule);
                partyRules.addThirdPartyRule((new StringBuilder("*:")).append(entity).append(':').append(cptyTradingE).append(":*").toString(), thirdPartyRule);
                partyRules.addThirdPartyRule(entity + ":*:*:" + cptyTradingE, thirdPartyRule);
                partyRules.addThirdPartyRule((new StringBuilder("*:")).append(entity).append(":*:").append(cptyTradingE).toString(), thirdPartyRule);
            }
        	for (String cptyTradeParticipant : counterpartyTradeParticipant)
			{
				partyRules.addThirdPartyRule(entity + ":*:*:" + cptyTradeParticipant, thirdPartyRule);
				partyRules.addThirdPartyRule((new StringBuilder("*:")).append(entity).append(":*:").append(cptyTradeParticipant).toString(), thirdPartyRule);
				if (isConcrete(cptyTradeParticipant))
				{
					partyRules.addThirdPartyRule(entity + ":*:" + cptyTradeParticipant + ":null", thirdPartyRule);
					partyRules.addThirdPartyRule((new StringBuilder("*:")).append(entity).append(':').append(cptyTradeParticipant).append(":null").toString(), thirdPartyRule);
				}
            }
        }
        // TradeParticipant values go in the first slot, and concrete ones also go in the second
        // slot behind a "null" first slot. Example: participant "BRANCH|7" with counterparty
        // participant "BRANCH|9" gives "BRANCH|7:*:*:BRANCH|9", "null:BRANCH|7:*:BRANCH|9",
        // "BRANCH|7:*:BRANCH|9:null" and "null:BRANCH|7:BRANCH|9:null". With participant "*", only
        // "*:*:*:BRANCH|9" and "*:*:BRANCH|9:null" are added.
        for (String participant : tradeParticipant)
		{
			for (String cptyTradingAs : counterpartyTradingAs)
			{
				partyRules.addThirdPartyRule(participant + ":*:" + cptyTradingAs + ":*", thirdPartyRule);
				if (isConcrete(participant))
				{
					partyRules.addThirdPartyRule((new StringBuilder("null:")).append(participant).append(':').append(cptyTradingAs).append(":*").toString(), thirdPartyRule);
				}
			}
			for (String cptyTradingE : counterpartyTradingEntity)
			{
				partyRules.addThirdPartyRule(participant + ":*:" + cptyTradingE + ":*", thirdPartyRule);
				partyRules.addThirdPartyRule(participant + ":*:*:" + cptyTradingE, thirdPartyRule);
				if (isConcrete(participant))
				{
					partyRules.addThirdPartyRule((new StringBuilder("null:")).append(participant).append(':').append(cptyTradingE).append(":*").toString(), thirdPartyRule);
					partyRules.addThirdPartyRule((new StringBuilder("null:")).append(participant).append(":*:").append(cptyTradingE).toString(), thirdPartyRule);
				}
			}
			for (String cptyTradeParticipant : counterpartyTradeParticipant)
			{
				partyRules.addThirdPartyRule(participant + ":*:*:" + cptyTradeParticipant, thirdPartyRule);

				if (isConcrete(participant))
				{
					partyRules.addThirdPartyRule((new StringBuilder("null:")).append(participant).append(":*:").append(cptyTradeParticipant).toString(), thirdPartyRule);
				}

				if (isConcrete(cptyTradeParticipant))
				{
					partyRules.addThirdPartyRule(participant + ":*:" + cptyTradeParticipant + ":null", thirdPartyRule);
				}

				if (isConcrete(participant) && isConcrete(cptyTradeParticipant))
				{
					partyRules.addThirdPartyRule("null:" + participant + ":" + cptyTradeParticipant + ":null", thirdPartyRule);
				}
            }
        }
        // AnyCounterpartyOrTradingEntity needs no partner list: each value is registered once in
        // each of the four slots, with "*" in the other three. Example: "BRANCH|3" gives
        // "BRANCH|3:*:*:*", "*:BRANCH|3:*:*", "*:*:BRANCH|3:*" and "*:*:*:BRANCH|3".
        for (String cptyTradingE : anyCounterpart)
        {
            partyRules.addThirdPartyRule(cptyTradingE + ":*:*:*", thirdPartyRule);
            partyRules.addThirdPartyRule((new StringBuilder("*:")).append(cptyTradingE).append(":*:*").toString(), thirdPartyRule);
            partyRules.addThirdPartyRule((new StringBuilder("*:*:")).append(cptyTradingE).append(":*").toString(), thirdPartyRule);
            partyRules.addThirdPartyRule((new StringBuilder("*:*:*:")).append(cptyTradingE).toString(), thirdPartyRule);
        }

    }

	/**
	 * True if the value is not the match-any wildcard "*"
	 */
    private static boolean isConcrete(String value) {
		return !"*".equals(value);
	}

	/**
	 * Returns the text of each PUBLISHER_CODE child as a set, so duplicate codes collapse. Node
	 * type 3 is the DOM text node type, so whitespace between elements is skipped; any other
	 * child, including a comment node, throws and drops the whole third-party rule.
	 */
	private static Set parsePublisherCodes(Node publishersNode)
    {
        Set codes = new HashSet();
        NodeList children = publishersNode.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node publisherCodeNode = children.item(i);
            if (publisherCodeNode.getNodeType() == 3)
            {
                continue;
            }
            if (!"PUBLISHER_CODE".equals(publisherCodeNode.getNodeName()))
            {
                throw new IllegalArgumentException((new StringBuilder()).append("PartyRulesBuilder:parsePublisherCodes, illegal child node in ").append(publishersNode.getNodeName()).append(". Expecting PUBLISHER_CODE").append(", found ").append(publisherCodeNode.getNodeName()).toString());
            } else
            {
                codes.add(publisherCodeNode.getFirstChild().getNodeValue());
                continue;
            }
        }

        return codes;
    }

    /**
     * Turns each ThirdPartyFilter element into a Filter made of one criterion and its
     * jurisdictions; a non-text child with another name throws, which drops the whole rule in
     * parseThirdPartyRules.
     */
    private static List parseThirdPartyFilters(NodeList thirdPartyFiltersChildren)
    {
        List filters = new ArrayList();
        for (int j = 0; j < thirdPartyFiltersChildren.getLength(); j++)
        {
            Node thirdPartyFilterNode = thirdPartyFiltersChildren.item(j);
            if (thirdPartyFilterNode.getNodeType() != 3)
            {
                if (!"ThirdPartyFilter".equals(thirdPartyFilterNode.getNodeName()))
                {
                    throw new IllegalArgumentException((new StringBuilder()).append("PartyRulesBuilder:createThirdParties, illegal child node in ThirdPartyFilters. Expecting ThirdPartyFilter, found ").append(thirdPartyFilterNode.getNodeName()).toString());
                }
                // Starts as the always-true criterion, so a filter with only Jurisdictions has no
                // further condition. If several criterion or Jurisdictions elements appear, the
                // last of each kind replaces the earlier ones.
                Criterion criterion = CriterionFactory.constant(true);
                List jurisdictions = new ArrayList();
                NodeList criterionOrJurisdictionNodes = thirdPartyFilterNode.getChildNodes();
                for (int k = 0; k < criterionOrJurisdictionNodes.getLength(); k++)
                {
                    Node criterionOrJurisdictionNode = criterionOrJurisdictionNodes.item(k);
                    if (criterionOrJurisdictionNode.getNodeType() != 3)
                    {
                        if ("SimpleCriterion".equals(criterionOrJurisdictionNode.getNodeName()) || "CompoundCriterion".equals(criterionOrJurisdictionNode.getNodeName()))
                        {
                            criterion = createCriterion(criterionOrJurisdictionNode);
                        }
                        else if ("Jurisdictions".equals(criterionOrJurisdictionNode.getNodeName()))
                        {
                            jurisdictions = parseJurisdictions(criterionOrJurisdictionNode);
                        }
                        else
                        {
                            CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: ThirdPartyFilter contained unexpected node '").append(criterionOrJurisdictionNode.getNodeName()).append("'.\n").append("This node will not be parsed.").toString());
                        }
                    }
                }

                filters.add(new ThirdPartyRule.Filter(criterion, jurisdictions));
            }
        }

        return filters;
    }

    /**
     * Each reporting child needs both type and reporting_center to become a record. Other
     * children, including whitespace text nodes, fall into the else branch and are logged as
     * unexpected, and the list keeps only the records that were built.
     */
    private static List<UpdatableReportingRecord> parseJurisdictions(Node jurisdictionsNode)
    {
        List jurisdictions = new ArrayList();
        NodeList reportingNodes = jurisdictionsNode.getChildNodes();
        for (int l = 0; l < reportingNodes.getLength(); l++)
        {
            Node reportingNode = reportingNodes.item(l);
            if ("reporting".equals(reportingNode.getNodeName()))
            {
                NamedNodeMap reportingValues = reportingNode.getAttributes();
                String type = getAttributeValue(reportingValues, "type");
                String reportingCenter = getAttributeValue(reportingValues, "reporting_center");
                if (type != null && reportingCenter != null)
                {
                    UpdatableReportingRecord jurisdiction = new UpdatableReportingRecord();
                    jurisdiction.setType(type);
                    jurisdiction.setReportingCenter(reportingCenter);
                    jurisdictions.add(jurisdiction);
                }
                else
                {
                    CLog.ErrorPrintln("PartyRulesBuilder: reporting did not contain both type and reporting_center attributes.\nThis node will not be parsed.");
                }
            }
            else
            {
                CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Jurisdictions contained unexpected node '").append(reportingNode.getNodeName()).append("'.\n").append("This node will not be parsed.").toString());
            }
        }

        return jurisdictions;
    }

    /**
     * Builds a criterion tree recursively: a SimpleCriterion becomes a leaf, and a
     * CompoundCriterion becomes a combinator whose mode comes from the upper-cased type attribute
     * and whose children are built by calling this method again.
     */
    private static Criterion createCriterion(Node criterionNode)
    {
        Criterion criterion = null;
        if ("SimpleCriterion".equals(criterionNode.getNodeName()))
        {
            criterion = createSimpleCriterion(criterionNode);
        } else
        if ("CompoundCriterion".equals(criterionNode.getNodeName()))
        {
            NamedNodeMap attributes = criterionNode.getAttributes();
            String modeValue = getAttributeValue(attributes, "type");
            // A missing or unknown mode does not throw: the compound and all its children are
            // replaced by a constant false criterion, so the surrounding rule is kept.
            if (modeValue == null)
            {
                CLog.ErrorPrintln("PartyRulesBuilder.createCriterion: CompoundCriterion did not have a value for type attribute.\nThis criterion will always return false. !!CORRECT THIS THIRD PARTY RULE AS SOON AS POSSIBLE!!");
                return CriterionFactory.constant(false);
            }
            CriterionCombinator.Mode mode;
            try
            {
                mode = CriterionCombinator.Mode.valueOf(modeValue.toUpperCase(Locale.ROOT));
            }
            catch (IllegalArgumentException e)
            {
                CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder.createCriterion: CompoundCriterion contained type attribute with invalid value of '").append(modeValue).append("'.\n").append("This criterion will always return false. !!CORRECT THIS THIRD PARTY RULE AS SOON AS POSSIBLE!!").toString());
                return CriterionFactory.constant(false);
            }
            criterion = CriterionFactory.compound(mode);
            NodeList children = criterionNode.getChildNodes();
            for (int i = 0; i < children.getLength(); i++)
            {
                Node childNode = children.item(i);
                // Whitespace text between child criteria is skipped; every other child is built
                // recursively and added in document order.
                if (childNode.getNodeType() != 3)
                    criterion.addChild(createCriterion(childNode));
            }

        }
        return criterion;
    }

    /**
     * Reads each child element as a party id, where the element name is the PartyIdType and the
     * text is the value, and returns strings of the form type|value. Example: a BRANCH element
     * with text 42 yields "BRANCH|42", while one with text "*" yields the bare "*". Children
     * without children of their own, which covers whitespace text and empty elements, are skipped.
     */
    private static List<String> parseTradingEntities(Node nodePublisherCodes, RuleSpec ruleSpec)
    {
        List<String> values = new ArrayList<String>();
        NodeList children = nodePublisherCodes.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node nodePublisherCode = children.item(i);
            if (!nodePublisherCode.hasChildNodes())
            {
                continue;
            }
            
            // The element name must be an exact PartyIdType constant name, or valueOf throws and
            // the caller drops the rule. The count is recorded on ruleSpec before the value is
            // read, once per id, across every list of the rule, exclusion groups included.
            ruleSpec.countIds(PartyIdType.valueOf(nodePublisherCode.getNodeName()));
            String value = nodePublisherCode.getFirstChild().getNodeValue();
            // don't prepend with an ID type if matching all values 
            if (value.equals("*"))
            {
            	values.add(value);
            }
            else
            {
            	values.add((new StringBuilder()).append(nodePublisherCode.getNodeName()).append("|").append(nodePublisherCode.getFirstChild().getNodeValue()).toString());
            }
        }

        return values;
    }

    /**
     * Builds one RuleOwnerKey per ThirdParty child from exactly one RUID and an optional ROLE; any
     * other element, a second RUID or a missing RUID throws. An empty RUID element also throws,
     * because it fails the hasChildNodes test and reaches the final throw. When ROLE appears more
     * than once the last one is used, and a role that is not a PartyRole name makes Enum.valueOf
     * throw.
     */
    private static List<RuleOwnerKey> parseThirdParties(Node thirdPartiesNode)
    {
        List parties = new ArrayList();
        NodeList children = thirdPartiesNode.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node thirdPartyNode = children.item(i);
            if (thirdPartyNode.getNodeType() == 3)
            {
                continue;
            }
            if (!"ThirdParty".equals(thirdPartyNode.getNodeName()))
            {
                throw new IllegalArgumentException((new StringBuilder()).append("PartyRulesBuilder:createThirdParties, illegal child node in ").append(thirdPartiesNode.getNodeName()).append(". Expecting ThirdParty").append(", found ").append(thirdPartyNode.getNodeName()).toString());
            }
            String ruid = null;
            String role = null;
            NodeList grandchildren = thirdPartyNode.getChildNodes();
            for (int j = 0; j < grandchildren.getLength(); j++)
            {
                Node childNode = grandchildren.item(j);
                if (childNode.getNodeType() == 3)
                {
                    continue;
                }
                if ("RUID".equals(childNode.getNodeName()) && childNode.hasChildNodes())
                {
                    if (ruid != null)
                    {
                        throw new IllegalArgumentException((new StringBuilder()).append("PartyRulesBuilder:createThirdParties, illegal child node in ThirdParty. Should contain a single RUID node, not ").append(childNode.getNodeName()).toString());
                    }
                    ruid = childNode.getFirstChild().getNodeValue();
                    continue;
                }
                if ("ROLE".equals(childNode.getNodeName()) && childNode.hasChildNodes())
                {
                    role = childNode.getFirstChild().getNodeValue();
                    continue;
                }
                throw new IllegalArgumentException((new StringBuilder()).append("PartyRulesBuilder:createThirdParties, illegal child node in ThirdParty. Should not contain ").append(childNode.getNodeName()).toString());
            }

            if (ruid == null)
            {
                throw new IllegalArgumentException("PartyRulesBuilder:createThirdParties, missing child node in ThirdParty. It must contain a RUID");
            }
            parties.add(new RuleOwnerKey(ruid, role == null ? null : PartyRole.valueOf(PartyRole.class, role)));
        }

        return parties;
    }

    /**
     * Reads the valueType attribute and the Noun, Operator and Value children, the last of each
     * winning when repeated, and passes them to CriterionFactory.simple even when some are still
     * null. Operator text that fromString does not recognise is logged and passed on as null.
     */
    private static Criterion createSimpleCriterion(Node simpleCriterionNode)
    {
        String valueType = getAttributeValue(simpleCriterionNode.getAttributes(), "valueType");
        String noun = null;
        SimpleCriterion.Operator operator = null;
        String value = null;
        NodeList children = simpleCriterionNode.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node criterionChild = children.item(i);
            if ("Noun".equals(criterionChild.getNodeName()) && criterionChild.hasChildNodes())
            {
                noun = criterionChild.getFirstChild().getNodeValue();
            }
            if ("Operator".equals(criterionChild.getNodeName()) && criterionChild.hasChildNodes())
            {
                String criterionChildValue = criterionChild.getFirstChild().getNodeValue();
                operator = SimpleCriterion.Operator.fromString(criterionChildValue.toUpperCase(Locale.ROOT));
                if (operator == null)
                    CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder.createSimpleCriterion: Failed to parse a valid operator from value '").append(criterionChildValue).append("'.").append("This criterion will not work because of this. !!CORRECT THIS THIRD PARTY RULE AS SOON AS POSSIBLE!!").toString());
            }
            if ("Value".equals(criterionChild.getNodeName()) && criterionChild.hasChildNodes())
            {
                value = criterionChild.getFirstChild().getNodeValue();
            }
        }

        return CriterionFactory.simple(valueType, noun, operator, value);
    }

    /**
     * Builds the routing rule trees in a single pass, whatever the order of the elements. Each new
     * rule is indexed under getName(); one with a null getKey() becomes a top-level rule, and any
     * other is attached to the indexed rule named by getKey() or parked in pendingItems. The new
     * rule then adopts every parked rule waiting for its name. Example: a child C whose parent P
     * comes later is parked under P's name and attached when P is read.
     */
    private static void parseRoutingRules(PartyRules partyRules, NodeList rulesNodes, Map ruleIndex)
    {
        RuleNode rule = null;
        PendingRuleIndex pendingItems = new PendingRuleIndex();
        int successful = 0;
        for (int i = 0; i < rulesNodes.getLength(); i++)
        {
            rule = null;
            Node ruleNode = rulesNodes.item(i);
            if ("routing_rules".equals(ruleNode.getNodeName()))
            {
                NamedNodeMap ruleAttributeMap = ruleNode.getAttributes();
                String idValue = getAttributeValue(ruleAttributeMap, "id");
                String parentIdValue = getAttributeValue(ruleAttributeMap, "parent_id");
                String typeValue = getAttributeValue(ruleAttributeMap, "type");
                String valueValue = getAttributeValue(ruleAttributeMap, "value");
                try
                {
                    // RoutingRuleFactory signals bad attribute values with
                    // IllegalArgumentException; such a rule is logged twice, once with the reason
                    // and once with all four values, and skipped.
                    rule = RoutingRuleFactory.create(idValue, parentIdValue, typeValue, valueValue);
                }
                catch (IllegalArgumentException e)
                {
                    CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to create routing rule due to: ").append(e.getMessage()).toString());
                    rule = null;
                }
                if (rule != null)
                {
                    // A later rule with the same name replaces the earlier one in the index, so
                    // children and participants read afterwards attach to the later rule only.
                    ruleIndex.put(rule.getName(), rule);
                    if (rule.getKey() == null)
                    {
                        partyRules.addRule(rule);
                        successful++;
                    } else
                    {
                        RuleNode parentRule = (RuleNode)ruleIndex.get(rule.getKey());
                        if (parentRule != null)
                        {
                            parentRule.addChild(rule);
                            successful++;
                        } else
                        {
                            pendingItems.addItem(rule);
                        }
                    }
                    // Done for every created rule, top-level or not, so an order such as
                    // grandchild, child, parent resolves as each parent arrives; each adopted rule
                    // is counted as successful at this point.
                    List pendingRules = pendingItems.removeItemsByKey(rule.getName());
                    if (pendingRules != null)
                    {
                        for (RuleNode pendingRule : (List<RuleNode>) pendingRules)
                        {
                            rule.addChild(pendingRule);
                            successful++;
                        }

                    }
                } else
                {
                    CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to create a routing rule with the following values: id='").append(idValue).append("', parent_id").append("='").append(parentIdValue).append("',type").append("='").append(typeValue).append("',value").append("='").append(valueValue).append("'").toString());
                }
            } else
            {
                CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to parse routing rules node due to incorrect node name, expected 'routing_rules' but was '").append(ruleNode.getNodeName()).append("'").toString());
            }
        }

        // Rules still parked never found a parent and are counted as pending. failed is derived
        // from the total child count, so it includes creation failures and any child node not
        // named routing_rules. Example: 10 nodes with 7 attached and 1 pending give 2 failed.
        int pending = pendingItems.countItems();
        int failed = rulesNodes.getLength() - (successful + pending);
        CLog.InfoPrintln((new StringBuilder()).append("PartyRulesBuilder: Successfully added ").append(successful).append(" of ").append(rulesNodes.getLength()).append(" rules.").toString());
        if (failed > 0)
        {
            CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to parse ").append(failed).append(" rules.").toString());
        }
        if (pending > 0)
        {
            CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to find parent rule for ").append(pending).append(" rules.").toString());
        }
    }

    /**
     * Creates a PartyConfig for each participant element and attaches it to the rule indexed under
     * its routing_rules_id. The active and notify attribute values are passed as the third and
     * fourth constructor arguments.
     */
    private static void parseRoutingRuleParticipants(NodeList participantNodes, Map ruleIndex, Map partyIndex)
    {
        PartyConfig party = null;
        int successful = 0;
        int failed = 0;
        for (int i = 0; i < participantNodes.getLength(); i++)
        {
            party = null;
            Node participantNode = participantNodes.item(i);
            if ("routing_rule_participants".equals(participantNode.getNodeName()))
            {
                NamedNodeMap participantAttributeMap = participantNode.getAttributes();
                String idValue = getAttributeValue(participantAttributeMap, "id");
                String ruleId = getAttributeValue(participantAttributeMap, "routing_rules_id");
                String notificationOn = getAttributeValue(participantAttributeMap, "active");
                String postEodOn = getAttributeValue(participantAttributeMap, "notify");
                String role = getAttributeValue(participantAttributeMap, "role");
                try
                {
                    party = new PartyConfig(idValue, ruleId, notificationOn, postEodOn, role);
                }
                catch (IllegalArgumentException e)
                {
                    CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to create party due to: ").append(e.getMessage()).toString());
                    party = null;
                }
                if (party != null)
                {
                    // The party is indexed even when its rule is not found, so participant ids in
                    // the next pass can still attach to it.
                    partyIndex.put(party.getId(), party);
                    RuleNode rule = (RuleNode)ruleIndex.get(party.getRuleId());
                    if (rule != null)
                    {
                        rule.attachParty(party);
                        successful++;
                    } else
                    {
                        failed++;
                    }
                } else
                {
                    CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to create a party with the following values: id='").append(idValue).append("', routing_rules_id").append("='").append(ruleId).append("',active").append("='").append(notificationOn).append("',notify").append("='").append(postEodOn).append("',role").append("='").append(role).append("'.").toString());
                }
            } else
            {
                CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to parse party node due to incorrect node name, expected 'routing_rules' but was '").append(participantNode.getNodeName()).append("'").toString());
            }
        }

        // missed covers participants that could not be created or had the wrong node name, while
        // failed counts those whose rule was missing. Example: 10 nodes with 8 attached and 1
        // without a rule give 1 missed.
        int missed = participantNodes.getLength() - (successful + failed);
        CLog.InfoPrintln((new StringBuilder()).append("PartyRulesBuilder: Successfully added ").append(successful).append(" of ").append(participantNodes.getLength()).append(" parties.").toString());
        if (missed > 0)
        {
            CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to parse ").append(missed).append(" parties.").toString());
        }
        if (failed > 0)
        {
            CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to find parent rule for ").append(failed).append(" parties.").toString());
        }
    }

    /**
     * Attaches each RuleLink to the PartyConfig indexed under its participant_id; the counts below
     * follow the same scheme as for participants, with failed meaning no such party.
     */
    private static void parseRoutingRuleParticipantIds(NodeList linkNodes, Map partyIndex)
    {
        RuleLink link = null;
        int successful = 0;
        int failed = 0;
        for (int i = 0; i < linkNodes.getLength(); i++)
        {
            link = null;
            Node linkNode = linkNodes.item(i);
            if ("routing_rule_participant_ids".equals(linkNode.getNodeName()))
            {
                NamedNodeMap linkAttributeMap = linkNode.getAttributes();
                String idValue = getAttributeValue(linkAttributeMap, "id");
                String partyValue = getAttributeValue(linkAttributeMap, "participant_id");
                String typeValue = getAttributeValue(linkAttributeMap, "type");
                String valueValue = getAttributeValue(linkAttributeMap, "value");

                try
                {
                    link = new RuleLink(idValue, partyValue, typeValue, valueValue);
                }
                catch (IllegalArgumentException e)
                {
                    CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to create party ID due to: ").append(e.getMessage()).toString());
                    link = null;
                }
                if (link != null)
                {
                    // Any party created in the previous pass is found here, whether or not it
                    // reached a rule.
                    PartyConfig party = (PartyConfig)partyIndex.get(link.getParticipantId());
                    if (party != null)
                    {
                        party.addLink(link);
                        successful++;
                    } else
                    {
                        failed++;
                    }
                } else
                {
                    CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to create a party ID with the following values: id='").append(idValue).append("', participant_id").append("='").append(partyValue).append("',type").append("='").append(typeValue).append("',value").append("='").append(valueValue).append("'.").toString());
                }
            } else
            {
                CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to parse party ID node due to incorrect node name, expected 'routing_rules' but was '").append(linkNode.getNodeName()).append("'").toString());
            }
        }

        int missed = linkNodes.getLength() - (successful + failed);
        CLog.InfoPrintln((new StringBuilder()).append("PartyRulesBuilder: Successfully added ").append(successful).append(" of ").append(linkNodes.getLength()).append(" party IDs.").toString());
        if (missed > 0)
        {
            CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to parse ").append(missed).append(" party IDs.").toString());
        }
        if (failed > 0)
        {
            CLog.ErrorPrintln((new StringBuilder()).append("PartyRulesBuilder: Failed to find parent party for ").append(failed).append(" party IDs.").toString());
        }
    }

    /**
     * Returns the attribute's text, or null when the attribute is absent; an attribute that is
     * present but empty gives an empty string, which is why some callers also test
     * trim().length().
     */
    private static String getAttributeValue(NamedNodeMap attributeMap, String nodeName)
    {
        Node idNode = attributeMap.getNamedItem(nodeName);
        if (idNode != null)
            return idNode.getNodeValue();
        else
            return null;
    }
}
