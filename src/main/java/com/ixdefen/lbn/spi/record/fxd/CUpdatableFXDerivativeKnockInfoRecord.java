/*
 * Keeps an FX derivative's knock level, knock type and strike basis as mutable values and supplies
 * a read-only CFXDerivativeKnockInfoRecord made from them. That record is built once, on the first
 * getImmutableInstance call, and every later call returns it, since no setter clears the cached
 * field.
 */
package com.ixdefen.lbn.spi.record.fxd;

public class CUpdatableFXDerivativeKnockInfoRecord {

    private CFXDerivativeKnockInfoRecord immutableInstance;
	private String knock;
	private String knockType;
	private FXDerivativeStrikeBasisType knockBasis;

	public CUpdatableFXDerivativeKnockInfoRecord() {
        super();
    }

	/**
	 * Copies all three fields but leaves the cache empty, so the copy builds its own immutable
	 * record.
	 */
	public CUpdatableFXDerivativeKnockInfoRecord(CUpdatableFXDerivativeKnockInfoRecord other) {
		knock = other.knock;
		knockType = other.knockType;
		knockBasis = other.knockBasis;
	}

	public CFXDerivativeKnockInfoRecord getImmutableInstance() {
	    if (null == immutableInstance) {
	        immutableInstance = new CFXDerivativeKnockInfoRecord(this);
	    }
	    return immutableInstance;
	}

    public String Knock() {
		return knock;
	}

	public void Knock(String knock) {
		this.knock = knock;
	}

	public FXDerivativeStrikeBasisType KnockBasis(){
		return knockBasis;
	}

	public void KnockBasis(FXDerivativeStrikeBasisType knockBasis){
		this.knockBasis = knockBasis;
	}

	public String KnockType(){
		return knockType;
	}

	public void KnockType(String knockType){
		this.knockType = knockType;
	}
}
