/*
 * Holds a single time-limit local store under the name remote.
 */
package app.timelimit

import app.data.timelimit.TimeLimitLocalStore

class TimeLimitSource(val remote: TimeLimitLocalStore)
