package com.ixdefen.lbn.spi.record;

/**
 * Mutable notification address of a deal: the kind of notification, the kind of user, whether
 * it is internal, the locale and the address itself.
 */
public class UpdatableNotificationRecord {

    public UpdatableNotificationRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public UpdatableNotificationRecord(UpdatableNotificationRecord source)
    {
        m_num = source.m_num;
        m_notification_type = source.m_notification_type;
        m_user_type = source.m_user_type;
        m_internal = source.m_internal;
        m_locale_descriptor = source.m_locale_descriptor;
        m_notification_address = source.m_notification_address;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public NotificationRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new NotificationRecord(this);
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

    public NotificationType notificationType()
    {
        return m_notification_type;
    }

    public void notificationType(NotificationType notification_type)
    {
        m_notification_type = notification_type;
    }

    public NotificationUserType userType()
    {
        return m_user_type;
    }

    public void userType(NotificationUserType user_type)
    {
        m_user_type = user_type;
    }

    public Boolean internal()
    {
        return m_internal;
    }

    public void internal(Boolean internal)
    {
        m_internal = internal;
    }

    public String localeDescriptor()
    {
        return m_locale_descriptor;
    }

    public void localeDescriptor(String locale_descriptor)
    {
        m_locale_descriptor = locale_descriptor;
    }

    public String notificationAddress()
    {
        return m_notification_address;
    }

    public void notificationAddress(String notification_address)
    {
        m_notification_address = notification_address;
    }

    private Integer m_num;
    private NotificationType m_notification_type;
    private NotificationUserType m_user_type;
    private Boolean m_internal;
    private String m_locale_descriptor;
    private String m_notification_address;

    private NotificationRecord m_immutable_instance;
}
