/*
 * Declares one method, flush, for objects that can be flushed.
 */
package com.elrinor.lbnblotter.models;

public interface Persistable {

    public void flush();  // flush
}  // Persistable
