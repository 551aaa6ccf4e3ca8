/*
 * Gives typed access to the intro page views: two guidelines, a foreground image, a background
 * image and two text views, all stored by one constructor call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the intro page views. Fields are set once in the constructor and never reassigned.
 */
public abstract class IntroPageBinding extends ViewDataBinding {
    public final TextView bigText;
    public final ImageView bgImage;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final ImageView img;
    public final TextView smallText;

    /**
     * The background image arrives as imgBg and is stored as bgImage. Since img and imgBg share a
     * type, swapping these two arguments would still compile.
     */
    public IntroPageBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineLeft, Guideline guidelineRight, ImageView img, ImageView imgBg, TextView bigText, TextView smallText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.bgImage = imgBg;
        this.img = img;
        this.bigText = bigText;
        this.smallText = smallText;
    }
}
