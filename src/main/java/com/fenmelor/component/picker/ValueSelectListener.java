package com.fenmelor.component.picker;

/**
 * Implemented by the activity that opens a ValueSelectDialog; id is the id of the view the picker
 * was opened for.
 */
public interface ValueSelectListener {
	void onValueSelected(int id, String value);
}
