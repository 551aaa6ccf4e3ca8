package app.vpn.login

import app.usecase.model.ExpiryInfo

class ExpiryDateHandler(private val viewModel: VpnLoginViewModel) : Function1<ExpiryInfo, Unit> {
    override fun invoke(expiryInfo: ExpiryInfo) {
        val date31DaysAfter = viewModel.timeUtils.add31Days(expiryInfo.expiryDate)
        // Negative remaining counts are clamped to 0, so the message never shows a negative number
        // of days.
        val days = viewModel.timeUtils.daysRemaining(date31DaysAfter).let { if (it > 0) it else 0L }
        n.a.a.a("Gotten days: $days")
        viewModel.usernameError.a(viewModel.stringResourceProvider.formatDaysRemaining(days.toInt()))
    }
}
