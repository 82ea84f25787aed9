/*
 * Shows one full-size image per list entry in a ViewPager. Each page's ImageView is created on
 * demand, loaded through Glide and removed when the pager discards it.
 */
package com.obdania.renthouse.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdania.renthouse.constants.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per photo. Callers pass stored file names (as the server returns them), which are
 * turned into loadable URLs with ApiConfig.getFile; full URLs are loaded as they are.
 */
public class ViewPhotosAdapter extends PagerAdapter {

    /**
     * Never null: it starts empty and setLists replaces a null argument with an empty list.
     */
    private List<String> lists = new ArrayList<>();

    public void setLists(List<String> lists) {
        // The given list is stored as is, not copied. notifyDataSetChanged makes the pager recount
        // pages and rebuild them.
        this.lists = lists == null ? new ArrayList<String>() : lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The ImageView itself is the page key returned by instantiateItem, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String url = lists.get(position);
        // For example "a.jpg" becomes ApiConfig.getFile("a.jpg"), which ends in
        // "api/file/get/a.jpg". A value containing "://" and a null entry are passed to Glide
        // unchanged.
        if (url != null && !url.contains("://")) {
            url = ApiConfig.getFile(url);
        }
        Glide.with(container.getContext()).load(url).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem added, so removing it undoes that page.
        container.removeView((View) object);
    }
}
