package com.ixdefen.sdapi.rules;

import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.PartyIdType;
import com.ixdefen.lbn.spi.record.UpdatablePartyRecord;
import com.ixdefen.sdapi.PartyValidationException;
import com.ixdefen.sdapi.RulesEvaluationResult;
import com.ixdefen.sdapi.TradingRuleset;
import com.ixdefen.sdapi.TradingVenue;

import java.util.List;

/** Common interface for the different rule entity types, with a name
 * to identify the node as well as methods for managing child nodes.
 * 
 *
 */
public interface RuleNode extends Comparable<RuleNode> {
	
	/** Get the name of the rule
	 *
	 * @return the node name
	 */
	String getName();

	/** Get the key value used to index this node.
	 * 
	 * @return The key
	 */
	String getKey();

	/** Set the name of this rule
	 *
	 * @param name The name to be set
	 */
	void setName(String name);

	/** Get the rule kind for this rule.
	 *
	 * @return The rule kind
	 */
	RuleKind getKind();

	/** Return the rule's payload, which can be of different types.
	 * 
	 * @return The payload
	 */
	Object getPayload();

	/** Add a child rule node.
	 *  
	 *  @param child The child rule node to be added in the current collection.
	 */
	void addChild(RuleNode child);

	/** Remove a child rule node.
	 *  
	 *  @param child The child rule node to be removed from the current collection.
	 */
	void removeChild(RuleNode child);

	/** Return a list of child rules for the current rule
	 * 
	 * @return The list of child rules
	 */
	List<RuleNode> getChildren();

	/** Attach new party rules to the current rule.
	 * 
	 * @param newParty The new party to attach
	 */
	void attachParty(PartyConfig newParty);
	
	/** Returns a rule evaluation result for the given trade.
	 *
	 * @param result The evaluation result to be updated
	 * @param trade The trade record to use in the rule for looking at the trade fields
	 * @param venues The list of venues to use for argument comparisons in the rule
	 * @param accounts The list of accounts to use for argument comparisons in the rule
	 * @param assetClass The asset class for the trade
	 * @param deskGroup The desk of the trade for argument comparisons in the rule
	 * @param customer The customer of the trade for argument comparisons in the rule
	 * @return The rules outcome value
	 */
	RuleOutcome evaluate(RulesEvaluationResult result, CUpdatableDealRecord trade, List<TradingVenue> venues, List<TradingRuleset> accounts, AssetClass assetClass, TradingRuleset deskGroup, UpdatablePartyRecord customer) throws PartyValidationException;

	/** Checks whether the current rule matches against the criteria provided
	 *
	 * @param venues List of venues to verify
	 * @param accounts List of accounts to verify
	 * @param assetClass The asset class to verify
	 * @param customer The party to verify
	 * @return true if the criteria match the current rule entity, false if they don't
	 */
	boolean matches(List<TradingVenue> venues, List<TradingRuleset> accounts, AssetClass assetClass, UpdatablePartyRecord customer);

	/** Count the number of IDs of the given type in this rule node.
	 * 
	 * @param idType The ID type to count the number of IDs for
     * @return The number of IDs of the given type in the rule node.
	 */
	int countIds(PartyIdType idType);
	

}
