/*
 * Holds one editable settlement line, its ordinal within the group and its text, with a copy
 * constructor and a cached read-only view built by getImmutableInstance.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVSettlementLineRecord {
	
	private CIRDVSettlementLineRecord immutableInstance;

	private Integer num;
	private String line;

	public CUpdatableIRDVSettlementLineRecord(){}

	public CUpdatableIRDVSettlementLineRecord(CUpdatableIRDVSettlementLineRecord copyFrom) {
		this.num = copyFrom.num;
		this.line = copyFrom.line;
	}

	/**
	 * Builds the view on the first call and returns that same object afterwards; Line and Num
	 * setters do not clear it.
	 */
	public CIRDVSettlementLineRecord getImmutableInstance(){
		if(immutableInstance == null){
			immutableInstance = new CIRDVSettlementLineRecord(this);
		}
		return immutableInstance;
	}

	/** Ordinal of line within settlement details group. */
	public Integer Num(){return num;}
	public void Num(int num){this.num=num;}
	/** Line text. */
	public String Line(){return line;}
	public void Line(String line){this.line=line;}
}
