/*
 * Stand-in for XListView's listener (the obfuscated name the code implements; the library is served by no
 * registry).
 */
package me.maxwin.view;

public interface c {

	/** Pulled down past the header and let go: refresh. */
	void a();

	/** Footer tapped or pulled up at the end: load more. */
	void b();
}
