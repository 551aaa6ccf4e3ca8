/*
 * Holds typed references to every view and nested binding of the main screen, and links each
 * nested binding back to this one. The constructor stores each argument in a final field. For each
 * of the five nested bindings that is not null, it sets mContainingBinding to this object, so the
 * nested binding's rebind requests are passed up here. MainScreenBinding then runs them through
 * executeBindingsOn.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

public abstract class MainScreenBindingBase extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final Button btnConnect;
    public final Button btnDisconnect;
    public final ImageView stateButton;
    /**
     * Nested binding of the choose_server include; its mContainingBinding points back here.
     */
    public final ChooseServerBinding chooseServer;
    public final AdvanceDrawerLayout drawerLayout;
    public final ImageView bgImage;
    public final ImageButton imgNavigation;
    public final ImageButton imgTheme;
    public final ConstraintLayout layoutInclude;
    public final CardView cardView;
    public final TextView downSpeedTextView;
    public final Guideline guidelineLeft;
    public final Guideline guidelineMm;
    public final Guideline guidelineRight;
    public final NavigationView navView;
    /**
     * Typed as the abstract base, so any subclass built with the progress view's four views can
     * fill this slot.
     */
    public final ProgressDialogBindingBase progressInclude;
    public final SelectServerBinding selectServerInclude;
    public final Barrier speedBarrierBottom;
    public final Button stateTextView;
    public final TextView tvVpn;
    public final TextView upSpeedTextView;
    /**
     * Both speed panels share UpSpeedBinding, so only the order of the constructor arguments
     * decides which field holds which panel.
     */
    public final UpSpeedBinding downSpeedInclude;
    public final UpSpeedBinding upSpeedInclude;

    /**
     * Parameter order differs from field order. The two UpSpeedBinding includes are separated by
     * selectServerInclude, and barrier and constraintLayout are stored as speedBarrierBottom and
     * layoutInclude. Matching types mean a swap still compiles.
     */
    public MainScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, Barrier barrier, Button btnConnect, Button btnDisconnect, ImageView btnState, ConstraintLayout constraintLayout, CardView cardView, ChooseServerBinding chooseServerInclude, TextView downSpeedTextView, AdvanceDrawerLayout drawerLayout, Guideline guidelineLeft, Guideline guidelineMm, Guideline guidelineRight, ImageView imgBg, ImageButton imgNavigation, ImageButton imgTheme, UpSpeedBinding downSpeedInclude, SelectServerBinding selectServerInclude, UpSpeedBinding upSpeedInclude, NavigationView navView, ProgressDialogBindingBase progressInclude, Button stateTextView, TextView tvVpn, TextView upSpeedTextView) {
        // The local field count sizes the table of observed fields. MainScreenBinding passes 5,
        // one for each include.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.speedBarrierBottom = barrier;
        this.btnConnect = btnConnect;
        this.btnDisconnect = btnDisconnect;
        this.stateButton = btnState;
        this.layoutInclude = constraintLayout;
        this.cardView = cardView;
        this.chooseServer = chooseServerInclude;
        // Skipped when no chooser binding is passed. Otherwise the link makes the chooser forward
        // its rebind requests to this binding.
        if (chooseServerInclude != null) {
            this.chooseServer.mContainingBinding = this;
        }
        this.downSpeedTextView = downSpeedTextView;
        this.drawerLayout = drawerLayout;
        this.guidelineLeft = guidelineLeft;
        this.guidelineMm = guidelineMm;
        this.guidelineRight = guidelineRight;
        this.bgImage = imgBg;
        this.imgNavigation = imgNavigation;
        this.imgTheme = imgTheme;
        this.downSpeedInclude = downSpeedInclude;
        // Same link for the first speed panel.
        if (downSpeedInclude != null) {
            this.downSpeedInclude.mContainingBinding = this;
        }
        this.selectServerInclude = selectServerInclude;
        // Same link for the server selector.
        if (selectServerInclude != null) {
            this.selectServerInclude.mContainingBinding = this;
        }
        this.upSpeedInclude = upSpeedInclude;
        // Same link for the second speed panel.
        if (upSpeedInclude != null) {
            this.upSpeedInclude.mContainingBinding = this;
        }
        this.navView = navView;
        this.progressInclude = progressInclude;
        // Same link for the progress view.
        if (progressInclude != null) {
            this.progressInclude.mContainingBinding = this;
        }
        this.stateTextView = stateTextView;
        this.tvVpn = tvVpn;
        this.upSpeedTextView = upSpeedTextView;
    }
}
