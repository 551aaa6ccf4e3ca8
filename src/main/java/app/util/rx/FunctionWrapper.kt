/*
 * Adapts a Kotlin lambda to the androidx Function interface, passing apply's input straight to it.
 */
package app.util.rx

import androidx.arch.core.util.Function

class FunctionWrapper (private val function: (Any?) -> Any?) : Function<Any?, Any?> {
  override fun apply(input: Any?): Any? = function(input)
}
