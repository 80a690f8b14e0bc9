// Stand-in for the skydoves colour picker's ColorEnvelopeListener: told the picked colour.
package colorlistener;

import colorpicker.PickedColor;

public interface ColorSelectedListener {
    void onColorSelected(PickedColor envelope, boolean fromUser);
}
