/*
 * Room cache of no-fly-zone places. It offers bounding-box reads, bulk writes that replace on
 * conflict, clearing of the whole table, and row-count and oldest-timestamp queries that show
 * whether the cache is empty or how old it is.
 */
package com.talrinex.assist.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

@Dao
public interface NfzPlaceDao {

    /**
     * BETWEEN includes both ends. A box with minLng greater than maxLng, such as one crossing the
     * 180° meridian, matches no rows.
     */
    @Query("SELECT * FROM nfz_places " +
            "WHERE latitude  BETWEEN :minLat AND :maxLat " +
            "AND   longitude BETWEEN :minLng AND :maxLng")
    Object getPlacesInBounds(double minLat, double minLng,
                             double maxLat, double maxLng,
                             Continuation<? super List<NfzPlaceEntity>> $completion);

    /**
     * A row whose primary key already exists is overwritten rather than causing an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(List<NfzPlaceEntity> entities,
                     Continuation<? super Unit> $completion);

    @Query("DELETE FROM nfz_places")
    Object deleteAll(Continuation<? super Unit> $completion);

    @Query("SELECT COUNT(*) FROM nfz_places")
    Object count(Continuation<? super Integer> $completion);

    /**
     * SQL MIN over an empty table yields NULL, not zero.
     */
    @Query("SELECT MIN(cachedAt) FROM nfz_places")
    Object oldestCachedAt(Continuation<? super Long> $completion);

}
