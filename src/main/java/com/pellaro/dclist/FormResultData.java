package com.pellaro.dclist;

/** An answer of the dynamic form: the field's title and what was entered. */
public class FormResultData {
    private String title;
    private String result;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
