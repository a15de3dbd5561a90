package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CCloseOfDayRecord;

/**
 * A local service for the component that will receive close of day events.
 *
 * @see ServiceProvider
 */
public interface ICloseOfDayListener extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when a close of day event occurs.
     *
     * @param record    details of the close of day event.
     */
    public abstract void OnCloseOfDay( CCloseOfDayRecord record );

}
