package com.ixdefen.lbn.spi.record.fxd;

/**
 * Updatable numbered line of FX derivative settlement details.
 */
public class CUpdatableFXDerivativeSettlementLineRecord {
    private CFXDerivativeSettlementLineRecord immutableInstance;

    private Integer num;
    private String line;

    public CUpdatableFXDerivativeSettlementLineRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public CUpdatableFXDerivativeSettlementLineRecord(CUpdatableFXDerivativeSettlementLineRecord original) {
        super();
        num = original.num;
        line = original.line;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public CFXDerivativeSettlementLineRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CFXDerivativeSettlementLineRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num() {
        return num;
    }

    public void Num(int num) {
        this.num = num;
    }

    public String Line() {
        return line;
    }

    public void Line(String line) {
        this.line = line;
    }
}
