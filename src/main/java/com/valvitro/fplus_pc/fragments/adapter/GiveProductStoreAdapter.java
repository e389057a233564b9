/*
 * Lists ExOrder records as rows of date, order number and store name, reusing recycled rows
 * through a holder saved in the view tag. The order date string is split on slashes and its first
 * two fields are swapped for display.
 */
package com.valvitro.fplus_pc.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.ExOrder;

import java.util.List;

public class GiveProductStoreAdapter extends ArrayAdapter<ExOrder> {
	
	private final Context context;
	/**
	 * The caller's list, kept by reference and read by position in getView and getItem.
	 */
	private final List<ExOrder> giveList;

	public GiveProductStoreAdapter(Context context, int textViewResourceId, List<ExOrder> giveList) {
		super(context, textViewResourceId, giveList);
		this.context = context;
		this.giveList = giveList;

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {	
		
		View rowView = view;
		

		class ViewHolder {
			public TextView txt_Date;
			public TextView txt_ExNO;
			public TextView txt_StoreName;
		}
		
		if(rowView==null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.give_product_store_row,parent, false);
			
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.txt_Date = (TextView) rowView.findViewById(R.id.txt_Date);
			viewHolder.txt_ExNO = (TextView) rowView.findViewById(R.id.txt_ExNO);
			viewHolder.txt_StoreName = (TextView) rowView.findViewById(R.id.txt_StoreName);
			rowView.setTag(viewHolder);
		}
		
		ViewHolder holder = (ViewHolder) rowView.getTag();
		
		ExOrder data = giveList.get(position);
		
		// The whole date string is split, not just a date part, so any trailing text stays on the
		// third field.
		String[] dateto1 = data.getExDate().split("/");
		
		// At least three fields are needed or the index throws; "a/b/c d" displays as "b/a/c d".
		String date = dateto1[1]+"/"+dateto1[0]+"/"+dateto1[2];
		
		holder.txt_Date.setText(date);
		holder.txt_ExNO.setText(data.getExNO());
		holder.txt_StoreName.setText(data.getStoreName());	
			
		return rowView;
	}
	 @Override
     public ExOrder getItem(int pos) {
             return giveList.get(pos);
     }

}
