package com.selnono.adt.utils.logging;

/**
 * Carries the purge settings: maximum age, maximum cumulative size, reduction factor and on/off
 * flag. The no-argument constructor keeps the defaults of 0, 0, 0.5 and enabled.
 */
public class CFileLogPurgeInfo {
	public static final long MIN_CUMULATIVE_SIZE = 24800L;

	private int   maxAge   = 0;
	private long  maxCumulativeSize   = 0;
	private float reductionFactor     = 0.5f;
	private boolean enabled = true;
			
	public CFileLogPurgeInfo() {
	}
	
	public CFileLogPurgeInfo(int maxAge, long maxCumulativeSize, float reductionFactor, boolean enabled) {
		this.maxAge       = maxAge;
		// Only a positive size is raised to the floor, so 1000 becomes 24800. A zero or negative
		// size leaves the field at its default of 0.
		if(maxCumulativeSize > 0) {
			this.maxCumulativeSize = Math.max(maxCumulativeSize, MIN_CUMULATIVE_SIZE);
		}
		this.reductionFactor = reductionFactor;
		this.enabled = enabled;
	}

	public int maxAge() {
		return this.maxAge;
	}

	public long maxCumulativeSize() {
		return maxCumulativeSize;
	}

	public float reductionFactor() {
		return reductionFactor;
	}

	public boolean enabled() {
		return enabled;
	}
}
