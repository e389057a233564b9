/*
 * Binds each SKUReport to a summary_stock_out_row view with fourteen texts. These are the item
 * code and name, then a quantity and a value for each of the five ways stock leaves (sold, free,
 * exchanged, collected, given), then the total quantity and total value. All values are shown as
 * the strings already stored in the report.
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
 * Rows of the stock-out report: what left the stock as sold, free, exchanged, collected and given,
 * with the value of each and their total.
 */
public class SummaryStockOutAdapter extends ArrayAdapter<SKUReport> {

	private final Context context;
	private final List<SKUReport> reportList;

	public SummaryStockOutAdapter(Context context, int textViewResourceId, List<SKUReport> reportList) {
		// textViewResourceId only goes to ArrayAdapter; the row layout used by getView is fixed to
		// summary_stock_out_row.
		super(context, textViewResourceId, reportList);
		this.context = context;
		this.reportList = reportList;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View rowView = view;
		// A recycled row is reused without inflation. Every one of the fourteen texts is set on
		// each call, so none keeps the value of the item it showed before.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.summary_stock_out_row, parent, false);
		}
		// reportList is the list ArrayAdapter counts, so position always indexes into it.
		SKUReport data = reportList.get(position);
		((TextView) rowView.findViewById(R.id.txt_itemcodeid)).setText(data.getItemcodeid());
		((TextView) rowView.findViewById(R.id.txt_itemname)).setText(data.getItem_name());
		((TextView) rowView.findViewById(R.id.txt_Sell)).setText(data.getSell());
		((TextView) rowView.findViewById(R.id.txt_SellPrice)).setText(data.getSellPrice());
		((TextView) rowView.findViewById(R.id.txt_Free)).setText(data.getFree());
		((TextView) rowView.findViewById(R.id.txt_FreePrice)).setText(data.getFreePrice());
		((TextView) rowView.findViewById(R.id.txt_Exchange)).setText(data.getExchange());
		((TextView) rowView.findViewById(R.id.txt_ExchangePrice)).setText(data.getExchangePrice());
		((TextView) rowView.findViewById(R.id.txt_Collect)).setText(data.getCollect());
		((TextView) rowView.findViewById(R.id.txt_CollectPrice)).setText(data.getCollectPrice());
		((TextView) rowView.findViewById(R.id.txt_Give)).setText(data.getGive());
		((TextView) rowView.findViewById(R.id.txt_GivePrice)).setText(data.getGivePrice());
		((TextView) rowView.findViewById(R.id.txt_Total)).setText(data.getTotal());
		((TextView) rowView.findViewById(R.id.txt_TotalPrice)).setText(data.getTotalPrice());
		return rowView;
	}
}
