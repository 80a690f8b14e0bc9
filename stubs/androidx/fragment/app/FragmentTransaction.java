// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment, published only as an
// AAR): replace(...).commit() shows the fragment in the container at once.
package androidx.fragment.app;

public class FragmentTransaction {

    final FragmentManager manager;
    int containerId;
    Fragment fragment;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    public int commit() {
        manager.replace(containerId, fragment);
        // AndroidX returns -1 for a transaction not added to the back stack, and applies it later
        // rather than at once.
        return 0;
    }
}
