package com.valvitro.fplus_pc.pojo;

/**
 * A kind of sale.
 */
public class SaleType {


    public SaleType() {
    }
}
