// Stand-in for the skydoves colour picker's ColorEnvelope: a colour and its hex code, AARRGGBB
// without '#'.
package com.skydoves.colorpickerview;

public class ColorEnvelope {
    private final int color;
    private final String hexCode;

    public ColorEnvelope(int color) {
        this.color = color;
        this.hexCode = String.format("%08X", color);
    }

    public int getColor() {
        return color;
    }

    public String getHexCode() {
        return hexCode;
    }
}
