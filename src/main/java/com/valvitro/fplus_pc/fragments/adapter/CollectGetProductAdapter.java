/*
 * Shows one row per CollectGetValues item, with its name and its value as a money amount. A
 * recycled row is reused when given. Otherwise the row layout is inflated and its two text views
 * are kept in a holder tag. The value is parsed from a string, brought to four decimals with
 * half-up rounding, and printed with grouping, two decimals and a fixed suffix.
 */
package com.valvitro.fplus_pc.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.CollectGetValues;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class CollectGetProductAdapter extends ArrayAdapter<CollectGetValues> {
	
	private final Context context;
	/**
	 * Held by reference from the caller; every bind indexes into it by position.
	 */
	private final List<CollectGetValues> productList;

	public CollectGetProductAdapter(Context context, int textViewResourceId,List<CollectGetValues> productList) {
		super(context, textViewResourceId, productList);
		this.context = context;
		this.productList = productList;
	}


	@Override
	public View getView(int position, View view, ViewGroup parent) {	
		
		View rowView = view;
		
		class ViewHolder {
			public TextView txt_Name;
			public TextView txt_Values;
		}
		
		if(rowView==null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.collect_product_dialog_row,parent, false);
			
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.txt_Name = (TextView) rowView.findViewById(R.id.txt_Name);
			viewHolder.txt_Values = (TextView) rowView.findViewById(R.id.txt_Values);
			
			// Storing the holder means a recycled row needs no view lookups; getTag is cast back
			// to the same local holder class.
			rowView.setTag(viewHolder);
		}
		
		ViewHolder holder = (ViewHolder) rowView.getTag();
		// Pattern prints thousands separators and exactly two decimals, e.g. 1234.5 becomes
		// "1,234.50".
		DecimalFormat df = new DecimalFormat("#,##0.00");
		
		CollectGetValues data = productList.get(position);

        // getCol_GetValue must hold a number as text; null or other text throws from parseDouble.
        BigDecimal z1 = new BigDecimal(Double.parseDouble(productList.get(position).getCol_GetValue()));
        BigDecimal z2 = new BigDecimal("1");
        // Division by one changes no value, only the scale: 0.123456 becomes 0.1235 here, then
        // "0.12" after formatting.
        BigDecimal z3 = z1.divide(z2, 4, BigDecimal.ROUND_HALF_UP);
		
		holder.txt_Name.setText(data.getCol_GetName());
		holder.txt_Values.setText(df.format(z3)+" บาท");
			
		return rowView;
	}
	
	/**
	 * Reads the list by index with no bounds check of its own, so an out-of-range i throws.
	 */
	public CollectGetValues getNameList(int i){
		return productList.get(i);
	}
}
