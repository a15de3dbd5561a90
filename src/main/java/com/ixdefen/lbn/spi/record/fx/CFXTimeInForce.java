/*
 * Maps time-in-force codes, each a one-character tag value from "0" to "9", to shared constant
 * instances that also carry a short display name. Parse turns a tag value back into its constant,
 * and ToValue goes the other way, so a constant survives a round trip and Parse results can be
 * compared by identity with these constants.
 */
package com.ixdefen.lbn.spi.record.fx;

/**
 * Encapsulates Time In Force
 */
public class CFXTimeInForce {

    /**
     * Parse only ever returns these ten constants, so an instance built through the public
     * constructor never comes back from Parse, even with an equal value.
     */
    public static final CFXTimeInForce DAY = new CFXTimeInForce("DAY", "0");
    public static final CFXTimeInForce GOOD_TILL_CANCEL = new CFXTimeInForce("GTC", "1");
    public static final CFXTimeInForce AT_THE_OPENING = new CFXTimeInForce("OPG", "2");
    public static final CFXTimeInForce IMMEDIATE_OR_CANCEL = new CFXTimeInForce("IOC", "3");
    public static final CFXTimeInForce FILL_OR_KILL = new CFXTimeInForce("FOK", "4");
    public static final CFXTimeInForce GOOD_TILL_CROSSING = new CFXTimeInForce("GTX", "5");
    public static final CFXTimeInForce GOOD_TILL_DATE = new CFXTimeInForce("GTD", "6");
    public static final CFXTimeInForce AT_THE_CLOSE = new CFXTimeInForce("AT_THE_CLOSE", "7");
    public static final CFXTimeInForce GOOD_THROUGH_CROSSING = new CFXTimeInForce("GOOD_THR_CROSS", "8");
    public static final CFXTimeInForce AT_CROSSING = new CFXTimeInForce("AT_CROSSING", "9");

    private String value; // tag value
    private String name; // human-readable name

    /**
     * Constructor Does not currently have any validation checks on the params
     * for emptiness
     * @param name the display name
     * @param value the tag value
     */
    public CFXTimeInForce(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String Name() {
        return this.name;
    }

    public String Value() {
        return this.value;
    }

    /**
     * A null argument gives null rather than throwing; for example, ToValue(FILL_OR_KILL) gives
     * "4".
     */
    public static String ToValue(CFXTimeInForce tf) {
        if (tf == null) {
            return null;
        }
        return tf.Value();
    }

    public static CFXTimeInForce Parse(String value) {
        // A switch on a String throws NullPointerException when value is null, so callers must
        // check for null first, unlike with ToValue.
        switch (value) {
            case "0":
                return DAY;
            case "1":
                return GOOD_TILL_CANCEL;
            case "2":
                return AT_THE_OPENING;
            case "3":
                return IMMEDIATE_OR_CANCEL;
            case "4":
                return FILL_OR_KILL;
            case "5":
                return GOOD_TILL_CROSSING;
            case "6":
                return GOOD_TILL_DATE;
            case "7":
                return AT_THE_CLOSE;
            case "8":
                return GOOD_THROUGH_CROSSING;
            case "9":
                return AT_CROSSING;
            // Any other input, such as "" or "10", yields null rather than an error, so callers
            // must check the result for null.
            default:
                return null;
        }
    }
}
