/*
 * Enumerates two view aspect ratios, each exposing its fixed ratio string through getRatio.
 */
package com.qualarel.kingspay.util.view;

public enum ViewRatio {
    /**
     * H means height, W means width.
     */
    RATIO_3_TO_2_ADJUST_HEIGHT("H,3:2"),
    RATIO_2_TO_3_ADJUST_HEIGHT("H,2:3");

    private final String ratio;

    ViewRatio(String ratio) {

        this.ratio = ratio;
    }

    public final String getRatio() {

        return ratio;
    }
}
