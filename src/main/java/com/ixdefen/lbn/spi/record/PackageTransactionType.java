package com.ixdefen.lbn.spi.record;

/**
 * Whether a deal is traded as part of a package (TPAC) or on its own.
 */
public final class PackageTransactionType {

    public static final PackageTransactionType NONE = new PackageTransactionType("none");
    public static final PackageTransactionType TPAC = new PackageTransactionType("tpac");

    private String m_code;

    private PackageTransactionType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which None turns back into the same constant.
     */
    @Override
    public String toString()
    {
        return m_code;
    }
}
