/*
 * Binds the progress view layout. mapBindings fills four slots (the root, plus the message text,
 * spinner and cancel button found by id), and the constructor passes them to
 * ProgressDialogBindingBase. No field is observed and no variable kept, so invalidateAll only sets
 * bit 1 and executeBindings clears it without changing any view. When nested in the main screen,
 * its rebind requests go to that binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.rajabossking.vpn.R;

public class ProgressDialogBinding extends ProgressDialogBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 1 while an invalidation is pending, 0 once executeBindings has run.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.message_text_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public ProgressDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private ProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1, 2 and 0 fill the base parameters cancel button, message, spinner and root in
        // that order; the id table puts btn_cancel at slot 3.
        super(bindingComponent, root, 0, (Button) bindings[3], (TextView) bindings[1], (SpinKitView) bindings[2], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // Only the root, which has no id entry, has its tag cleared.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change is declined and no rebind follows.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }
}
