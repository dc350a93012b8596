/*
 * Callbacks for a list row: a tap on its view, and a delete request, each given the row position.
 */
package com.jude.easyrecyclerview.removeitem;

import android.view.View;

public interface OnItemClickListener {
	void onItemClick(View v, int position);
	void onDeleteClick(int position);
}
