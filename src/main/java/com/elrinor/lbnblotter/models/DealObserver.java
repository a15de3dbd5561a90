/*
 * Declares callbacks for when a deal changes or is selected.
 */
package com.elrinor.lbnblotter.models;

public interface DealObserver {
	
	public void dealChanged( Deal deal );  // dealChanged
	
	public void dealSelected( Deal deal );  // dealSelected

}  // DealObserver
