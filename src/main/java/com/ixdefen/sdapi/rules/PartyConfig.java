package com.ixdefen.sdapi.rules;

import com.ixdefen.lbn.spi.record.PartyNotify;
import com.ixdefen.lbn.spi.record.PartyRole;
import com.ixdefen.lbn.spi.record.PartyWorkflowInitiate;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holder representation for the party configuration.
 * 
 *
 */
public class PartyConfig {
	private final String id;
	/**
	 * The ruleId is the link to the owning rule, which is why it must not be empty.
	 */
	private final String ruleId; /** Rules ID for this party */
	private final Boolean active;
	private final PartyNotify notify;
	private final PartyRole role;
	private final PartyWorkflowInitiate workflowInitiate;
	private List<RuleLink> links = new ArrayList<RuleLink>();
	
	/**
	 * Constructor for the class which populates the members from the values passed in
	 * 
	 * @param id The ID for the record
	 * @param ruleId The rule ID for this party
	 * @param active flag whether the record is active or not
	 * @param notify method of notification for the party
	 * @param role The party role
	 * @throws IllegalArgumentException If a required value is empty or the role value cannot be parsed into a valid enum value
	 */
	public PartyConfig(String id, String ruleId, String active, String notify, String role) throws IllegalArgumentException {
		requireText(id, "ID must have a value.");
		requireText(ruleId, "Rule ID must have a value in order to link to an owner.");
		requireText(active, "Active must have a value.");
		// The notify value is not checked here, so it can be empty and is passed straight to
		// parseEnum.
		requireText(role, "Role must have a value.");

		this.id = id;
		this.ruleId = ruleId;
		this.active = XmlHelper.parseBooleanFlag(active);
		this.notify = XmlHelper.parseEnum(PartyNotify.class, notify);
		// valueOf throws IllegalArgumentException for an unknown name rather than returning null.
		// The name is upper-cased first, so "third_party" matches THIRD_PARTY.
		this.role = PartyRole.valueOf(role.toUpperCase(Locale.ROOT));
		// Every party gets AFTER_PUBLICATION. It is not taken from the input but still counts in
		// equals.
		this.workflowInitiate = PartyWorkflowInitiate.AFTER_PUBLICATION;
		if (this.role == null) {
			throw new IllegalArgumentException("Party: Role '" + role + "' did not parse into a recognised role value.");
		}
	}
	
	/**
	 * Validation method to check that the strings are not empty in the party record
	 * 
	 * @param stringValue The string to validate is not empty
	 * @param errorMessage The message to display if the string is not valid
	 * @throws IllegalArgumentException If the string is not valid
	 */
	private void requireText(String stringValue, String errorMessage) throws IllegalArgumentException {
		if (stringValue == null || stringValue.trim().length() == 0) {
			throw new IllegalArgumentException("Party: " + errorMessage);
		}
	}

	/** @return The ID field relating to this party */
	public String getId() {
		return id;
	}
	
	/** @return The 'rule ID' field relating to this party */
	public String getRuleId() {
		return ruleId;
	}
	
	/** @return active - whether the party is active or not */
	public Boolean getActive() {
		return active;
	}
	
	/** @return Notification type for the party */
	public PartyNotify getNotify() {
		return notify;
	}
	
	/** @return The role of the party */
	public PartyRole getRole() {
		return role;
	}
	
	/** Add a link for the party 
	 * 
	 * @param newLink The new link to add for the party
	 */
	public void addLink(RuleLink newLink) {
		links.add(newLink);
	}
	
	/** @return Get the list of links for the party */
	public List<RuleLink> getLinks() {
		// The live list is returned, so callers can change it and that changes equality.
		return links;
	}

	/** Tests for equality of party rule records. All members are compared,
	 * including the links in order.
	 *
	 */
	@Override
	public boolean equals(Object object) {
		boolean equal = false;
		if (object instanceof PartyConfig) {
			PartyConfig that = (PartyConfig) object;
			equal = true;
			equal &= NullSafeEquals.areEqual(this.id, that.id);
			equal &= NullSafeEquals.areEqual(this.ruleId, that.ruleId);
			equal &= NullSafeEquals.areEqual(this.active, that.active);
			equal &= NullSafeEquals.areEqual(this.notify, that.notify);
			equal &= NullSafeEquals.areEqual(this.role, that.role);
			equal &= NullSafeEquals.areEqual(this.workflowInitiate, that.workflowInitiate);
			// links
			if (this.links.size() != that.links.size()) {
				equal = false;
			} else {
				for (int i = 0; equal && (i < this.links.size()); i++) {
					// Links are compared by position, so the same links in a different order are
					// not equal.
					equal = this.links.get(i).equals(that.links.get(i));
				}
			}
		}
		return equal;
	}

	/** Get the hashcode from the ID field only.
	 * 
	 */
	@Override
	public int hashCode() {
		// The hash is built only from id, which stays consistent with equals because equal objects
		// have equal ids.
		return id.hashCode();
	}
	
	
}
