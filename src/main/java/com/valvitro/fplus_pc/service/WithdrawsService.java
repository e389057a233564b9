/*
 * Downloads withdraw records for a sale code, stores them in local SQLite and checks that the
 * local table holds as many rows as the server reports. One asynchronous post goes to
 * PC_sendWithdraws.aspx, and the anonymous handler parses the JSON array with Gson and passes the
 * records to the shared database handler. It then reads COUNT from the first record and compares
 * it with the Withdraws row count. Each callback closes the progress controller with either the
 * success or the error message.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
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

import org.apache.http.Header;
import org.json.JSONArray;

public class WithdrawsService {
	 /**
	  * Suffix added to every log line tagged "sync" so entries from this service can be told
	  * apart.
	  */
	 private String alert = " - WithdrawsService";
	 /**
	  * Total reported by the server, overwritten on every successful response.
	  */
	 private int count = 0;
	 
	 private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	 private Activity activity;

	 public WithdrawsService(Activity activity) {
		super();
		this.activity = activity;
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
	}
	 
	 public void getService(final ProgressDialogController myProcess,String saleCode,String test){
		 RequestParams params = new RequestParams();
	    	params.put("TEST", test); 
	        params.put("SaleCode", saleCode);
	        
	        ToHomeRestClient.post("PC_sendWithdraws.aspx",params, new CustomJsonHttpResponseHandler(myProcess) {
			
			// Belongs to the handler object, so one post starts with an empty list.
			List<Withdraws>DataList = new ArrayList<Withdraws>();
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						JSONArray response) {
					Gson gson = new Gson();
					Type type = new TypeToken<List<Withdraws>>(){}.getType();
					List<Withdraws>list = gson.fromJson(response.toString(),type);
		        		
					if(list!=null)
						DataList.addAll(list);
					
					// The whole list is handed over, even when the response held no records.
					sqLiteDatabaseHandler.getWithdrawsToSQLite(DataList);
					
					// An empty or null list makes get(0) throw, and a non-numeric COUNT fails the
					// parse; both leave count at 0.
					try {
						count = Integer.parseInt(list.get(0).getCOUNT());
					} catch (Exception e) {
						count = 0;
					}
					// Compares against the whole table, not just this batch. Example: three
					// records with COUNT "3" and three rows stored is a success; five rows stored
					// gives the error.
					if(count == sqLiteDatabaseHandler.countAllDataInTable("Withdraws")){
						Log.e("sync", alert);
		        		getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
		        	}
		        	else{
		        		Log.e("sync", alert +" ข้อมูลไม่ครบ");
		        		getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
		        	}
					
		        	
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable e,
						JSONArray errorResponse) {
						// The base handler runs first, then the dialog is closed with the error
						// message.
						super.onFailure(statusCode, headers, e, errorResponse);
						Log.e("sync", alert +" fail2");
		        		getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
					
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);
						Log.e("sync", alert +" fail3");
		        		getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
					
				}
				
			
			  
			}	
	        );
	 }
	
}
