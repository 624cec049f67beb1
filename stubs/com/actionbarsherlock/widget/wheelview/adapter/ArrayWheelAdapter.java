/*
 * Stand-in for the wheel widget (not served by any registry): the wheel's items from an array; the row at
 * currentIndex is drawn as the selected one. The context is not needed for drawing text rows.
 */
package com.actionbarsherlock.widget.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;

public class ArrayWheelAdapter<T> {
	private final T[] items;
	private final int currentIndex;

	public ArrayWheelAdapter(Context context, T[] items, int currentIndex) {
		this.items = items;
		this.currentIndex = currentIndex;
	}

	public int getItemsCount() {
		return items.length;
	}

	public CharSequence getItemText(int index) {
		T item = items[index];
		return item == null ? "" : item.toString();
	}

	public int getItemTextColor(int index) {
		return index == currentIndex ? Color.BLACK : Color.GRAY;
	}
}
