// Plain stand-in for TakePhoto's TImage (the library stands for the device's camera and gallery).
package com.jph.takephoto.model;

/** A picked picture: the path of its file. */
public class TImage {

    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
