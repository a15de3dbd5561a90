/*
 * Holds a currency code with profit and dealt amounts as text, and builds and caches one
 * CFXEquivalentAmountsRecord snapshot on first request.
 */
package com.ixdefen.lbn.spi.record.fx;

public class CUpdatableFXEquivalentAmountsRecord {
    public CUpdatableFXEquivalentAmountsRecord() { super(); }

    /**
     * Copies the three values; the cache is not copied, so the new record builds its own snapshot.
     */
    public CUpdatableFXEquivalentAmountsRecord(CUpdatableFXEquivalentAmountsRecord equivalentAmounts) {
        ccy = equivalentAmounts.ccy;
        profit = equivalentAmounts.profit;
        dealt =  equivalentAmounts.dealt;
    }

    /**
     * Later setter calls do not clear the cached snapshot.
     */
    public CFXEquivalentAmountsRecord getImmutableInstance() {
        if (immutableInstance == null)
            immutableInstance = new CFXEquivalentAmountsRecord(this);
        return immutableInstance;
    }

    public String CCY() { return ccy; }
    public void CCY(String ccy) { this.ccy = ccy; }
    public String Profit() { return profit; }
    public void Profit(String profit) { this.profit = profit; }
    public String Dealt() { return dealt; }
    public void Dealt(String dealt) { this.dealt =  dealt; }

    private CFXEquivalentAmountsRecord immutableInstance;

    private String ccy;
    private String profit;
    private String dealt;
}
