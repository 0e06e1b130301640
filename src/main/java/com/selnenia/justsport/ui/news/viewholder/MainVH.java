/*
 * Base holder for the news list rows: it binds views at construction and stores each row's item
 * and listener for the subclass click handlers.
 */
package com.selnenia.justsport.ui.news.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.selnenia.justsport.ui.news.ViewHolderInteraction;

import app.recycler.BaseViewHolder;

public abstract class MainVH<T> extends BaseViewHolder {
    public T object;
    public ViewHolderInteraction<T> viewHolderInteraction;

    public MainVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public abstract void onDataReady(T data);

    /**
     * A null item is stored but onDataReady is skipped, so the views keep what they showed before.
     */
    public void setData(T object, ViewHolderInteraction viewHolderInteraction) {
        this.viewHolderInteraction = viewHolderInteraction;
        this.object = object;
        if(object!=null)
            onDataReady(object);
    }
}
