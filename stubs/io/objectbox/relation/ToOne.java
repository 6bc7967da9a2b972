// Stands in for ObjectBox 2.9.1 (io.objectbox.relation.ToOne): pure Java, in memory, API used by the app only.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.exception.DbException;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * A to-one relation: the target id (kept in the source's virtual id property or in its own id
 * field) and the target object, loaded on first access. A new target (id 0) is put together with
 * the source.
 */
public class ToOne<TARGET> implements Serializable {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private final boolean virtualProperty;
    private transient Field targetIdField;
    private transient BoxStore boxStore;
    private TARGET target;
    private long targetId;
    private long resolvedTargetId;
    private boolean resolved;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null) throw new IllegalArgumentException("No source entity given (null)");
        if (relationInfo == null) throw new IllegalArgumentException("No relation info given (null)");
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
        this.virtualProperty = relationInfo.targetIdProperty.isVirtual;
    }

    private Field targetIdField() {
        if (targetIdField == null) {
            for (Class<?> c = entity.getClass(); c != null && targetIdField == null; c = c.getSuperclass()) {
                try {
                    targetIdField = c.getDeclaredField(relationInfo.targetIdProperty.name);
                    targetIdField.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
            }
            if (targetIdField == null) throw new DbException("No field " + relationInfo.targetIdProperty.name + " in " + entity.getClass());
        }
        return targetIdField;
    }

    private void storeTargetId(long id) {
        targetId = id;
        if (!virtualProperty) {
            try {
                Field f = targetIdField();
                if (f.getType() == long.class) f.setLong(entity, id);
                else f.set(entity, id);
            } catch (IllegalAccessException e) {
                throw new DbException("Cannot set " + relationInfo.targetIdProperty.name);
            }
        }
    }

    public TARGET getTarget() {
        long id = getTargetId();
        if (resolved && resolvedTargetId == id) return target;
        if (boxStore == null) boxStore = BoxStore.storeOf(entity);
        TARGET loaded = id == 0 ? null : boxStore.boxFor(relationInfo.targetInfo.getEntityClass()).get(id);
        target = loaded;
        resolvedTargetId = id;
        resolved = true;
        return loaded;
    }

    /** Sets the target; a target with id 0 is put when the source is put. */
    public void setTarget(TARGET target) {
        long id = target == null ? 0 : relationInfo.targetInfo.getIdGetter().getId(target);
        storeTargetId(id);
        this.target = target;
        resolvedTargetId = id;
        resolved = true;
    }

    public long getTargetId() {
        if (!virtualProperty) {
            try {
                Object v = targetIdField().get(entity);
                targetId = v == null ? 0 : ((Number) v).longValue();
            } catch (IllegalAccessException e) {
                throw new DbException("Cannot read " + relationInfo.targetIdProperty.name);
            }
        }
        if (targetId == 0 && target != null) {
            long id = relationInfo.targetInfo.getIdGetter().getId(target);
            if (id != 0) {
                storeTargetId(id);
                resolvedTargetId = id;
            }
        }
        return targetId;
    }

    public void setTargetId(long targetId) {
        storeTargetId(targetId);
    }

    public boolean isNull() {
        return getTargetId() == 0 && target == null;
    }

    public boolean isResolved() {
        return resolved && resolvedTargetId == getTargetId();
    }

    @Internal
    public boolean internalRequiresPutTarget() {
        return target != null && getTargetId() == 0;
    }

    @Internal
    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        long id = targetCursor.put(target);
        storeTargetId(id);
        resolvedTargetId = id;
        resolved = true;
    }

    @Override
    public String toString() {
        return "ToOne to " + relationInfo.targetInfo.getEntityClass().getSimpleName() + " #" + targetId;
    }
}
