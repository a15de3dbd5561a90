package com.ixdefen.lbn.spi.record;

/**
 * When a party is to be notified of a deal. The constant names are the wire codes read by
 * XmlHelper.parseEnum.
 */
public enum PartyNotify {
	/** The party is never notified. */
	NEVER
}
