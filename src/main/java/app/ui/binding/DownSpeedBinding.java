package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.vpn.login.VpnLoginViewModel;

/**
 * Exposes the download speed views. mViewModel stays null until setViewModel is called, and a
 * null model shows no speed.
 */
public abstract class DownSpeedBinding extends ViewDataBinding {
    public final TextView speedTitle;
    public final TextView speedValue;
    public VpnLoginViewModel mViewModel;

    public DownSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView speedTitle, TextView speedValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedTitle = speedTitle;
        this.speedValue = speedValue;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable VpnLoginViewModel viewModel);
}
