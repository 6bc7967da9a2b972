/*
 * Writes CacheCourseWareItem objects into the store. put first saves any unsaved url and source
 * targets through cursors for their own types. It then writes both strings, size and the two
 * target ids in a single collect call flagged both first and complete. Finally it stores the
 * returned id on the entity, binds the entity to the store, and applies pending changes to the
 * audio and video lists. CacheCourseWareItem_ supplies the property ids and registers Factory.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CacheCourseWareItemCursor extends Cursor<CacheCourseWareItem> {
    private static final CacheCourseWareItem_.CacheCourseWareItemIdGetter ID_GETTER = CacheCourseWareItem_.__ID_GETTER;

    private static final int __ID_size = CacheCourseWareItem_.size.id;
    private static final int __ID_originaFileKey = CacheCourseWareItem_.originaFileKey.id;
    private static final int __ID_context = CacheCourseWareItem_.context.id;
    private static final int __ID_urlId = CacheCourseWareItem_.urlId.id;
    private static final int __ID_sourceId = CacheCourseWareItem_.sourceId.id;

    public CacheCourseWareItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CacheCourseWareItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CacheCourseWareItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CacheCourseWareItem entity) {
        ToOne<CacheBean> url = entity.url;
        // Each unsaved target is put before the record is written, so url.getTargetId() and
        // source.getTargetId() below return real ids. Each target cursor is closed in finally.
        if (url != null && url.internalRequiresPutTarget()) {
            Cursor<CacheBean> targetCursorCacheBean = getRelationTargetCursor(CacheBean.class);
            try {
                url.internalPutTarget(targetCursorCacheBean);
            } finally {
                targetCursorCacheBean.close();
            }
        }
        ToOne<CacheSource> source = entity.source;
        if (source != null && source.internalRequiresPutTarget()) {
            Cursor<CacheSource> targetCursorCacheSource = getRelationTargetCursor(CacheSource.class);
            try {
                source.internalPutTarget(targetCursorCacheSource);
            } finally {
                targetCursorCacheSource.close();
            }
        }

        String originaFileKey = entity.getOriginaFileKey();
        // A null string gets property id 0 and is skipped rather than written.
        int __id2 = originaFileKey != null ? __ID_originaFileKey : 0;
        String context = entity.getContext();
        int __id3 = context != null ? __ID_context : 0;

        // Every field fits into one call, so PUT_FLAG_FIRST and PUT_FLAG_COMPLETE are combined.
        // size and both target ids fill the three long slots, and an entity id of 0 receives a new
        // id from the store.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, originaFileKey, __id3, context, 0, null, 0, null, __ID_size, entity.getSize(), __ID_urlId, entity.url.getTargetId(), __ID_sourceId, entity.source.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // Both list updates need the parent's assigned id, so they run after setId.
        checkApplyToManyToDb(entity.audio, AudioItem.class);
        checkApplyToManyToDb(entity.video, VideoItem.class);
        return __assignedId;
    }

    private void attachEntity(CacheCourseWareItem entity) {
        entity.__boxStore = boxStoreForEntities;
    }
    static final class Factory implements CursorFactory<CacheCourseWareItem> {
        @Override
        public Cursor<CacheCourseWareItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CacheCourseWareItemCursor(tx, cursor, boxStore);
        }
    }
}
