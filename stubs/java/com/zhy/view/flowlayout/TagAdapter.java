/* Stand-in for the FlowLayout library (not served): the tags of a TagFlowLayout: one view per
 * item from getView; setSelected says which start selected, setSelectedList preselects positions.
 * notifyDataChanged makes the layout build its tags again. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> preselected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public boolean setSelected(int position, T t) {
        return false;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    boolean isPreselected(int position) {
        return preselected.contains(position);
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int p : positions) set.add(p);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        preselected.clear();
        if (positions != null) preselected.addAll(positions);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (layout != null) layout.build();
    }
}
