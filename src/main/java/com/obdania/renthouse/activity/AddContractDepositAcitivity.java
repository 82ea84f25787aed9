/*
 * Keeps a list of uploaded contract photo keys and shows each as an image in a grid, loaded
 * through ApiConfig.getFile. The list starts from the keys in the intent; picking a gallery image
 * hands its path to the presenter for upload, and a reply with code 100 appends the returned key.
 * The adapter shares the same list object, so changes are made in place and followed by
 * notifyDataSetChanged. The list is saved and restored with instance state under the same name as
 * the intent extra.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;
import com.obdania.renthouse.R;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.iview.IAddContractDepositView;
import com.obdania.renthouse.presenter.AddContractDepositPresenter;
import com.obdania.renthouse.utils.AppRentUtils;

import java.util.ArrayList;

/**
 * 租赁合同: the photos of the paper contract. Each picked photo is uploaded and its file key
 * kept; "完成" hands the keys back under "ArrayListKeys" with result code 991.
 */
public class AddContractDepositAcitivity extends BaseTakePhotoActivity<AddContractDepositPresenter> implements IAddContractDepositView {
    /**
     * The adapter holds this same object, so it is changed by add, clear and addAll, never
     * reassigned after initView.
     */
    private ArrayList<String> files;
    private ArrayAdapter<String> adapter;

    /**
     * 991 is both the request code and the result code this screen returns, so the caller sees 991
     * on both sides.
     */
    public static void toAddContractDepositAcitivity(Activity activity, ArrayList<String> files) {
        Intent intent = new Intent(activity, AddContractDepositAcitivity.class);
        intent.putStringArrayListExtra("ArrayListKeys", files);
        activity.startActivityForResult(intent, 991);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_contract_deposit_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new AddContractDepositPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBarAsHome("租赁合同", (Toolbar) findViewById(R.id.add_contract_toolbar), (TextView) findViewById(R.id.toolbar_title));
        files = getIntent().getStringArrayListExtra("ArrayListKeys");
        // Opened without a list, the screen starts empty so later uploads can still be appended.
        if (files == null) {
            files = new ArrayList<>();
        }
        // Resource id 0 is fine because getView is overridden and builds its own ImageView.
        adapter = new ArrayAdapter<String>(this, 0, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled ImageView is reused; otherwise a new one is made, 240 pixels high and
                // as wide as its column.
                ImageView imageView = convertView == null ? new ImageView(mActivity) : (ImageView) convertView;
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mActivity).load(ApiConfig.getFile(getItem(position))).placeholder(R.drawable.upload_add).into(imageView);
                return imageView;
            }
        };
        ((GridView) findViewById(R.id.add_contract_grid)).setAdapter(adapter);
        findViewById(R.id.add_contract_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo helper is configured before each gallery pick; the chosen image
                // arrives in takeSuccess.
                AppRentUtils.configCompress(getTakePhoto());
                getTakePhoto().onPickFromGallery();
            }
        });
        findViewById(R.id.add_contract_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The current list is returned even if nothing was added; leaving by back sets no
                // result, so the caller gets RESULT_CANCELED and no keys.
                intent.putStringArrayListExtra("ArrayListKeys", files);
                setResult(991, intent);
                finish();
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the single image in the result is uploaded.
        presenter.uploadFile(result.getImage().getPath());
    }

    @Override
    public void uploadHeadPhoto(int errorCode, String msg, String Url) {
        toastShow(msg);
        // msg is shown whatever the outcome; only code 100 adds the returned key to the grid.
        if (errorCode == 100) {
            files.add(Url);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHeadProgress() {
        showProgressDialog("上传中");
    }

    @Override
    public void dimessHeadProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the base class has saved the photo helper's state.
        outState.putStringArrayList("ArrayListKeys", files);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ArrayList<String> saved = savedInstanceState.getStringArrayList("ArrayListKeys");
        // The list is refilled in place so the adapter keeps the same object; if initView has not
        // set the list yet, the saved keys are not applied.
        if (saved != null && files != null) {
            files.clear();
            files.addAll(saved);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty: this screen does not change the status bar.
     */
    @Override
    protected void setNotStatusBar() {

    }
}
