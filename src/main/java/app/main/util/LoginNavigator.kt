package app.main.util

import android.content.Intent
import app.common.BaseActivity
import app.main.base.BaseAppActivity
import com.app.mobile.login.LoginActivity

class LoginNavigator {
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
    fun navigateToLogin(activity: BaseAppActivity) {
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
