/*
 * Wraps one SQLiteDatabase that is opened in the constructor and kept for the object's lifetime.
 * getRecords and insertRecord each map a grid size to a table name before touching the database.
 * Reads turn each row into a HistoryEntity, newest first by created, and writes copy a
 * HistoryEntity's four fields into a row. The bundled copy must be complete before the open, which
 * the constructor ensures by calling copyDatabase first whenever the file is missing.
 */
package com.zalnotor.welnonix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import history.HistoryEntity;

import com.zalnotor.welnonix.R;

/**
 * Opens welnonix.db in the app's databases directory, copying the bundled file from resources when
 * it is absent. Records go to one table per difficulty, chosen from the grid size.
 */
public class DBManager {
    public final String databasePath;
    public final SQLiteDatabase database;

    public DBManager(Context context) {
        // The path ends with a slash, so file names are appended directly. mkdir creates only the
        // last directory level, and its result is not checked.
        this.databasePath = context.getApplicationInfo().dataDir + "/databases/";
        File file = new File(this.databasePath);
        if (!file.exists()) {
            file.mkdir();
        }
        boolean exists = false;
        try {
            // A failure while checking counts as "absent", which leads to a fresh copy.
            exists = new File(this.databasePath + "welnonix.db").exists();
        } catch (Exception ignored) {}
        if (!exists) {
            try {
                copyDatabase(context);
            } catch (Exception e) {
                // Any copy failure becomes an Error, so construction stops instead of opening a
                // missing or partial file.
                throw new Error("Error copying database");
            }
        }
        // Flags 0 opens the database read-write without creating it, so the file must already
        // exist at this point.
        this.database = SQLiteDatabase.openDatabase(this.databasePath + "welnonix.db", null, 0);
    }

    /**
     * Query errors are caught and printed, so a failure yields an empty or partial list instead of
     * an exception. For example, gridSize 7 reads the difficult table.
     */
    public final ArrayList getRecords(int gridSize) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String table = null;
        if (gridSize == 3 || gridSize == 4) {
            table = "easy";
        } else if (gridSize == 5) {
            table = "medium";
        } else if (gridSize == 6 || gridSize == 7) {
            table = "difficult";
        } else if (gridSize == 8 || gridSize == 9) {
            table = "expert";
        }
        // other sizes leave the builder without a table
        if (table != null) {
            builder.setTables(table);
        }
        ArrayList records = new ArrayList();
        Cursor cursor = null;
        try {
            // Rows come back newest first by the created column. An exception inside the loop
            // stops reading but keeps the rows already added.
            cursor = builder.query(this.database, null, null, null, null, null, "created DESC");
            while (cursor.moveToNext()) {
                long puzzleId = cursor.getLong(cursor.getColumnIndex("puzzle_id"));
                long created = cursor.getLong(cursor.getColumnIndex("created"));
                long finish = cursor.getLong(cursor.getColumnIndex("finish"));
                long useTime = cursor.getLong(cursor.getColumnIndex("use_time"));
                HistoryEntity historyEntity = new HistoryEntity();
                historyEntity.puzzleId = puzzleId;
                historyEntity.created = created;
                historyEntity.finish = finish;
                historyEntity.useTime = useTime;
                records.add(historyEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // cursor stays null if the query itself threw, hence the check.
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }

    /**
     * Sizes outside 5–9 fall through to easy, so gridSize 3, 4 or 10 all write there. Unlike in
     * getRecords, a table is always chosen.
     */
    public final void insertRecord(int gridSize, HistoryEntity historyEntity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("puzzle_id", historyEntity.puzzleId);
        contentValues.put("finish", historyEntity.finish);
        contentValues.put("use_time", historyEntity.useTime);
        contentValues.put("created", historyEntity.created);
        String table = "easy";
        if (gridSize == 5) {
            table = "medium";
        } else if (gridSize == 6 || gridSize == 7) {
            table = "difficult";
        } else if (gridSize == 8 || gridSize == 9) {
            table = "expert";
        }
        // puzzle_id is passed as the null-column hack, which SQLite uses only when the values are
        // empty. That cannot happen here, since four values are always put.
        this.database.insert(table, "puzzle_id", contentValues);
    }

    /**
     * Streams the raw resource into welnonix.db in 8 KB chunks, overwriting any file already at
     * that path.
     */
    public final void copyDatabase(Context context) throws IOException {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String path = this.databasePath + "welnonix.db";
        try {
            outputStream = new FileOutputStream(path);
            // raw resource holding the bundled database
            inputStream = context.getResources().openRawResource(R.raw.history);
            byte[] buffer = new byte[8192];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream, and a 0 is also treated as the end here.
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                outputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            // A partial copy is removed, so the next start copies again instead of opening it.
            new File(path).delete();
            throw e;
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            throw th;
        }
        // On the normal path both streams are assigned before the loop, so neither can be null
        // here.
        inputStream.close();
        outputStream.close();
    }
}
