/*
 * Room data-access interface for checklists and their items. Methods taking a Continuation are the
 * Java shape of Kotlin suspend functions and complete once. Methods returning Flow emit again each
 * time the queried table changes. Items are linked to a checklist through checklistId and are
 * always read in ascending orderIndex, so the stored orderIndex values alone decide the displayed
 * order. Room's update and delete match rows by primary key.
 */
package com.talrinex.assist.data.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.talrinex.assist.model.CheckListItemModel;
import com.talrinex.assist.model.CheckListModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Room generates the implementation of this interface at build time.
 */
@Dao
public interface ChecklistDao {

    // ── Whole-checklist CRUD ──────────────────────────────────────────────

    @Insert
    Object insertChecklist(CheckListModel checklist,
                           Continuation<? super Long> $completion);

    /**
     * Despite the name, this returns the checklist with the highest id, not the lowest.
     */
    @Query("SELECT * FROM checklists ORDER BY id DESC LIMIT 1")
    Object getFirstChecklist(
            Continuation<? super CheckListModel> $completion);

    /**
     * Newest first, by descending id; the Flow re-emits the whole list after every change to the
     * checklists table.
     */
    @Query("SELECT * FROM checklists ORDER BY id DESC")
    Flow observeAllChecklists();

    /**
     * Looks up by primary key, so at most one row can match.
     */
    @Query("SELECT * FROM checklists WHERE id = :id")
    Object getChecklistById(long id, Continuation<? super CheckListModel> $completion);

    /**
     * Matches the name column exactly. If several checklists share a name, LIMIT 1 returns just
     * one of them, with no guaranteed choice.
     */
    @Query("SELECT * FROM checklists WHERE name = :title LIMIT 1")
    Object getChecklistByTitle(String title, Continuation<? super CheckListModel> $completion);

    // ── Item-level CRUD ───────────────────────────────────────────────────

    /** Observe items live — re-collects automatically whenever the table changes. */
    @Query("SELECT * FROM checklist_items WHERE checklistId = :checklistId ORDER BY orderIndex ASC")
    Flow observeChecklistItems(long checklistId);

    /** One-shot snapshot. */
    @Query("SELECT * FROM checklist_items WHERE checklistId = :checklistId ORDER BY orderIndex ASC")
    Object getChecklistItems(long checklistId,
                             Continuation<? super List<CheckListItemModel>> $completion);

    /** Insert a single item. */
    @Insert
    Object insertChecklistItem(CheckListItemModel item,
                               Continuation<? super Long> $completion);

    /** Update a single item. */
    @Update
    Object updateChecklistItem(CheckListItemModel item,
                               Continuation<? super Unit> $completion);

    /** Bulk-update. */
    @Update
    Object updateChecklistItems(List<CheckListItemModel> items,
                                Continuation<? super Unit> $completion);

    /** Delete a single item. */
    @Delete
    Object deleteChecklistItem(CheckListItemModel item,
                               Continuation<? super Unit> $completion);
}
