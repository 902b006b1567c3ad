package com.talrinex.assist.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.talrinex.assist.model.CheckListItemModel
import com.talrinex.assist.model.CheckListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DroneDatabaseTest {
    /**
     * A file-backed database under the app's own name, closed after each test.
     */
    private val db = Room.databaseBuilder(
        ApplicationProvider.getApplicationContext(), DroneDatabase::class.java, DroneDatabase.DB_NAME
    ).build()

    @After
    fun close() = db.close()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun checklistWithItemsIsStoredReadUpdatedAndDeleted() = runBlocking {
        val checklists = db.checklistDao()
        val id = checklists.insertChecklist(CheckListModel(title = "Before flight"))
        // Inserted out of order, so the reads below must sort by orderNum rather than by
        // insertion.
        checklists.insertChecklistItem(CheckListItemModel(orderNum = 2, parentId = id, title = "Props"))
        checklists.insertChecklistItem(CheckListItemModel(orderNum = 1, parentId = id, title = "Battery"))

        assertEquals("Before flight", checklists.getChecklistById(id)?.title)
        assertEquals(id, checklists.getChecklistByTitle("Before flight")?.id)
        // Only one checklist exists, so the first is this one.
        assertEquals(id, checklists.getFirstChecklist()?.id)
        assertNull(checklists.getChecklistByTitle("After flight"))

        val items = checklists.getChecklistItems(id)
        assertEquals(listOf("Battery", "Props"), items.map { it.title })
        // Battery moves to orderNum 3, after Props at 2, so the observed order flips.
        checklists.updateChecklistItem(items[0].copy(orderNum = 3, subtitle = "charged"))
        val reordered = (checklists.observeChecklistItems(id) as Flow<List<CheckListItemModel>>).first()
        assertEquals(listOf("Props" to null, "Battery" to "charged"), reordered.map { it.title to it.subtitle })

        // reordered[0] is now Props, so Battery alone remains.
        checklists.deleteChecklistItem(reordered[0])
        assertEquals(listOf("Battery"), checklists.getChecklistItems(id).map { it.title })
        // Deleting an item leaves its checklist in place.
        assertEquals(listOf(id), (checklists.observeAllChecklists() as Flow<List<CheckListModel>>).first().map { it.id })
    }

    @Test
    fun nfzCacheUpsertsAndQueriesByBoundingBox() = runBlocking {
        val places = db.nfzPlaceDao()
        // An empty cache gives null, not 0.
        assertNull(places.oldestCachedAt())
        fun place(id: Int, lat: Double, lon: Double, name: String, cachedAt: Long) =
            NfzPlaceEntity(id, 1, "Airport", name, null, lat, lon, 500.0, null, null, cachedAt)
        places.insertAll(listOf(place(1, 56.9, 24.1, "Riga", 200), place(2, 56.5, 21.0, "Liepaja", 100)))
        // Same id again: the row is replaced, not added.
        places.insertAll(listOf(place(1, 56.9, 24.1, "Riga RIX", 300), place(3, 59.4, 24.8, "Tallinn", 400)))
        assertEquals(3, places.count())
        // The replaced Riga row brought cachedAt 300, so Liepaja's 100 is now the oldest.
        assertEquals(100L, places.oldestCachedAt())

        // minLat, minLng, maxLat, maxLng: Riga's box holds only Riga; Liepaja lies west of it, Tallinn north.
        val inBox = places.getPlacesInBounds(56.0, 23.0, 57.5, 25.0)
        // The new name shows the second insert's row took the first one's place.
        assertEquals(listOf("Riga RIX"), inBox.map { it.name })

        places.deleteAll()
        assertEquals(0, places.count())
    }
}
