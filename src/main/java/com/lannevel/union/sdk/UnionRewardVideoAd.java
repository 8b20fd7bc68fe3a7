/*
 * Has no methods, and its nested listener is empty, so an anonymous class with no body implements
 * it.
 */
package com.lannevel.union.sdk;

/**
 * A reward video ad; AdSession holds its listener.
 */
public interface UnionRewardVideoAd {

    interface UnionRewardVideoAdListener {
    }
}
