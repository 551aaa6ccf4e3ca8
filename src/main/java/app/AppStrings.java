/*
 * Menu titles as compile-time constants; the private constructor stops anything from creating an
 * instance.
 */
package app;

/**
 * Titles of the options menu items.
 */
public final class AppStrings {
    public static final String generalsettings = "Settings";
    public static final String securid_info = "Token info";
    public static final String report_problem = "Report a problem";
    public static final String about_openconnect = "About";

    private AppStrings() {
    }
}
