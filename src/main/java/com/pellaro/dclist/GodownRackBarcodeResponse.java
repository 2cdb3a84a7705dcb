package com.pellaro.dclist;

/** The server's answer to a rack barcode: "success" with the godown and rack it is on. */
public class GodownRackBarcodeResponse {
    public String status;
    public String GodownName;
    public String RackName;
    public int GodownID;
    public int RackID;
}
