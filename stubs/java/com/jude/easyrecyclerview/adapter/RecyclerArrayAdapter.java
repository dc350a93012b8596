/* Stand-in for the EasyRecyclerView library (not served): a list adapter over a data list with
 * header views and one footer that shows the load-more, no-more or error layout the caller gives.
 * Written from the app's calls. */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lays out a RecyclerView as header rows, then data rows, then at most one footer row, which
 * exists only while the data list is non-empty and any footer layout is set. Headers get view type
 * -2 - i, the footer -1, and data rows whatever getViewType returns; OnCreateViewHolder builds the
 * data holders. The footer is a FrameLayout whose content is re-inflated for each state (more, no
 * more, error). When the footer attaches in the more state, onLoadMore fires at most once, until
 * addAll with items, resumeMore or clear lets it fire again. Click listeners get data positions,
 * with the headers subtracted. Grid and staggered layouts give headers and the footer the full
 * width.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    /** Click by data position; the form a lambda takes. */
    public interface OnItemClick {
        void onItemClick(int position);
    }

    /** The app's anonymous listeners override either form; the adapter calls the two-argument one. */
    public interface OnItemClickListener extends OnItemClick {
        @Override
        default void onItemClick(int position) {
        }

        default void onItemClick(int position, View view) {
            onItemClick(position);
        }
    }

    private static final int TYPE_FOOTER = -1; // header i has view type -2 - i
    private static final int STATE_NONE = 0;
    private static final int STATE_MORE = 1;
    private static final int STATE_NO_MORE = 2;
    private static final int STATE_ERROR = 3;

    private final Context context;
    private final List<T> objects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private boolean notifyOnChange = true;
    private OnItemClick itemClickListener;

    private int moreLayout;
    private int noMoreLayout;
    private int errorLayout;
    private OnLoadMoreListener moreListener;
    private OnNoMoreListener noMoreListener;
    private OnErrorListener errorListener;
    private int footerState = STATE_NONE;
    private boolean moreRequested;
    private FrameLayout attachedFooter;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    /** Number of data items (without headers and footer). */
    public int getCount() {
        return objects.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    public void setOnItemClickListener(OnItemClick listener) {
        itemClickListener = listener;
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        if (notifyOnChange) notifyItemInserted(headers.size() - 1);
    }

    public void add(T object) {
        int before = getItemCount();
        objects.add(object);
        if (notifyOnChange) notifyItemRangeInserted(headers.size() + objects.size() - 1, getItemCount() - before);
    }

    /** Items go after the current ones and loading resumes; an empty page shows the no-more footer. */
    public void addAll(Collection<? extends T> collection) {
        int before = getItemCount();
        int start = objects.size();
        objects.addAll(collection);
        if (notifyOnChange && getItemCount() > before) {
            notifyItemRangeInserted(headers.size() + start, getItemCount() - before);
        }
        if (collection.isEmpty()) {
            if (notifyOnChange && objects.isEmpty()) notifyDataSetChanged(); // lets the list leave its progress view
            setFooterState(STATE_NO_MORE);
        } else {
            setFooterState(STATE_MORE);
        }
    }

    public void insert(T object, int index) {
        int before = getItemCount();
        objects.add(index, object);
        if (notifyOnChange) notifyItemRangeInserted(headers.size() + index, getItemCount() - before);
    }

    public void remove(T object) {
        int index = objects.indexOf(object);
        if (index >= 0) remove(index);
    }

    public void remove(int position) {
        int before = getItemCount();
        objects.remove(position);
        if (notifyOnChange) notifyItemRangeRemoved(headers.size() + position, before - getItemCount());
    }

    public void clear() {
        objects.clear();
        footerState = STATE_NONE;
        moreRequested = false;
        if (notifyOnChange) notifyDataSetChanged();
    }

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        boolean had = hasFooter();
        moreLayout = layoutRes;
        moreListener = listener;
        footerConfigChanged(had);
    }

    public void setNoMore(int layoutRes) {
        setNoMore(layoutRes, null);
    }

    public void setNoMore(int layoutRes, OnNoMoreListener listener) {
        boolean had = hasFooter();
        noMoreLayout = layoutRes;
        noMoreListener = listener;
        footerConfigChanged(had);
    }

    public void setError(int layoutRes, OnErrorListener listener) {
        boolean had = hasFooter();
        errorLayout = layoutRes;
        errorListener = listener;
        footerConfigChanged(had);
    }

    /** Back to the load-more footer; the next time it comes into view, onLoadMore is called. */
    public void resumeMore() {
        setFooterState(STATE_MORE);
    }

    /** Pauses loading and shows the error footer; a click on it calls onErrorClick. */
    public void pauseMore() {
        setFooterState(STATE_ERROR);
    }

    /** Ends loading and shows the no-more footer. */
    public void stopMore() {
        setFooterState(STATE_NO_MORE);
    }

    private boolean hasFooter() {
        return !objects.isEmpty() && (moreLayout != 0 || noMoreLayout != 0 || errorLayout != 0);
    }

    private void footerConfigChanged(boolean had) {
        if (!had && hasFooter() && notifyOnChange) notifyItemInserted(headers.size() + objects.size());
    }

    private void setFooterState(int state) {
        footerState = state;
        if (state == STATE_MORE) moreRequested = false;
        if (attachedFooter != null) renderFooter(attachedFooter);
    }

    private void renderFooter(FrameLayout box) {
        box.setTag(footerState);
        box.removeAllViews();
        int layout = footerState == STATE_MORE ? moreLayout : footerState == STATE_NO_MORE ? noMoreLayout
                : footerState == STATE_ERROR ? errorLayout : 0;
        if (layout != 0) LayoutInflater.from(box.getContext()).inflate(layout, box, true);
        if (footerState == STATE_NO_MORE && noMoreListener != null) noMoreListener.onNoMoreShow();
        if (footerState == STATE_ERROR && errorListener != null) errorListener.onErrorShow();
    }

    private void requestMore() {
        if (footerState == STATE_MORE && !moreRequested && moreListener != null) {
            moreRequested = true;
            moreListener.onLoadMore();
        }
    }

    private boolean isDataPosition(int position) {
        int p = position - headers.size();
        return p >= 0 && p < objects.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + objects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return -2 - position;
        int p = position - headers.size();
        return p < objects.size() ? getViewType(p) : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout box = new FrameLayout(context);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerState == STATE_NO_MORE && noMoreListener != null) noMoreListener.onNoMoreClick();
                    if (footerState == STATE_ERROR && errorListener != null) errorListener.onErrorClick();
                }
            });
            return new BaseViewHolder(box);
        }
        if (viewType <= -2) {
            // a header inflated without a parent spans the list's width, as a header row of the list should
            View header = headers.get(-2 - viewType).onCreateView(parent);
            if (header.getLayoutParams() == null) header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(header);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int p = position - headers.size();
        if (p >= objects.size()) {
            renderFooter((FrameLayout) holder.itemView);
            return;
        }
        holder.owner = this;
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition() - headers.size();
                    if (itemClickListener == null || pos < 0 || pos >= objects.size()) return;
                    if (itemClickListener instanceof OnItemClickListener) {
                        ((OnItemClickListener) itemClickListener).onItemClick(pos, v);
                    } else {
                        itemClickListener.onItemClick(pos);
                    }
                }
            });
        }
        holder.setData(objects.get(p));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isDataPosition(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (isDataPosition(position)) return;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
        if (holder.getItemViewType() == TYPE_FOOTER) {
            FrameLayout box = (FrameLayout) holder.itemView;
            attachedFooter = box;
            if (!Integer.valueOf(footerState).equals(box.getTag())) renderFooter(box);
            requestMore();
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        if (holder.itemView == attachedFooter) attachedFooter = null;
    }
}
