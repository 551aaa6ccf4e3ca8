/*
 * Holds the root layout and the empty-message text view of the empty-list layout, each assigned
 * once by the constructor after ViewDataBinding is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyListBindingBase extends ViewDataBinding {
    public final TextView tvEmpty;
    public final ConstraintLayout rootLayout;

    /**
     * The text view is the last parameter and is stored as tvEmpty.
     */
    public EmptyListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView emptyTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvEmpty = emptyTextView;
    }
}
