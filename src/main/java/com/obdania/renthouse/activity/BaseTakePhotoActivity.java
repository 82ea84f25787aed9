package com.obdania.renthouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.obdania.renthouse.presenter.BasePresenter;

/**
 * Base for screens that take or pick a photo. The TakePhoto helper is created before the screen
 * is set up, so subclasses may use the field takePhoto as well as getTakePhoto(); the activity
 * result and saved state are passed on to it.
 */
public abstract class BaseTakePhotoActivity<T extends BasePresenter> extends ToolbarBaseActivity<T>
        implements TakePhoto.TakeResultListener {

    public TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * 图片选择成功回调
     */
    @Override
    public abstract void takeSuccess(TResult result);

    @Override
    public void takeFail(TResult result, String msg) {
        Toast.makeText(this, TextUtils.isEmpty(msg) ? "获取图片失败" : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        Toast.makeText(this, "已取消", Toast.LENGTH_SHORT).show();
    }
}
