package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a payment of a deal: amount and currency, and the roles of payer and receiver.
 */
public class PaymentRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public PaymentRecord(UpdatablePaymentRecord updatable_record)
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
    public UpdatablePaymentRecord getMutableCopy()
    {
        return new UpdatablePaymentRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public String Amount()
    {
        return m_updatable_record.Amount();
    }

    public String Currency()
    {
        return m_updatable_record.Currency();
    }

    public PaymentRole PayerRole()
    {
        return m_updatable_record.PayerRole();
    }

    public PaymentRole ReceiverRole()
    {
        return m_updatable_record.ReceiverRole();
    }

    private UpdatablePaymentRecord m_updatable_record;
}
