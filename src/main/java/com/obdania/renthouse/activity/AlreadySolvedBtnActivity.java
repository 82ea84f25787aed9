/*
 * A full-window confirmation screen with two buttons: cancel closes it, and submit opens
 * ManageInfoDetailsActivity with the value 1002 while leaving this screen on the back stack.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renthouse.R;

public class AlreadySolvedBtnActivity extends Activity {



    public static void toAlreadySolvedBtnActivity(Activity activity){
        Intent intent = new Intent(activity,AlreadySolvedBtnActivity.class);
        activity.startActivity(intent);
        // The transition override must follow startActivity directly to replace the default
        // animation for this launch.
        activity.overridePendingTransition(R.anim.push_up_in ,R.anim.push_up_out);
    }

    @BindView(R.id.cance_btn)
    Button canceBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.already_solved_btnactivity_layout);
        // Stretches the window to fill the screen in both directions once the content view is set.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Bound after setContentView, since the buttons must already exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cance_btn, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cance_btn:
                finish();
                break;
            case R.id.submit_btn:
                ManageInfoDetailsActivity.toManageInfoDetailsActivity(AlreadySolvedBtnActivity.this, 1002);
                break;
        }
    }

}
