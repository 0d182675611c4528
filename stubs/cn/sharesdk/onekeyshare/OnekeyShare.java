/*
 * Stand-in for ShareSDK's one-key share panel, which no registry serves: show() hands the text,
 * and the image where that file exists, to Android's own share chooser. The notification and SSO
 * settings are kept and do nothing more.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class OnekeyShare {
	private boolean ssoDisabled;
	private int notificationIcon;
	private String notificationTitle;
	private String text;
	private String imagePath;

	public void disableSSOWhenAuthorize() {
		ssoDisabled = true;
	}

	public void setNotification(int icon, String title) {
		notificationIcon = icon;
		notificationTitle = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void show(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (imagePath != null && new File(imagePath).exists()) {
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		}
		context.startActivity(Intent.createChooser(intent, null));
	}
}
