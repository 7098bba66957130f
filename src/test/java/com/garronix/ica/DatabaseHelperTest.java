/*
 * Runs prepareDatabase three times against the one stored file "db" and counts chapter rows after
 * each run. An edit made to the stored copy survives a run only while the copy's version row still
 * matches.
 */
package com.garronix.ica;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * prepareDatabase keeps a stored copy whose version row equals the app's versionCode and copies
 * the bundled asset over one whose version differs.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private SQLiteDatabase stored() {
		return SQLiteDatabase.openDatabase(context.getDatabasePath("db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Prepares first, then opens the stored file fresh and closes it before returning, so the next
	 * prepareDatabase never meets a handle the test left open.
	 */
	private long chapterRows() throws Exception {
		new DatabaseHelper(context).prepareDatabase();
		SQLiteDatabase db = stored();
		long rows = DatabaseUtils.queryNumEntries(db, "chapter");
		db.close();
		return rows;
	}

	@Test
	public void copyIsKeptWhileItsVersionMatchesAndReplacedWhenItDiffers() throws Exception {
		assertEquals(2, chapterRows());

		SQLiteDatabase db = stored();
		db.execSQL("DELETE FROM chapter WHERE _id = 2");
		db.close();
		// Deleting chapter 2 leaves one row, and because the version still matches, that edited
		// copy is kept.
		assertEquals(1, chapterRows());

		db = stored();
		db.execSQL("UPDATE version SET version = 99");
		db.close();
		// A version of 99 no longer matches, so the bundled asset is copied back: two chapters
		// again, and the version row reads 1.
		assertEquals(2, chapterRows());
		db = stored();
		assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT version FROM version", null));
		db.close();
	}
}
