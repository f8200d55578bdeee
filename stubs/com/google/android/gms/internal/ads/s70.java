// Stand-in for the Google Mobile Ads SDK: the gate opened before signals are collected.
package com.google.android.gms.internal.ads;

public class s70 {
    public void d() {
    }
}
