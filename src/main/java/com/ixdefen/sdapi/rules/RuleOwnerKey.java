package com.ixdefen.sdapi.rules;

import com.ixdefen.lbn.spi.record.PartyRole;

/**
 * Key for a rule owner, made of a RUID and an optional party role.
 * Equality and hash code are based on the RUID only.
 * 
 *
 */
public class RuleOwnerKey {
	private final String ruid;
	private final PartyRole role;

	/**
	 * Default constructor for the owner key
	 * 
	 * @param ruid Rule ID - this is the only value which needs to be populated.
	 * @param role The party role for this rule, may be null.
	 */
	public RuleOwnerKey(String ruid, PartyRole role) {
		// The check is needed because equals and hashCode both dereference the RUID.
		if (ruid == null) {
			throw new IllegalArgumentException("RUID must not be null");
		}
		this.ruid = ruid;
		this.role = role;
	}

	/**
	 * Copy constructor for the owner key.
	 * @param rhs The key to copy from.
	 */
	public RuleOwnerKey(RuleOwnerKey rhs) {
		// The copy has no null check of its own, but the source key already had a non-null RUID
		// when it was built.
		ruid = rhs.ruid;
		role = rhs.role;
	}

	/**
	 * @return The rule ID defined for the current rule key.
	 */
	public String getRuid() {
		return ruid;
	}

	/** The role for the owner key. If no role was set the method returns
	 * the third party role.
	 *
	 * @return The party role if set otherwise third party.
	 */
	public PartyRole getRole() {
		// A key built without a role reports THIRD_PARTY, but it still compares equal to keys with
		// any role.
		if (role == null) {
			return PartyRole.THIRD_PARTY;
		}
		return role;
	}

	/**
	 * Keys are equal when their RUIDs are equal; the role is not compared.
	 */
	@Override
	public boolean equals(Object object) {
		boolean equal = false;
		if (object instanceof RuleOwnerKey) {
			RuleOwnerKey that = (RuleOwnerKey) object;
			// The role is left out of the comparison, so keys with the same RUID and different
			// roles collide in maps and sets.
			equal = this.ruid.equals(that.ruid);
		}
		return equal;
	}

	/** The hashcode is taken from the RUID, matching the equality check.
	 * 
	 */
	@Override
	public int hashCode() {
		return ruid.hashCode();
	}

}
