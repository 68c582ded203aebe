/*
 * Single-method listener interface that is called when the tab already selected is tapped again.
 */
package com.privavel.qxehome.app.interf;

/**
 * 再次点击当前标签时的回调
 */
public interface OnTabReselectListener {

    void onTabReselect();
}
