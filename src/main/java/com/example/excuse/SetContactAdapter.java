/*
 * Shows SetActivity's static contacts list, one row per contact with name and phone, reusing row
 * views through a SetContactViewHolder kept in each view's tag.
 */
package com.example.excuse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.excuse.model.Contact;

class SetContactAdapter extends BaseAdapter{
	final SetActivity activity;
	
	SetContactAdapter(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {	
		// Reads the static list at call time, so the count reflects the most recent loadContacts.
		return SetActivity.contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//Optimize
		SetContactViewHolder holder = null;
		// Only new views are inflated and searched; recycled views get their holder back from the
		// tag.
		if (convertView == null){
			convertView = View.inflate(activity, R.layout.item_c, null);
			holder = new SetContactViewHolder(activity);
			TextView nameView = (TextView) convertView.findViewById(R.id.name_text);
			TextView phoneView = (TextView) convertView.findViewById(R.id.phone_text);
			holder.nameView = nameView;
			holder.phoneView = phoneView;
			convertView.setTag(holder);		
		}else{
			holder = (SetContactViewHolder)convertView.getTag();
		}
		// Both fields are rebound every time, so a recycled row never keeps the previous contact's
		// text.
		holder.nameView.setText(((Contact) SetActivity.contacts.get(position)).getName());
		holder.phoneView.setText(((Contact) SetActivity.contacts.get(position)).getPhone());	
		return convertView;
	}

}
