package app.remote.data

import b.d.c.h.n_2
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseException
import j.b.h_2

class FirebaseDataSource
{
    // Shared by every instance, so the database is created once for the process.
    companion object
    {
        /*** Lazily instantiated Firebase database. */
        private var database: b.d.c.h.g? = null

        /*** Synchronization lock object. */
        private val LOCK: Any = Object()

        /**
         * Gets the {@link FirebaseDatabase} instance for the default application, creating it on first use.
         * @return {@link FirebaseDatabase}
         */
        val firebaseDatabase: b.d.c.h.g
            get()
            {
                // The field is read once so the common path never takes the lock.
                val current = database
                if (current == null)
                {
                    return synchronized(LOCK)
                    {
                        // Checked again under the lock so that two racing callers do not both
                        // build a database.
                        if (database == null)
                        {
                            val app: FirebaseApp = FirebaseApp.getInstance()
                                ?: throw DatabaseException("You must call FirebaseApp.initialize() first.")
                            app.a()
                            database = b.d.c.h.g.a(app, app.c_4.c)
                        }

                        database as b.d.c.h.g
                    }
                }

                // An already created instance is reconfigured before it is returned.
                current.a(true)
                return database as b.d.c.h.g
            }
    }


    // Events are emitted with the DROP strategy instead of being buffered.
    fun observeValueEvent(query: n_2): h_2<b.d.c.h.a>
    {
        return h_2.a(i.a.a(query), j.b.a.DROP)
    }
}
