/*
 * Holds the cancel button, message text, spinner and root layout of the progress view, each set
 * once by the constructor after ViewDataBinding is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class ProgressDialogBindingBase extends ViewDataBinding {
    public final Button cancelButton;
    public final TextView messageText;
    public final SpinKitView progressBar;
    public final ConstraintLayout rootLayout;

    /**
     * MainScreenBindingBase stores this abstract type for its progress include, so a subclass such
     * as ProgressDialogBinding fills it through this constructor.
     */
    public ProgressDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, TextView messageTextView, SpinKitView progressBar, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.messageText = messageTextView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }
}
