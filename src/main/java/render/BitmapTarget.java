/*
 * Keeps the theme in plain fields set by the setters; those that change geometry or colours set
 * dirty. The next draw with a non-empty area then rebuilds the outline path, the hole path and the
 * sweep shader in build. Every draw advances phase by the time since the last frame and rotates
 * the shader about the area's centre by that phase. It then either strokes both paths, or stamps
 * sprites along them inside a layer that the SRC_IN tint colours.
 */
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;

/**
 * Draws the edge light: a border round the drawing area whose colours sweep round it, with rounded
 * top and bottom corners, a notch or a water-drop ("infility") cut-out at the top centre and a ring
 * round a punch hole. It is a stroke for the shape "line", otherwise a row of the shape's sprite.
 * The live wallpaper also gives it a background. The editor preview, the overlay and the
 * wallpaper each draw through one of these. Sizes are pixels of the drawing area.
 */
public class BitmapTarget {

    /**
     * tint paints only where the layer already has alpha, which turns the sprites' shapes into the
     * sweep colours.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), tint = new Paint();
    private final Path outline = new Path(), hole = new Path();
    private final Matrix rotation = new Matrix();
    private final RectF rect = new RectF();
    private final float[] position = new float[2];
    private SweepGradient shader;
    private int width, height;
    private int[] colors = {0xFFEB1111, 0xFF1A11EB, 0xFFEB11DA, 0xFF11D6EB, 0xFFEBDA11, 0xFF11EB37, 0xFFEB1111};
    private int size = 20, speed, cornerTop, cornerBottom;
    private boolean notch;
    private int notchTop, notchBottom, notchHeight, notchRadiusTop, notchRadiusBottom;
    private String holeShape = "No", infilityShape = "No";
    private int holeX, holeY, holeRadiusX, holeRadiusY, holeCorner;
    private int infilityWidth, infilityHeight, infilityRadiusTop, infilityRadiusBottom;
    private Bitmap sprite, background;
    private boolean hasBackground;
    private int backgroundColor;
    /**
     * Starts true, so the first frame with a non-empty area builds the paths.
     */
    private boolean dirty = true;
    // Turns of the colour sweep, 0..1.
    private float phase;
    /**
     * 0 means no frame yet, so the first frame does not jump the phase.
     */
    private long lastFrame;

    public BitmapTarget(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        tint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        dirty = true;
    }

    /** Seven colours, the last a copy of the first, so the sweep wraps round without a seam. */
    public void setColors(int[] colors) {
        this.colors = colors.clone();
        dirty = true;
    }

    /** Border thickness, and the size of each sprite. */
    public void setSize(int size) {
        this.size = size;
        dirty = true;
    }

    /** 0 stands still; each step adds 0.05 turns a second. */
    public void setSpeed(int speed) {
        // Not marked dirty, because speed is read each frame and changes no path or shader.
        this.speed = speed;
    }

    /** Radii of the two top and the two bottom corners. */
    public void setCorners(int top, int bottom) {
        cornerTop = top;
        cornerBottom = bottom;
        dirty = true;
    }

    /**
     * A trapezoid at the top centre, topWidth wide along the top edge and bottomWidth at its depth
     * height. radiusBottom runs to bottomWidth, where the lower side is a half circle.
     */
    public void setNotch(boolean enabled, int topWidth, int bottomWidth, int height, int radiusTop, int radiusBottom) {
        notch = enabled;
        notchTop = topWidth;
        notchBottom = bottomWidth;
        notchHeight = height;
        notchRadiusTop = radiusTop;
        notchRadiusBottom = radiusBottom;
        dirty = true;
    }

    /** "circle" of radius radiusX, or "round": a rectangle radiusX by radiusY either side of the centre. */
    public void setHole(String shape, int centerX, int centerY, int radiusX, int radiusY, int corner) {
        holeShape = shape;
        holeX = centerX;
        holeY = centerY;
        holeRadiusX = radiusX;
        holeRadiusY = radiusY;
        holeCorner = corner;
        dirty = true;
    }

