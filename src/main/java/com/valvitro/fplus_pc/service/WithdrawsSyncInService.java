/*
 * Fetches withdraw statuses for a sale code and writes them onto local rows matched by WD_NO
 * instead of storing new records. Before posting, it opens the database file with
 * create-if-necessary, sets its version and locale, and closes it again, so the file exists before
 * the handler's updates run. The post goes to the same PC_sendWithdraws.aspx endpoint used for the
 * initial download. Unlike the download, no row-count check is made: any parsed reply ends in
 * success.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class WithdrawsSyncInService {
	private String alert = " - WithdrawsSyncInService";
	 private int count = 0;
	 private SQLiteDatabaseHandler sqlite;
	 private Activity activity;
	    
	 /**
	  * Held only for the open, configure and close step at the start of getWithdrawsIn.
	  */
	 SQLiteDatabase db = null;
	 public WithdrawsSyncInService(Activity activity) {
		super();
		this.activity = activity;
		sqlite = SQLiteDatabaseHandler.getInstance(activity);
	}

	public void getWithdrawsIn(String saleCode,	final ProgressDialogController myProcess,String test){
		 // The two flags are distinct bits, so adding them gives the same value as OR-ing them.
		 db = activity.openOrCreateDatabase("FPlusPCDatabase",SQLiteDatabase.OPEN_READWRITE+SQLiteDatabase.CREATE_IF_NECESSARY, null);
	     // Sets the SQLite user_version to 1 and the collation locale to the device default before
	     // the file is closed.
	     db.setVersion(1);
	     db.setLocale(Locale.getDefault());
	     db.close();
	        
	     RequestParams params = new RequestParams();
	     params.put("SaleCode", saleCode); 
	     params.put("TEST", test); 
	 	 ToHomeRestClient.post("PC_sendWithdraws.aspx",params, new CustomJsonHttpResponseHandler(myProcess) {
				
	 			List<Withdraws>dataList = new ArrayList<Withdraws>();
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray response) {
						Gson gson = new Gson();
						Type type = new TypeToken<List<Withdraws>>(){}.getType();
						List<Withdraws>list = gson.fromJson(response.toString(),type);
			        		
						if(list!=null){
							dataList.addAll(list);
						}
						
						// Same as i < size(); for an empty list size()-1 is -1, so no update runs.
						for(int i = 0;i <= dataList.size()-1;i++){
							// One status update per returned record, with a fixed "-" as the third
							// argument.
							sqlite.UpdateWithdrawsStatus(dataList.get(i).getWD_NO(),dataList.get(i).getWD_Status(),"-");
						}
						Log.e("sync", alert);
						// Reported as success however many rows were updated, including none.
						getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");	
			        
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable e,
							JSONArray errorResponse) {
							// Base handling runs before the error message closes the dialog.
							super.onFailure(statusCode, headers, e, errorResponse);
							
							Log.e("sync", alert +" fail2");
			        		getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
						
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
							// Same handling as the JSON-array failure; only the log suffix
							// differs.
							super.onFailure(statusCode, headers, responseString, throwable);
							
							Log.e("sync", alert +" fail3");
			        		getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
						
					}
	        });
	 }
}
