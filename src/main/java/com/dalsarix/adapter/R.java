package com.dalsarix.adapter;

public final class R {
    public static final class attr {
        public static final int layoutManager = 2130772272;
        public static final int reverseLayout = 2130772274;
        public static final int spanCount = 2130772273;
        public static final int stackFromEnd = 2130772275;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296429;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296430;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296431;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131689483;
        public static final int tag_adapter_helper = 2131689498;
    }

    public static final class styleable {
        public static final int[] RecyclerView = {16842948, 16842993, 2130772272, 2130772273, 2130772274, 2130772275};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
