/*
 * A Gson-mapped province row whose district names and post codes arrive as two comma-joined
 * Strings. The list getters split them so that index i of one list pairs with index i of the
 * other.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;
import java.util.Arrays;
import java.util.List;

/**
 * A province with its districts and their post codes (ProvinceDistrict table). DistrictFullString
 * and PostCode each hold one value per district, joined with ",", in the same order.
 */
public class ProvinceDistrict {

    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("ProvinceID")
    private String ProvinceID;
    @SerializedName("ProvinceName")
    private String ProvinceName;
    @SerializedName("DistrictFullString")
    private String DistrictFullString;
    @SerializedName("PostCode")
    private String PostCode;

    public ProvinceDistrict() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(String ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getDistrictFullString() {
        return DistrictFullString;
    }

    public void setDistrictFullString(String DistrictFullString) {
        this.DistrictFullString = DistrictFullString;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String PostCode) {
        this.PostCode = PostCode;
    }

    /**
     * Splits on "," at each call. "A,B" gives [A, B], "A,,B" keeps an empty middle entry, and a
     * trailing comma adds nothing because split drops trailing empty strings. The list is
     * fixed-size, so add or remove throws, and a null DistrictFullString throws
     * NullPointerException.
     */
    public List<String> getDistrictNameList() {
        return Arrays.asList(DistrictFullString.split(","));
    }

    /**
     * Follows the same split rules as the district list. The pairing by index only holds while
     * both strings have the same number of entries.
     */
    public List<String> getPostCodeList() {
        return Arrays.asList(PostCode.split(","));
    }
}
