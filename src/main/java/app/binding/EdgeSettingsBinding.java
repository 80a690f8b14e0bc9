/*
 * Gathers the views of one layout into public final fields so callers reach each widget directly.
 * The single constructor takes the root RelativeLayout first and every other view after it in
 * alphabetical order of parameter name, then copies each into the field of the same name. It runs
 * no logic: it makes no null checks, attaches no listeners, and drops seven of its arguments.
 * Fields are set once there and never reassigned.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Radio;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Edge;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Square;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * The fields are grouped below by view type rather than by constructor order, so adding a view
 * means a field here, a parameter in its alphabetical slot and one assignment.
 */
public final class EdgeSettingsBinding {
    /**
     * background and colorBackground arrive as the fourth and fifteenth constructor arguments,
     * spread apart because parameters are ordered by name, and wallpaperBackground comes much
     * later.
     */
    public final CardView background;
    public final CardView colorBackground;
    public final CardView wallpaperBackground;
    /**
     * Five CheckBoxes, passed one after another from the eighth to the twelfth argument, in the
     * same order as these fields.
     */
    public final CheckBox checkCircle;
    public final CheckBox checkInfilityU;
    public final CheckBox checkInfilityV;
    public final CheckBox checkPreview;
    public final CheckBox checkRound;
    /**
     * Typed as the cropper library's CropImageView, so callers can use its cropping calls directly
     * on this field.
     */
    public final CropImageView imgCrop;
    public final Edge elvColorLight;
    /**
     * Thirty-six ImageView fields, each assigned from its same-named argument. They share one type
     * with three ignored ImageView arguments, so swapping two of them at the call site still
     * compiles and puts the wrong view in a field.
     */
    public final ImageView airoplane;
    public final ImageView amiba;
    public final ImageView bell;
    public final ImageView boomb;
    public final ImageView butterfly;
    public final ImageView chris;
    public final ImageView chrismis;
    public final ImageView corona;
    public final ImageView damd;
    public final ImageView date;
    public final ImageView dot;
    public final ImageView emoji;
    public final ImageView fillheart;
    public final ImageView flower;
    public final ImageView fullflower;
    public final ImageView gittar;
    public final ImageView heart;
    public final ImageView line;
    public final ImageView lmoon;
    public final ImageView lsun;
    public final ImageView lsunrise;
    public final ImageView makri;
    public final ImageView moon;
    public final ImageView moonstar;
    public final ImageView music;
    public final ImageView octastar;
    public final ImageView paw;
    public final ImageView shorli;
    public final ImageView sixcone;
    public final ImageView sixflower;
    public final ImageView snow;
    public final ImageView sparrow;
    public final ImageView star;
    public final ImageView sun;
    public final ImageView tatto;
    public final ImageView thunder;
    /**
     * Eleven LinearLayout fields, while the constructor takes fourteen LinearLayouts; the three it
     * does not keep sit between lnCrop and lnPreview in parameter order.
     */
    public final LinearLayout llAdds;
    public final LinearLayout lnApply;
    public final LinearLayout lnBack;
    public final LinearLayout lnBottom;
    public final LinearLayout lnControl;
    public final LinearLayout lnControlHole;
    public final LinearLayout lnControlInfility;
    public final LinearLayout lnControlNotch;
    public final LinearLayout lnCrop;
    public final LinearLayout lnPreview;
    public final LinearLayout lnRound;
    /**
     * imgBackground is a Radio, not an ImageView, despite its prefix.
     */
    public final Radio imgBackground;
    /**
     * The root layout is the first constructor argument, the only one outside alphabetical order.
     */
    public final RelativeLayout rootLayout;
    /**
     * Eighteen SeekBars, passed one after another from sbCenterX to sbWidthTop in the same order
     * as these fields; since all share one type, the compiler cannot catch two of them swapped.
     */
    public final SeekBar sbCenterX;
    public final SeekBar sbCenterY;
    public final SeekBar sbHeightNotch;
    public final SeekBar sbHoleCorner;
    public final SeekBar sbHoleRadius;
    public final SeekBar sbHoleRadiusY;
    public final SeekBar sbInfilityHeight;
    public final SeekBar sbInfilityRadius;
    public final SeekBar sbInfilityRadiusB;
    public final SeekBar sbInfilityWidth;
    public final SeekBar sbNotchRadiusBottom;
    public final SeekBar sbNotchRadiusTop;
    public final SeekBar sbRadiusBottom;
    public final SeekBar sbRadiusTop;
    public final SeekBar sbSize;
    public final SeekBar sbSpeed;
    public final SeekBar sbWidthBottom;
    public final SeekBar sbWidthTop;
    /**
     * Six views of the Square type, numbered 1 to 6 in both field and argument order.
     */
    public final Square imgColor1;
    public final Square imgColor2;
    public final Square imgColor3;
    public final Square imgColor4;
    public final Square imgColor5;
    public final Square imgColor6;
    /**
     * Three Switch fields, each assigned from its same-named argument.
     */
    public final Switch swHole;
    public final Switch swInfility;
    public final Switch swNotch;
    /**
     * Six TextViews; like every field here they hold the view by reference, so state changes on
     * the view are seen through the binding.
     */
    public final TextView txtApply;
    public final TextView txtCorner;
    public final TextView txtInfilityRadiusB;
    public final TextView txtNoCrop;
    public final TextView txtRadiusX;
    public final TextView txtYesCrop;

