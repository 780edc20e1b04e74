/*
 * Declares how values are bound to numbered SQL parameters as long, blob, double, null or string,
 * and lets the binder be closed.
 */
package app.database;

import java.io.Closeable;

public interface SqlBinder extends Closeable
{
    void bindLong(final int index, final long value);
    
    void bindBlob(final int index, final byte[] value);
    
    void bindDouble(final int index, final double value);
    
    void bindNull(final int index);
    
    void bindString(final int index, final String value);
}