    /** "infilityU": a round-bottomed drop; "infilityV": straight sides to a tip rounded by radiusBottom. */
    public void setInfility(String shape, int width, int height, int radiusTop, int radiusBottom) {
        infilityShape = shape;
        infilityWidth = width;
        infilityHeight = height;
        infilityRadiusTop = radiusTop;
        infilityRadiusBottom = radiusBottom;
        dirty = true;
    }

    /** A null bitmap, or the shape "line", draws the plain stroke. */
    public void setShape(String shape, Bitmap bitmap) {
        // Not marked dirty either, because the sprite is only read in draw.
        sprite = bitmap == null || "line".equals(shape) ? null : bitmap;
    }

    /** The colour fills the area; the bitmap, when there is one, covers it centre-cropped. */
    public void setBackground(Bitmap bitmap, int color) {
        background = bitmap;
        backgroundColor = color;
        // Once set, a background is painted before every frame; nothing clears hasBackground.
        hasBackground = true;
    }

    public void draw(Canvas canvas) {
        if (hasBackground) {
            canvas.drawColor(backgroundColor);
            if (background != null) {
                // Scales to cover: a 1000 by 1000 bitmap in a 1080 by 2400 area scales by 2.4 to
                // 2400 square and is drawn at x from -660 to 1740, so its sides are cropped.
                float scale = Math.max(width / (float) background.getWidth(), height / (float) background.getHeight());
                float w = background.getWidth() * scale / 2, h = background.getHeight() * scale / 2;
                rect.set(width / 2f - w, height / 2f - h, width / 2f + w, height / 2f + h);
                canvas.drawBitmap(background, null, rect, null);
            }
        }
        // The background is drawn even then, but an empty area never reaches build.
        if (width <= 0 || height <= 0) {
            return;
        }
        if (dirty) {
            build();
        }
        long now = SystemClock.uptimeMillis();
        if (lastFrame != 0) {
            // Based on elapsed time, so the frame rate does not change the speed: speed 4 over a
            // 16 ms frame adds 4 × 16 / 20000 = 0.0032 turns, and the remainder keeps phase under
            // one turn.
            phase = (phase + (now - lastFrame) * speed / 20000f) % 1f;
        }
        lastFrame = now;
        // build centres the shader on the same point, so the colours spin in place.
        rotation.setRotate(phase * 360, width / 2f, height / 2f);
        shader.setLocalMatrix(rotation);
        if (sprite == null) {
            canvas.drawPath(outline, paint);
            canvas.drawPath(hole, paint);
        } else {
            // The sprites' shapes, then the colours painted into them.
            int layer = canvas.saveLayer(0, 0, width, height, null);
            // The layer's alpha comes only from the sprites, so the tint rectangle colours them
            // and nothing else.
            stamp(canvas, outline);
            stamp(canvas, hole);
            canvas.drawRect(0, 0, width, height, tint);
            canvas.restoreToCount(layer);
        }
    }

