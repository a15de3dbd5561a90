package com.elrinor.lbnblotter.lbn.extensions;

import com.ixdefen.lbn.spi.record.AllocationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;

import java.util.Hashtable;

/**
 * An updatable deal record that also carries the values a to-follow deal takes from its
 * allocations. Its immutable instance implements AllocationOverrides, and a mutable copy of that
 * instance is again a MutableDealRecord with the same values.
 */
public class MutableDealRecord extends CUpdatableDealRecord {

	private String latestDealDateTime;

	private Hashtable properties = new Hashtable();

	/**
	 * Allocation type by leg number.
	 */
	private Hashtable legAllocationTypes = new Hashtable();

	/**
	 * Allocation type and deal date time by "leg/requirement" key.
	 */
	private Hashtable requirementAllocationTypes = new Hashtable();

	private Hashtable requirementDealDateTimes = new Hashtable();

	private CDealRecord immutableInstance;

	public MutableDealRecord(CUpdatableDealRecord record) {
		super(record);
		if (record instanceof MutableDealRecord) {
			MutableDealRecord other = (MutableDealRecord) record;
			this.latestDealDateTime = other.latestDealDateTime;
			this.properties.putAll(other.properties);
			this.legAllocationTypes.putAll(other.legAllocationTypes);
			this.requirementAllocationTypes.putAll(other.requirementAllocationTypes);
			this.requirementDealDateTimes.putAll(other.requirementDealDateTimes);
		}
	}

	@Override
	public CDealRecord getImmutableInstance() {
		if (this.immutableInstance == null) {
			this.immutableInstance = new OverriddenDealRecord(this);
		}
		return this.immutableInstance;
	}

	public String getLatestDealDateTime() {
		return this.latestDealDateTime;
	}

	public void setLatestDealDateTime(String latestDealDateTime) {
		this.latestDealDateTime = latestDealDateTime;
	}

	/**
	 * Known keys: "latestDealDate" and "latestDealTime". A null value removes the key.
	 */
	public void setProperty(String key, String value) {
		if (value == null) {
			this.properties.remove(key);
		} else {
			this.properties.put(key, value);
		}
	}

	public void setLegAllocationType(Integer leg, AllocationType type) {
		put(this.legAllocationTypes, leg, type);
	}

	public void setRequirementAllocationType(Integer leg, Integer req, AllocationType type) {
		put(this.requirementAllocationTypes, key(leg, req), type);
	}

	public void setRequirementDealDateTime(Integer leg, Integer req, String dealDateTime) {
		put(this.requirementDealDateTimes, key(leg, req), dealDateTime);
	}

	private static void put(Hashtable table, Object key, Object value) {
		if (key == null) {
			return;
		}
		if (value == null) {
			table.remove(key);
		} else {
			table.put(key, value);
		}
	}

	private static String key(Object leg, Object req) {
		if (leg == null || req == null) {
			return null;
		}
		return leg + "/" + req;
	}

	/**
	 * The read-only view; it reads the overrides of the record it was made from.
	 */
	private static final class OverriddenDealRecord extends CDealRecord implements AllocationOverrides {

		private MutableDealRecord source;

		private OverriddenDealRecord(MutableDealRecord source) {
			super(source);
			this.source = source;
		}

		@Override
		public CUpdatableDealRecord getMutableCopy() {
			return new MutableDealRecord(this.source);
		}

		@Override
		public String getDealDateOverride() {
			return (String) this.source.properties.get("latestDealDate");
		}

		@Override
		public String getDealTimeOverride() {
			return (String) this.source.properties.get("latestDealTime");
		}

		@Override
		public String getDealDateTimeOverride() {
			return this.source.latestDealDateTime;
		}

		@Override
		public AllocationType allocationTypeFor(int leg) {
			return (AllocationType) this.source.legAllocationTypes.get(Integer.valueOf(leg));
		}

		@Override
		public AllocationType legAllocationTypeFor(int leg, Integer req) {
			return (AllocationType) this.source.requirementAllocationTypes.get(key(Integer.valueOf(leg), req));
		}

		@Override
		public String dealTimeFor(int leg, Integer req) {
			String k = key(Integer.valueOf(leg), req);
			return k == null ? null : (String) this.source.requirementDealDateTimes.get(k);
		}
	}

}
