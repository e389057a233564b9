/*
 * Downloads order detail rows for one area and stores them in the local SQLite database. It then
 * checks the stored total against the count the server reports. getService posts the area and test
 * values. The response handler parses the JSON array with Gson, passes the rows to the shared
 * database handler, compares the counts, and closes the progress dialog with a success or an error
 * message. Every callback path ends by calling exactly one finish method on the controller.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class OrderDetailService {
    private Activity activity;
    private String alert = " - OrderDetailService";
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Expected row total parsed from the latest response; kept on the instance and overwritten by
     * each successful response.
     */
    private int count = 0;

    public OrderDetailService(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * Returns at once; the outcome arrives later through the handler callbacks. The controller is
     * final because the anonymous handler reads it.
     */
    public void getService(final ProgressDialogController progressDialogController, String mArea, String test) {
        RequestParams rp = new RequestParams();
        rp.put("AREA", mArea);
        rp.put("TEST", test);

        ToHomeRestClient.post("PC_sendOrderDetail.aspx", rp, new CustomJsonHttpResponseHandler(progressDialogController) {
            // Belongs to this one handler instance, so it only ever holds rows from this request.
            List<OrderDetail> DataList = new ArrayList<OrderDetail>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List<OrderDetail> type that
                // erasure would drop, so Gson builds OrderDetail objects instead of generic maps.
                java.lang.reflect.Type type = new TypeToken<List<OrderDetail>>() {
                }.getType();
                List<OrderDetail> list = gson.fromJson(response.toString(), type);

                // A null result is skipped, so the insert call below always gets a list, possibly
                // empty.
                if (list != null) {
                    DataList.addAll(list);
                }

                sqLiteDatabaseHandler.addOrderDetailToSQLite(DataList); //ใส่ข้อมูลลง sqlite

                //อีกทีเป็นการนับว่า มีจำนวนข้อมูลตามจำนวนที่ควรจะจริง หรือไม่ มากกว่าไม่ว่า ถามแบบนี้กันของจถ้าไม่มีจะได้รู้ว่ามีปัญหาน่ะ
                try {
                    // COUNT is read from the first row only. An empty array, a null list or a
                    // non-numeric value all throw here and fall back to 0. For example, COUNT "12"
                    // gives 12, while an empty response gives 0.
                    count = Integer.parseInt(list.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Passes only when the table's row count equals the reported total. For example,
                // 12 reported with 12 rows stored passes, but 11 stored fails. After an empty
                // response it passes only if the table holds no rows.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("OrderDetail")) {
                    Log.e("sync", alert);
                    progressDialogController.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // The parent handler runs first, then the dialog is closed with the error message.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " fail2");
                progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " fail3");
                progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
