/* Stand-in for the FlowLayout library (not served): a FlowLayout of tags from a TagAdapter.
 * Tapping a tag toggles its selected state (any number may be selected), reports the selected
 * positions to the select listener and then calls the tag click listener. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

/**
 * Each tag is the adapter's own view, so it is the view passed to both listeners, whereas the
 * library wraps each tag in a TagView; the library's max_select attribute is not read here.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private final Set<Integer> selected = new TreeSet<>();
    private OnTagClickListener tagClickListener;
    private OnSelectListener selectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setLayout(this);
        build();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    @SuppressWarnings("unchecked")
    void build() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(v, position);
                }
            });
            if (adapter.isPreselected(i) || adapter.setSelected(i, item)) selected.add(i);
            tag.setSelected(selected.contains(i));
            addView(tag);
        }
    }

    private void onTagTapped(View tag, int position) {
        if (!selected.remove(position)) selected.add(position);
        tag.setSelected(selected.contains(position));
        if (selectListener != null) selectListener.onSelected(new TreeSet<>(selected));
        if (tagClickListener != null) tagClickListener.onTagClick(tag, position, this);
    }
}
