// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView, published only
// as an AAR): the number of columns, and in K the span size lookup (c_2, whose c(position) gives how
// many columns an item takes; none means one each).
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {

    final int spanCount;
    public c_2 K;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    public abstract static class c_2 {
        public abstract int c(int position);
    }
}
