/*
 * Binds a VpnLoginViewModel to the main screen. It observes the model's LiveData fields, records
 * each change as a bit in mDirtyFlags, and in executeBindings updates only the views those bits
 * cover. Text typed into the username and password fields flows back through the two inverse
 * listeners into the model's MutableLiveData. Clicks on connect, disconnect and settings reach the
 * model through onClick. The four included layouts are child bindings that receive the same model,
 * lifecycle owner, invalidation and pending-binding checks. The constructor ends with
 * invalidateAll, so the first executeBindings pass is a full rebind.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.listener.ClickListener;
import app.main.util.ext.ViewExtensionsKt;
import app.usecase.connection.ConnectionState;
import app.util.Event;
import app.vpn.login.VpnLoginViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rajabossking.vpn.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class MainBindingImpl extends AbstractMainBinding implements ClickListener.ClickHandler {

  /**
   * Maps which parent slot of the 26-entry bindings array holds which included layouts, and which
   * slot each included root takes.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views found by resource id rather than by position. They fill slots 19 to 25 of the bindings
   * array.
   */
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final View.OnClickListener disconnectClickListener;
  @NonNull
  public final View.OnClickListener connectClickListener;
  @NonNull
  public final View.OnClickListener settingsClickListener;
  @NonNull
  public final ConstraintLayout mainContent;
  @NonNull
  public final ConstraintLayout headerLayout;
  // Inverse Binding Event Handlers
  public InverseBindingListener usernameInverseBinding = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on each text change of the username field, through the watcher attached during a full
      // rebind. If there is no view model, or its usernameInput is null, the typed text stays only
      // in the view.
      String value = usernameInput.getText().toString();
      VpnLoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelUsernameInput = viewModel.usernameInput;
        if (viewModelUsernameInput != null) {
          viewModelUsernameInput.setValue(value);
        }
      }
    }
  };
  public InverseBindingListener passwordInverseBinding = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The same flow as the username listener, writing into viewModel.passwordInput.
      String value = passwordInput.getText().toString();
      VpnLoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelPasswordInput = viewModel.passwordInput;
        if (viewModelPasswordInput != null) {
          viewModelPasswordInput.setValue(value);
        }
      }
    }
  };
  /**
   * Starts at -1 until the constructor's invalidateAll overwrites it. A change in observed field n
   * sets bit 1<<n. For example, local field 7 (the password input) sets 0x80, and local field 10
   * (the username hint) sets 0x400.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    // Slot 1 (the header) receives the progress include at slot 18. Slot 4 (topLayout) receives
    // the down and up speed includes at 15 and 16. Slot 11 (the card) receives the server selector
    // at 17.
    sIncludes.setIncludes(1, new String[]{"single_progress_view"}, new int[]{18},
        new int[]{R.layout.single_progress_view});
    sIncludes.setIncludes(4, new String[]{"include_down_speed", "include_up_speed"}, new int[]{15, 16},
        new int[]{R.layout.include_down_speed, R.layout.include_up_speed});
    sIncludes.setIncludes(11, new String[]{"include_select_server"}, new int[]{17},
        new int[]{R.layout.include_select_server});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_l, 19);
    sViewsWithIds.put(R.id.guideline_r, 20);
    sViewsWithIds.put(R.id.barrier_speed_bottom, 21);
    sViewsWithIds.put(R.id.guideline_m, 22);
    sViewsWithIds.put(R.id.guideline_mm, 23);
    sViewsWithIds.put(R.id.tv_vpn, 24);
    sViewsWithIds.put(R.id.ad_container, 25);
  }

  public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the 26 slots that the private constructor
    // then casts to their view types.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 11 observed fields means local ids 0 to 10, which is exactly the range handled in
    // onFieldChange.
    super(bindingComponent, root, 11
        , (FrameLayout) bindings[25]
        , (Barrier) bindings[21]
        , (Button) bindings[9]
        , (Button) bindings[10]
        , (ConstraintLayout) bindings[4]
        , (CardView) bindings[11]
        , (Guideline) bindings[19]
        , (Guideline) bindings[22]
        , (Guideline) bindings[23]
        , (Guideline) bindings[20]
        , (ImageView) bindings[2]
        , (ImageButton) bindings[14]
        , (DownSpeedBinding) bindings[15]
        , (SelectServerBinding) bindings[17]
        , (UpSpeedBinding) bindings[16]
        , (TextInputEditText) bindings[8]
        , (TextInputLayout) bindings[7]
        , (CancelableProgressBindingBase) bindings[18]
        , (Button) bindings[3]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[24]
        , (TextInputEditText) bindings[6]
        , (TextInputLayout) bindings[5]
    );
    // Clears the marker tag that each view carried so mapBindings could place it in its slot.
    // After this the tags are free for other use.
    this.connectButton.setTag(null);
    this.disconnectButton.setTag(null);
    this.topLayout.setTag(null);
    this.cardView.setTag(null);
    this.connectImage.setTag(null);
    this.settingsButton.setTag(null);
    // mainContent and headerLayout exist only in this class, so they are taken from slots 0 and 1
    // after the super call.
    this.mainContent = (ConstraintLayout) bindings[0];
    this.mainContent.setTag(null);
    this.headerLayout = (ConstraintLayout) bindings[1];
    this.headerLayout.setTag(null);
    this.usernameInput.setTag(null);
    this.usernameLayout.setTag(null);
    this.statusButton.setTag(null);
    this.titleText.setTag(null);
    this.versionText.setTag(null);
    this.passwordInput.setTag(null);
    this.passwordLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.disconnectClickListener = new ClickListener(this, 2);
    this.connectClickListener = new ClickListener(this, 1);
    this.settingsClickListener = new ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs. 0x1000 is part of every mask that executeBindings tests, so any
    // older bits would add nothing.
    synchronized (this) {
      mDirtyFlags = 0x1000L;
    }
    // The children are invalidated as well, so a full rebind also refreshes every included layout.
    downSpeedView.invalidateAll();
    upSpeedView.invalidateAll();
    selectServerView.invalidateAll();
    progressView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's own flags first, then each child in turn. Any pending child counts as
    // pending for the whole screen.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (downSpeedView.hasPendingBindings()) {
      return true;
    }
    if (upSpeedView.hasPendingBindings()) {
      return true;
    }
    if (selectServerView.hasPendingBindings()) {
      return true;
    }
    if (progressView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 1 (the view model) is accepted. Any other id returns false and changes no
    // state. A value of the wrong type fails at the cast.
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((VpnLoginViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VpnLoginViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x800 is in every per-field mask, so the next executeBindings re-reads each LiveData from
      // the new model and moves its observer registration to it.
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down lets the LiveData observed inside the included layouts follow the
    // same lifecycle.
    downSpeedView.setLifecycleOwner(lifecycleOwner);
    upSpeedView.setLifecycleOwner(lifecycleOwner);
    selectServerView.setLifecycleOwner(lifecycleOwner);
    progressView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case matches the local id used when that field was registered. For example, the connect
    // status was registered as id 1 with updateLiveDataRegistration(1, ...).
    switch (localFieldId) {
      case 0:
        return onChangeDownSpeedView(fieldId);
      case 1:
        return onChangeViewModelConnectStatus(fieldId);
      case 2:
        return onChangeViewModelVersion(fieldId);
      case 3:
        return onChangeViewModelUsernameInput(fieldId);
      case 4:
        return onChangeViewModelTitle(fieldId);
      case 5:
        return onChangeProgressView(fieldId);
      case 6:
        return onChangeSelectServerView(fieldId);
      case 7:
        return onChangeViewModelPasswordInput(fieldId);
      case 8:
        return onChangeViewModelPasswordHint(fieldId);
      case 9:
        return onChangeUpSpeedView(fieldId);
      case 10:
        return onChangeViewModelUsernameHint(fieldId);
      default:
        return false;
    }
  }

  public final boolean onChangeDownSpeedView(int fieldId) {
    // Only fieldId 0, a change of the whole observed object, marks the bit and asks for a rebind.
    // Any other id returns false, so nothing is rebound. The ten handlers below follow the same
    // pattern, each with its own bit.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeSelectServerView(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeUpSpeedView(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeProgressView(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelVersion(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelConnectStatus(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelPasswordHint(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelUsernameHint(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelUsernameInput(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelPasswordInput(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshots and clears the flags under the lock. A change that arrives while views are being
      // bound sets fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    VpnLoginViewModel viewModel = mViewModel;
    // 0x1000 marks a full rebind, 0x800 a new view model
    long layoutDirtyFlags = dirtyFlags & 0x1000L;
    if (layoutDirtyFlags != 0L) {
      // Read only on a full rebind. true turns into bit 0x4000 and false into 0x2000. Only 0x4000
      // is tested later, to decide whether the password layout is visible.
      boolean showLoginPassword = usernameLayout.getResources().getBoolean(R.bool.show_login_password);
      if (layoutDirtyFlags != 0L) {
        dirtyFlags |= showLoginPassword ? 0x4000L : 0x2000L;
      }
    }
    ConnectionState viewModelConnectStatusGetValue;
    String versionString;
    String viewModelUsernameInputGetValue;
    String viewModelTitleGetValue;
    String viewModelUsernameHintGetValue;
    String viewModelPasswordInputGetValue;
    String viewModelPasswordHintGetValue;
    // 0x1d9e covers every view-model bit plus 0x800 and 0x1000. It leaves out the child-binding
    // bits 0x1, 0x20, 0x40 and 0x200, which need no value read here. For example, dirtyFlags 0x20
    // (a progress change) skips this whole block.
    if ((dirtyFlags & 0x1d9eL) != 0L) {
      if ((dirtyFlags & 0x1802L) != 0L) {
        // With a null model, registering null drops the observer for slot 1 and the value becomes
        // null. Later the views are bound to their disconnected look.
        LiveData<ConnectionState> viewModelConnectStatus = viewModel != null ? viewModel.connectStatus : null;
        updateLiveDataRegistration(1, viewModelConnectStatus);
        viewModelConnectStatusGetValue = viewModelConnectStatus != null ? viewModelConnectStatus.getValue() : null;
      } else {
        viewModelConnectStatusGetValue = null;
      }
      if ((dirtyFlags & 0x1804L) != 0L) {
        LiveData<String> viewModelVersion = viewModel != null ? viewModel.version : null;
        updateLiveDataRegistration(2, viewModelVersion);
        String viewModelVersionGetValue = viewModelVersion != null ? viewModelVersion.getValue() : null;
        // The version is formatted into R.string.version even when its value is null.
        versionString = versionText.getResources().getString(R.string.version, viewModelVersionGetValue);
      } else {
        versionString = null;
      }
      if ((dirtyFlags & 0x1808L) != 0L) {
        LiveData<String> viewModelUsernameInput = viewModel != null ? viewModel.usernameInput : null;
        updateLiveDataRegistration(3, viewModelUsernameInput);
        viewModelUsernameInputGetValue = viewModelUsernameInput != null ? viewModelUsernameInput.getValue() : null;
      } else {
        viewModelUsernameInputGetValue = null;
      }
      if ((dirtyFlags & 0x1810L) != 0L) {
        LiveData<String> viewModelTitle = viewModel != null ? viewModel.title : null;
        updateLiveDataRegistration(4, viewModelTitle);
        viewModelTitleGetValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
      } else {
        viewModelTitleGetValue = null;
      }
      if ((dirtyFlags & 0x1880L) != 0L) {
        LiveData<String> viewModelPasswordInput = viewModel != null ? viewModel.passwordInput : null;
        updateLiveDataRegistration(7, viewModelPasswordInput);
        viewModelPasswordInputGetValue = viewModelPasswordInput != null ? viewModelPasswordInput.getValue() : null;
      } else {
        viewModelPasswordInputGetValue = null;
      }
      if ((dirtyFlags & 0x1900L) != 0L) {
        LiveData<String> viewModelPasswordHint = viewModel != null ? viewModel.passwordHint : null;
        updateLiveDataRegistration(8, viewModelPasswordHint);
        viewModelPasswordHintGetValue = viewModelPasswordHint != null ? viewModelPasswordHint.getValue() : null;
      } else {
        viewModelPasswordHintGetValue = null;
      }
      // 0x1c00 fires on the username hint (0x400), a new model or a full rebind.
      if ((dirtyFlags & 0x1c00L) != 0L) {
        LiveData<String> viewModelUsernameHint = viewModel != null ? viewModel.usernameHint : null;
        updateLiveDataRegistration(10, viewModelUsernameHint);
        viewModelUsernameHintGetValue = viewModelUsernameHint != null ? viewModelUsernameHint.getValue() : null;
      } else {
        viewModelUsernameHintGetValue = null;
      }
    } else {
      versionString = null;
      viewModelConnectStatusGetValue = null;
      viewModelUsernameInputGetValue = null;
      viewModelTitleGetValue = null;
      viewModelUsernameHintGetValue = null;
      viewModelPasswordInputGetValue = null;
      viewModelPasswordHintGetValue = null;
    }
    if ((dirtyFlags & 0x1000L) != 0L) {
      // Click listeners, styling and text watchers change only on a full rebind, because nothing
      // else they depend on is observed.
      this.connectButton.setOnClickListener(connectClickListener);
      this.disconnectButton.setOnClickListener(disconnectClickListener);
      // the top style resource picks the backgrounds and the connect image
      String topLayoutStyle = topLayout.getResources().getString(R.string.single_screen_top_bg);
      Drawable topLayoutBackground;
      // Only "normal" gives topLayout the bg_content drawable. Any other value, "triangular"
      // included, leaves it with no background.
      if ("normal".equals(topLayoutStyle)) {
        Context context = topLayout.getContext();
        topLayoutBackground = AppCompatResources.getDrawable(context, R.drawable.bg_content);
      } else {
        topLayoutBackground = null;
      }
      topLayout.setBackground(topLayoutBackground);
      String connectImageBackgroundStyle = connectImage.getResources().getString(R.string.single_screen_top_bg);
      ColorDrawable connectImageBackground;
      // "triangular" and "normal" both paint colorConnectTop behind the image. Any other value
      // clears the background.
      if ("triangular".equals(connectImageBackgroundStyle) || "normal".equals(connectImageBackgroundStyle)) {
        connectImageBackground = new ColorDrawable(ContextCompat.getColor(connectImage.getContext(),
            R.color.colorConnectTop));
      } else {
        connectImageBackground = null;
      }
      connectImage.setBackground(connectImageBackground);
      String connectImageStyle = connectImage.getResources().getString(R.string.single_screen_top_bg);
      Drawable connectImageSrc;
      // "triangular" shows bg_triangle stretched with FIT_XY. "normal" shows bg_main_connect with
      // CENTER_CROP. Any other style shows no image, with FIT_CENTER.
      if ("triangular".equals(connectImageStyle)) {
        Context context = connectImage.getContext();
        connectImageSrc = AppCompatResources.getDrawable(context, R.drawable.bg_triangle);
      } else if ("normal".equals(connectImageStyle)) {
        Context context = connectImage.getContext();
        connectImageSrc = AppCompatResources.getDrawable(context, R.drawable.bg_main_connect);
      } else {
        connectImageSrc = null;
      }
      connectImage.setImageDrawable(connectImageSrc);
      ImageView.ScaleType connectImageScaleType;
      if ("triangular".equals(connectImageStyle)) {
        connectImageScaleType = ImageView.ScaleType.FIT_XY;
      } else if ("normal".equals(connectImageStyle)) {
        connectImageScaleType = ImageView.ScaleType.CENTER_CROP;
      } else {
        connectImageScaleType = ImageView.ScaleType.FIT_CENTER;
      }
      connectImage.setScaleType(connectImageScaleType);
      this.settingsButton.setOnClickListener(settingsClickListener);
      // The inverse listeners are attached only here. Until the first full rebind runs, typed text
      // does not reach the view model.
      TextViewBindingAdapter.setTextWatcher(this.usernameInput,
          (TextViewBindingAdapter.BeforeTextChanged) null,
          (TextViewBindingAdapter.OnTextChanged) null,
          (TextViewBindingAdapter.AfterTextChanged) null,
          usernameInverseBinding);
      // Visible only when show_login_password is true; otherwise GONE, which takes no layout
      // space.
      passwordLayout.setVisibility((dirtyFlags & 0x4000L) != 0L ? View.VISIBLE : View.GONE);
      TextViewBindingAdapter.setTextWatcher(this.passwordInput,
          (TextViewBindingAdapter.BeforeTextChanged) null,
          (TextViewBindingAdapter.OnTextChanged) null,
          (TextViewBindingAdapter.AfterTextChanged) null,
          passwordInverseBinding);
    }
    // The connection state drives five views at once. For example, for Connected: the connect
    // button is gone, the disconnect button and title are visible, and the status reads
    // vpn_connected with a colorConnected tint.
    if ((dirtyFlags & 0x1802L) != 0L) {
      BindingAdapters.setConnectionState(this.connectButton, viewModelConnectStatusGetValue);
      boolean connected = viewModelConnectStatusGetValue instanceof ConnectionState.Connected;
      if (connected) {
        ViewExtensionsKt.beGone(this.connectButton);
      } else {
        ViewExtensionsKt.beVisible(this.connectButton);
      }
      BindingAdapters.setConnectionState(this.disconnectButton, viewModelConnectStatusGetValue);
      ViewExtensionsKt.beVisibleIf(this.disconnectButton, connected);
      BindingAdapters.setConnectionState(this.settingsButton, viewModelConnectStatusGetValue);
      // Editing is allowed only when the state equals the Disconnected singleton. Connecting,
      // Connected and null all disable the field.
      usernameLayout.setEnabled(
          Intrinsics.areEqual(viewModelConnectStatusGetValue, ConnectionState.Disconnected.INSTANCE));
      // Anything that is neither Connected nor Connecting, null included, shows vpn_disconnected.
      statusButton.setText(statusButton.getContext()
          .getString(connected ? R.string.vpn_connected
              : viewModelConnectStatusGetValue instanceof ConnectionState.Connecting ? R.string.vpn_connecting
              : R.string.vpn_disconnected));
      // The icon tint is applied only when the button is a MaterialButton. Connecting uses
      // colorDisconnected, and every other non-connected state uses colorAccent.
      if (statusButton instanceof MaterialButton) {
        ((MaterialButton) statusButton).setIconTint(ContextCompat.getColorStateList(statusButton.getContext(),
            connected ? R.color.colorConnected
                : viewModelConnectStatusGetValue instanceof ConnectionState.Connecting ? R.color.colorDisconnected
                : R.color.colorAccent));
      }
      ViewExtensionsKt.beVisibleIf(this.titleText, connected);
      passwordLayout.setEnabled(
          Intrinsics.areEqual(viewModelConnectStatusGetValue, ConnectionState.Disconnected.INSTANCE));
    }
    if ((dirtyFlags & 0x1800L) != 0L) {
      // The children get the model only on a full rebind or a new model. Their own LiveData
      // changes are handled inside each child.
      this.downSpeedView.setViewModel(viewModel);
      this.selectServerView.setViewModel(viewModel);
      this.upSpeedView.setViewModel(viewModel);
      this.progressView.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x1808L) != 0L) {
      // Setting the text can fire the username watcher, which writes the same value back into
      // usernameInput.
      TextViewBindingAdapter.setText(this.usernameInput, viewModelUsernameInputGetValue);
    }
    if ((dirtyFlags & 0x1c00L) != 0L) {
      // The hint LiveData is shown as the layout's error text, and for a null hint the value
      // passed is null.
      BindingAdapters.setErrorText(this.usernameLayout, viewModelUsernameHintGetValue);
    }
    if ((dirtyFlags & 0x1810L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0x1804L) != 0L) {
      TextViewBindingAdapter.setText(this.versionText, versionString);
    }
    if ((dirtyFlags & 0x1880L) != 0L) {
      TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordInputGetValue);
    }
    if ((dirtyFlags & 0x1900L) != 0L) {
      BindingAdapters.setErrorText(this.passwordLayout, viewModelPasswordHintGetValue);
    }
    // The children are bound last, after this binding has handed them the current model.
    executeBindingsOn(downSpeedView);
    executeBindingsOn(upSpeedView);
    executeBindingsOn(selectServerView);
    executeBindingsOn(progressView);
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // With a null model each click is ignored. Case 1 submits the login, case 2 disconnects, and
    // case 3 posts a settings request.
    switch (sourceId) {
      case 1: {
        VpnLoginViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.submitLogin();
        }
        break;
      }
      case 2: {
        VpnLoginViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.disconnect();
        }
        break;
      }
      case 3: {
        VpnLoginViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // postValue delivers the Event asynchronously on the main thread rather than setting it
          // at once.
          viewModel.openSettingsEvent.postValue(new Event(Unit.INSTANCE));
        }
        break;
      }
    }
  }
}
