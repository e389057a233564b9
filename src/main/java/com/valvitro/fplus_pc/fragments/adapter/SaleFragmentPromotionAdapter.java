/*
 * Lists promotion entries as a product name and a money value. Each getView call builds a new
 * SQLiteDatabaseHandler, then opens the app's database file, creating it if needed, to set its
 * version and locale, and closes it. It then binds the row. The name comes from a product-name
 * lookup by item code. The value is parsed, scaled to four decimals, and formatted with two
 * decimals and a fixed suffix.
 */
package com.valvitro.fplus_pc.fragments.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.Promotion;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class SaleFragmentPromotionAdapter extends ArrayAdapter<Promotion> {
	
	/**
	 * Replaced by a new handler on every getView call, so it is null before the first bind.
	 */
	SQLiteDatabaseHandler sqlite;
	SQLiteDatabase db = null;
	private final Context context;
	private final List<Promotion> productList;

	public SaleFragmentPromotionAdapter(Context context, int textViewResourceId,List<Promotion> productList) {
		super(context, textViewResourceId, productList);
		this.context = context;
		this.productList = productList;
	}


	@Override
	public View getView(int position, View view, ViewGroup parent) {	
		
		sqlite = new SQLiteDatabaseHandler(context);
		
		// The handle is opened and closed on each bind before the row is touched; db afterwards
		// refers to a closed database.
		db = context.openOrCreateDatabase("FPlusPCDatabase",SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		db.close();
		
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
			
			rowView.setTag(viewHolder);
		}
		
		ViewHolder holder = (ViewHolder) rowView.getTag();
		// Prints thousands separators and exactly two decimals.
		DecimalFormat df = new DecimalFormat("#,##0.00");
		
		Promotion data = productList.get(position);

        // VALUE must be a numeric string or parseDouble throws; the division by one at scale 4,
        // half-up, only sets the scale, so 1234.5 becomes 1234.5000 and then shows as "1,234.50".
        BigDecimal z1 = new BigDecimal(Double.parseDouble(productList.get(position).getVALUE()));
        BigDecimal z2 = new BigDecimal("1");
        BigDecimal z3 = z1.divide(z2, 4, BigDecimal.ROUND_HALF_UP);
		
		// The name shown is not stored on Promotion; it is fetched from the database by
		// ITEMCODE_ID on every bind.
		holder.txt_Name.setText(sqlite.getProductName(data.getITEMCODE_ID()));
		holder.txt_Values.setText(df.format(z3)+" บาท");
			
		return rowView;
	}
	
	/**
	 * Returns the list entry at index i directly; an index outside the list throws.
	 */
	public Promotion getNameList(int i){
		return productList.get(i);
	}
}
