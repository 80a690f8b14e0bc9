// Stand-in for the skydoves ColorPickerDialog: its Builder makes an alert dialog that shows a
// ColorPickerView, with alpha and brightness slide bars below it when they are attached. The
// positive button hands the colour picked, with both slide bars applied, to its listener.
package com.skydoves.colorpickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public class ColorPickerDialog {

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private final ColorPickerView colorPickerView;
        private CharSequence title, positiveButtonText, negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonListener, negativeButtonListener;
        private boolean attachAlphaSlideBar, attachBrightnessSlideBar;
        private SeekBar alphaSlideBar, brightnessSlideBar;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
            colorPickerView = new ColorPickerView(context, null);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setPreferenceName(String preferenceName) {
            colorPickerView.setPreferenceName(preferenceName);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, ColorEnvelopeListener listener) {
            positiveButtonText = text;
            positiveButtonListener = (dialog, which) -> {
                float[] hsv = new float[3];
                Color.colorToHSV(colorPickerView.getColor(), hsv);
                // The slide bars change only the colour handed over here; in the skydoves library
                // they are attached to the ColorPickerView and change its colour as they move.
                if (brightnessSlideBar != null) {
                    hsv[2] *= brightnessSlideBar.getProgress() / 255f;
                }
                int alpha = alphaSlideBar != null ? alphaSlideBar.getProgress() : 255;
                listener.onColorSelected(new ColorEnvelope(Color.HSVToColor(alpha, hsv)), true);
            };
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeButtonText = text;
            negativeButtonListener = listener;
            return this;
        }

        public Builder attachAlphaSlideBar(boolean value) {
            attachAlphaSlideBar = value;
            return this;
        }

        public Builder attachBrightnessSlideBar(boolean value) {
            attachBrightnessSlideBar = value;
            return this;
        }

        public AlertDialog create() {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            int side = (int) (240 * context.getResources().getDisplayMetrics().density);
            layout.addView(colorPickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, side));
            alphaSlideBar = attachAlphaSlideBar ? slideBar(layout) : null;
            brightnessSlideBar = attachBrightnessSlideBar ? slideBar(layout) : null;
            return new AlertDialog.Builder(context, themeResId).setTitle(title).setView(layout)
                    .setPositiveButton(positiveButtonText, positiveButtonListener)
                    .setNegativeButton(negativeButtonText, negativeButtonListener).create();
        }

        private SeekBar slideBar(LinearLayout layout) {
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress(255);
            layout.addView(bar);
            return bar;
        }
    }
}
