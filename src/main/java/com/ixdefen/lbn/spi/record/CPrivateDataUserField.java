package com.ixdefen.lbn.spi.record;

/**
 * Read-only view of one numbered user field of private data, reading through to the wrapped
 * field.
 */
public class CPrivateDataUserField {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CPrivateDataUserField(CUpdatablePrivateDataUserField updatable_field)
    {
        if (updatable_field == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        } else {
            m_updatable_field = updatable_field;
        }
    }

    /**
     * Edits to the returned copy do not change this view.
     */
    public CUpdatablePrivateDataUserField getMutableCopy()
    {
        return new CUpdatablePrivateDataUserField(m_updatable_field);
    }

    public Integer Num()
    {
        return m_updatable_field.Num();
    }

    public String Name()
    {
        return m_updatable_field.Name();
    }

    public String Value()
    {
        return m_updatable_field.Value();
    }

    private CUpdatablePrivateDataUserField m_updatable_field;
}
