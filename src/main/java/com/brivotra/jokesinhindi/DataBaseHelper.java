/*
 * Call createDatabase before openDatabase. The first copies the bundled file to the database path
 * only when no file is there yet. The second opens that path read-write, or takes one more
 * reference on the static connection if it is already open. close gives back one reference.
 */
package com.brivotra.jokesinhindi;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The shipped database in assets, copied once into the app's database folder so that favourites
 * outlive each screen and launch. Every screen reads and writes the copy through myDataBase.
 */
public class DataBaseHelper {

	private static final String DB_NAME = "jokes.db";

	public static SQLiteDatabase myDataBase;

	private final Context myContext;

	public DataBaseHelper(Context context) {
		this.myContext = context;
	}

	public void createDatabase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		// An existing file is never overwritten, so favourites written earlier survive; a newer
		// bundled file is never copied either.
		if (dbFile.exists()) {
			return;
		}
		// The database folder may not exist on first run, and FileOutputStream would fail without
		// it.
		dbFile.getParentFile().mkdirs();
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		OutputStream myOutput = new FileOutputStream(dbFile);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop; a 3000-byte file is written as
		// 1024, 1024 and 952 bytes.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.close();
		myInput.close();
	}

	public void openDatabase() throws SQLException {
		// Screens share one connection: each open takes a reference and close() gives one back, so
		// MainActivity's close leaves it open for the screens behind it.
		if (myDataBase != null && myDataBase.isOpen()) {
			myDataBase.acquireReference();
			return;
		}
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	public void close() {
		// Gives back one reference; the connection only really closes once every open has been
		// matched by a close.
		myDataBase.close();
	}
}
