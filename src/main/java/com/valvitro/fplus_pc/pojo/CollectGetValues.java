/*
 * Holds one row of the Col_Get data that Gson reads through the SerializedName keys, every value a
 * String. The six-argument constructor fills all fields except COUNT, which only Gson or setCOUNT
 * sets.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 *Object รับค่าสำหรับ ข้อมูลการเบิกอุปกรณ์
 * */

public class CollectGetValues {

        @SerializedName("Col_GetNo")
        private String Col_GetNo;
        @SerializedName("Col_GetName")
        private String Col_GetName;
        @SerializedName("Col_GetGroup")
        private String Col_GetGroup;
        @SerializedName("Col_GetValue")
        private String Col_GetValue;
        @SerializedName("Col_GetIsOpen")
        private String Col_GetIsOpen;

        /**
         * The JSON key is GetQty with a capital G, so the getter comes out as getGetQty; the key
         * must keep that exact case for Gson to match it.
         */
        @SerializedName("GetQty")
        private String GetQty;

        /**
         * COUNT is absent from the constructor, so it stays null on objects built by hand.
         */
        @SerializedName("COUNT")
        private String COUNT;

        /**
         * Explicit because the six-argument constructor would otherwise leave the class without a
         * no-argument one.
         */
        public CollectGetValues(){}

        public CollectGetValues(String col_GetNo, String col_GetName, String col_GetGroup, String col_GetValue, String col_GetIsOpen,String getQty) {
                // The lower-case parameters differ in case from the fields, so plain names reach
                // the fields without this.
                Col_GetNo = col_GetNo;
                Col_GetName = col_GetName;
                Col_GetGroup = col_GetGroup;
                Col_GetValue = col_GetValue;
                Col_GetIsOpen=col_GetIsOpen;
                // getQty here is the parameter, not a method call, and GetQty is the field.
                GetQty=getQty;
        }

        public String getCol_GetNo() {
                return Col_GetNo;
        }

        public void setCol_GetNo(String col_GetNo) {
                Col_GetNo = col_GetNo;
        }

        public String getCol_GetName() {
                return Col_GetName;
        }

        public void setCol_GetName(String col_GetName) {
                Col_GetName = col_GetName;
        }

        public String getCol_GetGroup() {
                return Col_GetGroup;
        }

        public void setCol_GetGroup(String col_GetGroup) {
                Col_GetGroup = col_GetGroup;
        }

        public String getCol_GetValue() {
                return Col_GetValue;
        }

        public void setCol_GetValue(String col_GetValue) {
                Col_GetValue = col_GetValue;
        }

        public String getCol_GetIsOpen() {
                return Col_GetIsOpen;
        }

        public void setCol_GetIsOpen(String col_GetIsOpen) {
                Col_GetIsOpen = col_GetIsOpen;
        }

        public String getGetQty() {
                return GetQty;
        }

        public void setGetQty(String getQty) {
                GetQty = getQty;
        }

        public String getCOUNT() {
                return COUNT;
        }

        public void setCOUNT(String COUNT) {
                this.COUNT = COUNT;
        }
}
