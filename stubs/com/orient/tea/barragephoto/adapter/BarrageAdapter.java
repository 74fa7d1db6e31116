// Stand-in for the barrage view library (not served): BarrageAdapter, holds the items waiting to
// fly across a BarrageView and builds a view holder for each.
package com.orient.tea.barragephoto.adapter;

import android.content.Context;
import android.view.View;

import com.orient.tea.barragephoto.model.DataSource;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BarrageAdapter<T extends DataSource> {

    public abstract static class BarrageViewHolder<T> {
        private final View itemView;
        private T item;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        public T getItem() {
            return item;
        }

        void bind(T data) {
            item = data;
            onBind(data);
        }

        protected abstract void onBind(T data);
    }

    /** Told when items are added, so the view can start showing them. */
    public interface OnDataAddedListener {
        void onDataAdded();
    }

    private final AdapterListener<T> adapterListener;
    private final Context context;
    private final LinkedList<T> pending = new LinkedList<>();
    private final List<T> all = new ArrayList<>();
    private OnDataAddedListener onDataAddedListener;

    public BarrageAdapter(AdapterListener<T> adapterListener, Context context) {
        this.adapterListener = adapterListener;
        this.context = context;
    }

    public abstract int getItemLayout(T t);

    public abstract BarrageViewHolder<T> onCreateViewHolder(View root, int type);

    public void add(T data) {
        if (data == null) return;
        pending.add(data);
        all.add(data);
        if (onDataAddedListener != null) onDataAddedListener.onDataAdded();
    }

    public void addList(List<T> list) {
        if (list == null || list.isEmpty()) return;
        pending.addAll(list);
        all.addAll(list);
        if (onDataAddedListener != null) onDataAddedListener.onDataAdded();
    }

    public void setOnDataAddedListener(OnDataAddedListener listener) {
        this.onDataAddedListener = listener;
    }

    /** The next item to show, or null when none is waiting. */
    public T poll() {
        return pending.poll();
    }

    /** Puts an item that could not be shown yet back at the head of the queue. */
    public void pushBack(T data) {
        pending.addFirst(data);
    }

    /** Queues every item added so far once more (for repeating barrages). */
    public void requeueAll() {
        pending.addAll(all);
    }

    public void clear() {
        pending.clear();
        all.clear();
    }

    public void bindHolder(BarrageViewHolder<T> holder, T data) {
        holder.bind(data);
    }

    public void onItemClick(BarrageViewHolder<T> holder) {
        if (adapterListener != null) {
            adapterListener.onItemClick(holder, holder.getItem());
        }
    }
}
