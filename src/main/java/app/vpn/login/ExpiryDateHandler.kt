/*
 * Turns an expiry date into the username field's message: the day count from timeUtils for the
 * date 31 days after expiry, shown as days remaining.
 */
package app.vpn.login

import app.usecase.model.ExpiryInfo
import timber.log.Timber

class ExpiryDateHandler(private val viewModel: VpnLoginViewModel) : Function1<ExpiryInfo, Unit> {
    override fun invoke(expiryInfo: ExpiryInfo) {
        val date31DaysAfter = viewModel.timeUtils.add31Days(expiryInfo.expiryDate)
        // Negative counts are clamped, so -3 and 0 both show as 0 days.
        val days = viewModel.timeUtils.daysBetween(date31DaysAfter).let { if (it > 0) it else 0L }
        Timber.d("Gotten days: $days")
        viewModel.usernameError.value = viewModel.stringResourceProvider.formatDaysRemaining(days.toInt())
    }
}
