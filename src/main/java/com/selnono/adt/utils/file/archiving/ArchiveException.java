package com.selnono.adt.utils.file.archiving;

/**
 * Thrown when a file cannot be handed over for archiving.
 */
public class ArchiveException extends Exception {
	public ArchiveException(String message) {
		super(message);
	}
}
