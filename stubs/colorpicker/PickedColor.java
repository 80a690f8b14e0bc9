// Stand-in for the skydoves colour picker's ColorEnvelope: a colour and its hex code, AARRGGBB
// without '#'.
package colorpicker;

public class PickedColor {
    public final int color;
    public final String hexCode;

    public PickedColor(int color) {
        this.color = color;
        this.hexCode = String.format("%08X", color);
    }
}
