/*
 * Concrete binding subclasses pass in the onboarding views: two buttons, the arrow, the indicator
 * row and the pager. The base class holds them in final fields. The subclass implements
 * setViewModel, which fills mViewModel, and getViewModel reads it back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.vpn.viewmodel.OnboardingViewModel;

/**
 * Exposes the onboarding screen's views. mViewModel stays null until setViewModel is called.
 */
public abstract class BaseOnboardingBinding extends ViewDataBinding {
    public final Button btnGo;
    public final Button btnSkip;
    public final ImageButton imgArrow;
    public final LinearLayout indicatorLayout;
    public final ViewPager viewPager;
    /**
     * Public and not final so the subclass's setViewModel can assign it. A null passed to
     * setViewModel leaves it null.
     */
    public OnboardingViewModel mViewModel;

    public BaseOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo, Button btnSkip, ImageButton imgArrow, LinearLayout indicatorLayout, ViewPager viewPager) {
        // _localFieldCount is passed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGo = btnGo;
        this.btnSkip = btnSkip;
        this.imgArrow = imgArrow;
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable OnboardingViewModel viewModel);

    @Nullable
    public OnboardingViewModel getViewModel() {
        return mViewModel;
    }
}
