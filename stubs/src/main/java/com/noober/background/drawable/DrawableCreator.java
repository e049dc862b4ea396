// Stand-in for BackgroundLibrary (com.noober.background): DrawableCreator.Builder, which builds a background in
// code: a GradientDrawable (solid or gradient fill, stroke, corners, size), or a StateListDrawable when an
// enabled/disabled pair of drawables is given.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {
    private DrawableCreator() {
    }

    public static class Builder {
        private Integer solidColor;
        private int[] gradientColors;
        private int gradientAngle;
        private float strokeWidth;
        private int strokeColor;
        private float cornersRadius;
        private float[] cornerRadii;
        private float sizeWidth = -1;
        private float sizeHeight = -1;
        private Drawable enabledDrawable;
        private Drawable unEnabledDrawable;

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setGradientColor(int startColor, int centerColor, int endColor) {
            gradientColors = new int[]{startColor, centerColor, endColor};
            return this;
        }

        /** Direction of the gradient in degrees, counter-clockwise from left-to-right; a multiple of 45. */
        public Builder setGradientAngle(int angle) {
            gradientAngle = angle;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            cornerRadii = null;
            return this;
        }

        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setSizeWidth(float width) {
            sizeWidth = width;
            return this;
        }

        public Builder setSizeHeight(float height) {
            sizeHeight = height;
            return this;
        }

        public Builder setEnabledDrawable(Drawable drawable) {
            enabledDrawable = drawable;
            return this;
        }

        public Builder setUnEnabledDrawable(Drawable drawable) {
            unEnabledDrawable = drawable;
            return this;
        }

        public Drawable build() {
            if (enabledDrawable != null || unEnabledDrawable != null) {
                StateListDrawable states = new StateListDrawable();
                if (unEnabledDrawable != null) states.addState(new int[]{-android.R.attr.state_enabled}, unEnabledDrawable);
                if (enabledDrawable != null) states.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
                return states;
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (gradientColors != null) {
                drawable.setColors(gradientColors);
                drawable.setOrientation(orientation(gradientAngle));
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeWidth > 0) drawable.setStroke((int) strokeWidth, strokeColor);
            if (cornerRadii != null) {
                drawable.setCornerRadii(cornerRadii);
            } else if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (sizeWidth >= 0 || sizeHeight >= 0) drawable.setSize((int) sizeWidth, (int) sizeHeight);
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360) {
                case 45: return GradientDrawable.Orientation.BL_TR;
                case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135: return GradientDrawable.Orientation.BR_TL;
                case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225: return GradientDrawable.Orientation.TR_BL;
                case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
