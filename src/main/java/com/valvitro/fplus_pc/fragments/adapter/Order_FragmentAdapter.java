/*
 * Lists orders with one row per Order, showing the order ID, customer name, status, and the price
 * together with the order date. Rows whose sync flag is "NO" are tinted. Rows are recycled: a
 * holder for the five views is created once per inflated row and read back from the view tag on
 * later calls.
 */
package com.valvitro.fplus_pc.fragments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.Order;

import java.util.List;

public class Order_FragmentAdapter extends ArrayAdapter<Order> {
	
	private final Context context;
	/**
	 * Caller's list, kept by reference; each bind reads it through dataList.get(position), several
	 * times per row.
	 */
	private final List<Order> dataList;

	public Order_FragmentAdapter(Context context, int textViewResourceId,List<Order> dataList) {
		super(context, textViewResourceId, dataList);
		this.context = context;
		this.dataList = dataList;
	}


	@Override
	public View getView(int position, View view, ViewGroup parent) {	
		
		View rowView = view;
		
		class ViewHolder {
			public TextView txt_StoreName;
			public TextView txt_Address;
			public TextView txt_Status;
			public TextView txt_Date;
			public LinearLayout linear_bg;
		}
		
		if(rowView==null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.show_newcustomer_row,parent, false);
			
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.txt_StoreName = (TextView) rowView.findViewById(R.id.txt_StoreName);
			viewHolder.txt_Address = (TextView) rowView.findViewById(R.id.txt_Address);
			viewHolder.txt_Date = (TextView) rowView.findViewById(R.id.txt_Date);
			viewHolder.txt_Status = (TextView) rowView.findViewById(R.id.txt_Status);
			viewHolder.linear_bg = (LinearLayout) rowView.findViewById(R.id.linear_bg);
			// Caching the views in the tag means recycled rows skip findViewById on later binds.
			rowView.setTag(viewHolder);
		}
		
		ViewHolder holder = (ViewHolder) rowView.getTag();
		
		// Highlight rows not yet synced
		if (dataList.get(position).getSYNC().equalsIgnoreCase("NO")) {
			holder.linear_bg
			.setBackgroundColor(Color.parseColor("#FFD1FAFF"));
		}else{
			// Setting white explicitly matters because a recycled row keeps whatever background
			// its previous binding gave it.
			holder.linear_bg
			.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		// The view named for the store name shows a fixed label followed by the order ID, and the
		// address view shows the customer name.
		holder.txt_StoreName.setText("เลขที่สั่งซื้อ "+dataList.get(position).getORDER_ID());
		holder.txt_Address.setText(dataList.get(position).getCUS_NAME());
		holder.txt_Status.setText(dataList.get(position).getORDER_STATUS());
		// Price and date share one text view on two lines, split by the newline; values are
		// concatenated as returned, so a null getter result shows as the text "null".
		holder.txt_Date.setText("มูลค่าการสั่งซื้อ : "+dataList.get(position).getORDER_PRICE()+"\nวันที่สั่งซื้อ : "+dataList.get(position).getORDER_DATE());
		return rowView;
	}
	
	 /**
	  * Returns the order at index i directly from the list; an index outside it throws.
	  */
	 public Order getdataList(int i){
		 return dataList.get(i);
	}

}
