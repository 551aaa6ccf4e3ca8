/*
 * Shows one onboarding page, choosing its headline, subtext and image from the position the pager
 * adapter stores under "position_key".
 */
package app.onboarding.page

import android.os.Bundle
import android.view.View
import app.ui.fragment.BaseFragment
import app.ui.binding.IntroPageBinding
import com.rajabossking.vpn.R

class IntroPageFragment : BaseFragment<IntroPageBinding>() {
    /**
     * The initial value is replaced in onViewCreated before it is read.
     */
    var position: Int? = 1
    override fun getLayoutId(): Int = R.layout.fragment_intro
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments the position becomes null, so every when below falls to its else
        // branch and shows the third page's content; only 0 and 1 select the first two pages.
        position = arguments?.getInt("position_key")
        binding.bigText.text = when (position) {
            0 -> getString(R.string.intro_1_main_text)
            1 -> getString(R.string.intro_2_main_text)
            else -> getString(R.string.intro_3_main_text)
        }
        binding.smallText.text = when (position) {
            0 -> getString(R.string.intro_1_sub_text)
            1 -> getString(R.string.intro_2_sub_text)
            else -> getString(R.string.intro_3_sub_text)
        }
        binding.bgImage.setImageResource(
            when (position) {
                0 -> R.drawable.ic_app_icon
                1 -> R.drawable.ic_anonymous
                else -> R.drawable.ic_vpn
            }
        )
    }

    override fun onDestroyBinding() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
