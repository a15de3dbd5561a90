package com.ixdefen.lbn.spi.record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mutable sub-party of a party: its role, the party it came from and its ids.
 */
public class UpdatableSubPartyRecord {

	/**
	 * Cached after the first call; later setter changes do not reach the already returned
	 * instance.
	 */
	public SubPartyRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new SubPartyRecord(this);
		
		return immutableInstance;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public Integer getSourcePartyNum() {
		return sourcePartyNum;
	}

	public void setSourcePartyNum(Integer sourcePartyNum) {
		this.sourcePartyNum = sourcePartyNum;
	}

	public SubPartyRole getRole() {
		return role;
	}

	public void setRole(SubPartyRole role) {
		this.role = role;
	}

	public void addSubPartyIdRecord(UpdatablePartyIdRecord record) {
		updatableSubPartyIds.add(record);
	}

	/**
	 * Iterates the read-only forms of the entries in insertion order; remove is not supported.
	 */
	public Iterator<PartyIdRecord> subPartyIdRecords() {
		return new Iterator<PartyIdRecord>() {
			private Iterator<UpdatablePartyIdRecord> iterator = updatableSubPartyIds.iterator();

			public boolean hasNext() {
				return iterator.hasNext();
			}

			public PartyIdRecord next() {
				return iterator.next().getImmutableInstance();
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	/**
	 * Copies every field except the cached immutable instance; list entries are copied one by one.
	 */
	public UpdatableSubPartyRecord(UpdatableSubPartyRecord original) {
		this.num = original.num;
		this.sourcePartyNum = original.sourcePartyNum;
		this.role = original.role;
		for (UpdatablePartyIdRecord record : original.updatableSubPartyIds)
			this.updatableSubPartyIds.add(new UpdatablePartyIdRecord(record));
	}
	
	public UpdatableSubPartyRecord() {
	}
	
	private SubPartyRecord immutableInstance;
	
	private Integer num;
	private Integer sourcePartyNum;
	private SubPartyRole role;
	private List<UpdatablePartyIdRecord> updatableSubPartyIds = new ArrayList<UpdatablePartyIdRecord>();
}
