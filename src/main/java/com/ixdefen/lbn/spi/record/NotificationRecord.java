package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one address a deal notification goes to.
 */
public class NotificationRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public NotificationRecord(UpdatableNotificationRecord updatable_record)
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
    public UpdatableNotificationRecord getMutableCopy()
    {
        return new UpdatableNotificationRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public NotificationType notificationType()
    {
        return m_updatable_record.notificationType();
    }

    public NotificationUserType userType()
    {
        return m_updatable_record.userType();
    }

    public Boolean internal()
    {
        return m_updatable_record.internal();
    }

    public String localeDescriptor()
    {
        return m_updatable_record.localeDescriptor();
    }

    public String notificationAddress()
    {
        return m_updatable_record.notificationAddress();
    }

    private UpdatableNotificationRecord m_updatable_record;
}
