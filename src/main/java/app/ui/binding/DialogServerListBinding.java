/*
 * Binds the server list dialog layout by mapping its root, three views found by id and one
 * included empty-state binding into five slots. It keeps one dirty bit of its own and passes
 * invalidation, pending checks, the lifecycle owner and execution on to the included binding. The
 * public constructor maps the views once, and the private one casts the slots into fields and
 * schedules the first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.mobile.view.EmptyRecyclerView;
import com.rajabossking.vpn.R;

/**
 * The server list dialog: a close button, the pull-to-refresh server list and the included empty
 * state the list shows while it has no items. No variables.
 */
public class DialogServerListBinding extends ViewDataBinding {
    /**
     * The size 5 covers slots 0 to 4 and must stay equal to the count passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button closeButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final EmptyRecyclerView serversList;
    public final EmptyListBindingBase emptyState;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root, slots 1 to 3 are found by id, and the empty state included in the
        // root fills slot 4.
        sIncludes.setIncludes(0, new String[]{"empty_state_server_list"}, new int[]{4}, new int[]{R.layout.empty_state_server_list});
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.servers_list, 3);
    }

    public DialogServerListBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 here has to match the slots declared in the static block, or the include at slot 4
        // would have nowhere to go.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private DialogServerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (Button) bindings[1];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.serversList = (EmptyRecyclerView) bindings[3];
        // Slot 4 holds the included layout's binding rather than a view, and setContainedBinding
        // registers it as this binding's child.
        this.emptyState = (EmptyListBindingBase) bindings[4];
        setContainedBinding(this.emptyState);
        // Every bit is set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates dialog_server_list with no binding component, attaching to root only when asked.
     */
    public static DialogServerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogServerListBinding>inflateInternal(inflater, R.layout.dialog_server_list, root, attachToRoot, null);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The included binding is invalidated as well, so a full rebind also reaches the empty
        // state.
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
        // With its own flag clear, any pending work can only come from the empty state.
        return this.emptyState.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe under one lifecycle.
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
        // There are no expressions of its own, so execution just clears the flag and runs the
        // included binding.
        executeBindingsOn(this.emptyState);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any id reports success, and the value is not kept anywhere.
        return true;
    }
}
