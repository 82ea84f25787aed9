/*
 * Compound row for a metered charge that keeps a current reading, a previous reading, a unit price
 * and a total price in step. Watchers on the two readings and the unit price compute usage with
 * getReading and write usage times unit price into the total, formatted to two decimals. Going the
 * other way, onTextChangedCountPriceEt divides the total by usage to refill the unit price. The
 * shared isunitPriceFocusable flag, set while the total field has focus, keeps the unit price
 * watcher from then overwriting the total.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;
import com.socks.library.KLog;

import java.text.DecimalFormat;

public class WaterOrElectricView extends LinearLayout {

    private Context mContext;

    private View topSpaceV;
    private TextView readingTv;
    private EditText readingEt;
    private TextView lastReadingTv;
    private EditText lastReadingEt;

    private TextView unitPriceTv;
    private EditText unitPriceEt;
    private TextView countPriceTv;
    private EditText countPriceEt;
    private View bottomSpaceV;
    private TextView topTitle;
    private LinearLayout topTitleLayout;
    /**
     * Two decimal places with at least one integer digit, so 41 prints as 41.00 and 0.5 as 0.50.
     */
    protected DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * True only while the total price field holds focus; it picks the direction of the price
     * calculation, total from unit price when false and unit price from total when true.
     */
    private boolean isunitPriceFocusable = false;
    /**
     * Usage last computed by getReading; every watcher and onTextChangedCountPriceEt recomputes it
     * before use, so it carries nothing between calls that matters.
     */
    private double reading = 0;
    /**
     * Current reading text saved when that field gains focus and written back if the user leaves
     * it empty; null until the first focus.
     */
    private String ThisReading = null;

    public WaterOrElectricView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Every constructor ends with initView, so all child views and listeners exist once
        // construction returns.
        initView();
    }

    public WaterOrElectricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public WaterOrElectricView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * The getters hand out the live child views; text set through them fires the same watchers as
     * typing, so setting a reading or unit price this way recalculates the total.
     */
    public View getTopSpaceV() {
        return topSpaceV;
    }

    public TextView getReadingTv() {
        return readingTv;
    }

    public EditText getReadingEt() {
        return readingEt;
    }

    public TextView getLastReadingTv() {
        return lastReadingTv;
    }

    public EditText getLastReadingEt() {
        return lastReadingEt;
    }

    public TextView getUnitPriceTv() {
        return unitPriceTv;
    }

    public EditText getUnitPriceEt() {
        return unitPriceEt;
    }

    public TextView getCountPriceTv() {
        return countPriceTv;
    }

    public EditText getCountPriceEt() {
        return countPriceEt;
    }

    public View getBottomSpaceV() {
        return bottomSpaceV;
    }

    public TextView getTopTitle() {
        return topTitle;
    }

    public LinearLayout getTopTitleLayout() {
        return topTitleLayout;
    }

    private void initView() {
        // Inflating into this view must come first, since each findViewById below looks up a child
        // of the inflated layout.
        LayoutInflater.from(mContext).inflate(R.layout.water_or_electric_view, this);
        topSpaceV = findViewById(R.id.top_space_v);
        readingTv = (TextView) findViewById(R.id.reading_tv);
        readingEt = (EditText) findViewById(R.id.reading_et);
        lastReadingTv = (TextView) findViewById(R.id.last_reading_tv);
        lastReadingEt = (EditText) findViewById(R.id.last_reading_et);

        // The previous reading cannot be focused by the user, but text set on it in code still
        // runs its watcher and recalculates the total.
        lastReadingEt.setFocusable(false);
        lastReadingEt.setFocusableInTouchMode(false);
        unitPriceTv = (TextView) findViewById(R.id.unit_price_tv);
        unitPriceEt = (EditText) findViewById(R.id.unit_price_et);
        countPriceTv = (TextView) findViewById(R.id.count_price_tv);
        countPriceEt = (EditText) findViewById(R.id.count_price_et);
        bottomSpaceV = findViewById(R.id.bottom_space_v);
        topTitleLayout = (LinearLayout) findViewById(R.id.top_title_layout);
        topTitle = (TextView) findViewById(R.id.top_title);

        // Listeners are attached only after every field is looked up, because each watcher reads
        // several of the other fields.
        readingEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    // Clear the field while it still shows the last reading; restore it if left empty
                    if (TextUtils.isEmpty(ThisReading) || !TextUtils.isEmpty(readingEt.getText().toString())) {
                        // The saved text is refreshed when the field holds something, but kept
                        // when the field is blank, so an emptied field does not wipe the
                        // remembered reading.
                        ThisReading = readingEt.getText().toString();
                    }
                    // Example: previous reading 100 and the field showing 100 means no new reading
                    // has been typed, so the field is cleared for entry; if the user leaves it
                    // blank, losing focus puts 100 back.
                    if (ThisReading.equalsIgnoreCase(lastReadingEt.getText().toString())) {
                        readingEt.setText("");
                    }
                } else {
                    if (TextUtils.isEmpty(readingEt.getText().toString())) {
                        readingEt.setText(ThisReading);
                    }
                }
                if (hasFocus && !TextUtils.isEmpty(readingEt.getText().toString())) {
                    // Places the cursor after the last character so typing appends instead of
                    // inserting at the start; the other focus listeners do the same.
                    readingEt.setSelection(readingEt.getText().toString().length());
                }

            }
        });

        lastReadingEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(lastReadingEt.getText().toString())) {
                    lastReadingEt.setSelection(lastReadingEt.getText().toString().length());
                }
            }
        });

        unitPriceEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(unitPriceEt.getText().toString())) {
                    unitPriceEt.setSelection(unitPriceEt.getText().toString().length());
                }
            }
        });
        countPriceEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Read by the unit price watcher and by onTextChangedCountPriceEt to decide which
                // price field drives the other.
                isunitPriceFocusable = hasFocus;
                KLog.i("dlh", "isunitPriceFocusable---->" + isunitPriceFocusable);
                if (hasFocus && !TextUtils.isEmpty(countPriceEt.getText().toString())) {
                    countPriceEt.setSelection(countPriceEt.getText().toString().length());
                }
            }
        });

        lastReadingEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: reading 120.5, previous 100 and unit price 2 give usage 20.5 and a
                // total of 41.00; a product of zero or less is written as 0.00.
                reading = getReading(readingEt.getText().toString(), lastReadingEt.getText().toString());
                // While the unit price is empty nothing is written, so the total keeps its earlier
                // text.
                if (reading >= 0 && !TextUtils.isEmpty(unitPriceEt.getText().toString())) {
                    double countPriceEtf = reading * Double.parseDouble(unitPriceEt.getText().toString());
                    if (countPriceEtf > 0) {
                        countPriceEt.setText(decimalFormat.format(countPriceEtf));
                    } else {
                        countPriceEt.setText("0.00");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        readingEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same calculation as the previous reading watcher, run when the current reading
                // changes.
                reading = getReading(readingEt.getText().toString(), lastReadingEt.getText().toString());
                if (reading >= 0 && !TextUtils.isEmpty(unitPriceEt.getText().toString())) {
                    double countPriceEtf = reading * Double.parseDouble(unitPriceEt.getText().toString());
                    if (countPriceEtf > 0) {
                        countPriceEt.setText(decimalFormat.format(countPriceEtf));
                    } else {
                        countPriceEt.setText("0.00");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        unitPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                reading = getReading(readingEt.getText().toString(), lastReadingEt.getText().toString());
                // Skipped while the total field has focus, because then the unit price is being
                // derived from the total, and rewriting the total here would replace what the user
                // is typing.
                if (reading >= 0 && !TextUtils.isEmpty(unitPriceEt.getText().toString()) && !isunitPriceFocusable) {
                    // Reads the new text through parseOrZero, so a partial entry such as a lone
                    // decimal point counts as 0 and yields 0.00.
                    double p = parseOrZero(s.toString());
                    double countPriceEtf =  p * reading;
                    if (countPriceEtf > 0) {
                        countPriceEt.setText(decimalFormat.format(countPriceEtf));
                    } else {
                        countPriceEt.setText("0.00");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Derives the unit price from the total and current usage, acting only while the total field
     * has focus and holds text; the unit price watcher it triggers stays idle because of the same
     * flag.
     */
    public void onTextChangedCountPriceEt() {
        KLog.i("dlh", "isunitPriceFocusable---->" + isunitPriceFocusable);
        if (!TextUtils.isEmpty(countPriceEt.getText().toString()) && isunitPriceFocusable) {
            reading = getReading(readingEt.getText().toString(), lastReadingEt.getText().toString());
            // Usage of 0, from a blank current reading or one not above the previous reading, sets
            // 0.00 rather than dividing by zero. Example: total 41 over usage 20.5 gives 2.00.
            if (reading > 0) {
                double unitPriceEtf = Double.parseDouble(countPriceEt.getText().toString()) / reading;
                if (unitPriceEtf > 0) {
                    unitPriceEt.setText(decimalFormat.format(unitPriceEtf));
                } else {
                    unitPriceEt.setText("0.00");
                }
            } else {
                unitPriceEt.setText("0.00");
            }
        }
    }

    /**
     * Usage from two readings. An empty current reading gives 0, and an empty previous one gives
     * the current reading. A drop is clamped: 120.5 and 100 give 20.5, while 90 and 100 give 0.
     * Text that is not a number, such as a lone decimal point, counts as 0.
     */
    private double getReading(String nowReading, String lastReading) {
        double tempnowReading = 0;
        double templastReading = 0;
        double tempReading = 0;
        if (!TextUtils.isEmpty(nowReading)) {
            tempnowReading = parseOrZero(nowReading);
            if (!TextUtils.isEmpty(lastReading)) {
                templastReading = parseOrZero(lastReading);
                tempReading = tempnowReading - templastReading;
                if (tempReading <= 0) {
                    tempReading = 0;
                }
            } else {
                tempReading = tempnowReading;
            }
        }
        return tempReading;
    }

    /**
     * Text that Double.parseDouble rejects yields 0 instead of a NumberFormatException.
     */
    private double parseOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
