// Stands in for ObjectBox 2.9.1 (io.objectbox.internal.ToManyGetter): pure Java, in memory.
package io.objectbox.internal;

import java.io.Serializable;
import java.util.List;

public interface ToManyGetter<SOURCE> extends Serializable {
    <TARGET> List<TARGET> getToMany(SOURCE object);
}
