package com.pellaro.dclist;

/** A godown and one of its racks, as resolved from a rack barcode. */
public class GodwonRack {
    public String godown;
    public String rack;
    public int godownId;
    public int rackId;
}
