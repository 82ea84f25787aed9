// Working replacement for ActionSheet written from this app's calls: a sheet of buttons over the
// bottom of the screen, one for each title plus a cancel button; a tap reports the button's index.
package com.baoyz.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown with {@code createBuilder(context, fragmentManager)...show()}: the sheet is a fragment added
 * to that manager whose view lies over the activity's window (so it appears once the fragment
 * transaction has run). A tap on a title calls onOtherButtonClick(sheet, index) and then
 * onDismiss(sheet, false); the cancel button, the back key and (when allowed) a tap outside the
 * buttons call onDismiss(sheet, true). The activity's theme (the app sets ActionSheetStyleiOS7) is
 * not read: the sheet has a fixed plain look.
 */
public class ActionSheet extends Fragment {

    private static final String ARG_CANCEL_TITLE = "cancel_title";
    private static final String ARG_OTHER_TITLES = "other_titles";
    private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_ontouchoutside";

    private ActionSheetListener listener;
    private View sheetView;
    private boolean dismissed;

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    /**
     * The context is ignored here, unlike the library's builder, which keeps the context it is
     * given.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    public ActionSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (savedInstanceState != null || args == null) {
            // Re-created by the system after the activity was rebuilt: the listener is gone.
            dismissed = true;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return null;
        }
        sheetView = createSheet(args);
        ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
        // The sheet appears and goes at once, with no animation, unlike the library, which slides
        // the button panel up and fades the background in, and plays the reverse on dismiss.
        decor.addView(sheetView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sheetView.requestFocus();
        return sheetView;
    }

    @Override
    public void onDestroyView() {
        if (sheetView != null && sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        sheetView = null;
        super.onDestroyView();
    }

    private View createSheet(Bundle args) {
        Context context = getActivity();
        final float density = context.getResources().getDisplayMetrics().density;

        FrameLayout background = new FrameLayout(context);
        background.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        background.setClickable(true);
        background.setFocusableInTouchMode(true);
        if (args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE)) {
            background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss(true);
                }
            });
        }
        background.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismiss(true);
                    }
                    return true;
                }
                return false;
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (10 * density);
        panel.setPadding(pad, pad, pad, pad);
        panel.setClickable(true);

        String[] titles = args.getStringArray(ARG_OTHER_TITLES);
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                final int index = i;
                TextView button = createButton(context, titles[i], Color.parseColor("#007AFF"), density);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!dismissed) {
                            if (listener != null) {
                                listener.onOtherButtonClick(ActionSheet.this, index);
                            }
                            dismiss(false);
                        }
                    }
                });
                panel.addView(button, buttonParams(density, i == 0 ? 0 : 1));
            }
        }
        TextView cancel = createButton(context, args.getString(ARG_CANCEL_TITLE), Color.parseColor("#FF3B30"), density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        });
        panel.addView(cancel, buttonParams(density, 10));

        background.addView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return background;
    }

    private static TextView createButton(Context context, String text, int color, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.WHITE);
        button.setMinHeight((int) (48 * density));
        button.setClickable(true);
        return button;
    }

    private static LinearLayout.LayoutParams buttonParams(float density, int topMarginDp) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (topMarginDp * density);
        return lp;
    }

    private void dismiss(boolean isCancel) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (listener != null) {
            listener.onDismiss(this, isCancel);
        }
    }

    public static class Builder {

        private final FragmentManager fragmentManager;
        private String cancelButtonTitle = "取消";
        private String[] otherButtonTitles;
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_TITLE, cancelButtonTitle);
            args.putStringArray(ARG_OTHER_TITLES, otherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelableOnTouchOutside);
            ActionSheet sheet = new ActionSheet();
            sheet.setArguments(args);
            sheet.listener = listener;
            fragmentManager.beginTransaction().add(sheet, "actionSheet").commitAllowingStateLoss();
            return sheet;
        }
    }
}
