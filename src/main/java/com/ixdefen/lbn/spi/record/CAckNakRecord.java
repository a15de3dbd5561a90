package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import java.util.Enumeration;

/**
 * Read-only ack or nak of a deal modification: ack is 0 on success; a nak carries an error code,
 * a description and the index of the failed modification.
 */
public class CAckNakRecord implements ISPIDataRecord {

	private CUpdatableAckNakRecord updatable;

	public CAckNakRecord(CUpdatableAckNakRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableAckNakRecord getMutableCopy() {
		return new CUpdatableAckNakRecord(updatable);
	}

	public int Ack() {
		return updatable.Ack();
	}

	public String Message() {
		return updatable.Message();
	}

	public String Description() {
		return updatable.Description();
	}

	public String ErrorCode() {
		return updatable.ErrorCode();
	}

	public Integer NakIndex() {
		return updatable.NakIndex();
	}

	public int NumModificationAcks() {
		return updatable.NumModificationAcks();
	}

	public Enumeration ModificationAcks() {
		return updatable.ModificationAcks();
	}
}
