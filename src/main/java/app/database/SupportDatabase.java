/*
 * Describes a closable database handle with calls to begin a transaction (exclusive or
 * non-exclusive), mark it successful and end it. It also offers cursor queries, optionally
 * cancellable through a CancellationSignal, raw queries, compiled statements, plain and
 * argument-bound SQL execution, and checks for open state, an active transaction and write-ahead
 * logging.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportDatabase extends Closeable
{
    void beginTransaction();
    
    void beginTransactionNonExclusive();
    
    Cursor query(final SupportSqliteQuery query);
    
    Cursor queryWithSignal(final SupportSqliteQuery query, final CancellationSignal cancellationSignal);
    
    Cursor rawQuery(final String query);
    
    void setTransactionSuccessful();
    
    boolean inTransaction();
    
    SqlStatement compileStatement(final String sql);
    
    void execSqlWithArgs(final String sql, final Object[] bindArgs);
    
    void endTransaction();
    
    void execSql(final String sql);
    
    boolean isWriteAheadLoggingEnabled();
    
    boolean isOpen();
}
