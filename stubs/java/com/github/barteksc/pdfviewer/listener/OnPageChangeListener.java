// Plain stand-in for android-pdf-viewer's OnPageChangeListener (the library is a native PDF renderer).
package com.github.barteksc.pdfviewer.listener;

/** Told the shown page (0-based) and the page count when a document opens and when the page turns. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
