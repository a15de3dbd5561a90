/*
 * Declares the actions a blotter can take on a deal (confirm, cancel, amend, release, reject,
 * send, affirm, archive, print, export, review). It also declares checks on whether confirm,
 * cancel or amend is allowed, and whether the handler is busy or read-only. Reject takes a
 * message; send and affirm take an extra string.
 */
package com.elrinor.lbnblotter.models;

public interface DealActionHandler {

	public void confirmDeal( Deal deal );  // confirmDeal
	
	public void cancelDeal( Deal deal );  // cancelDeal
	
	public void amendDeal( Deal deal );  // amendDeal
	
	public void releaseDeal( Deal deal );  // releaseDeal
	
	public void rejectDeal( Deal deal, String message );  // rejectDeal
	
	public void sendDeal( Deal deal, String ruleOfTwo );
	
	public void affirmDeal( Deal deal, String ruleOfTwo );
		
	public void handleMessage( String type, String message );  // handleMessage
	
	public void archiveDeal( Deal deal );  // archiveDeal
	
	public boolean canConfirm( Deal deal );  // canConfirm
	
	public boolean canCancel( Deal deal );  // canCancel
	
	public boolean canAmend( Deal deal );  // canAmend

	public void printDeal( Deal deal );

	public void exportDeal( Deal deal );

    public boolean isBusy();

    public boolean isReadOnly();

    public void reviewDeal( Deal deal );  // reviewDeal
    
}  // DealActionHandler
