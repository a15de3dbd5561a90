/*
 * Holds one settlement line's number, name, internal name and text as mutable fields, with a copy
 * constructor and a read-only FISettlementLineRecord view that is built on first request and then
 * reused.
 */
package com.ixdefen.lbn.spi.record.fi;

/**
 * Modifiable form of FISettlementLineRecord.
 */
public class UpdatableFISettlementLineRecord {

    /**
     * Built once by getImmutableInstance; no setter clears it.
     */
    private FISettlementLineRecord immutableInstance;

    /**
     * Stays null until set; the parent's AddLine then assigns the list size, so with three lines
     * held a new line gets 3.
     */
    private          Integer num;
    private          String  name;
    private          String  internalName;
    private          String  line;
    
    /** Creates an instance of UpdatableFISettlementLineRecord */
    public UpdatableFISettlementLineRecord() {
    }
    
    /**
     * Create a copy of the given record.
     * @param rec the record to copy
     */
    public UpdatableFISettlementLineRecord( UpdatableFISettlementLineRecord rec ) {
        // The cached view is not copied, so the copy builds its own.
        this.num = rec.num;
        this.name = rec.name;
        this.internalName = rec.internalName;
        this.line = rec.line;
    }

    public FISettlementLineRecord getImmutableInstance() {
    	if (immutableInstance == null) {
    		immutableInstance = new FISettlementLineRecord(this);
    	}
    	return immutableInstance;
    }


    // accessor methods:
    
    public          Integer Num() { return num; }
    /**
     * Takes an int, so Num cannot be set back to null here.
     */
    public void Num(int v) { num = v; }

    public          String Name() { return name; }
    public void Name(String v) { name = v; }

    public          String InternalName() { return internalName; }
    public void InternalName(String v) { internalName = v; }

    public          String Line() { return line; }
    public void Line(String v) { line = v; }


}
