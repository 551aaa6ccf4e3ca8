/*
 * Holds a Firebase database and a FirebaseDataSource; declares nothing else.
 */
package app.remote.data

class AnnouncementSource(
    val firebaseDatabase: com.google.firebase.database.FirebaseDatabase,
    val firebaseFactory: FirebaseDataSource
)
{

}
