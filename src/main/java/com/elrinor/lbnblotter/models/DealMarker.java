/*
 * Declares an empty marker type with no methods to implement.
 */
package com.elrinor.lbnblotter.models;

public interface DealMarker {}  // DealMarker
