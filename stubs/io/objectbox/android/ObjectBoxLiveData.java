// Stands in for ObjectBox 2.9.1 (io.objectbox.android.ObjectBoxLiveData): pure Java, in memory.
package io.objectbox.android;

import androidx.lifecycle.LiveData;

import io.objectbox.query.Query;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * LiveData of a query's results: while observed it posts the results at once and again after
 * every committed change of the query's entity class.
 */
public class ObjectBoxLiveData<T> extends LiveData<List<T>> {
    private final Query<T> query;
    private Closeable subscription;

    public ObjectBoxLiveData(Query<T> query) {
        this.query = query;
    }

    public Query<T> getQuery() {
        return query;
    }

    @Override
    protected void onActive() {
        if (subscription == null) {
            subscription = query.getBox().getStore().internalSubscribe(query.getBox().getEntityClass(),
                    () -> postValue(query.find()));
            postValue(query.find());
        }
    }

    @Override
    protected void onInactive() {
        if (!hasObservers() && subscription != null) {
            try {
                subscription.close();
            } catch (IOException ignored) {
            }
            subscription = null;
        }
    }
}
