/*
 * Declares an empty abstract class that has no members and no behaviour of its own.
 */
package app.cache.dao

abstract class BaseDao
