/*
 * Adds equal spacing around RecyclerView items. Only the first item gets top spacing, so
 * neighbouring items are separated by a single gap.
 */
package id.rensalia.kidotube.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView zeroes outRect before this call, so items after the first keep a top of 0.
        // With spacing 16, each gap between rows is 16 rather than 32.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = this.spacing;
        }
        outRect.left = this.spacing;
        outRect.right = this.spacing;
        outRect.bottom = this.spacing;
    }

    public DividerDecoration(int spacing) {
        this.spacing = spacing;
    }
}
