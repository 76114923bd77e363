/*
 * Opens a private SQLite database, fills it from a bundled script on its first open, then serves
 * per-category queries as cursors. open must run before Massagelist or close, because both use the
 * db field that open sets.
 */
package com.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The status messages in SQLite. The first open creates the database from assets/status.sql,
 * one statement a line.
 */
public class MessagesAdapter {
    private Context context;
    private SQLiteDatabase db;

    public MessagesAdapter(Context context) {
        this.context = context;
    }

    public void open() {
        db = context.openOrCreateDatabase("status.db", Context.MODE_PRIVATE, null);
        // Version 0 marks a fresh database, and setting it to 1 afterwards keeps later opens from
        // running the script again. If any line throws, the version stays 0 and the next open
        // reruns the script.
        if (db.getVersion() == 0) {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("status.sql"), "UTF-8"));
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.trim().isEmpty()) db.execSQL(line);
                }
                in.close();
            } catch (IOException e) {
                // A missing or unreadable script surfaces as an unchecked exception instead of a
                // half-marked database.
                throw new RuntimeException(e);
            }
            db.setVersion(1);
        }
    }

    /**
     * The messages of one category, in stored order, in the column "status".
     */
    public Cursor Massagelist(String catagory) {
        // The category is bound as a parameter and not spliced into the SQL text, and an unknown
        // category gives an empty cursor.
        return db.rawQuery("SELECT status FROM status WHERE catagory = ? ORDER BY rowid", new String[]{catagory});
    }

    public void close() {
        db.close();
    }
}
