/*
 * Holds a currency's parent currency, version type and version display name as strings. It
 * produces a cached FXCurrencyAttributesRecord from them.
 */
package com.ixdefen.lbn.spi.record.fx;

public class UpdatableFXCurrencyAttributesRecord {
    /**
     * Null until the first getImmutableInstance call; the copy constructor leaves it unset.
     */
    private FXCurrencyAttributesRecord immutableCache;
    private String parentCurrency;
    private String versionType;
    private String versionDisplayName;

    public UpdatableFXCurrencyAttributesRecord() {
    }

    /**
     * Copies the three strings only, so the new object builds its own record when asked.
     */
    public UpdatableFXCurrencyAttributesRecord(UpdatableFXCurrencyAttributesRecord original) {
        parentCurrency = original.parentCurrency;
        versionType = original.versionType;
        versionDisplayName = original.versionDisplayName;
    }

    /**
     * Builds the record from this object once and then returns that stored instance on every call,
     * even after setter changes.
     */
    public FXCurrencyAttributesRecord getImmutableInstance() {
        if(immutableCache == null) {
            immutableCache = new FXCurrencyAttributesRecord(this);
        }
        return immutableCache;
    }

    public String ParentCurrency() {
        return parentCurrency;
    }

    public void ParentCurrency(String parentCurrency) {
        this.parentCurrency = parentCurrency;
    }

    public String VersionType() {
        return versionType;
    }

    public void VersionType(String versionType) {
        this.versionType = versionType;
    }

    public String VersionDisplayName() {
        return versionDisplayName;
    }

    public void VersionDisplayName(String versionDisplayName) {
        this.versionDisplayName = versionDisplayName;
    }
}
