/*
 * Writes DBCoursewareAudioItem objects, each of which links one audio to one courseware item and
 * has a url and an x, y position. put saves any unsaved audio or courseware item target first. It
 * then writes the fields in two native collect calls, sets the returned id on the entity and links
 * the entity to the store. Factory lets the store create this cursor for a transaction.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DBCoursewareAudioItemCursor extends Cursor<DBCoursewareAudioItem> {
    private final static DBCoursewareAudioItem_.DBCoursewareAudioItemIdGetter ID_GETTER = DBCoursewareAudioItem_.__ID_GETTER;

    private final static int __ID_url = DBCoursewareAudioItem_.url.id;
    private final static int __ID_x = DBCoursewareAudioItem_.x.id;
    private final static int __ID_y = DBCoursewareAudioItem_.y.id;
    private final static int __ID_audioId = DBCoursewareAudioItem_.audioId.id;
    private final static int __ID_coursewareItemId = DBCoursewareAudioItem_.coursewareItemId.id;

    public DBCoursewareAudioItemCursor(Transaction tx, long cursor, BoxStore store) {
        super(tx, cursor, DBCoursewareAudioItem_.__INSTANCE, store);
    }

    @Override
    public final long getId(DBCoursewareAudioItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DBCoursewareAudioItem entity) {
        ToOne<DBAudio> audio = entity.audio;
        // Each link target that still needs saving is put with its own cursor, closed in finally.
        // This makes both target ids real before they are written below.
        if (audio != null && audio.internalRequiresPutTarget()) {
            Cursor<DBAudio> targetCursor = getRelationTargetCursor(DBAudio.class);
            try {
                audio.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<DBCoursewareItem> coursewareItem = entity.coursewareItem;
        if (coursewareItem != null && coursewareItem.internalRequiresPutTarget()) {
            Cursor<DBCoursewareItem> targetCursor = getRelationTargetCursor(DBCoursewareItem.class);
            try {
                coursewareItem.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String url = entity.getUrl();
        // A null url gives id 0, so collect skips that string slot.
        int __id1 = url != null ? __ID_url : 0;
        // The opening call (flag 1) carries the url, the two link ids in the long slots and x in
        // the only float slot.
        collect313311(this.cursor, 0, 1, __id1, url, 0, null, 0, null, 0, null, __ID_audioId, entity.audio.getTargetId(), __ID_coursewareItemId, entity.coursewareItem.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, __ID_x, entity.getX(), 0, 0);
        // Each collect call has one float slot, so y goes in this completing call (flag 2). An
        // entity id of 0 gets a new id from the store.
        long __assignedId = collect313311(this.cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_y, entity.getY(), 0, 0);
        entity.setId(__assignedId);
        // Sets the store reference that the entity's audio and coursewareItem links use after the
        // put.
        attachEntity(entity);

        return __assignedId;
    }

    private void attachEntity(DBCoursewareAudioItem entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DBCoursewareAudioItem> {
        @Override
        public Cursor<DBCoursewareAudioItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBCoursewareAudioItemCursor(tx, cursor, boxStore);
        }
    }
}
