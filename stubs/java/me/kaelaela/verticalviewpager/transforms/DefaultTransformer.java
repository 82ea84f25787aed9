// Working replacement for VerticalViewPager's DefaultTransformer written from this app's calls.
package me.kaelaela.verticalviewpager.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Lays the pages of a VerticalViewPager out one under another: each page is moved back by its
 * horizontal place and down by the same share of its height.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
        page.setAlpha(position <= -1 || position >= 1 ? 0f : 1f);
    }
}
