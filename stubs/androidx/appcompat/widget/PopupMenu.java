// Stand-in for androidx.appcompat.widget.PopupMenu (AndroidX AppCompat, published only as an AAR),
// with the obfuscated members the app calls: a() the menu inflater, b the menu, e the item click
// listener, b() show. The framework's PopupMenu does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class PopupMenu {

    final android.widget.PopupMenu popup;
    public final Menu b;
    public OnMenuItemClickListener e;

    public PopupMenu(Context context, View anchor) {
        popup = new android.widget.PopupMenu(context, anchor);
        b = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
    }

    public MenuInflater a() {
        return popup.getMenuInflater();
    }

    public void b() {
        popup.show();
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
