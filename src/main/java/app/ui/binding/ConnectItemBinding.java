/*
 * Maps the views of a server list row (country image, title and connect button) into
 * ItemServerListBinding and registers itself on the row's root. It has no variables and no
 * observed fields. invalidateAll only marks one bit, and executeBindings clears the bits without
 * touching any view, so nothing in this class writes to the row's views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.rajabossking.vpn.R;

public class ConnectItemBinding extends ItemServerListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; after construction only bit 1 is ever set.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.img_country, 1);
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.btn_connect, 3);
    }

    public ConnectItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the row root, and slots 1 to 3 come from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private ConnectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((Button) bindings[3]), ((CircleImageView) bindings[1]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[2]));
        this.mDirtyFlags = -1;
        // Only the root slot, which is absent from sViewsWithIds, has its tag cleared.
        this.itemRoot.setTag(null);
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
        // No LiveData or observable is registered, so every change report is declined.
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
        // Accepts any variable id and value and stores nothing.
        return true;
    }
}
