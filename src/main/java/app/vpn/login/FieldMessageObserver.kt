package app.vpn.login

import androidx.lifecycle.Observer
import app.vpn.login.VpnLoginViewModel

/**
 * Puts each validation message on the login field it belongs to: field 0 is the username field,
 * field 1 the password field.
 */
class FieldMessageObserver(private val field: Int, private val viewModel: VpnLoginViewModel) : Observer<String> {
    override fun onChanged(message: String?) {
        when (field) {
            0 -> viewModel.usernameError.value = message
            1 -> viewModel.passwordHint.value = message
        }
    }
}
