/*
 * Stores the root layout and the empty-state text view of the empty-state layout; both are final
 * and set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBindingBase extends ViewDataBinding {
    /**
     * Parameters come in the order root layout, then text view, and both are passed straight on
     * from the subclass's slots 0 and 1.
     */
    public EmptyStateBindingBase(Object o, View view, int i, ConstraintLayout constraintLayout, TextView textView) {
        super(o, view, i);
        this.rootLayout = constraintLayout;
        this.emptyText = textView;
    }

    public final TextView emptyText;
    public final ConstraintLayout rootLayout;
}
