// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment, published only as an AAR):
// hosts fragments, resumes them with the activity, and hands the results of the activities and
// permissions a fragment asked for back to that fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

public class FragmentActivity extends Activity {

    final FragmentManager fragmentManager = new FragmentManager(this);
    final SparseArray<Fragment> requests = new SparseArray<>();
    boolean resumed;

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        for (int i = 0; i < fragmentManager.fragments.size(); i++) {
            fragmentManager.fragments.valueAt(i).onResume();
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    /**
     * The request code is kept as given; AndroidX packs the fragment's index into its upper 16
     * bits and throws if the caller uses them, so a result here goes to the fragment even when the
     * activity reused its code.
     */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        requests.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requests.put(requestCode, fragment);
        requestPermissions(permissions, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = requests.get(requestCode);
        requests.remove(requestCode);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = requests.get(requestCode);
        requests.remove(requestCode);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
