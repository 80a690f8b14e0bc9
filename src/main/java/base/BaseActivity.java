/*
 * super::onBackPressed binds FragmentActivity's own method, so subclass overrides are skipped;
 * each activity instance gets its own dispatcher.
 */
package base;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's activities. backDispatcher performs the default back navigation, so an
 * activity that overrides onBackPressed can still leave through it.
 */
public class BaseActivity extends FragmentActivity {

    public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
}
