/*
 * One deduction row inflated from deductions_item_view: a hint text and an edit field for the
 * damage, plus a note label and a note edit field. The constructors store the context and then
 * call initView, which binds the four widgets by id. The view holds no values of its own; callers
 * read and write the widgets through the getters.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;

/**
 * 抵扣时候的item
 */

public class DeductionsItemView extends LinearLayout {

    private View view;

    private Context mContext;
    private EditText objectDamageEdit;
    private TextView note;
    private EditText objectDamageNote;
    private TextView objectDamageHint;

    public EditText getObjectDamageNote() {
        return objectDamageNote;
    }

    /**
     * Only the stored reference changes. The layout keeps its original note field, and the new one
     * is not shown.
     */
    public void setObjectDamageNote(EditText objectDamageNote) {
        this.objectDamageNote = objectDamageNote;
    }

    public TextView getNote() {
        return note;
    }

    public void setNote(TextView note) {
        this.note = note;
    }

    public EditText getObjectDamageEdit() {
        return objectDamageEdit;
    }

    public void setObjectDamageEdit(EditText objectDamageEdit) {
        this.objectDamageEdit = objectDamageEdit;
    }

    /**
     * Returns this view itself, because inflate with a non-null root returns the root.
     */
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }


    public TextView getObjectDamageHint() {
        return objectDamageHint;
    }

    public void setObjectDamageHint(TextView objectDamageHint) {
        this.objectDamageHint = objectDamageHint;
    }

    public DeductionsItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DeductionsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DeductionsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * object_damage_edit and object_damage_note must be EditText or a subclass in the layout,
     * otherwise the casts throw ClassCastException during construction.
     */
    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.deductions_item_view, this);
        objectDamageHint = (TextView) findViewById(R.id.object_damage_hint);
        objectDamageEdit = (EditText) findViewById(R.id.object_damage_edit);
        note = (TextView) findViewById(R.id.note);
        objectDamageNote = (EditText) findViewById(R.id.object_damage_note);
    }
}
