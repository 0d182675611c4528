/*
 * Runs when the dialog appears: it reveals the background layout and then passes the stored
 * entrance style to playAnimation, which animates the content layout.
 */
package com.example.excuse.dialog;

import android.content.DialogInterface;
import android.view.View;

class DialogShowListener implements DialogInterface.OnShowListener{
	final ExcuseDialog dialog;
	
	DialogShowListener(ExcuseDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onShow(DialogInterface dialog) {
		this.dialog.backgroundLayout.setVisibility(View.VISIBLE);
		// Flipv plays when no style was set.
		this.dialog.playAnimation(this.dialog.animation != null ? this.dialog.animation
				: DialogStyle.Flipv);
	}

}
