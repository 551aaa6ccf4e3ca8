package com.app.mobile.login

import androidx.fragment.app.Fragment
import app.ui.activity.FragmentHostActivity
import app.mobile.vpn.main.VpnMainFragment

/**
 * An activity that will handle login.
 */
class LoginActivity : FragmentHostActivity<Fragment>() {

    /**
     * Returns the fragment to display on the activity.
     *
     * @return the VPN main fragment.
     */
    override fun provideFragment(): Fragment = VpnMainFragment()
}
