// Stands in for ObjectBox 2.9.1 (io.objectbox.internal.ToOneGetter): pure Java, in memory.
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

import java.io.Serializable;

public interface ToOneGetter<SOURCE> extends Serializable {
    <TARGET> ToOne<TARGET> getToOne(SOURCE object);
}
