package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.SettlementAgent;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Read-only view of settlement details, each value read from the wrapped updatable record.
 */
public class CFXSettlementDetailsRecord implements ISPIDataRecord {
	private CUpdatableFXSettlementDetailsRecord updatable;

	public CFXSettlementDetailsRecord(CUpdatableFXSettlementDetailsRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableFXSettlementDetailsRecord getMutableCopy() {
		return new CUpdatableFXSettlementDetailsRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public CFXSettlementType Type() {
		return updatable.Type();
	}

	public CDealRole Role() {
		return updatable.Role();
	}

	public CFXSettlementInstructionsType InstructionsType() {
		return updatable.InstructionsType();
	}

	public String Currency() {
		return updatable.Currency();
	}

	public Boolean ContinuousLinkedSettlement() {
		return updatable.ContinuousLinkedSettlement();
	}

	public Enumeration<CFXSettlementLineRecord> Lines() {
		return updatable.Lines();
	}

	public Iterator<SettlementAgent> settlementAgents() {
		return updatable.settlementAgents();
	}
}
