package com.ixdefen.lbn.spi.record;

/**
 * Type of the message a deal came in. No code is named by the program, so no constant is defined:
 * XmlHelper.parseEnum logs any value it is given and returns null.
 */
public enum MessageType
{
}
