/*
 * Room schema migrations that take the servers table from version 1 to 3, adding one column per
 * step.
 */
package app.cache.util

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Nullable column with no default, so existing rows read back as a null date.
            database.execSQL("ALTER TABLE servers ADD COLUMN dateLastConnected INTEGER")
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // NOT NULL requires a default, so existing rows start inactive (0) until saveServers
            // rewrites the table.
            database.execSQL("ALTER TABLE servers ADD COLUMN active INTEGER DEFAULT 0 NOT NULL")
        }
    }
}
