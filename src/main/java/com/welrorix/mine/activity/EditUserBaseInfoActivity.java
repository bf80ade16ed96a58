/*
 * Shows and edits the signed-in user's basic profile (height, weight, body type, charming part,
 * income, education, housing, cooking, car, drinking, smoking). onCreate wires the title bar and
 * eleven rows, then fetches the profile and copies non-empty values into the text views. Each row
 * opens a wheel picker that is built on first use and writes its choice back into a text view.
 * save() sends eight fields as the text currently shown and three (housing, drinking, smoking) as
 * integer codes kept in fields that both the load callback and the pickers update. A TUIKit IM
 * listener is registered in onCreate and removed in onDestroy; it closes the screen on forced
 * logout.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.UserBaseInfoBean;
import com.welrorix.mine.databinding.ActivityEditUserBaseInfoBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑基本信息
 */
public class EditUserBaseInfoActivity extends MvvmBaseActivity<ActivityEditUserBaseInfoBinding, MvvmBaseViewModel, Object> {

    /**
     * Each picker stays null until its select method first runs, and is then kept and reused. Its
     * option list is built only once and is held by its listener closure.
     */
    private OptionsPickerView mHightPickerView;
    private OptionsPickerView mWeightPickerView;
    private OptionsPickerView mSomatoTypePickerView;
    private OptionsPickerView mCharmingPartPickerView;
    private OptionsPickerView mIncomePickerView;
    private OptionsPickerView mEducationPickerView;
    private OptionsPickerView mHouseStatusPickerView;
    private OptionsPickerView mCookingLevelPickerView;
    private OptionsPickerView mCarStatusPickerView;
    private OptionsPickerView mAlcoholStatusPickerView;
    private OptionsPickerView mSmokeStatusPickerView;

    /**
     * These are the integer codes that save() sends, and -1 means not set. Each code equals the
     * row index in the matching picker list and the case number in the load switch. A code stays
     * -1 if the server sends a value outside those cases and the user never picks one.
     */
    private int houseStatus = -1;
    private int alcoholStatus = -1;
    private int smokeStatus = -1;

