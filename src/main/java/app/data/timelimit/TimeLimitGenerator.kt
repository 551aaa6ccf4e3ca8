/*
 * Declares a class with no members. TimeLimitRepositoryImpl takes an instance of it.
 */
package app.data.timelimit

class TimeLimitGenerator {
}
