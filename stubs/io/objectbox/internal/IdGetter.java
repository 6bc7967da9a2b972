// Stands in for ObjectBox 2.9.1 (io.objectbox.internal.IdGetter): pure Java, in memory.
package io.objectbox.internal;

import java.io.Serializable;

public interface IdGetter<T> extends Serializable {
    long getId(T object);
}
