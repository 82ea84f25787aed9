/*
 * Shows the operation manual as nine full-screen images paged vertically, with a back button and a
 * next arrow. The page listener and the arrow click share index, the current page. Swiping updates
 * it through onPageSelected, and the arrow advances it and moves the pager. The arrow is hidden on
 * the last page. Leaving through the back button records the app version under a preference key
 * before finishing.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.SystemPreferences;
import com.obdania.renthouse.fragment.MyContentFragment;

import me.kaelaela.verticalviewpager.VerticalViewPager;
import me.kaelaela.verticalviewpager.transforms.DefaultTransformer;

public class OperationManualAcitvity extends ToolbarBaseActivity {

    public static void toOperationManualAcitvity(Context context) {
        Intent intent = new Intent(context, OperationManualAcitvity.class);
        context.startActivity(intent);

    }

    @BindView(R.id.vertical_viewpager)
    VerticalViewPager verticalViewpager;
    /**
     * One fragment per drawable; the last-page checks compare against pages.length - 1.
     */
    int[] pages = {R.drawable.o1,R.drawable.o2,R.drawable.o3,R.drawable.o4,R.drawable.o5,
            R.drawable.o6,R.drawable.o7,R.drawable.o8,R.drawable.o9};
    @BindView(R.id.operation_back)
    ImageView operationBack;
    @BindView(R.id.operation_arrow)
    ImageView operationArrow;

    @Override
    protected int getLayoutResId() {
        return R.layout.pperation_manual_layout;
    }

    @Override
    protected void initPresenter() {
        // Over-scroll glow is turned off, and the listener keeps index in step with swipes.
        verticalViewpager.setPageTransformer(false, new DefaultTransformer());
        verticalViewpager.setAdapter(new DummyAdapter(getSupportFragmentManager()));
        verticalViewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        verticalViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index=position;
                // With nine pages, selecting position 8 hides the arrow, and any other position
                // shows it.
                if (position == pages.length - 1) {
                    operationArrow.setVisibility(View.GONE);
                } else {
                    operationArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setNotStatusBar() {
        // Runs the manual full screen and hides the status bar, unlike the other screens here,
        // where this hook is empty.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    private int index=0;
    @OnClick({R.id.operation_back, R.id.operation_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.operation_back:
                SystemPreferences.save("isShowCartoon", RentHouseApplication.AppVersion);
                finish();
                break;
            case R.id.operation_arrow:
                // Example: from index 7 a tap sets index to 8 and moves to the last page, where
                // onPageSelected hides the arrow; a tap at index 8 only hides it and selects the
                // same page again.
                if (index == pages.length - 1) {
                    operationArrow.setVisibility(View.GONE);
                } else {
                    index++;
                    operationArrow.setVisibility(View.VISIBLE);
                }
                verticalViewpager.setCurrentItem(index);
                break;
        }
    }

    class DummyAdapter extends FragmentPagerAdapter {

        public DummyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment gets the drawable id for its position; position stays below getCount,
            // so the array index is in range.
            return MyContentFragment.newInstance(pages[position]);
        }


        @Override
        public int getCount() {
            return pages.length;
        }

    }
}
