package com.pellaro.dclist;

public class ProductData implements java.io.Serializable {
}
