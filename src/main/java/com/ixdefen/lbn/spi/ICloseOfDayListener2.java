package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CCloseOfDayRecord;

/**
 * A local service for the component that will receive close of day events for remote LBNs.
 *
 * <p>This is a variant of {@link ICloseOfDayListener} that also provides the end-user with the instance 
 * of {@link ProxiedLbn} where the event was received from at the end of the message name.
 *
 * @see ServiceProvider
 * @see ProxiedLbn
 * @see ICloseOfDayListener
 */
public interface ICloseOfDayListener2 extends ILocalBankNodeService 
{
    /**
     * Event triggered when a close of day event occurs.
     *
     * @param record    details of the close of day event.
     * @param source    LBN context that issued the response.
     */
    public abstract void OnCloseOfDay( CCloseOfDayRecord record, ProxiedLbn source );
    
}
