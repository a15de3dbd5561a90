package com.ixdefen.lbn.spi;

/**
 * <p>Marker interface for SPI data records.
 */
public interface ISPIDataRecord {

}
