/*
 * Ships a prebuilt SQLite database as an app asset, copies it into the app's databases folder when
 * no current copy is there, and opens it read-only. prepareDatabase must run before openDatabase.
 * It compares the integer in the copy's version table with the app's versionCode and copies the
 * asset again on a mismatch or when the table or its row is missing. The constructor sets the
 * static DB_PATH that both methods use.
 */
package com.garronix.ica;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
	private SQLiteDatabase database;
	private final Context context;

	private static String DB_PATH = "/data/data/com.garronix.ica/databases/";
	private static String DB_NAME = "db";

	public void prepareDatabase() throws IOException, PackageManager.NameNotFoundException {
		Log.i(DB_NAME, "CREATE DB !!!");

		boolean dbPresent = false;
		Log.i(DB_NAME, "Checking DB!!!");
		String dbFile = DB_PATH + DB_NAME;
		try {
			dbPresent = new File(dbFile).exists();
			Log.i(DB_NAME, "Checking DB !");
		} catch (SQLiteException e) {
			Log.i(DB_NAME, "Checking DB catch Block !");
		}

		// the existing copy is kept only if its stored version matches the app's version code
		boolean upToDate = false;
		if (dbPresent) {
			SQLiteDatabase checkDb = SQLiteDatabase.openDatabase(dbFile, null,
					SQLiteDatabase.OPEN_READONLY);
			Cursor tables = checkDb.rawQuery(
					"select DISTINCT tbl_name from sqlite_master where tbl_name = 'version'",
					null);
			boolean hasVersionTable = false;
			if (tables != null) {
				hasVersionTable = tables.getCount() > 0;
				tables.close();
			}
			// Example: a copy whose version row holds 3 while versionCode is 4 leaves upToDate
			// false and is replaced. A copy with no version table, or with an empty one, is
			// replaced the same way.
			if (hasVersionTable) {
				Cursor versionCursor = checkDb.rawQuery("select version from version", null);
				if (versionCursor.moveToFirst()) {
					int dbVersion = versionCursor.getInt(0);
					Log.d("db version", ": " + dbVersion);
					int versionCode = context.getPackageManager()
							.getPackageInfo(context.getPackageName(), 0).versionCode;
					Log.d("app version", ": " + versionCode);
					if (dbVersion == versionCode) {
						upToDate = true;
					}
				}
				versionCursor.close();
			}
			checkDb.close();
		}

		if (upToDate) {
			Log.i(DB_NAME, "DB Exists!!!");
		} else {

			// Opening through the helper makes it create the database file and its folder, so the
			// copy below has a directory to write into; that file is then overwritten.
			this.getReadableDatabase().close();

			try {
				Log.i(DB_NAME, "DB NOT Exists!!!");
				copyDatabase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}

		
	}

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
		// DB_PATH is static, so each constructor call resets it for every instance to the parent
		// folder of the context's database path.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	private void copyDatabase() throws IOException {
		InputStream myInput = context.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		FileOutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop; each pass writes only the
		// bytes just read.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void openDatabase() {
		Log.i(DB_NAME, "Opening DB!!!");
		this.database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		// database stays null until openDatabase runs, so close works before it as well.
		if (database != null)
			database.close();

		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
       
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		context.deleteDatabase(DB_PATH + DB_NAME);
		try {
			copyDatabase();
		} catch (IOException e) {
			throw new Error("Error copying database");
		}
	 
	}

}
