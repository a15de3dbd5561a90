package com.ixdefen.lbn.spi.record.modification;

/**
 * Marker interface for a deal modification that can be sent on its own or inside a modification
 * transaction.
 */
public interface IModificationRecord {
}
