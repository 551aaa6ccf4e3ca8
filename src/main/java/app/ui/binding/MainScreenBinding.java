/*
 * Binds the main screen layout, which nests five included layouts: two speed panels that share one
 * layout, a server selector, a server chooser and a progress view. mapBindings fills 26 slots,
 * using sIncludes to create the nested bindings and sViewsWithIds to find views by id, and the
 * constructor hands these to MainScreenBindingBase. This binding sets no view itself.
 * Invalidation, pending checks, the lifecycle owner and execution are each passed on to all five
 * includes, and a change reported from any include sets one dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.rajabossking.vpn.R;

import app.vpn.viewmodel.VpnViewModel;

public class MainScreenBinding extends MainScreenBindingBase {
    /**
     * 26 slots in all. Each setIncludes entry gives the slot of the parent view, then the include
     * layout names, the slots that receive their bindings, and their layout resources.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    public static final SparseIntArray sViewsWithIds;

    static {

        // Example: the progress_view include sits inside slot 1, the root ConstraintLayout, and
        // its binding lands in slot 9. include_up_speed appears twice inside slot 3, at slots 5
        // and 6.
        sIncludes.setIncludes(1, new String[]{"progress_view"}, new int[]{9}, new int[]{R.layout.progress_view});
        sIncludes.setIncludes(2, new String[]{"choose_server"}, new int[]{8}, new int[]{R.layout.choose_server});
        sIncludes.setIncludes(3, new String[]{"include_up_speed", "include_up_speed"}, new int[]{5, 6}, new int[]{R.layout.include_up_speed, R.layout.include_up_speed});
        sIncludes.setIncludes(4, new String[]{"include_select_server"}, new int[]{7}, new int[]{R.layout.include_select_server});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 10 to 25. Slots 0 to 4 (drawer, root layout, coordinator,
        // include container and card) have no entry here.
        sViewsWithIds.put(R.id.img_bg, 10);
        sViewsWithIds.put(R.id.state_text_view, 11);
        sViewsWithIds.put(R.id.guideline_mm, 12);
        sViewsWithIds.put(R.id.guideline_l, 13);
        sViewsWithIds.put(R.id.guideline_r, 14);
        sViewsWithIds.put(R.id.down_speed_text_view, 15);
        sViewsWithIds.put(R.id.up_speed_text_view, 16);
        sViewsWithIds.put(R.id.btn_connect, 17);
        sViewsWithIds.put(R.id.btn_disconnect, 18);
        sViewsWithIds.put(R.id.barrier_speed_bottom, 19);
        sViewsWithIds.put(R.id.btn_state, 20);
        sViewsWithIds.put(R.id.img_theme, 21);
        sViewsWithIds.put(R.id.ad_container, 22);
        sViewsWithIds.put(R.id.tv_vpn, 23);
        sViewsWithIds.put(R.id.img_navigation, 24);
        sViewsWithIds.put(R.id.nav_view, 25);
    }

    /**
     * Slot 1, the parent of the progress_view include.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Slot 2, the parent of the choose_server include.
     */
    public final CoordinatorLayout coordinator;
    /**
     * Bits 1, 2, 4, 8 and 16 mark changes from the five includes, and 64 marks a full
     * invalidation; read and written under this object's lock.
     */
    public long mDirtyFlags;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once, and the include entries in sIncludes produce the nested
        // bindings stored in slots 5 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the slot table above. For example, slot 5 becomes downSpeedInclude and
        // slot 6 upSpeedInclude, with selectServerInclude from slot 7 passed between them.
        super(bindingComponent, root, 5, ((FrameLayout) bindings[22]), ((Barrier) bindings[19]), ((Button) bindings[17]), ((Button) bindings[18]), ((ImageView) bindings[20]), ((ConstraintLayout) bindings[3]), ((CardView) bindings[4]), ((ChooseServerBinding) bindings[8]), ((TextView) bindings[15]), ((AdvanceDrawerLayout) bindings[0]), ((Guideline) bindings[13]), ((Guideline) bindings[12]), ((Guideline) bindings[14]), ((ImageView) bindings[10]), ((ImageButton) bindings[24]), ((ImageButton) bindings[21]), ((UpSpeedBinding) bindings[5]), ((SelectServerBinding) bindings[7]), ((UpSpeedBinding) bindings[6]), ((NavigationView) bindings[25]), ((ProgressDialogBindingBase) bindings[9]), ((Button) bindings[11]), ((TextView) bindings[23]), ((TextView) bindings[16]));
        this.mDirtyFlags = -1;
        // Tags are cleared on slots 0 to 4, the views that are not found by id.
        this.layoutInclude.setTag(null);
        this.cardView.setTag(null);
        this.drawerLayout.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[1]);
        this.rootLayout.setTag(null);
        this.coordinator = ((CoordinatorLayout) bindings[2]);
        this.coordinator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Each include is invalidated as well, so the next pass re-runs their bindings along
            // with this one.
            this.mDirtyFlags = 64;
        }
        this.downSpeedInclude.invalidateAll();
        this.upSpeedInclude.invalidateAll();
        this.selectServerInclude.invalidateAll();
        this.chooseServer.invalidateAll();
        this.progressInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first under the lock. The includes are then polled
        // in turn, so pending work in any one of them counts.
        if (this.downSpeedInclude.hasPendingBindings() || this.upSpeedInclude.hasPendingBindings() || this.selectServerInclude.hasPendingBindings() || this.chooseServer.hasPendingBindings() || this.progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so LiveData bound inside it follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.downSpeedInclude.setLifecycleOwner(lifecycleOwner);
        this.upSpeedInclude.setLifecycleOwner(lifecycleOwner);
        this.selectServerInclude.setLifecycleOwner(lifecycleOwner);
        this.chooseServer.setLifecycleOwner(lifecycleOwner);
        this.progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to an include, and its bit is 1 shifted left by the id. 0 and 3
        // are the two speed panels (bits 1 and 8), 1 is the progress view (bit 2), 2 is the server
        // selector (bit 4), and 4 is the chooser (bit 16). Any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        ChooseServerBinding chooseServerBinding = (ChooseServerBinding) object;
                        return onChangeChooseServer(fieldId);
                    }
                    UpSpeedBinding otherUpSpeedBinding = (UpSpeedBinding) object;
                    return onChangeUpSpeedOtherState(fieldId);
                }
                SelectServerBinding selectServerBinding = (SelectServerBinding) object;
                return onChangeSelectServer(fieldId);
            }
            ProgressDialogBindingBase progressBinding = (ProgressDialogBindingBase) object;
            return onChangeProgressState(fieldId);
        }
        UpSpeedBinding upSpeedBinding = (UpSpeedBinding) object;
        return onChangeUpSpeedState(fieldId);
    }

    public final boolean onChangeUpSpeedState(int fieldId) {
        // Only fieldId 0 counts. It sets bit 1 and returns true, so a rebind is requested; any
        // other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeSelectServer(int fieldId) {
        // Same rule, with bit 4 for the server selector, local field 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeUpSpeedOtherState(int fieldId) {
        // Same rule, with bit 8 for the second speed panel, local field 3.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeProgressState(int fieldId) {
        // Same rule, with bit 2 for the progress view, local field 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeChooseServer(int fieldId) {
        // Same rule, with bit 16 for the chooser, local field 4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted. The cast throws ClassCastException for a non-null value that is
        // not a VpnViewModel.
        if (1 != variableId) {
            return false;
        }
        VpnViewModel viewModel = (VpnViewModel) variable;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Own flags are cleared without being read. Then each include's bindings run in a fixed
        // order.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs an include's pending bindings synchronously, so all five are up
        // to date when this method returns.
        executeBindingsOn(this.downSpeedInclude);
        executeBindingsOn(this.upSpeedInclude);
        executeBindingsOn(this.selectServerInclude);
        executeBindingsOn(this.chooseServer);
        executeBindingsOn(this.progressInclude);
    }
}
