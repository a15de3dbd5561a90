package com.fx.comms;

/**
 * Tells a link how to hand up the messages it receives.
 */
public interface DataTypeSource {
    /**
     * @return 4 for parsed XML nodes, 1 for plain strings; any other value hands up the text.
     */
    int getDataType();
}
