/*
 * Defines a contract that turns an input into an Intent to launch, and turns the returned result
 * code and Intent into an output of type O. A subclass may override getSynchronousResult to supply
 * the output without launching; null means a launch is needed.
 */
package app.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract<I, O> {
    
    public abstract Intent createIntent(Context context, I input);
    public abstract O parseResult(int resultCode, Intent intent);
    
    // By default there is no synchronous result.
    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        a8.c_2.f(context, "context");
        return null;
    }
    
    /**
     * The wrapper lets a null output still be told apart from having no synchronous result.
     */
    public static final class SynchronousResult<T> {
        public final T value;
        public SynchronousResult(T value) {
            this.value = value;
        }
    }
}
