/*
 * The bounds and index are set only by the two constructors and are never changed afterwards.
 * Callers read them through getters to test whether a touch falls on a point.
 */
package com.torvomex.nongye.models;

/**
 * Touch area of one chart point (left/right, or a full rectangle) and its index i.
 */
public class Touchmodel {
    private float left;
    private float top;
    private float right;
    private float bottom;
    private int i;

    /**
     * In this span-only form, top and bottom keep their default 0f. A full-rectangle test on such
     * an object therefore matches only y equal to 0, so use the four-bound constructor when height
     * matters.
     */
    public Touchmodel(float left, float right, int i) {
        this.left = left;
        this.right = right;
        this.i = i;
    }

    public Touchmodel(float left, float top, float right, float bottom, int i) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.i = i;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public int getI() {
        return i;
    }
}
