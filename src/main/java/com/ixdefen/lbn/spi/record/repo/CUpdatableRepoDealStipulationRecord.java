package com.ixdefen.lbn.spi.record.repo;

/**
 * Mutable builder for a stipulation of a repo deal; CRepoDealStipulationRecord is its read-only
 * view.
 */
public class CUpdatableRepoDealStipulationRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoDealStipulationRecord immutableInstance;

    private Integer num;
    private CRepoStipulationType type;
    private String value;

    public CUpdatableRepoDealStipulationRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableRepoDealStipulationRecord(CUpdatableRepoDealStipulationRecord source) {
        num = source.num;
        type = source.type;
        value = source.value;
    }

    public CRepoDealStipulationRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoDealStipulationRecord(this);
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
     * The kind of stipulation.
     */
    public CRepoStipulationType Type() {
        return type;
    }

    public void Type(CRepoStipulationType value) {
        this.type = value;
    }

    /**
     * The value of the stipulation.
     */
    public String Value() {
        return value;
    }

    public void Value(String value) {
        this.value = value;
    }
}
