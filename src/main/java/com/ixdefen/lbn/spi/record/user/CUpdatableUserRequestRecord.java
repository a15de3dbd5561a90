package com.ixdefen.lbn.spi.record.user;

import com.ixdefen.lbn.spi.record.modification.CDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.CUpdatableDealModificationRecord;

/**
 * Mutable user request: its type and reference, who made it (user and group) and the deal
 * modification it asks for.
 */
public class CUpdatableUserRequestRecord {

	private CUserRequestRecord immutableInstance;
	private CUserRequestType m_type;
	private String m_requester_reference;
	private String m_requester_id;
	private String m_requester_name;
	private String m_requester_full_name;
	private String m_requester_group_id;
	private String m_requester_group_name;
	private String m_requester_group_full_name;
	private CUpdatableDealModificationRecord m_deal_modification;

	public CUpdatableUserRequestRecord() {
		super();
	}

	/**
	 * Copy constructor, nested records copied too; the cached immutable instance is not copied.
	 */
	public CUpdatableUserRequestRecord(CUpdatableUserRequestRecord other) {
		super();
		m_type = other.m_type;
		m_requester_reference = other.m_requester_reference;
		m_requester_id = other.m_requester_id;
		m_requester_name = other.m_requester_name;
		m_requester_full_name = other.m_requester_full_name;
		m_requester_group_id = other.m_requester_group_id;
		m_requester_group_name = other.m_requester_group_name;
		m_requester_group_full_name = other.m_requester_group_full_name;
		if (other.m_deal_modification != null)
			m_deal_modification = new CUpdatableDealModificationRecord(other.m_deal_modification);
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public CUserRequestRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CUserRequestRecord(this);
		return immutableInstance;
	}

	public CUserRequestType Type() {
		return m_type;
	}

	public void Type(CUserRequestType type) {
		this.m_type = type;
	}

	public String RequesterReference() {
		return m_requester_reference;
	}

	public void RequesterReference(String requesterReference) {
		this.m_requester_reference = requesterReference;
	}

	public String RequesterId() {
		return m_requester_id;
	}

	public void RequesterId(String requesterId) {
		this.m_requester_id = requesterId;
	}

	public String RequesterName() {
		return m_requester_name;
	}

	public void RequesterName(String requesterName) {
		this.m_requester_name = requesterName;
	}

	public String RequesterFullName() {
		return m_requester_full_name;
	}

	public void RequesterFullName(String requesterFullName) {
		this.m_requester_full_name = requesterFullName;
	}

	public String RequesterGroupId() {
		return m_requester_group_id;
	}

	public void RequesterGroupId(String requesterGroupId) {
		this.m_requester_group_id = requesterGroupId;
	}

	public String RequesterGroupName() {
		return m_requester_group_name;
	}

	public void RequesterGroupName(String requesterGroupName) {
		this.m_requester_group_name = requesterGroupName;
	}

	public String RequesterGroupFullName() {
		return m_requester_group_full_name;
	}

	public void RequesterGroupFullName(String requesterGroupFullName) {
		this.m_requester_group_full_name = requesterGroupFullName;
	}

	public CDealModificationRecord DealModification() {
		return m_deal_modification == null ? null : m_deal_modification.getImmutableInstance();
	}

	public void DealModification(CUpdatableDealModificationRecord dealModification) {
		this.m_deal_modification = dealModification;
	}
}
