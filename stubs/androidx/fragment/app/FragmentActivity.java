// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment, published only as an AAR).
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
