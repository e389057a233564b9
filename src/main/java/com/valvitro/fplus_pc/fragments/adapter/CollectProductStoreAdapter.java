/*
 * Shows saved collection records as rows of date, record ID and store name, reusing recycled rows
 * through a holder kept in the view tag. The date text is cut at its first space, and its
 * slash-separated first two fields are swapped before it is displayed.
 */
package com.valvitro.fplus_pc.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.CollectSave;

import java.util.List;

public class CollectProductStoreAdapter extends ArrayAdapter<CollectSave> {
	
	private final Context context;
	/**
	 * The caller's list, kept by reference; getView and getItem index into it directly.
	 */
	private final List<CollectSave> giveList;

	public CollectProductStoreAdapter(Context context, int textViewResourceId, List<CollectSave> giveList) {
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
			// Later calls that receive this row as a recycled view read the holder back from the
			// tag instead of looking the views up again.
			rowView.setTag(viewHolder);
		}
		
		ViewHolder holder = (ViewHolder) rowView.getTag();
		
		CollectSave data = giveList.get(position);
		// Date part only, swapping the first two fields
		String[] dateto1 = data.getCol_Date().split(" ")[0].split("/");
		
		// Needs at least three slash-separated parts before the first space, otherwise the array
		// index throws; "a/b/c x" displays as "b/a/c".
		String date = dateto1[1]+"/"+dateto1[0]+"/"+dateto1[2];
		
		holder.txt_Date.setText(date);
		// Col_ID fills the view named for the number, and the store name fills its own view
		// unchanged.
		holder.txt_ExNO.setText(data.getCol_ID());
		holder.txt_StoreName.setText(data.getCol_StoreName());	
			
		return rowView;
	}
	 @Override
     public CollectSave getItem(int pos) {
             return giveList.get(pos);
     }

}
