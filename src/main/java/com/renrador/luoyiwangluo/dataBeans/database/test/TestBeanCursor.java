/*
 * Writes TestBean objects into the object store through a cursor opened within a transaction,
 * reading property ids and the id getter from TestBean_. A put stores the one state value and
 * writes the returned id back into the object. It then gives the object the store and applies
 * pending changes to its parts list. The nested factory, exposed as TestBean_.__CURSOR_FACTORY,
 * builds a cursor for a given transaction.
 */
package com.renrador.luoyiwangluo.dataBeans.database.test;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class TestBeanCursor extends Cursor<TestBean> {
    private final static TestBean_.TestBeanIdGetter ID_GETTER = TestBean_.__ID_GETTER;
    /**
     * Property id 2 from TestBean_.state, the key the state value is written under in put.
     */
    private final static int __ID_state = TestBean_.state.id;

    public TestBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TestBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TestBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TestBean entity) {
        int valueState = entity.getState();
        // A new object carries id 0, which makes the store assign one; setId then stores that
        // returned id.
        long __assignedId = collect004000(cursor, entity.getId(), 3,
                __ID_state, valueState, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // Runs after setId so that parts added to the list can be linked to the bean's final id.
        checkApplyToManyToDb(entity.parts, TestPart.class);
        return __assignedId;
    }

    @SuppressWarnings({"unused", "UnusedAssignment", "UnnecessaryInitCause"})
    private void attachEntity(TestBean entity) {
        //noinspection unchecked
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<TestBean> {
        @Override
        public Cursor<TestBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TestBeanCursor(tx, cursor, boxStore);
        }
    }

}
