/*
 * Holds the mutable state of a simple FX quote: spot price, forward points, all-in rate, time to
 * live, a reference and the decimal-place counts of spot and forward values. Accessor overloads
 * read and overwrite each field without checks, getImmutableInstance builds a CFXCrossQuoteRecord
 * once and reuses it, and GetAbsoluteFwdPts and GetRelativeFwdPts use the two decimal-place counts
 * to move forward points between relative and absolute scale.
 */
package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.utils.LBN_P;

import java.math.BigDecimal;

/**
 * Mutable counterpart of <code>{@link CFXCrossQuoteRecord}</code>.
 */
public class CUpdatableFXQuoteRecord {
    /**
     * Created on the first getImmutableInstance call and reused afterwards; the copy constructor
     * does not carry it over.
     */
    private CFXCrossQuoteRecord immutableInstance;

    private Integer spotDecimalPlaces;
    private Integer forwardDecimalPlaces;
    private String spotPrice;
    private String forwardPoints;
    private String allIn;
    private Integer timeToLive;
    private String reference;

    /**
     * Creates a new instance.
     */
    public CUpdatableFXQuoteRecord() {
    }

    /**
     * Creates a new instance, assigning it with the data of the specified instance.
     */
    public CUpdatableFXQuoteRecord(CUpdatableFXQuoteRecord rhs) {
        // All copied fields are immutable String or Integer values, so sharing references with rhs
        // is enough.
        this.spotDecimalPlaces = rhs.spotDecimalPlaces;
        this.forwardDecimalPlaces = rhs.forwardDecimalPlaces;
        this.spotPrice = rhs.spotPrice;
        this.forwardPoints = rhs.forwardPoints;
        this.allIn = rhs.allIn;
        this.timeToLive = rhs.timeToLive;
        this.reference = rhs.reference;
    }

    //region Service

    public CFXCrossQuoteRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CFXCrossQuoteRecord(this);
        }
        return immutableInstance;
    }

    //endregion

    /**
     * SpotDecimalPlaces.
     */
    public Integer SpotDecimalPlaces() {
        return this.spotDecimalPlaces;
    }

    /**
     * SpotDecimalPlaces.
     */
    public void SpotDecimalPlaces(Integer spotDecimalPlaces) {
        this.spotDecimalPlaces = spotDecimalPlaces;
    }

    /**
     * ForwardDecimalPlaces.
     */
    public Integer ForwardDecimalPlaces() {
        return this.forwardDecimalPlaces;
    }

    /**
     * ForwardDecimalPlaces.
     */
    public void ForwardDecimalPlaces(Integer forwardDecimalPlaces) {
        this.forwardDecimalPlaces = forwardDecimalPlaces;
    }

    /**
     * SpotPrice.
     */
    public String SpotPrice() {
        return this.spotPrice;
    }

    /**
     * SpotPrice.
     */
    public void SpotPrice(String spotPrice) {
        this.spotPrice = spotPrice;
    }

    /**
     * ForwardPoints.
     */
    public String ForwardPoints() {
        return this.forwardPoints;
    }

    /**
     * ForwardPoints.
     */
    public void ForwardPoints(String forwardPoints) {
        this.forwardPoints = forwardPoints;
    }

    /**
     * AllIn.
     */
    public String AllIn() {
        return this.allIn;
    }

    /**
     * AllIn.
     */
    public void AllIn(String allIn) {
        this.allIn = allIn;
    }

    /**
     * TimeToLive.
     */
    public Integer TimeToLive() {
        return this.timeToLive;
    }

    /**
     * TimeToLive.
     */
    public void TimeToLive(Integer timeToLive) {
        this.timeToLive = timeToLive;
    }

    /**
     * Reference.
     */
    public String Reference() {
        return this.reference;
    }

    /**
     * Reference.
     */
    public void Reference(String value) {
        this.reference = value;
    }

    /**
     * Calculates absolute forward points from relative ones.
     */
    public String GetAbsoluteFwdPts(String relativeFwdPts) {
        // A null decimal-place count, or a null or malformed argument, yields null.
        String result = null;
        try {
            final int spotDecimalPlacesI = spotDecimalPlaces;
            final int forwardDecimalPlacesI = forwardDecimalPlaces;

            // Example: with spotDecimalPlaces 4 and forwardDecimalPlaces 2, "25" is shifted to
            // 0.0025 and passed on with precision 6.
            BigDecimal fwdPts = new BigDecimal(relativeFwdPts);
            if (spotDecimalPlacesI > 0) {
                fwdPts = fwdPts.movePointLeft(spotDecimalPlacesI);
            }
            result = LBN_P.formatDecimal(fwdPts, spotDecimalPlacesI + forwardDecimalPlacesI);
        } catch (NumberFormatException | NullPointerException e){
            // missing or malformed input yields null
        }
        return result;
    }

    /**
     * Calculates relative forward points from absolute ones.
     */
    public String GetRelativeFwdPts(String absoluteFwdPts) {
        String result = null;
        try {
            final int spotDecimalPlacesI = spotDecimalPlaces;
            final int forwardDecimalPlacesI = forwardDecimalPlaces;

            // Reverses the shift of GetAbsoluteFwdPts: with spotDecimalPlaces 4 and
            // forwardDecimalPlaces 2, "0.0025" becomes 25 and is passed on with precision 2, the
            // forward count alone.
            BigDecimal fwdPts = new BigDecimal(absoluteFwdPts);
            // With zero or negative spot places no shift happens, so only the precision passed on
            // differs from the absolute form.
            if (spotDecimalPlacesI > 0) {
                fwdPts = fwdPts.movePointRight(spotDecimalPlacesI);
            }
            result = LBN_P.formatDecimal(fwdPts, forwardDecimalPlacesI);
        } catch (NumberFormatException | NullPointerException e){
            // missing or malformed input yields null
        }
        return result;
    }
}
