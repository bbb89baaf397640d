package com.cysario.www.portableultrasoundimagingsystem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * The base of the app's adapters: holds the context that their rows are made and bound with.
 */
public abstract class RecyclerViewBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;

    /**
     * An adapter that was given no context takes the one of the list that shows it.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (context == null) {
            context = recyclerView.getContext();
        }
    }
}
