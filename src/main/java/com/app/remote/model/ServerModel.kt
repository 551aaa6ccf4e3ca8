package com.app.remote.model

/**
 * One server as stored under "servers" in the remote database.
 */
class ServerModel(
    val id: String = "",
    val serverIpAddress: String = "",
    val serverName: String = ""
)
