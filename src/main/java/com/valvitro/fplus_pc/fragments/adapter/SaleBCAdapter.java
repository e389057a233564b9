/*
 * Lists sales people as rows of code, name and zone taken from SaleBC items. getView reuses a
 * recycled row when one is passed in. Otherwise it inflates the row layout and stores its three
 * text views in a holder tag, then copies the item's values into them.
 */
package com.valvitro.fplus_pc.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.SaleBC;

import java.util.List;

public class SaleBCAdapter extends ArrayAdapter<SaleBC> {
	
	
	private final Context context;
	/**
	 * The caller's list, kept by reference; both getView and getItem read it by position.
	 */
	private final List<SaleBC> saleList;


	public SaleBCAdapter(Context context, int textViewResourceId,List<SaleBC> saleList) {
		super(context, textViewResourceId, saleList);
		this.context = context;
		this.saleList = saleList;

	}


	@Override
	public View getView(int position, View view, ViewGroup parent) {	
		
		View rowView = view;
		
		class ViewHolder {
			public TextView salecode;
			public TextView salename;
			public TextView salezone;
		}
		
		if(rowView==null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.tf_search_sale_dialog_row,
					parent, false);
			
			
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.salecode = (TextView) rowView.findViewById(R.id.txt_salecode);
			viewHolder.salename = (TextView) rowView.findViewById(R.id.txt_salename);
			viewHolder.salezone = (TextView) rowView.findViewById(R.id.txt_salezone);
			// Storing the holder lets later calls with a recycled view skip findViewById; the
			// getTag cast relies on every row having been created here.
			rowView.setTag(viewHolder);
		}
		
		ViewHolder holder = (ViewHolder) rowView.getTag();
		
		SaleBC data = saleList.get(position);
		
		// Getter values are shown as returned, with no formatting or null handling here.
		holder.salecode.setText(data.getSaleCode());
		holder.salename.setText(data.getSaleName());
		holder.salezone.setText(data.getSaleZone());
		
		return rowView;
	}
	 @Override
     public SaleBC getItem(int pos) {
             return saleList.get(pos);
     }
}
