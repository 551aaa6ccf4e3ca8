/*
 * Supplies one shared Firebase database handle for the default app and turns Firebase queries into
 * RxJava streams. The handle is created lazily under a lock, so concurrent first callers receive
 * the same instance.
 */
package app.remote.data

import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class FirebaseDataSource
{
    companion object
    {
        /*** Lazily instantiated Firebase database. */
        @Volatile
        private var database: FirebaseDatabase? = null

        /*** Synchronization lock object. */
        private val LOCK: Any = Object()

        /**
         * Gets the {@link FirebaseDatabase} instance for the default application, creating it on first use.
         * @return {@link FirebaseDatabase}
         */
        val firebaseDatabase: FirebaseDatabase
            get()
            {
                // The field is read once without locking; only a null value takes the locked path.
                val current = database
                if (current == null)
                {
                    return synchronized(LOCK)
                    {
                        // Rechecked inside the lock so a thread that waited behind the creator
                        // reuses the stored instance; this path returns without enabling
                        // persistence.
                        if (database == null)
                        {
                            val app: FirebaseApp = FirebaseApp.getInstance()
                                ?: throw DatabaseException("You must call FirebaseApp.initialize() first.")
                            database = FirebaseDatabase.getInstance(app)
                        }

                        database as FirebaseDatabase
                    }
                }

                // An already created instance is reconfigured before it is returned.
                current.setPersistenceEnabled(true)
                return database as FirebaseDatabase
            }
    }


    fun observeValueEvent(query: Query): Flowable<DataSnapshot>
    {
        // Each value event becomes one item; with DROP, snapshots arriving while the subscriber
        // has no outstanding demand are discarded.
        return RxFirebaseDatabase.observeValueEvent(query, BackpressureStrategy.DROP)
    }
}
