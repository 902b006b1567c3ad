/*
 * Implements ChecklistDao on a RoomDatabase by pairing fixed SQL with statement adapters. Two
 * insert adapters, one delete adapter and one update adapter are built once in init and reused by
 * the write methods, while each read method prepares its SELECT per call. Checklists live in table
 * ChecklistsItem as (Id, Title), and their items live in ChecklistItems, linked to a checklist by
 * ParentId and sorted by OrderNum. Writes run through performSuspending on a writable connection
 * inside a transaction, and one-shot reads run read-only. The two observe methods wrap the same
 * kind of query in createFlow, which emits a fresh list after the watched table changes.
 */
package com.talrinex.assist.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.talrinex.assist.model.CheckListItemModel
import com.talrinex.assist.model.CheckListModel

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ChecklistDao_Impl(
    __db: RoomDatabase,
) : ChecklistDao {
  /**
   * Database that every adapter call and query below runs against.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfCheckListModel: EntityInsertAdapter<CheckListModel>

  private val __insertAdapterOfCheckListItemModel: EntityInsertAdapter<CheckListItemModel>

  private val __deleteAdapterOfCheckListItemModel: EntityDeleteOrUpdateAdapter<CheckListItemModel>

  private val __updateAdapterOfCheckListItemModel: EntityDeleteOrUpdateAdapter<CheckListItemModel>
  init {
    this.__db = __db
    this.__insertAdapterOfCheckListModel = object : EntityInsertAdapter<CheckListModel>() {
      // nullif turns an id of 0 into NULL rather than storing key 0, while any other id is written
      // as given. For example, id 7 is written as 7, and under OR REPLACE a row clashing on a
      // unique key is replaced instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ChecklistsItem` (`Id`,`Title`) VALUES (nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: CheckListModel) {
        statement.bindLong(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
      }
    }
    this.__insertAdapterOfCheckListItemModel = object : EntityInsertAdapter<CheckListItemModel>() {
      // Uses the same id rule as the checklist insert. OrderNum is widened from Int to Long for
      // binding, and ParentId is bound exactly as given, with no check in this code that a
      // checklist with that Id exists.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ChecklistItems` (`Id`,`OrderNum`,`ParentId`,`Title`,`Subtitle`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CheckListItemModel) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.orderNum.toLong())
        statement.bindLong(3, entity.parentId)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSubtitle)
        }
      }
    }
    this.__deleteAdapterOfCheckListItemModel = object : EntityDeleteOrUpdateAdapter<CheckListItemModel>() {
      // Matches on Id alone, so the other fields of the passed item are ignored, and an Id with no
      // row deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `ChecklistItems` WHERE `Id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CheckListItemModel) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfCheckListItemModel = object : EntityDeleteOrUpdateAdapter<CheckListItemModel>() {
      // Placeholders 1 and 6 both receive entity.id, so the key is matched and rewritten with the
      // same value and never changes. An item whose Id has no row updates nothing, and OR ABORT
      // makes a constraint violation fail the statement.
      protected override fun createQuery(): String = "UPDATE OR ABORT `ChecklistItems` SET `Id` = ?,`OrderNum` = ?,`ParentId` = ?,`Title` = ?,`Subtitle` = ? WHERE `Id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CheckListItemModel) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.orderNum.toLong())
        statement.bindLong(3, entity.parentId)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSubtitle)
        }
        statement.bindLong(6, entity.id)
      }
    }
  }

  /**
   * Returns the row id SQLite reports for this insert, which is the newly chosen key when the
   * checklist's id was 0.
   */
  override suspend fun insertChecklist(checklist: CheckListModel): Long = performSuspending(__db, false, true) { _connection ->
    var _result: Long
    val _stmtAdapter: EntityInsertAdapter<CheckListModel> = __insertAdapterOfCheckListModel
    _result = _stmtAdapter.insertAndReturnId(_connection, checklist)
    _result
  }

  override suspend fun getChecklistByTitle(title: String): CheckListModel? {
    // Matches Title by SQL equality. If several checklists share a title, LIMIT 1 keeps only the
    // first, and a title with no row yields null.
    val _sql: String = "SELECT * FROM ChecklistsItem WHERE Title = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, title)
        // SELECT * means columns are found by name, so a table lacking Id or Title throws here
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _result: CheckListModel?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          _result = CheckListModel(_tmpId,_tmpTitle)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Deletion runs in its own write transaction and returns nothing, so callers cannot tell whether
   * a row was actually removed.
   */
  override suspend fun deleteChecklistItem(item: CheckListItemModel): Unit = performSuspending(__db, false, true) { _connection ->
    var _stmt: EntityDeleteOrUpdateAdapter<CheckListItemModel> = __deleteAdapterOfCheckListItemModel
    _stmt.handle(_connection, item)
  }

  override fun observeChecklistItems(checklistId: Long): Flow<List<CheckListItemModel>> {
    val _sql: String = "SELECT * FROM ChecklistItems WHERE ParentId = ? ORDER BY OrderNum ASC"
    // Only ChecklistItems is watched, so a change confined to ChecklistsItem does not re-run this
    // query. Any write to ChecklistItems re-runs it, even one touching another ParentId.
    return createFlow(__db, false, arrayOf("ChecklistItems")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, checklistId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfOrderNum: Int = getColumnIndexOrThrow(_stmt, "OrderNum")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "ParentId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "Subtitle")
        // A checklist with no items yields an empty list, not null.
        val _result: MutableList<CheckListItemModel> = mutableListOf<CheckListItemModel>()
        while (_stmt.step()) {
          val _item: CheckListItemModel
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrderNum: Int
          // OrderNum is read as a Long and narrowed with toInt, which keeps the low 32 bits. For
          // example, 3 stays 3, but 4294967298 becomes 2.
          _tmpOrderNum = _stmt.getLong(_columnIndexOfOrderNum).toInt()
          val _tmpParentId: Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          // Items are built with the no-arg constructor and then filled through their mutable
          // properties, unlike CheckListModel, which takes its values in its constructor.
          _item = CheckListItemModel()
          _item.id = _tmpId
          _item.orderNum = _tmpOrderNum
          _item.parentId = _tmpParentId
          _item.title = _tmpTitle
          _item.subtitle = _tmpSubtitle
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query and mapping as observeChecklistItems, but once, on a read-only connection.
   */
  override suspend fun getChecklistItems(checklistId: Long): List<CheckListItemModel> {
    val _sql: String = "SELECT * FROM ChecklistItems WHERE ParentId = ? ORDER BY OrderNum ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, checklistId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfOrderNum: Int = getColumnIndexOrThrow(_stmt, "OrderNum")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "ParentId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "Subtitle")
        val _result: MutableList<CheckListItemModel> = mutableListOf<CheckListItemModel>()
        while (_stmt.step()) {
          val _item: CheckListItemModel
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrderNum: Int
          _tmpOrderNum = _stmt.getLong(_columnIndexOfOrderNum).toInt()
          val _tmpParentId: Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          _item = CheckListItemModel()
          _item.id = _tmpId
          _item.orderNum = _tmpOrderNum
          _item.parentId = _tmpParentId
          _item.title = _tmpTitle
          _item.subtitle = _tmpSubtitle
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateChecklistItems(items: List<CheckListItemModel>): Unit = performSuspending(__db, false, true) { _connection ->
    var _stmt: EntityDeleteOrUpdateAdapter<CheckListItemModel> = __updateAdapterOfCheckListItemModel
    // The update runs once per item, in list order, inside the single transaction opened by
    // performSuspending. An exception on one item therefore leaves the block and rolls back the
    // updates already made.
    _stmt.handleMultiple(_connection, items)
  }

  override suspend fun getFirstChecklist(): CheckListModel? {
    // With no WHERE or ORDER BY, which row comes first is left to SQLite. An empty table yields
    // null.
    val _sql: String = "SELECT * FROM ChecklistsItem LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _result: CheckListModel?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          _result = CheckListModel(_tmpId,_tmpTitle)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun insertChecklistItem(item: CheckListItemModel): Long = performSuspending(__db, false, true) { _connection ->
    var _result: Long
    val _stmtAdapter: EntityInsertAdapter<CheckListItemModel> = __insertAdapterOfCheckListItemModel
    // Like insertChecklist, this returns the row id of the inserted item, the newly chosen key
    // when the item's id was 0.
    _result = _stmtAdapter.insertAndReturnId(_connection, item)
    _result
  }

  override suspend fun getChecklistById(id: Long): CheckListModel? {
    // The query has no LIMIT, but only one step is taken, so at most the first matching row is
    // mapped.
    val _sql: String = "SELECT * FROM ChecklistsItem WHERE Id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _result: CheckListModel?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          _result = CheckListModel(_tmpId,_tmpTitle)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateChecklistItem(item: CheckListItemModel): Unit = performSuspending(__db, false, true) { _connection ->
    var _stmt: EntityDeleteOrUpdateAdapter<CheckListItemModel> = __updateAdapterOfCheckListItemModel
    // Shares the update adapter with updateChecklistItems, so the same Id-preserving rules apply
    // to a single item.
    _stmt.handle(_connection, item)
  }

  override fun observeAllChecklists(): Flow<List<CheckListModel>> {
    val _sql: String = "SELECT * FROM ChecklistsItem"
    // Only ChecklistsItem is watched, so item edits do not re-emit this list. Rows come back in
    // whatever order SQLite returns them.
    return createFlow(__db, false, arrayOf("ChecklistsItem")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _result: MutableList<CheckListModel> = mutableListOf<CheckListModel>()
        while (_stmt.step()) {
          val _item: CheckListModel
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          _item = CheckListModel(_tmpId,_tmpTitle)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to Long, Int or String, so no type
     * converter classes are required.
     */
    public val requiredConverters: List<KClass<out Any>>
      get() {
        return emptyList()
      }
  }
}
