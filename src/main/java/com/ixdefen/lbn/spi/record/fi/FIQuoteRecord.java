package com.ixdefen.lbn.spi.record.fi;

/**
 * Read-only view of a fixed income quote; every getter reads the wrapped UpdatableFIQuoteRecord.
 */
public class FIQuoteRecord {

    private UpdatableFIQuoteRecord updatable;

    public FIQuoteRecord(UpdatableFIQuoteRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFIQuoteRecord getMutableCopy() {
        return new UpdatableFIQuoteRecord(updatable);
    }

    public FIQuoteSide Side() {
        return updatable.Side();
    }

    public String Price() {
        return updatable.Price();
    }

    public String PriceType() {
        return updatable.PriceType();
    }

    public String Yield() {
        return updatable.Yield();
    }

    public String YieldType() {
        return updatable.YieldType();
    }

    public String YieldTypeTag() {
        return updatable.YieldTypeTag();
    }

    public String Spread() {
        return updatable.Spread();
    }

    public String ISpread() {
        return updatable.ISpread();
    }

    public String ZSpread() {
        return updatable.ZSpread();
    }

    public String AssetSwapSpread() {
        return updatable.AssetSwapSpread();
    }

    public String DirtyPrice() {
        return updatable.DirtyPrice();
    }

    public String AveragePrice() {
        return updatable.AveragePrice();
    }

    public String Quantity() {
        return updatable.Quantity();
    }

    public String CumulativeQuantity() {
        return updatable.CumulativeQuantity();
    }

    public String LeavesQuantity() {
        return updatable.LeavesQuantity();
    }

    public String AccruedInterest() {
        return updatable.AccruedInterest();
    }

    public String AccruedDays() {
        return updatable.AccruedDays();
    }

    public String PrincipalAmount() {
        return updatable.PrincipalAmount();
    }

    public String SettlementAmount() {
        return updatable.SettlementAmount();
    }

    public String SettlementDate() {
        return updatable.SettlementDate();
    }

    public String SettlementType() {
        return updatable.SettlementType();
    }

    public String MarketOfLastFill() {
        return updatable.MarketOfLastFill();
    }

    public String Reference() {
        return updatable.Reference();
    }

    public Integer TimeToLive() {
        return updatable.TimeToLive();
    }
}
