// Stand-in for Android-PickerView's wheelview (com.contrarywind:wheelview, not served):
// WheelAdapter, the item source of a WheelView.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
