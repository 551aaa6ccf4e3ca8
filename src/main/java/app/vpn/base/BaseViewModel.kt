/*
 * Declares an empty abstract ViewModel base that the app's view models extend.
 */
package app.vpn.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

}
