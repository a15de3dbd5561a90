package com.ixdefen.lbn.spi.record.login;

/**
 * Mutable failed logout: the error code and the reason the server gave.
 */
public class UpdatableLogoutFailureResultRecord {

	private LogoutFailureResultRecord immutableInstance;
	private ErrorCode m_error_code;
	private String m_reason;

	public UpdatableLogoutFailureResultRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableLogoutFailureResultRecord(UpdatableLogoutFailureResultRecord other) {
		super();
		m_error_code = other.m_error_code;
		m_reason = other.m_reason;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public LogoutFailureResultRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new LogoutFailureResultRecord(this);
		return immutableInstance;
	}

	public ErrorCode ErrorCode() {
		return m_error_code;
	}

	public void ErrorCode(ErrorCode errorCode) {
		this.m_error_code = errorCode;
	}

	public String Reason() {
		return m_reason;
	}

	public void Reason(String reason) {
		this.m_reason = reason;
	}
}
