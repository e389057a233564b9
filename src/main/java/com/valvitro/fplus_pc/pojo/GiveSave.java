/*
 * Groups one give record's own fields with two nested lists, one of GiveSaveHeader entries and one
 * of GiveSaveDetail entries, so Gson can read or write the whole record as one JSON object with
 * arrays under "GiveSaveHeader" and "GiveSaveDetail". Besides COUNT, the record carries
 * COUNT_DETAIL and COUNT_HEADER strings, which the constructor accepts from the caller rather than
 * computing from the lists. Both lists are held by reference, and each is null when the JSON omits
 * it.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiveSave {

    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("GIVE_ID")
    private String GIVE_ID;
    @SerializedName("GIVE_DATE")
    private String GIVE_DATE;
    /**
     * GIVE_HEAD_ID uses the same JSON key as GiveHeader's field of that name, so both classes read
     * the same member name.
     */
    @SerializedName("GIVE_HEAD_ID")
    private String GIVE_HEAD_ID;
    @SerializedName("GIVE_STATUS")
    private String GIVE_STATUS;
    @SerializedName("GIVE_AREA")
    private String GIVE_AREA;
    @SerializedName("GIVE_SYNC")
    private String GIVE_SYNC;
    /**
     * COUNT_DETAIL and COUNT_HEADER are never compared with the list sizes; a record holding two
     * detail entries keeps whatever count string was passed, such as "5", unchanged.
     */
    @SerializedName("COUNT_DETAIL")
    private String COUNT_DETAIL;
    @SerializedName("COUNT_HEADER")
    private String COUNT_HEADER;
    @SerializedName("SALECODE")
    private String SALECODE;
    /**
     * Each list field has the same name as its element class; in List<GiveSaveHeader> the name
     * denotes the type, while a bare GiveSaveHeader used as an expression in the setters denotes
     * this field, which is why they assign without this.
     */
    @SerializedName("GiveSaveHeader")
    private List<GiveSaveHeader> GiveSaveHeader;
    @SerializedName("GiveSaveDetail")
    private List<GiveSaveDetail> GiveSaveDetail;

    public GiveSave() {

    }

    /**
     * Eleven positional arguments: nine Strings, then the header list, then the detail list. COUNT
     * is not among them and stays null.
     */
    public GiveSave(String GIVE_ID, String GIVE_DATE, String GIVE_HEAD_ID, String GIVE_STATUS, String GIVE_AREA, String GIVE_SYNC, String COUNT_DETAIL, String COUNT_HEADER, String SALECODE, List<com.valvitro.fplus_pc.pojo.GiveSaveHeader> giveSaveHeader, List<com.valvitro.fplus_pc.pojo.GiveSaveDetail> giveSaveDetail) {
        this.GIVE_ID = GIVE_ID;
        this.GIVE_DATE = GIVE_DATE;
        this.GIVE_HEAD_ID = GIVE_HEAD_ID;
        this.GIVE_STATUS = GIVE_STATUS;
        this.GIVE_AREA = GIVE_AREA;
        this.GIVE_SYNC = GIVE_SYNC;
        this.COUNT_DETAIL = COUNT_DETAIL;
        this.COUNT_HEADER = COUNT_HEADER;
        this.SALECODE = SALECODE;
        this.GiveSaveHeader = giveSaveHeader;
        this.GiveSaveDetail = giveSaveDetail;
    }

    public String getGIVE_ID() {
        return GIVE_ID;
    }

    public void setGIVE_ID(String GIVE_ID) {
        this.GIVE_ID = GIVE_ID;
    }

    public String getGIVE_DATE() {
        return GIVE_DATE;
    }

    public void setGIVE_DATE(String GIVE_DATE) {
        this.GIVE_DATE = GIVE_DATE;
    }

    public String getGIVE_HEAD_ID() {
        return GIVE_HEAD_ID;
    }

    public void setGIVE_HEAD_ID(String GIVE_HEAD_ID) {
        this.GIVE_HEAD_ID = GIVE_HEAD_ID;
    }

    public String getGIVE_STATUS() {
        return GIVE_STATUS;
    }

    public void setGIVE_STATUS(String GIVE_STATUS) {
        this.GIVE_STATUS = GIVE_STATUS;
    }

    public String getGIVE_AREA() {
        return GIVE_AREA;
    }

    public void setGIVE_AREA(String GIVE_AREA) {
        this.GIVE_AREA = GIVE_AREA;
    }

    public String getGIVE_SYNC() {
        return GIVE_SYNC;
    }

    public void setGIVE_SYNC(String GIVE_SYNC) {
        this.GIVE_SYNC = GIVE_SYNC;
    }

    public String getCOUNT_DETAIL() {
        return COUNT_DETAIL;
    }

    public void setCOUNT_DETAIL(String COUNT_DETAIL) {
        this.COUNT_DETAIL = COUNT_DETAIL;
    }

    public String getCOUNT_HEADER() {
        return COUNT_HEADER;
    }

    public void setCOUNT_HEADER(String COUNT_HEADER) {
        this.COUNT_HEADER = COUNT_HEADER;
    }

    public String getSALECODE() {
        return SALECODE;
    }

    public void setSALECODE(String SALECODE) {
        this.SALECODE = SALECODE;
    }

    public List<com.valvitro.fplus_pc.pojo.GiveSaveHeader> getGiveSaveHeader() {
        return GiveSaveHeader;
    }

    public void setGiveSaveHeader(List<com.valvitro.fplus_pc.pojo.GiveSaveHeader> giveSaveHeader) {
        GiveSaveHeader = giveSaveHeader;
    }

    public List<com.valvitro.fplus_pc.pojo.GiveSaveDetail> getGiveSaveDetail() {
        return GiveSaveDetail;
    }

    public void setGiveSaveDetail(List<com.valvitro.fplus_pc.pojo.GiveSaveDetail> giveSaveDetail) {
        GiveSaveDetail = giveSaveDetail;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getCOUNT() {
        return COUNT;
    }
}
