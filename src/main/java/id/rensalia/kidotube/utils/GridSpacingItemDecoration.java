/*
 * Spaces a grid RecyclerView so every column keeps equal width and every gap, including the outer
 * edges, equals spacing.
 */
package id.rensalia.kidotube.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;

    private final int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets -1 here, and then all offsets are set to 0.
        if (position >= 0) {
            int column = position % this.spanCount;
            // Example with spanCount 3 and spacing 30: columns get left/right 30/10, 20/20, 10/30.
            // The inner gaps are 10 + 20 = 30, and each column gives up 40 in total.
            outRect.left = this.spacing - ((column * this.spacing) / this.spanCount);
            outRect.right = ((column + 1) * this.spacing) / this.spanCount;
            // Only the first row gets top spacing; each later row relies on the previous row's
            // bottom spacing.
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
            return;
        }
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = 0;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }
}
