/*
 * Shows the loved excuses. onCreate reads them from ExcuseDb and either shows the empty-state
 * image or fills the list through a LoveAdapter wrapped in a scale-in animation adapter. It then
 * wires the close and item listeners, each given this activity.
 */
package com.example.excuse;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.excuse.db.ExcuseDb;
import com.example.excuse.dialog.DialogStyle;
import com.example.excuse.dialog.ExcuseDialog;
import com.example.excuse.model.UserInfo;
import com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;

import java.util.List;

public class LoveActivity extends Activity {

	private ListView listView;
	private SharedPreferences prefs;
	UserInfo userInfo;
	ExcuseDb dataHelper;
	List excuses;
	private ImageView emptyView;
	private ScaleInAnimationAdapter adapter;
	private DialogStyle dialogStyle;

	final void showEmptyView() {
		this.emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call replaces userInfo with a new object and returns it. A key missing from the
	 * "phoneInfo" preferences becomes an empty string. prefs is only set in onCreate, so this
	 * works only after onCreate has run.
	 */
	public UserInfo loadUserInfo() {
		this.userInfo = new UserInfo();
		String phoneNum = this.prefs.getString("phoneNum", "");
		this.userInfo.setPhoneNum(phoneNum);
		String bossName = this.prefs.getString("bossName", "");
		this.userInfo.setBossName(bossName);
		String myName = this.prefs.getString("myName", "");
		this.userInfo.setMyName(myName);
		return this.userInfo;
	}

	/**
	 * The dialog always shows a fixed confirmation text. The message reaches only
	 * LoveSendSmsClickListener on the positive button, and the negative button gets
	 * LoveDismissClickListener. Both listeners also receive the dialog itself.
	 */
	public void showSmsDialog(View view, String message) {
		ExcuseDialog dialog = ExcuseDialog.getInstance(this);
		dialog.setDialogTitle("短信发送").setTitleColor("#FFFFFF")
		.setHeaderColor("#FFFFFF").setMessage("确定将此短信做为理由发送给领导?")
		.setMessageColor("#FFFFFF").setBackgroundColor("#7AA0F8")
		.setIcon(getResources().getDrawable(R.drawable.logo))
		.setTouchOutsideCancelable(true).setAnimationDuration(500)
		.setAnimation(this.dialogStyle).setPositiveText("确定")
		.setNegativeText("取消")
		.setCustomView(R.layout.dialog_layout, view.getContext())
		.setPositiveListener(new LoveSendSmsClickListener(this, message,dialog))
		.setNegativeListener(new LoveDismissClickListener(this, dialog)).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the content view is set, because Android rejects window features
		// requested after that.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.love_layout);

		this.prefs = getSharedPreferences("phoneInfo", Context.MODE_PRIVATE);
		this.listView = (ListView) findViewById(R.id.listViewLove);
		
		ImageView closeView = (ImageView) findViewById(R.id.imageViewLoveClose);
		TextView titleView = (TextView) findViewById(R.id.loveTitle);
		closeView.setOnTouchListener(new LoveCloseTouchListener(this));
		titleView.setOnTouchListener(new LoveCloseOverlayTouchListener(this));
		dataHelper = new ExcuseDb(this);
		excuses = dataHelper.getLovedExcuses();
		emptyView = (ImageView) super.findViewById(R.id.loveEmptyView);
		// Only null counts as empty here. A non-null list with no entries still takes the adapter
		// branch.
		if (excuses == null)
			showEmptyView();
		else {
			// INVISIBLE hides the image but keeps its layout space.
			emptyView.setVisibility(View.INVISIBLE);
			LoveAdapter loveAdapter = new LoveAdapter(this);
			adapter = new ScaleInAnimationAdapter(loveAdapter, 0.0F);
			adapter.setAbsListView(listView);
			listView.setAdapter(adapter);
		}
		// Registered in both branches, so it is attached even when the empty view shows.
		listView.setOnItemClickListener(new LoveItemClickListener(this));
	}
}
