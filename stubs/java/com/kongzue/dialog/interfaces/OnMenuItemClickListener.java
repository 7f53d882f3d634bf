package com.kongzue.dialog.interfaces;

/** Stand-in for Kongzue DialogV3's menu callback (not served here): the text and index of the row tapped. */
public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
