/*
 * Binds one intro page. mapBindings fills seven slots: the six views found by id go to
 * IntroPageBinding, and the ScrollView root is kept here. There are no variables and no observed
 * fields. The dirty flags only record the single invalidation bit until executeBindings clears it,
 * and it touches no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajabossking.vpn.R;

public class FragmentIntroBinding extends IntroPageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 1 after invalidateAll, 0 after executeBindings; read and written under this object's lock.
     */
    public long mDirtyFlags;
    /**
     * Slot 0, the layout root, which is not in the id table.
     */
    public final ScrollView scrollView;

    static {
        sViewsWithIds.put(R.id.guideline_l, 1);
        sViewsWithIds.put(R.id.guideline_r, 2);
        sViewsWithIds.put(R.id.img_bg, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.tv_big, 5);
        sViewsWithIds.put(R.id.tv_small, 6);
    }

    public FragmentIntroBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, plus the six ids listed above at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private FragmentIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. The img view at slot 4 is passed before img_bg
        // at slot 3, as the base constructor expects img and then imgBg.
        super(bindingComponent, root, 0, (Guideline) bindings[1], (Guideline) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.scrollView = (ScrollView) bindings[0];
        // Only the root's tag is cleared; the views found by id are left alone.
        this.scrollView.setTag(null);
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
        // No field is registered, so every change is declined.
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
        // Every variable id is accepted and ignored.
        return true;
    }
}
