/*
 * Robolectric tests that walk the app as a user would. The main screen lists categories, tapping
 * one starts Status, tapping a status starts StatusView paged over that category, and Favourite
 * lists the starred ones. Helpers take the intent each screen started and build the next activity
 * from that same intent, so every test follows real navigation. Favourite state is read straight
 * from the static DataBaseHelper.myDataBase connection.
 */
package com.brivotra.jokesinhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Drives the screens as the app joins them, on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	// The second category; its statuses have the ids 4 to 7.
	static final List<String> SCHOOL = Arrays.asList(
			"Teacher: Where is your homework? Me: On its way, like the bus.",
			"The bell rang, and so did my stomach.",
			"Exam tomorrow. Today I found out the book has a chapter nine.",
			"My pencil has sat more exams than I have.");

	static List<String> rows(Activity activity, int listId) {
		// getItemAtPosition reads the adapter, so rows scrolled off screen count too.
		ListView list = (ListView) activity.findViewById(listId);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			rows.add((String) list.getItemAtPosition(i));
		}
		return rows;
	}

	static <T extends Activity> T started(Activity from, Class<T> next) {
		// Each call consumes one queued intent and fails unless it targets next; building from
		// that intent passes along any extras the real launch would carry.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(next, intent).setup().get();
	}

	static <T extends Activity> T tap(Activity from, int listId, int position, Class<T> next) {
		((ListView) from.findViewById(listId)).performItemClick(null, position, position);
		return started(from, next);
	}

	static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static StatusView open(int categoryPos, int statusPos) {
		// For example, open(1, 0) is the first School status, because row 1 of the main list is
		// School.
		return tap(tap(main(), R.id.lv1, categoryPos, Status.class), R.id.lv1, statusPos, StatusView.class);
	}

	static void click(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
	}

	static void assertPage(StatusView view, int page, String counter, int previous, int next, int star) {
		assertEquals(page, ((ViewPager) view.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(counter, ((TextView) view.findViewById(R.id.txtpos)).getText().toString());
		assertEquals(previous, view.findViewById(R.id.btnOne).getVisibility());
		assertEquals(next, view.findViewById(R.id.btnTwo).getVisibility());
		// The star is checked by the resource its drawable was made from: favorites when unmarked,
		// favorites2 when marked.
		assertEquals(star, shadowOf(((ImageView) view.findViewById(R.id.favorite)).getDrawable())
				.getCreatedFromResId());
	}

	static List<Integer> favouriteIds() {
		// Queries the table directly, so these checks do not depend on what any screen shows.
		Cursor c = DataBaseHelper.myDataBase.rawQuery(
				"SELECT _id FROM english_status WHERE favourite = ? ORDER BY _id", new String[] {"1"});
		List<Integer> ids = new ArrayList<Integer>();
		while (c.moveToNext()) {
			ids.add(c.getInt(0));
		}
		c.close();
		return ids;
	}

	/** Each test gets a new data folder, but the shared connection is static. */
	@After
	public void dropSharedConnection() {
		// Without this, the next test's openDatabase would find the old connection still open and
		// only add a reference, so it would read the previous test's file.
		DataBaseHelper.myDataBase = null;
	}

	@Test
	public void mainListsCategories() {
		assertEquals(Arrays.asList("Family", "School", "Office", "Friends"), rows(main(), R.id.lv1));
	}

	@Test
	public void categoryListsItsOwnStatuses() {
		assertEquals(SCHOOL, rows(tap(main(), R.id.lv1, 1, Status.class), R.id.lv1));
	}

	@Test
	public void statusOpensOnTappedOneWithEndButtonsHidden() {
		// With four statuses the counter reads position+1 over 4; the first page hides previous
		// and the last page hides next.
		assertPage(open(1, 0), 0, "1/4", View.GONE, View.VISIBLE, R.drawable.favorites);
		assertPage(open(1, 3), 3, "4/4", View.VISIBLE, View.GONE, R.drawable.favorites);
	}

	@Test
	public void nextAndPreviousMovePageCounterAndStar() {
		StatusView view = open(1, 0);
		// Marks id 5, the second School status, so only page 1 shows the filled star; pages 3 and
		// 0 prove that the star resets.
		DataBaseHelper.myDataBase.execSQL("UPDATE english_status SET favourite = ? WHERE _id = ?",
				new Object[] {"1", 5});
		click(view, R.id.btnTwo);
		assertPage(view, 1, "2/4", View.VISIBLE, View.VISIBLE, R.drawable.favorites2);
		click(view, R.id.btnTwo);
		click(view, R.id.btnTwo);
		assertPage(view, 3, "4/4", View.VISIBLE, View.GONE, R.drawable.favorites);
		click(view, R.id.btnOne);
		click(view, R.id.btnOne);
		click(view, R.id.btnOne);
		assertPage(view, 0, "1/4", View.GONE, View.VISIBLE, R.drawable.favorites);
	}

	@Test
	public void shareSendsVisibleStatus() {
		StatusView view = open(1, 0);
		// Moves to page 1 so the test proves the shared text follows the visible page, not the one
		// tapped on entry.
		click(view, R.id.btnTwo);
		click(view, R.id.btnShare);
		Intent share = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(SCHOOL.get(1), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyPutsVisibleStatusOnClipboard() {
		StatusView view = open(1, 0);
		click(view, R.id.btnTwo);
		click(view, R.id.btnCopy);
		ClipboardManager clipboard = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(SCHOOL.get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Status Has Been Copy", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void starMarksVisibleStatusAloneAndUnmarks() {
		StatusView view = open(1, 1);
		click(view, R.id.favorite);
		assertPage(view, 1, "2/4", View.VISIBLE, View.VISIBLE, R.drawable.favorites2);
		assertEquals("Status Add in Favorite", ShadowToast.getTextOfLatestToast());
		// Page 1 of School is id 5 (School ids are 4 to 7), and it is the only row set.
		assertEquals(Arrays.asList(5), favouriteIds());
		click(view, R.id.favorite);
		assertPage(view, 1, "2/4", View.VISIBLE, View.VISIBLE, R.drawable.favorites);
		assertEquals("Status remove from Favorite", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.emptyList(), favouriteIds());
	}

	/** Stars a status of the second and of the fourth category, then opens Favourites from the main screen. */
	static Favourite markTwoAndOpenFavourites() {
		// Each open builds a fresh chain of screens; the stars are written to the database, so the
		// later Favourite screen sees both.
		click(open(1, 1), R.id.favorite);
		click(open(3, 1), R.id.favorite);
		MainActivity main = main();
		click(main, R.id.btnFavorite);
		return started(main, Favourite.class);
	}

	@Test
	public void favouritesListsExactlyTheMarked() {
		assertEquals(Arrays.asList(SCHOOL.get(1), "We have planned this trip for five years. Still planning."),
				rows(markTwoAndOpenFavourites(), R.id.lv2));
	}

	@Test
	public void removeAllClearsFavouritesAndOpensMain() {
		Favourite favourite = markTwoAndOpenFavourites();
		click(favourite, R.id.btnremove);
		assertEquals(Collections.emptyList(), favouriteIds());
		// Consumes the first started intent, so the second check sees only the intent from the
		// second click.
		started(favourite, MainActivity.class);
		// Back from that main screen, Remove all still works.
		click(favourite, R.id.btnremove);
		started(favourite, MainActivity.class);
	}

	@Test
	public void databaseIsCopiedOnceSoFavouritesStay() {
		// The second open finds the star set by the first, showing that reopening screens does not
		// reset the database file.
		click(open(1, 1), R.id.favorite);
		assertPage(open(1, 1), 1, "2/4", View.VISIBLE, View.VISIBLE, R.drawable.favorites2);
		assertEquals(Arrays.asList(5), favouriteIds());
	}
}
