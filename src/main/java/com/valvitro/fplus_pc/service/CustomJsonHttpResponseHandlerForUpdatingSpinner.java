/*
 * Holds what a spinner refresh needs: the database handler, an adapter, a list of product catalog
 * names and a progress dialog, each with a getter and setter. It overrides no callback of
 * JsonHttpResponseHandler, and updateSpinnerProductType has an empty body, so an instance of this
 * class by itself changes neither the adapter nor the list. Any such work must come from a
 * subclass that overrides these methods.
 */
package com.valvitro.fplus_pc.service;

import android.widget.ArrayAdapter;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.List;

public class CustomJsonHttpResponseHandlerForUpdatingSpinner extends JsonHttpResponseHandler {
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private ArrayAdapter<String> dataAdapter;
    private List<String> productCatalogNameList;
    private ProgressDialogController progressDialogController;

    /**
     * The adapter and the name list are stored as the references passed in, so later changes the
     * caller makes to them are seen through the getters as well.
     */
    public CustomJsonHttpResponseHandlerForUpdatingSpinner(SQLiteDatabaseHandler sqLiteDatabaseHandler,
                                                           ArrayAdapter<String> dataAdapter,
                                                           List<String> productCatalogNameList,
                                                           ProgressDialogController progressDialogController) {
        this.sqLiteDatabaseHandler = sqLiteDatabaseHandler;
        this.dataAdapter = dataAdapter;
        this.productCatalogNameList = productCatalogNameList;
        this.progressDialogController = progressDialogController;
    }

    public SQLiteDatabaseHandler getSqLiteDatabaseHandler() {
        return sqLiteDatabaseHandler;
    }

    public void setSqLiteDatabaseHandler(SQLiteDatabaseHandler sqLiteDatabaseHandler) {
        this.sqLiteDatabaseHandler = sqLiteDatabaseHandler;
    }

    public ArrayAdapter<String> getDataAdapter() {
        return dataAdapter;
    }

    public void setDataAdapter(ArrayAdapter<String> dataAdapter) {
        this.dataAdapter = dataAdapter;
    }

    public List<String> getProductCatalogNameList() {
        return productCatalogNameList;
    }

    public void setProductCatalogNameList(List<String> productCatalogNameList) {
        this.productCatalogNameList = productCatalogNameList;
    }

    public ProgressDialogController getProgressDialogController() {
        return progressDialogController;
    }

    public void setProgressDialogController(ProgressDialogController progressDialogController) {
        this.progressDialogController = progressDialogController;
    }

    /**
     * Protected with an empty body: calling it on this class does nothing, and overriding it in a
     * subclass is the only way it updates the spinner.
     */
    protected void updateSpinnerProductType() {}

    private static final String DEFAULT_PRODUCT_CATALOG_NAME = "ทุกประเภท";
}
