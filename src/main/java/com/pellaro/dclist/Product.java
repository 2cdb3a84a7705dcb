package com.pellaro.dclist;

public class Product implements java.io.Serializable {
}
