package app.remote.data

/**
 * Holds the database handle and data source it is given; it declares no behaviour.
 */
class ServerSource(
    val firebaseDatabase: b.d.c.h.g,
    val firebaseFactory: FirebaseDataSource
)
{

}
