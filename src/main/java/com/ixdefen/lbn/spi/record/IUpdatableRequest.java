package com.ixdefen.lbn.spi.record;

/**
 * The mutable form of a request record, which builds its read-only form.
 */
public interface IUpdatableRequest {

    public IRequest getImmutableInstance();
}
