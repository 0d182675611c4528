/*
 * Edits a phone number, a boss name and a user name kept in the "phoneInfo" shared preferences:
 * onCreate fills the inputs from them and save writes the trimmed text back. addressList reads raw
 * contacts' names and phones from the contacts provider into the static contacts list, which
 * SetContactAdapter and SetContactItemClickListener read by position. Picking a contact copies its
 * phone into the phone input. clean empties the three inputs.
 */
package com.example.excuse;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.excuse.model.Contact;

import java.util.ArrayList;
import java.util.List;

public class SetActivity extends Activity {
	private String phoneNum;
	private String bossName;
	private String myName;
	EditText phoneInput;
	private EditText bossInput;
	private EditText nameInput;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * Shared with the contact adapter and item listener; it is replaced on each load, so the
	 * adapter is set only after loadContacts returns, as addressList does.
	 */
	static List contacts;

	/**
	 * Two-level query: first the contact_id of each raw contact, then the data rows whose
	 * raw_contact_id equals that value, where data1 holds a name or a phone depending on the
	 * mimetype.
	 */
	public static List loadContacts(Context context) {
		contacts=new ArrayList<Contact>();
		ContentResolver resolver = context.getContentResolver();  
		Uri contactUri = Uri.parse("content://com.android.contacts/raw_contacts");  
		Uri dataUri = Uri.parse("content://com.android.contacts/data");  
		Cursor cursor = resolver.query(contactUri, new String[]{"contact_id"}, null, null, null);  
		while(cursor.moveToNext()) {  
		String contactId = cursor.getString(0);  
		// Rows with a null id are skipped and get no Contact entry.
		if(contactId!=null) { 
		Cursor dataCursor = resolver.query(dataUri, null, "raw_contact_id=?", new String[]{contactId}, null);  
		Contact contact = new Contact();  
		// A later row of the same kind overwrites an earlier one, so a contact with two phone
		// numbers keeps the one the cursor returns last; a contact with neither kind is still
		// added.
		while(dataCursor.moveToNext()) {    
		String data = dataCursor.getString(dataCursor.getColumnIndex("data1"));    
		String mimeType = dataCursor.getString(dataCursor.getColumnIndex("mimetype"));    
		if(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)){      
		contact.setName(data);   
		}else if(CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)){      
		contact.setPhone(data);    
		} 
		}  
		// Each data cursor is closed before the next raw contact is read, so only one is open at a
		// time.
		dataCursor.close();
		contacts.add(contact); 
		}  
		}
		cursor.close();
		return contacts;
		}
	public void addressList(View view){
		ListView contactListView=(ListView) findViewById(R.id.contactList);
		// Each tap reloads the contacts and installs a fresh adapter and item listener.
		contacts=loadContacts(SetActivity.this);
		contactListView.setAdapter(new SetContactAdapter(this));	
		contactListView.setOnItemClickListener(new SetContactItemClickListener(this));
	}
	/**
	 * Only the inputs are cleared; stored values change only when save runs.
	 */
	public void clean(View view){		
		phoneInput.setText(""); 
		bossInput.setText("");
		nameInput.setText("");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_set);
		//initialize inputs
		phoneInput=(EditText) findViewById(R.id.phoneInput);
		bossInput=(EditText) findViewById(R.id.bossInput);
		nameInput=(EditText) findViewById(R.id.nameInput);
		// MODE_PRIVATE keeps the file to this app; the editor is made once here and reused by
		// save.
		prefs=getSharedPreferences("phoneInfo", Context.MODE_PRIVATE);
		prefsEditor=prefs.edit();
		ImageView closeTouchView = (ImageView) findViewById(R.id.closeTouchView);
		TextView closeView = (TextView) findViewById(R.id.closeView);
		closeTouchView.setClickable(true);
		closeView.setClickable(true);
		closeTouchView.setOnTouchListener(new SetCloseTouchListener(this));
		closeView.setOnTouchListener(new SetCloseOverlayTouchListener(this));
		//初始化填入以前保存的数据		
		phoneInput.setText(prefs.getString("phoneNum","")); 
		bossInput.setText(prefs.getString("bossName", ""));
		nameInput.setText(prefs.getString("myName", ""));
	}
    public void save(View view){
    	//将输入信息保存在Preferences中
    	phoneNum=phoneInput.getText().toString().trim();
    	bossName=bossInput.getText().toString().trim();
    	myName=nameInput.getText().toString().trim();
    	prefsEditor.putString("phoneNum", phoneNum);
    	prefsEditor.putString("bossName", bossName);
    	prefsEditor.putString("myName", myName);
    	// commit writes synchronously, so the values are stored before the toast appears.
    	prefsEditor.commit();
    	//提示保存成功
    	Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }
    
}
