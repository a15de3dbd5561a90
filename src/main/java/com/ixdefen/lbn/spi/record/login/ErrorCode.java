package com.ixdefen.lbn.spi.record.login;

/**
 * Type-safe enumeration of the error codes of login, logout and message failures. The codes are
 * those the comms layer maps to connection errors.
 */
public final class ErrorCode {

    public static final ErrorCode UNRECOGNISED_IP_ADDRESS = new ErrorCode("AVT-0003");
    public static final ErrorCode BAD_LOGIN = new ErrorCode("AVT-0004");
    public static final ErrorCode ACCOUNT_LOCKED = new ErrorCode("AVT-0005");
    public static final ErrorCode PASSWORD_EXPIRED = new ErrorCode("AVT-0006");
    public static final ErrorCode NEW_PASSWORD_INVALID = new ErrorCode("AVT-0007");
    public static final ErrorCode NEW_PASSWORD_ALREADY_USED = new ErrorCode("AVT-0008");
    /** A second code for a new password already used; the comms layer treats it as AVT-0008. */
    public static final ErrorCode NEW_PASSWORD_RECENTLY_USED = new ErrorCode("AVT-0009");
    public static final ErrorCode ACCOUNT_IN_USE = new ErrorCode("AVT-0010");
    public static final ErrorCode USER_LICENCE_LIMIT_EXCEEDED = new ErrorCode("AVT-0011");
    public static final ErrorCode ACCOUNT_DISABLED = new ErrorCode("AVT-0012");
    public static final ErrorCode HARDWARE_TOKEN_FAILED = new ErrorCode("AVT-0013");
    public static final ErrorCode PASSWORD_UNCONFIRMED = new ErrorCode("AVT-0014");
    public static final ErrorCode INVALID_USERSET_MEMBERSHIP = new ErrorCode("AVT-0015");
    public static final ErrorCode PROCESSING_DATE_ROLLOVER = new ErrorCode("AVT-0016");
    public static final ErrorCode INVALID_VERSION = new ErrorCode("AVT-0017");
    public static final ErrorCode INVALID_CUSTOMER_ID = new ErrorCode("AVT-0018");
    public static final ErrorCode INVALID_CERTIFICATE = new ErrorCode("AVT-0019");
    public static final ErrorCode DATABASE_ERROR = new ErrorCode("AVT-0020");
    public static final ErrorCode PASSWORD_RESET_REQUIRED = new ErrorCode("AVT-0021");
    public static final ErrorCode LICENCE_INVALID = new ErrorCode("AVT-0022");

    private String m_code;

    private ErrorCode(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which Parse turns back into the same constant.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null-safe form of toString: a null type gives null.
     */
    public static String toString(ErrorCode type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Maps a wire code back to its constant by exact comparison. Null and unknown codes give
     * null.
     */
    public static ErrorCode Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(UNRECOGNISED_IP_ADDRESS.m_code)) {
            return UNRECOGNISED_IP_ADDRESS;
        } else if (str.equals(BAD_LOGIN.m_code)) {
            return BAD_LOGIN;
        } else if (str.equals(ACCOUNT_LOCKED.m_code)) {
            return ACCOUNT_LOCKED;
        } else if (str.equals(PASSWORD_EXPIRED.m_code)) {
            return PASSWORD_EXPIRED;
        } else if (str.equals(NEW_PASSWORD_INVALID.m_code)) {
            return NEW_PASSWORD_INVALID;
        } else if (str.equals(NEW_PASSWORD_ALREADY_USED.m_code)) {
            return NEW_PASSWORD_ALREADY_USED;
        } else if (str.equals(NEW_PASSWORD_RECENTLY_USED.m_code)) {
            return NEW_PASSWORD_RECENTLY_USED;
        } else if (str.equals(ACCOUNT_IN_USE.m_code)) {
            return ACCOUNT_IN_USE;
        } else if (str.equals(USER_LICENCE_LIMIT_EXCEEDED.m_code)) {
            return USER_LICENCE_LIMIT_EXCEEDED;
        } else if (str.equals(ACCOUNT_DISABLED.m_code)) {
            return ACCOUNT_DISABLED;
        } else if (str.equals(HARDWARE_TOKEN_FAILED.m_code)) {
            return HARDWARE_TOKEN_FAILED;
        } else if (str.equals(PASSWORD_UNCONFIRMED.m_code)) {
            return PASSWORD_UNCONFIRMED;
        } else if (str.equals(INVALID_USERSET_MEMBERSHIP.m_code)) {
            return INVALID_USERSET_MEMBERSHIP;
        } else if (str.equals(PROCESSING_DATE_ROLLOVER.m_code)) {
            return PROCESSING_DATE_ROLLOVER;
        } else if (str.equals(INVALID_VERSION.m_code)) {
            return INVALID_VERSION;
        } else if (str.equals(INVALID_CUSTOMER_ID.m_code)) {
            return INVALID_CUSTOMER_ID;
        } else if (str.equals(INVALID_CERTIFICATE.m_code)) {
            return INVALID_CERTIFICATE;
        } else if (str.equals(DATABASE_ERROR.m_code)) {
            return DATABASE_ERROR;
        } else if (str.equals(PASSWORD_RESET_REQUIRED.m_code)) {
            return PASSWORD_RESET_REQUIRED;
        } else if (str.equals(LICENCE_INVALID.m_code)) {
            return LICENCE_INVALID;
        } else {
            return null;
        }
    }
}
