/*
 * Holds the subscription screen's inflated views so code can reach them by field. The start-date
 * and end-date sections are bindings of their own, and the constructor hands each to
 * setContainedBinding, which makes it a child of this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Exposes the subscription screen's views; two of its fields are included bindings, one per date.
 */
public abstract class SubscriptionBinding extends ViewDataBinding {
    public final Button backButton;
    public final Button btnDaysRemaining;
    public final IncludeSubscriptionBinding includeEndDate;
    public final IncludeSubscriptionBinding includeStartDate;
    public final SwipeRefreshLayout swipeRefresh;

    public SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button btnDaysRemaining, IncludeSubscriptionBinding includeEndDate, IncludeSubscriptionBinding includeStartDate, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.btnDaysRemaining = btnDaysRemaining;
        this.includeEndDate = includeEndDate;
        // Registering the child right after assigning it ties the end-date binding to this one;
        // without it that binding would not be run along with its parent.
        setContainedBinding(this.includeEndDate);
        this.includeStartDate = includeStartDate;
        setContainedBinding(this.includeStartDate);
        this.swipeRefresh = swipeRefresh;
    }
}
