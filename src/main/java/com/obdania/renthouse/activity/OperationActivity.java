/*
 * Shows the operation guide as a vertical list of five images, with a toolbar label that opens the
 * page-by-page manual screen. Setup runs in initPresenter, which here builds no presenter and only
 * wires the toolbar, the list adapter and the label click.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.renthouse.R;
import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;

import java.util.Arrays;

public class OperationActivity extends ToolbarBaseActivity {
    /**
     * Starts the screen from any context; no extras are needed.
     */
    public static void toOperationActivity(Context context){
        Intent intent=new Intent(context,OperationActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.right_lable)
    TextView rightLable;
    /**
     * Drawable ids in display order; the list shows one image row per entry.
     */
    private Integer[] operations={R.drawable.operation1,R.drawable.operation2,R.drawable.operation3,R.drawable.operation4,R.drawable.operation5};
    private Adapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Override
    protected int getLayoutResId() {
        return R.layout.operation_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("操作手册",toolbar,toolbarTitle);
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText("看漫画");
        // Each row uses the single item layout, and its image view gets the drawable id for its
        // position.
        adapter=new Adapter<Integer>(mActivity,Arrays.asList(operations),new int[]{R.layout.operation_item_layout}) {
            @Override
            protected void convert(AdapterHelper helper, Integer item) {
                helper.setImageResource(R.id.iv,item);
            }
        };
        lv.setAdapter(adapter);
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManualAcitvity.toOperationManualAcitvity(mActivity);
            }
        });
    }

    @Override
    protected void setNotStatusBar() {

    }

}
