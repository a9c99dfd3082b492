/*
 * Adapts an Android SQLiteStatement to DBFlow's DatabaseStatement by forwarding each bind, execute
 * and close call. executeInsert and both simple queries rethrow SQLiteException via
 * toDBFlowSQLiteException. The remaining calls let exceptions pass through unchanged.
 */
package unnamed

import com.dbflow5.database.BaseDatabaseStatement
import com.dbflow5.database.DatabaseStatement
import com.dbflow5.database.toDBFlowSQLiteException

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteStatement

class SqliteStatementWrapper(private val statement: SQLiteStatement, private val database: SQLiteDatabase) :
    BaseDatabaseStatement(), DatabaseStatement {
    /**
     * Bind indices are 1-based, as SQLite requires.
     */
    override fun bindString(index: Int, s: String) {
        statement.bindString(index, s)
    }

    override fun bindDouble(index: Int, value: Double) {
        statement.bindDouble(index, value)
    }

    override fun bindLong(index: Int, value: Long) {
        statement.bindLong(index, value)
    }

    override fun bindNull(index: Int) {
        statement.bindNull(index)
    }

    override fun executeInsert(): Long {
        return try {
            // Returns the new row id, or -1 when SQLite inserted no row.
            statement.executeInsert()
        } catch (e: SQLiteException) {
            throw e.toDBFlowSQLiteException()
        }
    }

    override fun executeUpdateDelete(): Long {
        // The affected-row count comes back as an Int and is widened to the Long the interface
        // expects.
        return statement.executeUpdateDelete().toLong()
    }

    override fun simpleQueryForString(): String {
        return try {
            statement.simpleQueryForString()
        } catch (e: SQLiteException) {
            throw e.toDBFlowSQLiteException()
        }
    }

    override fun simpleQueryForLong(): Long {
        return try {
            statement.simpleQueryForLong()
        } catch (e: SQLiteException) {
            throw e.toDBFlowSQLiteException()
        }
    }

    override fun execute() {
        statement.execute()
    }

    override fun close() {
        statement.close()
    }

    companion object {
        /**
         * Equivalent to calling the constructor; no extra setup is done.
         */
        fun create(
            sqLiteStatement: SQLiteStatement,
            database: SQLiteDatabase
        ): SqliteStatementWrapper {
            return SqliteStatementWrapper(sqLiteStatement, database)
        }
    }
}
