package com.ixdefen.lbn.spi.record.mm;

/**
 * Mutable holder for one numbered line of money market settlement instructions.
 */
public class CUpdatableMMSettlementLineRecord
{
    private CMMSettlementLineRecord immutableInstance;
    private Integer num;
    private String name;
    private String internalName;
    private String line;

    public CUpdatableMMSettlementLineRecord()
    {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public CUpdatableMMSettlementLineRecord(CUpdatableMMSettlementLineRecord original)
    {
        num = original.num;
        name = original.name;
        internalName = original.internalName;
        line = original.line;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public CMMSettlementLineRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new CMMSettlementLineRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num()
    {
        return num;
    }

    public void Num(int num)
    {
        this.num = num;
    }

    public String Name()
    {
        return name;
    }

    public void Name(String name)
    {
        this.name = name;
    }

    public String InternalName()
    {
        return internalName;
    }

    public void InternalName(String internalName)
    {
        this.internalName = internalName;
    }

    public String Line()
    {
        return line;
    }

    public void Line(String line)
    {
        this.line = line;
    }
}
