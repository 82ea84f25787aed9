// Plain stand-in for android-pdf-viewer's PDFView: the real one renders pages with native pdfium,
// which can't run here. It opens the PDF asset, counts its pages and shows the current page as a
// plain sheet with the file name and the page number; a swipe turns the page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code fromAsset(name)...load()} reads the asset and counts its pages (the "/Type /Page" objects,
 * else the "%%Page" comments; at least 1), shows the default page and tells the page-change
 * listener. A swipe (left/right with swipeHorizontal, else up/down; only when swiping is enabled)
 * turns the page and tells the listener again. A missing asset shows "无法打开" and the name, and
 * the listener is not called. Quality and double-tap settings are kept and not used.
 */
public class PDFView extends View {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern PAGE_COMMENT = Pattern.compile("%%Page:");

    private boolean bestQuality;
    private String assetName;
    private boolean loaded;
    private int pageCount;
    private int currentPage;
    private boolean swipeHorizontal;
    private boolean swipeEnabled = true;
    private OnPageChangeListener pageChangeListener;

    private final Paint sheetPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        sheetPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public void useBestQuality(boolean bestQuality) {
        this.bestQuality = bestQuality;
    }

    /** The loaded document's page count (0 while nothing could be opened), as the real view reports it. */
    public int getPageCount() {
        return loaded ? pageCount : 0;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {

        private final String name;
        private boolean horizontal;
        private int defaultPage;
        private boolean enableSwipe = true;
        private boolean enableDoubletap = true;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(String name) {
            this.name = name;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            horizontal = swipeHorizontal;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public void load() {
            assetName = name;
            swipeHorizontal = horizontal;
            swipeEnabled = enableSwipe;
            pageChangeListener = onPageChangeListener;
            pageCount = countPages(name);
            loaded = pageCount > 0;
            invalidate();
            if (loaded) {
                showPage(defaultPage);
            }
        }
    }

    private int countPages(String name) {
        byte[] bytes;
        try {
            InputStream in = getContext().getAssets().open(name);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                bytes = out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return 0;
        }
        String text = new String(bytes, java.nio.charset.Charset.forName("ISO-8859-1"));
        int pages = count(PAGE_OBJECT, text);
        if (pages == 0) {
            pages = count(PAGE_COMMENT, text);
        }
        return Math.max(1, pages);
    }

    private static int count(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    private void showPage(int page) {
        currentPage = Math.max(0, Math.min(pageCount - 1, page));
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (assetName == null) {
            return;
        }
        float margin = getWidth() * 0.06f;
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, sheetPaint);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (!loaded) {
            canvas.drawText("无法打开", cx, cy - textPaint.getTextSize(), textPaint);
            canvas.drawText(assetName, cx, cy + textPaint.getTextSize(), textPaint);
            return;
        }
        canvas.drawText(assetName, cx, cy - textPaint.getTextSize(), textPaint);
        canvas.drawText("第 " + (currentPage + 1) + " / " + pageCount + " 页", cx, cy + textPaint.getTextSize(), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float d = swipeHorizontal ? event.getX() - downX : event.getY() - downY;
                if (loaded && swipeEnabled && Math.abs(d) > touchSlop * 3) {
                    int next = d < 0 ? currentPage + 1 : currentPage - 1;
                    if (next >= 0 && next < pageCount) {
                        showPage(next);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
