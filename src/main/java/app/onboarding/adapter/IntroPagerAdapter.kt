package app.onboarding.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.onboarding.page.IntroPageFragment

/**
 * Only the visible page reaches RESUMED. The other pages stop at STARTED.
 */
class IntroPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    /**
     * Each page is told its position, which picks its text and image.
     */
    override fun getItem(position: Int): Fragment = IntroPageFragment().apply {
        arguments = Bundle().apply { putInt("position_key", position) }
    }

    override fun getCount() = 3
}
