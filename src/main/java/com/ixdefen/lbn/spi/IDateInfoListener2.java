package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CDateInfoRecord;

/**
 * A local service for the component that will receive close of day events and date information.
 *
 * <p>This is a variant of {@link IDateInfoListener} that also provides the end-user with the instance 
 * of {@link ProxiedLbn} where the event was received from at the end of the message name.
 * 
 * @see ServiceProvider
 * @see ProxiedLbn
 * @see IDateInfoListener
 */
public interface IDateInfoListener2 extends ICloseOfDayListener2
{
    /**
     * Event triggered when the LBN sends a date info object.
     * @param record    the date information.
     * @param source    LBN context that issued the response.
     */
    public abstract void OnDateInfo( CDateInfoRecord record, ProxiedLbn source );
}
