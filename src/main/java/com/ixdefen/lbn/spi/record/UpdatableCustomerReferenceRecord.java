package com.ixdefen.lbn.spi.record;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable customer reference: its number and its lines in order.
 */
public class UpdatableCustomerReferenceRecord {

    public UpdatableCustomerReferenceRecord()
    {
    }

    /**
     * Copies every field; the lists are copied entry by entry. The copy builds its own read-only
     * instance.
     */
    public UpdatableCustomerReferenceRecord(UpdatableCustomerReferenceRecord source)
    {
        m_num = source.m_num;
        for (UpdatableCustomerReferenceLineRecord record : source.m_lines) {
            m_lines.addElement(new UpdatableCustomerReferenceLineRecord(record));
        }
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public CustomerReferenceRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CustomerReferenceRecord(this);
        }
        return m_immutable_instance;
    }

    public Integer Num()
    {
        return m_num;
    }

    public void Num(int num)
    {
        m_num = num;
    }

    public void AddCustomerReferenceLine(UpdatableCustomerReferenceLineRecord record)
    {
        m_lines.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<CustomerReferenceLineRecord> CustomerReferenceLines()
    {
        return new Enumeration<CustomerReferenceLineRecord>()
        {
            Enumeration<UpdatableCustomerReferenceLineRecord> elements = m_lines.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public CustomerReferenceLineRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    private Integer m_num;
    private Vector<UpdatableCustomerReferenceLineRecord> m_lines =
            new Vector<UpdatableCustomerReferenceLineRecord>();

    private CustomerReferenceRecord m_immutable_instance;
}
