/*
 * Toggles whether one main-list excuse is a favorite. The love state of the excuse at the captured
 * position, "1" or "2", picks the branch, with the activity's shared flag carrying that choice
 * from the state checks to the branch. Each branch updates the data helper, the in-memory excuse,
 * the row icon and a toast together.
 */
package com.example.excuse;

import android.view.View;
import android.widget.Toast;

import com.example.excuse.model.Excuse;

class FavoriteToggleClickListener implements View.OnClickListener{
	private final MainViewHolder holder;
	/**
	 * Row index captured when the row was bound, used on every tap to look up the excuse in the
	 * activity's list.
	 */
	private final int position;
	final MainAdapter adapter;
	
	FavoriteToggleClickListener(MainAdapter adapter, int position, MainViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		// State "1" sets flag false, which the branch below treats as add, and "2" sets it true,
		// meaning remove; any other state leaves flag as the last toggle set it.
		if("1".equals(((Excuse) adapter.activity.excuses.get(position)).getLoveState())){
			adapter.activity.flag = false;
		}
		if("2".equals(((Excuse) adapter.activity.excuses.get(position)).getLoveState())){
			adapter.activity.flag = true;
		}
		// Add branch: store the favorite by id, then mark the excuse "2" so the next tap on this
		// row removes it.
		if(adapter.activity.flag == false){
			adapter.activity.dataHelper.addFavorite(((Excuse) adapter.activity.excuses.get(position)).getId());
			((Excuse) adapter.activity.excuses.get(position)).setLoveState("2");
			adapter.activity.flag = false;
			holder.iconView.setBackgroundResource(R.drawable.love);
			Toast.makeText(adapter.activity,"收藏成功", Toast.LENGTH_SHORT).show();
			System.out.println(adapter.activity.dataHelper.getLovedExcuses());
		}else{
			// Remove branch mirrors the add branch, returning the excuse to state "1" with the
			// unloved icon.
			adapter.activity.dataHelper.removeFavorite(((Excuse) adapter.activity.excuses.get(position)).getId());
			((Excuse) adapter.activity.excuses.get(position)).setLoveState("1");
			adapter.activity.flag = true;
			holder.iconView.setBackgroundResource(R.drawable.unlove);
			Toast.makeText(adapter.activity,"取消收藏", Toast.LENGTH_SHORT).show();
			System.out.println(adapter.activity.dataHelper.getLovedExcuses());
		}	
	}

}
