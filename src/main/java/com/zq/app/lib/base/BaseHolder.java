/*
 * Inflates a row layout with the parent's context and attachToRoot false, leaving RecyclerView to
 * add the row itself; getView finds a child of that row by id.
 */
package com.zq.app.lib.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row inflated from its layout into the parent list.
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
