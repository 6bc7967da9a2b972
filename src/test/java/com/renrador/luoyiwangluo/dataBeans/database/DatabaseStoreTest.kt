/*
 * Exercises the app's ObjectBox entities against a real store built fresh for each test. setUp
 * builds the store, puts it where the application keeps its store, and sets a current user whose
 * userId is 7. tearDown clears that user, closes the store and deletes its files. The two query
 * helpers repeat the download screens' filters on state, type and user. Tests check relations, the
 * derived size and percent, live results seen through ObjectBoxLiveData, and how chained and/or
 * conditions group.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import android.app.Application
import android.os.Looper
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean
import com.renrador.luoyiwangluo.dataBeans.database.cache.CachePart
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Stores and reads back through the app's own entities and generated cursors, queried the way the
 * download screens query them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseStoreTest {
    private lateinit var store: BoxStore

    @Before
    fun setUp() {
        store = MyObjectBox.builder().androidContext(RuntimeEnvironment.getApplication()).build()
        // What LywlApplication.onCreate does with the store it builds
        LywlApplication::class.java.getDeclaredField("boxStore").apply { isAccessible = true }.set(null, store)
        // userId 7 is the value the query helpers filter on, and the later assertions expect
        // sources created in a test to carry it.
        AppHolder.currentUser = User().apply { userId = 7L }
    }

    @After
    fun tearDown() {
        AppHolder.currentUser = null
        store.close()
        // ObjectBox deletes a store's files only once the store is closed, so close must come
        // first.
        store.deleteAllFiles()
    }

    /**
     * With no current user the filter falls back to Long.MAX_VALUE, an id no row here carries, so
     * the query then matches nothing instead of every user's rows.
     */
    private fun downloading() = CacheSource.box.query()
        .notEqual(CacheSource_.state, 3L).and()
        .equal(CacheSource_.userId, AppHolder.currentUser?.userId ?: Long.MAX_VALUE)
        .orderDesc(CacheSource_.createTime).build()

    /**
     * Finished (state 3) image (type 2) sources of the current user, newest first.
     */
    private fun downloadedImages() = CacheSource.box.query()
        .equal(CacheSource_.state, 3).and().equal(CacheSource_.type, 2)
        .and().equal(CacheSource_.userId, AppHolder.currentUser?.userId ?: Long.MAX_VALUE)
        .orderDesc(CacheSource_.createTime).build()

    @Test
    fun imageDownloadIsStoredWithItsPartsAndListedByTheDownloadScreens() {
        val item = Entity1921.AppResourceListItem().apply {
            id = 31L; name = "静物"; type = 2; fileSize = 200L
            resourceUrl = "http://h/a.jpg"; coverUrl = "http://h/a_s.jpg"
        }
        val source = CacheSource.initCacheSource(2, item)
        var onScreen: List<CacheSource>? = null
        ObjectBoxLiveData(downloadedImages()).observeForever { onScreen = it }
        val beans = source.getBean()
        // The cover comes first and the resource second, which is why beans[1] is taken as the
        // resource below.
        assertEquals(listOf("http://h/a_s.jpg", "http://h/a.jpg"), beans.map { it.url })
        // The downloader splits the resource into parts, as MineDownloadService does
        val resource = beans[1]
        resource.size = 200L
        // The two parts split the 200 bytes into 0–99 and 100–199. Marking the first part as 100
        // bytes downloaded gives 100 of 200, which is the 50 that getPercent must report below.
        val first = CachePart.init(resource, 0, 99)
        resource.parts.add(first)
        resource.parts.add(CachePart.init(resource, 100, 199))
        // Putting the bean also stores its new parts; the first part is put again on its own after
        // its downloaded count changes.
        CacheBean.box.put(resource)
        first.downloaded = 100L
        CachePart.box.put(first)

        // The source counts as downloading because its state is not yet 3.
        assertEquals(listOf(source.id), downloading().find().map { it.id })
        val stored = CacheSource.box.get(source.id)
        assertEquals("静物", stored.image.target.name)
        assertEquals(7L, stored.userId)
        assertEquals(2, stored.beans.size)
        assertEquals(200L, stored.getSize())
        assertEquals(50L, stored.getPercent())
        shadowOf(Looper.getMainLooper()).idle()
        // Idling the main looper lets the live query deliver; the list is empty while the source
        // is not finished.
        assertEquals(0, onScreen?.size)

        stored.state = 3
        // Saving state 3 must move the source out of the downloading query and into the
        // finished-image query that the live data observes.
        stored.putToBase()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(source.id), onScreen?.map { it.id })
        assertTrue(downloading().find().isEmpty())
    }

    @Test
    fun queriesCombineOrAndNotEqualLeftToRight() {
        fun put(type: Int, state: Int, user: Long) =
            CacheSource().apply { this.type = type; this.state = state; userId = user }.putToBase()
        val others = (5..9).map { put(it, 3, 7L) }
        put(2, 3, 7L)
        put(5, 3, 8L)
        val inProgress = listOf(put(5, 1, 7L), put(3, 2, 7L))
        put(4, 0, 7L)
        // The query of the "others" download screen
        val found = CacheSource.box.query().equal(CacheSource_.state, 3L)
            .and().equal(CacheSource_.type, 5L).or().equal(CacheSource_.type, 6L)
            .or().equal(CacheSource_.type, 7L).or().equal(CacheSource_.type, 8L)
            .or().equal(CacheSource_.type, 9L).and().equal(CacheSource_.userId, 7L)
            .build().find().map { it.id }
        // Read left to right, the chain means ((state 3 and type 5) or type 6, 7, 8 or 9) and user
        // 7. The seeded rows match exactly the five type 5–9 rows of user 7. The type-2 row, the
        // user-8 row and the rows not in state 3 all drop out.
        assertEquals(others, found)
        // The download service's query for parts in progress
        val running = CacheSource.box.query().notEqual(CacheSource_.state, 3L)
            .and().notEqual(CacheSource_.state, 0L).build().find().map { it.id }
        // States other than 3 and 0 pick the rows in states 1 and 2, returned in the order they
        // were put.
        assertEquals(inProgress, running)
    }

    @Test
    fun standaloneToManyKeepsItsLinksAcrossPuts() {
        val bean = CoursewareBean()
        bean.audios.add(Audios().apply { duration = 3L })
        bean.audios.add(Audios().apply { duration = 5L })
        CoursewareBean.box.put(bean)

        val loaded = CoursewareBean.box.get(bean.id)
        assertEquals(listOf(3L, 5L), loaded.audios.map { it.duration })
        // removeById unlinks the first audio and returns it; putting the owner again is what makes
        // the removal persist.
        val removed = loaded.audios.removeById(loaded.audios[0].id)
        CoursewareBean.box.put(loaded)

        assertEquals(listOf(5L), CoursewareBean.box.get(bean.id).audios.map { it.duration })
        // Unlinking keeps the audio itself
        assertEquals(3L, Audios.box.get(removed.id).duration)
    }
}
