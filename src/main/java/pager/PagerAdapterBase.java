/*
 * Abstract pager adapter base whose subclasses supply three container callbacks, one of which also
 * receives a position and the item object to destroy.
 */
package pager;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class PagerAdapterBase {

    public PagerAdapterBase() {
        new DataSetObservable();
    }
    public abstract void startUpdate(ViewGroup container);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract void finishUpdate(ViewGroup container);
}
