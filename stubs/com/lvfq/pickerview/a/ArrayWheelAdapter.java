// Stand-in for the picker view's ArrayWheelAdapter: the items a WheelView shows, each by its
// toString().
package com.lvfq.pickerview.a;

import java.util.ArrayList;

public class ArrayWheelAdapter<T> {

    private final ArrayList<T> items;

    public ArrayWheelAdapter(ArrayList<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * A bad index throws; the library returns an empty string.
     */
    public Object getItem(int index) {
        return items.get(index);
    }
}
