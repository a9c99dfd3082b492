// Stub: stand-in for DBFlow 5's com.dbflow5.database.BaseDatabaseStatement (no served artifact).
// The copy unnamed.SqliteStatementWrapper only extends it; it adds nothing to DatabaseStatement.
package com.dbflow5.database

abstract class BaseDatabaseStatement : DatabaseStatement
