/*
 * Follows the same flow as the favourites screen's listener, but is bound to MainActivity: on
 * click it reloads user info, joins the boss name, own name and excuse into an SMS body, opens an
 * SMS app for the saved number, then dismisses the dialog. A test with a saved boss name and own
 * name expects both to sit directly in front of the excuse text.
 */
package com.example.excuse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.excuse.dialog.ExcuseDialog;

class MainSendSmsClickListener implements android.view.View.OnClickListener{
	private final ExcuseDialog dialog; 
	private final String text;
	final MainActivity activity;
	
	MainSendSmsClickListener(MainActivity activity, String text, ExcuseDialog dialog){
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Reloads user info on every click, so settings saved after the screen opened are used.
		activity.userInfo = activity.loadUserInfo();
		// Boss name, own name and excuse text are joined with no separator.
		String smsText = activity.userInfo.getBossName() + activity.userInfo.getMyName() + text;
		Uri smsToUri = Uri.parse("smsto:"+activity.userInfo.getPhone());
		// SENDTO with an smsto URI opens an SMS app with the number and body prefilled; nothing is
		// sent here.
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		intent.putExtra("sms_body", smsText);
		activity.startActivity(intent);
		dialog.dismiss();
	}

}
