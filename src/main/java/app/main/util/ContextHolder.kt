/*
 * Wraps one Android Context so it can be passed around as a single object.
 */
package app.main.util

import android.content.Context

class ContextHolder(val context: Context)
