/*
 * Text response handler that stores a ProgressDialogController. Both callbacks have empty bodies,
 * so a plain instance never finishes the dialog or reports anything; that only happens in a
 * subclass that overrides them.
 */
package com.valvitro.fplus_pc.service;

import com.loopj.android.http.TextHttpResponseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import org.apache.http.Header;

public class CustomStringHttpResponseHandler extends TextHttpResponseHandler {
    private ProgressDialogController progressDialogController;

    public CustomStringHttpResponseHandler(ProgressDialogController progressDialogController) {
        this.progressDialogController = progressDialogController;
    }

    /**
     * Implements the abstract callbacks of TextHttpResponseHandler as no-ops, which is what lets
     * this class be instantiated directly.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }

    public ProgressDialogController getProgressDialogController() {
        return progressDialogController;
    }

    public void setProgressDialogController(ProgressDialogController progressDialogController) {
        this.progressDialogController = progressDialogController;
    }
}
