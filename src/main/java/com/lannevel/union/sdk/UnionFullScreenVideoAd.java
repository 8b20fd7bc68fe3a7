/*
 * Declares nothing beyond an empty listener interface, so any anonymous instance satisfies it.
 */
package com.lannevel.union.sdk;

/**
 * A full-screen video ad; AdSession holds its listener.
 */
public interface UnionFullScreenVideoAd {

    interface UnionFullScreenVideoAdListener {
    }
}
