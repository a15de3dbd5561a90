package com.ixdefen.lbn.spi.record;

/**
 * Updatable user-defined field of a requirement: a numbered name and value.
 */
public class UpdatableUserDefinedFieldRecord {
    private UserDefinedFieldRecord immutableInstance;

    private Integer num;
    private String name;
    private String value;

    public UpdatableUserDefinedFieldRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public UpdatableUserDefinedFieldRecord(UpdatableUserDefinedFieldRecord original) {
        super();
        num = original.num;
        name = original.name;
        value = original.value;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public UserDefinedFieldRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new UserDefinedFieldRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num() {
        return num;
    }

    public void Num(int num) {
        this.num = num;
    }

    public String Name() {
        return name;
    }

    public void Name(String name) {
        this.name = name;
    }

    public String Value() {
        return value;
    }

    public void Value(String value) {
        this.value = value;
    }
}
