/*
 * Shows each given string as one row, using the platform's simple one-line list item layout.
 */
package com.brivotra.jokesinhindi;

import android.content.Context;
import android.widget.ArrayAdapter;

/** One list row per string, showing it. */
public class CustomAdapter extends ArrayAdapter<String> {

	public CustomAdapter(Context context, String[] items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}
}
