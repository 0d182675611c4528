package com.example.excuse.adapter;

import android.database.DataSetObserver;

class WrappedDataObserver extends DataSetObserver {
	final ExcuseAdapter adapter;

	WrappedDataObserver(ExcuseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		adapter.notifyDataSetChanged();
	}
}
