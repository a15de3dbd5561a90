package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CChatNotificationRecord;

/**
 * A local service for the component that will receive notification for
 * chat messages.
 *
 * @see ServiceProvider
 */
public interface IChatListener extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when a chat message has been received
     *
     * @param record    details of the chat message.
     */
    public abstract void OnChatNotification( CChatNotificationRecord record );

}
