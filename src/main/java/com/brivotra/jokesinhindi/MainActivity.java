/*
 * Shows the category names from english_cat in a list. A tapped row starts Status, and the
 * favourites button starts Favourite. onCreate calls createDatabase, then openDatabase, before
 * querying the static myDataBase handle. It reads column 1 of every row in query order and closes
 * the helper once the cursor is done.
 */
package com.brivotra.jokesinhindi;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends ActionBarActivity {

	DataBaseHelper myDbHelper;
	ListView lv;
	ArrayList<String> categories = new ArrayList<String>();
	Context context;
	Button favourite;
	  private StartAppAd startAppAd = new StartAppAd(this);

	public static String stockArr[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		 
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);


		lv = (ListView) findViewById(R.id.lv1);
		favourite = (Button) findViewById(R.id.btnFavorite);
		myDbHelper = new DataBaseHelper(this);

		try {

			myDbHelper.createDatabase();

		} catch (IOException ioe) {

			// A failed create becomes an Error, which ends the activity instead of showing an
			// empty list.
			throw new Error("Unable to create database");

		}

		try {

			myDbHelper.openDatabase();
		}

		catch (SQLException sqle) {

			throw sqle;

		}
		String query = "SELECT * FROM english_cat";
		Cursor cursor = DataBaseHelper.myDataBase.rawQuery(query, null);

		while (cursor.moveToNext()) {
			// Column 1 is the name. This row order fixes each name's list position, which Status
			// turns into a category id.
			categories.add(cursor.getString(1));

		}
		cursor.close();
		myDbHelper.close();
		String[] categoryNames = categories.toArray(new String[categories.size()]);

		lv.setAdapter(new CustomAdapter(this, categoryNames));

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Intent myIntent = new Intent(MainActivity.this, Status.class);
				// Only the zero-based row index is passed. Status adds one and matches catid, so
				// the third row (position 2) selects catid 3. Categories must therefore be
				// numbered from 1 in english_cat row order.
				myIntent.putExtra("pos", position);

				startActivity(myIntent);
				Log.e("size", "" + position);

			}
		});

		favourite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent myintent = new Intent(MainActivity.this
						.getApplicationContext(), Favourite.class);
				startActivity(myintent);
			}
		});

		Log.e("size", "" + categoryNames.length);
	}

}
