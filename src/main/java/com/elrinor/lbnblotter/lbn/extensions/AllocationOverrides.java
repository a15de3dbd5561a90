package com.elrinor.lbnblotter.lbn.extensions;

import com.ixdefen.lbn.spi.record.AllocationType;

/**
 * Values of a to-follow deal that its allocations override: the latest deal date and time of the
 * whole allocation chain, and per leg and requirement the allocation type and the deal time of the
 * allocation a requirement came from. Every method gives null where nothing is overridden.
 */
public interface AllocationOverrides {

	public String getDealDateOverride();

	public String getDealTimeOverride();

	public String getDealDateTimeOverride();

	public AllocationType allocationTypeFor(int leg);

	public AllocationType legAllocationTypeFor(int leg, Integer req);

	public String dealTimeFor(int leg, Integer req);

}
