/*
 * Six convention constants; None and End_of_Month keep mixed case, and name() returns them exactly
 * as spelled.
 */
package com.ixdefen.lbn.spi.record;

public enum ConventionType
{
    PRECEDING
   ,MODPRECEDING
   ,MODFOLLOWING   // Modified following
   ,FOLLOWING
   ,None
   ,End_of_Month
}
