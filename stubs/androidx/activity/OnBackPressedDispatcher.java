// Stand-in for androidx.activity.OnBackPressedDispatcher (AndroidX Activity, published only as an AAR):
// with no callbacks registered, onBackPressed runs the fallback, the activity's default back.
package androidx.activity;

public final class OnBackPressedDispatcher {

    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void onBackPressed() {
        // A null fallback throws here; AndroidX checks it first.
        fallbackOnBackPressed.run();
    }
}
