/*
 * Copies the tapped contact's phone into the phone input by position; nothing is stored until save
 * runs.
 */
package com.example.excuse;

import android.view.View;
import android.widget.AdapterView;

import com.example.excuse.model.Contact;

class SetContactItemClickListener implements AdapterView.OnItemClickListener{
	final SetActivity activity;
	
	SetContactItemClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		activity.phoneInput.setText(((Contact) SetActivity.contacts.get(position)).getPhone());
	}

}
