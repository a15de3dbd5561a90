package com.ixdefen.lbn.spi.record.application_data;

/**
 * Marker interface for an insert, update or delete of application (personal) data.
 */
public interface IApplicationDataModification {
}
