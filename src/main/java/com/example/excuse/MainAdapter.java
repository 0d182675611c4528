/*
 * Binds the main list to the activity's excuses, reusing row views through a MainViewHolder stored
 * in each view's tag. Each bind writes the row's excuse to the activity's currentExcuse, shows its
 * content, and picks the heart icon from its love state. It then attaches a
 * FavoriteToggleClickListener for that position and holder.
 */
package com.example.excuse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.excuse.model.Excuse;

class MainAdapter extends BaseAdapter{
	/**
	 * Holds the icon of the most recently inflated row; each row reads its own icon from its
	 * holder instead.
	 */
	private ImageView iconView;
	final MainActivity activity;
	
	MainAdapter(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return activity.excuses.size();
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
		MainViewHolder holder = null;
		// A new view looks up its title and icon once and stores them in the tag, and a recycled
		// view reads them back, so the tag is set before the view can be reused.
		if(convertView==null){
			convertView = View.inflate(activity, R.layout.item_normal, null);
			TextView titleView = (TextView) convertView.findViewById(R.id.title_text);
			iconView = (ImageView) convertView.findViewById(R.id.love_or_unlove);
			//用一个Holder封装一下
			holder = new MainViewHolder(activity);
			//让holder记住这两个控件
			holder.titleView = titleView;
			holder.iconView = iconView;
			//将holder对象设置给ConvertView	保存起来		
			convertView.setTag(holder);
		}else{
			//将之前保存的holder对象找出来
			holder = (MainViewHolder)convertView.getTag();

		}
		// currentExcuse lives on the activity and ends up holding the last bound row.
		activity.currentExcuse = (Excuse) activity.excuses.get(position);
		// Content and state are applied only for a non-null excuse; otherwise the row shows
		// placeholder text with the unloved icon.
		if (activity.currentExcuse != null && activity.excuses.size()!=0) {
			holder.titleView.setText(activity.currentExcuse.getContent());
			// "1" means not a favorite and "2" a favorite; any other value leaves whatever
			// background the recycled view had.
			if("1".equals(activity.currentExcuse.getLoveState())){
				holder.iconView.setBackgroundResource(R.drawable.unlove);
			}else if("2".equals(activity.currentExcuse.getLoveState())){
				holder.iconView.setBackgroundResource(R.drawable.love);
			}
			holder.iconView.setOnClickListener(new FavoriteToggleClickListener(this, position, holder));
		}else{
			holder.titleView.setText("没有数据");
			holder.iconView.setBackgroundResource(R.drawable.unlove);
		}
		return convertView;
	}

}
