package com.ixdefen.lbn.spi.record.mm;

/**
 * Mutable holder for the security identifier of a money market leg: its kind, the identifier and a
 * description.
 */
public class UpdatableMMIdentifierRecord
{
    private MMIdentifierRecord immutableInstance;
    private MMIdentifierType type;
    private String identifier;
    private String description;

    public UpdatableMMIdentifierRecord()
    {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableMMIdentifierRecord(UpdatableMMIdentifierRecord original)
    {
        type = original.type;
        identifier = original.identifier;
        description = original.description;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public MMIdentifierRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new MMIdentifierRecord(this);
        }
        return immutableInstance;
    }

    public MMIdentifierType Type()
    {
        return type;
    }

    public void Type(MMIdentifierType type)
    {
        this.type = type;
    }

    public String Identifier()
    {
        return identifier;
    }

    public void Identifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String Description()
    {
        return description;
    }

    public void Description(String description)
    {
        this.description = description;
    }
}
