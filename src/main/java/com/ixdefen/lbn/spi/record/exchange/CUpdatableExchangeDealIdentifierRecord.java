package com.ixdefen.lbn.spi.record.exchange;

/**
 * Mutable builder for an identifier of an exchange-traded instrument; CExchangeDealIdentifierRecord
 * is its read-only view.
 */
public class CUpdatableExchangeDealIdentifierRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CExchangeDealIdentifierRecord immutableInstance;

    private Integer num;
    private CExchangeInstrumentIdentifierType type;
    private String identifier;

    public CUpdatableExchangeDealIdentifierRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableExchangeDealIdentifierRecord(CUpdatableExchangeDealIdentifierRecord source) {
        num = source.num;
        type = source.type;
        identifier = source.identifier;
    }

    public CExchangeDealIdentifierRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CExchangeDealIdentifierRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer Num() {
        return num;
    }

    public void Num(int value) {
        this.num = value;
    }

    /**
     * The kind of identifier.
     */
    public CExchangeInstrumentIdentifierType Type() {
        return type;
    }

    public void Type(CExchangeInstrumentIdentifierType value) {
        this.type = value;
    }

    /**
     * The identifier text.
     */
    public String Identifier() {
        return identifier;
    }

    public void Identifier(String value) {
        this.identifier = value;
    }
}
