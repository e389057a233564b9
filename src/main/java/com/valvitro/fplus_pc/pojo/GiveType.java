/*
 * Gson maps a give type's count, id and name from JSON keys of the same names; there are no
 * setters, so only deserialization fills the fields.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A give type (GiveType table).
 */
public class GiveType {

    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("TypeID")
    private String TypeID;
    @SerializedName("TypeName")
    private String TypeName;

    public GiveType() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getTypeID() {
        return TypeID;
    }

    public String getTypeName() {
        return TypeName;
    }
}
