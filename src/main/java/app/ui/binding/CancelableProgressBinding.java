/*
 * Binds a progress overlay with a message and a cancel button to a VpnLoginViewModel. Each of
 * these sets one bit in mDirtyFlags: a change to the view model's loginState LiveData, a change to
 * its serverName LiveData, a new view model, or a full invalidation. executeBindings takes and
 * clears those bits under the lock and refreshes only the views whose inputs changed. The overlay
 * root is shown only while the login state is ConnectionState.Connecting, and the message text
 * mirrors serverName. The cancel button forwards clicks to the view model through one
 * ClickListener built in the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.ybq.android.spinkit.SpinKitView;
import com.rajabossking.vpn.R;

import app.databinding.listener.ClickListener;
import app.databinding.listener.ClickListener.ClickHandler;
import app.main.util.ext.ViewExtensionsKt;
import app.usecase.connection.ConnectionState;
import app.vpn.login.VpnLoginViewModel;

public class CancelableProgressBinding extends CancelableProgressBindingBase implements ClickHandler {
    /**
     * Maps a view id to its slot in the array built by mapBindings. Only the progress bar is
     * listed here, at slot 3; slots 0 to 2 are not in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener cancelClickListener;
    /**
     * Bit meanings: 1 loginState changed, 2 serverName changed, 4 view model replaced, 8 full
     * invalidation. Read and written only under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public CancelableProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root layout, message text, cancel button and progress bar, with no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private CancelableProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (Button) bindings[2], (TextView) bindings[1], (SpinKitView) bindings[3], (ConstraintLayout) bindings[0]);
        // All bits set, until invalidateAll below replaces them with the full-invalidation bit.
        this.mDirtyFlags = -1;
        // Tags are cleared on the three slots not listed in sViewsWithIds; the progress bar is
        // left untouched.
        this.cancelButton.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);
        // Registers this binding on the root view, so the library's lookup of a binding by its
        // view returns this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // One listener with click id 1, reused by every rebind; its clicks arrive in onClick
        // below.
        this.cancelClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8 alone. Because 8 falls inside both masks 13 and 14
            // in executeBindings, this still refreshes every view and reattaches the click
            // listener.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the only one accepted. The cast throws ClassCastException for a
        // non-null value that is not a VpnLoginViewModel.
        if (1 != variableId) {
            return false;
        }
        setViewModel((VpnLoginViewModel) variable);
        return true;
    }

    @Override // app.ui.binding.CancelableProgressBindingBase
    public void setViewModel(VpnLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls in both masks 13 and 14, so a new view model makes the next pass re-read
            // and re-register both LiveData fields.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is loginState and 1 is serverName, matching the ids given to
        // updateLiveDataRegistration in executeBindings. Any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData<?> message = (LiveData<?>) object;
            return onChangeMessage(fieldId);
        }
        MutableLiveData<?> connectState = (MutableLiveData<?>) object;
        return onChangeConnectState(fieldId);
    }

    public final boolean onChangeConnectState(int fieldId) {
        // Only fieldId 0 marks the login bit. Any other id returns false, and the library then
        // requests no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeMessage(int fieldId) {
        // Same rule as onChangeConnectState, but it sets bit 2 for the message.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        LiveData<String> serverName;
        ConnectionState connectState;
        // Flags are read and zeroed in one locked step. A change that arrives while views are
        // updating sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VpnLoginViewModel viewModel = this.viewModel;
        String tempMessage = null;
        // 15 matches any of the four bits. Example: after only serverName changes, flags is 2.
        // Then 13 & 2 is 0, so connectState stays null and the visibility block is skipped, while
        // 14 & 2 is 2, so only the message text is refreshed.
        if ((15 & flags) != 0) {
            if ((13 & flags) != 0) {
                LiveData<?> loginState = viewModel != null ? viewModel.loginState : null;
                // Switches the observed LiveData to the current view model's, or drops it when
                // loginState is null. Later changes then reach onFieldChange as local field 0,
                // once a LifecycleOwner is set on the binding.
                updateLiveDataRegistration(0, loginState);
                // A missing view model, LiveData or value leaves connectState null, which passes
                // false to beVisibleIf below.
                connectState = loginState != null ? (ConnectionState) loginState.getValue() : null;
            } else {
                connectState = null;
            }
            if ((14 & flags) != 0) {
                if (viewModel != null) {
                    serverName = viewModel.serverName;
                } else {
                    serverName = null;
                }
                updateLiveDataRegistration(1, serverName);
                if (serverName != null) {
                    // tempMessage stays null when there is no view model or no LiveData, and
                    // setText then receives null.
                    tempMessage = serverName.getValue();
                }
            }
        } else {
            connectState = null;
        }
        if ((8 & flags) != 0) {
            // Attached only on a full invalidation, which the constructor triggers, because the
            // listener object never changes.
            this.cancelButton.setOnClickListener(this.cancelClickListener);
        }
        if ((14 & flags) != 0) {
            TextViewBindingAdapter.setText(this.messageText, tempMessage);
        }
        if ((13 & flags) != 0) {
            ConstraintLayout constraintLayout = this.rootLayout;
            // Only a Connecting state passes true; any other state, or null, passes false.
            boolean vis1 = connectState instanceof ConnectionState.Connecting;
            ViewExtensionsKt.beVisibleIf(constraintLayout, vis1);
        }
    }

    @Override // app.databinding.listener.ClickListener.ClickHandler
    public final void onClick(int clickId, View view) {
        VpnLoginViewModel viewModel = this.viewModel;
        // A click with no view model bound does nothing. Otherwise the server list is opened first
        // and the login state is reset after it. The clickId and view arguments are not read.
        boolean hasNonNullViewModel = viewModel != null;
        if (hasNonNullViewModel) {
            viewModel.openServerList();
            viewModel.resetLoginState();
        }
    }
}
