// Stand-in for the picker view's ArrayWheelAdapter under its obfuscated name a.a_2: the items a
// WheelView shows, each by its toString().
package com.lvfq.pickerview.a;

import java.util.ArrayList;

public class a_2<T> {

    private final ArrayList<T> items;

    public a_2(ArrayList<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }
}
