/*
 * Keeps an FX derivative's kick level, kick type and strike basis as mutable values and supplies a
 * read-only CFXDerivativeKickInfoRecord made from them. That record is built on the first
 * getImmutableInstance call and kept, and no setter clears it, so later calls return the same
 * object.
 */
package com.ixdefen.lbn.spi.record.fxd;

public class CUpdatableFXDerivativeKickInfoRecord {

    private CFXDerivativeKickInfoRecord immutableInstance;
	private String kick;
	private String kickType;
	private FXDerivativeStrikeBasisType kickBasis;

	public CUpdatableFXDerivativeKickInfoRecord() {
	    super();
	}

	/**
	 * Copies all three fields but not the cached record.
	 */
	public CUpdatableFXDerivativeKickInfoRecord(CUpdatableFXDerivativeKickInfoRecord other) {
		super();
		kick = other.kick;
		kickType = other.kickType;
		kickBasis = other.kickBasis;
	}

	public CFXDerivativeKickInfoRecord getImmutableInstance() {
	    if (null == immutableInstance) {
	        immutableInstance = new CFXDerivativeKickInfoRecord(this);
	    }
	    return immutableInstance;
	}

    public String Kick() {
		return kick;
	}

	public void Kick(String kick) {
		this.kick = kick;
	}

	public FXDerivativeStrikeBasisType KickBasis(){
		return kickBasis;
	}

	public void kickBasis(FXDerivativeStrikeBasisType kickBasis){
		this.kickBasis = kickBasis;
	}

	public String KickType(){
		return kickType;
	}

	public void KickType(String kickType){
		this.kickType = kickType;
	}
}
