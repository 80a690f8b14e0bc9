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

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Custom;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Edge;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Square;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Holds view references passed in one constructor call and does no lookup of its own. Fields are
 * listed by type and name, not in argument order, so read the constructor to see which argument
 * fills which field.
 */
public final class EdgeSettingsBinding {
    public final CardView cardOne;
    public final CardView cardThree;
    public final CardView cardTwo;
    public final CheckBox checkBoxFive;
    public final CheckBox checkBoxFour;
    public final CheckBox checkBoxOne;
    public final CheckBox checkBoxThree;
    public final CheckBox checkBoxTwo;
    public final CropImageView cropImageView;
    public final Custom customView;
    public final Edge edgeView;
    public final ImageView imageEight;
    public final ImageView imageEighteen;
    public final ImageView imageEleven;
    public final ImageView imageFifteen;
    public final ImageView imageFive;
    public final ImageView imageFour;
    public final ImageView imageFourteen;
    public final ImageView imageNine;
    public final ImageView imageNineteen;
    public final ImageView imageOne;
    public final ImageView imageSeven;
    public final ImageView imageSeventeen;
    public final ImageView imageSix;
    public final ImageView imageSixteen;
    public final ImageView imageTen;
    public final ImageView imageThirteen;
    public final ImageView imageThirty;
    public final ImageView imageThirtyFive;
    public final ImageView imageThirtyFour;
    public final ImageView imageThirtyOne;
    public final ImageView imageThirtySix;
    public final ImageView imageThirtyThree;
    public final ImageView imageThirtyTwo;
    public final ImageView imageThree;
    public final ImageView imageTwelve;
    public final ImageView imageTwenty;
    public final ImageView imageTwentyEight;
    public final ImageView imageTwentyFive;
    public final ImageView imageTwentyFour;
    public final ImageView imageTwentyNine;
    public final ImageView imageTwentyOne;
    public final ImageView imageTwentySeven;
    public final ImageView imageTwentySix;
    public final ImageView imageTwentyThree;
    public final ImageView imageTwentyTwo;
    public final ImageView imageTwo;
    public final LinearLayout layoutEight;
    public final LinearLayout layoutEleven;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutNine;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutSeven;
    public final LinearLayout layoutSix;
    public final LinearLayout layoutTen;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutTwo;
    public final RelativeLayout rootLayout;
    public final SeekBar seekBarEight;
    public final SeekBar seekBarEighteen;
    public final SeekBar seekBarEleven;
    public final SeekBar seekBarFifteen;
    public final SeekBar seekBarFive;
    public final SeekBar seekBarFour;
    public final SeekBar seekBarFourteen;
    public final SeekBar seekBarNine;
    public final SeekBar seekBarOne;
    public final SeekBar seekBarSeven;
    public final SeekBar seekBarSeventeen;
    public final SeekBar seekBarSix;
    public final SeekBar seekBarSixteen;
    public final SeekBar seekBarTen;
    public final SeekBar seekBarThirteen;
    public final SeekBar seekBarThree;
    public final SeekBar seekBarTwelve;
    public final SeekBar seekBarTwo;
    public final Square squareFive;
    public final Square squareFour;
    public final Square squareOne;
    public final Square squareSix;
    public final Square squareThree;
    public final Square squareTwo;
    public final Switch switchOne;
    public final Switch switchThree;
    public final Switch switchTwo;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textSix;
    public final TextView textThree;
    public final TextView textTwo;

