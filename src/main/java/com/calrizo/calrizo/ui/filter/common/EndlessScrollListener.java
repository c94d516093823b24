/*
 * Scroll listener that asks the subclass for the next page once the list is scrolled to its end.
 * It makes no request while the subclass reports it is loading or on the last page.
 */
package com.calrizo.calrizo.ui.filter.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;

    protected EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Example: 8 visible items from position 12 in a list of 20 give 20 >= 20, so loadMore
        // runs; lists under 10 items and an empty layout, whose first position is -1, do not
        // trigger.
        if (!isLastPage() && !isLoading()
                && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0 && totalItemCount >= 10) {

            loadMore();
        }
    }

    protected abstract boolean isLoading();

    public abstract boolean isLastPage();

    protected abstract void loadMore();

}
