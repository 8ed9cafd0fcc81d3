/*
 * Builds each page on demand as a centred, padded TextView holding one string of the list and adds
 * it to the pager's container. The view itself is returned as the page key, so isViewFromObject
 * matches by identity and destroyItem removes that same view. The page count follows the list's
 * current size.
 */
package com.brivotra.jokesinhindi;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** One page per status, showing its text. */
public class ViewPagerAdapter extends PagerAdapter {
	Context context;
	ArrayList<String> myList;

	public ViewPagerAdapter(Context context, ArrayList<String> myList) {
		this.context = context;
		this.myList = myList;
	}

	@Override
	public int getCount() {
		return myList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView tv = new TextView(context);
		tv.setText(myList.get(position));
		// The size is in scaled pixels; the padding below is in raw pixels.
		tv.setTextSize(22);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(32, 32, 32, 32);
		container.addView(tv);
		return tv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
