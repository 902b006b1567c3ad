/*
 * Room database class that creates, checks and tracks three tables: ChecklistsItem, ChecklistItems
 * and nfz_places. When the file is opened, Room uses the delegate from createOpenDelegate:
 * createAllTables builds the schema on a fresh database, onValidateSchema compares each table on
 * disk with the expected shape, and onOpen starts the invalidation tracker. The same three table
 * names are repeated in createAllTables, dropAllTables, the tracker and clearAllTables, so adding
 * or renaming a table means changing every one of those lists. The two DAOs are built lazily
 * against this database instance and then reused.
 */
package com.talrinex.assist.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class DroneDatabase_Impl : DroneDatabase() {
    /**
     * Built on the first checklistDao() call; Kotlin's lazy is synchronized by default, so
     * concurrent first calls still share a single ChecklistDao_Impl bound to this database.
     */
    private val _checklistDao: Lazy<ChecklistDao> = lazy {
        ChecklistDao_Impl(this)
    }

    /**
     * Same lazy, single-instance pattern as _checklistDao, backing nfzPlaceDao().
     */
    private val _nfzPlaceDao: Lazy<NfzPlaceDao> = lazy { NfzPlaceDao_Impl(this) }

    public override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 3 and two hash strings; the first is the identity hash that
        // createAllTables writes into room_master_table, and Room compares the stored value with
        // it on later opens.
        val delegate = object : RoomOpenDelegate(3,
            "e886ab05dadc1b87db8e2944e21068e5",
            "fa30a87ad38a4a55cd87e309631f27d8") {
            override fun createAllTables(connection: SQLiteConnection) {
                // AUTOINCREMENT makes SQLite never reuse an Id, even after rows are deleted; Title
                // may be NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistsItem` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT)")
                // ChecklistItems is a different table from ChecklistsItem; ParentId and OrderNum
                // are plain NOT NULL integers with no foreign key or index, so the schema does not
                // require a matching parent row to exist.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistItems` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `OrderNum` INTEGER NOT NULL, `ParentId` INTEGER NOT NULL, `Title` TEXT, `Subtitle` TEXT)")
                // Here id is a caller-supplied primary key with no AUTOINCREMENT, which is what
                // lets the DAO's INSERT OR REPLACE overwrite rows by id; cachedAt is NOT NULL, so
                // every row has a value for oldestCachedAt to read.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `nfz_places` (`id` INTEGER NOT NULL, `placeTypeId` INTEGER NOT NULL, `placeTypeName` TEXT, `name` TEXT, `subtitle` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `radius` REAL, `createDate` TEXT, `polyline` TEXT, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Composite index with lat first, so the DAO's lat BETWEEN range can use it;
                // onValidateSchema expects exactly this index name and column order.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_nfz_places_lat_lon` ON `nfz_places` (`lat`, `lon`)")
                // Room's bookkeeping table, created alongside the entity tables and holding the
                // identity hash under the fixed id 42; INSERT OR REPLACE keeps it to one row if
                // this runs again.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e886ab05dadc1b87db8e2944e21068e5')")
            }

            // Drops only the three entity tables; the lat/lon index disappears with nfz_places,
            // and room_master_table is left in place.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `ChecklistsItem`")
                connection.execSQL("DROP TABLE IF EXISTS `ChecklistItems`")
                connection.execSQL("DROP TABLE IF EXISTS `nfz_places`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Has to run on each open so the tracker starts watching the tables listed in
                // createInvalidationTracker; without it, change notifications for those tables
                // would not start.
                internalInitInvalidationTracker(connection = connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes any FTS sync triggers before migrations run; this schema defines no FTS
                // tables.
                dropFtsSyncTriggers(connection = connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Tables are checked in the order ChecklistsItem, ChecklistItems, nfz_places, and the
            // method returns at the first mismatch, so a failure report names only one table even
            // if several differ. Each check builds the expected TableInfo and compares it with
            // read(connection, name), which describes the table as it actually exists in the file.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val columnsChecklistsItem = mutableMapOf<String, TableInfo.Column>()
                // primaryKeyPosition 1 marks Id as the first and only primary-key column; 0 on the
                // other columns means they are not part of the key.
                columnsChecklistsItem.put("Id",
                    TableInfo.Column(name = "Id",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = 1))
                columnsChecklistsItem.put("Title",
                    TableInfo.Column(name = "Title",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                // Empty sets state that ChecklistsItem is expected to have no foreign keys and no
                // indices.
                val foreignKeysChecklistsItem = mutableSetOf<TableInfo.ForeignKey>()
                val indicesChecklistsItem = mutableSetOf<TableInfo.Index>()
                val infoChecklistsItem = TableInfo(name = "ChecklistsItem",
                    columns = columnsChecklistsItem,
                    foreignKeys = foreignKeysChecklistsItem,
                    indices = indicesChecklistsItem)
                val existingChecklistsItem = read(connection, "ChecklistsItem")
                // For example, if ChecklistsItem on disk lacked the Title column, the found column
                // map would miss Title, equality fails, and the message prints both versions under
                // the model class name.
                if (!infoChecklistsItem.equals(other = existingChecklistsItem)) {
                    return RoomOpenDelegate.ValidationResult(isValid = false,
                        expectedFoundMsg = "ChecklistsItem(com.talrinex.assist.model.CheckListModel).\n" +
                                " Expected:\n" + infoChecklistsItem + "\n" +
                                " Found:\n" + existingChecklistsItem)
                }
                // ChecklistItems is checked only after ChecklistsItem has matched; its five
                // columns must agree in type and nullability with the CREATE TABLE statement in
                // createAllTables.
                val columnsChecklistItems = mutableMapOf<String, TableInfo.Column>()
                columnsChecklistItems.put("Id",
                    TableInfo.Column(name = "Id",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = 1))
                columnsChecklistItems.put("OrderNum",
                    TableInfo.Column(name = "OrderNum",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsChecklistItems.put("ParentId",
                    TableInfo.Column(name = "ParentId",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsChecklistItems.put("Title",
                    TableInfo.Column(name = "Title",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsChecklistItems.put("Subtitle",
                    TableInfo.Column(name = "Subtitle",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                val foreignKeysChecklistItems = mutableSetOf<TableInfo.ForeignKey>()
                val indicesChecklistItems = mutableSetOf<TableInfo.Index>()
                val infoChecklistItems =
                    TableInfo(name = "ChecklistItems",
                        columns = columnsChecklistItems,
                        foreignKeys = foreignKeysChecklistItems,
                        indices = indicesChecklistItems)
                val existingChecklistItems = read(connection, "ChecklistItems")
                if (!infoChecklistItems.equals(other = existingChecklistItems)) {
                    return RoomOpenDelegate.ValidationResult(isValid = false,
                        expectedFoundMsg = "ChecklistItems(com.talrinex.assist.model.CheckListItemModel).\n" +
                                " Expected:\n" + infoChecklistItems + "\n" +
                                " Found:\n" + existingChecklistItems)
                }
                // Nullability must mirror createAllTables: id, placeTypeId, lat, lon and cachedAt
                // are NOT NULL and the rest nullable; changing only one side makes validation
                // fail.
                val columnsNfzPlaces = mutableMapOf<String, TableInfo.Column>()
                columnsNfzPlaces.put("id",
                    TableInfo.Column(name = "id",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = 1))
                columnsNfzPlaces.put("placeTypeId",
                    TableInfo.Column(name = "placeTypeId",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsNfzPlaces.put("placeTypeName",
                    TableInfo.Column(name = "placeTypeName",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsNfzPlaces.put("name",
                    TableInfo.Column(name = "name",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsNfzPlaces.put("subtitle",
                    TableInfo.Column(name = "subtitle",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsNfzPlaces.put("lat",
                    TableInfo.Column(name = "lat",
                        type = "REAL",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsNfzPlaces.put("lon",
                    TableInfo.Column(name = "lon",
                        type = "REAL",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsNfzPlaces.put("radius",
                    TableInfo.Column(name = "radius",
                        type = "REAL",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsNfzPlaces.put("createDate",
                    TableInfo.Column(name = "createDate",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsNfzPlaces.put("polyline",
                    TableInfo.Column(name = "polyline",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                columnsNfzPlaces.put("cachedAt",
                    TableInfo.Column(name = "cachedAt",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = 1))
                val foreignKeysNfzPlaces = mutableSetOf<TableInfo.ForeignKey>()
                val indicesNfzPlaces = mutableSetOf<TableInfo.Index>()
                // Orders ASC, ASC match the default direction in the CREATE INDEX statement; a
                // missing or differently named index on disk fails the comparison just as a column
                // difference does.
                indicesNfzPlaces.add(TableInfo.Index(name = "index_nfz_places_lat_lon",
                    unique = false,
                    columns = listOf("lat", "lon"),
                    orders = listOf("ASC", "ASC")))
                val infoNfzPlaces = TableInfo(name = "nfz_places",
                    columns = columnsNfzPlaces,
                    foreignKeys = foreignKeysNfzPlaces,
                    indices = indicesNfzPlaces)
                val existingNfzPlaces = read(connection, "nfz_places")
                // For example, an nfz_places table without the cachedAt column, or without
                // index_nfz_places_lat_lon, is read back differently from infoNfzPlaces and
                // rejected here with the Expected/Found dump.
                if (!infoNfzPlaces.equals(other = existingNfzPlaces)) {
                    return RoomOpenDelegate.ValidationResult(isValid = false,
                        expectedFoundMsg = "nfz_places(com.talrinex.assist.data.local.NfzPlaceEntity).\n" +
                                " Expected:\n" + infoNfzPlaces + "\n" +
                                " Found:\n" + existingNfzPlaces)
                }
                // Reached only when all three tables matched their expected TableInfo.
                return RoomOpenDelegate.ValidationResult(isValid = true, expectedFoundMsg = null)
            }
        }
        return delegate
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // No FTS shadow tables and no views, so both maps stay empty and only the three named
        // tables are tracked.
        val shadowTablesMap = mutableMapOf<String, kotlin.String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this,
            shadowTablesMap,
            viewTables,
            "ChecklistsItem",
            "ChecklistItems",
            "nfz_places")
    }

    override fun clearAllTables() {
        // Empties the same three tables and leaves their definitions in place.
        super.performClear(false,
            "ChecklistsItem",
            "ChecklistItems",
            "nfz_places")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports;
     * NfzPlaceDao_Impl reports an empty list.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
        val _typeConvertersMap = mutableMapOf<KClass<out Any>, List<KClass<out Any>>>()
        _typeConvertersMap.put(key = ChecklistDao::class, value = ChecklistDao_Impl
            .requiredConverters)
        _typeConvertersMap.put(key = NfzPlaceDao::class, value = NfzPlaceDao_Impl
            .getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * This database declares no auto-migration specs, and createAutoMigrations below likewise
     * returns an empty list.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val autoMigrations = mutableListOf<Migration>()
        return autoMigrations
    }

    /**
     * Each call returns the same lazily created instance rather than a new DAO.
     */
    public override fun checklistDao(): ChecklistDao = _checklistDao.value

    public override fun nfzPlaceDao(): NfzPlaceDao = _nfzPlaceDao.value
}
