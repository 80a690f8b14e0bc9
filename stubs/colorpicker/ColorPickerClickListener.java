// Stand-in for the skydoves colour picker dialog's positive-button listener: hands the colour
// picked in the dialog, with its alpha and brightness slide bars applied, to the listener.
package colorpicker;

import android.content.DialogInterface;
import android.graphics.Color;

import colorlistener.ColorSelectedListener;

public class ColorPickerClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder builder;
    public final ColorSelectedListener listener;

    public ColorPickerClickListener(ColorPickerDialogBuilder builder, ColorSelectedListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        float[] hsv = new float[3];
        Color.colorToHSV(builder.colorPickerView.getColor(), hsv);
        if (builder.brightnessSlideBar != null) {
            hsv[2] *= builder.brightnessSlideBar.getProgress() / 255f;
        }
        int alpha = builder.alphaSlideBar != null ? builder.alphaSlideBar.getProgress() : 255;
        listener.onColorSelected(new PickedColor(Color.HSVToColor(alpha, hsv)), true);
    }
}
