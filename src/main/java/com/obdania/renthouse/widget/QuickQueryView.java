/*
 * A compound view that shows either a room-number search box (edit mode) or a tappable label that
 * opens a two-level picker of communities and their units (display mode). setDate loads the picker
 * data while RentHouseApplication.queryViewBean is null, either from the server through
 * PropertyManagementModeImpl or from the preference cache under "QQVItemsKey", and
 * initOptionsPickerViewDates then fills the picker and restores the last selection. Each selection
 * is stored in RentHouseApplication.queryViewSelectBean and under "QQVItemsSelectKey", so other
 * instances and later runs can reuse it. SelectListener receives the community id and unit id when
 * the user picks, and once more whenever the picker is set up. Callers must call
 * initOptionsPickerView before setDate, and should set the listeners before setDate to receive
 * that first callback.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.constants.SystemPreferences;
import com.obdania.renthouse.mode.Beans.PropertyManagementBean;
import com.obdania.renthouse.mode.Beans.QuickQueryViewBean;
import com.obdania.renthouse.mode.Beans.QuickQueryViewSelectBean;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.PropertyManagementModeImpl;
import com.obdania.renthouse.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class QuickQueryView extends LinearLayout {

    /**
     * Mode constants for setMode; any value other than Mode_display is treated as edit mode.
     */
    public static final int Mode_display =1;
    public static final int Mode_Edit =2;
    private int mode=Mode_display;

    private LinearLayout searcheditlayout;
    private LinearLayout searchdisplaylayout;

    private Button querybtn;
    protected OptionsPickerView optionsPickerView;
    private QueryClickListener queryClickListener;
    private EditText inputroomnumber;
    private TextView searchTextHint;
    /**
     * Picker data built by setDate. These are parallel lists: index i of options1Items is the
     * community whose units sit at index i of options2Items.
     */
    private ArrayList<PropertyManagementBean> options1Items;
    private ArrayList<ArrayList<Units>> options2Items;
    private QuickQueryViewBean quickQueryViewBean;
    /**
     * Current picker selection; it is replaced by the shared or cached selection when the picker
     * is set up.
     */
    private QuickQueryViewSelectBean quickQueryViewSelectBean;
    private SelectListener selectListener;
    private RelativeLayout relativelayout;
    private Context mContext;
    private View defaultBottomLine;
    private View dispalyBottomLine;

    private boolean isRent=true;

    public QuickQueryView(Context context) {
        super(context);
        initView(context);
        // mContext is assigned after initView, so initView must not read it directly; the click
        // listeners read it only later, when a click happens.
        mContext = context;
    }

    public QuickQueryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        mContext = context;
    }

    public QuickQueryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        mContext = context;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Switches which of the two child layouts is visible. The null checks cover ids that
     * findViewById did not find in the inflated layout.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if(mode == Mode_display){
            if(searcheditlayout!=null){
                searcheditlayout.setVisibility(GONE);
            }
            if(searchdisplaylayout!=null){
                searchdisplaylayout.setVisibility(VISIBLE);
            }
        }else{
            if(searcheditlayout!=null){
                searcheditlayout.setVisibility(VISIBLE);
            }
            if(searchdisplaylayout!=null){
                searchdisplaylayout.setVisibility(GONE);
            }
        }
    }

    public boolean isRent() {
        return isRent;
    }

    public void setRent(boolean rent) {
        isRent = rent;
    }

    public QueryClickListener getQueryClickListener() {
        return queryClickListener;
    }

    public void setQueryClickListener(QueryClickListener queryClickListener) {
        this.queryClickListener = queryClickListener;
    }

    public SelectListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface QueryClickListener{
        public void onSearchDisplayClick(View view,String roomNumber);
        public void onQueryClick(View view);
    }
    public interface SelectListener{
        public void selectClick(int propertyManagementId,int unitId);
    }

    /**
     * Inflates quick_query_layout with this view as parent, caches its children and starts in
     * display mode. It also creates the empty data and selection beans that setDate and the picker
     * handler fill later.
     */
    private void initView(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.quick_query_layout, this);
        searcheditlayout = (LinearLayout) view.findViewById(R.id.search_edit_layout);
        querybtn = (Button) view.findViewById(R.id.query_btn);
        inputroomnumber = (EditText) view.findViewById(R.id.input_room_number);
        searchdisplaylayout = (LinearLayout) view.findViewById(R.id.search_display_layout);
        relativelayout = (RelativeLayout) view.findViewById(R.id.relativelayout);
        searchTextHint = (TextView) view.findViewById(R.id.search_text_hint);
        defaultBottomLine = view.findViewById(R.id.default_bottom_line);
        dispalyBottomLine = view.findViewById(R.id.dispaly_bottom_line);
        setMode(Mode_display);
        searchdisplaylayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker only when it was created through initOptionsPickerView and the
                // shared data has at least one first-level row; onQueryClick below fires in every
                // case.
                if(optionsPickerView!=null){
                    if(RentHouseApplication.queryViewBean!=null) {
                        if(RentHouseApplication.queryViewBean.getOptions1Items()!=null&&RentHouseApplication.queryViewBean.getOptions1Items().size()>0)
                            optionsPickerView.show();
                    }
                }
                if(queryClickListener!=null){
                    queryClickListener.onQueryClick(v);
                }
            }
        });
        querybtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows an inline error on the field and calls no listener. Any other
                // text goes untrimmed to onSearchDisplayClick, so input made only of spaces still
                // passes.
                String context=inputroomnumber.getText().toString();
                if(TextUtils.isEmpty(context)){
                    inputroomnumber.setError(mContext.getString(R.string.search_context));
                }else{
                    if(queryClickListener!=null){
                        queryClickListener.onSearchDisplayClick(v,context);
                    }
                }
            }
        });
        quickQueryViewBean =new QuickQueryViewBean();
        quickQueryViewSelectBean=new QuickQueryViewSelectBean();
    }

    /**
     * Must be called before setDate, because initOptionsPickerViewDates uses optionsPickerView
     * without a null check.
     */
    public void initOptionsPickerView(){
        optionsPickerView = new OptionsPickerView(mContext);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setSearchTextHint(int context){
        if(this.searchTextHint!=null){
            this.searchTextHint.setText(context);
        }
    }
    public void setRelativelayoutBg(int res){
        if(this.relativelayout!=null){
            this.relativelayout.setBackgroundResource(res);
        }
    }

    /**
     * Fetches only while the shared RentHouseApplication.queryViewBean is null. Once it is set,
     * later instances reuse it without a network call.
     */
    public void setDate(){
        if(RentHouseApplication.queryViewBean==null) {
            //获取查询条件的数据
            PropertyManagementModeImpl propertyManagement = new PropertyManagementModeImpl();
            propertyManagement.getGetHrCommunity(new CallBackListener() {
                @Override
                public void onSuccess(Object response) {
                    BaseBean baseBean = JSON.parseObject(response.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<PropertyManagementBean> list = JSON.parseArray(baseBean.getResult(), PropertyManagementBean.class);
                            // Builds the parallel lists. On the first community, a synthetic entry
                            // named "全部" is prepended to options1Items, and a one-item unit list
                            // with unit id 0 is prepended to options2Items, which keeps the two
                            // lists aligned. For communities A (units u1, u2) and B (unit u3),
                            // this gives [全部, A, B] and [[全部], [u1, u2], [u3]]. An empty result
                            // adds nothing and leaves options1Items null.
                            for (PropertyManagementBean p : list) {
                                if (QuickQueryView.this.options1Items == null) {
                                    QuickQueryView.this.options1Items = new ArrayList<>();
                                    PropertyManagementBean propertyManagementBean = new PropertyManagementBean();
                                    propertyManagementBean.setName("全部");

                                    QuickQueryView.this.options1Items.add(propertyManagementBean);
                                }
                                QuickQueryView.this.options1Items.add(p);


                                List<Units> l = p.getUnits();
                                if (QuickQueryView.this.options2Items == null) {
                                    QuickQueryView.this.options2Items = new ArrayList<>();
                                    ArrayList<Units> units = new ArrayList<>();
                                    Units units1 = new Units();
                                    units1.setUnitId(0);
                                    units1.setName("全部");
                                    units.add(units1);
                                    QuickQueryView.this.options2Items.add(units);
                                }
                                // Copies the unit list into a new ArrayList, because options2Items
                                // holds ArrayList elements while getUnits returns a List.
                                QuickQueryView.this.options2Items.add(new ArrayList<>(l));
                            }

                            // Fresh data is published to RentHouseApplication and cached under
                            // "QQVItemsKey", so later failed loads can fall back to it; after that
                            // the picker is filled.
                            if (QuickQueryView.this.quickQueryViewBean != null) {
                                QuickQueryView.this.quickQueryViewBean.setOptions1Items(options1Items);
                                QuickQueryView.this.quickQueryViewBean.setOptions2Items(options2Items);
                                RentHouseApplication.queryViewBean = quickQueryViewBean;
                                SystemPreferences.saveObject("QQVItemsKey", quickQueryViewBean);
                                initOptionsPickerViewDates();
                            } else {
                                //从偏好设置中读取缓存的快速查询数据
                                if (SystemPreferences.getObject("QQVItemsKey", QuickQueryViewBean.class) != null) {
                                    QuickQueryView.this.quickQueryViewBean = SystemPreferences.getObject("QQVItemsKey", QuickQueryViewBean.class);
                                    RentHouseApplication.queryViewBean = quickQueryViewBean;
                                }
                                initOptionsPickerViewDates();
                            }
                        } else if (baseBean.getStatus() == 102) {
                            //跳转到登录页面
                            AppRentUtils.restartLogin(QuickQueryView.this.mContext);
                        } else {
                            //从偏好设置中读取缓存的快速查询数据
                            if (SystemPreferences.getObject("QQVItemsKey", QuickQueryViewBean.class) != null) {
                                QuickQueryView.this.quickQueryViewBean = SystemPreferences.getObject("QQVItemsKey", QuickQueryViewBean.class);
                                RentHouseApplication.queryViewBean = quickQueryViewBean;
                            }
                            initOptionsPickerViewDates();
                        }
                        KLog.d("getGetHrCommunity", "quickQueryViewBean------>");
                    } else {
                        //从偏好设置中读取缓存的快速查询数据
                        if (SystemPreferences.getObject("QQVItemsKey", QuickQueryViewBean.class) != null) {
                            QuickQueryView.this.quickQueryViewBean = SystemPreferences.getObject("QQVItemsKey", QuickQueryViewBean.class);
                            if (quickQueryViewBean != null) {
                                RentHouseApplication.queryViewBean = quickQueryViewBean;
                                initOptionsPickerViewDates();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Any request failure falls back to the cached data. If nothing is cached, the
                    // picker stays empty and no selection callback fires.
                    KLog.d("dlh", "getGetHrCommunity------>" + throwable.getMessage());
                    //请求失败时，从偏好设置中读取缓存的快速查询数据
                    if (SystemPreferences.getObject("QQVItemsKey", QuickQueryViewBean.class) != null) {
                        QuickQueryView.this.quickQueryViewBean = SystemPreferences.getObject("QQVItemsKey", QuickQueryViewBean.class);
                        if (quickQueryViewBean != null) {
                            RentHouseApplication.queryViewBean = quickQueryViewBean;
                            initOptionsPickerViewDates();
                        }
                    }
                }
            });
        }else if (quickQueryViewBean != null) {
            // Reuses the data an earlier instance loaded into RentHouseApplication, so no request
            // is made.
            this.quickQueryViewBean=RentHouseApplication.queryViewBean;
            initOptionsPickerViewDates();
        }
    }

    /**
     * Fills the picker from quickQueryViewBean, attaches the selection handler, restores the
     * previous selection and reports it once to selectListener. It does nothing when there is no
     * first-level data.
     */
    private void initOptionsPickerViewDates() {
        if (quickQueryViewBean != null) {
           if(quickQueryViewBean.getOptions1Items()!=null){
               if(quickQueryViewBean.getOptions1Items()!=null){
                   optionsPickerView.setPicker(quickQueryViewBean.getOptions1Items(),
                           quickQueryViewBean.getOptions2Items(), true);
               }

               // Sets up two non-cyclic wheels with an empty title and empty labels. They start at
               // the catch-all entry (0, 0) until a saved selection is applied below.
               optionsPickerView.setTitle("");
               optionsPickerView.setCyclic(false, false, false);
               optionsPickerView.setLabels("", "");
               optionsPickerView.setSelectOptions(0, 0);
               optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                   @Override
                   public void onOptionsSelect(int options1, int option2, int options3) {
                       //返回的分别是三个级别的选中位置
                       PropertyManagementBean propertyManagementBean = quickQueryViewBean.getOptions1Items().get(options1);
                       Units units = quickQueryViewBean.getOptions2Items().get(options1).get(option2);
                       String lable = propertyManagementBean.getName();
                       // The unit name is appended only for a real unit. Picking community A and
                       // unit u2 gives "A u2", while the catch-all unit with id 0 leaves just the
                       // community name, such as "A" or "全部".
                       if (units != null && units.getUnitId() != 0) {
                           lable = lable + " " + units.getName();
                       }
                       searchTextHint.setText(lable);


                       //保存选中的条目下标
                       QuickQueryView.this.quickQueryViewSelectBean.setOptions1Index(options1);
                       QuickQueryView.this.quickQueryViewSelectBean.setOptions2Index(option2);
                       QuickQueryView.this.quickQueryViewSelectBean.setLable(lable);
                       QuickQueryView.this.quickQueryViewSelectBean.setPmName(propertyManagementBean.getName());
                       QuickQueryView.this.quickQueryViewSelectBean.setUnitName(units.getName());
                       QuickQueryView.this.quickQueryViewSelectBean.setPropertyManagementBeanID(propertyManagementBean.getCommunityId());
                       QuickQueryView.this.quickQueryViewSelectBean.setUnitId(units.getUnitId());

                       // The selection is shared through RentHouseApplication and saved under
                       // "QQVItemsSelectKey", so other instances and later runs restore it. It is
                       // then reported as community id and unit id.
                       RentHouseApplication.queryViewSelectBean = quickQueryViewSelectBean;
                       SystemPreferences.saveObject("QQVItemsSelectKey", QuickQueryView.this.quickQueryViewSelectBean);
                       if (selectListener != null) {
                           selectListener.selectClick(propertyManagementBean.getCommunityId(),
                                 units.getUnitId());
                       }
                   }
               });

               // Prefers the selection held in RentHouseApplication, then the saved one; if
               // neither exists, the bean created in initView is kept.
               if (RentHouseApplication.queryViewSelectBean == null) {
                   if (SystemPreferences.getObject("QQVItemsSelectKey", QuickQueryViewSelectBean.class) != null) {
                       QuickQueryView.this.quickQueryViewSelectBean = SystemPreferences.getObject("QQVItemsSelectKey", QuickQueryViewSelectBean.class);
                       RentHouseApplication.queryViewSelectBean = quickQueryViewSelectBean;
                   }
               } else {
                   this.quickQueryViewSelectBean = RentHouseApplication.queryViewSelectBean;
               }
               // Positions the wheels at the restored indexes, which refer to positions in the
               // current options1Items and options2Items lists.
               optionsPickerView.setSelectOptions(quickQueryViewSelectBean.getOptions1Index(), quickQueryViewSelectBean.getOptions2Index());
               // A saved label is shown as it is. Without one, the label and the ids are rebuilt
               // from the stored indexes using the same rule as the selection handler, and the
               // result is shared through RentHouseApplication.
               if (!TextUtils.isEmpty(quickQueryViewSelectBean.getLable())) {
                   KLog.d("dlh", "quickQueryViewSelectBean-- initView---->" + JSON.toJSONString(quickQueryViewSelectBean));
                   searchTextHint.setText(quickQueryViewSelectBean.getLable());
               } else {
                   PropertyManagementBean propertyManagementBean = quickQueryViewBean.getOptions1Items().get(quickQueryViewSelectBean.getOptions1Index());
                   Units units = quickQueryViewBean.getOptions2Items().get(quickQueryViewSelectBean.getOptions1Index()).get(quickQueryViewSelectBean.getOptions2Index());
                   String lable = propertyManagementBean.getName();
                   if (units != null && units.getUnitId() != 0) {
                       lable = lable + " " + units.getName();
                   }
                   quickQueryViewSelectBean.setLable(lable);
                   quickQueryViewSelectBean.setPmName(propertyManagementBean.getName());
                   quickQueryViewSelectBean.setUnitName(units.getName());
                   quickQueryViewSelectBean.setPropertyManagementBeanID(propertyManagementBean.getCommunityId());
                   quickQueryViewSelectBean.setUnitId(units.getUnitId());

                   searchTextHint.setText(lable);
                   RentHouseApplication.queryViewSelectBean = quickQueryViewSelectBean;
                   KLog.d("dlh", "quickQueryViewSelectBean-- 1---->" + JSON.toJSONString(quickQueryViewSelectBean));
               }
               // Reports the restored or default selection each time the picker is set up, so the
               // caller can load matching data before the user picks anything.
               if (selectListener != null) {
                   KLog.d("dlh", "默认回调");
                   selectListener.selectClick(quickQueryViewSelectBean.getPropertyManagementBeanID(),
                           quickQueryViewSelectBean.getUnitId());
               }
           }

        }
    }

    /**
     * Applies the same visibility value to both bottom divider views.
     */
    public void setBottomLineVisibility(int v){
        if(defaultBottomLine!=null){
            defaultBottomLine.setVisibility(v);
        }
        if(dispalyBottomLine!=null){
            dispalyBottomLine.setVisibility(v);
        }
    }
}
