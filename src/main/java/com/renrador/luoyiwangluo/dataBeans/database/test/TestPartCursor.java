/*
 * Writes TestPart objects into the object store through a per-transaction cursor, using property
 * ids from TestPart_. A put first stores a still pending TestBean target of the bean relation,
 * then writes data and beanId. It writes the assigned id back, attaches the store and applies
 * pending changes to the many list. The factory builds the cursor for a given transaction.
 */
package com.renrador.luoyiwangluo.dataBeans.database.test;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class TestPartCursor extends Cursor<TestPart> {
    private final static TestPart_.TestPartIdGetter ID_GETTER = TestPart_.__ID_GETTER;
    private final static int __ID_data = TestPart_.data.id;
    private final static int __ID_beanId = TestPart_.beanId.id;

    public TestPartCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TestPart_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TestPart entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TestPart entity) {
        ToOne<TestBean> bean = entity.bean;
        // The target is stored first so that getTargetId below returns the id it was given; the
        // extra cursor is closed in finally even if that put throws.
        if (bean != null && bean.internalRequiresPutTarget()) {
            Cursor<TestBean> targetCursor = getRelationTargetCursor(TestBean.class);
            try {
                bean.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Only two slots carry values, beanId under property id 2 and data under property id 3;
        // the zero and null pairs fill the remaining slots.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                0, null, 0, null, 0, null, 0, null,
                __ID_beanId, entity.bean.getTargetId(),
                __ID_data, entity.getData(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // Applied after setId, so links in the many list are recorded against this part's final
        // id.
        checkApplyToManyToDb(entity.many, TestBean.class);
        return __assignedId;
    }

    @SuppressWarnings({"unused", "UnusedAssignment", "UnnecessaryInitCause"})
    private void attachEntity(TestPart entity) {
        //noinspection unchecked
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<TestPart> {
        @Override
        public Cursor<TestPart> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TestPartCursor(tx, cursor, boxStore);
        }
    }

}
