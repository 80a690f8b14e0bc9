// Stand-in for the skydoves ColorPickerDialog.Builder: an alert dialog (its title and its positive
// and negative buttons in alertParams) that shows a ColorPickerView,
// with alpha and brightness slide bars below it when they are attached.
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.skydoves.colorpickerview.ColorPickerView;

public class ColorPickerDialogBuilder {

    public static class AlertParams {
        public CharSequence title, positiveButtonText, negativeButtonText;
        public DialogInterface.OnClickListener positiveButtonListener, negativeButtonListener;
    }

    public final AlertParams alertParams = new AlertParams();
    private final Context context;
    private final int theme;
    public ColorPickerView colorPickerView;
    public boolean attachAlphaSlideBar, attachBrightnessSlideBar;
    SeekBar alphaSlideBar, brightnessSlideBar;

    public ColorPickerDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
        colorPickerView = new ColorPickerView(context, null);
    }

    public AlertDialog create() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int side = (int) (240 * context.getResources().getDisplayMetrics().density);
        layout.addView(colorPickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, side));
        alphaSlideBar = attachAlphaSlideBar ? slideBar(layout) : null;
        brightnessSlideBar = attachBrightnessSlideBar ? slideBar(layout) : null;
        return new AlertDialog.Builder(context, theme).setTitle(alertParams.title).setView(layout)
                .setPositiveButton(alertParams.positiveButtonText, alertParams.positiveButtonListener)
                .setNegativeButton(alertParams.negativeButtonText, alertParams.negativeButtonListener).create();
    }

    private SeekBar slideBar(LinearLayout layout) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(255);
        bar.setProgress(255);
        layout.addView(bar);
        return bar;
    }
}
