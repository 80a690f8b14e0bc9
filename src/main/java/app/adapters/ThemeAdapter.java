/*
 * Shows themes as cards in a RecyclerView and reports taps to the listener by position. The
 * applied theme's Id is read from the "id_theme" setting once, at construction. After that, only
 * setSelectedItem changes it, and it redraws every card so the old mark clears. Each bind rebuilds
 * the colour strip from scratch because holders are reused for other themes.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;

import java.util.List;

import app.onboarding.ItemSelectionListener;
import models.ThemeItem;
import prefs.ConfigReader;

/**
 * One card per theme: its title and its six colours. The card of the applied theme is marked.
 * selectedThemeId holds that theme's Id (-1 for none), so the mark follows the theme whichever
 * list is installed later.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {
    /**
     * Every element must be a ThemeItem, since onBindViewHolder casts it. A caller that replaces
     * the list must also notify the adapter.
     */
    public List<Object> themeList;
    public final Context context;
    public final ItemSelectionListener listener;
    public int selectedThemeId;

    public ThemeAdapter(List<Object> themeList, Context context, ItemSelectionListener listener) {
        this.themeList = themeList;
        this.context = context;
        this.listener = listener;
        this.selectedThemeId = ConfigReader.getInt("id_theme", context);
    }

    public void setSelectedItem(int themeId) {
        selectedThemeId = themeId;
        notifyDataSetChanged();
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; parent is passed so
        // the layout's params are honoured.
        return new ThemeHolder(LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        ThemeItem theme = (ThemeItem) themeList.get(position);
        holder.title.setText(theme.title);
        // A recycled holder still carries the previous theme's swatches; without this the strip
        // would grow by six views per bind.
        holder.colors.removeAllViews();
        // theme.colors must hold at least six entries. Each swatch has width 0 and weight 1, so
        // the six share the strip equally.
        for (int i = 0; i < 6; i++) {
            View swatch = new View(context);
            swatch.setBackgroundColor(theme.colors[i]);
            holder.colors.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Compared by Id, not position, so the mark stays right when the list is reordered or
        // replaced.
        holder.itemView.setSelected(theme.id == selectedThemeId);
        // Reports the position captured at bind time, not the theme's Id.
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(position));
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    public static class ThemeHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final LinearLayout colors;

        public ThemeHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.themeTitle);
            colors = itemView.findViewById(R.id.themeColors);
        }
    }
}
