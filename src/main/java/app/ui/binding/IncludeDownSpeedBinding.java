package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.vpn.login.VpnLoginViewModel;

import com.rajabossking.vpn.R;

/**
 * Dirty bits: 1 means the download speed changed, 2 the view model was replaced, 4 a full rebind.
 * Local field 0 observes the view model's download speed text.
 */
public class IncludeDownSpeedBinding extends DownSpeedBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 0 is the root and slot 1 the bound value; the title is found by id.
        sViewsWithIds.put(R.id.speed_title, 2);
    }

    public IncludeDownSpeedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private IncludeDownSpeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1]);
        // All bits are set until invalidateAll narrows the mask to 4.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        this.speedValue.setTag(null);
        // Lets the library return this binding for the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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

    @Override // app.ui.binding.DownSpeedBinding
    public void setViewModel(VpnLoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the speed text; only a change of its value (field id 0) marks it dirty.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        if ((dirtyFlags & 7) != 0) {
            // Re-registering replaces the observer of field 0; a null model unregisters it.
            LiveData<String> speed = viewModel != null ? viewModel.getDownloadSpeed() : null;
            updateLiveDataRegistration(0, speed);
            TextViewBindingAdapter.setText(this.speedValue, speed != null ? speed.getValue() : null);
        }
    }
}
