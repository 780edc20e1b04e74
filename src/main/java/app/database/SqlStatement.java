/*
 * Adds insert and update/delete execution to a closable parameter binder.
 */
package app.database;

public interface SqlStatement extends SqlBinder
{
    long executeInsert();
    
    int executeUpdateDelete();
}
