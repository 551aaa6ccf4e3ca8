/*
 * Hosts the three-page intro pager and reacts to the view model. onViewCreated wires the adapter,
 * the page listener and the arrow's click handler. On each page change, the listener redraws the
 * dot indicators and, on the last page, swaps the arrow and skip controls for the go button.
 * onCreate observes the view model's theme, applying it through NightModeSetter, and observes a
 * first-time-done event that opens login once its content is unhandled. The binding is public so
 * NextClickListener can move the pager.
 */
package app.onboarding

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.ui.fragment.BaseBindingFragment
import app.main.util.ext.beGone
import app.main.util.ext.beVisible
import app.onboarding.adapter.IntroPagerAdapter
import app.ui.binding.BaseOnboardingBinding
import app.ui.activity.BaseActivity
import app.main.util.Navigator
import app.vpn.viewmodel.OnboardingViewModel
import com.rajabossking.vpn.R
import org.koin.android.ext.android.inject

class OnBoardingFragment : BaseBindingFragment<BaseOnboardingBinding>() {
    private val viewModel by inject<OnboardingViewModel>()
    private val navigator by inject<Navigator>()

    private val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            updateIndicators(position)
            // Position 2 is the last of the adapter's three pages, so only the go button shows
            // there.
            if (position == 2) {
                binding.btnGo.beVisible()
                binding.imgArrow.beGone()
                binding.btnSkip.beGone()
            } else {
                binding.btnGo.beGone()
                binding.imgArrow.beVisible()
                binding.btnSkip.beVisible()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.viewPager.adapter = IntroPagerAdapter(childFragmentManager)
        binding.viewPager.addOnPageChangeListener(pageListener)
        // Adding the listener does not deliver onPageSelected for the page already shown, so page
        // 0's dot is highlighted here by hand.
        updateIndicators(0)
        // This matches the non-last-page state the listener would otherwise set for page 0.
        binding.btnGo.beGone()
        binding.imgArrow.setOnClickListener(NextClickListener(this))
    }

    fun updateIndicators(position: Int) {
        // Fresh dots are built on every call, one per adapter page, and the old ones are cleared
        // first, so repeated page changes never stack extra dots.
        val dots = Array(3) { TextView(context) }

        binding.indicatorLayout.removeAllViews()
        for (i in dots.indices) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // The HTML bullet entity becomes a bullet character; from API 24 the overload with
                // a mode flag is used.
                dots[i].text = Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY)
            } else {
                dots[i].text = Html.fromHtml("&#8226;")
            }
            dots[i].textSize = 35f
            // Stops drawing the indicators once the fragment is detached
            dots[i].setTextColor(
                context?.getColorFromAttr(
                    R.attr.colorAccent
                ) ?: return
            )
            binding.indicatorLayout.addView(dots[i])
        }
        // The selected dot is recoloured after all dots are added; position must be 0 to 2, or
        // indexing dots throws.
        context?.let {
            dots[position].setTextColor(
                it.getColorFromAttr(
                    R.attr.colorSecondary
                )
            )
        }
    }

    /**
     * Reads a colour attribute from this context's theme, throwing IllegalArgumentException when
     * the theme does not define it. The TypedArray is recycled after the colour is read.
     */
    private fun Context.getColorFromAttr(attr: Int): Int {
        val styledAttr = obtainStyledAttributes(null, intArrayOf(attr))
        require(styledAttr.hasValue(0)) { "Attribute not defined in set." }
        val color = styledAttr.getColor(0, 0)
        styledAttr.recycle()
        return color
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, both observers stay until the fragment is
        // destroyed, not just its view.
        viewModel.theme.observe(this, NightModeSetter)
        viewModel.firstTimeDone.observe(this, Observer { event ->
            if (event?.getContentIfNotHandled() != null) {
                // The host activity must be a BaseActivity, or this cast throws
                // ClassCastException.
                navigator.navigateToLogin(activity as BaseActivity)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
