/*
 * Lists the stock requests whose status is one of two values, highest WD_NO first, and opens the
 * tapped one in WD_Detail. A first query collects the matching request numbers. Each number is
 * then loaded in full through getOneWithdraws into WDList. The click listener reads from WDList by
 * the row's position. The next screen replaces frame_container and is added to the back stack, so
 * Back returns here and onCreateView runs again.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Fragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.adapter.WD_SearchAdapter;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;

/**
 * Lists the stock requests that can be cancelled here: new ones, and cancelled ones the server has
 * not had yet. A tap opens the request in WD_Detail to cancel it or send the cancel.
 */
public class WD_Cancel extends Fragment {

	/**
	 * Kept on the fragment so the click listener can map a list position to its record; it lives
	 * as long as the fragment instance.
	 */
	private ArrayList<Withdraws> WDList = new ArrayList<Withdraws>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.tf_cancel, container, false);
		SQLiteDatabase db = SQLiteDatabaseHandler.getInstance(getActivity()).getReadableDatabase();

		// The instance, and so this list, survives a trip through the back stack, so it is emptied
		// before refilling to keep rows from doubling.
		WDList.clear();
		// The two status strings are bound as parameters and must match the stored WD_Status text
		// exactly.
		Cursor cWithdraws = db.rawQuery("SELECT WD_NO FROM Withdraws WHERE WD_Status = ? OR WD_Status = ? ORDER BY WD_NO DESC",
				new String[]{"รายการใหม่", "รายการยกเลิกใหม่"});
		if (cWithdraws.moveToFirst()) {
			do {
				// getOneWithdraws returns a collection, and every entry it holds is appended, so
				// list positions follow the query order.
				WDList.addAll(SQLiteDatabaseHandler.getInstance(getActivity()).getOneWithdraws(cWithdraws.getString(0)));
			} while (cWithdraws.moveToNext());
		}
		cWithdraws.close();

		ListView listView = (ListView) rootView.findViewById(R.id.listSale);
		listView.setAdapter(new WD_SearchAdapter(getActivity().getApplicationContext(), R.layout.tf_search_row, WDList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// WD_Detail receives the record as a one-element ArrayList under "WithdrawsList";
				// "Save" false and "pointer" "cancel" are flags that WD_Detail reads.
				ArrayList<Withdraws> list = new ArrayList<Withdraws>();
				list.add(WDList.get(position));

				Fragment newContent = new WD_Detail();
				Bundle args = new Bundle();
				args.putBoolean("Save", false);
				args.putString("pointer", "cancel");
				args.putSerializable("WithdrawsList", list);
				newContent.setArguments(args);
				// replace swaps out this fragment's view, and addToBackStack lets Back restore
				// this list.
				getFragmentManager().beginTransaction().replace(R.id.frame_container, newContent).addToBackStack(null).commit();
			}
		});
		return rootView;
	}
}
