/*
 * Gives each bindable name a fixed int id, numbered from 0 in the names' character-code order,
 * with capitals sorting before lower case. Bindings refer to variables and properties by these
 * ids, so a layout variable and the code that sets or notifies it agree on a number rather than a
 * string.
 */
package com.pellaro.digitalcatalogue;

/**
 * Ids of the bindable variables and properties, the same numbers the mapper's
 * convertBrIdToString and the binding classes use.
 */
public class BR {
  /**
   * Id 0 stands for all properties at once: a change notified with it refreshes every binding
   * expression on the object.
   */
  public static final int _all = 0;

  public static final int appfeatures = 1;

  /**
   * Brands mostly come as groups of Amount, PromotersUnits and Qty ids in that sorted order, for
   * example bpl at 2, 3 and 4 and haier at 8, 9 and 10.
   */
  public static final int bplAmount = 2;

  public static final int bplPromotersUnits = 3;

  public static final int bplQty = 4;

  public static final int category = 5;

  public static final int createdBy = 6;

  public static final int displaySales = 7;

  public static final int haierAmount = 8;

  public static final int haierPromotersUnits = 9;

  public static final int haierQty = 10;

  public static final int hisenseAmount = 11;

  public static final int hisensePromotersUnits = 12;

  public static final int hisenseQty = 13;

  public static final int latitude = 14;

  public static final int lgAmount = 15;

  public static final int lgPromotersUnits = 16;

  public static final int lgQty = 17;

  public static final int listener = 18;

  public static final int longitude = 19;

  public static final int mFixture = 20;

  public static final int mPromoterTcl = 21;

  public static final int mVisibility = 22;

  public static final int miAmount = 23;

  public static final int miPromotersUnits = 24;

  public static final int miQty = 25;

  public static final int oneplusAmount = 26;

  public static final int oneplusPromotersUnits = 27;

  public static final int oneplusQty = 28;

  public static final int onidaAmount = 29;

  public static final int onidaPromotersUnits = 30;

  public static final int onidaQty = 31;

  public static final int otherPromoters = 32;

  public static final int otherPromotersUnits = 33;

  public static final int othersAmount = 34;

  public static final int othersQty = 35;

  public static final int product = 36;

  public static final int promo = 37;

  public static final int samsungAmount = 38;

  public static final int samsungPromotersUnits = 39;

  public static final int samsungQty = 40;

  public static final int sansuiAmount = 41;

  public static final int sansuiPromotersUnits = 42;

  public static final int sansuiQty = 43;

  public static final int sonyAmount = 44;

  public static final int sonyPromotersUnits = 45;

  public static final int sonyQty = 46;

  public static final int tclAmount = 47;

  public static final int tclPromotersUnits = 48;

  public static final int tclQty = 49;

  public static final int toshibaAmount = 50;

  /**
   * toshiba has an Amount id and a Qty id but no PromotersUnits id, unlike most of the brands
   * around it.
   */
  public static final int toshibaQty = 51;

  public static final int userId = 52;

  public static final int vuAmount = 53;

  public static final int vuPromotersUnits = 54;

  /**
   * There are 56 ids, from 0 to 55 with no gaps. Each must equal the number the mapper's
   * convertBrIdToString gives the same name, or a binding will look up the wrong property.
   */
  public static final int vuQty = 55;
}
