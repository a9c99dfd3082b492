// Stub: stand-in for DBFlow 5's com.dbflow5.database.DatabaseStatement (no served artifact).
// Only the members that the project's copy unnamed.SqliteStatementWrapper overrides.
package com.dbflow5.database

interface DatabaseStatement {
    fun bindString(index: Int, s: String)
    fun bindDouble(index: Int, value: Double)
    fun bindLong(index: Int, value: Long)
    fun bindNull(index: Int)
    fun executeInsert(): Long
    fun executeUpdateDelete(): Long
    fun simpleQueryForString(): String?
    fun simpleQueryForLong(): Long
    fun execute()
    fun close()
}