    private void build() {
        dirty = false;
        // Insetting by half the stroke keeps the stroke's outer edge on the area's edge.
        float inset = size / 2f, cx = width / 2f;
        // Corners of the outline, clockwise from the top left: x, y and the radius that rounds it.
        float[] corners = new float[3 * 8];
        // Room for eight corners: four for the area plus at most four for a cut-out.
        int n = put(corners, 0, inset, inset, cornerTop);
        // The notch takes precedence; the infility is only drawn when the notch is off.
        if (notch) {
            n = put(corners, n, cx - notchTop / 2f, inset, notchRadiusTop);
            // The notch's bottom corners sit at notchHeight measured from the top itself, not
            // offset by inset.
            n = put(corners, n, cx - notchBottom / 2f, notchHeight, notchRadiusBottom / 2f);
            n = put(corners, n, cx + notchBottom / 2f, notchHeight, notchRadiusBottom / 2f);
            n = put(corners, n, cx + notchTop / 2f, inset, notchRadiusTop);
        } else if ("infilityU".equals(infilityShape) || "infilityV".equals(infilityShape)) {
            float half = infilityWidth / 2f;
            n = put(corners, n, cx - half, inset, infilityRadiusTop);
            if (infilityShape.equals("infilityU")) {
                n = put(corners, n, cx - half, infilityHeight, half);
                n = put(corners, n, cx + half, infilityHeight, half);
            } else {
                // infilityV has a single bottom corner at the centre, so the drop ends in one
                // rounded tip.
                n = put(corners, n, cx, infilityHeight, infilityRadiusBottom);
            }
            n = put(corners, n, cx + half, inset, infilityRadiusTop);
        }
        n = put(corners, n, width - inset, inset, cornerTop);
        n = put(corners, n, width - inset, height - inset, cornerBottom);
        n = put(corners, n, inset, height - inset, cornerBottom);
        outline.reset();
        for (int k = 0; k < n; k++) {
            // p and q wrap around, so the first corner's previous neighbour is the last corner.
            int c = 3 * k, p = 3 * ((k + n - 1) % n), q = 3 * ((k + 1) % n);
            // Each corner is cut back towards its neighbours by its radius, at most half of either side.
            float before = cut(corners, c, p), after = cut(corners, c, q);
            float x = corners[c], y = corners[c + 1];
            if (k == 0) {
                // Example: size 20 on a 1080 by 2400 area with cornerTop 40 puts the top-left
                // corner at (10, 10). Its sides are 2380 and 1060 long, so the curve runs from
                // (10, 50) through control point (10, 10) to (50, 10).
                outline.moveTo(x + (corners[p] - x) * before, y + (corners[p + 1] - y) * before);
            } else {
                outline.lineTo(x + (corners[p] - x) * before, y + (corners[p + 1] - y) * before);
            }
            outline.quadTo(x, y, x + (corners[q] - x) * after, y + (corners[q + 1] - y) * after);
        }
        outline.close();
        hole.reset();
        // Any shape other than "circle" or "round" leaves hole empty, and stamp then places
        // nothing on it.
        if ("circle".equals(holeShape)) {
            hole.addCircle(holeX, holeY, holeRadiusX, Path.Direction.CW);
        } else if ("round".equals(holeShape)) {
            rect.set(holeX - holeRadiusX, holeY - holeRadiusY, holeX + holeRadiusX, holeY + holeRadiusY);
            hole.addRoundRect(rect, holeCorner, holeCorner, Path.Direction.CW);
        }
        // Null positions space the colours evenly: seven colours sit 60 degrees apart, and the
        // seventh at 360 meets the first to close the ring.
        shader = new SweepGradient(cx, height / 2f, colors, null);
        paint.setShader(shader);
        tint.setShader(shader);
        paint.setStrokeWidth(size);
    }

    /**
     * Stores x, y and radius at slot n and returns the next slot, which ends up as the corner
     * count.
     */
    private static int put(float[] corners, int n, float x, float y, float radius) {
        corners[3 * n] = x;
        corners[3 * n + 1] = y;
        corners[3 * n + 2] = radius;
        return n + 1;
    }

    // The fraction of the side from corner c to corner p that corner c's rounding takes.
    private static float cut(float[] corners, int c, int p) {
        float length = (float) Math.hypot(corners[p] - corners[c], corners[p + 1] - corners[c + 1]);
        // Zero length yields 0 instead of dividing by zero. Example: radius 40 on a 60-pixel side
        // is capped at 30, giving 0.5.
        return length == 0 ? 0 : Math.min(corners[c + 2], length / 2) / length;
    }

    // Sprites every one and a half sizes along each contour, moving with the colours.
    private void stamp(Canvas canvas, Path path) {
        // The floor of 4 keeps the step above zero, so the loop ends even at size 0; size 20 gives
        // a step of 30.
        float step = Math.max(size, 4) * 1.5f, half = size / 2f;
        PathMeasure measure = new PathMeasure(path, true);
        do {
            float length = measure.getLength();
            // The offset makes the sprites slide with phase: a 6010-long contour at phase 0.1
            // starts at 601 mod 30 = 1, then 31, 61 and so on.
            for (float d = phase * length % step; d < length; d += step) {
                measure.getPosTan(d, position, null);
                rect.set(position[0] - half, position[1] - half, position[0] + half, position[1] + half);
                canvas.drawBitmap(sprite, null, rect, null);
            }
        } while (measure.nextContour());
    }
}
