package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.databinding.listener.ClickListener;
import app.vpn.viewmodel.OnboardingViewModel;

import com.rajabossking.vpn.R;

/**
 * Dirty bits: 1 means the view model was replaced, 2 a full rebind. Go and Skip both finish the
 * onboarding through the view model.
 */
public class FragmentOnboardingBinding extends BaseOnboardingBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener goClickListener;
    public final View.OnClickListener skipClickListener;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root and slots 1 and 2 the two bound buttons; the rest are found by id.
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.indicator_layout, 4);
        sViewsWithIds.put(R.id.img_arrow, 5);
    }

    public FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the super constructor.
    private FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (ImageButton) bindings[5], (LinearLayout) bindings[4], (ViewPager) bindings[3]);
        // All bits are set until invalidateAll narrows the mask to 2.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.btnGo.setTag(null);
        this.btnSkip.setTag(null);
        // Lets the library return this binding for the root view.
        setRootTag(root);
        this.goClickListener = new ClickListener(this, 1);
        this.skipClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the view model, is accepted.
        if (1 != variableId) {
            return false;
        }
        setViewModel((OnboardingViewModel) variable);
        return true;
    }

    @Override // app.ui.binding.BaseOnboardingBinding
    public void setViewModel(OnboardingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The listeners read the view model at click time, so they are set once.
        if ((dirtyFlags & 2) != 0) {
            this.btnGo.setOnClickListener(this.goClickListener);
            this.btnSkip.setOnClickListener(this.skipClickListener);
        }
    }

    @Override // app.databinding.listener.ClickListener.ClickHandler
    public final void onClick(int sourceId, View callbackArg_0) {
        // Go (1) and Skip (2) both store that the first start is done; a click before a view
        // model is set does nothing.
        OnboardingViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.completeFirstTime();
        }
    }
}
