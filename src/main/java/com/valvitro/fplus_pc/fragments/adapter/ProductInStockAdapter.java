/*
 * Lists stock items by code and name and, in one mode, shows the quantity left after subtracting
 * amounts already chosen. The pointer passed to the constructor picks the mode. A value of 1
 * inflates a header layout and clears its background, and any other value inflates the normal row.
 * Only a value of 2 computes and shows the remaining count. The amount and itemcode lists are
 * parallel: entry i of amount is the quantity taken for the code at entry i of itemcode.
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
import com.valvitro.fplus_pc.pojo.ProductInStock;

import java.util.ArrayList;
import java.util.List;

public class ProductInStockAdapter extends ArrayAdapter<ProductInStock> {
	
	private final Context context;
	private final List<ProductInStock> productList;
	/**
	 * Quantities as numeric strings, matched by index to itemcode; the constructor replaces these
	 * initial empty lists with the caller's.
	 */
	private ArrayList<String> amount = new ArrayList<String>();
	private ArrayList<String> itemcode = new ArrayList<String>();
	/**
	 * Fixed for the adapter's lifetime, so every recycled row was inflated with the same layout
	 * choice.
	 */
	private int pointer;

	public ProductInStockAdapter(Context context, int textViewResourceId,List<ProductInStock> productList,ArrayList<String> amount,ArrayList<String> itemcode,int pointer) {
		super(context, textViewResourceId, productList);
		this.context = context;
		this.productList = productList;
		this.amount = amount;
		this.itemcode = itemcode;
		this.pointer = pointer;
	}


	@Override
	public View getView(int position, View view, ViewGroup parent) {	
		
		View rowView = view;
		
		class ViewHolder {
			public TextView txt_productID;
			public TextView txt_productName;
			public TextView txt_productRemain;
			public LinearLayout layout; 
			
		}
		
		if(rowView==null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewHolder viewHolder = new ViewHolder();
			if (pointer == 1) {
				rowView = inflater.inflate(R.layout.change_get_dialog_headerlayout,	parent, false);
				viewHolder.layout = (LinearLayout) rowView.findViewById(R.id.layout);
				// The layout view is looked up only in the pointer 1 layout; with the other layout
				// the holder's layout field stays null.
				viewHolder.layout.setBackground(null);
			} else {
				rowView = inflater.inflate(R.layout.change_and_get_product_row, parent, false);
			}
			viewHolder.txt_productID = (TextView) rowView.findViewById(R.id.txt_productID);
			viewHolder.txt_productName = (TextView) rowView.findViewById(R.id.txt_productName);
			// With any pointer other than 2 the remain view is looked up but never written, so it
			// keeps whatever the layout defines.
			viewHolder.txt_productRemain = (TextView) rowView.findViewById(R.id.txt_productRemain);		
			rowView.setTag(viewHolder);
		}
		
		ViewHolder holder = (ViewHolder) rowView.getTag();
		
		ProductInStock data = productList.get(position);
		
		holder.txt_productID.setText(data.getItemCodeID());
		holder.txt_productName.setText(data.getProductName());
		
		if (pointer == 2) {

			// The stock value must be an integer string, otherwise parseInt throws.
			int stockcount = Integer.parseInt(data.getStockRemain());

			// Subtract the amounts already picked for this item
			if (itemcode.size() != 0) {
				// Every matching code is subtracted, so repeats add up: stock "10" with itemcode
				// [A, B, A] and amount [3, 1, 2] gives 10 - 3 - 2 = 5 for item A. amount needs at
				// least as many entries as itemcode, each of them an integer string.
				for (int i = 0; i <= itemcode.size()-1; i++) {
					String item = itemcode.get(i);
					if (item.equals(data.getItemCodeID())){
						stockcount -= Integer.parseInt(amount.get(i));
					}
				}
			}
			
			holder.txt_productRemain.setText("คงเหลือ : "+String.valueOf(stockcount));
			
			// Zero or a negative remainder shows red, and anything above shows a fixed other
			// colour; both branches set a colour because rows are recycled.
			if (stockcount <= 0) {
				holder.txt_productRemain.setTextColor(Color.RED);
			} else {
				holder.txt_productRemain.setTextColor(Color.parseColor("#45ad27"));
			}
		}
		return rowView;
	}
	 @Override
     public ProductInStock getItem(int pos) {
             return productList.get(pos);
     }

}
