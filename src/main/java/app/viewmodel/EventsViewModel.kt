/*
 * Holds two one-off string streams, messages and errors, each delivering a set value to observers
 * once.
 */
package app.viewmodel

import android.content.Context
import app.util.SingleLiveEvent

class EventsViewModel(val context: Context) {
  val messages = SingleLiveEvent<String>()
  val errors = SingleLiveEvent<String>()

}
