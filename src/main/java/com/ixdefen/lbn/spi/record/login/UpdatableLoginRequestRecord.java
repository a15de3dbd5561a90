package com.ixdefen.lbn.spi.record.login;

/**
 * Mutable login request: the user name or e-mail address, the password or secure code, a new
 * password, the protocol version, the role and the client name, type, version, language, JVM
 * version, host name and operating system.
 */
public class UpdatableLoginRequestRecord {

	private LoginRequestRecord immutableInstance;
	private String m_username;
	private String m_user_email_address;
	private String m_password;
	private String m_new_password;
	private String m_secure_code;
	private String m_protocol_version;
	private String m_role;
	private String m_authentication_string;
	private String m_client_name;
	private String m_client_type;
	private String m_client_version;
	private String m_client_language;
	private String m_client_jvm_version;
	private String m_client_hostname;
	private String m_client_os_name;
	private String m_client_os_version;

	public UpdatableLoginRequestRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableLoginRequestRecord(UpdatableLoginRequestRecord other) {
		super();
		m_username = other.m_username;
		m_user_email_address = other.m_user_email_address;
		m_password = other.m_password;
		m_new_password = other.m_new_password;
		m_secure_code = other.m_secure_code;
		m_protocol_version = other.m_protocol_version;
		m_role = other.m_role;
		m_authentication_string = other.m_authentication_string;
		m_client_name = other.m_client_name;
		m_client_type = other.m_client_type;
		m_client_version = other.m_client_version;
		m_client_language = other.m_client_language;
		m_client_jvm_version = other.m_client_jvm_version;
		m_client_hostname = other.m_client_hostname;
		m_client_os_name = other.m_client_os_name;
		m_client_os_version = other.m_client_os_version;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public LoginRequestRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new LoginRequestRecord(this);
		return immutableInstance;
	}

	public String Username() {
		return m_username;
	}

	public void Username(String username) {
		this.m_username = username;
	}

	public String UserEmailAddress() {
		return m_user_email_address;
	}

	public void UserEmailAddress(String userEmailAddress) {
		this.m_user_email_address = userEmailAddress;
	}

	/** The password, already encoded for the wire. */
	public String Password() {
		return m_password;
	}

	public void Password(String password) {
		this.m_password = password;
	}

	/** The new password, already encoded for the wire. */
	public String NewPassword() {
		return m_new_password;
	}

	public void NewPassword(String newPassword) {
		this.m_new_password = newPassword;
	}

	public String SecureCode() {
		return m_secure_code;
	}

	public void SecureCode(String secureCode) {
		this.m_secure_code = secureCode;
	}

	public String ProtocolVersion() {
		return m_protocol_version;
	}

	public void ProtocolVersion(String protocolVersion) {
		this.m_protocol_version = protocolVersion;
	}

	public String Role() {
		return m_role;
	}

	public void Role(String role) {
		this.m_role = role;
	}

	public String AuthenticationString() {
		return m_authentication_string;
	}

	public void AuthenticationString(String authenticationString) {
		this.m_authentication_string = authenticationString;
	}

	public String ClientName() {
		return m_client_name;
	}

	public void ClientName(String clientName) {
		this.m_client_name = clientName;
	}

	public String ClientType() {
		return m_client_type;
	}

	public void ClientType(String clientType) {
		this.m_client_type = clientType;
	}

	public String ClientVersion() {
		return m_client_version;
	}

	public void ClientVersion(String clientVersion) {
		this.m_client_version = clientVersion;
	}

	public String ClientLanguage() {
		return m_client_language;
	}

	public void ClientLanguage(String clientLanguage) {
		this.m_client_language = clientLanguage;
	}

	public String ClientJVMVersion() {
		return m_client_jvm_version;
	}

	public void ClientJVMVersion(String clientJvmVersion) {
		this.m_client_jvm_version = clientJvmVersion;
	}

	public String ClientHostname() {
		return m_client_hostname;
	}

	public void ClientHostname(String clientHostname) {
		this.m_client_hostname = clientHostname;
	}

	public String ClientOSName() {
		return m_client_os_name;
	}

	public void ClientOSName(String clientOsName) {
		this.m_client_os_name = clientOsName;
	}

	public String ClientOSVersion() {
		return m_client_os_version;
	}

	public void ClientOSVersion(String clientOsVersion) {
		this.m_client_os_version = clientOsVersion;
	}
}
