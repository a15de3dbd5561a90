package com.ixdefen.lbn.spi.record;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable settlement details of one side of a deal: the role, currency, standard or special
 * instructions, transaction type, whether CLS settles it, and the instruction lines.
 */
public class UpdatableDealSettlementDetailsRecord {

    public UpdatableDealSettlementDetailsRecord()
    {
    }

    /**
     * Copies every field; the lists are copied entry by entry. The copy builds its own read-only
     * instance.
     */
    public UpdatableDealSettlementDetailsRecord(UpdatableDealSettlementDetailsRecord source)
    {
        m_num = source.m_num;
        m_role = source.m_role;
        m_currency = source.m_currency;
        m_instructions_type = source.m_instructions_type;
        m_transaction_type = source.m_transaction_type;
        m_continuous_linked_settlement = source.m_continuous_linked_settlement;
        for (UpdatableDealSettlementLineRecord record : source.m_lines) {
            m_lines.addElement(new UpdatableDealSettlementLineRecord(record));
        }
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public DealSettlementDetailsRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new DealSettlementDetailsRecord(this);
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

    public CDealRole Role()
    {
        return m_role;
    }

    public void Role(CDealRole role)
    {
        m_role = role;
    }

    public String Currency()
    {
        return m_currency;
    }

    public void Currency(String currency)
    {
        m_currency = currency;
    }

    public DealSettlementInstructionsType InstructionsType()
    {
        return m_instructions_type;
    }

    public void InstructionsType(DealSettlementInstructionsType instructions_type)
    {
        m_instructions_type = instructions_type;
    }

    public DealSettlementTransactionType TransactionType()
    {
        return m_transaction_type;
    }

    public void TransactionType(DealSettlementTransactionType transaction_type)
    {
        m_transaction_type = transaction_type;
    }

    public Boolean ContinuousLinkedSettlement()
    {
        return m_continuous_linked_settlement;
    }

    public void ContinuousLinkedSettlement(Boolean continuous_linked_settlement)
    {
        m_continuous_linked_settlement = continuous_linked_settlement;
    }

    public void AddLine(UpdatableDealSettlementLineRecord record)
    {
        m_lines.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<DealSettlementLineRecord> Lines()
    {
        return new Enumeration<DealSettlementLineRecord>()
        {
            Enumeration<UpdatableDealSettlementLineRecord> elements = m_lines.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public DealSettlementLineRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    private Integer m_num;
    private CDealRole m_role;
    private String m_currency;
    private DealSettlementInstructionsType m_instructions_type;
    private DealSettlementTransactionType m_transaction_type;
    private Boolean m_continuous_linked_settlement;
    private Vector<UpdatableDealSettlementLineRecord> m_lines =
            new Vector<UpdatableDealSettlementLineRecord>();

    private DealSettlementDetailsRecord m_immutable_instance;
}
