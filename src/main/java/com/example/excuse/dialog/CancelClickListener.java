/*
 * Click handler that dismisses the owning dialog, but only while the dialog's cancelable flag is
 * true.
 */
package com.example.excuse.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
	final ExcuseDialog dialog;
	
	CancelClickListener(ExcuseDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if(dialog.cancelable){
			dialog.dismiss();
		}
	}

}
