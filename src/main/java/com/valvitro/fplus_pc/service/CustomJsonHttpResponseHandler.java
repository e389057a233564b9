/*
 * Base JSON response handler that carries a ProgressDialogController, so the anonymous subclasses
 * in the sync services can finish the dialog from inside their callbacks.
 */
package com.valvitro.fplus_pc.service;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

public class CustomJsonHttpResponseHandler extends JsonHttpResponseHandler {
    /**
     * Set by the constructor and replaceable through the setter.
     */
    private ProgressDialogController progressDialogController;

    public CustomJsonHttpResponseHandler(ProgressDialogController progressDialogController) {
        this.progressDialogController = progressDialogController;
    }

    public ProgressDialogController getProgressDialogController() {
        return progressDialogController;
    }

    public void setProgressDialogController(ProgressDialogController progressDialogController) {
        this.progressDialogController = progressDialogController;
    }
}
