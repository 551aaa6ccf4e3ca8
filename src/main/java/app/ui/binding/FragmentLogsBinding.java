/*
 * Binds the logs layout by mapping the root, eight views found by id and one included empty-state
 * binding into ten slots, then hands them to LogsBinding's constructor. Having no expressions of
 * its own, it keeps one dirty bit and passes invalidation, pending checks, the lifecycle owner and
 * execution on to the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rajabossking.vpn.R;

/**
 * Binding of the logs layout. No variables; its state is the dirty flag and the included empty
 * state's.
 */
public class FragmentLogsBinding extends LogsBinding {
    /**
     * The size 10 covers slots 0 to 9 and must equal the count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 0 is the root layout, slots 1 to 8 are found by id, and the empty state included
        // in the root fills slot 9.
        sIncludes.setIncludes(0, new String[]{"empty_state"}, new int[]{9}, new int[]{R.layout.empty_state});
        sViewsWithIds.put(R.id.guideline_center, 1);
        sViewsWithIds.put(R.id.flag_image, 2);
        sViewsWithIds.put(R.id.icon_image, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.refresh_button, 5);
        sViewsWithIds.put(R.id.list_container, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.empty_text, 8);
    }

    public FragmentLogsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 has to match the slots set up in the static block, or slot 9 would stay
        // unfilled.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private FragmentLogsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the super constructor's parameter order, not slot order: slot 6 comes
        // first, slot 5 second, the root from slot 0 third and the included binding from slot 9
        // fourth.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (Button) bindings[5], (ConstraintLayout) bindings[0], (EmptyStateBindingBase) bindings[9], (Guideline) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageButton) bindings[4], (ListView) bindings[7], (TextView) bindings[8]);
        this.mDirtyFlags = -1;
        this.serverLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidating the included empty state too means a full rebind refreshes it as well.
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
        // Once the own flag is clear, pending work can only come from the empty state.
        return this.emptyState.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes under the same lifecycle owner.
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
        // Clears the single flag, then runs the included binding's pending work.
        executeBindingsOn(this.emptyState);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any id reports success, and nothing is stored.
        return true;
    }
}
