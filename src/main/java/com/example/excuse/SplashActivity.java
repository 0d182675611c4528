/*
 * Shows the app version and copies the "context.db" asset into private storage when it is absent
 * or empty. It then starts a background thread that opens MainActivity after a delay and finishes
 * this screen. The copy runs on the main thread before that thread starts, so a successful copy is
 * finished before MainActivity opens.
 */
package com.example.excuse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SplashActivity extends Activity{
	private Activity activity;
	private TextView versionView;
	private PackageManager packageManager;
	
	private void startSplashDelay() {
		new Thread(new SplashLaunchRunnable(this)).start();
	}
	
	/**
	 * Copies in 512-byte chunks; an existing non-empty file is kept, so later launches skip the
	 * copy.
	 */
	private void copyAssetToFiles(String name) {
		try {
			File file = new File(getFilesDir(), name);
			// length <= 0 also catches an empty file left by an earlier failed copy.
			if (!file.exists()||file.length()<=0){
				InputStream is = getAssets().open(name);
				FileOutputStream fos = openFileOutput(name, Context.MODE_PRIVATE);
				byte[] buf = new byte[512];
				int len = 0;
				while ((len = is.read(buf)) != -1) {
					fos.write(buf, 0, len);
				}
				fos.flush();
				fos.close();
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A partial copy would count as installed on the next launch, so it goes.
			getFileStreamPath(name).delete();
		}
	}
	
	/**
	 * Called from the launch runnable's thread and uses the activity reference saved in onCreate.
	 */
	final void launchMain() {
		Intent intent = new Intent(activity, MainActivity.class);
		startActivity(intent);
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_spl);
		versionView = (TextView) findViewById(R.id.versionName);
		packageManager = getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			// If the package lookup fails, the version view keeps whatever text the layout gives
			// it.
			versionView.setText(packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}	
		copyAssetToFiles("context.db");
		startSplashDelay();
	}	
}
