package com.ixdefen.lbn.spi.record.common;

/**
 * Updatable instrument identifier: the identifier, its scheme and a description.
 */
public class UpdatableIdentifierRecord {
    private IdentifierRecord immutableInstance;

    private String identifier;
    private IdentifierType type;
    private String description;

    public UpdatableIdentifierRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public UpdatableIdentifierRecord(UpdatableIdentifierRecord original) {
        super();
        identifier = original.identifier;
        type = original.type;
        description = original.description;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public IdentifierRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new IdentifierRecord(this);
        }
        return immutableInstance;
    }

    public String Identifier() {
        return identifier;
    }

    public void Identifier(String identifier) {
        this.identifier = identifier;
    }

    public IdentifierType Type() {
        return type;
    }

    public void Type(IdentifierType type) {
        this.type = type;
    }

    public String Description() {
        return description;
    }

    public void Description(String description) {
        this.description = description;
    }
}
