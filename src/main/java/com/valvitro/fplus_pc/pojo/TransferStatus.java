/*
 * A read-only Gson row pairing a transfer status ID with its label. Both are filled by
 * deserialization only.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A transfer status (Transfer_Status table).
 */
public class TransferStatus {

    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("TF_StatusID")
    private String Tf_statusID;
    @SerializedName("TF_Status")
    private String Tf_status;

    public TransferStatus() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getTf_statusID() {
        return Tf_statusID;
    }

    public String getTf_status() {
        return Tf_status;
    }
}
