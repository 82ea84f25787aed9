// Plain stand-in for TakePhoto's CompressConfig (the library stands for the device's camera and gallery).
package com.jph.takephoto.compress;

/** Limits for compressing a picked picture. The stand-in keeps them and compresses nothing. */
public class CompressConfig {

    private int maxSize;
    private int maxPixel;

    private CompressConfig() {
    }

    public static class Builder {

        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
