/*
 * Writes DBDownloadBean objects into the store within a transaction. put first stores a pending
 * DBDownload target, then sends the columns in two collect313311 calls. The second call carries
 * the key and returns the stored id, which is written back to the entity before the store is
 * attached to it. Factory builds a cursor for a given transaction and native cursor handle.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DBDownloadBeanCursor extends Cursor<DBDownloadBean> {
	private static final DBDownloadBean_.DBDownloadBeanIdGetter ID_GETTER = DBDownloadBean_.__ID_GETTER;

	/**
	 * These are property ids from DBDownloadBean_, not positions. For example, errorCode is tagged
	 * 8 even though it sits at position 6.
	 */
	private static final int __ID_start = DBDownloadBean_.start.id;
	private static final int __ID_end = DBDownloadBean_.end.id;
	private static final int __ID_size = DBDownloadBean_.size.id;
	private static final int __ID_downloaded = DBDownloadBean_.downloaded.id;
	private static final int __ID_state = DBDownloadBean_.state.id;
	private static final int __ID_errorCode = DBDownloadBean_.errorCode.id;
	private static final int __ID_errorMsg = DBDownloadBean_.errorMsg.id;
	private static final int __ID_downloadId = DBDownloadBean_.downloadId.id;

	public DBDownloadBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DBDownloadBean_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(DBDownloadBean entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public final long put(DBDownloadBean entity) {
		ToOne<DBDownload> download = entity.download;
		// A target that still needs storing is put first, so that getTargetId below can return its
		// id. The target cursor is closed even if that put throws.
		if (download != null && download.internalRequiresPutTarget()) {
			Cursor targetCursor = getRelationTargetCursor(DBDownload.class);
			try {
				download.internalPutTarget(targetCursor);
			} finally {
				targetCursor.close();
			}
		}

		String errorMsg = entity.getErrorMsg();
		// A null string is sent with id 0, which leaves the slot unused, so errorMsg is simply not
		// written.
		int __id9 = errorMsg != null ? __ID_errorMsg : 0;

		// Properties are written in two batches; the second one completes the put and returns the id
		collect313311(cursor, 0, PUT_FLAG_FIRST, __id9, errorMsg, 0, null, 0, null, 0, null, __ID_start, entity.getStart(), __ID_end, entity.getEnd(), __ID_size, entity.getSize(), __ID_state, entity.getState(), __ID_errorCode, entity.getErrorCode(), 0, 0, 0, 0, 0, 0);

		// Key 0 went to the first call; the real key goes here, and for a new object whose getId
		// is 0 the store returns a freshly assigned id.
		long __insertedId3 = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_downloaded, entity.getDownloaded(), __ID_downloadId, entity.download.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

		// Setting the returned id on the entity makes a later put of the same object update its
		// row rather than add another.
		entity.setId(__insertedId3);
		attachEntity(entity);
		return __insertedId3;
	}

	private void attachEntity(DBDownloadBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }

	static final class Factory implements CursorFactory<DBDownloadBean> {
		@Override
		public Cursor<DBDownloadBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new DBDownloadBeanCursor(tx, cursor, boxStore);
		}
	}
}
