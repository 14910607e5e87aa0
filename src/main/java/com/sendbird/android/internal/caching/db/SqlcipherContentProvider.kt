/*
 * Base for table stores on SQLCipher databases. Subclasses supply the table name and the mapping
 * between entities and rows. The shared helpers send every write through writer and every read
 * through reader, and the companion holds SQL fragments and a builder for IN lists.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import net.zetetic.database.sqlcipher.SQLiteDatabase

internal abstract class SqlcipherContentProvider<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase
) {
    abstract fun getTableName(): String

    abstract fun cursorToEntity(cursor: Cursor?): T?

    abstract fun toContentValues(entity: T): ContentValues

    fun delete(
        tableName: String,
        whereClause: String?,
        whereArgs: Array<String>?
    ): Int {
        // Returns the number of rows removed. A null whereClause removes every row of the table.
        return writer.delete(tableName, whereClause, whereArgs)
    }

    fun insert(
        tableName: String,
        values: ContentValues?
    ): Long {
        // On failure this returns -1 instead of throwing, while insertOrThrow raises an
        // SQLException.
        return writer.insert(tableName, null, values)
    }

    fun insertOrThrow(
        tableName: String,
        values: ContentValues?
    ): Long {
        return writer.insertOrThrow(tableName, null, values)
    }

    fun upsert(
        tableName: String,
        values: ContentValues
    ): Long {
        // CONFLICT_REPLACE deletes the conflicting row and inserts a new one. Columns missing from
        // values therefore fall back to their defaults and are not kept, and the call returns the
        // new row id.
        return writer.insertWithOnConflict(
            tableName,
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    fun update(
        tableName: String,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<String>?
    ): Int {
        // With CONFLICT_IGNORE, a constraint violation leaves the row unchanged instead of
        // aborting. The returned count covers only the rows actually changed.
        return writer.updateWithOnConflict(
            tableName,
            values,
            whereClause,
            whereArgs,
            SQLiteDatabase.CONFLICT_IGNORE
        )
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?
    ): Cursor {
        return reader.query(
            /* table = */ tableName,
            /* columns = */ columns,
            /* selection = */ selection,
            /* selectionArgs = */ selectionArgs,
            /* groupBy = */ null,
            /* having = */ null,
            /* orderBy = */ orderBy
        )
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?,
        limit: String?
    ): Cursor {
        // The limit is passed as SQL text, for example "20".
        return reader.query(
            /* table = */ tableName,
            /* columns = */ columns,
            /* selection = */ selection,
            /* selectionArgs = */ selectionArgs,
            /* groupBy = */ null,
            /* having = */ null,
            /* orderBy = */ orderBy,
            /* limit = */ limit
        )
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor {
        // Full form, with grouping and having clauses for aggregate reads.
        return reader.query(
            tableName,
            columns,
            selection,
            selectionArgs,
            groupBy,
            having,
            orderBy,
            limit
        )
    }

    /**
     * toQueryString(listOf("a", 1)) yields ("a","1"). A null element becomes "null" in quotes, and
     * an empty list yields ().
     */
    companion object {
        /**
         * The surrounding spaces let these fragments be concatenated directly between clauses.
         */
        const val _AND_ = " AND "
        const val _OR_ = " OR "
        const val _IN_ = " IN "
        const val ASC = "ASC"
        const val DESC = "DESC"

        // Embedded double quotes are doubled so a value cannot close its quoted literal.
        @JvmStatic
        fun toQueryString(args: List<*>) =
            args.joinToString(",", "(", ")") { "\"${it.toString().replace("\"", "\"\"")}\"" }
    }
}