    /**
     * Takes more than ninety arguments in alphabetical order after rootLayout, which is how a
     * caller finds each slot. A null argument is not rejected and simply leaves that field null.
     */
    public EdgeSettingsBinding(RelativeLayout rootLayout, ImageView airoplane, ImageView amiba, CardView background, ImageView bell, ImageView boomb, ImageView butterfly, CheckBox checkCircle, CheckBox checkInfilityU, CheckBox checkInfilityV, CheckBox checkPreview, CheckBox checkRound, ImageView chris, ImageView chrismis, CardView colorBackground, ImageView corona, ImageView damd, ImageView date, ImageView dot, Edge elvColorLight, ImageView emoji, ImageView fillheart, ImageView flower, ImageView fullflower, ImageView gittar, ImageView heart, ImageView imageColor, ImageView imagePhoto, ImageView imageWallpaper, Radio imgBackground, Square imgColor1, Square imgColor2, Square imgColor3, Square imgColor4, Square imgColor5, Square imgColor6, CropImageView imgCrop, ImageView line, LinearLayout llAdds, ImageView lmoon, LinearLayout lnApply, LinearLayout lnBack, LinearLayout lnBottom, LinearLayout lnControl, LinearLayout lnControlHole, LinearLayout lnControlInfility, LinearLayout lnControlNotch, LinearLayout lnCrop, LinearLayout lnHole, LinearLayout lnInfility, LinearLayout lnNotch, LinearLayout lnPreview, LinearLayout lnRound, ImageView lsun, ImageView lsunrise, ImageView makri, ImageView moon, ImageView moonstar, ImageView music, ImageView octastar, ImageView paw, SeekBar sbCenterX, SeekBar sbCenterY, SeekBar sbHeightNotch, SeekBar sbHoleCorner, SeekBar sbHoleRadius, SeekBar sbHoleRadiusY, SeekBar sbInfilityHeight, SeekBar sbInfilityRadius, SeekBar sbInfilityRadiusB, SeekBar sbInfilityWidth, SeekBar sbNotchRadiusBottom, SeekBar sbNotchRadiusTop, SeekBar sbRadiusBottom, SeekBar sbRadiusTop, SeekBar sbSize, SeekBar sbSpeed, SeekBar sbWidthBottom, SeekBar sbWidthTop, ImageView shorli, ImageView sixcone, ImageView sixflower, ImageView snow, ImageView sparrow, ImageView star, ImageView sun, ScrollView svControl, Switch swHole, Switch swInfility, Switch swNotch, ImageView tatto, ImageView thunder, TextView txtApply, TextView txtCorner, TextView txtInfilityRadiusB, TextView txtNoCrop, TextView txtRadiusX, TextView txtYesCrop, CardView wallpaperBackground) {
        this.rootLayout = rootLayout;
        // Assignments run in the same alphabetical sequence as the parameters, which keeps each
        // one next to its argument's position.
        this.airoplane = airoplane;
        this.amiba = amiba;
        this.background = background;
        this.bell = bell;
        this.boomb = boomb;
        this.butterfly = butterfly;
        this.checkCircle = checkCircle;
        this.checkInfilityU = checkInfilityU;
        this.checkInfilityV = checkInfilityV;
        this.checkPreview = checkPreview;
        this.checkRound = checkRound;
        this.chris = chris;
        this.chrismis = chrismis;
        this.colorBackground = colorBackground;
        this.corona = corona;
        this.damd = damd;
        this.date = date;
        this.dot = dot;
        // elvColorLight takes the twentieth argument, between dot and emoji.
        this.elvColorLight = elvColorLight;
        this.emoji = emoji;
        this.fillheart = fillheart;
        this.flower = flower;
        this.fullflower = fullflower;
        this.gittar = gittar;
        this.heart = heart;
        // imgBackground comes right before the six Square arguments, which fill imgColor1 to
        // imgColor6 in order.
        this.imgBackground = imgBackground;
        this.imgColor1 = imgColor1;
        this.imgColor2 = imgColor2;
        this.imgColor3 = imgColor3;
        this.imgColor4 = imgColor4;
        this.imgColor5 = imgColor5;
        this.imgColor6 = imgColor6;
        // imgCrop is assigned after the six Squares because its name sorts after imgColor6.
        this.imgCrop = imgCrop;
        // imageColor, imagePhoto and imageWallpaper fill no field.
        this.line = line;
        this.llAdds = llAdds;
        this.lmoon = lmoon;
        this.lnApply = lnApply;
        this.lnBack = lnBack;
        this.lnBottom = lnBottom;
        this.lnControl = lnControl;
        this.lnControlHole = lnControlHole;
        this.lnControlInfility = lnControlInfility;
        this.lnControlNotch = lnControlNotch;
        this.lnCrop = lnCrop;
        // lnHole, lnInfility and lnNotch fill no field.
        this.lnPreview = lnPreview;
        this.lnRound = lnRound;
        this.lsun = lsun;
        this.lsunrise = lsunrise;
        this.makri = makri;
        this.moon = moon;
        this.moonstar = moonstar;
        this.music = music;
        this.octastar = octastar;
        this.paw = paw;
        // SeekBar assignments follow the field order exactly, so comparing the two lists line by
        // line shows a missing one.
        this.sbCenterX = sbCenterX;
        this.sbCenterY = sbCenterY;
        this.sbHeightNotch = sbHeightNotch;
        this.sbHoleCorner = sbHoleCorner;
        this.sbHoleRadius = sbHoleRadius;
        this.sbHoleRadiusY = sbHoleRadiusY;
        this.sbInfilityHeight = sbInfilityHeight;
        this.sbInfilityRadius = sbInfilityRadius;
        this.sbInfilityRadiusB = sbInfilityRadiusB;
        this.sbInfilityWidth = sbInfilityWidth;
        this.sbNotchRadiusBottom = sbNotchRadiusBottom;
        this.sbNotchRadiusTop = sbNotchRadiusTop;
        this.sbRadiusBottom = sbRadiusBottom;
        this.sbRadiusTop = sbRadiusTop;
        this.sbSize = sbSize;
        this.sbSpeed = sbSpeed;
        this.sbWidthBottom = sbWidthBottom;
        this.sbWidthTop = sbWidthTop;
        this.shorli = shorli;
        this.sixcone = sixcone;
        this.sixflower = sixflower;
        this.snow = snow;
        this.sparrow = sparrow;
        this.star = star;
        this.sun = sun;
        // svControl fills no field.
        this.swHole = swHole;
        this.swInfility = swInfility;
        this.swNotch = swNotch;
        this.tatto = tatto;
        this.thunder = thunder;
        // The six TextView arguments fill txtApply to txtYesCrop in order.
        this.txtApply = txtApply;
        this.txtCorner = txtCorner;
        this.txtInfilityRadiusB = txtInfilityRadiusB;
        this.txtNoCrop = txtNoCrop;
        this.txtRadiusX = txtRadiusX;
        this.txtYesCrop = txtYesCrop;
        // wallpaperBackground takes the very last argument, after the six TextViews.
        this.wallpaperBackground = wallpaperBackground;
    }
}
