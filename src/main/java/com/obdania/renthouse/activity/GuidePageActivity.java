/*
 * Decides at launch whether to show the guide pager or move straight on, by comparing the version
 * saved in preferences with the running app version. When they match, initPresenter calls toNext
 * at once and builds no views. Otherwise it adds one indicator dot per guide image and fills the
 * pager with full-screen images. It keeps the enabled dot in step with the current page and lets
 * the start button save the version before calling toNext. toNext is the only way out, and it
 * always finishes this screen.
 */
package com.obdania.renthouse.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.constants.SystemPreferences;
import com.obdania.renthouse.widget.HackyViewPager;

/**
 * 启动页: shows the guide pages on the first run of each app version (AppConfig.APP_VERSION_KEY),
 * then the login screen when no token is stored, else the main screen.
 */
public class GuidePageActivity extends ToolbarBaseActivity {
    @BindView(R.id.hacky_view_pager)
    HackyViewPager hackyViewPager;
    @BindView(R.id.guide_ll_point)
    LinearLayout guideLlPoint;
    @BindView(R.id.guide_ib_start)
    Button guideIbStart;

    /**
     * Guide images in page order. The array's length sets both the page count and the number of
     * dots, so adding an image adds a page and a dot.
     */
    private final int[] guides = {R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three};

    @Override
    protected int getLayoutResId() {
        return R.layout.guide_page_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // 0 is the default when nothing is saved, so a fresh install falls through to the guide.
        // So does an install where a different version was saved. The early return also skips
        // building the dots and the adapter.
        if (SystemPreferences.getInt(AppConfig.APP_VERSION_KEY, 0) == RentHouseApplication.AppVersion) {
            toNext();
            return;
        }
        for (int i = 0; i < guides.length; i++) {
            View point = new View(mActivity);
            // 24x24 and the 12 on each side are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(24, 24);
            params.setMargins(12, 0, 12, 0);
            point.setLayoutParams(params);
            point.setBackgroundResource(R.drawable.guide_point_selector);
            // Only the first dot starts enabled, which matches the pager's first page, 0.
            point.setEnabled(i == 0);
            guideLlPoint.addView(point);
        }
        hackyViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return guides.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(guides[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that the pager hands back, so the container does not keep
                // images for pages the pager has dropped.
                container.removeView((View) object);
            }
        });
        hackyViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < guideLlPoint.getChildCount(); i++) {
                    // Enables exactly the dot whose index equals the selected page. For example,
                    // selecting page 2 leaves dots 0 and 1 disabled.
                    guideLlPoint.getChildAt(i).setEnabled(i == position);
                }
            }
        });
        guideIbStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before toNext, so the next launch of this same version takes the early
                // return in initPresenter.
                SystemPreferences.save(AppConfig.APP_VERSION_KEY, RentHouseApplication.AppVersion);
                toNext();
            }
        });
    }

    private void toNext() {
        // TextUtils.isEmpty treats both null and "" as empty, so with no stored token the login
        // screen opens.
        Class<?> next = TextUtils.isEmpty(SystemPreferences.getString("Authorization"))
                ? LoginActivity.class : MainActivity.class;
        startActivity(new Intent(this, next));
        // Finishing removes this screen from the back stack, so Back on the next screen does not
        // return to the guide.
        finish();
    }

    @Override
    protected void setNotStatusBar() {

    }
}
