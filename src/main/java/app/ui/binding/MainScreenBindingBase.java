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

/**
 * Root binding of the main screen. Five of its fields hold nested include bindings rather than
 * views.
 */
public abstract class MainScreenBindingBase extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final Button btnConnect;
    public final Button btnDisconnect;
    public final ImageView stateButton;
    public final ChooseServerBinding chooseServer;
    public final AdvanceDrawerLayout drawerLayout;
    public final ImageView bgImage;
    public final ImageButton imgNavigation;
    public final ImageButton imgTheme;
    public final ConstraintLayout layoutInclude;
    public final CardView linearLayout;
    public final TextView downSpeedTextView;
    public final Guideline guidelineLeft;
    public final Guideline guidelineMm;
    public final Guideline guidelineRight;
    public final NavigationView navView;
    public final ProgressDialogBindingBase progressInclude;
    public final SelectServerBinding selectServerInclude;
    public final Barrier speedBarrierBottom;
    public final Button stateTextView;
    public final TextView tvVpn;
    public final TextView tvVpnSpeed;
    public final UpSpeedBinding upSpeedInclude1;
    public final UpSpeedBinding upSpeedInclude2;

    /**
     * Parameter order differs from field order. The two UpSpeedBinding includes are separated by
     * selectServerInclude, and barrier, constraintLayout and cardView are stored as
     * speedBarrierBottom, layoutInclude and linearLayout. Matching types mean a swap still
     * compiles.
     */
    public MainScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, Barrier barrier, Button btnConnect, Button btnDisconnect, ImageView btnState, ConstraintLayout constraintLayout, CardView cardView, ChooseServerBinding chooseServerInclude, TextView downSpeedTextView, AdvanceDrawerLayout drawerLayout, Guideline guidelineLeft, Guideline guidelineMm, Guideline guidelineRight, ImageView imgBg, ImageButton imgNavigation, ImageButton imgTheme, UpSpeedBinding upSpeedInclude1, SelectServerBinding selectServerInclude, UpSpeedBinding upSpeedInclude2, NavigationView navView, ProgressDialogBindingBase progressInclude, Button stateTextView, TextView tvVpn, TextView tvVpnSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.speedBarrierBottom = barrier;
        this.btnConnect = btnConnect;
        this.btnDisconnect = btnDisconnect;
        this.stateButton = btnState;
        this.layoutInclude = constraintLayout;
        this.linearLayout = cardView;
        this.chooseServer = chooseServerInclude;
        if (chooseServerInclude != null) {
            // Linking an include to this binding sends its rebind requests to this container, so a
            // single pass covers the whole screen. A null include is left unlinked.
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
        this.upSpeedInclude1 = upSpeedInclude1;
        if (upSpeedInclude1 != null) {
            this.upSpeedInclude1.mContainingBinding = this;
        }
        this.selectServerInclude = selectServerInclude;
        if (selectServerInclude != null) {
            this.selectServerInclude.mContainingBinding = this;
        }
        this.upSpeedInclude2 = upSpeedInclude2;
        if (upSpeedInclude2 != null) {
            this.upSpeedInclude2.mContainingBinding = this;
        }
        this.navView = navView;
        this.progressInclude = progressInclude;
        if (progressInclude != null) {
            this.progressInclude.mContainingBinding = this;
        }
        this.stateTextView = stateTextView;
        this.tvVpn = tvVpn;
        this.tvVpnSpeed = tvVpnSpeed;
    }
}
