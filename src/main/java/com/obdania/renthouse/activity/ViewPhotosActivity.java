/*
 * Shows photos in a swipeable pager. Callers start it through one of the static launchers, passing
 * no URL, a single URL or a list of URLs. On setup it gathers those URLs from the launching intent
 * into one list and hands that list to a ViewPhotosAdapter on the pager. A single URL goes ahead
 * of the list's entries, and with neither extra the pager gets an empty list.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.renthouse.R;
import com.obdania.renthouse.adapter.ViewPhotosAdapter;
import com.obdania.renthouse.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ViewPhotosActivity extends ToolbarBaseActivity {
    /**
     * Intent extra key for a single image URL; initPresenter reads it back.
     */
    public static String URL_key = "URL_key";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view_photos_toolbar)
    Toolbar viewPhotosToolbar;
    @BindView(R.id.hacky_view_pager)
    HackyViewPager hackyViewPager;

    /**
     * Intent extra key for a list of image URLs.
     */
    public static String URL_List_key = "URL_List_key";
    /**
     * Filled once in initPresenter, and this same list instance is given to the adapter.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Starts the screen with no extras, so the pager receives an empty list.
     */
    public static void toViewPhotosActivity(Context context) {
        Intent intent = new Intent(context, ViewPhotosActivity.class);
        context.startActivity(intent);
    }

    public static void toViewPhotosActivity(Context context, String url) {
        Intent intent = new Intent(context, ViewPhotosActivity.class);
        intent.putExtra(URL_key, url);
        context.startActivity(intent);
    }

    public static void toViewPhotosActivity(Context context, ArrayList list) {
        Intent intent = new Intent(context, ViewPhotosActivity.class);
        // The list is stored as a CharSequence list but read back with getStringArrayListExtra, so
        // its entries are expected to be strings.
        intent.putCharSequenceArrayListExtra(URL_List_key, list);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_photos_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.image_see), viewPhotosToolbar, toolbarTitle);
        ViewPhotosAdapter viewPhotosAdapter = new ViewPhotosAdapter();
        if (getIntent() != null) {
            String url = getIntent().getStringExtra(URL_key);
            // A null or empty URL is skipped, so no blank page is added.
            if (!TextUtils.isEmpty(url))
                list.add(url);
            List<String> s = getIntent().getStringArrayListExtra(URL_List_key);
            // For example, URL "a" with list ["b","c"] gives pages ["a","b","c"]; a null or empty
            // list adds nothing.
            if (s != null && s.size() > 0) {
                list.addAll(s);
            }
        }

        viewPhotosAdapter.setLists(list);
        hackyViewPager.setAdapter(viewPhotosAdapter);
    }

    @Override
    protected void setNotStatusBar() {

    }
}
