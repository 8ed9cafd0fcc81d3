/*
 * Shows one status at a time in a ViewPager over the list of texts passed in by Status, starting
 * at the tapped index. It adds previous/next buttons, a one-based counter, share, copy and a star
 * that toggles the favourite flag. The current page index lives in position, which the page-change
 * listener keeps updated. Every database lookup takes statusId as firstId plus position, so the
 * texts must sit under consecutive _id values in list order. The star image shows whether that row
 * has favourite='1', checked on creation and on each page change.
 */
package com.brivotra.jokesinhindi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class StatusView extends ActionBarActivity 
{
	DataBaseHelper myDbHelper;
	ListView lv1;
	Context context;
	Button btnPrevious, btnNext, btnShare, btnCopy;
	ImageView favourite;
	
	int pageNumber, position, firstId;
	TextView tv1;
	TextView textcounter;
	String counterText;

	private ViewPager mPager;
	private ViewPagerAdapter mPagerAdapter;
	ArrayList<String> myList = new ArrayList<String>();

	public int statusId = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.status);
		btnPrevious = (Button) findViewById(R.id.btnOne);
		btnNext = (Button) findViewById(R.id.btnTwo);
		btnShare = (Button) findViewById(R.id.btnShare);
		btnCopy = (Button) findViewById(R.id.btnCopy);
		favourite = (ImageView) findViewById(R.id.favorite);
		textcounter = (TextView) findViewById(R.id.txtpos);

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
		// Zero-based index of the tapped status within myList.
		position = intent.getExtras().getInt("pos");
		// The ArrayList sent by Status, cast unchecked and used as the pager's data.
		myList = (ArrayList<String>) getIntent().getSerializableExtra("mylist");
		

		// pageNumber is one-based and shown as "pageNumber/size", so position 4 of 10 shows "5/10".
		pageNumber = position + 1;
		counterText = pageNumber + "/" + myList.size();
		textcounter.setText(counterText);
		// Previous is first shown for any non-empty list. It is hidden again below when the start
		// page is the first. On entry at most one edge button is hidden: index 0 hides previous,
		// otherwise the last index hides next.
		if (myList.size() > 0) {
			btnPrevious.setVisibility(View.VISIBLE);
		} else {
			btnPrevious.setVisibility(View.GONE);
		}
		if (position == 0) {
			btnPrevious.setVisibility(View.GONE);
		} else if (position == myList.size() - 1) {
			btnNext.setVisibility(View.GONE);
		}

		Log.e("size of myList", "" + myList.size());
		Log.e("position", "" + position);

		firstId = intent.getExtras().getInt("list Data");
		// statusId is matched against _id for the visible page: the base offset plus the page
		// index, so firstId 40 on page 2 gives 42. It must be recomputed whenever position changes.
		statusId = firstId + position;

		Cursor c = DataBaseHelper.myDataBase.rawQuery(
				"SELECT * FROM english_status WHERE _id='" + statusId
						+ "'AND favourite='1'", null);
		Log.e("favcheck", "22" + c);
		// Any matching row means the status is already a favourite, so the filled star
		// (favorites2) is shown; otherwise the empty star.
		if (c.getCount() >= 1) {
			favourite.setImageResource(R.drawable.favorites2);
		} else {
			favourite.setImageResource(R.drawable.favorites);
		}
		c.close();

		mPager = (ViewPager) findViewById(R.id.pager);
		mPagerAdapter = new ViewPagerAdapter(this, myList);
		mPager.setAdapter(mPagerAdapter);
		// The listener is attached only after this call, so the starting page never reaches
		// onPageSelected. That is why the counter and star are set up above.
		mPager.setCurrentItem(position);

		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(int arg) {
				// Keeps position in step with the pager, because share, copy, the star and
				// statusId all read it.
				position = arg;
				pageNumber = position + 1;
				counterText = pageNumber + "/" + myList.size();
				textcounter.setText(counterText);
				if (arg == 0) {
					btnPrevious.setVisibility(View.GONE);
				} else {
					btnPrevious.setVisibility(View.VISIBLE);
				}
				// On the last page next is hidden and previous forced visible. For a one-item list
				// this overrides the hide just above.
				if (arg == myList.size() - 1) {
					btnNext.setVisibility(View.GONE);
					btnPrevious.setVisibility(View.VISIBLE);
					favourite.setVisibility(View.VISIBLE);

				} else {
					btnNext.setVisibility(View.VISIBLE);

				}

				Log.e("size of myList", "" + myList.size());

				Log.e("position arg0", "" + arg);

				statusId = firstId + position;

				Cursor c = DataBaseHelper.myDataBase.rawQuery(
						"SELECT * FROM english_status WHERE _id='" + statusId
								+ "'   AND favourite='1'", null);
				Log.e("favcheck", "11" + statusId);
				if (c.getCount() >= 1) {
					favourite.setImageResource(R.drawable.favorites2);
				} else {
					favourite.setImageResource(R.drawable.favorites);
				}
				c.close();

			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			public void onPageScrollStateChanged(int arg0) {

			}
		});

		btnPrevious.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) 
			{

				statusId = firstId + position;
				Log.e("statusId", "" + statusId);
				Log.e("firstId", "" + firstId);
				Log.e("position", "" + position);

				// statusId above comes from the page being left; onPageSelected recomputes it,
				// with the counter and star, for the new page.
				mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);

			}
		});
		btnNext.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				statusId = firstId + position;
				mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);

			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Sends the current page's text as plain text with ACTION_SEND, leaving the choice
				// of receiving app to the system.
				String userEntry = myList.get(position).toString();
				Intent textShareIntent = new Intent(Intent.ACTION_SEND);
				textShareIntent.putExtra(Intent.EXTRA_TEXT, userEntry);
				textShareIntent.setType("text/plain");
				startActivity(textShareIntent);
			}
		});
		btnCopy.setOnClickListener(new View.OnClickListener() 
		{
			@SuppressWarnings("deprecation")
			public void onClick(View v) 
			{
				 
				    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
				    // Puts the current page's text on the clipboard under the label "Copied".
				    ClipData clip = ClipData.newPlainText("Copied",myList.get(position).toString());
				    clipboard.setPrimaryClip(clip);
				    Toast.makeText(getApplicationContext(), "Status Has Been Copy", Toast.LENGTH_LONG).show();
			}
		});

		favourite.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) 
			{
				statusId = firstId + position;

				Log.e("statusId", "" + statusId);
				Log.e("firstId", "" + firstId);
				Log.e("position", "" + position);

				// The stored flag is queried fresh on each tap rather than read from the star
				// image, so the toggle follows the database.
				Cursor c = DataBaseHelper.myDataBase.rawQuery(
						"SELECT * FROM english_status WHERE _id='" + statusId
								+ "'  AND favourite='0'", null);
				Log.e("favv2", "" + statusId);
				// A row not yet marked as favourite gets marked; otherwise the mark is removed
				if (c.getCount() >= 1) {
					favourite.setImageResource(R.drawable.favorites2);
					// Sets the flag on the status whose _id equals statusId.
					DataBaseHelper.myDataBase.execSQL("UPDATE english_status SET favourite='1' WHERE _id='"
									+ statusId + "'");
					Toast.makeText(getApplicationContext(), "Status Add in Favorite",
							Toast.LENGTH_LONG).show();
				} else {

					// Also reached when no row has this _id; the UPDATE then changes nothing.
					favourite.setImageResource(R.drawable.favorites);
					DataBaseHelper.myDataBase.execSQL("UPDATE english_status SET favourite='0' WHERE _id='"
							+ statusId + "'");
					Toast.makeText(getApplicationContext(), "Status remove from Favorite",
							Toast.LENGTH_LONG).show();

				}
				c.close();
			}
		});
	}
}
