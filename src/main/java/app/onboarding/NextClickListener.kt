/*
 * Advances the host fragment's onboarding pager one page each time the view is clicked.
 */
package app.onboarding

import android.view.View

class NextClickListener(private val fragment: OnBoardingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.viewPager.setCurrentItem(fragment.binding.viewPager.currentItem + 1)
    }
}
