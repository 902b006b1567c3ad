/*
 * Room DAO for the nfz_places table: it writes rows through a reusable insert adapter and reads
 * them back by bounding box, by count or as the oldest cachedAt. Each query method runs its SQL
 * through performSuspending on the shared RoomDatabase, with writes inside a transaction and reads
 * marked read-only outside one. Reads map result columns to NfzPlaceEntity by name, while the
 * insert adapter binds the same eleven columns by position, so the column list, the bind indices
 * and the entity fields must stay in step.
 */
package com.talrinex.assist.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class NfzPlaceDao_Impl(
    __db: RoomDatabase,
) : NfzPlaceDao {
    private val __db: RoomDatabase

    /**
     * Built once in init and reused by every insertAll call; it holds the INSERT text and the
     * binding of each entity field.
     */
    private val __insertAdapterOfNfzPlaceEntity: EntityInsertAdapter<NfzPlaceEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfNfzPlaceEntity = object : EntityInsertAdapter<NfzPlaceEntity>() {
            // INSERT OR REPLACE on primary key id overwrites a row with the same id: inserting id
            // 7 twice leaves one row holding the second set of values.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `nfz_places` (`id`,`placeTypeId`,`placeTypeName`,`name`,`subtitle`,`lat`,`lon`,`radius`,`createDate`,`polyline`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // Index n binds the n-th column in the INSERT list, 1 through 11; nullable fields bind
            // SQL NULL instead of text or a number, matching the nullable columns in the table.
            override fun bind(statement: SQLiteStatement, entity: NfzPlaceEntity) {
                // The Int id and placeTypeId are widened to Long for bindLong; they are narrowed
                // back with toInt() when read.
                statement.bindLong(index = 1, value = entity.id.toLong())
                statement.bindLong(index = 2, value = entity.placeTypeId.toLong())
                val _tmpPlaceTypeName: kotlin.String? = entity.placeTypeName
                if (_tmpPlaceTypeName == null) {
                    statement.bindNull(index = 3)
                } else {
                    statement.bindText(index = 3, value = _tmpPlaceTypeName)
                }
                val _tmpName: kotlin.String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(index = 4)
                } else {
                    statement.bindText(index = 4, value = _tmpName)
                }
                val _tmpSubtitle: kotlin.String? = entity.subtitle
                if (_tmpSubtitle == null) {
                    statement.bindNull(index = 5)
                } else {
                    statement.bindText(index = 5, value = _tmpSubtitle)
                }
                statement.bindDouble(index = 6, value = entity.lat)
                statement.bindDouble(index = 7, value = entity.lon)
                val _tmpRadius: kotlin.Double? = entity.radius
                if (_tmpRadius == null) {
                    statement.bindNull(index = 8)
                } else {
                    statement.bindDouble(index = 8, value = _tmpRadius)
                }
                val _tmpCreateDate: kotlin.String? = entity.createDate
                if (_tmpCreateDate == null) {
                    statement.bindNull(index = 9)
                } else {
                    statement.bindText(index = 9, value = _tmpCreateDate)
                }
                val _tmpPolyline: kotlin.String? = entity.polyline
                if (_tmpPolyline == null) {
                    statement.bindNull(index = 10)
                } else {
                    statement.bindText(index = 10, value = _tmpPolyline)
                }
                statement.bindLong(index = 11, value = entity.cachedAt)
            }
        }
    }

    /**
     * Every entity is inserted in one transaction, so a failure partway through commits none of
     * the list; an empty list writes nothing.
     */
    override suspend fun insertAll(entities: List<NfzPlaceEntity>): Unit = performSuspending(db =
            __db, isReadOnly = false, inTransaction = true, block = { _connection ->
        __insertAdapterOfNfzPlaceEntity.insert(_connection, entities)
    })

    /**
     * Returns every row whose lat and lon both fall inside the given box, in no particular order,
     * because the SQL has no ORDER BY.
     */
    override suspend fun getPlacesInBounds(
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double,
    ): List<NfzPlaceEntity> {
        // BETWEEN includes both ends: with minLat 50.0 and maxLat 50.5, a place at exactly lat
        // 50.5 is returned. If minLat > maxLat, or minLon > maxLon, no row matches and the list is
        // empty.
        val _sql: String =
            "\n        SELECT * FROM nfz_places\n        WHERE lat BETWEEN ? AND ?\n          AND lon BETWEEN ? AND ?\n        "
        return performSuspending(db = __db, isReadOnly = true, inTransaction = false, block = {
                _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The bind order follows the placeholders in the SQL (minLat, maxLat, minLon,
                // maxLon), not the order of the parameters, which puts minLon second.
                _stmt.bindDouble(_argIndex, minLat)
                _argIndex = 2
                _stmt.bindDouble(_argIndex, maxLat)
                _argIndex = 3
                _stmt.bindDouble(_argIndex, minLon)
                _argIndex = 4
                _stmt.bindDouble(_argIndex, maxLon)
                // Columns are looked up by name because the query uses SELECT *; a missing column
                // throws here instead of reading the wrong field.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPlaceTypeId: Int = getColumnIndexOrThrow(_stmt,
                        "placeTypeId")
                val _columnIndexOfPlaceTypeName: Int = getColumnIndexOrThrow(_stmt,
                        "placeTypeName")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
                val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
                val _columnIndexOfRadius: Int = getColumnIndexOrThrow(_stmt, "radius")
                val _columnIndexOfCreateDate: Int = getColumnIndexOrThrow(_stmt,
                        "createDate")
                val _columnIndexOfPolyline: Int = getColumnIndexOrThrow(_stmt, "polyline")
                val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
                val _result: MutableList<NfzPlaceEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: NfzPlaceEntity
                    // Stored integers are read as Long and narrowed with toInt(), matching the Int
                    // fields the entity has.
                    val _tmpId: Int = _stmt.getLong(index = _columnIndexOfId).toInt()
                    val _tmpPlaceTypeId: Int = _stmt.getLong(index =
                            _columnIndexOfPlaceTypeId).toInt()
                    val _tmpPlaceTypeName: kotlin.String?
                    if (_stmt.isNull(index = _columnIndexOfPlaceTypeName)) {
                        _tmpPlaceTypeName = null
                    } else {
                        _tmpPlaceTypeName = _stmt.getText(index = _columnIndexOfPlaceTypeName)
                    }
                    val _tmpName: kotlin.String?
                    if (_stmt.isNull(index = _columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(index = _columnIndexOfName)
                    }
                    val _tmpSubtitle: kotlin.String?
                    if (_stmt.isNull(index = _columnIndexOfSubtitle)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(index = _columnIndexOfSubtitle)
                    }
                    val _tmpLat: Double = _stmt.getDouble(index = _columnIndexOfLat)
                    val _tmpLon: Double = _stmt.getDouble(index = _columnIndexOfLon)
                    val _tmpRadius: kotlin.Double?
                    if (_stmt.isNull(index = _columnIndexOfRadius)) {
                        _tmpRadius = null
                    } else {
                        _tmpRadius = _stmt.getDouble(index = _columnIndexOfRadius)
                    }
                    val _tmpCreateDate: kotlin.String?
                    if (_stmt.isNull(index = _columnIndexOfCreateDate)) {
                        _tmpCreateDate = null
                    } else {
                        _tmpCreateDate = _stmt.getText(index = _columnIndexOfCreateDate)
                    }
                    val _tmpPolyline: kotlin.String?
                    if (_stmt.isNull(index = _columnIndexOfPolyline)) {
                        _tmpPolyline = null
                    } else {
                        _tmpPolyline = _stmt.getText(index = _columnIndexOfPolyline)
                    }
                    val _tmpCachedAt: Long = _stmt.getLong(index = _columnIndexOfCachedAt)
                    _item =
                        NfzPlaceEntity(id = _tmpId,
                            placeTypeId = _tmpPlaceTypeId,
                            placeTypeName = _tmpPlaceTypeName,
                            name = _tmpName,
                            subtitle = _tmpSubtitle,
                            lat = _tmpLat,
                            lon = _tmpLon,
                            radius = _tmpRadius,
                            createDate = _tmpCreateDate,
                            polyline = _tmpPolyline,
                            cachedAt = _tmpCachedAt)
                    _result.add(element = _item)
                }
                _result
            } finally {
                // Runs even if reading a row throws, so the prepared statement is always released.
                _stmt.close()
            }
        })
    }

    /**
     * Removes every row in one statement inside a transaction; the table and its index stay.
     */
    override suspend fun deleteAll(): Unit = performSuspending(db = __db, isReadOnly = false,
            inTransaction = true, block = { _connection ->
        val _sql: String = "DELETE FROM nfz_places"
        _connection.prepare(sql = _sql).use { _stmt -> _stmt.step() }
    })

    override suspend fun count(): Int = performSuspending(db = __db, isReadOnly = true, inTransaction =
            false, block = { _connection ->
        val _sql: String = "SELECT COUNT(*) FROM nfz_places"
        _connection.prepare(sql = _sql).use { _stmt ->
            val _result: Int
            // COUNT(*) always yields one row, 0 for an empty table, so the else branch is only a
            // fallback.
            if (_stmt.step()) {
                _result = _stmt.getLong(index = 0).toInt()
            } else {
                _result = 0
            }
            _result
        }
    })

    /**
     * MIN over an empty table still returns one row holding NULL, which the isNull check turns
     * into null; with rows cached at 1000 and 2500 the result is 1000.
     */
    override suspend fun oldestCachedAt(): Long? = performSuspending(db = __db, isReadOnly = true,
            inTransaction = false, block = { _connection ->
        val _sql: String = "SELECT MIN(cachedAt) FROM nfz_places"
        _connection.prepare(sql = _sql).use { _stmt ->
            val _result: Long?
            if (_stmt.step()) {
                val _tmp: Long?
                if (_stmt.isNull(index = 0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(index = 0)
                }
                _result = _tmp
            } else {
                _result = null
            }
            _result
        }
    })

    companion object {
        // Returns an empty list: every nfz_places column maps directly to an Int, Long, Double or
        // String field, so no type converter is needed.
        public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
    }
}
