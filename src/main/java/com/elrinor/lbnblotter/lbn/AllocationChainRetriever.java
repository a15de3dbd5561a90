package com.elrinor.lbnblotter.lbn;

import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;

/**
 * Fetches the allocation chain of a deal: every record with the deal's MMETSId, SourceOfData and
 * ProxyGroupName. A query condition takes one operator, so the server is asked for the MMETSId
 * and the other two fields are matched here.
 */
public final class AllocationChainRetriever extends ChainRetriever {

	public AllocationChainRetriever(LbnBankBlotterConnection owner, CDealRecord deal) {
		super(owner, deal);
	}

	@Override
	protected CUpdatableQueryCondition buildCondition() {
		return equalsCondition(CQueryConditionField.DEAL_MMETS_ID, this.deal.MMETSId());
	}

	@Override
	protected boolean belongsToChain(CDealRecord record) {
		return DealRecordHelper.chainKey(this.deal).equals(DealRecordHelper.chainKey(record));
	}

}
