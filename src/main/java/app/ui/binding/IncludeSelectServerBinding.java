package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.databinding.listener.ClickListener;
import app.vpn.login.VpnLoginViewModel;
import app.vpn.model.ServerView;

/**
 * Dirty bits: 1 means selectedServer changed, 2 serverIcon changed, 4 the view model was replaced
 * and 8 a full rebind. Local field 0 observes selectedServer and field 1 serverIcon. A tap opens
 * the server list while a view model is set; without one the view is not clickable, so taps reach
 * the view that holds it.
 */
public class IncludeSelectServerBinding extends SelectServerBinding implements ClickListener.ClickHandler {
    public final View.OnClickListener selectClickListener;
    public long mDirtyFlags;

    public IncludeSelectServerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Views are mapped once and handed to the super constructor.
    private IncludeSelectServerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[1], (TextView) bindings[2]);
        // All bits are set until invalidateAll narrows the mask to 8.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        this.ivServerIcon.setTag(null);
        this.tvServerName.setTag(null);
        // Lets the library return this binding for the root view.
        setRootTag(root);
        this.selectClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 1, the view model, is accepted.
        if (1 != variableId) {
            return false;
        }
        setViewModel((VpnLoginViewModel) variable);
        return true;
    }

    @Override // app.ui.binding.SelectServerBinding
    public void setViewModel(VpnLoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is selectedServer (bit 1) and field 1 serverIcon (bit 2); only a change of the
        // value itself (field id 0) counts.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VpnLoginViewModel viewModel = this.mViewModel;
        // 13 = 8|4|1: the name is re-read after a full rebind, a new model or a new server.
        if ((dirtyFlags & 13) != 0) {
            LiveData<ServerView> selectedServer = viewModel != null ? viewModel.getSelectedServer() : null;
            updateLiveDataRegistration(0, selectedServer);
            ServerView server = selectedServer != null ? selectedServer.getValue() : null;
            TextViewBindingAdapter.setText(this.tvServerName, server != null ? server.getServerName() : null);
        }
        // 14 = 8|4|2: the icon is re-read after a full rebind, a new model or a new icon.
        if ((dirtyFlags & 14) != 0) {
            LiveData<Drawable> serverIcon = viewModel != null ? viewModel.getServerIcon() : null;
            updateLiveDataRegistration(1, serverIcon);
            this.ivServerIcon.setImageDrawable(serverIcon != null ? serverIcon.getValue() : null);
        }
        if ((dirtyFlags & 12) != 0) {
            View root = getRoot();
            root.setOnClickListener(viewModel != null ? this.selectClickListener : null);
            root.setClickable(viewModel != null);
        }
    }

    @Override // app.databinding.listener.ClickListener.ClickHandler
    public final void onClick(int sourceId, View callbackArg_0) {
        VpnLoginViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.openServerList();
        }
    }
}
