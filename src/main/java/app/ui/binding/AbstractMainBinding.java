/*
 * Holds typed references to the main screen's views and its four included child bindings, along
 * with the current VpnLoginViewModel. A concrete subclass finds the views, passes them to the
 * constructor and implements setViewModel, which writes mViewModel. getViewModel only reads that
 * field, so it returns null until setViewModel has run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.vpn.login.VpnLoginViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractMainBinding extends ViewDataBinding {

  @NonNull public final FrameLayout adContainer;
  @NonNull public final Barrier barrierSpeedBottom;
  @NonNull public final Button connectButton;
  @NonNull public final Button disconnectButton;
  @NonNull public final ConstraintLayout topLayout;
  @NonNull public final CardView cardView;
  @NonNull public final Guideline guidelineLeft;
  @NonNull public final Guideline guidelineMiddle;
  @NonNull public final Guideline guidelineMiddleEnd;
  @NonNull public final Guideline guidelineRight;
  @NonNull public final ImageView connectImage;
  @NonNull public final ImageButton settingsButton;
  @NonNull public final DownSpeedBinding downSpeedView;
  @NonNull public final SelectServerBinding selectServerView;
  @NonNull public final UpSpeedBinding upSpeedView;
  @NonNull public final TextInputEditText usernameInput;
  @NonNull public final TextInputLayout usernameLayout;
  @NonNull public final CancelableProgressBindingBase progressView;
  @NonNull public final Button statusButton;
  @NonNull public final TextView titleText;
  @NonNull public final TextView versionText;
  @NonNull public final TextView vpnText;
  @NonNull public final TextInputEditText passwordInput;
  @NonNull public final TextInputLayout passwordLayout;
  /**
   * Written by the subclass's setViewModel and read by getViewModel. It stays null until a view
   * model is set, and any code that reads it must handle null.
   */
  public VpnLoginViewModel mViewModel;

  public AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, Barrier barrierSpeedBottom, Button connectButton,
      Button disconnectButton, ConstraintLayout topLayout, CardView cardView,
      Guideline guidelineLeft, Guideline guidelineMiddle, Guideline guidelineMiddleEnd,
      Guideline guidelineRight, ImageView connectImage, ImageButton settingsButton,
      DownSpeedBinding downSpeedView, SelectServerBinding selectServerView,
      UpSpeedBinding upSpeedView, TextInputEditText usernameInput,
      TextInputLayout usernameLayout, CancelableProgressBindingBase progressView,
      Button statusButton, TextView titleText, TextView versionText, TextView vpnText,
      TextInputEditText passwordInput, TextInputLayout passwordLayout) {
    // The local field count goes to the base class, which uses it to size the slots for observed
    // fields. Each slot's index is the localFieldId that later arrives in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.barrierSpeedBottom = barrierSpeedBottom;
    this.connectButton = connectButton;
    this.disconnectButton = disconnectButton;
    this.topLayout = topLayout;
    this.cardView = cardView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineMiddleEnd = guidelineMiddleEnd;
    this.guidelineRight = guidelineRight;
    this.connectImage = connectImage;
    this.settingsButton = settingsButton;
    this.downSpeedView = downSpeedView;
    // Registers the included binding as a child of this one, so that rebind requests raised by the
    // child are routed through this binding. The same call follows each of the four included
    // bindings.
    setContainedBinding(this.downSpeedView);
    this.selectServerView = selectServerView;
    setContainedBinding(this.selectServerView);
    this.upSpeedView = upSpeedView;
    setContainedBinding(this.upSpeedView);
    this.usernameInput = usernameInput;
    this.usernameLayout = usernameLayout;
    this.progressView = progressView;
    setContainedBinding(this.progressView);
    this.statusButton = statusButton;
    this.titleText = titleText;
    this.versionText = versionText;
    this.vpnText = vpnText;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind. Null is allowed and
   * clears what the views show.
   */
  public abstract void setViewModel(@Nullable VpnLoginViewModel viewModel);

  /**
   * Returns whatever the subclass last stored, without copying or checking it.
   */
  @Nullable
  public VpnLoginViewModel getViewModel() {
    return mViewModel;
  }
}
