/*
 * Edits the signed-in user's profile. onCreate loads the current record over Retrofit into
 * mEditUserInfoBean and fills the form. Pickers and child screens then change fields in place, and
 * save() posts the whole form back. The loaded bean is the state the rest depends on: save()
 * returns early until it is set, and the avatar upload and the authentication and voice result
 * handlers write into its data object, so save() and later clicks see their values. mList holds
 * the album photo URLs shown by the horizontal adapter and is joined with commas on save. After
 * the server accepts, the nickname and avatar are pushed to the IM SDK, and only when that
 * succeeds are they cached locally and the screen closed with result code 1.
 */
package com.welrorix.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.utils.ToastUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.bean.ProvinceBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.GlideEngine;
import com.welrorix.common.utils.Utils;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.MyAlbumAdapter2;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.EditUserInfoBean;
import com.welrorix.mine.databinding.ActivityEditUserInfoBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import razerdp.util.KeyboardUtils;

/**
 * getViewModel returns null and the load and retry hooks are empty, so all loading is done here
 * through RetrofitUtil callbacks rather than through the MVVM base.
 */
public class EditUserInfoActivity extends MvvmBaseActivity<ActivityEditUserInfoBinding, MvvmBaseViewModel, Object> {

    /**
     * Profile as returned by the server; stays null until the load in onCreate succeeds with code
     * 200. It also holds the head image URL, voice URL and length, and auth state as they change
     * on this screen.
     */
    private EditUserInfoBean mEditUserInfoBean;
    /**
     * 0 for the first sex option and 1 for the second. It is set from the loaded sex, where 0
     * stays 0 and any other value becomes 1, and from the sex picker. save() sends it as is.
     */
    private int sexId = 0;
    /**
     * Built on first use in selectSex and reused on later calls.
     */
    private OptionsPickerView mSexPickerView;
    private OptionsPickerView mSelectAreaPickerView;
    /**
     * Built on the first selectBirthday call; later calls only reset the date it shows.
     */
    private TimePickerView mTimePickerView;
    /**
     * Copied once from the loaded isAuth and posted by save().
     */
    private int isRealPerson = 0;
    /**
     * Label completion flag, where 1 shows the done hint. It is copied from the load and posted by
     * save().
     */
    private int isLabel = 0;
    /**
     * Album photo URLs in display order. The list is shared with mAdapter, so every change must be
     * followed by a notify call. save() joins it into one comma string.
     */
    private List<String> mList = new ArrayList<>();
    private MyAlbumAdapter2 mAdapter;
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();//选项1(省)
    /**
     * options2Items.get(i) and options3Items.get(i) line up with mOptions1Items.get(i), and
     * options3Items.get(i).get(j) lists the districts of city j. The picker maps its three indexes
     * to names through this alignment.
     */
    private List<List<String>> options2Items = new ArrayList<>();//选项2(城市)
    private List<List<List<String>>> options3Items = new ArrayList<>();//选项3(地区)
    /**
     * Set to 2 by the location row in onClick. selectArea reads it for the picker title, and the
     * selection writes tvLocation whenever it is not 1.
     */
    private int areaType;//1：家乡；2：所在地

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean listBaseResponseBean, List<Object> listRefresh) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so the IM kit stops calling back into this
        // finished activity.
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy; while it is registered, a forced offline closes
        // this screen.
        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> finish());
        // The right button runs save(), which disables this same view while its request is in
        // flight.
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(view -> save());

        // The adapter is given the mList reference itself. Later edits therefore show after
        // notifyDataSetChanged, and mList must be changed in place rather than replaced.
        mAdapter = new MyAlbumAdapter2(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);

        // Loads the current profile for the stored user id. save(), the avatar upload, and the
        // audio and authentication rows all read mEditUserInfoBean, so they need this load to have
        // succeeded.
        RetrofitUtil.execute(
                RetrofitUtil.getService(Api.class).getEditUserInfo(SpUtil.getInstance().getUserId()),
                new BaseObserver<EditUserInfoBean>(null) {
                    @Override
                    public void onSuccess(EditUserInfoBean editUserInfoBean) {
                        // Only code 200 is applied. Any other code shows the server message and
                        // leaves mEditUserInfoBean null, so save() does nothing.
                        if (editUserInfoBean.code == 200) {
                            mEditUserInfoBean = editUserInfoBean;
                            // save() sends both back as loaded, so a save keeps them.
                            isRealPerson = editUserInfoBean.getData().getIsAuth();
                            isLabel = editUserInfoBean.getData().getIsLabel();
                            //0：审核中，1：审核通过，2：审核失败，-1：未实现真人认证
                            if (editUserInfoBean.getData().getIsAuth() == 1) {
                                // For the approved state the status label keeps the text the
                                // layout gives it; pending and failed overwrite it. Values outside
                                // the four listed states change neither view.
                                mBinding.tvRealPersonStatus.setVisibility(View.VISIBLE);
                                mBinding.tvRealPersonAuthentication.setVisibility(View.GONE);
                            } else if (editUserInfoBean.getData().getIsAuth() == 0) {
                                mBinding.tvRealPersonStatus.setText("审核中");
                                mBinding.tvRealPersonStatus.setVisibility(View.VISIBLE);
                                mBinding.tvRealPersonAuthentication.setVisibility(View.GONE);
                            } else if (editUserInfoBean.getData().getIsAuth() == 2) {
                                mBinding.tvRealPersonStatus.setText("审核失败");
                                mBinding.tvRealPersonStatus.setVisibility(View.VISIBLE);
                                mBinding.tvRealPersonAuthentication.setVisibility(View.GONE);
                            } else if (editUserInfoBean.getData().getIsAuth() == -1) {
                                mBinding.tvRealPersonStatus.setVisibility(View.GONE);
                                mBinding.tvRealPersonAuthentication.setVisibility(View.VISIBLE);
                            }
                            // An empty head image leaves the badge and avatar as the layout set
                            // them. A successful upload later makes the badge visible as well.
                            if (!TextUtils.isEmpty(editUserInfoBean.getData().getHeadImage())) {
                                mBinding.ivChangeUserIcon.setVisibility(View.VISIBLE);
                                Glide.with(EditUserInfoActivity.this).load(editUserInfoBean.getData().getHeadImage()).placeholder(R.drawable.shangchuantouxiang).into(mBinding.circleImageView);
                            }
                            if (!TextUtils.isEmpty(mEditUserInfoBean.getData().getPhotoUrl())) {
                                // Splits the stored comma list, so "a.jpg,b.jpg" gives two
                                // entries. They are appended to mList in stored order, which is
                                // also the order save() writes back.
                                String[] arrays = mEditUserInfoBean.getData().getPhotoUrl().split(",");
                                if (arrays.length > 0) {
                                    for (String s : arrays) {
                                        mList.add(s);
                                    }
                                    if (mList.size() > 0) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            mBinding.etNickName.setText(editUserInfoBean.getData().getNickName());
                            // Sex 0 maps to 0 and 男. Every other value maps to 1 and 女, matching
                            // the two picker entries.
                            sexId = editUserInfoBean.getData().getSex() == 0 ? 0 : 1;
                            if (editUserInfoBean.getData().getSex() == 0) {
                                mBinding.tvSex.setText("男");
                            } else {
                                mBinding.tvSex.setText("女");
                            }
                            mBinding.tvBirthday.setText(editUserInfoBean.getData().getBirthday());
                            // When the server has no star sign, one is derived from the birthday
                            // text. The birthday picker recomputes it on every change, so the two
                            // stay consistent from then on.
                            if (TextUtils.isEmpty(editUserInfoBean.getData().getStarSign())) {
                                mBinding.tvXingzuo.setText(Utils.getXingZuo(editUserInfoBean.getData().getBirthday()));
                            } else {
                                mBinding.tvXingzuo.setText(editUserInfoBean.getData().getStarSign());
                            }
                            mBinding.etProfession.setText(editUserInfoBean.getData().getVocation());
                            // Shows the stored city text. A pick in the area picker replaces it
                            // with a "province-city-district" string, which save() then sends.
                            mBinding.tvLocation.setText(editUserInfoBean.getData().getCity());
                            if (editUserInfoBean.getData().getIsLabel() == 1) {
                                mBinding.tvMyLabel.setHint("已完成");
                            } else {
                                mBinding.tvMyLabel.setHint("请选择");
                            }
                            mBinding.tvPersonalSignature.setText(editUserInfoBean.getData().getMonologue());
                            // Only the status marker depends on the voice URL. The URL and length
                            // stay in the bean for the audio screen and for save().
                            if (TextUtils.isEmpty(mEditUserInfoBean.getData().getVoiceUrl())) {
                                mBinding.tvAudioIntroduceStatus.setVisibility(View.GONE);
                            } else {
                                mBinding.tvAudioIntroduceStatus.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.makeText(EditUserInfoActivity.this, editUserInfoBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException exception) {
                        // Network or parse failures only show a toast. mEditUserInfoBean stays
                        // null, so the form cannot be saved.
                        Toast.makeText(EditUserInfoActivity.this, exception.message, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    //初始化地区数据
    private void initAreaData() {
        // The parse runs only while the province list is empty, so repeated calls do no work after
        // the first successful fill.
        if (mOptions1Items.size() == 0) {
            List<ProvinceBean> jsonBean = new ArrayList<>();
            //解析省市区
            String provinceJson = Utils.getFromAssets(this, "province.json");
            try {
                // Each array element is re-serialised and mapped to a ProvinceBean with Gson. The
                // list the picker uses comes from Utils.parseData over those beans and the raw
                // JSON.
                JSONArray provinceArray = new JSONArray(provinceJson);
                Gson gson = new Gson();
                for (int i = 0; i < provinceArray.length(); i++) {
                    String provinceString = provinceArray.optJSONObject(i).toString();
                    ProvinceBean province = gson.fromJson(provinceString, ProvinceBean.class);
                    jsonBean.add(province);
                }
                mOptions1Items.addAll(Utils.parseData(jsonBean, provinceJson));
                // Builds the parallel city and district lists. For example, a province with two
                // cities adds one list of two city names to options2Items and one list of two
                // district lists to options3Items.
                for (int i = 0; i < mOptions1Items.size(); i++) {
                    List<String> city = new ArrayList<>();
                    List<List<String>> area = new ArrayList<>();
                    for (int j = 0; j < mOptions1Items.get(i).getCity().size(); j++) {
                        city.add(mOptions1Items.get(i).getCity().get(j).getName());
                        List<String> area1 = new ArrayList<>();
                        // Copies the districts into a new list, so the picker data is kept apart
                        // from the bean's own list.
                        area1.addAll(mOptions1Items.get(i).getCity().get(j).getArea());
                        area.add(area1);
                    }
                    options2Items.add(city);
                    options3Items.add(area);
                }
            } catch (Exception e) {
                // Any failure is only logged. The lists may then be empty or partly filled, and
                // selectArea still builds its picker from them.
                e.printStackTrace();
            }
        }
    }

    //选择性别
    private void selectSex() {
        // Closes the soft keyboard first so it does not stay over the picker.
        KeyboardUtils.close(this);
        if (mSexPickerView == null) {
            List<String> sexList = new ArrayList<>();
            sexList.add("男");
            sexList.add("女");
            mSexPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Index 0 is 男 and anything else is 女, matching the order of sexList.
                    if (options1 == 0) {
                        sexId = 0;
                        mBinding.tvSex.setText("男");
                    } else {
                        sexId = 1;
                        mBinding.tvSex.setText("女");
                    }
                }
            }).build();
            mSexPickerView.setPicker(sexList);
            mSexPickerView.setTitleText("性别");
        }
        mSexPickerView.show();
    }

    //选择生日
    public void selectBirthday(String birthday) {
        KeyboardUtils.close(this);
        // Parses the shown birthday as yyyy-MM-dd to preselect it. Text that does not parse, such
        // as an empty field, falls back to 1 January 1990, because Calendar month 0 is January.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        try {
            selectedDate.setTime(sdf.parse(birthday));
        } catch (ParseException e) {
            e.printStackTrace();
            selectedDate.set(1990, 0, 1, 0, 0);
        }

        // The range and callback are fixed when the picker is first built. The end date is the
        // moment of that first build, and later calls refresh only the selected date.
        if (mTimePickerView == null) {
            //起始日期
            Calendar startDate = Calendar.getInstance();
            // Month 0 is January, so the earliest selectable day is 1970-01-01.
            startDate.set(1970, 0, 1, 0, 0);
            //结束日期
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(new Date());
            // Only the year, month and day columns are enabled. The picked date is written back in
            // the same yyyy-MM-dd form that is parsed above and sent by save(), and the star sign
            // is recomputed from that string.
            mTimePickerView = new TimePickerBuilder(this, (date, v) -> {
                String str = new SimpleDateFormat("yyyy-MM-dd").format(date);
                mBinding.tvBirthday.setText(str);
                mBinding.tvXingzuo.setText(Utils.getXingZuo(str));
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setTitleText("生日").build();
        }
        // Applied on every call, so reopening the picker starts from the current field text rather
        // than the last pick.
        mTimePickerView.setDate(selectedDate);
        mTimePickerView.show();
    }

    //选择头像
    private void selectUserIcon() {
        // Picks one image from the gallery with compression on and a 1000 KB threshold. The
        // compressed file path, not the original, is what gets uploaded and shown.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()) //设置图片加载引擎
                .isCompress(true)//是否压缩
                .minimumCompressSize(1000)// kb
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    //结果回调
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The first result's compressed file is sent as a multipart form part
                        // named file, using the file's own name.
                        if (result != null) {
                            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM);
                            File file = new File(result.get(0).getCompressPath());
                            RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                            multipartBuilder.addFormDataPart("file", file.getName(), body);

                            RetrofitUtil.execute(
                                    RetrofitUtil.getService(Api.class).uploadImage(multipartBuilder.build()),
                                    new BaseObserver<BaseResponseBean>(null) {
                                        @Override
                                        public void onSuccess(BaseResponseBean baseResponseBean) {
                                            // On code 200 the local compressed image is shown and
                                            // the returned URL is stored in the bean. The new URL
                                            // reaches the profile only through save() and the
                                            // later IM update.
                                            if (baseResponseBean.code == 200) {
                                                Glide.with(EditUserInfoActivity.this).load(result.get(0).getCompressPath()).into(mBinding.circleImageView);
                                                mEditUserInfoBean.getData().setHeadImage(baseResponseBean.url);
                                                mBinding.ivChangeUserIcon.setVisibility(View.VISIBLE);
                                            } else {
                                                Toast.makeText(EditUserInfoActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(ExceptionHandle.ResponseException exception) {
                                            Toast.makeText(EditUserInfoActivity.this, exception.message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            );
                        }
                    }

                    //取消
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Dispatches on the clicked view id. Rows that return data go through mLauncher, whose result
     * codes tell their replies apart. The label and base-info screens are started without waiting
     * for a result.
     */
    public void onClick(View view) {
        // Tapping the avatar or its badge first asks for storage permission; the gallery opens
        // only from the permission callback.
        if (view.getId() == R.id.circleImageView || view.getId() == R.id.iv_change_user_icon) {
            //申请权限，申请成功后进行相应的操作
            mStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (view.getId() == R.id.view_upload_pic) {
            Intent intent = new Intent(EditUserInfoActivity.this, MyAlbumActivity.class);
            // The cast holds because mList is created as an ArrayList. The album screen replies
            // with code 2, which replaces the list contents.
            intent.putStringArrayListExtra("list", (ArrayList<String>) mList);
            mLauncher.launch(intent);
        } else if (view.getId() == R.id.view_select_sex) {
        } else if (view.getId() == R.id.view_select_birthday) {
            selectBirthday(mBinding.tvBirthday.getText().toString());
        } else if (view.getId() == R.id.view_select_location) {
            // Marks this pick as the current location, so the picker title reads 所在地 and the
            // result goes to tvLocation.
            areaType = 2;
            selectArea();
        } else if (view.getId() == R.id.view_audio_introduce) {
            Intent intent = new Intent(EditUserInfoActivity.this, AudioIntroduceActivity.class);
            // Hands over the loaded voice length and URL. A reply with code 5 stores the new ones
            // in the bean.
            intent.putExtra("duration", mEditUserInfoBean.getData().getSecondLength());
            intent.putExtra("url", mEditUserInfoBean.getData().getVoiceUrl());
            mLauncher.launch(intent);
        } else if (view.getId() == R.id.view_select_my_label) {
            startActivity(new Intent(this, MyLabelActivity.class));
        } else if (view.getId() == R.id.tv_edit_base_info) {
            startActivity(new Intent(this, EditUserBaseInfoActivity.class));
        } else if (view.getId() == R.id.view_edit_personal_signature) {
            Intent intent = new Intent(this, EditPersonalSignatureActivity.class);
            // The current signature is passed under the key p_s, and a reply with code 1 returns
            // the edited text under the same key.
            intent.putExtra("p_s", mBinding.tvPersonalSignature.getText().toString());
            mLauncher.launch(intent);
        } else if (view.getId() == R.id.tv_real_person_authentication) {
            //0：审核中，1：审核通过，2：审核失败，-1：未实现真人认证
            if (mEditUserInfoBean.getData().getIsAuth() == -1 || mEditUserInfoBean.getData().getIsAuth() == 2) {
                Intent intent = new Intent(this, RealPersonAuthenticationActivity.class);
                mLauncher.launch(intent);
            }
        }
    }

    //授权成功后选择头像
    private ActivityResultLauncher<String> mStoragePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            selectUserIcon();
        } else {
            // On refusal a dialog asks the user to enable storage access in the system settings.
            Utils.showPermissionDialog(EditUserInfoActivity.this, "请前往权限管理页面，开启“存储空间”权限");
        }
    });

    //选择区域
    private void selectArea() {
        // The picker and its data are built once; later calls only set the title and show it.
        if (mSelectAreaPickerView == null) {
            //从assets中读取数据
            initAreaData();
            mSelectAreaPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                // Receives the three chosen indexes and joins the matching names with dashes. For
                // example, indexes (0, 1, 2) give province 0's name, its second city and that
                // city's third district as "P-C-D". A level with no entries contributes an empty
                // part, so a city without districts gives "P-C-".
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = (mOptions1Items.size() > 0 ?
                            mOptions1Items.get(options1).getName() : "") + "-" +
                            (options2Items.size() > 0
                                    && options2Items.get(options1).size() > 0 ?
                                    options2Items.get(options1).get(options2) : "") + "-" +
                            (options2Items.size() > 0
                                    && options3Items.get(options1).size() > 0
                                    && options3Items.get(options1)
                                    .get(options2).size() > 0 ?
                                    options3Items.get(options1).get(options2).get(options3) : "");
                    // The joined text goes to the location field for every area type except 1.
                    if (areaType != 1) {
                        mBinding.tvLocation.setText(tx);
                    }
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
            // The three lists must stay aligned as initAreaData builds them, since the picker
            // indexes them together.
            mSelectAreaPickerView.setPicker(mOptions1Items, options2Items, options3Items);
        }
        //家乡
        if (areaType == 1) {
            mSelectAreaPickerView.setTitleText("家乡");
        } else {
            mSelectAreaPickerView.setTitleText("所在地");
        }
        mSelectAreaPickerView.show();
    }

    //保存
    private void save() {
        // Nothing can be sent until the profile has loaded, because the request takes the head
        // image and voice data from the bean.
        if (mEditUserInfoBean == null) {
            return;
        }
        //校验
        if (TextUtils.isEmpty(mBinding.etNickName.getText().toString().trim())) {
            Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins mList by prefixing each entry with a comma and dropping the first character. For
        // example, [a, b] builds ",a,b" and then "a,b". An empty list sends an empty string.
        String photoUrls = "";
        if (mList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String photoUrl : mList) {
                stringBuilder.append("," + photoUrl);
            }
            photoUrls = stringBuilder.toString().substring(1);
        }
        // Disabled to block repeat taps while the request runs. Each failure path below enables it
        // again, and success closes the screen.
        mBinding.commonTitleBar.getRightCustomView().setEnabled(false);
        // Sends the current text of the views for nickname, birthday, star sign, location,
        // signature and profession. The head image, photo list, voice URL and length come from the
        // bean and mList, the two flags come from the load, and the argument after the star sign
        // is an empty string.
        RetrofitUtil.execute(
                RetrofitUtil.getService(Api.class).updateUserDetail(SpUtil.getInstance().getUserId(), mBinding.etNickName.getText().toString().trim(), sexId,
                        mEditUserInfoBean.getData().getHeadImage(), mBinding.tvBirthday.getText().toString(), mBinding.tvXingzuo.getText().toString(), "",
                        mBinding.tvLocation.getText().toString(), isRealPerson, isLabel, mBinding.tvPersonalSignature.getText().toString(),
                        mBinding.etProfession.getText().toString(), photoUrls, mEditUserInfoBean.getData().getSecondLength(),
                        mEditUserInfoBean.getData().getVoiceUrl()),
                new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean baseResponseBean) {
                        // A server success is followed by an IM profile update with the same
                        // nickname and avatar. The local cache and closing wait for both calls to
                        // succeed.
                        if (baseResponseBean.code == 200) {
                            //设置资料
                            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                            info.setNickname(mBinding.etNickName.getText().toString());
                            info.setFaceUrl(mEditUserInfoBean.getData().getHeadImage());
                            V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    Toast.makeText(EditUserInfoActivity.this, "已保存", Toast.LENGTH_SHORT).show();
                                    // Caches the saved name, birthday and avatar so that later
                                    // reads of these keys return the new values. Result code 1
                                    // tells the caller that the profile changed.
                                    SpUtil.getInstance().putString(Constants.userName, mBinding.etNickName.getText().toString().trim());
                                    SpUtil.getInstance().putString(Constants.birthday, mBinding.tvBirthday.getText().toString());
                                    SpUtil.getInstance().putString(Constants.userIcon, mEditUserInfoBean.getData().getHeadImage());
                                    setResult(1);
                                    finish();
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    // The server has already accepted the change here; only the IM
                                    // update failed. Tapping save again resends the full form.
                                    mBinding.commonTitleBar.getRightCustomView().setEnabled(true);
                                    Toast.makeText(EditUserInfoActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            mBinding.commonTitleBar.getRightCustomView().setEnabled(true);
                            Toast.makeText(EditUserInfoActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException exception) {
                        mBinding.commonTitleBar.getRightCustomView().setEnabled(true);
                        Toast.makeText(EditUserInfoActivity.this, exception.message, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Closes this screen when the IM kit reports the account forced offline, after the base
     * listener's own handling runs.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            EditUserInfoActivity.this.finish();
        }
    };

    private ActivityResultLauncher<Intent> mLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Result codes separate the child screens: 1 is signature text, 2 the album list,
                // 3 authentication submitted and 5 a new voice recording. Other codes, such as a
                // cancelled screen's, change nothing.
                Intent intent = result.getData();
                if (result.getResultCode() == 1) {
                    mBinding.tvPersonalSignature.setText(intent.getStringExtra("p_s"));
                } else if (result.getResultCode() == 2) {
                    mList.clear();
                    // Refills the existing list in place, so the adapter, which holds the same
                    // reference, sees the new URLs after the notify.
                    mList.addAll(intent.getStringArrayListExtra("list"));
                    mAdapter.notifyDataSetChanged();
                } else if (result.getResultCode() == 3) {
                    // Sets the bean to pending, so a later tap on the authentication row no longer
                    // opens the flow.
                    mEditUserInfoBean.getData().setIsAuth(0);
                    mBinding.tvRealPersonStatus.setVisibility(View.VISIBLE);
                    mBinding.tvRealPersonStatus.setText("审核中");
                    mBinding.tvRealPersonAuthentication.setVisibility(View.GONE);
                } else if (result.getResultCode() == 5) {
                    // Kept in the bean until save() posts them. A missing duration extra reads as
                    // 0.
                    mEditUserInfoBean.getData().setVoiceUrl(intent.getStringExtra("url"));
                    mEditUserInfoBean.getData().setSecondLength(intent.getLongExtra("duration", 0));
                }
            });
}
