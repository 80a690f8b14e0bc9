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
 * Holds view references passed in one constructor call and does no lookup of its own. Fields are
 * listed by type and name, not in argument order, so read the constructor to see which argument
 * fills which field.
 */
public final class EdgeSettingsBinding {
    public final CardView background;
    public final CardView colorBackground;
    public final CardView wallpaperBackground;
    public final CheckBox checkCircle;
    public final CheckBox checkInfilityU;
    public final CheckBox checkInfilityV;
    public final CheckBox checkPreview;
    public final CheckBox checkRound;
    public final CropImageView imgCrop;
    public final Edge elvColorLight;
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
    public final Radio imgBackground;
    public final RelativeLayout rootLayout;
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
    public final Square imgColor1;
    public final Square imgColor2;
    public final Square imgColor3;
    public final Square imgColor4;
    public final Square imgColor5;
    public final Square imgColor6;
    public final Switch swHole;
    public final Switch swInfility;
    public final Switch swNotch;
    public final TextView txtApply;
    public final TextView txtCorner;
    public final TextView txtInfilityRadiusB;
    public final TextView txtNoCrop;
    public final TextView txtRadiusX;
    public final TextView txtYesCrop;

    /**
     * Arguments are positional and many share a type. Swapping two ImageView, SeekBar,
     * LinearLayout or TextView arguments still compiles but binds the wrong view.
     */
    public EdgeSettingsBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, CardView cardView, ImageView imageView3, ImageView imageView4, ImageView imageView5, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, ImageView imageView6, ImageView imageView7, CardView cardView2, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, Edge edge, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, Radio custom, Square square, Square square2, Square square3, Square square4, Square square5, Square square6, CropImageView cropImageView, ImageView imageView21, LinearLayout linearLayout, ImageView imageView22, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, ImageView imageView23, ImageView imageView24, ImageView imageView25, ImageView imageView26, ImageView imageView27, ImageView imageView28, ImageView imageView29, ImageView imageView30, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4, SeekBar seekBar5, SeekBar seekBar6, SeekBar seekBar7, SeekBar seekBar8, SeekBar seekBar9, SeekBar seekBar10, SeekBar seekBar11, SeekBar seekBar12, SeekBar seekBar13, SeekBar seekBar14, SeekBar seekBar15, SeekBar seekBar16, SeekBar seekBar17, SeekBar seekBar18, ImageView imageView31, ImageView imageView32, ImageView imageView33, ImageView imageView34, ImageView imageView35, ImageView imageView36, ImageView imageView37, ScrollView scrollView, Switch switch_, Switch switch2, Switch switch_2, ImageView imageView38, ImageView imageView39, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, CardView cardView3) {
        // The root is the first argument.
        this.rootLayout = relativeLayout;
        this.airoplane = imageView;
        this.amiba = imageView2;
        this.background = cardView;
        this.bell = imageView3;
        this.boomb = imageView4;
        this.butterfly = imageView5;
        this.checkCircle = checkBox;
        this.checkInfilityU = checkBox2;
        this.checkInfilityV = checkBox3;
        this.checkPreview = checkBox4;
        this.checkRound = checkBox5;
        this.chris = imageView6;
        this.chrismis = imageView7;
        this.colorBackground = cardView2;
        this.corona = imageView8;
        this.damd = imageView9;
        this.date = imageView10;
        this.dot = imageView11;
        // elvColorLight takes the twentieth argument, between imageView11 and imageView12.
        this.elvColorLight = edge;
        this.emoji = imageView12;
        this.fillheart = imageView13;
        this.flower = imageView14;
        this.fullflower = imageView15;
        this.gittar = imageView16;
        this.heart = imageView17;
        // imgBackground comes right before the six Square arguments, which fill imgColor1 to
        // imgColor6 in order.
        this.imgBackground = custom;
        this.imgColor1 = square;
        this.imgColor2 = square2;
        this.imgColor3 = square3;
        this.imgColor4 = square4;
        this.imgColor5 = square5;
        this.imgColor6 = square6;
        this.imgCrop = cropImageView;
        // imageView18 to imageView20 fill no field, so line takes imageView21.
        this.line = imageView21;
        this.llAdds = linearLayout;
        // lmoon takes imageView22, which follows linearLayout.
        this.lmoon = imageView22;
        this.lnApply = linearLayout2;
        this.lnBack = linearLayout3;
        this.lnBottom = linearLayout4;
        this.lnControl = linearLayout5;
        this.lnControlHole = linearLayout6;
        this.lnControlInfility = linearLayout7;
        this.lnControlNotch = linearLayout8;
        this.lnCrop = linearLayout9;
        // lnPreview takes linearLayout13 and lnRound takes linearLayout14; linearLayout10 to
        // linearLayout12 fill no field.
        this.lnPreview = linearLayout13;
        this.lnRound = linearLayout14;
        // lsun through paw take imageView23 through imageView30.
        this.lsun = imageView23;
        this.lsunrise = imageView24;
        this.makri = imageView25;
        this.moon = imageView26;
        this.moonstar = imageView27;
        this.music = imageView28;
        this.octastar = imageView29;
        this.paw = imageView30;
        // The eighteen seek bars map one to one. The unsuffixed seekBar is the first, and
        // seekBar18 fills sbWidthTop.
        this.sbCenterX = seekBar;
        this.sbCenterY = seekBar2;
        this.sbHeightNotch = seekBar3;
        this.sbHoleCorner = seekBar4;
        this.sbHoleRadius = seekBar5;
        this.sbHoleRadiusY = seekBar6;
        this.sbInfilityHeight = seekBar7;
        this.sbInfilityRadius = seekBar8;
        this.sbInfilityRadiusB = seekBar9;
        this.sbInfilityWidth = seekBar10;
        this.sbNotchRadiusBottom = seekBar11;
        this.sbNotchRadiusTop = seekBar12;
        this.sbRadiusBottom = seekBar13;
        this.sbRadiusTop = seekBar14;
        this.sbSize = seekBar15;
        this.sbSpeed = seekBar16;
        this.sbWidthBottom = seekBar17;
        this.sbWidthTop = seekBar18;
        // shorli through sun take imageView31 through imageView37, the
        // ImageViews after the seek bars; scrollView fills no field.
        this.shorli = imageView31;
        this.sixcone = imageView32;
        this.sixflower = imageView33;
        this.snow = imageView34;
        this.sparrow = imageView35;
        this.star = imageView36;
        this.sun = imageView37;
        // swInfility gets switch2 and swNotch gets switch_2. Those two names differ only by the
        // underscore, so keep them apart when renaming.
        this.swHole = switch_;
        this.swInfility = switch2;
        this.swNotch = switch_2;
        // tatto and thunder take imageView38 and imageView39, which follow the
        // three switches.
        this.tatto = imageView38;
        this.thunder = imageView39;
        // The six TextView arguments fill txtApply to txtYesCrop in order.
        this.txtApply = textView;
        this.txtCorner = textView2;
        this.txtInfilityRadiusB = textView3;
        this.txtNoCrop = textView4;
        this.txtRadiusX = textView5;
        this.txtYesCrop = textView6;
        // wallpaperBackground takes the very last argument, after the six TextViews.
        this.wallpaperBackground = cardView3;
    }
}
