package com.ixdefen.lbn.spi.record.fxd;

/**
 * Updatable cross component of an FX derivative leg: its number, client all-in decimal places and
 * quote breakdown.
 */
public class CUpdatableFXDerivativeCrossComponentRecord {
    private CFXDerivativeCrossComponentRecord immutableInstance;

    private Integer num;
    private String clientAllinDps;
    private CUpdatableFXDerivativeQuoteBreakdownRecord quoteBreakdown;

    public CUpdatableFXDerivativeCrossComponentRecord() {
    }

    /**
     * Copies every field of the original; nested records and list entries are copied too, the
     * cached immutable instance is not.
     */
    public CUpdatableFXDerivativeCrossComponentRecord(CUpdatableFXDerivativeCrossComponentRecord original) {
        super();
        num = original.num;
        clientAllinDps = original.clientAllinDps;
        if (original.quoteBreakdown != null) {
            quoteBreakdown = new CUpdatableFXDerivativeQuoteBreakdownRecord(original.quoteBreakdown);
        }
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public CFXDerivativeCrossComponentRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CFXDerivativeCrossComponentRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num() {
        return num;
    }

    public void Num(Integer num) {
        this.num = num;
    }

    public String clientAllinDps() {
        return clientAllinDps;
    }

    public void clientAllinDps(String clientAllinDps) {
        this.clientAllinDps = clientAllinDps;
    }

    public CFXDerivativeQuoteBreakdownRecord QuoteBreakdown() {
        if (quoteBreakdown != null) {
            return quoteBreakdown.getImmutableInstance();
        }
        return null;
    }

    public void QuoteBreakdown(CUpdatableFXDerivativeQuoteBreakdownRecord quoteBreakdown) {
        this.quoteBreakdown = quoteBreakdown;
    }
}
