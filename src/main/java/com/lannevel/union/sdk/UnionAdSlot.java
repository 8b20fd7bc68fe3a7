/*
 * Immutable value naming an ad slot by code id and scene; both are fixed at construction and
 * AdPreloadManager logs them.
 */
package com.lannevel.union.sdk;

/**
 * The slot that an ad is shown in: its code id and its scene.
 */
public final class UnionAdSlot {
    private final String codeId;
    private final int scene;

    public UnionAdSlot(String codeId, int scene) {
        this.codeId = codeId;
        this.scene = scene;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getScene() {
        return scene;
    }
}
