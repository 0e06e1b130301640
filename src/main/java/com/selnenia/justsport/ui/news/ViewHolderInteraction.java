/*
 * Callbacks that a list row raises to its host for the clicked item.
 */
package com.selnenia.justsport.ui.news;

public interface ViewHolderInteraction<T> {
    void onRowClicked(final T model);

    void onEditClicked(final T model);

    void onShareClicked(final T model);

    void onMoreClicked(final T model);
}
