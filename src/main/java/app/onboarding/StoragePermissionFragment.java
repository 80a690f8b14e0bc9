/*
 * Shows the onboarding page that asks for write access to external storage. onCreateView inflates
 * the layout, checks that every required view exists in turn, then wires the underlined skip text
 * and the allow card to SkipClickListener and AllowClickListener. onRequestPermissionsResult
 * handles request code 1: on a grant it shows a toast and tells the hosting OnBoardingActivity to
 * show page 1; otherwise it shows a denial toast.
 */
package app.onboarding;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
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
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.OnBoardingActivity;

import app.binding.CardTextBinding;

import components.AllowClickListener;
import components.SkipClickListener;

import app.colorpicker.util.ColorPickerUtils;

public class StoragePermissionFragment extends Fragment {
    /**
     * Set only after every view lookup in onCreateView succeeds; null before that.
     */
    public CardTextBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(
                R.layout.fragment_storage_permissions,
                container,
                false
        );

        // Each required view is looked up in turn; id holds the one reported if it is missing.
        int id = R.id.cardViewAllow;
        CardView cardView = (CardView) ColorPickerUtils.findViewByIdRecursive(rootView, R.id.cardViewAllow);
        if (cardView != null) {
            id = R.id.ic_storage;
            ImageView icStorage = (ImageView) ColorPickerUtils.findViewByIdRecursive(rootView, R.id.ic_storage);
            if (icStorage != null) {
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
                                // RelativeLayout; any other root type throws ClassCastException.
                                this.binding = new CardTextBinding(root, cardView, icStorage, textViewSkip, textViewTitle, tvDesc, tvTitle);


                                String skipText = "Skip, I'll do it later";
                                SpannableString spannableString =
                                        new SpannableString(skipText);
                                // The underline covers the whole string, from 0 to its length,
                                // with no span flags.
                                spannableString.setSpan(new UnderlineSpan(), 0, skipText.length(), 0);
                                textViewSkip.setText(spannableString);
                                // Click handling is attached through binding, which holds the same
                                // views found above.
                                binding.textViewSkip.setOnClickListener(new SkipClickListener(this));
                                binding.cardViewAllow.setOnClickListener(new AllowClickListener(this));
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; id names the first missing view, e.g. a missing
        // tvTitle reports R.id.tvTitle, because id was set just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; other codes are ignored.
        if (requestCode == 1) {
            // Both arrays are length-checked before indexing, so empty results take the denied
            // branch instead of throwing. Only the first entry counts: permissions
            // [WRITE_EXTERNAL_STORAGE] with grantResults [PERMISSION_GRANTED] leads to the granted
            // path.
            if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The activity is then cast to OnBoardingActivity, so this fragment must be hosted
                // by one for showPage(1) to run.
                Toast.makeText(requireContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                ((OnBoardingActivity) getActivity()).showPage(1);
            } else {
                Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
