package app.remote.mapper

/**
 * The time-limit snapshot mapper under the name the Koin definitions use.
 */
typealias TimeLimitResponseMapper = app.remote.data.TimeLimitMapper
