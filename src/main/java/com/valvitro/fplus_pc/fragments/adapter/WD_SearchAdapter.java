/*
 * Binds Withdraws records to tf_search_row views, caching each row's child views in a holder
 * stored in the row's tag. Each row shows the request number, the date part of its date-time
 * turned into dd/MM/yyyy, and its status. The background is grey for three status values and white
 * for any other.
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
import com.valvitro.fplus_pc.pojo.Withdraws;

import java.util.List;

/**
 * Lists stock requests by number, date and status. A request whose status the server has not
 * had yet (new, received or cancelled here) shows grey.
 */
public class WD_SearchAdapter extends ArrayAdapter<Withdraws> {

	private final Context context;
	private final List<Withdraws> dataList;

	public WD_SearchAdapter(Context context, int textViewResourceId, List<Withdraws> dataList) {
		super(context, textViewResourceId, dataList);
		this.context = context;
		this.dataList = dataList;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		View rowView = view;

		// Declared inside getView, so each call declares it again; instances made on an earlier
		// call are still read back through the tag as the same class.
		class ViewHolder {
			public TextView txt_no;
			public TextView txt_Date;
			public TextView txt_status;
			public LinearLayout linear_bg;
		}

		// The holder is created and attached only when a row is first inflated; recycled rows from
		// this adapter already carry it.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.tf_search_row, parent, false);

			ViewHolder viewHolder = new ViewHolder();
			viewHolder.txt_no = (TextView) rowView.findViewById(R.id.txt_no);
			viewHolder.txt_Date = (TextView) rowView.findViewById(R.id.txt_Date);
			viewHolder.txt_status = (TextView) rowView.findViewById(R.id.txt_status);
			viewHolder.linear_bg = (LinearLayout) rowView.findViewById(R.id.linear_bg);
			rowView.setTag(viewHolder);
		}

		// Reading the holder from the tag means findViewById runs only at inflation, not on every
		// scroll.
		ViewHolder holder = (ViewHolder) rowView.getTag();
		Withdraws data = dataList.get(position);
		String status = data.getWD_Status();
		// Both branches set a colour so that a recycled row that was grey turns white again for a
		// request with any other status.
		if (status.equals("รายการใหม่") || status.equals("รายการยกเลิกใหม่") || status.equals("รับสินค้าแล้ว")) {
			holder.linear_bg.setBackgroundColor(Color.parseColor("#FFBDBDBD"));
		} else {
			holder.linear_bg.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		}
		holder.txt_no.setText("เลขที่ " + data.getWD_NO());
		// SQLiteDateForm is yyyy-MM-dd HH:mm:ss; the date shows as dd/MM/yyyy
		String[] date = data.getSQLiteDateForm().split(" ")[0].split("-");
		holder.txt_Date.setText(date[2] + "/" + date[1] + "/" + date[0]);
		holder.txt_status.setText(status);
		return rowView;
	}
}
