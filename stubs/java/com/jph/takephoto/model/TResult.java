// Plain stand-in for TakePhoto's TResult (the library stands for the device's camera and gallery).
package com.jph.takephoto.model;

/** The outcome of a pick: its picture, or null when nothing was picked. */
public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
