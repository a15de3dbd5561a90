package com.ixdefen.lbn.spi.record.user_list;

/**
 * Mutable entry of a user list: the user's number in the list, names, group, e-mail address and
 * secure code.
 */
public class UpdatableUserRecord {

	private UserRecord immutableInstance;
	private Integer m_num;
	private String m_username;
	private String m_fullname;
	private String m_groupname;
	private String m_email;
	private String m_securecode;

	public UpdatableUserRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableUserRecord(UpdatableUserRecord other) {
		super();
		m_num = other.m_num;
		m_username = other.m_username;
		m_fullname = other.m_fullname;
		m_groupname = other.m_groupname;
		m_email = other.m_email;
		m_securecode = other.m_securecode;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public UserRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new UserRecord(this);
		return immutableInstance;
	}

	public Integer Num() {
		return m_num;
	}

	public void Num(int num) {
		this.m_num = num;
	}

	public String Username() {
		return m_username;
	}

	public void Username(String username) {
		this.m_username = username;
	}

	public String Fullname() {
		return m_fullname;
	}

	public void Fullname(String fullname) {
		this.m_fullname = fullname;
	}

	public String Groupname() {
		return m_groupname;
	}

	public void Groupname(String groupname) {
		this.m_groupname = groupname;
	}

	public String Email() {
		return m_email;
	}

	public void Email(String email) {
		this.m_email = email;
	}

	public String Securecode() {
		return m_securecode;
	}

	public void Securecode(String securecode) {
		this.m_securecode = securecode;
	}
}
