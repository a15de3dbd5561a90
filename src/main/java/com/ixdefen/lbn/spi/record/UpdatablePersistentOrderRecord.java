/*
 * Mutable order with a string id, a string state and an optional deal held as a
 * CUpdatableDealRecord; getImmutableInstance caches a PersistentOrderRecord built from it.
 */
package com.ixdefen.lbn.spi.record;

public class UpdatablePersistentOrderRecord 
{	
	/**
	 * Deep-copies the deal through its copy constructor when one is present, so editing the copy's
	 * deal leaves the original's untouched; id and state are strings and are shared.
	 */
	public UpdatablePersistentOrderRecord(UpdatablePersistentOrderRecord original) {
		this.id = original.id;
		this.state = original.state;
		if (original.updatableDeal != null)
			this.updatableDeal = new CUpdatableDealRecord(original.updatableDeal);
	}
	
	public UpdatablePersistentOrderRecord() {}
	
	public PersistentOrderRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new PersistentOrderRecord(this);
		
		return immutableInstance;
	}
	
	public String Id() {
		return this.id;
	}
	public void Id(String id) {
		this.id = id;
	}
	
	public String State() {
		return this.state;
	}
	public void State(String state) {
		this.state = state;
	}
	
	/**
	 * Returns the deal's immutable instance, or null when no deal is set.
	 */
	public CDealRecord DealData() {
		if (updatableDeal != null)
			return updatableDeal.getImmutableInstance();
		else
			return null;
	}
	
	public CUpdatableDealRecord UpdatableDealData() {
		return updatableDeal;
	}
	
	/**
	 * Stores the given deal object itself without copying it, unlike the copy constructor.
	 */
	public void DealData(CUpdatableDealRecord deal) {
		this.updatableDeal = deal;
	}
	
	private PersistentOrderRecord immutableInstance;

	private String id;
	private String state;
	private CUpdatableDealRecord updatableDeal;
}
