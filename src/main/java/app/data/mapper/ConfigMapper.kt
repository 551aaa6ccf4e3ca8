package app.data.mapper

/**
 * Declares no members; it is only passed in as a constructor dependency.
 */
class ConfigMapper
