// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView, published only
// as an AAR): the number of columns, and the span size lookup, whose getSpanSize(position) gives how
// many columns an item takes (none means one each).
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {

    final int spanCount;
    SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        // Any span count is taken, where AndroidX throws IllegalArgumentException below 1.
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
