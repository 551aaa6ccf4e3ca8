/*
 * Declares an empty mapper class with no members or constructor parameters.
 */
package app.vpn.mapper

class AnnouncementMapper
