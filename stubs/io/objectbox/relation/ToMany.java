// Stands in for ObjectBox 2.9.1 (io.objectbox.relation.ToMany): pure Java, in memory, API used by the app only.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.IdGetter;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A to-many relation used as a list: loaded on first access (a standalone relation from its link
 * table, a backlink from the targets whose to-one points here), with additions and removals kept
 * until the source is put.
 */
public class ToMany<TARGET> extends AbstractList<TARGET> implements Serializable {
    private final Object entity;
    private final RelationInfo<Object, TARGET> relationInfo;
    private List<TARGET> entities;
    private final List<TARGET> added = new ArrayList<>();
    private final List<TARGET> removed = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null) throw new IllegalArgumentException("No source entity given (null)");
        if (relationInfo == null) throw new IllegalArgumentException("No relation info given (null)");
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    private long sourceId() {
        return relationInfo.sourceInfo.getIdGetter().getId(entity);
    }

    private List<TARGET> entities() {
        if (entities == null) {
            long id = sourceId();
            entities = id == 0 ? new ArrayList<>() : BoxStore.storeOf(entity).internalRelationTargets(relationInfo, id);
        }
        return entities;
    }

    /** Removes t (by identity) from list; false if it was not there. */
    private static <T> boolean removeSame(List<T> list, T t) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == t) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private void trackAdd(TARGET t) {
        if (!removeSame(removed, t)) added.add(t);
    }

    private void trackRemove(TARGET t) {
        if (!removeSame(added, t)) removed.add(t);
    }

    @Override
    public TARGET get(int index) {
        return entities().get(index);
    }

    @Override
    public int size() {
        return entities().size();
    }

    @Override
    public void add(int index, TARGET element) {
        entities().add(index, element);
        modCount++;
        trackAdd(element);
    }

    @Override
    public TARGET set(int index, TARGET element) {
        TARGET old = entities().set(index, element);
        trackRemove(old);
        trackAdd(element);
        return old;
    }

    @Override
    public TARGET remove(int index) {
        TARGET old = entities().remove(index);
        modCount++;
        trackRemove(old);
        return old;
    }

    /** Removes the first target with the given id and returns it, or null. */
    public TARGET removeById(long id) {
        IdGetter<TARGET> idGetter = relationInfo.targetInfo.getIdGetter();
        List<TARGET> list = entities();
        for (int i = 0; i < list.size(); i++) {
            if (idGetter.getId(list.get(i)) == id) return remove(i);
        }
        return null;
    }

    public boolean isResolved() {
        return entities != null;
    }

    /** Forgets the loaded list and pending changes; the next access loads again. */
    public void reset() {
        entities = null;
        added.clear();
        removed.clear();
    }

    /** Writes the pending changes without putting the source (its id must be set). */
    public void applyChangesToDb() {
        if (sourceId() == 0) throw new IllegalStateException("The source entity was not yet persisted (no ID)");
        BoxStore.storeOf(entity).internalApplyToMany(this, relationInfo);
    }

    @Internal
    public boolean internalCheckApplyToDb() {
        return !added.isEmpty() || !removed.isEmpty();
    }

    /**
     * Backlink: each added target gets its to-one set to the source and is put; a removed target
     * that still points here gets it cleared and is put. Standalone: new targets are put, then the
     * links are added and removed.
     */
    @Internal
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void internalApplyToDb(Cursor<?> sourceCursor, Cursor<TARGET> targetCursor) {
        long sourceId = sourceId();
        IdGetter<TARGET> idGetter = relationInfo.targetInfo.getIdGetter();
        if (relationInfo.isBacklink()) {
            for (TARGET t : added) {
                ToOne toOne = relationInfo.backlinkToOneGetter.getToOne(t);
                if (toOne.getTargetId() != sourceId || idGetter.getId(t) == 0) {
                    toOne.setTarget(entity);
                    targetCursor.put(t);
                }
            }
            for (TARGET t : removed) {
                ToOne toOne = relationInfo.backlinkToOneGetter.getToOne(t);
                if (toOne.getTargetId() == sourceId) {
                    toOne.setTarget(null);
                    targetCursor.put(t);
                }
            }
        } else {
            List<Long> add = new ArrayList<>();
            List<Long> remove = new ArrayList<>();
            for (TARGET t : added) {
                long id = idGetter.getId(t);
                add.add(id == 0 ? targetCursor.put(t) : id);
            }
            for (TARGET t : removed) remove.add(idGetter.getId(t));
            sourceCursor.getBoxStore().internalChangeLinks(sourceCursor.getTx(), relationInfo, sourceId, add, remove);
        }
        added.clear();
        removed.clear();
    }
}
