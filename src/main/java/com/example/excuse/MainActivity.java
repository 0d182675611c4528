/*
 * Runs the main screen. On creation it checks for updates, loads ten random excuses from ExcuseDb,
 * shows them in a scale-in animated list, and builds a floating menu with two category entries and
 * a back entry. It also fills a side menu with three labelled entries and links a DragLayout to
 * the content layout, which blocks touches while the drawer is not closed. Every listener it
 * creates receives this activity. onPause and onResume report lifecycle changes to MobclickAgent.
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

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.excuse.db.ExcuseDb;
import com.example.excuse.dialog.DialogStyle;
import com.example.excuse.dialog.ExcuseDialog;
import com.example.excuse.drag.DragLayout;
import com.example.excuse.model.Excuse;
import com.example.excuse.model.UserInfo;
import com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener {

	private SharedPreferences prefs;
	UserInfo userInfo;
	ExcuseDb dataHelper;
	Excuse currentExcuse;
	/**
	 * Holds the ten entries from loadRandomList, filled in onCreate before initList builds the
	 * adapters.
	 */
	List excuses;
	private ListView listView;
	private ScaleInAnimationAdapter adapter;
	private DragLayout dragLayout;
	ListView menuList;
	ImageView menuButton;
	boolean flag;
	String firstTag = "1";
	String secondTag = "2";
	/**
	 * Replaced by a new Random on each randomIndices call.
	 */
	private Random random;
	private DialogStyle dialogStyle;
	String[] menuLabels;
	int[] menuIcons;
	
	private MainAdapter itemAdapter;
	
	private ImageView floatIcon;
	FloatingActionButton floatButton;
	FloatingActionMenu floatMenu;
	
	/**
	 * Builds a floating button with a three-entry menu. One SubActionButton.Builder is reused:
	 * each build() follows its own setContentView. The addSubActionView order fixes the menu
	 * order: category one, category two, back.
	 */
	private void initFloatButtons() {
		this.floatIcon = new ImageView(this);
		this.floatIcon.setImageDrawable(getResources().getDrawable(
				R.drawable.leader_no));
		this.floatButton = new FloatingActionButton.Builder(this).setContentView(this.floatIcon)
				.build();
		// Leaves the main floating button 80 percent opaque.
		this.floatButton.setAlpha(0.8F);
		SubActionButton.Builder menuItemBuilder = new SubActionButton.Builder(this);
		ImageView categoryOneView = new ImageView(this);
		ImageView categoryTwoView = new ImageView(this);
		ImageView backView = new ImageView(this);
		categoryOneView.setImageDrawable(getResources().getDrawable(
				R.drawable.category1));
		categoryTwoView.setImageDrawable(getResources().getDrawable(
				R.drawable.category2));
		backView.setImageDrawable(getResources().getDrawable(
				R.drawable.backtolist));
		this.floatMenu = new FloatingActionMenu.Builder(this).addSubActionView(
				menuItemBuilder.setContentView(categoryOneView).build())
				.addSubActionView(menuItemBuilder.setContentView(categoryTwoView).build())
				.addSubActionView(menuItemBuilder.setContentView(backView).build())
				.attachTo(this.floatButton).build();
		categoryOneView.setOnClickListener(new MainCategoryOneClickListener(
				this));
		categoryTwoView.setOnClickListener(new MainCategoryTwoClickListener(
				this));
		backView.setOnClickListener(new MainDefaultClickListener(this));
	}

	/**
	 * Initializes ShareSDK on each call before building the one-key share panel. SSO is turned off
	 * for authorization, and a notification uses the launcher icon and app name. The shared text
	 * and the image path are fixed.
	 */
	final void share() {
		ShareSDK.initSDK(this);
		OnekeyShare onekeyShare = new OnekeyShare();
		onekeyShare.disableSSOWhenAuthorize();
		onekeyShare.setNotification(R.drawable.ic_launcher,
				getString(R.string.app_name));
		onekeyShare
				.setText("万水千山总是情,迟到一会行不行!找个理由再出行,有钱没钱都任性!");
		onekeyShare.setImagePath("/mnt/sdcard/xinlang.jpg");
		onekeyShare.show(this);
	}

	/**
	 * Binds the animation wrapper to listView before installing it as the adapter. listView must
	 * already be looked up, so onCreate calls this after findViewById.
	 */
	final void initList() {
		this.itemAdapter = new MainAdapter(this);
		this.adapter = new ScaleInAnimationAdapter(this.itemAdapter, 0.0F);
		this.adapter.setAbsListView(this.listView);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new MainItemClickListener(this));
	}

	/**
	 * Each call builds a new UserInfo from the "phoneInfo" preferences, and missing keys give
	 * empty strings. It needs prefs, which onCreate sets first.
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
	 * Returns 10 excuses from one category, opening a new ExcuseDb on each call. Indices come from
	 * randomIndices(size), so they fall in [1, size] and pick positions 0 to size - 1. With no
	 * entries the bound is zero, and Random.nextInt throws.
	 */
	public List pickRandomExcuses(String category) {
		List result = new ArrayList();
		this.dataHelper = new ExcuseDb(this);
		List categoryExcuses = this.dataHelper.getExcusesByCategory(category);
		int[] indices = randomIndices(categoryExcuses.size());
		for (int i = 0;; i++) {
			if (i >= 10)
				return result;
			result.add(categoryExcuses.get(indices[i] - 1));
		}
	}

	/**
	 * Same dialog as the loved screen, but with MainSendSmsClickListener and
	 * MainDismissClickListener. The message reaches only the positive listener.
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
				.setPositiveListener(new MainSendSmsClickListener(this, message,dialog))
				.setNegativeListener(new MainDismissClickListener(this, dialog)).show();
	}

	// Picks 10 distinct random numbers in the range [1, num].
	public int[] randomIndices(int num) {
		int[] indices = new int[10];
		int i = 1;
		this.random = new Random();
		// The first draw is kept without any check.
		indices[0] = (1 + this.random.nextInt(num));
		int next;
		// next moves past i only when the new draw differs from every earlier one; otherwise slot
		// i is drawn again. Example: with 4 and 7 kept, a third draw of 4 matches indices[0], so
		// differing ends at 1, not 2. next stays 2 and slot 2 is redrawn.
		for (; i < 10; i = next) {
			indices[i] = 1 + this.random.nextInt(num);
			int differing = 0;
			next = i;
			// differing grows by at most one per step, so it can equal i only at the last j. The
			// comparison is therefore complete before next advances.
			for (int j = 0; j < i; j++) {
				// indices[next] equals the new draw indices[i] here, because next changes only
				// after the final comparison.
				if (indices[next] != indices[j])
					differing++;
				if (differing == next)
					next++;
			}
		}
		return indices;
	}

	/**
	 * Draws ten distinct numbers in [1, getCount()] and passes each one unchanged to getExcuse.
	 * pickRandomExcuses instead subtracts one before a list get. The result keeps the draw order.
	 */
	public List loadRandomList() {
		List result = new ArrayList();
		this.dataHelper = new ExcuseDb(this);
		int[] indices = randomIndices(this.dataHelper.getCount());
		for (int i = 0;; i++) {
			if (i >= 10)
				return result;
			result.add(this.dataHelper.getExcuse(indices[i]));
		}
	}
	

	@Override
	public void onClick(View v) {
		// Only menuButton registers this listener, so tapping it opens the drag layout.
		this.dragLayout.open();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_main);
		// Starts the Umeng update check on every creation of this activity.
		UmengUpdateAgent.update(this);
		this.prefs = getSharedPreferences("phoneInfo", Context.MODE_PRIVATE);

		menuButton = (ImageView) super.findViewById(R.id.menuButton);
		menuButton.setOnClickListener(this);

		menuList = (ListView) super.findViewById(R.id.listView1);
		listView = (ListView) super.findViewById(R.id.listViewMain);

		// Filled before initList creates the adapters.
		excuses = loadRandomList();

		initList();
		initFloatButtons();

		// The labels and icons pair by index, so both arrays must keep the same order and length.
		menuLabels = new String[] { "设置", "收藏", "分享" };
		menuIcons = new int[] { R.drawable.setting, R.drawable.love,
				R.drawable.share };

		// Created only after menuLabels and menuIcons have been set.
		SettingsAdapter settingsAdapter = new SettingsAdapter(this);

		menuList.setAdapter(settingsAdapter);
		menuList.setOnItemClickListener(new MainMenuItemClickListener(this));

		this.dragLayout = (DragLayout) findViewById(R.id.dl);
		this.dragLayout.setListener(new MainDragCallback(this));

		// Gives dragLayout to the content layout, which then takes every touch while the drawer is
		// not closed and closes it when the finger lifts.
		MyLinearLayout contentLayout = (MyLinearLayout) findViewById(R.id.linearLayout2);
		contentLayout.setDragLayout(dragLayout);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the MobclickAgent.onResume call below, so analytics track when this screen
		// is in the foreground.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
