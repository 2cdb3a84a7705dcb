package com.pellaro.listner;

/** Told when the user confirms a delete (or another destructive action) in a dialog. */
public interface ActionDeleteListner {
    void onClickDelete();
}
