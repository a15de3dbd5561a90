package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.SettlementAgent;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Read-only view of money market settlement details.
 */
public class CMMSettlementDetailsRecord implements ISPIDataRecord {
	private CUpdatableMMSettlementDetailsRecord updatable;

	public CMMSettlementDetailsRecord(CUpdatableMMSettlementDetailsRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableMMSettlementDetailsRecord getMutableCopy() {
		return new CUpdatableMMSettlementDetailsRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public CMMSettlementType Type() {
		return updatable.Type();
	}

	public CDealRole Role() {
		return updatable.Role();
	}

	public CMMSettlementInstructionsType InstructionsType() {
		return updatable.InstructionsType();
	}

	public String Currency() {
		return updatable.Currency();
	}

	public Boolean continuousLinkedSettlement() {
		return updatable.continuousLinkedSettlement();
	}

	public Enumeration<CMMSettlementLineRecord> Lines() {
		return updatable.Lines();
	}

	public Iterator<SettlementAgent> settlementAgents() {
		return updatable.settlementAgents();
	}
}
