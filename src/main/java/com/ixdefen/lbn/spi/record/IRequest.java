package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * A read-only request record that can hand out a mutable copy of itself.
 */
public interface IRequest extends ISPIDataRecord {

    public IUpdatableRequest getMutableCopy();
}
