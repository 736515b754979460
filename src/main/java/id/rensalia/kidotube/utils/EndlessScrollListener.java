/*
 * Watches RecyclerView scrolling to drive two behaviours for a subclass. For paging, it calls
 * onLoadMore when the last items come near. For controls, it calls onScrollStarted after enough
 * downward scrolling and onScrollStopped after enough upward scrolling or on reaching the top.
 * Both behaviours use counters read fresh from the layout manager on each onScrolled call. The
 * loading flag blocks repeated onLoadMore calls until the item count grows past the count seen
 * before.
 */
package id.rensalia.kidotube.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public static final Companion Companion = new Companion();
    private static final String TAG = "RecylcerScrollListener";
    // scroll distance after which the controls are hidden or shown again
    private static final int THRESHOLD = 20;
    private int firstVisibleItem;
    /**
     * Starts true, so nothing is requested until a scroll sees the item count exceed previousTotal
     * (initially 0), which clears it.
     */
    private boolean loading;
    private int pageSize;
    private int previousTotal;
    private final int visibleThreshold;
    private boolean controlsVisible;
    private boolean paginationEnabled;
    /**
     * Distance moved only in the direction that would flip controlsVisible; it is reset to 0 on
     * each flip.
     */
    private int scrolledDistance;
    private int totalItemCount;
    private int visibleItemCount;

    public abstract void onScrollStarted();

    public abstract void onLoadMore();

    public abstract void onScrollStopped();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // getChildCount counts the child views currently laid out, including partly visible ones.
        this.visibleItemCount = recyclerView.getChildCount();
        // GridLayoutManager is a LinearLayoutManager subclass; any other layout manager leaves the
        // previous positions and counts in place.
        if (layoutManager instanceof GridLayoutManager) {
            this.firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            this.totalItemCount = ((GridLayoutManager) layoutManager).getItemCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            this.firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            this.totalItemCount = ((LinearLayoutManager) layoutManager).getItemCount();
        }
        if (this.paginationEnabled) {
            if (this.loading && this.totalItemCount > this.previousTotal) {
                this.loading = false;
                this.previousTotal = this.totalItemCount;
            }
            // Example: 40 items, 10 child views, first visible 28, threshold 2 gives 40 - 10 = 30
            // <= 28 + 2, so the next page is requested.
            if (!this.loading && this.totalItemCount - this.visibleItemCount <= this.firstVisibleItem + this.visibleThreshold) {
                onLoadMore();
                this.loading = true;
            }
        }
        // At the top, the controls are forced visible, and the early return skips accumulating dy.
        if (this.firstVisibleItem == 0) {
            if (!this.controlsVisible) {
                onScrollStopped();
                this.controlsVisible = true;
            }
            return;
        } else if (this.scrolledDistance > THRESHOLD && this.controlsVisible) {
            onScrollStarted();
            this.controlsVisible = false;
            this.scrolledDistance = 0;
        } else if (this.scrolledDistance < (-THRESHOLD) && !this.controlsVisible) {
            onScrollStopped();
            this.controlsVisible = true;
            this.scrolledDistance = 0;
        }
        if (this.controlsVisible && dy > 0) {
            this.scrolledDistance += dy;
        } else if (!this.controlsVisible && dy < 0) {
            this.scrolledDistance += dy;
        }
    }

    public EndlessScrollListener() {
        this.pageSize = 40;
        this.loading = true;
        this.visibleThreshold = 2;
        this.paginationEnabled = true;
        this.controlsVisible = true;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
