package app.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A row of the servers table. dateLastConnected is null until the server is connected to, and
 * only active servers are listed.
 */
@Entity(tableName = "servers")
data class CachedServer(
    @PrimaryKey
    val serverId: String,
    val name: String,
    val ipAddress: String,
    var dateLastConnected: Date? = null,
    var active: Boolean = false
)
