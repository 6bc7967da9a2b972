/*
 * Writes DBDownload objects into the store within a transaction. put first stores any pending
 * targets of the image, video and audio to-one relations. It then sends the scalar and target-id
 * columns in two collect313311 calls and sets the returned id on the entity. Finally it attaches
 * the store to the entity and applies changes to its beans list of DBDownloadBean. Factory builds
 * a cursor for a given transaction and native cursor handle.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DBDownloadCursor extends Cursor<DBDownload> {
	private static final DBDownload_.DBDownloadIdGetter ID_GETTER = DBDownload_.__ID_GETTER;

	/**
	 * Property ids read once from DBDownload_; every value passed to collect313311 is tagged with
	 * one of these.
	 */
	private static final int __ID_url = DBDownload_.url.id;
	private static final int __ID_size = DBDownload_.size.id;
	private static final int __ID_downloaded = DBDownload_.downloaded.id;
	private static final int __ID_state = DBDownload_.state.id;
	private static final int __ID_path = DBDownload_.path.id;
	private static final int __ID_errorCode = DBDownload_.errorCode.id;
	private static final int __ID_errMsg = DBDownload_.errMsg.id;
	private static final int __ID_partCount = DBDownload_.partCount.id;
	private static final int __ID_downloadedParts = DBDownload_.downloadedParts.id;
	private static final int __ID_type = DBDownload_.type.id;
	private static final int __ID_imageId = DBDownload_.imageId.id;
	private static final int __ID_videoId = DBDownload_.videoId.id;
	private static final int __ID_audioId = DBDownload_.audioId.id;

	public DBDownloadCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DBDownload_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(DBDownload entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public final long put(DBDownload entity) {
		// Each of the three targets is stored before its id is read into the columns below;
		// otherwise a new target would not yet have an id to record. Every target cursor is closed
		// in finally, even if its put throws.
		ToOne<DBImage> image = entity.image;
		if (image != null && image.internalRequiresPutTarget()) {
			Cursor targetCursor = getRelationTargetCursor(DBImage.class);
			try {
				image.internalPutTarget(targetCursor);
			} finally {
				targetCursor.close();
			}
		}
		ToOne<DBVideo> video = entity.video;
		if (video != null && video.internalRequiresPutTarget()) {
			Cursor targetCursor = getRelationTargetCursor(DBVideo.class);
			try {
				video.internalPutTarget(targetCursor);
			} finally {
				targetCursor.close();
			}
		}
		ToOne<DBAudio> audio = entity.audio;
		if (audio != null && audio.internalRequiresPutTarget()) {
			Cursor targetCursor = getRelationTargetCursor(DBAudio.class);
			try {
				audio.internalPutTarget(targetCursor);
			} finally {
				targetCursor.close();
			}
		}

		// A null string gets id 0, so its slot is skipped. For example, with a null path only url
		// and errMsg are written as strings in the first call.
		String url = entity.getUrl();
		int __id11 = url != null ? __ID_url : 0;
		String path = entity.getPath();
		int __id12 = path != null ? __ID_path : 0;
		String errMsg = entity.getErrMsg();
		int __id18 = errMsg != null ? __ID_errMsg : 0;

		// Properties are written in two batches; the second one completes the put and returns the id
		collect313311(cursor, 0, PUT_FLAG_FIRST, __id11, url, __id12, path, __id18, errMsg, 0, null, __ID_size, entity.getSize(), __ID_downloaded, entity.getDownloaded(), __ID_imageId, entity.image.getTargetId(), __ID_state, entity.getState(), __ID_errorCode, entity.getErrorCode(), __ID_partCount, entity.getPartCount(), 0, 0, 0, 0);

		// Each call holds at most three long and three int values, so the first call carries size,
		// downloaded, imageId, state, errorCode and partCount. This call adds the other four with
		// the key, and for a new object the store returns its assigned id.
		long __insertedId4 = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_videoId, entity.video.getTargetId(), __ID_audioId, entity.audio.getTargetId(), __ID_downloadedParts, entity.getDownloadedParts(), __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, 0, 0);

		entity.setId(__insertedId4);
		attachEntity(entity);
		// Runs after setId because the beans entries are linked through this download's id.
		// Pending additions or removals in beans are then written in the same transaction.
		checkApplyToManyToDb(entity.beans, DBDownloadBean.class);
		return __insertedId4;
	}

	/**
	 * Gives the entity the cursor's store, so its relation fields can reach the store after put.
	 */
	private void attachEntity(DBDownload entity) {
        entity.__boxStore = boxStoreForEntities;
    }

	static final class Factory implements CursorFactory<DBDownload> {
		@Override
		public Cursor<DBDownload> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new DBDownloadCursor(tx, cursor, boxStore);
		}
	}
}
