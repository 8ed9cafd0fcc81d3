package com.brivotra.jokesinhindi;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the statuses of one category and passes the tapped one, with the whole list, to
 * StatusView.
 */
public class Status extends ActionBarActivity {
	DataBaseHelper myDbHelper;
	ListView lv1;
	ArrayList<String> statuses = new ArrayList<String>();
	ArrayList<String> ids = new ArrayList<String>();

	public static String[] stockArr1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llsecond);
		lv1 = (ListView) findViewById(R.id.lv1);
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
		Intent intent = getIntent();
		int position = intent.getExtras().getInt("pos");
		// Category ids start at 1 and list positions at 0, so position 0 selects catid '1'.
		position = position + 1;
		// The category needs at least one row, because ids.get(0) below throws on an empty result.
		Cursor c = DataBaseHelper.myDataBase.rawQuery(
				"SELECT * FROM english_status WHERE catid='" + position + "'",
				null);

		while (c.moveToNext()) {
			// Column 2 is the status text that is shown and passed on. Column 1 is collected only
			// for the base offset.
			statuses.add(c.getString(2));

			ids.add(c.getString(1));

		}
		c.close();
		// The first row's second column is the base offset passed on to StatusView
		int firstId = Integer.parseInt(ids.get(0));
		String[] statusTexts = statuses.toArray(new String[statuses.size()]);

		lv1.setAdapter(new CustomAdapter(this, statusTexts));

		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				Intent myIntent = new Intent(Status.this, StatusView.class);
				myIntent.putExtra("pos", position);
				// StatusView adds the tapped position to firstId, so firstId 40 and position 3
				// give 43.
				// The keys "pos", "list Data" and "mylist" must match the ones StatusView reads.
				myIntent.putExtra("list Data", firstId);
				Log.e("position", "" + position);

				Log.e("size of statuses", "" + statuses.size());
                myIntent.putExtra("mylist", statuses);

				startActivity(myIntent);

			}
		});

		Log.e("size", "" + statusTexts.length);
	}
}
