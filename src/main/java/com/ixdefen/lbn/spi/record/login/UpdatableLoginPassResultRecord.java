package com.ixdefen.lbn.spi.record.login;

/**
 * Mutable successful login: the user's names, group and role, the session id, the server version
 * and date, and the result of the client version check.
 */
public class UpdatableLoginPassResultRecord {

	private LoginPassResultRecord immutableInstance;
	private String m_username;
	private String m_fullname;
	private String m_group;
	private String m_groups;
	private String m_role;
	private Boolean m_first_login;
	private Boolean m_ais_validated;
	private String m_server_version;
	private String m_session_id;
	private String m_location;
	private String m_date;
	private VersionCheckResultType m_version_check_result;

	public UpdatableLoginPassResultRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableLoginPassResultRecord(UpdatableLoginPassResultRecord other) {
		super();
		m_username = other.m_username;
		m_fullname = other.m_fullname;
		m_group = other.m_group;
		m_groups = other.m_groups;
		m_role = other.m_role;
		m_first_login = other.m_first_login;
		m_ais_validated = other.m_ais_validated;
		m_server_version = other.m_server_version;
		m_session_id = other.m_session_id;
		m_location = other.m_location;
		m_date = other.m_date;
		m_version_check_result = other.m_version_check_result;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public LoginPassResultRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new LoginPassResultRecord(this);
		return immutableInstance;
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

	public String Group() {
		return m_group;
	}

	public void Group(String group) {
		this.m_group = group;
	}

	public String Groups() {
		return m_groups;
	}

	public void Groups(String groups) {
		this.m_groups = groups;
	}

	public String Role() {
		return m_role;
	}

	public void Role(String role) {
		this.m_role = role;
	}

	public Boolean FirstLogin() {
		return m_first_login;
	}

	public void FirstLogin(Boolean firstLogin) {
		this.m_first_login = firstLogin;
	}

	public Boolean AISValidated() {
		return m_ais_validated;
	}

	public void AISValidated(Boolean aisValidated) {
		this.m_ais_validated = aisValidated;
	}

	public String ServerVersion() {
		return m_server_version;
	}

	public void ServerVersion(String serverVersion) {
		this.m_server_version = serverVersion;
	}

	public String SessionID() {
		return m_session_id;
	}

	public void SessionID(String sessionId) {
		this.m_session_id = sessionId;
	}

	public String Location() {
		return m_location;
	}

	public void Location(String location) {
		this.m_location = location;
	}

	public String Date() {
		return m_date;
	}

	public void Date(String date) {
		this.m_date = date;
	}

	public VersionCheckResultType VersionCheckResult() {
		return m_version_check_result;
	}

	public void VersionCheckResult(VersionCheckResultType versionCheckResult) {
		this.m_version_check_result = versionCheckResult;
	}
}
