/*
 * A read-only Gson row placing a product in a report group. Its fields are only written by
 * deserialization, since the class has no setters.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The place of a product in a report group (SKU table).
 */
public class SKU {

    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("GroupID")
    private String GroupID;
    @SerializedName("GroupName")
    private String GroupName;
    /**
     * The JSON key is "ItemCodeID", while the Java name differs. The SerializedName value decides
     * the key, not the field name.
     */
    @SerializedName("ItemCodeID")
    private String Itemcodeid;
    /**
     * SEQ and GroupSEQ are Strings, so sorting on them compares text: "10" comes before "9".
     */
    @SerializedName("SEQ")
    private String Seq;
    @SerializedName("GroupSEQ")
    private String GroupSEQ;

    public SKU() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getGroupID() {
        return GroupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getItemcodeid() {
        return Itemcodeid;
    }

    public String getSeq() {
        return Seq;
    }

    public String getGroupSEQ() {
        return GroupSEQ;
    }
}
