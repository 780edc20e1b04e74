package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

/**
 * Database handle for the app's SQL access; it is Closeable, so whoever opens it must close it
 * when finished.
 */
public interface SupportDatabase extends Closeable
{
    void beginTransaction();
    
    void beginTransactionNonExclusive();
    
    Cursor query(final SupportSqliteQuery p0);
    
    Cursor queryWithSignal(final SupportSqliteQuery p0, final CancellationSignal p1);
    
    Cursor rawQuery(final String p0);
    
    void setTransactionSuccessful();
    
    boolean inTransaction();
    
    SqlStatement compileStatement(final String p0);
    
    void execSqlWithArgs(final String p0, final Object[] p1);
    
    void endTransaction();
    
    void execSql(final String p0);
    
    boolean isWriteAheadLoggingEnabled();
    
    boolean isOpen();
}
