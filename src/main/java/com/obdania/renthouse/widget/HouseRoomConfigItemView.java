/*
 * Shows eight checkboxes, each beside a text view, and keeps stringList, a list of codes taken
 * from stringArray, in step with which boxes are ticked. Each constructor inflates the layout and
 * wires one shared listener to every box. A tick adds that box's code to the list once, and an
 * untick removes it. setStringList swaps in a caller's list and calls setCheckValuse to push it
 * onto the boxes; later taps edit that same list in place, so the caller and getStringList see
 * each change. setClickableAll turns touch input on the boxes on or off.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

import java.util.ArrayList;
import java.util.List;

public class HouseRoomConfigItemView extends LinearLayout {
    /**
     * Kept only so initView can build its LayoutInflater, so it must be set before initView runs.
     */
    protected Context mContext;
    private CheckBox airconditionercheck;
    private TextView airconditionertv;
    private CheckBox bedcheck;
    private TextView bedtv;
    private CheckBox heatercheck;
    private TextView heatertv;
    private CheckBox iceboxcheck;
    private TextView iceboxtv;
    private CheckBox sofacheck;
    private TextView sofatv;
    private CheckBox tvcheck;
    private TextView tvtv;
    private CheckBox washercheck;
    private TextView washertv;
    private CheckBox wificheck;
    private TextView wifitv;
    /**
     * Each box reads its code from one fixed index here, in both the listener and setCheckValuse.
     * Reordering or renaming entries changes which code a box writes and reads, and both places
     * must keep the same index for each box.
     */
    private String[] stringArray = {"AIRCON", "ROBE", "BED", "SOFA", "WATER-HEATER", "FRIDGES", "INTERNET", "WASHER"};
    /**
     * Starts empty rather than null, so taps made before any setStringList call still have a list
     * to edit.
     */
    private List<String> stringList = new ArrayList<>();

    /**
     * Returns the live list, not a copy: later taps keep changing it, and edits made through it do
     * not reach the boxes until setCheckValuse is called.
     */
    public List<String> getStringList() {
        return stringList;
    }

    /**
     * The list is kept by reference and is then edited in place as boxes change. A null or empty
     * list unticks every box; for null a new empty list is kept, so later taps have a list to edit.
     */
    public void setStringList(List<String> stringList) {
        this.stringList = stringList != null ? stringList : new ArrayList<String>();
        setCheckValuse();
    }

    /**
     * One listener serves all eight boxes and picks the box by view id. It is a field initializer,
     * so it already exists when the constructor body calls initView, which attaches it.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // An id with no case here falls through with no effect, so a new box needs a
                    // case of its own as well as an entry in stringArray.
                    switch (buttonView.getId()) {
                        //空调
                        case R.id.air_conditioner_check:
                            String airconditioner = stringArray[0];
                            if (isChecked) {
                                // Setting a box to the state it already has does nothing, because
                                // CompoundButton.setChecked returns early when the state is
                                // unchanged, so this call does not re-enter the listener.
                                airconditionercheck.setChecked(true);
                                // The indexOf check keeps each code in the list at most once. When
                                // setCheckValuse ticks a box whose code is already listed, the
                                // list stays as it is.
                                if (stringList.indexOf(airconditioner) == -1) {
                                    stringList.add(airconditioner);
                                }
                            } else {
                                airconditionercheck.setChecked(false);
                                if (stringList.indexOf(airconditioner) != -1) {
                                    // remove(Object) drops only the first match, so if a list
                                    // given to setStringList held a code twice, one copy is left
                                    // after the box is unticked.
                                    stringList.remove(airconditioner);
                                }
                            }

                            // Without this break the next case would also run, setting the next
                            // box and adding or removing its code.
                            break;
                        case R.id.tv_check:
                            // Same pattern as the case above, with the code at index 1; the
                            // remaining cases differ only in box and index.
                            String tvtvs = stringArray[1];
                            if (isChecked) {
                                tvcheck.setChecked(true);

                                if (stringList.indexOf(tvtvs) == -1) {
                                    stringList.add(tvtvs);
                                }
                            } else {
                                tvcheck.setChecked(false);
                                if (stringList.indexOf(tvtvs) != -1) {
                                    stringList.remove(tvtvs);
                                }
                            }

                            break;
                        case R.id.bed_check:
                            String bed = stringArray[2];
                            if (isChecked) {
                                bedcheck.setChecked(true);
                                if (stringList.indexOf(bed) == -1) {
                                    stringList.add(bed);
                                }
                            } else {
                                bedcheck.setChecked(false);
                                if (stringList.indexOf(bed) != -1) {
                                    stringList.remove(bed);
                                }
                            }

                            break;
                        case R.id.sofa_check:
                            String sofa = stringArray[3];
                            if (isChecked) {
                                sofacheck.setChecked(true);
                                if (stringList.indexOf(sofa) == -1) {
                                    stringList.add(sofa);
                                }
                            } else {
                                sofacheck.setChecked(false);
                                if (stringList.indexOf(sofa) != -1) {
                                    stringList.remove(sofa);
                                }
                            }

                            break;
                        case R.id.heater_check:
                            String heater = stringArray[4];
                            if (isChecked) {
                                heatercheck.setChecked(true);
                                if (stringList.indexOf(heater) == -1) {
                                    stringList.add(heater);
                                }
                            } else {
                                heatercheck.setChecked(false);
                                if (stringList.indexOf(heater) != -1) {
                                    stringList.remove(heater);
                                }
                            }

                            break;
                        case R.id.icebox_check:
                            String icebox = stringArray[5];
                            if (isChecked) {
                                iceboxcheck.setChecked(true);
                                if (stringList.indexOf(icebox) == -1) {
                                    stringList.add(icebox);
                                }
                            } else {
                                iceboxcheck.setChecked(false);
                                if (stringList.indexOf(icebox) != -1) {
                                    stringList.remove(icebox);
                                }
                            }

                            break;
                        case R.id.wifi_check:
                            String wifi = stringArray[6];
                            if (isChecked) {
                                wificheck.setChecked(true);
                                if (stringList.indexOf(wifi) == -1) {
                                    stringList.add(wifi);
                                }
                            } else {
                                wificheck.setChecked(false);
                                if (stringList.indexOf(wifi) != -1) {
                                    stringList.remove(wifi);
                                }
                            }

                            break;
                        case R.id.washer_check:
                            String washer = stringArray[7];
                            if (isChecked) {
                                washercheck.setChecked(true);
                                if (stringList.indexOf(washer) == -1) {
                                    stringList.add(washer);
                                }
                            } else {
                                washercheck.setChecked(false);
                                if (stringList.indexOf(washer) != -1) {
                                    stringList.remove(washer);
                                }
                            }

                            break;
                    }

                }

            };

    /**
     * Each constructor sets mContext before initView, since inflation needs it; the box fields
     * stay null until initView has run.
     */
    public HouseRoomConfigItemView(Context context) {
        super(context);
        this.mContext = context;

        initView();
    }

    public HouseRoomConfigItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public HouseRoomConfigItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();

    }

    protected void initView() {
        // Passing this as root attaches the layout's children to this LinearLayout and returns
        // this, so view and this are the same object for the lookups below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.house_room_config_item_layout,
                this);
        washertv = (TextView) view.findViewById(R.id.washer_tv);
        washercheck = (CheckBox) view.findViewById(R.id.washer_check);
        // Every box gets the same listener; a box left without one would still tick on screen but
        // would never change stringList.
        washercheck.setOnCheckedChangeListener(onCheckedChangeListener);

        wifitv = (TextView) view.findViewById(R.id.wifi_tv);
        wificheck = (CheckBox) view.findViewById(R.id.wifi_check);
        wificheck.setOnCheckedChangeListener(onCheckedChangeListener);
        iceboxtv = (TextView) view.findViewById(R.id.icebox_tv);
        iceboxcheck = (CheckBox) view.findViewById(R.id.icebox_check);
        iceboxcheck.setOnCheckedChangeListener(onCheckedChangeListener);
        heatertv = (TextView) view.findViewById(R.id.heater_tv);
        heatercheck = (CheckBox) view.findViewById(R.id.heater_check);
        heatercheck.setOnCheckedChangeListener(onCheckedChangeListener);
        sofatv = (TextView) view.findViewById(R.id.sofa_tv);
        sofacheck = (CheckBox) view.findViewById(R.id.sofa_check);
        sofacheck.setOnCheckedChangeListener(onCheckedChangeListener);
        bedtv = (TextView) view.findViewById(R.id.bed_tv);
        bedcheck = (CheckBox) view.findViewById(R.id.bed_check);
        bedcheck.setOnCheckedChangeListener(onCheckedChangeListener);
        tvtv = (TextView) view.findViewById(R.id.tv_tv);
        tvcheck = (CheckBox) view.findViewById(R.id.tv_check);
        tvcheck.setOnCheckedChangeListener(onCheckedChangeListener);
        airconditionertv = (TextView) view.findViewById(R.id.air_conditioner_tv);
        airconditionercheck = (CheckBox) view.findViewById(R.id.air_conditioner_check);
        airconditionercheck.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Ticks each box whose code is in stringList and unticks the rest. Each setChecked that
     * changes a box also runs the listener, but the list already matches that state, so the list
     * is left unchanged. An empty list unticks every box; when the list is null, nothing is done.
     */
    public void setCheckValuse() {
        if (stringList != null) {
            // Each block checks one code by its index in stringArray, the same index the listener
            // uses for that box. For example, with the list ["BED"] only the box handled under
            // bed_check ends up ticked, and the other seven are set to unticked.
            String airconditioner = stringArray[0];
            if (stringList.indexOf(airconditioner) != -1) {
                airconditionercheck.setChecked(true);
            } else {
                airconditionercheck.setChecked(false);
            }

            String tvtvs = stringArray[1];
            if (stringList.indexOf(tvtvs) != -1) {
                tvcheck.setChecked(true);
            } else {
                tvcheck.setChecked(false);
            }

            String bed = stringArray[2];
            if (stringList.indexOf(bed) != -1) {
                bedcheck.setChecked(true);
            } else {
                bedcheck.setChecked(false);
            }
            String sofa = stringArray[3];
            if (stringList.indexOf(sofa) != -1) {
                sofacheck.setChecked(true);
            } else {
                sofacheck.setChecked(false);
            }

            String heater = stringArray[4];
            if (stringList.indexOf(heater) != -1) {
                heatercheck.setChecked(true);


            } else {
                heatercheck.setChecked(false);

            }

            String icebox = stringArray[5];
            if (stringList.indexOf(icebox) != -1) {
                iceboxcheck.setChecked(true);
            } else {
                iceboxcheck.setChecked(false);
            }

            String wifi = stringArray[6];
            if (stringList.indexOf(wifi) != -1) {
                wificheck.setChecked(true);

            } else {
                wificheck.setChecked(false);
            }

            String washer = stringArray[7];
            if (stringList.indexOf(washer) != -1) {
                washercheck.setChecked(true);
            } else {
                washercheck.setChecked(false);
            }
        }
    }

    /**
     * With false, touches on the boxes no longer toggle them. setStringList and setCheckValuse
     * still tick and untick the boxes from code, and the listener still updates stringList; true
     * lets taps through again.
     */
    public void setClickableAll(boolean isClick) {
        airconditionercheck.setClickable(isClick);
        tvcheck.setClickable(isClick);
        bedcheck.setClickable(isClick);
        sofacheck.setClickable(isClick);
        heatercheck.setClickable(isClick);
        iceboxcheck.setClickable(isClick);
        wificheck.setClickable(isClick);
        washercheck.setClickable(isClick);


    }

}
