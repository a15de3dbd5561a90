package com.elrinor.lbnblotter.lbn;

import com.elrinor.lbnblotter.logging.Logger;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CQueryOperator;
import com.ixdefen.lbn.spi.record.query.CUpdatableConditionOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableFieldOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;
import com.ixdefen.lbn.spi.record.query.CUpdatableValueOperand;

import java.util.Vector;

/**
 * Fetches the whole chain of a deal: the first record of the chain (the deal's OriginalTrade) and
 * every record naming it as top_parent or sfn_top_parent. retrieve blocks, so it runs on a thread
 * of its own.
 */
public class ChainRetriever {

	protected Logger logger = new Logger();

	protected LbnBankBlotterConnection owner;

	protected CDealRecord deal;

	private Vector records = new Vector();

	public ChainRetriever(LbnBankBlotterConnection owner, CDealRecord deal) {
		this.owner = owner;
		this.deal = deal;
	}

	public final void retrieve() {
		DealQuery query = new DealQuery(this.owner);
		Vector found = query.execute(buildCondition());
		if (query.getFailure() != null) {
			this.logger.error("Chain retrieval for gidID=" + this.deal.GidId() + " failed: " + query.getFailure());
		}
		for (int i = 0; i < found.size(); i++) {
			CDealRecord next = (CDealRecord) found.elementAt(i);
			if (belongsToChain(next)) {
				this.records.addElement(next);
			}
		}
		this.logger.debug("Retrieved " + this.records.size() + " chain records for gidID=" + this.deal.GidId());
	}

	/**
	 * @return the records retrieved, in the order they came
	 */
	public final Vector getRecords() {
		return this.records;
	}

	/**
	 * gid_id, top_parent or sfn_top_parent EQ top, where top is the deal's OriginalTrade.
	 */
	protected CUpdatableQueryCondition buildCondition() {
		String top = this.deal.OriginalTrade().gidId();
		CUpdatableQueryCondition condition = new CUpdatableQueryCondition();
		condition.Operator(CQueryOperator.OR);
		condition.AddOperand(conditionOperand(CQueryConditionField.DEAL_GID_ID, top));
		condition.AddOperand(conditionOperand(CQueryConditionField.DEAL_TOP_PARENT_TRADE_GID_ID_NO_ATTRIBUTES, top));
		condition.AddOperand(conditionOperand(CQueryConditionField.DEAL_SFN_TOP_PARENT_TRADE_GID_ID, top));
		return condition;
	}

	/**
	 * Whether a record the query returned belongs to the chain.
	 */
	protected boolean belongsToChain(CDealRecord record) {
		return true;
	}

	/**
	 * field EQ value, wrapped as the operand of an enclosing condition.
	 */
	protected static CUpdatableConditionOperand conditionOperand(CQueryConditionField field, String value) {
		CUpdatableConditionOperand operand = new CUpdatableConditionOperand();
		operand.Value(equalsCondition(field, value));
		return operand;
	}

	/**
	 * field EQ value.
	 */
	protected static CUpdatableQueryCondition equalsCondition(CQueryConditionField field, String value) {
		CUpdatableQueryCondition condition = new CUpdatableQueryCondition();
		condition.Operator(CQueryOperator.EQ);
		CUpdatableFieldOperand fieldOperand = new CUpdatableFieldOperand();
		fieldOperand.Value(field);
		CUpdatableValueOperand valueOperand = new CUpdatableValueOperand();
		valueOperand.Value(value);
		condition.AddOperand(fieldOperand);
		condition.AddOperand(valueOperand);
		return condition;
	}

}
