package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of the settlement details one side of a deal gives.
 */
public class DealSettlementDetailsRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public DealSettlementDetailsRecord(UpdatableDealSettlementDetailsRecord updatable_record)
    {
        if (updatable_record == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        } else {
            m_updatable_record = updatable_record;
        }
    }

    /**
     * Edits to the returned copy do not change this record.
     */
    public UpdatableDealSettlementDetailsRecord getMutableCopy()
    {
        return new UpdatableDealSettlementDetailsRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public CDealRole Role()
    {
        return m_updatable_record.Role();
    }

    public String Currency()
    {
        return m_updatable_record.Currency();
    }

    public DealSettlementInstructionsType InstructionsType()
    {
        return m_updatable_record.InstructionsType();
    }

    public DealSettlementTransactionType TransactionType()
    {
        return m_updatable_record.TransactionType();
    }

    public Boolean ContinuousLinkedSettlement()
    {
        return m_updatable_record.ContinuousLinkedSettlement();
    }

    public Enumeration<DealSettlementLineRecord> Lines()
    {
        return m_updatable_record.Lines();
    }

    private UpdatableDealSettlementDetailsRecord m_updatable_record;
}
