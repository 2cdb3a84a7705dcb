package com.pellaro.dclist;

import java.util.ArrayList;
import java.util.List;

/** The choices of the album dialogs: the album tags the server keeps, and the names of the sub-categories loaded last. */
public class CollegeData {
    public static List<String> tagsList = new ArrayList<>();
    public static List<String> subcategoryList = new ArrayList<>();
}
