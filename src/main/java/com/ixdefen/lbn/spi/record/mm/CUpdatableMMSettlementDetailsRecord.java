package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.UpdatableSettlementAgent;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Mutable builder for the settlement details of one currency of a money market requirement: who
 * settles, how, and the instruction lines and settlement agents.
 */
public class CUpdatableMMSettlementDetailsRecord
{
    private CMMSettlementDetailsRecord immutableInstance;
    private Integer num;
    private CMMSettlementType type;
    private CDealRole role;
    private CMMSettlementInstructionsType instructionsType;
    private String currency;
    private Boolean continuousLinkedSettlement;
    private Vector<CUpdatableMMSettlementLineRecord> lines = new Vector<CUpdatableMMSettlementLineRecord>();
    private Vector<UpdatableSettlementAgent> settlementAgents = new Vector<UpdatableSettlementAgent>();

    public CUpdatableMMSettlementDetailsRecord()
    {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public CUpdatableMMSettlementDetailsRecord(CUpdatableMMSettlementDetailsRecord original)
    {
        num = original.num;
        type = original.type;
        role = original.role;
        instructionsType = original.instructionsType;
        currency = original.currency;
        continuousLinkedSettlement = original.continuousLinkedSettlement;
        for (Enumeration<CUpdatableMMSettlementLineRecord> e = original.lines.elements(); e.hasMoreElements(); )
        {
            lines.addElement(new CUpdatableMMSettlementLineRecord(e.nextElement()));
        }
        for (Enumeration<UpdatableSettlementAgent> e = original.settlementAgents.elements(); e.hasMoreElements(); )
        {
            settlementAgents.addElement(new UpdatableSettlementAgent(e.nextElement()));
        }
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public CMMSettlementDetailsRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new CMMSettlementDetailsRecord(this);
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

    public CMMSettlementType Type()
    {
        return type;
    }

    public void Type(CMMSettlementType type)
    {
        this.type = type;
    }

    public CDealRole Role()
    {
        return role;
    }

    public void Role(CDealRole role)
    {
        this.role = role;
    }

    public CMMSettlementInstructionsType InstructionsType()
    {
        return instructionsType;
    }

    public void InstructionsType(CMMSettlementInstructionsType instructionsType)
    {
        this.instructionsType = instructionsType;
    }

    public String Currency()
    {
        return currency;
    }

    public void Currency(String currency)
    {
        this.currency = currency;
    }

    public Boolean continuousLinkedSettlement()
    {
        return continuousLinkedSettlement;
    }

    public void continuousLinkedSettlement(Boolean continuousLinkedSettlement)
    {
        this.continuousLinkedSettlement = continuousLinkedSettlement;
    }

    /**
     * Live view that maps each entry to its own cached immutable instance as the caller iterates,
     * in the order the entries were added.
     */
    public Enumeration<CMMSettlementLineRecord> Lines()
    {
        final Enumeration<CUpdatableMMSettlementLineRecord> iter = lines.elements();
        return new Enumeration<CMMSettlementLineRecord>() {
            @Override
            public boolean hasMoreElements()
            {
                return iter.hasMoreElements();
            }
            @Override
            public CMMSettlementLineRecord nextElement()
            {
                return iter.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Null is ignored. An entry without a number gets the current list size as its number, so the
     * first gets 0 and the next 1.
     */
    public void AddLine(CUpdatableMMSettlementLineRecord item)
    {
        if (item != null)
        {
            if (item.Num() == null)
            {
                item.Num(lines.size());
            }
            lines.addElement(item);
        }
    }

    /**
     * Read-only view yielding the immutable form of each entry; remove() throws
     * UnsupportedOperationException.
     */
    public Iterator<SettlementAgent> settlementAgents()
    {
        final Iterator<UpdatableSettlementAgent> iter = settlementAgents.iterator();
        return new Iterator<SettlementAgent>() {
            @Override
            public boolean hasNext()
            {
                return iter.hasNext();
            }
            @Override
            public SettlementAgent next()
            {
                return iter.next().getImmutableInstance();
            }
            @Override
            public void remove()
            {
                throw new UnsupportedOperationException();
            }
        };
    }

    public void addSettlementAgent(UpdatableSettlementAgent item)
    {
        if (item != null)
        {
            settlementAgents.addElement(item);
        }
    }
}
