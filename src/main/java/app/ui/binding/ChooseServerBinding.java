package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.mobile.view.EmptyRecyclerView;
import com.rajabossking.vpn.R;

/**
 * The server sheet of the connection screen: its root is the bottom sheet, holding the server list
 * and the included empty state the list shows while it has no items. No variables.
 */
public class ChooseServerBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout bottomSheet;
    public final EmptyRecyclerView serversRecyclerView;
    public final EmptyListBindingBase emptyState;
    public long mDirtyFlags;

    static {
        // Slot 0 is the sheet, the list is found by id into slot 1, and the empty state included
        // in the sheet fills slot 2.
        sIncludes.setIncludes(0, new String[]{"empty_state_server_list"}, new int[]{2}, new int[]{R.layout.empty_state_server_list});
        sViewsWithIds.put(R.id.servers_recycler_view, 1);
    }

    public ChooseServerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private ChooseServerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bottomSheet = (LinearLayout) bindings[0];
        this.serversRecyclerView = (EmptyRecyclerView) bindings[1];
        this.emptyState = (EmptyListBindingBase) bindings[2];
        setContainedBinding(this.emptyState);
        // All bits are set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
        this.bottomSheet.setTag(null);
        // Lets the library return this binding for the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.emptyState.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(this.emptyState);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
