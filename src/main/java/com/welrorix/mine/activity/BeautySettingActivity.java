/*
 * Shows a live camera preview of the signed-in user with a beauty panel whose settings are
 * restored from local preferences, and saves the adjusted settings to the server. The five int
 * fields are the working values: they are read from preferences when the activity is constructed,
 * pushed into the panel's model in showBeautySettingDialog, updated by the panel listener and
 * onClick, and written back to preferences only after a save returns code 200. onCreate shows the
 * panel first and then requests the camera permission. Only when that permission is granted does
 * showInvitingView allocate the user's video layout and open the camera into it.
 */
package com.welrorix.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.common.utils.Utils;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.tuikit_live.liteav.demo.beauty.model.BeautyInfo;
import com.welrorix.tuikit_live.liteav.demo.beauty.model.ItemInfo;
import com.welrorix.tuikit_live.liteav.demo.beauty.model.TabInfo;
import com.welrorix.tuikit_live.liteav.demo.beauty.utils.BeautyUtils;
import com.welrorix.tuikit_live.liteav.demo.beauty.view.BeautyPanel;
import com.welrorix.tuikit_live.liteav.login.ProfileManager;
import com.welrorix.tuikit_live.liteav.login.UserModel;
import com.welrorix.tuikit_live.liteav.model.ITRTCAVCall;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallImpl;
import com.welrorix.tuikit_live.liteav.ui.videolayout.TRTCVideoLayout;
import com.welrorix.tuikit_live.liteav.ui.videolayout.TRTCVideoLayoutManager;
import com.welrorix.tuikit_live.live.utils.GlideEngine;

import java.util.Map;

public class BeautySettingActivity extends AppCompatActivity {

    /**
     * Hosts the local video view; showInvitingView allocates a layout in it keyed by the user's
     * id.
     */
    private TRTCVideoLayoutManager mLayoutManagerTrtc;
    private UserModel mSelfModel;
    private ITRTCAVCall mITRTCAVCall;
    /**
     * Built once on the first showBeautySettingDialog call and reused afterwards, so levels
     * changed in the panel survive closing and reopening it.
     */
    private BeautyPanel mBeautyPanel;
    /**
     * Model behind the panel and the source the save reads the three beauty levels from; tab 0
     * holds the beauty items and tab 1 the filters.
     */
    private BeautyInfo beautyInfo;

    /**
     * These initializers run when the activity object is created, before onCreate, so they hold
     * the stored values from the last successful save.
     */
    private int buffing = SpUtil.getInstance().getInt(Constants.buffing); //美颜
    private int skinWhitening = SpUtil.getInstance().getInt(Constants.skinWhitening); //美白
    private int redColour = SpUtil.getInstance().getInt(Constants.redColour); //红润
    private int filterType = SpUtil.getInstance().getInt(Constants.filterType); //滤镜
    private int filterValue = SpUtil.getInstance().getInt(Constants.filterValue); //滤镜程度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_beauty_setting);

        mLayoutManagerTrtc = findViewById(R.id.trtc_layout_manager);
        mSelfModel = ProfileManager.getInstance().getUserModel();
        mITRTCAVCall = TRTCAVCallImpl.sharedInstance(BeautySettingActivity.this);

        showBeautySettingDialog();

