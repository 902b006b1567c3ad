/*
 * Loads the drone catalogue through the real app context under Robolectric and requires a
 * non-empty list in which every entry has a brand, a name and a wind limit.
 */
package com.talrinex.assist.data.local

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileHelperTest {
    @Test
    fun loadsTheShippedDroneCatalogue() {
        val drones = FileHelper_Factory.newInstance(ApplicationProvider.getApplicationContext()).loadDronesFromJson()
        assertTrue(drones.isNotEmpty())
        assertTrue(drones.all { it.brand != null && it.name != null && it.maxWindMs != null })
    }
}
