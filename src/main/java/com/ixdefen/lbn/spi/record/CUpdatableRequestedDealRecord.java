/*
 * Pairs an int error value, zero until set, with a CDealRecord that is null until one of the two
 * Deal setters runs.
 */
package com.ixdefen.lbn.spi.record;

public class CUpdatableRequestedDealRecord {
	
    public int Error()
    {
        return m_error;
    }

    public void Error(int error)
    {
        m_error = error;
    }
    
    
    public CDealRecord Deal()
    {
        return m_deal;
    }

    /**
     * Wraps the updatable record in a new CDealRecord on each call, whereas the other overload
     * stores the given record as it is.
     */
    public void Deal(CUpdatableDealRecord deal)
    {
        m_deal = new CDealRecord(deal);
    }

    public void Deal(CDealRecord deal)
    {
        m_deal = deal;
    }
    
    private int m_error;
    private CDealRecord m_deal;
}