    /**
     * No view model is supplied. The network calls in this activity go straight through
     * RetrofitUtil instead.
     */
    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_base_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before any of the mBinding accesses below.
        super.onCreate(savedInstanceState);
        // The listener field is set by an instance initializer, so it is already non-null here. It
        // is paired with the removal in onDestroy.
        TUIKit.addIMEventListener(mIMEventListener);
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        // The left button leaves without saving. The right button calls save(), which sends
        // whatever the views show at that moment.
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> finish());
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(view -> save());
        // All eleven rows share onClick, which routes by view id to the matching select method.
        mBinding.clSelectHight.setOnClickListener(this::onClick);
        mBinding.clWeight.setOnClickListener(this::onClick);
        mBinding.clSomatotype.setOnClickListener(this::onClick);
        mBinding.clCharmingPart.setOnClickListener(this::onClick);
        mBinding.clIncome.setOnClickListener(this::onClick);
        mBinding.clEducation.setOnClickListener(this::onClick);
        mBinding.clHouseStatus.setOnClickListener(this::onClick);
        mBinding.clCookingLevel.setOnClickListener(this::onClick);
        mBinding.clCarStatus.setOnClickListener(this::onClick);
        mBinding.clAlcoholStatus.setOnClickListener(this::onClick);
        mBinding.clSmokeStatus.setOnClickListener(this::onClick);

        // Fetches the profile for the stored user id, and the result arrives asynchronously. If
        // save() runs before it arrives, it sends the views' current text and -1 codes.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getUserBaseInfo(SpUtil.getInstance().getUserId()), new BaseObserver<UserBaseInfoBean>(null) {
            @Override
            public void onSuccess(UserBaseInfoBean userBaseInfoBean) {
                // Only code 200 fills the form. Any other code shows the server message and leaves
                // the views and the codes untouched.
                if (userBaseInfoBean.code==200){
                    // A null or empty value skips the update and keeps the view's existing text.
                    // save() later sends that text as it stands.
                    if (!TextUtils.isEmpty(userBaseInfoBean.getData().getHeight())){
                        mBinding.tvHight.setText(userBaseInfoBean.getData().getHeight());
                    }
                    if (!TextUtils.isEmpty(userBaseInfoBean.getData().getWeight())){
                        mBinding.tvWeight.setText(userBaseInfoBean.getData().getWeight());
                    }
                    if (!TextUtils.isEmpty(userBaseInfoBean.getData().getShape())){
                        mBinding.tvSomatotype.setText(userBaseInfoBean.getData().getShape());
                    }
                    if (!TextUtils.isEmpty(userBaseInfoBean.getData().getCharmingPart())){
                        mBinding.tvCharmingPart.setText(userBaseInfoBean.getData().getCharmingPart());
                    }
                    if (!TextUtils.isEmpty(userBaseInfoBean.getData().getAnnualIncome())){
                        mBinding.tvIncome.setText(userBaseInfoBean.getData().getAnnualIncome());
                    }
                    if (!TextUtils.isEmpty(userBaseInfoBean.getData().getEducation())){
                        mBinding.tvEducation.setText(userBaseInfoBean.getData().getEducation());
                    }
                    // Only cases 0 to 4 are handled, so any other non-negative value leaves both
                    // the label and houseStatus unchanged. The labels match the order of the list
                    // in selectHouseStatus. For example, a server value of 3 shows "与家人同住" and
                    // sets houseStatus to 3, which is the same as picking the fourth row later.
                    if (userBaseInfoBean.getData().getHouseState()>-1){
                        switch (userBaseInfoBean.getData().getHouseState()){
                            case 0:
                                houseStatus = 0;
                                mBinding.tvHouseStatus.setText("已购房");
                                break;
                            case 1:
                                houseStatus = 1;
                                mBinding.tvHouseStatus.setText("租房");
                                break;
                            case 2:
                                houseStatus = 2;
                                mBinding.tvHouseStatus.setText("住宿舍");
                                break;
                            case 3:
                                houseStatus = 3;
                                mBinding.tvHouseStatus.setText("与家人同住");
                                break;
                            case 4:
                                houseStatus = 4;
                                mBinding.tvHouseStatus.setText("打算购房");
                                break;
                        }
                    }
                    // Only codes 0 to 2 are recognised; any other value leaves alcoholStatus at
                    // -1. The label order must match the list in selectAlcoholStatus(), whose
                    // index becomes the code.
                    if (userBaseInfoBean.getData().getIsDrink()>-1){
                        switch (userBaseInfoBean.getData().getIsDrink()){
                            case 0:
                                alcoholStatus = 0;
                                mBinding.tvAlcoholStatus.setText("从不");
                                break;
                            case 1:
                                alcoholStatus = 1;
                                mBinding.tvAlcoholStatus.setText("偶尔");
                                break;
                            case 2:
                                alcoholStatus = 2;
                                mBinding.tvAlcoholStatus.setText("经常");
                                break;
                        }
                    }
                    // Smoking follows the drinking rule: only 0 to 2 are accepted, in the same
                    // label order as the list in selectSmokeStatus.
                    if (userBaseInfoBean.getData().getIsSmoke()>-1){
                        switch (userBaseInfoBean.getData().getIsSmoke()){
                            case 0:
                                smokeStatus = 0;
                                mBinding.tvSmokeStatus.setText("从不");
                                break;
                            case 1:
                                smokeStatus = 1;
                                mBinding.tvSmokeStatus.setText("偶尔");
                                break;
                            case 2:
                                smokeStatus = 2;
                                mBinding.tvSmokeStatus.setText("经常");
                                break;
                        }
                    }
                    // Cooking and car are stored as plain text, not as codes. The server string is
                    // shown verbatim even if it matches none of the picker rows.
                    if (!TextUtils.isEmpty(userBaseInfoBean.getData().getCooking())){
                        mBinding.tvCookingLevel.setText(userBaseInfoBean.getData().getCooking());
                    }
                    if (!TextUtils.isEmpty(userBaseInfoBean.getData().getCarState())){
                        mBinding.tvCarStatus.setText(userBaseInfoBean.getData().getCarState());
                    }
                }else {
                    Toast.makeText(EditUserBaseInfoActivity.this,userBaseInfoBean.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                // On a request or handling failure only a toast is shown, so the form keeps its
                // layout text and the codes stay -1.
                Toast.makeText(EditUserBaseInfoActivity.this,e.message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Sends one update with eight strings read directly from the text views and three integer
     * codes. The arguments are positional, so their order must line up with updateUserBasic's
     * parameters.
     */
    private void save(){
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).updateUserBasic(
                SpUtil.getInstance().getUserId(),
                mBinding.tvHight.getText().toString(),
                mBinding.tvWeight.getText().toString(),
                mBinding.tvSomatotype.getText().toString(),
                mBinding.tvCharmingPart.getText().toString(),
                mBinding.tvIncome.getText().toString(),
                mBinding.tvEducation.getText().toString(),
                houseStatus,
                mBinding.tvCookingLevel.getText().toString(),
                mBinding.tvCarStatus.getText().toString(),
                alcoholStatus,
                smokeStatus), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                // The screen closes only on code 200. Otherwise it stays open with the server
                // message so the user can try saving again.
                if (baseResponseBean.code==200){
                    Toast.makeText(EditUserBaseInfoActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(EditUserBaseInfoActivity.this,baseResponseBean.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(EditUserBaseInfoActivity.this,e.message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> data) {
    }

    /**
     * 选择身高
     */
    public void selectHeight() {
        // The list is built on first open only, with 51 entries running from i=0 to "150cm" up to
        // i=50 to "200cm".
        if (mHightPickerView == null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < 51; i++) {
                list.add((i+150) + "cm");
            }
            // options1 is the chosen row index, so list.get(options1) returns the label shown in
            // that row.
            mHightPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvHight.setText(list.get(options1));
                }
            }).build();
            // The default row 25 set below works out to 150+25 = "175cm". It is set only while the
            // picker is being built.
            mHightPickerView.setPicker(list);
            mHightPickerView.setTitleText(getResources().getString(R.string.height));
            //默认选中的位置
            mHightPickerView.setSelectOptions(25);
        }
        mHightPickerView.show();
    }


    /**
     * 选择体重
     */
    public void selectWeight() {
        // Builds 73 entries: "30kg以下" at index 0, then 71 entries from "30kg" to "100kg" at
        // indices 1 to 71, then "100kg以上" at index 72. Indices 1 to 71 map to (index-1)+30 kg.
        if (mWeightPickerView == null) {
            List<String> list = new ArrayList<>();
            list.add("30kg以下");
            for (int i = 0; i < 71; i++) {
                list.add((i+30) + "kg");
            }
            list.add("100kg以上");
            mWeightPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvWeight.setText(list.get(options1));
                }
            }).build();
            // The default row 36 set below works out to (36-1)+30 = "65kg".
            mWeightPickerView.setPicker(list);
            mWeightPickerView.setTitleText(getResources().getString(R.string.weight));
            //默认选中的位置
            mWeightPickerView.setSelectOptions(36);
        }
        mWeightPickerView.show();
    }

    /**
     * 选择身材类型
     */
    public void selectSomatoType(){
        // Only the label text is stored. The picker is never preset from the loaded value.
        if (mSomatoTypePickerView == null){
            List<String> list = new ArrayList<>();
            list.add("保密");
            list.add("瘦长");
            list.add("匀称");
            list.add("健壮");
            list.add("较胖");
            mSomatoTypePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvSomatotype.setText(list.get(options1));
                }
            }).build();
            mSomatoTypePickerView.setPicker(list);
            mSomatoTypePickerView.setTitleText(getResources().getString(R.string.somatotype));
        }
        mSomatoTypePickerView.show();
    }

    /**
     * 选择魅力部位
     */
    public void selectCharmingPart(){
        // These 14 labels are free text to the server, and save() sends whichever label was
        // picked, unchanged.
        if (mCharmingPartPickerView == null){
            List<String> list = new ArrayList<>();
            list.add("笑容");
            list.add("头发");
            list.add("眼睛");
            list.add("鼻子");
            list.add("嘴巴");
            list.add("牙齿");
            list.add("颈部");
            list.add("耳朵");
            list.add("胸部");
            list.add("腰部");
            list.add("臀部");
            list.add("腿部");
            list.add("手");
            list.add("脚");
            mCharmingPartPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvCharmingPart.setText(list.get(options1));
                }
            }).build();
            mCharmingPartPickerView.setPicker(list);
            mCharmingPartPickerView.setTitleText(getResources().getString(R.string.charming_part));
        }
        mCharmingPartPickerView.show();
    }

    /**
     * 收入选择
     */
    public void selectIncome(){
        // The six income brackets are sent as the label text itself. No code is kept for income.
        if (mIncomePickerView == null){
            List<String> list = new ArrayList<>();
            list.add("10万以下");
            list.add("10万~20万");
            list.add("20万~30万");
            list.add("30万~50万");
            list.add("50万~100万");
            list.add("100万以上");
            mIncomePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvIncome.setText(list.get(options1));
                }
            }).build();
            mIncomePickerView.setPicker(list);
            mIncomePickerView.setTitleText(getResources().getString(R.string.income));
        }
        mIncomePickerView.show();
    }

    /**
     * 学历选择
     */
    public void selectEducation(){
        // The six education levels are stored and sent as text, just like income.
        if (mEducationPickerView == null){
            List<String> list = new ArrayList<>();
            list.add("中专");
            list.add("高中");
            list.add("大专");
            list.add("本科");
            list.add("硕士");
            list.add("博士");
            mEducationPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvEducation.setText(list.get(options1));
                }
            }).build();
            mEducationPickerView.setPicker(list);
            mEducationPickerView.setTitleText(getResources().getString(R.string.education));
        }
        mEducationPickerView.show();
    }

    /**
     * 居住状况选择
     */
    public void selectHouseStatus(){
        // Housing is the one list here whose row index is also saved as a code. The labels must
        // keep the same order as the load switch in onCreate.
        if (mHouseStatusPickerView == null){
            List<String> list = new ArrayList<>();
            list.add("已购房");
            list.add("租房");
            list.add("住宿舍");
            list.add("与家人同住");
            list.add("打算购房");
            mHouseStatusPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvHouseStatus.setText(list.get(options1));
                    // The cases 0 to 4 cover every row of the five-item list, so after any pick
                    // houseStatus equals options1. For example, picking "租房" at index 1 sets the
                    // code to 1.
                    switch (options1){
                        case 0:
                            houseStatus = 0;
                            break;
                        case 1:
                            houseStatus = 1;
                            break;
                        case 2:
                            houseStatus = 2;
                            break;
                        case 3:
                            houseStatus = 3;
                            break;
                        case 4:
                            houseStatus = 4;
                            break;
                    }
                }
            }).build();
            mHouseStatusPickerView.setPicker(list);
            mHouseStatusPickerView.setTitleText(getResources().getString(R.string.house_status));
        }
        mHouseStatusPickerView.show();
    }

    /**
     * 烹饪水平选择
     */
    public void selectCookingLevel(){
        // The three cooking levels are kept as text, and the loaded value is shown as sent.
        if (mCookingLevelPickerView == null){
            List<String> list = new ArrayList<>();
            list.add("大师级");
            list.add("家常菜好手");
            list.add("不会做饭");
            mCookingLevelPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvCookingLevel.setText(list.get(options1));
                }
            }).build();
            mCookingLevelPickerView.setPicker(list);
            mCookingLevelPickerView.setTitleText(getResources().getString(R.string.cooking_level));
        }
        mCookingLevelPickerView.show();
    }

    /**
     * 车辆状况选择
     */
    public void selectCarStatus(){
        // The four car options are kept as text and are sent as the label exactly as shown.
        if (mCarStatusPickerView == null){
            List<String> list = new ArrayList<>();
            list.add("已购车(豪华型)");
            list.add("已购车(中档)");
            list.add("已购车(经济型)");
            list.add("暂未购车");
            mCarStatusPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvCarStatus.setText(list.get(options1));
                }
            }).build();
            mCarStatusPickerView.setPicker(list);
            mCarStatusPickerView.setTitleText(getResources().getString(R.string.car_status));
        }
        mCarStatusPickerView.show();
    }

    /**
     *  饮酒状况选择
     */
    public void selectAlcoholStatus(){
        // The row index becomes alcoholStatus. The order "从不", "偶尔", "经常" must match cases 0, 1
        // and 2 in the load switch.
        if (mAlcoholStatusPickerView == null){
            List<String> list = new ArrayList<>();
            list.add("从不");
            list.add("偶尔");
            list.add("经常");
            mAlcoholStatusPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvAlcoholStatus.setText(list.get(options1));
                    // The three cases cover all three rows, so any pick sets alcoholStatus to its
                    // index.
                    switch (options1){
                        case 0:
                            alcoholStatus = 0;
                            break;
                        case 1:
                            alcoholStatus = 1;
                            break;
                        case 2:
                            alcoholStatus = 2;
                            break;
                    }
                }
            }).build();
            mAlcoholStatusPickerView.setPicker(list);
            mAlcoholStatusPickerView.setTitleText(getResources().getString(R.string.alcohol_status));
        }
        mAlcoholStatusPickerView.show();
    }

    /**
     * 吸烟状况选择
     */
    public void selectSmokeStatus(){
        // This mirrors selectAlcoholStatus, and the row index becomes smokeStatus with the same
        // three labels in the same order.
        if (mSmokeStatusPickerView == null){
            List<String> list = new ArrayList<>();
            list.add("从不");
            list.add("偶尔");
            list.add("经常");
            mSmokeStatusPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mBinding.tvSmokeStatus.setText(list.get(options1));
                    // Every row has a case here, so smokeStatus always ends up equal to options1
                    // after a pick.
                    switch (options1){
                        case 0:
                            smokeStatus = 0;
                            break;
                        case 1:
                            smokeStatus = 1;
                            break;
                        case 2:
                            smokeStatus = 2;
                            break;
                    }
                }
            }).build();
            mSmokeStatusPickerView.setPicker(list);
            mSmokeStatusPickerView.setTitleText(getResources().getString(R.string.smoke_status));
        }
        mSmokeStatusPickerView.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener means TUIKit no longer calls back into this destroyed activity.
        // This pairs with the add in onCreate.
        TUIKit.removeIMEventListener(mIMEventListener);
    }
    //被踢下线回调
    private IMEventListener mIMEventListener = new IMEventListener() {
        // When the account is forced offline, the base handler runs first and then the screen
        // closes, dropping any unsaved changes.
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    public void onClick(View v) {
        // Dispatches on the clicked row's id. An id not listed does nothing.
        int id = v.getId();
        if (id == R.id.cl_select_hight) {
            //选择身高
            selectHeight();
        } else if (id == R.id.cl_weight) {
            //选择体重
            selectWeight();
        } else if (id == R.id.cl_somatotype) {
            //选择身材类型
            selectSomatoType();
        } else if (id == R.id.cl_charming_part) {
            //选择魅力部位
            selectCharmingPart();
        } else if (id == R.id.cl_income) {
            //年收入
            selectIncome();
        } else if (id == R.id.cl_education) {
            //学历
            selectEducation();
        } else if (id == R.id.cl_house_status) {
            //居住状况
            selectHouseStatus();
        } else if (id == R.id.cl_cooking_level) {
            //烹饪水平
            selectCookingLevel();
        } else if (id == R.id.cl_car_status) {
            //车辆状况
            selectCarStatus();
        } else if (id == R.id.cl_alcohol_status) {
            //饮酒状况
            selectAlcoholStatus();
        } else if (id == R.id.cl_smoke_status) {
            //吸烟状况
            selectSmokeStatus();
        }
    }
}