        mLauncher.launch(new String[]{Manifest.permission.CAMERA});
    }

    private void showBeautySettingDialog() {
        if (mBeautyPanel == null){
            mBeautyPanel = new BeautyPanel(this);
            // The indexes below assume the asset JSON puts three beauty items first in tab 0, in
            // the order buffing, whitening and redness; save reads them back from the same
            // positions.
            beautyInfo = BeautyUtils.createBeautyInfo(BeautyUtils.readAssetsFile("live_beauty_data2.json"));
            beautyInfo.getBeautyTabList().get(0).getTabItemList().get(0).setItemLevel(buffing);
            beautyInfo.getBeautyTabList().get(0).getTabItemList().get(1).setItemLevel(skinWhitening);
            beautyInfo.getBeautyTabList().get(0).getTabItemList().get(2).setItemLevel(redColour);
            mBeautyPanel.setBeautyInfo(beautyInfo);
            mBeautyPanel.setBeautyManager(mITRTCAVCall.getBeautyManager());
            // Starts the panel on the beauty tab rather than the filter tab.
            mBeautyPanel.setCurrentBeautyIndex(0);

            // A stored filter is restored only when its type is above zero. The loop finds the
            // first item in tab 1 whose type matches, gives it the stored strength and selects it;
            // if no item has that type, no filter is preselected and the level is not applied.
            if (SpUtil.getInstance().getInt(Constants.filterType) > 0){
                for (int i = 0; i < beautyInfo.getBeautyTabList().get(1).getTabItemList().size(); i++){
                    if (beautyInfo.getBeautyTabList().get(1).getTabItemList().get(i).getItemType() == filterType){
                        beautyInfo.getBeautyTabList().get(1).getTabItemList().get(i).setItemLevel(filterValue);
                        mBeautyPanel.setCurrentFilterIndex(i);
                        break;
                    }
                }
            }

            mBeautyPanel.setOnBeautyListener(new BeautyPanel.OnBeautyListener() {
                @Override
                public void onTabChange(TabInfo tabInfo, int currentTabIndex) {
                }

                @Override
                public boolean onClick(TabInfo currentTab, int currentTabIndex, ItemInfo itemInfo, int currentIndex) {
                    // Only filter taps are tracked here. Clicking the filter item at index i
                    // records its type and its current level, so choosing a filter without
                    // touching the slider still saves a strength.
                    if (currentTabIndex == 1){
                        filterType = beautyInfo.getBeautyTabList().get(currentTabIndex).getTabItemList().get(currentIndex).getItemType();
                        filterValue = beautyInfo.getBeautyTabList().get(currentTabIndex).getTabItemList().get(currentIndex).getItemLevel();
                    }
                    return false;
                }

                @Override
                public boolean onClose() {
                    Toast.makeText(BeautySettingActivity.this,"关闭",Toast.LENGTH_SHORT).show();
                    return false;
                }

                @Override
                public boolean onLevelChanged(TabInfo currentTab, int currentTabIndex, ItemInfo itemInfo, int currentIndex, int currentLevel) {
                    // The new level is written back into beautyInfo because onClick reads the
                    // beauty levels from this model when saving; only for the filter tab is it
                    // also copied into filterValue.
                    beautyInfo.getBeautyTabList().get(currentTabIndex).getTabItemList().get(currentIndex).setItemLevel(currentLevel);
                    if (currentTabIndex == 1){
                        filterValue = beautyInfo.getBeautyTabList().get(currentTabIndex).getTabItemList().get(currentIndex).getItemLevel();
                    }
                    return false;
                }
            });
        }
        // Runs on every call, so the settings button only reopens the existing panel.
        mBeautyPanel.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera opened in showInvitingView.
        if (mITRTCAVCall != null) mITRTCAVCall.closeCamera();
    }

    /**
     * Handles the camera permission result. Any entry whose key contains the camera permission
     * with a false value counts as a denial and shows the permission dialog; otherwise the preview
     * is started.
     */
    private ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        boolean isGranted = true;
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (entry.getKey().contains(Manifest.permission.CAMERA) && !entry.getValue()) { //检查相机权限是否授予
                isGranted = false;
                Utils.showPermissionDialog(this, "请前往权限管理页面，开启“相机”权限");
                break;
            }
        }
        if (isGranted) showInvitingView();
    });

    private ActivityResultLauncher<Intent> mLauncher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_CANCELED) {
            mLauncher.launch(new String[]{Manifest.permission.CAMERA});
        }
    });

    /**
     * If allocCloudVideoView returns null for the user's id, nothing is shown and the camera stays
     * closed.
     */
    public void showInvitingView() {
        mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
        TRTCVideoLayout layout = addUserToManager(mSelfModel);
        if (layout == null) return;
        layout.setVideoAvailable(true);
        mITRTCAVCall.openCamera(true, layout.getVideoView());
    }

    private TRTCVideoLayout addUserToManager(UserModel model) {
        TRTCVideoLayout layout = mLayoutManagerTrtc.allocCloudVideoView(model.userId);
        if (layout == null) return null;
        layout.getUserNameTv().setText(model.userName);
        // The avatar is loaded only for a non-empty URL, with a default head image as the
        // placeholder.
        if (!TextUtils.isEmpty(model.userAvatar))
            GlideEngine.loadImage(layout.getHeadImg(), model.userAvatar, R.drawable.live_default_head_img, 30);
        return layout;
    }

    /**
     * Handles two buttons: the settings icon reopens the beauty panel, and the save button uploads
     * the current settings.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_beauty_setting) {
            showBeautySettingDialog();
        } else if (view.getId() == R.id.tv_save) {
            // Disabled until the request ends so repeated taps cannot send duplicate saves; the
            // failure and non-200 paths enable it again.
            view.setEnabled(false);

            // The beauty levels are read from the panel model now, while the filter type and
            // strength come from the fields the listener keeps current.
            buffing             = beautyInfo.getBeautyTabList().get(0).getTabItemList().get(0).getItemLevel();
            skinWhitening       = beautyInfo.getBeautyTabList().get(0).getTabItemList().get(1).getItemLevel();
            redColour           = beautyInfo.getBeautyTabList().get(0).getTabItemList().get(2).getItemLevel();

            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).updateBeautySet(
                    buffing,
                    skinWhitening,
                    redColour,
                    filterType,
                    filterValue
            ), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    // Only code 200 counts as saved; the values are then stored in preferences so
                    // the next visit restores them in the field initializers.
                    if (baseResponseBean.code == 200){
                        Toast.makeText(BeautySettingActivity.this,"已保存", Toast.LENGTH_SHORT).show();
                        finish();

                        SpUtil.getInstance().putInt(Constants.buffing,buffing);
                        SpUtil.getInstance().putInt(Constants.skinWhitening,skinWhitening);
                        SpUtil.getInstance().putInt(Constants.redColour,redColour);
                        SpUtil.getInstance().putInt(Constants.filterType,filterType);
                        SpUtil.getInstance().putInt(Constants.filterValue,filterValue);
                    }else {
                        view.setEnabled(true);
                        Toast.makeText(BeautySettingActivity.this,baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    view.setEnabled(true);
                    Toast.makeText(BeautySettingActivity.this,e.message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
