/*
 * Copies a prebuilt SQLite database from the app's assets into the app's databases directory on
 * first use, then opens that file directly. createDatabase checks for the file and, if it is
 * missing, calls getReadableDatabase so the helper creates the directory and an empty file. It
 * then closes the helper and overwrites the file with the asset bytes. openDatabase opens the
 * copied path into a static field, which close() also releases. onCreate and onUpgrade are empty,
 * so the schema and data come only from the asset.
 */
package com.syvino.mathspuzzly;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	public static String DATABASE_NAME = "Mathspuzzly.db";
	/**
	 * Static and reset by every constructor call, so all instances share the last path set; the
	 * trailing "/" lets the file name be appended directly.
	 */
	private static String databasePath = "";
	private final Context context;

	private static String TAG = "DataBaseHelper"; // Tag just for the LogCat output
	/**
	 * Shared by all instances: openDatabase assigns it and close() closes it.
	 */
	private static SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	
		databasePath = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
		this.context = context;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	private boolean databaseExists() {
		File dbFile = new File(databasePath + DATABASE_NAME);
		return dbFile.exists();
	}

	private void copyDatabase() throws IOException {
		// Open your local db as the input stream
		InputStream myInput = context.getAssets().open(DATABASE_NAME);
		// Path to the just created empty db
		String outFileName = databasePath + DATABASE_NAME;
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, and the loop stops on 0 or -1.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void createDatabase() throws IOException {
		boolean dbExist = databaseExists();
		if (!dbExist) {
			// Opening once makes SQLiteOpenHelper create the databases directory and file, so the
			// FileOutputStream in copyDatabase has a directory to write into.
			this.getReadableDatabase();
			close();
			try {
				copyDatabase();
				Log.e(TAG, "createDatabase database created");
			} catch (IOException e) {
				// An Error is not an Exception, so a caller's catch (Exception) does not stop it.
				throw new Error("ErrorCopyingDataBase");
			}
		} else {
			Log.e(TAG, "DB AVAILABLE");
		}
	}

	@Override
	public synchronized void close() {
		if (database != null)
			database.close();
		super.close();

	}



	public boolean openDatabase() {
		String mPath = databasePath + DATABASE_NAME;
		// With CREATE_IF_NECESSARY a missing file yields a new empty database instead of a
		// failure, so the method returns true whenever this call returns.
		database = SQLiteDatabase.openDatabase(mPath, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);
		return database != null;
	}


}
