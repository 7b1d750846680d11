/*
 * Keeps its items in a private list and passes view type, holder creation and binding to three
 * abstract methods that subclasses fill in. fillList swaps in a copy of the given items and
 * refreshes the whole list, and getItem and getItemCount read that copy.
 */
package com.zq.app.lib.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of type T, its rows made and filled by the subclass.
 */
public abstract class BaseAdapter<T, H extends BaseHolder> extends RecyclerView.Adapter<H> {

    protected Context context;
    private List<T> list = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public BaseAdapter(Context context, List<T> list) {
        this(context);
        fillList(list);
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * Replaces the items with the given ones.
     */
    public void fillList(List<T> items) {
        // Because this is a copy, later changes to the caller's list don't show until fillList is
        // called again; a null argument throws here.
        list = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getCustomViewType(position);
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCustomViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        bindCustomViewHolder(holder, position);
    }

    /**
     * The value returned per position comes back as viewType in createCustomViewHolder.
     */
    public abstract int getCustomViewType(int position);

    public abstract H createCustomViewHolder(ViewGroup parent, int viewType);

    public abstract void bindCustomViewHolder(H holder, int position);
}
