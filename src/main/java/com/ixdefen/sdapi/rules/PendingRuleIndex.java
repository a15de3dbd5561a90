package com.ixdefen.sdapi.rules;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Class for holding the index of pending rules, grouped by the key of each rule node.
 * 
 *
 */
public class PendingRuleIndex {
	private Map<String, List<RuleNode>> itemsByKey = new HashMap<String, List<RuleNode>>();
	
	/** Add a new item into the index under its key.
	 * The call builds a list for the key if one does not already exist. 
	 * 
	 * @param newItem Adds the new pending entry to the index.
	 */
	public void addItem(RuleNode newItem) {
		// Nodes whose keys are equal share one list, and the order they were added is kept.
		String key = newItem.getKey();
		List<RuleNode> items = itemsByKey.get(key);
		if (items == null) {
			items = new ArrayList<RuleNode>();
			itemsByKey.put(key, items);
		}
		items.add(newItem);
	}
	
	/** Removes the items for the given key from the pending index. 
	 * 
	 * @param key The key in the map we are going to retrieve data from
	 * @return The list of items stored against the key, or null if there were none
	 */
	public List<RuleNode> removeItemsByKey(String key) {
		// Removing hands back the whole list and drops the key, so a later addItem starts a new
		// list.
		return itemsByKey.remove(key);
	}
	
	/** Return the number of rules pending processing in the index. 
	 * 
	 * @return The number of pending rules. 
	 */
	public int countItems() {
		// Counts every node in every list, so a node added twice is counted twice.
		int count = 0;
		for (List<RuleNode> items : itemsByKey.values()) {
			count += items.size();
		}
		return count;
	}
	
}
