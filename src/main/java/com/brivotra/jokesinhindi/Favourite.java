/*
 * Lists the text of each english_status row whose favourite column is '1', through the static
 * DataBaseHelper.myDataBase handle once createDatabase and openDatabase have run. Its one button
 * clears the flag on all those rows and opens MainActivity.
 */
package com.brivotra.jokesinhindi;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public class Favourite extends ActionBarActivity {
	DataBaseHelper myDbHelper;
	ListView lv2;
	ArrayList<String> favourites = new ArrayList<String>();
	Button remove;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite);
		remove = (Button) findViewById(R.id.btnremove);
	
		lv2 = (ListView) findViewById(R.id.lv2);
		myDbHelper = new DataBaseHelper(this);

		try {

			myDbHelper.createDatabase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}

		try {

			myDbHelper.openDatabase();
		}

		catch (SQLException sqle) {

			throw sqle;

		}
		Cursor c = DataBaseHelper.myDataBase
				.rawQuery(
						"SELECT * FROM english_status WHERE favourite='1'",
						null);
		
		while (c.moveToNext()) {

			// Column 2 holds the displayed text. With no flagged rows, the ListView stays empty.
			favourites.add(c.getString(2));

		}
		c.close();

		String[] favouriteTexts = favourites.toArray(new String[favourites.size()]);

		lv2.setAdapter(new CustomAdapter(this, favouriteTexts));

		
		remove.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Clears every flagged row at once, not just one entry. This list is not rebuilt
				// afterwards, so the user is sent on to MainActivity.
				DataBaseHelper.myDataBase.execSQL("UPDATE english_status SET favourite='0' WHERE favourite='1'");
				
				
				Intent myIntent = new Intent(Favourite.this,
						MainActivity.class);
				startActivity(myIntent);
			}
		});
	
		
	}
	
}
