package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CDateInfoRecord;

/**
 * A local service for the component that will receive close of day events and date information.
 *
 * @see ServiceProvider
 */
public interface IDateInfoListener extends com.ixdefen.lbn.spi.ICloseOfDayListener
{
    /**
     * Event triggered when the LBN sends a date info object.
     * @param record    the date information.
     */
    public abstract void OnDateInfo(CDateInfoRecord record);

}
