// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView, published only as an
// AAR): a scrolling list that makes and binds one view per adapter item, in rows of the grid layout
// manager's spanCount columns, and builds them anew whenever the adapter notifies a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {

    final LinearLayout rows;
    Adapter<?> adapter;
    GridLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setItemViewCacheSize(int size) {
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        // A null adapter throws NullPointerException here; AndroidX accepts null to clear the
        // list.
        adapter.observable.recyclerView = this;
        rebuild();
    }

    void rebuild() {
        // Every notify, notifyItemChanged included, drops all item views and makes new view
        // holders, with none of AndroidX's recycling.
        rows.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        LinearLayout row = null;
        int used = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // A span larger than spanCount gets a row of its own here, where GridLayoutManager
            // throws IllegalArgumentException.
            int span = layoutManager.spanSizeLookup == null ? 1 : layoutManager.spanSizeLookup.getSpanSize(position);
            if (row == null || used + span > layoutManager.spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(layoutManager.spanCount);
                rows.addView(row);
                used = 0;
            }
            used += span;
            View item = adapter.createAndBind(row, position);
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, span));
        }
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** The adapter's observers: notifyChanged() tells the list that every item changed. */
    static class AdapterDataObservable {
        RecyclerView recyclerView;

        void notifyChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            observable.notifyChanged();
        }

        View createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
