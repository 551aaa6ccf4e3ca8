package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.vpn.login.VpnLoginViewModel;

/**
 * Exposes the selected server's icon and name. mViewModel stays null until setViewModel is called,
 * and a null model shows no server.
 */
public abstract class SelectServerBinding extends ViewDataBinding {
    public final ImageView ivServerIcon;
    public final TextView tvServerName;
    public VpnLoginViewModel mViewModel;

    public SelectServerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivServerIcon, TextView tvServerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivServerIcon = ivServerIcon;
        this.tvServerName = tvServerName;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable VpnLoginViewModel viewModel);
}
