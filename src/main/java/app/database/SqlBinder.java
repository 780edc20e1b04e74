package app.database;

import java.io.Closeable;

/**
 * Binds values to statement parameters by index; Closeable, so close after use.
 */
public interface SqlBinder extends Closeable
{
    void bindLong(final int p0, final long p1);
    
    void bindBlob(final int p0, final byte[] p1);
    
    void bindDouble(final int p0, final double p1);
    
    void bindNull(final int p0);
    
    void bindString(final int p0, final String p1);
}
