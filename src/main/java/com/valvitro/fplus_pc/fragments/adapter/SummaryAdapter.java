/*
 * Fills summary_row views for a list of SKUReport. The name, sold and free texts come from
 * reportList, and the price text comes from priceList at the same index. ArrayAdapter takes its
 * row count from reportList, so priceList needs an entry for every position in it, or get throws
 * IndexOutOfBoundsException.
 */
package com.valvitro.fplus_pc.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.SKUReport;

import java.util.List;

/**
 * Rows of the overview and group reports: name, quantity sold and free, and the price from the
 * price list at the same position.
 */
public class SummaryAdapter extends ArrayAdapter<SKUReport> {

	private final Context context;
	private final List<SKUReport> reportList;
	/**
	 * Indexed in step with reportList; SummaryGroup passes the same list for both.
	 */
	private final List<SKUReport> priceList;

	public SummaryAdapter(Context context, int textViewResourceId, List<SKUReport> reportList, List<SKUReport> priceList) {
		// textViewResourceId only reaches ArrayAdapter; getView always inflates summary_row
		// itself.
		super(context, textViewResourceId, reportList);
		this.context = context;
		this.reportList = reportList;
		this.priceList = priceList;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View rowView = view;
		// A recycled row is reused as it is, and all four texts are overwritten below, so no value
		// from its earlier position remains.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.summary_row, parent, false);
		}
		SKUReport data = reportList.get(position);
		((TextView) rowView.findViewById(R.id.txt_name)).setText(data.getGroupName());
		((TextView) rowView.findViewById(R.id.txt_sell)).setText(data.getSell());
		((TextView) rowView.findViewById(R.id.txt_free)).setText(data.getFree());
		((TextView) rowView.findViewById(R.id.txt_price)).setText(priceList.get(position).getPrice());
		return rowView;
	}
}
