package com.ixdefen.lbn.spi.record;

/**
 * Mutable builder for an address; AddressRecord is its read-only view.
 */
public class UpdatableAddressRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private AddressRecord immutableInstance;

    private String line1;
    private String line2;
    private String city;
    private String state;
    private String postcode;
    private String country;
    private String telephoneNumber;
    private String faxNumber;

    public UpdatableAddressRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableAddressRecord(UpdatableAddressRecord source) {
        line1 = source.line1;
        line2 = source.line2;
        city = source.city;
        state = source.state;
        postcode = source.postcode;
        country = source.country;
        telephoneNumber = source.telephoneNumber;
        faxNumber = source.faxNumber;
    }

    public AddressRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new AddressRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The first address line.
     */
    public String Line1() {
        return line1;
    }

    public void Line1(String value) {
        this.line1 = value;
    }

    /**
     * The second address line.
     */
    public String Line2() {
        return line2;
    }

    public void Line2(String value) {
        this.line2 = value;
    }

    /**
     * The city.
     */
    public String City() {
        return city;
    }

    public void City(String value) {
        this.city = value;
    }

    /**
     * The state.
     */
    public String State() {
        return state;
    }

    public void State(String value) {
        this.state = value;
    }

    /**
     * The postcode.
     */
    public String Postcode() {
        return postcode;
    }

    public void Postcode(String value) {
        this.postcode = value;
    }

    /**
     * The country.
     */
    public String Country() {
        return country;
    }

    public void Country(String value) {
        this.country = value;
    }

    /**
     * The telephone number.
     */
    public String TelephoneNumber() {
        return telephoneNumber;
    }

    public void TelephoneNumber(String value) {
        this.telephoneNumber = value;
    }

    /**
     * The fax number.
     */
    public String FaxNumber() {
        return faxNumber;
    }

    public void FaxNumber(String value) {
        this.faxNumber = value;
    }
}
