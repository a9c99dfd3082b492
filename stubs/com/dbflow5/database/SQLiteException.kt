// Stub: stand-in for DBFlow 5's com.dbflow5.database.SQLiteException and its conversion from
// Android's SQLiteException (no served artifact); used by unnamed.SqliteStatementWrapper.
package com.dbflow5.database

class SQLiteException(message: String, throwable: Throwable? = null) : RuntimeException(message, throwable)

/** Wraps Android's exception so callers see DBFlow's unchecked database error. */
fun android.database.sqlite.SQLiteException.toDBFlowSQLiteException(): SQLiteException =
    SQLiteException("A Database Error Occurred", this)
