/*
 * Shows products as rows of item code and product name, reusing recycled rows through a holder
 * saved in the view tag. Each bind writes both texts from the Product at that position and resets
 * the row background to white.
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
import com.valvitro.fplus_pc.pojo.Product;

import java.util.List;

public class SelectProductAdapter extends ArrayAdapter<Product> {

	private final Context context;
	/**
	 * The caller's list, kept by reference; getView and getDataList both read it by index.
	 */
	private final List<Product> dataList;

	public SelectProductAdapter(Context context, int textViewResourceId,
			List<Product> dataList) {
		super(context, textViewResourceId, dataList);
		this.context = context;
		this.dataList = dataList;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		View rowView = view;

		class ViewHolder {
			public TextView txt_productID;
			public TextView txt_productName;
			public LinearLayout layout;
		}

		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			rowView = inflater.inflate(R.layout.select_product_header, parent,
					false);

			ViewHolder viewHolder = new ViewHolder();
			viewHolder.txt_productID = (TextView) rowView
					.findViewById(R.id.txt_productID);
			viewHolder.txt_productName = (TextView) rowView
					.findViewById(R.id.txt_productName);
			// The layout view is cached so that every bind can set its background without another
			// lookup.
			viewHolder.layout = (LinearLayout) rowView.findViewById(R.id.layout);

			rowView.setTag(viewHolder);
		}

		ViewHolder holder = (ViewHolder) rowView.getTag();

		holder.txt_productID.setText(dataList.get(position).getItemCodeID());
		holder.txt_productName.setText(dataList.get(position).getProductName());

		// Set on every bind, so any colour a recycled row was given elsewhere is reset to white.
		holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
		
		return rowView;
	}

	/**
	 * Returns the dataList entry at i directly; an index outside the list throws.
	 */
	public Product getDataList(int i) {
		return dataList.get(i);
	}
}
