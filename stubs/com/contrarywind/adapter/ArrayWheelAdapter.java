// Stand-in for Android-PickerView's wheelview (not served): ArrayWheelAdapter, a WheelAdapter over
// a list.
package com.contrarywind.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        // An index out of range gives null here, not the library's empty string.
        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int indexOf(T o) {
        return items == null ? -1 : items.indexOf(o);
    }
}
