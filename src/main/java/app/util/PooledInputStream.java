/*
 * An InputStream wrapper that forwards each call to stream. read and skip never throw: they return
 * -1 or 0 and keep the IOException in exception, which callers must check after reading to tell a
 * failure from end of stream. recycle clears both fields and offers the object to a shared pool,
 * locked on the pool itself.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public class PooledInputStream extends InputStream {
  /**
   * Shared by all threads; every access must synchronise on the queue, as recycle does.
   */
  public static final Queue<PooledInputStream> pool;

  public IOException exception;
  public InputStream stream;

  static {
    // Makes sure Util is initialised before the pool.
    char[] chars = Util.CHAR_TABLE;
    pool = new ArrayDeque<>(0);
  }

  public void recycle() {
    exception = null;
    stream = null;

    Queue<PooledInputStream> pool = PooledInputStream.pool;
    synchronized (pool) {
      pool.offer(this);
    }
  }

  @Override
  public int available() throws IOException {
    return stream.available();
  }

  @Override
  public void close() throws IOException {
    stream.close();
  }

  @Override
  public void mark(int readLimit) {
    stream.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return stream.markSupported();
  }

  @Override
  public int read() {
    try {
      return stream.read();
    } catch (IOException e) {
      // The failure is kept rather than thrown, so -1 here can mean either end of stream or an
      // error.
      exception = e;
    }
    return -1;
  }

  @Override
  public int read(byte[] buffer) {
    try {
      return stream.read(buffer);
    } catch (IOException e) {
      exception = e;
    }
    return -1;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) {
    try {
      return stream.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      exception = e;
    }
    return -1;
  }

  @Override
  public synchronized void reset() throws IOException {
    stream.reset();
  }

  @Override
  public long skip(long byteCount) {
    try {
      return stream.skip(byteCount);
    } catch (IOException e) {
      exception = e;
    }
    // A failed skip reports 0 bytes skipped and keeps the exception.
    return 0;
  }
}
