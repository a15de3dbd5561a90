package com.elrinor.lbnblotter.lbn;

import com.ixdefen.lbn.spi.record.CDealRecord;

/**
 * Receives the deal records a request brought back.
 */
public interface DealRecordListener {

	public void onRecords(CDealRecord[] records);

}
