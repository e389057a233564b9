/*
 * Fills a list with one row per CollectChangeValues item, showing its change name and its change
 * value as a money amount. getView reuses a recycled row when one is passed in. Otherwise it
 * inflates the row layout and caches the row's two text views in a holder stored in the view tag.
 * It then parses the value string, scales it to four decimals and formats it with thousands
 * separators and two decimals, followed by a fixed suffix.
 */
package com.valvitro.fplus_pc.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.CollectChangeValues;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class CollectChangeProductAdapter extends ArrayAdapter<CollectChangeValues> {
	
	private final Context context;
	/**
	 * The caller's list, kept by reference, so getView and getNameList read whatever the caller
	 * has put in it.
	 */
	private final List<CollectChangeValues> productList;

	public CollectChangeProductAdapter(Context context, int textViewResourceId,List<CollectChangeValues> productList) {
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
			
			// The tag lets later calls with a recycled row skip findViewById; the cast on getTag
			// relies on every row having been created in this branch.
			rowView.setTag(viewHolder);
		}
		
		ViewHolder holder = (ViewHolder) rowView.getTag();
		// Groups thousands with commas and always prints two decimals, so a scaled 1234.5000 shows
		// as "1,234.50".
		DecimalFormat df = new DecimalFormat("#,##0.00");
		
		CollectChangeValues data = productList.get(position);

        // The change value must be a numeric string; null or non-numeric text makes parseDouble
        // throw here.
        BigDecimal z1 = new BigDecimal(Double.parseDouble(productList.get(position).getCol_ChangeValue()));
        BigDecimal z2 = new BigDecimal("1");
        // Dividing by one at scale 4 with half-up rounding only fixes the scale, e.g. 12.34567
        // becomes 12.3457 before the two-decimal format rounds it again to 12.35.
        BigDecimal z3 = z1.divide(z2, 4, BigDecimal.ROUND_HALF_UP);
		
		holder.txt_Name.setText(data.getCol_ChangeName());
		holder.txt_Values.setText(df.format(z3)+" บาท");
			
		return rowView;
	}
	
	/**
	 * Returns the list entry at index i directly; an index outside the list throws
	 * IndexOutOfBoundsException.
	 */
	public CollectChangeValues getNameList(int i){
		return productList.get(i);
	}
}
