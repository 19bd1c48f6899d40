/*
 * Copies a prebuilt SQLite database, bundled as an app asset, into the app's database directory
 * when no openable copy exists there, then runs prefix searches over its proverb table. Callers
 * run createDatabaseIfNeeded before searching. searchProverbs keeps the opened database in a field
 * so that close can release it.
 */
package com.privalio.khmerproverb.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProverbDatabaseHelper extends SQLiteOpenHelper {
	private final Context context;
	static String dbPath = "/data/data/com.privalio.khmerproverb/databases/";
	static String dbName = "khmerproverbdb1";
	SQLiteDatabase database;

	public ProverbDatabaseHelper(Context context) {
		super(context, dbName, null, 1);
		this.context = context;
		// Replaces the default path with the directory the platform reports, adding the trailing
		// slash that the path joins rely on.
		dbPath = context.getDatabasePath(dbName).getParent() + "/";
	}

	private void copyDatabaseFromAssets() throws IOException {
		// Open bundled database asset and target file
		InputStream sourceDB = context.getAssets().open(dbName);
		String dbPathName = dbPath + dbName;
		OutputStream targetDB = new FileOutputStream(dbPathName);

		// Copy content
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop.
		while ((length = sourceDB.read(buffer)) > 0) {
			targetDB.write(buffer, 0, length);
		}

		// Flush and close streams
		targetDB.flush();
		targetDB.close();
		sourceDB.close();
	}

	private boolean isDatabaseExists() {
		SQLiteDatabase checkDB = null;
		try {
			String allDBPath = dbPath + dbName;
			checkDB = SQLiteDatabase.openDatabase(allDBPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (Exception e) {
			// No suitable DB
		}

		// If DB found, close it
		if (checkDB != null)
			checkDB.close();

		// Any failure to open, such as a missing or corrupt file, counts as absent.
		return checkDB != null ? true : false;
	}

	public Cursor searchProverbs(String proverb) {
		database = this.getReadableDatabase();
		String query = "SELECT * FROM tbl_proverb WHERE proverb like ?;";
		// The appended % makes this a prefix match, so "ab" matches rows starting with "ab".
		Cursor cursor = database.rawQuery(query, new String[] { proverb + "%" });
		
		return cursor;
	}

	public void createDatabaseIfNeeded() {
		if (isDatabaseExists() == false) {
			// Opening first lets the helper create the databases directory, so the copy has a
			// folder to write into.
			getReadableDatabase();

			try {
				copyDatabaseFromAssets();
			} catch (Exception e) {
				throw new Error("Error copying DB");
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		System.out.print("DB upgraded");
	}

	@Override
	public synchronized void close() {
		if (database != null)
			database.close();

		super.close();
	}

}
