/*
 * Writes DBAudio objects into the ObjectBox store and creates cursors for them. put first stores a
 * download target that has not been saved yet. It then sends the fields in two native collect
 * calls: the first opens the record and the second completes it under the entity's id. Finally it
 * writes the returned id back, links the entity to the store and applies pending coursewareAudios
 * changes. Property ids are read once from DBAudio_ into static fields.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DBAudioCursor extends Cursor<DBAudio> {
    private final static DBAudio_.DBAudioIdGetter ID_GETTER = DBAudio_.__ID_GETTER;

    private final static int __ID_url = DBAudio_.url.id;
    private final static int __ID_userId = DBAudio_.userId.id;
    private final static int __ID_size = DBAudio_.size.id;
    private final static int __ID_state = DBAudio_.state.id;
    private final static int __ID_downloaded = DBAudio_.downloaded.id;
    private final static int __ID_errorCode = DBAudio_.errorCode.id;
    private final static int __ID_errorMsg = DBAudio_.errorMsg.id;
    private final static int __ID_duration = DBAudio_.duration.id;
    private final static int __ID_downloadId = DBAudio_.downloadId.id;

    public DBAudioCursor(Transaction tx, long cursor, BoxStore store) {
        super(tx, cursor, DBAudio_.__INSTANCE, store);
    }

    @Override
    public final long getId(DBAudio entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DBAudio entity) {
        ToOne<DBDownload> download = entity.download;
        // A download target that still needs saving is put through its own cursor first, so
        // getTargetId below returns its stored id. The finally closes that cursor even if the put
        // fails.
        if (download != null && download.internalRequiresPutTarget()) {
            Cursor<DBDownload> targetCursor = getRelationTargetCursor(DBDownload.class);
            try {
                download.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String url = entity.getUrl();
        // A property id of 0 tells collect to skip the slot, so a null url or errorMsg is left
        // unwritten instead of being stored as a value.
        int __id1 = url != null ? __ID_url : 0;
        String errorMsg = entity.getErrorMsg();
        int __id7 = errorMsg != null ? __ID_errorMsg : 0;

        // Flag 1 opens the record without a key. This call carries the two strings and six numeric
        // fields, which fills all three long slots (userId, size, downloaded) and all three int
        // slots (state, errorCode, duration), so downloadId has to wait for the second call.
        collect313311(this.cursor, 0, 1, __id1, url, __id7, errorMsg, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_size, entity.getSize(), __ID_downloaded, entity.getDownloaded(), __ID_state, entity.getState(), __ID_errorCode, entity.getErrorCode(), __ID_duration, entity.getDuration(), 0, 0, 0, 0);
        // Flag 2 completes the record under entity.getId(). An id of 0 makes the store assign a
        // new one, and the assigned id is returned.
        long __assignedId1 = collect313311(this.cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_downloadId, entity.download.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId1);
        // Gives the entity a reference to the store so its links can be resolved after the put.
        attachEntity(entity);
        // Runs after setId because the relation rows need this entity's id.
        checkApplyToManyToDb(entity.coursewareAudios, DBCoursewareAudioItem.class);
        return __assignedId1;
    }

    private void attachEntity(DBAudio entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DBAudio> {
        @Override
        public Cursor<DBAudio> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBAudioCursor(tx, cursor, boxStore);
        }
    }
}
