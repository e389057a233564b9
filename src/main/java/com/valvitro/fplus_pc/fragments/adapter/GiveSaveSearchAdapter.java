/*
 * Shows saved give records as rows with a date, an ID, a name looked up in SQLite, a status, and a
 * background that marks unsynced records. Each getView call first opens the app's database file,
 * creating it if needed, sets its version and locale, and closes it. It then takes the shared
 * SQLiteDatabaseHandler instance, which the row binding uses for the name lookup. Row views are
 * recycled through a holder kept in the view tag.
 */
package com.valvitro.fplus_pc.fragments.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.GiveSave;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import java.util.List;
import java.util.Locale;

public class GiveSaveSearchAdapter extends ArrayAdapter<GiveSave> {
	
	private final Context context;
	private final List<GiveSave> giveList;
	/**
	 * Assigned on every getView call, so it is null until the first row is bound.
	 */
	private SQLiteDatabaseHandler sqLite;
	private SQLiteDatabase db = null;
	
	public GiveSaveSearchAdapter(Context context, int textViewResourceId, List<GiveSave> giveList) {
		super(context, textViewResourceId, giveList);
		this.context = context;
		this.giveList = giveList;

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {	
		// Runs on every row bind; the handle is closed again before any row work, so db afterwards
		// refers to a closed database.
		db = context.openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());
		db.close();
		// Uses the application context so the shared handler does not hold on to the context
		// passed to this adapter.
		sqLite = SQLiteDatabaseHandler.getInstance(context.getApplicationContext());
		
		View rowView = view;
		
		class ViewHolder {
			public TextView txt_Date;
			public TextView txt_ExNO;
			public TextView txt_StoreName;
			public TextView txt_Status;
			public LinearLayout linear_productList;
		}
		
		if(rowView==null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.give_fragment_header,parent, false);
			
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.txt_Date = (TextView) rowView.findViewById(R.id.txt_Date);
			viewHolder.txt_ExNO = (TextView) rowView.findViewById(R.id.txt_ExNO);
			viewHolder.txt_StoreName = (TextView) rowView.findViewById(R.id.txt_StoreName);
			viewHolder.txt_Status = (TextView) rowView.findViewById(R.id.txt_Status);
			viewHolder.linear_productList = (LinearLayout) rowView.findViewById(R.id.linear_productList);
			rowView.setTag(viewHolder);
		}
		
		ViewHolder holder = (ViewHolder) rowView.getTag();
		
		GiveSave data = giveList.get(position);
		// yyyy-MM-dd to dd/MM/yyyy
		String[] dateto1 = data.getGIVE_DATE().split(" ")[0].split("-");
		
		// Only the text before the first space is used, and fewer than three dash fields makes the
		// index throw; "y-m-d t" displays as "d/m/y".
		String date = dateto1[2]+"/"+dateto1[1]+"/"+dateto1[0];
		
		holder.txt_Date.setText(date);
		holder.txt_ExNO.setText(data.getGIVE_ID());
		// The name is not taken from the GiveSave; it is looked up through the handler by the
		// record's head ID on every bind.
		holder.txt_StoreName.setText(sqLite.getGiveColName(data.getGIVE_HEAD_ID()));	
		holder.txt_Status.setText(data.getGIVE_STATUS());
		
		// Highlight rows not yet synced
		if (data.getGIVE_SYNC().equalsIgnoreCase("NO")) {
			// The sync flag is compared ignoring case, so "no" also highlights; a null flag
			// throws.
			holder.linear_productList
			.setBackgroundColor(Color.parseColor("#FFD1FAFF"));
		}else{
			// This branch is needed because rows are recycled; without it, a reused row would keep
			// the highlight left by an earlier unsynced record.
			holder.linear_productList
			.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		
		return rowView;
	}
	 @Override
     public GiveSave getItem(int pos) {
             // Returns the giveList entry at pos as a GiveSave; an out-of-range pos throws.
             return giveList.get(pos);
     }

}
