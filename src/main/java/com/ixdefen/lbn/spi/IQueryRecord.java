package com.ixdefen.lbn.spi;

/**
 * <p>Marker interface for query records.
 */
public interface IQueryRecord {
}
