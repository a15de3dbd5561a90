/*
 * Three string constants naming clearing status values; the class holds no state.
 */
package com.ixdefen.lbn.spi.record;

public final class ClearingStatus
{
    public static final String CLEARED   = "Cleared";
    public static final String SUBMITTED = "Submitted";
    public static final String REJECTED  = "Rejected";
}
