/*
 * Removes one favorite from storage and from the shown list, refreshes the adapter, and switches
 * to the empty view once no entries remain.
 */
package com.example.excuse;

import android.view.View;

import com.example.excuse.model.Excuse;

class LoveDeleteClickListener implements View.OnClickListener{
	private final int position;
	final LoveAdapter adapter;
	
	LoveDeleteClickListener(LoveAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The id is read before the entry at this position is removed from the list.
		adapter.activity.dataHelper.removeFavorite(((Excuse) adapter.activity.excuses.get(position)).getId());
		adapter.activity.excuses.remove(position);
		adapter.notifyDataSetChanged();
		if(adapter.activity.excuses == null || adapter.activity.excuses.size() == 0){
			adapter.activity.showEmptyView();
		}
	}
	
	

}
