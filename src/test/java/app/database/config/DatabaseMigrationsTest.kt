/*
 * Opens an in-memory database already shaped as schema version 7, runs the 7-to-10 migration on it
 * directly, and checks the result by querying the migrated tables and sqlite_master.
 */
package app.database.config

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseMigrationsTest {

    /**
     * A null name keeps the database in memory, so each call gets a new, empty one. Because
     * nothing exists yet, opening it at version 7 runs onCreate and never onUpgrade, which is why
     * onUpgrade can do nothing.
     */
    private fun databaseAtVersion7(): SupportSQLiteDatabase {
        val callback = object : SupportSQLiteOpenHelper.Callback(7) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE RalsaViaEdmsEntity (id INTEGER PRIMARY KEY NOT NULL)")
                db.execSQL("CREATE TABLE FavoriteGridKenoEntity (id INTEGER PRIMARY KEY NOT NULL)")
                db.execSQL("CREATE TABLE notification (id INTEGER PRIMARY KEY NOT NULL)")
                // One row goes into each table that gains a column, so the migration's default
                // values can be read back from an existing row.
                db.execSQL("INSERT INTO RalsaViaEdmsEntity (id) VALUES (1)")
                db.execSQL("INSERT INTO FavoriteGridKenoEntity (id) VALUES (1)")
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(null)
            .callback(callback)
            .build()
        return FrameworkSQLiteOpenHelperFactory().create(configuration).writableDatabase
    }

    /**
     * Reads the first column of the first row. It ignores what moveToFirst returns, so a query
     * that finds no row fails at getLong.
     */
    private fun SupportSQLiteDatabase.long(sql: String): Long = query(sql).use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun `7 to 10 adds the raffle codes and keno stake columns and drops notifications`() {
        val database = databaseAtVersion7()

        DatabaseMigrations.migration7To10.migrate(database)

        assertEquals(0L, database.long("SELECT raffleCodes FROM RalsaViaEdmsEntity"))
        assertEquals(100L, database.long("SELECT stake FROM FavoriteGridKenoEntity"))
        // moveToFirst returns false when sqlite_master has no entry with that name, which means
        // the table was dropped.
        assertFalse(database.query("SELECT name FROM sqlite_master WHERE name = 'notification'").use { it.moveToFirst() })
    }
}