    /**
     * Arguments are positional and many share a type. Swapping two ImageView, SeekBar,
     * LinearLayout or TextView arguments still compiles but binds the wrong view.
     */
    public EdgeSettingsBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, CardView cardView, ImageView imageView3, ImageView imageView4, ImageView imageView5, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, ImageView imageView6, ImageView imageView7, CardView cardView2, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, Edge edge, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, Custom custom, Square square, Square square2, Square square3, Square square4, Square square5, Square square6, CropImageView cropImageView, ImageView imageView21, LinearLayout linearLayout, ImageView imageView22, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, ImageView imageView23, ImageView imageView24, ImageView imageView25, ImageView imageView26, ImageView imageView27, ImageView imageView28, ImageView imageView29, ImageView imageView30, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4, SeekBar seekBar5, SeekBar seekBar6, SeekBar seekBar7, SeekBar seekBar8, SeekBar seekBar9, SeekBar seekBar10, SeekBar seekBar11, SeekBar seekBar12, SeekBar seekBar13, SeekBar seekBar14, SeekBar seekBar15, SeekBar seekBar16, SeekBar seekBar17, SeekBar seekBar18, ImageView imageView31, ImageView imageView32, ImageView imageView33, ImageView imageView34, ImageView imageView35, ImageView imageView36, ImageView imageView37, ScrollView scrollView, Switch switch_, Switch switch2, Switch switch_2, ImageView imageView38, ImageView imageView39, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, CardView cardView3) {
        // The root is the first argument.
        this.rootLayout = relativeLayout;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.cardOne = cardView;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.imageFive = imageView5;
        this.checkBoxOne = checkBox;
        this.checkBoxTwo = checkBox2;
        this.checkBoxThree = checkBox3;
        this.checkBoxFour = checkBox4;
        this.checkBoxFive = checkBox5;
        this.imageSix = imageView6;
        this.imageSeven = imageView7;
        this.cardTwo = cardView2;
        this.imageEight = imageView8;
        this.imageNine = imageView9;
        this.imageTen = imageView10;
        this.imageEleven = imageView11;
        // edgeView takes the twentieth argument, between imageView11 and imageView12.
        this.edgeView = edge;
        this.imageTwelve = imageView12;
        this.imageThirteen = imageView13;
        this.imageFourteen = imageView14;
        this.imageFifteen = imageView15;
        this.imageSixteen = imageView16;
        this.imageSeventeen = imageView17;
        // customView comes right before the six Square arguments, which fill squareOne to
        // squareSix in order.
        this.customView = custom;
        this.squareOne = square;
        this.squareTwo = square2;
        this.squareThree = square3;
        this.squareFour = square4;
        this.squareFive = square5;
        this.squareSix = square6;
        this.cropImageView = cropImageView;
        // From here, field numbers no longer match argument numbers. imageEighteen takes
        // imageView21.
        this.imageEighteen = imageView21;
        this.layoutOne = linearLayout;
        // imageNineteen takes imageView22, which follows linearLayout.
        this.imageNineteen = imageView22;
        this.layoutTwo = linearLayout2;
        this.layoutThree = linearLayout3;
        this.layoutFour = linearLayout4;
        this.layoutFive = linearLayout5;
        this.layoutSix = linearLayout6;
        this.layoutSeven = linearLayout7;
        this.layoutEight = linearLayout8;
        this.layoutNine = linearLayout9;
        // layoutTen takes linearLayout13 and layoutEleven takes linearLayout14, not linearLayout10
        // and linearLayout11.
        this.layoutTen = linearLayout13;
        this.layoutEleven = linearLayout14;
        // imageTwenty through imageTwentySeven take imageView23 through imageView30, an offset of
        // three.
        this.imageTwenty = imageView23;
        this.imageTwentyOne = imageView24;
        this.imageTwentyTwo = imageView25;
        this.imageTwentyThree = imageView26;
        this.imageTwentyFour = imageView27;
        this.imageTwentyFive = imageView28;
        this.imageTwentySix = imageView29;
        this.imageTwentySeven = imageView30;
        // The eighteen seek bars map one to one. The unsuffixed seekBar is the first, and
        // seekBar18 fills seekBarEighteen.
        this.seekBarOne = seekBar;
        this.seekBarTwo = seekBar2;
        this.seekBarThree = seekBar3;
        this.seekBarFour = seekBar4;
        this.seekBarFive = seekBar5;
        this.seekBarSix = seekBar6;
        this.seekBarSeven = seekBar7;
        this.seekBarEight = seekBar8;
        this.seekBarNine = seekBar9;
        this.seekBarTen = seekBar10;
        this.seekBarEleven = seekBar11;
        this.seekBarTwelve = seekBar12;
        this.seekBarThirteen = seekBar13;
        this.seekBarFourteen = seekBar14;
        this.seekBarFifteen = seekBar15;
        this.seekBarSixteen = seekBar16;
        this.seekBarSeventeen = seekBar17;
        this.seekBarEighteen = seekBar18;
        // imageTwentyEight through imageThirtyFour take imageView31 through imageView37, the
        // ImageViews after the seek bars.
        this.imageTwentyEight = imageView31;
        this.imageTwentyNine = imageView32;
        this.imageThirty = imageView33;
        this.imageThirtyOne = imageView34;
        this.imageThirtyTwo = imageView35;
        this.imageThirtyThree = imageView36;
        this.imageThirtyFour = imageView37;
        // switchTwo gets switch2 and switchThree gets switch_2. Those two names differ only by the
        // underscore, so keep them apart when renaming.
        this.switchOne = switch_;
        this.switchTwo = switch2;
        this.switchThree = switch_2;
        // imageThirtyFive and imageThirtySix take imageView38 and imageView39, which follow the
        // three switches.
        this.imageThirtyFive = imageView38;
        this.imageThirtySix = imageView39;
        // The six TextView arguments fill textOne to textSix in order.
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        // cardThree takes the very last argument, after the six TextViews.
        this.cardThree = cardView3;
    }
}
