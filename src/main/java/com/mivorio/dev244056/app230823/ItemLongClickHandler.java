/*
 * Forwards a long press on a list row to the activity's item menu for that position and returns
 * true, which tells Android the press was consumed.
 */
package com.mivorio.dev244056.app230823;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {
  ItemLongClickHandler(final FeedActivity activity) {
	    this.activity = activity;
	  }

	  final FeedActivity activity;

	  @Override
	  public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
	      long id) {
		  activity.showItemMenu(position);
   return true;
	  }
}
