package com.obdania.renthouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import cn.jpush.android.api.JPushInterface;
import com.alibaba.fastjson.JSON;
import com.obdania.renthouse.activity.HouseInfoDetailsActiviy;
import com.obdania.renthouse.mode.Beans.BaseUserMessageExtBean;

/**
 * Opens the contract of a tapped push notification. The push service broadcasts
 * ACTION_NOTIFICATION_OPENED with the message's ext (as in the message list) as JSON in
 * EXTRA_EXTRA; the contract's house opens read-only, from this non-Activity context.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()) || TextUtils.isEmpty(extra)) {
            return;
        }
        BaseUserMessageExtBean ext = JSON.parseObject(extra, BaseUserMessageExtBean.class);
        if (ext != null && ext.getContract() != null && ext.getContract().getHouse() != null) {
            HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(context, 2, ext.getContract().getHouse(), true);
        }
    }
}
