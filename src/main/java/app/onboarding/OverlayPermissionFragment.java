/*
 * Shows the onboarding page that asks for the draw-over-other-apps permission. onCreateView
 * inflates the layout, checks that every required view exists, then sets up the underlined skip
 * text, the allow card and the hyperlink text. Skip and allow clicks go to SkipClickListener and
 * AllowClickListener, each given this fragment. onActivityResult handles request code 1 and moves
 * on to HomeActivity once overlays can be drawn.
 */
package app.onboarding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.HomeActivity;

import components.AllowClickListener;
import components.SkipClickListener;

import app.binding.OverlayPermissionsBinding;
import app.colorpicker.util.ColorPickerUtils;

import prefs.ConfigReader;

public class OverlayPermissionFragment extends Fragment {
    /**
     * Set only after every view lookup in onCreateView succeeds; null before that.
     */
    public OverlayPermissionsBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; any other result goes to super alone.
        if (requestCode == 1) {
            // isFirstTime is cleared before the permission is checked, so it is cleared even when
            // the user comes back without granting.
            ConfigReader.putBoolean("isFirstTime", false, requireContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If overlays still cannot be drawn, nothing is shown and the user stays on this
                // page.
                if (Settings.canDrawOverlays(requireContext())) {
                    Toast.makeText(requireContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                    // finish() removes the hosting activity, so Back from HomeActivity does not
                    // return to onboarding.
                    getActivity().finish();
                }
            } else {
                Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(
                R.layout.fragment_overlay_permissions,
                container,
                false
        );

        // Each required view is looked up in turn; id holds the one reported if it is missing.
        int id = R.id.cardViewAllow;
        CardView cardView = (CardView) ColorPickerUtils.findViewByIdRecursive(rootView, R.id.cardViewAllow);
        if (cardView != null) {
            id = R.id.ic_overlay;
            ImageView icOverlay = (ImageView) ColorPickerUtils.findViewByIdRecursive(rootView, R.id.ic_overlay);
            if (icOverlay != null) {
                id = R.id.text_view_hyperlink;
                TextView textViewHyperlink = (TextView) ColorPickerUtils.findViewByIdRecursive(rootView, R.id.text_view_hyperlink);
                if (textViewHyperlink != null) {
                    id = R.id.textViewSkip;
                    TextView textViewSkip = (TextView) ColorPickerUtils.findViewByIdRecursive(rootView, R.id.textViewSkip);
                    if (textViewSkip != null) {
                        id = R.id.textViewTitle;
                        TextView textViewTitle = (TextView) ColorPickerUtils.findViewByIdRecursive(rootView, R.id.textViewTitle);
                        if (textViewTitle != null) {
                            id = R.id.tvDesc;
                            TextView tvDesc = (TextView) ColorPickerUtils.findViewByIdRecursive(rootView, R.id.tvDesc);
                            if (tvDesc != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ColorPickerUtils.findViewByIdRecursive(rootView, R.id.tvTitle);
                                if (tvTitle != null) {
                                    RelativeLayout root = (RelativeLayout) rootView;
                                    // The cast requires the inflated layout's root to be a
                                    // RelativeLayout; any other root type throws
                                    // ClassCastException here.
                                    this.binding = new OverlayPermissionsBinding(root, cardView, icOverlay, textViewHyperlink, textViewSkip, textViewTitle, tvDesc, tvTitle);
                                    String skipText = "Skip, I'll do it later";
                                    SpannableString spannableString =
                                            new SpannableString(skipText);
                                    // The underline covers the whole string, from 0 to its length,
                                    // with no span flags.
                                    spannableString.setSpan(new UnderlineSpan(), 0, skipText.length(), 0);
                                    textViewSkip.setText(spannableString);
                                    binding.textViewSkip.setOnClickListener(new SkipClickListener(this));
                                    binding.cardViewAllow.setOnClickListener(new AllowClickListener(this));
                                    // LinkMovementMethod lets link spans in this text respond to
                                    // taps; without it they show but do nothing.
                                    binding.textViewHyperlink.setMovementMethod(LinkMovementMethod.getInstance());
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; id then names the first missing view, e.g. if
        // tvDesc is absent, id was set to R.id.tvDesc just before its lookup, so that name is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


}
