/*
 * A single action with no arguments and no result, supplied by implementing run.
 */
package com.soltetor.callback;

public interface Callback {
	public void run();
}
