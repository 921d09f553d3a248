/*
 * Stand-in for the Umeng common SDK's OAID callback (the stand-in finds no OAID).
 */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
