/*
 * Screen changes come in two kinds. Calls given an activity start the target and finish the
 * caller, except navigateToLogin with finish set to false. Calls without an activity use
 * currentActivity, which onActivityResumed sets and onActivityStopped clears, and they do nothing
 * while it is null. That happens between a stop and the next resume, or when the resumed activity
 * is not an AppCompatActivity.
 */
package app.main.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.serverlist.ui.ServerListDialog
import app.serverlist.ui.adapter.ServerSelectionListener
import app.ui.activity.BaseActivity
import app.ui.activity.FragmentHostActivity
import app.ui.theme.ThemeDialog
import com.app.mobile.connection.ConnectionActivity
import com.app.mobile.login.LoginActivity
import com.app.mobile.onboarding.OnBoardingActivity

/**
 * Moves between the screens. The calls without an activity act on the resumed activity, which
 * this navigator follows from the moment it is created.
 */
class Navigator(application: Application) : Application.ActivityLifecycleCallbacks {

    /**
     * The as? cast stores null for a resumed activity that is not an AppCompatActivity.
     */
    private var currentActivity: AppCompatActivity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * finish defaults to true, which drops the caller so Back skips it.
     */
    fun navigateToLogin(activity: BaseActivity, finish: Boolean = true) {
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
        if (finish) activity.finish()
    }

    /**
     * This overload always finishes the caller.
     */
    fun navigateToLogin(activity: FragmentHostActivity<*>) {
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    fun toMain(activity: Activity) {
        activity.startActivity(Intent(activity, ConnectionActivity::class.java))
        activity.finish()
    }

    fun toOnBoarding(activity: Activity) {
        activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
        activity.finish()
    }

    fun openMainScreen() {
        // Through toMain, so the current activity is finished after the main screen starts.
        currentActivity?.let { toMain(it) }
    }

    fun openSettings() {
        currentActivity?.let {
            // A new dialog each call, shown with the class's simple name as its tag.
            ThemeDialog().show(it.supportFragmentManager, ThemeDialog::class.java.simpleName)
        }
    }

    fun openServerList(listener: ServerSelectionListener) {
        currentActivity?.let {
            // The listener is set on the dialog before show.
            ServerListDialog().apply { selectionListener = listener }
                .show(it.supportFragmentManager, ServerListDialog::class.java.simpleName)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity as? AppCompatActivity
    }

    override fun onActivityStopped(activity: Activity) {
        // Identity check. When A opens B, B resumes before A stops, so clearing unconditionally on
        // A's stop would drop B.
        if (currentActivity === activity) currentActivity = null
    }

    /**
     * The remaining callbacks take no action.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
