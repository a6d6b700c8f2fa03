package a8

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The SQLite statement under its renamed name, with the renamed binding members the generated DAO
 * classes call, each handing on to the wrapped statement.
 */
class k_2(val statement: SupportSQLiteStatement) {

    fun q1(index: Int) = statement.bindNull(index)

    fun S0(index: Int, value: String) = statement.bindString(index, value)

    fun f1(index: Int, value: Long) = statement.bindLong(index, value)

    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    fun S(): Int = statement.executeUpdateDelete()
}
