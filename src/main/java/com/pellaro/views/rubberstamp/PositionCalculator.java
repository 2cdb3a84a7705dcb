/*
 * Maps one of nine stamp positions on a target bitmap to an x, y pair. x is the stamp's left edge.
 * y is its bottom edge, so top positions use the stamp height as y and bottom positions use the
 * bitmap height.
 */
package com.pellaro.views.rubberstamp;

import android.util.Pair;

public class PositionCalculator {

    /**
     * Halves use integer division and round down. For a 400x300 bitmap and a 100x40 stamp,
     * CENTER_CENTER gives x = 200 - 50 = 150 and y = 150 + 20 = 170. Any position not listed falls
     * to the default, which matches CENTER_CENTER.
     */
    public static Pair<Integer, Integer> getCoordinates(RubberStampPosition rubberStampPosition, int targetBitmapWidth, int targetBitmapHeight, int rubberStampWidth, int rubberStampHeight) {
        switch (rubberStampPosition) {
            case TOP_LEFT:
                return new Pair<>(0, rubberStampHeight);
            case TOP_CENTER:
                return new Pair<>(targetBitmapWidth / 2 - rubberStampWidth / 2, rubberStampHeight);
            case TOP_RIGHT:
                // The stamp ends flush with the right edge: 400 - 100 = 300.
                return new Pair<>(targetBitmapWidth - rubberStampWidth, rubberStampHeight);
            case CENTER_LEFT:
                return new Pair<>(0, targetBitmapHeight / 2 + rubberStampHeight / 2);
            case CENTER_CENTER:
                return new Pair<>(targetBitmapWidth / 2 - rubberStampWidth / 2, targetBitmapHeight / 2 + rubberStampHeight / 2);
            case CENTER_RIGHT:
                return new Pair<>(targetBitmapWidth - rubberStampWidth, targetBitmapHeight / 2 + rubberStampHeight / 2);
            case BOTTOM_LEFT:
                return new Pair<>(0, targetBitmapHeight);
            case BOTTOM_CENTER:
                return new Pair<>(targetBitmapWidth / 2 - rubberStampWidth / 2, targetBitmapHeight);
            case BOTTOM_RIGHT:
                return new Pair<>(targetBitmapWidth - rubberStampWidth, targetBitmapHeight);
            default:
                return new Pair<>(targetBitmapWidth / 2 - rubberStampWidth / 2, targetBitmapHeight / 2 + rubberStampHeight / 2);
        }
    }
}
