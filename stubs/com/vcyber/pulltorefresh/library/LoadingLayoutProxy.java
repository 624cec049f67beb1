/*
 * Stand-in for the pull-to-refresh library: passes a label to the chosen loading layouts (header and/or footer).
 */
package com.vcyber.pulltorefresh.library;

public class LoadingLayoutProxy {
	private final LoadingLayout[] layouts;

	LoadingLayoutProxy(LoadingLayout... layouts) {
		this.layouts = layouts;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		for (LoadingLayout layout : layouts) {
			layout.setLastUpdatedLabel(label);
		}
	}
}
