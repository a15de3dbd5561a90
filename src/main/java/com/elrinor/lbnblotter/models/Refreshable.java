/*
 * Declares one method, refresh, for objects that can be refreshed.
 */
package com.elrinor.lbnblotter.models;

public interface Refreshable {

    public void refresh();  // refresh
}  // Refreshable
