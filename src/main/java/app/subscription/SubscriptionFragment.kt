/*
 * Shows subscription start and end dates and the days remaining, all fed by TimeLimitViewModel.
 * Pulling to refresh calls fetchVpnAuth, and the resulting loading, error and success states
 * arrive through timeLimitState. The two date strings arrive through separate observers that write
 * into the same text fields as the state observer.
 */
package app.subscription

import android.os.Bundle
import android.view.View
import app.main.util.ext.observeNonNull
import app.ui.fragment.BaseFragment
import app.ui.binding.SubscriptionBinding
import app.vpn.viewmodel.TimeLimitViewModel
import app.resource.Status
import com.rajabossking.vpn.R
import org.koin.android.ext.android.inject
import timber.log.Timber

class SubscriptionFragment : BaseFragment<SubscriptionBinding>() {
    override fun getLayoutId(): Int =
        R.layout.fragment_subscription

    private val viewModel: TimeLimitViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.includeStartDate.subscriptionTitle.text = getString(R.string.subscription_start_date)
        binding.includeEndDate.subscriptionTitle.text = getString(R.string.subscription_end_date)
        binding.backButton.setOnClickListener {
            activity?.finish()
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.fetchVpnAuth()
        }

        // On loading, all three fields show a placeholder and the spinner shows. On error, only
        // the two dates are replaced, so the days text keeps whatever it last showed.
        viewModel.timeLimitState.observeNonNull(this) {

            when (it.status) {
                Status.LOADING -> {
                    binding.swipeRefresh.isRefreshing = true

                    binding.includeStartDate.subscriptionValue.text = getString(R.string.loading)
                    binding.includeEndDate.subscriptionValue.text = getString(R.string.loading)
                    binding.btnDaysRemaining.text = getString(R.string.loading)
                }
                Status.ERROR -> {
                    binding.swipeRefresh.isRefreshing = false

                    binding.includeStartDate.subscriptionValue.text = getString(R.string.error_loading_date)
                    binding.includeEndDate.subscriptionValue.text = getString(R.string.error_loading_date)
                }
                Status.SUCCESS -> {
                    binding.swipeRefresh.isRefreshing = false

                     val days = it.data
                     Timber.d("View Day= $days")
                    // Null data leaves the days text unchanged.
                    if (days != null) {
                        // The count is converted to Int both to choose the plural form and to fill
                        // it in, so 1 and 5 can pick different forms.
                        val subText = resources.getQuantityString(R.plurals.days_remaining, days.toInt(), days.toInt())
                        Timber.d("View Days text= $subText")

                        binding.btnDaysRemaining.text = subText
                    }
                }

                 // A null status changes nothing.
                 null -> {}
             }

        }

        // Whichever observer fires last decides the text in these fields.
        viewModel.expiryDate.observeNonNull(this) {
            binding.includeStartDate.subscriptionValue.text = it
        }


        viewModel.currentDate.observeNonNull(this) {
            binding.includeEndDate.subscriptionValue.text = it
        }
    }
}
