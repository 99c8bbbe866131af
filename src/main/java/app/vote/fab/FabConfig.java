/*
 * Holds display settings for a floating action button. A Builder collects color, offsets, size,
 * icon and tag through chained setters. build wraps that same Builder in a FabConfig, which
 * exposes it through the public field and getBuilder.
 */
package app.vote.fab;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * fab
 */
public final class FabConfig {

    public Builder builder;

    public Builder getBuilder() {
        return builder;
    }

    public FabConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        //颜色
        public int color = Color.parseColor("#FF6633");

        public int offsetX = 0;
        public int offsetY = 0;
        public int size = 0;
        /**
         * Defaults to zero and has no setter, like color, so only assigning the public field
         * changes it.
         */
        public int padding;
        public Object tag;
        public Drawable icon;

        public FabConfig build() {
            // Passes the builder itself, not a copy, so setters called after build still change
            // what this config returns.
            return new FabConfig(this);
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTag(Object object) {
            this.tag = object;
            return this;
        }
    }
}
