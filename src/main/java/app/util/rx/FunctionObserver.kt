/*
 * Adapts a Kotlin lambda to a LiveData Observer, calling it with each changed value.
 */
package app.util.rx

import androidx.lifecycle.Observer

class FunctionObserver<T> (
    private val function: (T) -> Unit) : Observer<T> {

  override fun onChanged(it: T) = function(it)

}
