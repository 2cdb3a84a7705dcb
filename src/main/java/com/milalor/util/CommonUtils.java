package com.milalor.util;

public class CommonUtils {
}
