/*
 * Downloads the product list from the server into the Products table of the local SQLite database.
 * getService sends an empty form post. The handler parses the JSON array with Gson, stores the
 * rows, and checks the table's row count against the total reported in the first row. A match
 * closes the dialog with success; a mismatch or either network failure closes it with an error.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class ProductService {

    private Activity activity;
    private String alert = " - ProductService";
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Reported total from the latest successful response, shared across calls on this instance.
     */
    private int count = 0;

    public ProductService(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * Unlike the other download services, no AREA or TEST field is sent.
     */
    public void getService(final ProgressDialogController progressDialogController) {
        RequestParams rp = new RequestParams();

        ToHomeRestClient.post("PC_sendProduct.aspx", rp, new CustomJsonHttpResponseHandler(progressDialogController) {
            // Scoped to this handler, so it holds only the rows from this one request.
            List<Product> DataList = new ArrayList<Product>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<Product>>() {
                }.getType();
                // The TypeToken type tells Gson to build Product objects for each array element.
                List<Product> list = gson.fromJson(response.toString(), type);

                if (list != null) {
                    DataList.addAll(list);
                }

                // Receives an empty list, never null, when the server returns no rows.
                sqLiteDatabaseHandler.addProductListToSQLite(DataList); //ใส่ข้อมูลลง sqlite

                //อีกทีเป็นการนับว่า มีจำนวนข้อมูลตามจำนวนที่ควรจะจริง หรือไม่ มากกว่าไม่ว่า ถามแบบนี้กันของจถ้าไม่มีจะได้รู้ว่ามีปัญหาน่ะ
                try {
                    // Any failure, such as an empty list or non-numeric COUNT, sets count to 0.
                    // For example, COUNT "250" on the first row gives 250.
                    count = Integer.parseInt(list.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }


                // For example, 250 reported with 250 Products rows reports success, and 249
                // reports an error. An empty response passes only against an empty table.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("Products")) {
                    Log.e("sync", alert);
                    progressDialogController.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Parent failure handling runs first, then the error dialog closes the process.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " fail2");
                progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Text-body failure; same outcome as the JSON-array failure.
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " fail3");
                progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });
    }
}
