package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajabossking.vpn.R;

/**
 * One titled value of the subscription screen. No variables, so its only state is the dirty
 * flag.
 */
public class IncludeSubscriptionBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView subscriptionTitle;
    public final TextView subscriptionValue;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root layout, then the title 1 and the value 2, so the size is 3.
        sViewsWithIds.put(R.id.subscription_title, 1);
        sViewsWithIds.put(R.id.subscription_value, 2);
    }

    public IncludeSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private IncludeSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.subscriptionTitle = (TextView) bindings[1];
        this.subscriptionValue = (TextView) bindings[2];
        // All bits are set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        // Lets the library return this binding for the root view.
        setRootTag(root);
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
        return true;
    }
}
