package com.ixdefen.lbn.spi.record.mm;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds the equivalent rates of a money market leg in the order they were added.
 */
public class UpdatableMMEquivalentRatesRecord
{
    private MMEquivalentRatesRecord immutableInstance;
    private Vector<UpdatableMMEquivalentRateRecord> rates = new Vector<UpdatableMMEquivalentRateRecord>();

    public UpdatableMMEquivalentRatesRecord()
    {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableMMEquivalentRatesRecord(UpdatableMMEquivalentRatesRecord original)
    {
        for (Enumeration<UpdatableMMEquivalentRateRecord> e = original.rates.elements(); e.hasMoreElements(); )
        {
            rates.addElement(new UpdatableMMEquivalentRateRecord(e.nextElement()));
        }
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public MMEquivalentRatesRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new MMEquivalentRatesRecord(this);
        }
        return immutableInstance;
    }

    /**
     * Live view that maps each entry to its own cached immutable instance as the caller iterates,
     * in the order the entries were added.
     */
    public Enumeration<MMEquivalentRateRecord> Rates()
    {
        final Enumeration<UpdatableMMEquivalentRateRecord> iter = rates.elements();
        return new Enumeration<MMEquivalentRateRecord>() {
            @Override
            public boolean hasMoreElements()
            {
                return iter.hasMoreElements();
            }
            @Override
            public MMEquivalentRateRecord nextElement()
            {
                return iter.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Null is ignored. An entry without a number gets the current list size as its number, so the
     * first gets 0 and the next 1.
     */
    public void AddRate(UpdatableMMEquivalentRateRecord item)
    {
        if (item != null)
        {
            if (item.Num() == null)
            {
                item.Num(rates.size());
            }
            rates.addElement(item);
        }
    }
}
