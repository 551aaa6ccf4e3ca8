/*
 * Binds one server row: the mapped root, image, name and check box become final fields that
 * callers fill in directly. The layout has no variables or observed fields, so the binding's only
 * state is a dirty flag that invalidateAll sets to 1 and executeBindings clears to 0. Rows are
 * created through inflate, which returns this binding for the item_server layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajabossking.vpn.R;

/**
 * One row of the connection screen's server sheet. No variables, so its only state is the dirty
 * flag.
 */
public class ItemServerBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout serverItemLayout;
    public final ImageView serverImageView;
    public final TextView serverNameTextView;
    public final CheckBox check;
    /**
     * Stays -1 only within the constructor; invalidateAll then narrows it to 1.
     */
    public long mDirtyFlags;

    static {
        // Slot 0 is the root layout, then image 1, name 2 and check box 3, so the size is 4.
        sViewsWithIds.put(R.id.server_image_view, 1);
        sViewsWithIds.put(R.id.server_name_text_view, 2);
        sViewsWithIds.put(R.id.check, 3);
    }

    public ItemServerBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count and must stay above the highest slot in sViewsWithIds, which is
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private ItemServerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root view, so the cast holds only while the layout's root is a
        // ConstraintLayout.
        this.serverItemLayout = (ConstraintLayout) bindings[0];
        this.serverImageView = (ImageView) bindings[1];
        this.serverNameTextView = (TextView) bindings[2];
        this.check = (CheckBox) bindings[3];
        this.mDirtyFlags = -1;
        this.serverItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemServerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_server; as with LayoutInflater, attachToRoot decides whether the row is
        // added to root at once.
        return ViewDataBinding.<ItemServerBinding>inflateInternal(inflater, R.layout.item_server, root, attachToRoot, null);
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
        // With no observed fields, only invalidateAll ever marks this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all that makes hasPendingBindings return
            // false again.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
