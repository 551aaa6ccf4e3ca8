/*
 * Turns an inflated layout's root view into the generated data-binding object for that layout. A
 * static table maps each layout resource id to a case number from 1 to 20. The single-view
 * getDataBinder looks up that number, checks that the view's tag matches the expected
 * "layout/<name>_0" string, and builds the matching binding class. The array overload only checks
 * the first view's tag and returns null. collectDependencies supplies the base-adapters mapper as
 * the one other mapper this one lists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Covers twenty layouts. Any layout id not in the table yields null from both getDataBinder
 * overloads, so adding a layout means adding a table entry and a matching switch case under the
 * same number.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    // Maps layout resource ids to the internal case numbers used below
    public static final SparseIntArray layoutIds = new SparseIntArray(20);

    static {
        // Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is
        // what marks a layout as unknown in getDataBinder. The 20 passed to the constructor is
        // only an initial capacity. A repeated key would overwrite the earlier number.
        layoutIds.put(com.rajabossking.vpn.R.layout.activity_splash, 1);
        layoutIds.put(com.rajabossking.vpn.R.layout.choose_server, 2);
        layoutIds.put(com.rajabossking.vpn.R.layout.dialog_server_list, 3);
        layoutIds.put(com.rajabossking.vpn.R.layout.dialog_theme, 4);
        layoutIds.put(com.rajabossking.vpn.R.layout.empty_state, 5);
        layoutIds.put(com.rajabossking.vpn.R.layout.empty_state_server_list, 6);
        layoutIds.put(com.rajabossking.vpn.R.layout.fragment_connection, 7);
        layoutIds.put(com.rajabossking.vpn.R.layout.fragment_intro, 8);
        layoutIds.put(com.rajabossking.vpn.R.layout.fragment_login, 9);
        layoutIds.put(com.rajabossking.vpn.R.layout.fragment_logs, 10);
        layoutIds.put(com.rajabossking.vpn.R.layout.fragment_onboarding, 11);
        layoutIds.put(com.rajabossking.vpn.R.layout.fragment_subscription, 12);
        layoutIds.put(com.rajabossking.vpn.R.layout.include_down_speed, 13);
        layoutIds.put(com.rajabossking.vpn.R.layout.include_select_server, 14);
        layoutIds.put(com.rajabossking.vpn.R.layout.include_subscription, 15);
        layoutIds.put(com.rajabossking.vpn.R.layout.include_up_speed, 16);
        layoutIds.put(com.rajabossking.vpn.R.layout.item_server, 17);
        layoutIds.put(com.rajabossking.vpn.R.layout.item_server_list, 18);
        layoutIds.put(com.rajabossking.vpn.R.layout.progress_view, 19);
        layoutIds.put(com.rajabossking.vpn.R.layout.single_progress_view, 20);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, the id of fragment_logs gives 10 and goes to case 10, while an id from
        // outside this table gives 0 and skips straight to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an untagged view with an unknown layout
            // id still returns null instead of throwing.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares its expected string against the tag with String.equals, so a tag
            // that is not a String never matches and reaches that case's IllegalArgumentException.
            // The twenty case numbers line up one-to-one with the table entries above.
            switch(localizedLayoutId) {
                case  1:
                {
                    // Only the "_0" form of each tag is accepted. A view of activity_splash tagged
                    // with any other string, a "_1" variant included, is rejected here.
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new app.ui.binding.ActivitySplashBinding(bindingComponent, view);
                    }
                    // The rejected tag is included in the message so a mismatched layout file can
                    // be traced from the stack trace.
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  2:
                {
                    if ("layout/choose_server_0".equals(tag)) {
                        return new app.ui.binding.ChooseServerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for choose_server is invalid. Received: " + tag);
                }
                case  3:
                {
                    if ("layout/dialog_server_list_0".equals(tag)) {
                        return new app.ui.binding.DialogServerListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_server_list is invalid. Received: " + tag);
                }
                case  4:
                {
                    if ("layout/dialog_theme_0".equals(tag)) {
                        return new app.ui.binding.DialogThemeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_theme is invalid. Received: " + tag);
                }
                case  5:
                {
                    if ("layout/empty_state_0".equals(tag)) {
                        return new app.ui.binding.EmptyStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_state is invalid. Received: " + tag);
                }
                case  6:
                {
                    if ("layout/empty_state_server_list_0".equals(tag)) {
                        // Binding class names do not always follow layout names:
                        // empty_state_server_list builds EmptyListBinding. Match layouts to
                        // classes by case number, not by name.
                        return new app.ui.binding.EmptyListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_state_server_list is invalid. Received: " + tag);
                }
                case  7:
                {
                    if ("layout/fragment_connection_0".equals(tag)) {
                        // fragment_connection builds MainScreenBinding, another case where the
                        // class name differs from the layout name.
                        return new app.ui.binding.MainScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_connection is invalid. Received: " + tag);
                }
                case  8:
                {
                    if ("layout/fragment_intro_0".equals(tag)) {
                        return new app.ui.binding.FragmentIntroBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
                }
                case  9:
                {
                    if ("layout/fragment_login_0".equals(tag)) {
                        // fragment_login is tagged "layout/fragment_login_0" and produces
                        // MainBindingImpl.
                        return new app.ui.binding.MainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  10:
                {
                    if ("layout/fragment_logs_0".equals(tag)) {
                        return new app.ui.binding.FragmentLogsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_logs is invalid. Received: " + tag);
                }
                case  11:
                {
                    if ("layout/fragment_onboarding_0".equals(tag)) {
                        return new app.ui.binding.FragmentOnboardingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
                }
                case  12:
                {
                    if ("layout/fragment_subscription_0".equals(tag)) {
                        return new app.ui.binding.FragmentSubscriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
                }
                case  13:
                {
                    if ("layout/include_down_speed_0".equals(tag)) {
                        return new app.ui.binding.IncludeDownSpeedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_down_speed is invalid. Received: " + tag);
                }
                case  14:
                {
                    if ("layout/include_select_server_0".equals(tag)) {
                        return new app.ui.binding.IncludeSelectServerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_select_server is invalid. Received: " + tag);
                }
                case  15:
                {
                    if ("layout/include_subscription_0".equals(tag)) {
                        return new app.ui.binding.IncludeSubscriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_subscription is invalid. Received: " + tag);
                }
                case  16:
                {
                    if ("layout/include_up_speed_0".equals(tag)) {
                        return new app.ui.binding.IncludeUpSpeedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_up_speed is invalid. Received: " + tag);
                }
                case  17:
                {
                    if ("layout/item_server_0".equals(tag)) {
                        return new app.ui.binding.ItemServerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_server is invalid. Received: " + tag);
                }
                case  18:
                {
                    if ("layout/item_server_list_0".equals(tag)) {
                        // item_server_list builds ConnectItemBinding, while item_server in case 17
                        // builds ItemServerBinding. The two cases should not be swapped.
                        return new app.ui.binding.ConnectItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_server_list is invalid. Received: " + tag);
                }
                case  19:
                {
                    if ("layout/progress_view_0".equals(tag)) {
                        return new app.ui.binding.ProgressDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_view is invalid. Received: " + tag);
                }
                case  20:
                {
                    if ("layout/single_progress_view_0".equals(tag)) {
                        return new app.ui.binding.CancelableProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for single_progress_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in the table, since every known case either
        // returns a binding or throws.
        return null;
    }

    // No layout here binds to multiple root views; only the tag is validated
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returning here before any indexing keeps a null or empty array from causing an exception
        // when views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        // The lookup works as in the single-view overload. Only the presence of the first view's
        // tag is checked: its value is never compared, and the other views are not read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout whose first view lacks a tag still fails loudly here, even though
                // a tagged view only gets null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this overload either throws above or returns null, so no layout in
        // this mapper is ever bound from a view array.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added below.
        List<DataBinderMapper> result = new ArrayList<>(1);
        // A new base-adapters mapper is created on each call, so the returned list holds a fresh
        // instance every time.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
