/*
 * Adds four items to the options menu in group 0, with item ids 15, 20, 25 and 30, all kept in the
 * overflow.
 */
package app.ui;

import android.content.Context;
import android.view.Menu;

import app.AppStrings;

public class OptionsMenu {

    public OptionsMenu(Context ctx, Menu menu) {
        menu.add(0, 15, 0, AppStrings.generalsettings).setShowAsAction(0);
        menu.add(0, 20, 0, AppStrings.securid_info).setShowAsAction(0);
        menu.add(0, 25, 0, AppStrings.report_problem).setShowAsAction(0);
        menu.add(0, 30, 0, AppStrings.about_openconnect).setShowAsAction(0);
    }
}
