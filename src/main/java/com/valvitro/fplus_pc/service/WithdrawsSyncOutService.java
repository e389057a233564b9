/*
 * Uploads locally stored withdraws within a date range and applies the statuses the server
 * returns. It reads matching rows through the database handler, serializes them with Gson and
 * posts them as orderData to PC_getWithdrawsOut2.aspx. On a parsed reply, each returned WD_NO gets
 * its status through updateWithdrawsAllSync. When no rows match, no request is sent and the
 * progress controller is finished straight away with the success message.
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

public class WithdrawsSyncOutService {
	/**
	 * Prefix for the failure log lines tagged "sync".
	 */
	private String alert = "PC_getWithdrawsOut";
	private SQLiteDatabaseHandler sqlite;
	private Activity activity;
	/**
	 * Replaced by the query result on every getOrder call.
	 */
	private List<Withdraws> withdrawsList = new ArrayList<Withdraws>();
	 
	SQLiteDatabase db = null;
	public WithdrawsSyncOutService(Activity activity) {
			super();
			this.activity = activity;
			sqlite = SQLiteDatabaseHandler.getInstance(activity);
	}

	public void getOrder(String dateFrom,String dateTo,String test,final ProgressDialogController myProcess ){
		 db = activity.openOrCreateDatabase("FPlusPCDatabase",SQLiteDatabase.OPEN_READWRITE+SQLiteDatabase.CREATE_IF_NECESSARY, null);
	     db.setVersion(1);
	     db.setLocale(Locale.getDefault());
	     db.close();
	        
	     // The date strings are passed through unchanged; their expected format is set by the
	     // database handler.
	     withdrawsList = sqlite.getWithdrawsSyncOut(dateFrom,dateTo);
	     
	     if(!withdrawsList.isEmpty()){
	    	 
	    	 Gson gson = new Gson();
	    	 Type orderType = new TypeToken<List<Withdraws>>(){}.getType();
	    	 // The explicit list type makes Gson serialize every element as Withdraws.
	    	 String withdrawsListJson = gson.toJson(withdrawsList, orderType);

	    	 RequestParams params = new RequestParams();
	    	 params.put("TEST", test); 
	    	 params.put("orderData", withdrawsListJson);
	    	 
	    	 // Logs the full outgoing payload under the "echo" tag.
	    	 Log.e("echo", withdrawsListJson);
	    	
	    	 ToHomeRestClient.post("PC_getWithdrawsOut2.aspx",params, new CustomJsonHttpResponseHandler(myProcess) {
		
					// Starts empty for each post, since a new handler is created per request.
					List<Withdraws>dataList = new ArrayList<Withdraws>();
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray response) {
						
						Gson gson = new Gson();
						Type type = new TypeToken<List<Withdraws>>(){}.getType();
						List<Withdraws>list = gson.fromJson(response.toString(),type);
							
						if(list!=null)
							dataList.addAll(list);
							
						// Skipped when the reply holds no records, and then no local status
						// changes.
						for(int i = 0;i <= dataList.size()-1; i++ ){
							// Only records the server echoes back are updated; rows it omits keep
							// their current sync state.
							sqlite.updateWithdrawsAllSync(dataList.get(i).getWD_NO(),dataList.get(i).getWD_Status());
						}
							
						getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
						
					}	
					
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable e,
							JSONArray errorResponse) {
						super.onFailure(statusCode, headers, e, errorResponse);
						
						// A 200 status is still reported as sent, but in this path no local
						// statuses are updated.
						if(statusCode == 200){
							getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
						}else{
							Log.e("sync", alert +" fail 2");
							getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
						}
					}
					
					
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						
						super.onFailure(statusCode, headers, responseString, throwable);
						
						// Same rule as the JSON-array failure: only a non-200 status shows the
						// retry error.
						if(statusCode == 200){
							getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
						}else{
							Log.e("sync", alert +" fail 3");
							getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
						}
					}
	        
	    	 });
	     
	     }
	     else{
	    	 
	    	 // There is no handler here to close the dialog, so it is finished directly on
	    	 // myProcess.
	    	 myProcess.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
	    	 
	     }
	}
}
