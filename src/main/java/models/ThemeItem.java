/*
 * Holds every setting of one theme as public fields, filled once by the constructor in its
 * parameter order. The groups follow BitmapTarget's setters: corners, colours, shape, notch, hole
 * and infility, plus the background choice.
 */
package models;

import java.io.Serializable;

/**
 * One row of the Themes table, in its column order. It travels to the editor as a Serializable.
 */
public class ThemeItem implements Serializable {

    public int id;
    public String title;
    public int speed, size, cornerTop, cornerBottom;
    // Seven entries; the last repeats the first.
    public int[] colors;
    public String shape;
    /**
     * checkBackground, colorBg and linkBg have the int, String, String types of
     * Radio.applyBackground's type, color and link.
     */
    public int checkBackground;
    public String colorBg, linkBg;
    public int notchTop, notchBottom, notchHeight, notchRadiusBottom, notchRadiusTop;
    public boolean notchCheck;
    public int holeX, holeY, holeRadiusX, holeRadiusY, holeCorner;
    /**
     * BitmapTarget draws a hole only for "circle" or "round"; any other value leaves none.
     */
    public String holeShape;
    public int infilityWidth, infilityHeight, infilityRadiusTop, infilityRadiusBottom;
    /**
     * BitmapTarget draws an infility only for "infilityU" or "infilityV", and not while its notch
     * is enabled.
     */
    public String infilityShape;

    /**
     * Pass the arguments in this order: notchRadiusBottom comes before notchRadiusTop here, the
     * reverse of BitmapTarget.setNotch.
     */
    public ThemeItem(int id, String title, int speed, int size, int cornerTop, int cornerBottom, int[] colors,
                     String shape, int checkBackground, String colorBg, String linkBg, int notchTop, int notchBottom,
                     int notchHeight, int notchRadiusBottom, int notchRadiusTop, boolean notchCheck, int holeX, int holeY,
                     int holeRadiusX, int holeRadiusY, int holeCorner, String holeShape, int infilityWidth,
                     int infilityHeight, int infilityRadiusTop, int infilityRadiusBottom, String infilityShape) {
        this.id = id;
        this.title = title;
        this.speed = speed;
        this.size = size;
        this.cornerTop = cornerTop;
        this.cornerBottom = cornerBottom;
        this.colors = colors;
        this.shape = shape;
        this.checkBackground = checkBackground;
        this.colorBg = colorBg;
        this.linkBg = linkBg;
        this.notchTop = notchTop;
        this.notchBottom = notchBottom;
        this.notchHeight = notchHeight;
        this.notchRadiusBottom = notchRadiusBottom;
        this.notchRadiusTop = notchRadiusTop;
        this.notchCheck = notchCheck;
        this.holeX = holeX;
        this.holeY = holeY;
        this.holeRadiusX = holeRadiusX;
        this.holeRadiusY = holeRadiusY;
        this.holeCorner = holeCorner;
        this.holeShape = holeShape;
        this.infilityWidth = infilityWidth;
        this.infilityHeight = infilityHeight;
        this.infilityRadiusTop = infilityRadiusTop;
        this.infilityRadiusBottom = infilityRadiusBottom;
        this.infilityShape = infilityShape;
    }
}
