/*
 * Checked exception carrying only a message; it extends Throwable directly rather than Exception.
 */
package com.dream.sports.pluggermodule;

public final class PluggerException extends java.lang.Throwable {
	
	public PluggerException(final java.lang.String message) {
		super(message);
	}
}
