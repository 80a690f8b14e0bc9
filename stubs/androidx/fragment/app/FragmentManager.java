// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment, published only as an AAR):
// puts a fragment's view into its container and runs its lifecycle up to the host's state.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {

    final FragmentActivity host;
    // the fragment shown in each container, by container id
    final SparseArray<Fragment> fragments = new SparseArray<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void replace(int containerId, Fragment fragment) {
        ViewGroup container = host.findViewById(containerId);
        // Views are removed, but the replaced fragment gets no pause, stop or view-destroy calls,
        // as it would in AndroidX.
        container.removeAllViews();
        fragments.put(containerId, fragment);
        fragment.host = host;
        fragment.onAttach(host);
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        if (host.resumed) {
            fragment.onResume();
        }
    }
}
