package com.ixdefen.lbn.spi.record.user;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.CAckNakRecord;

/**
 * Read-only answer to a user request: the reference of the request and its ack or nak.
 */
public class CUserResultRecord implements ISPIDataRecord {

	private String m_requester_reference;
	private CAckNakRecord m_ack_nak;

	public CUserResultRecord(String requesterReference, CAckNakRecord ackNak) {
		m_requester_reference = requesterReference;
		m_ack_nak = ackNak;
	}

	public String RequesterReference() {
		return m_requester_reference;
	}

	public CAckNakRecord AckNak() {
		return m_ack_nak;
	}
}
