package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rajabossking.vpn.R;

/**
 * Binding of the subscription layout. No variables; its state is the dirty flag and the two
 * included dates'.
 */
public class FragmentSubscriptionBinding extends SubscriptionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 0 is the refresh layout at the root and slot 1 the content inside it, which
        // includes the start date (slot 2) and the end date (slot 3); 4 and 5 are found by id.
        sIncludes.setIncludes(1, new String[]{"include_subscription", "include_subscription"}, new int[]{2, 3}, new int[]{R.layout.include_subscription, R.layout.include_subscription});
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.btn_days_remaining, 5);
    }

    public FragmentSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private FragmentSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[5], (IncludeSubscriptionBinding) bindings[3], (IncludeSubscriptionBinding) bindings[2], (SwipeRefreshLayout) bindings[0]);
        // All bits are set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
        this.swipeRefresh.setTag(null);
        ((View) bindings[1]).setTag(null);
        // Lets the library return this binding for the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.includeStartDate.invalidateAll();
        this.includeEndDate.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeStartDate.hasPendingBindings() || this.includeEndDate.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeStartDate.setLifecycleOwner(lifecycleOwner);
        this.includeEndDate.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(this.includeStartDate);
        executeBindingsOn(this.includeEndDate);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
