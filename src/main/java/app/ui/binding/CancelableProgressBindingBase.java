/*
 * Holds the four views of the cancelable progress overlay and the view model that a concrete
 * binding fills in. The constructor passes the local field count on to ViewDataBinding and stores
 * each view once, while viewModel stays null until setViewModel is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import app.vpn.login.VpnLoginViewModel;

public abstract class CancelableProgressBindingBase extends ViewDataBinding {
    public final Button cancelButton;
    public final TextView messageText;
    public final SpinKitView progressBar;
    public final ConstraintLayout rootLayout;
    /**
     * Written by setViewModel and read by the subclass's executeBindings and onClick; null means
     * no view model is bound.
     */
    public VpnLoginViewModel viewModel;

    public abstract void setViewModel(VpnLoginViewModel viewModel);

    public CancelableProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, TextView messageTextView, SpinKitView progressBar, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.messageText = messageTextView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }
}
