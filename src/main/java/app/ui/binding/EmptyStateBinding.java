/*
 * Binds an empty-state layout, handing its root ConstraintLayout and its tv_empty text view to
 * EmptyStateBindingBase. No field is observed and no variable is stored. invalidateAll sets one
 * bit and executeBindings clears it without updating views, so hasPendingBindings turns false
 * after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajabossking.vpn.R;

public class EmptyStateBinding extends EmptyStateBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-work bits, read and written under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_empty, 1);
    }

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, and slot 1 is the view found by the tv_empty id.
        super(bindingComponent, root, 0, ((ConstraintLayout) bindings[0]), ((TextView) bindings[1]));
        this.mDirtyFlags = -1;
        // Only the root, which is not listed by id, has its tag cleared.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing here registers an observable field.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
