/*
 * Loads the user's charge settings from the server, shows five prices and two on/off switches,
 * lets the user change them, and posts the whole set back. onCreate fetches the settings into
 * mUserChargeSettingBean, which then serves as the one editable copy: the switch listeners, the
 * five picker callbacks and save all read or write its ChargeSetVO. The pickers open only through
 * onClick, which does nothing until that fetch has succeeded, and save likewise returns early
 * before then. Saving sends every field in one request and closes the screen on a 200 code.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.UserChargeSettingBean;
import com.welrorix.mine.databinding.ActivityChargeSettingBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class ChargeSettingActivity extends MvvmBaseActivity<ActivityChargeSettingBinding, MvvmBaseViewModel, Object> {

    /**
     * Each picker is built on its first use and reused afterwards, so the option list it shows is
     * fixed at that first build.
     */
    private OptionsPickerView mTextPicePickerView;
    private OptionsPickerView mAudioPricePickerView;
    private OptionsPickerView mImagePricePickerView;
    private OptionsPickerView mAudioCallPricePickerView;
    private OptionsPickerView mVedioCallPricePickerView;

    /**
     * Server response holding the current settings; null until the first successful fetch. Its
     * ChargeSetVO is edited in place by the switches and pickers and read field by field in save.
     */
    private UserChargeSettingBean mUserChargeSettingBean;

    /**
     * Closes this screen when the IM kit reports that the account was forced offline. It is
     * registered in onCreate and removed in onDestroy, so those two calls must stay paired.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_setting;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TUIKit.addIMEventListener(mIMEventListener);
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        // The left title-bar view closes without sending anything, while the right view calls save
        // with whatever the settings object holds at that moment.
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener((v) -> {
            finish();
        });
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener((v) -> {
            save();
        });

        // Turning a switch on stores 1 and turning it off stores 0 in the settings object; nothing
        // reaches the server until save runs.
        mBinding.sb1.setOnToggleChanged((on) -> {
            if (on) {
                mUserChargeSettingBean.getData().getChargeSetVO().setIsVoice(1);
            } else {
                mUserChargeSettingBean.getData().getChargeSetVO().setIsVoice(0);
            }
        });
        mBinding.sb2.setOnToggleChanged((on) -> {
            if (on) {
                mUserChargeSettingBean.getData().getChargeSetVO().setIsVideo(1);
            } else {
                mUserChargeSettingBean.getData().getChargeSetVO().setIsVideo(0);
            }
        });

        // Only a 200 code stores the response and fills the screen. Any other code, or a request
        // failure, just shows the message and leaves the bean null, so onClick and save stay
        // inert.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectTUserSet(), new BaseObserver<UserChargeSettingBean>(null) {
            @Override
            public void onSuccess(UserChargeSettingBean userChargeSettingBean) {
                if (userChargeSettingBean.code == 200) {
                    mUserChargeSettingBean = userChargeSettingBean;
                    // Each price is shown as its number followed by the same suffix the pickers
                    // use, so a price of 5 is shown as "5/条".
                    mBinding.tvPriceText.setText(userChargeSettingBean.getData().getChargeSetVO().getWordChatPrice() + "/条");
                    mBinding.tvPriceAudio.setText(userChargeSettingBean.getData().getChargeSetVO().getVoiceChatPrice() + "/条");
                    mBinding.tvPriceImage.setText(userChargeSettingBean.getData().getChargeSetVO().getImageChatPrice() + "/条");
                    mBinding.tvPriceAudioCall.setText(userChargeSettingBean.getData().getChargeSetVO().getVoicePrice() + "/条");
                    mBinding.tvPriceVideoCall.setText(userChargeSettingBean.getData().getChargeSetVO().getVideoPrice() + "/条");
                    // A stored 0 turns the switch off; any other value turns it on.
                    if (mUserChargeSettingBean.getData().getChargeSetVO().getIsVoice() == 0) {
                        mBinding.sb1.setToggleOff();
                    } else {
                        mBinding.sb1.setToggleOn();
                    }
                    if (mUserChargeSettingBean.getData().getChargeSetVO().getIsVideo() == 0) {
                        mBinding.sb2.setToggleOff();
                    } else {
                        mBinding.sb2.setToggleOn();
                    }

                    // Show the switches only once their state has been applied
                    mBinding.sb2.postDelayed(() -> {
                        mBinding.sb1.setVisibility(View.VISIBLE);
                        mBinding.sb2.setVisibility(View.VISIBLE);
                    }, 150);
                } else {
                    Toast.makeText(ChargeSettingActivity.this, userChargeSettingBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseException) {
                Toast.makeText(ChargeSettingActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the text-message price picker on the first call. Its options are the word prices of
     * the first getGrade() entries of getSystemPrice(), so that list must hold at least that many
     * entries; with grade 3, entries 0, 1 and 2 are offered. Choosing index i shows that price and
     * writes it into the settings.
     */
    public void selectTextPrice() {
        if (mTextPicePickerView == null) {
            List<Integer> options1Items = new ArrayList<>();

            // The callback looks up the chosen index in options1Items, so the list it captures has
            // to be the same one later passed to setPicker.
            mTextPicePickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                mBinding.tvPriceText.setText(options1Items.get(options1) + "/条");
                mUserChargeSettingBean.getData().getChargeSetVO().setWordChatPrice(options1Items.get(options1));
            }).build();

            // The list is filled after build() but before setPicker, and setPicker is what hands
            // the values to the picker for display.
            for (int i = 0; i < mUserChargeSettingBean.getData().getGrade(); i++) {
                options1Items.add(mUserChargeSettingBean.getData().getSystemPrice().get(i).getWordagePrice());
            }
            mTextPicePickerView.setPicker(options1Items);
            mTextPicePickerView.setTitleText("文字消息价格");
        }
        // Later calls skip the build and only show the cached picker.
        mTextPicePickerView.show();
    }

    /**
     * Same pattern as selectTextPrice: the options are each tier's voice chat price, and the
     * choice goes to the voice message price.
     */
    public void selectAudioPrice() {
        if (mAudioPricePickerView == null) {
            List<Integer> options1Items = new ArrayList<>();

            mAudioPricePickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                mBinding.tvPriceAudio.setText(options1Items.get(options1) + "/条");
                mUserChargeSettingBean.getData().getChargeSetVO().setVoiceChatPrice(options1Items.get(options1));
            }).build();

            for (int i = 0; i < mUserChargeSettingBean.getData().getGrade(); i++) {
                options1Items.add(mUserChargeSettingBean.getData().getSystemPrice().get(i).getVoiceChatPrice());
            }
            mAudioPricePickerView.setPicker(options1Items);
            mAudioPricePickerView.setTitleText("语音消息价格");
        }
        mAudioPricePickerView.show();
    }

    /**
     * Same pattern as selectTextPrice: the options are each tier's picture price, and the choice
     * goes to the image message price.
     */
    public void selectImagePrice() {
        if (mImagePricePickerView == null) {
            List<Integer> options1Items = new ArrayList<>();

            mImagePricePickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                mBinding.tvPriceImage.setText(options1Items.get(options1) + "/条");
                mUserChargeSettingBean.getData().getChargeSetVO().setImageChatPrice(options1Items.get(options1));
            }).build();

            for (int i = 0; i < mUserChargeSettingBean.getData().getGrade(); i++) {
                options1Items.add(mUserChargeSettingBean.getData().getSystemPrice().get(i).getPicturePrice());
            }
            mImagePricePickerView.setPicker(options1Items);
            mImagePricePickerView.setTitleText("图片消息价格");
        }
        mImagePricePickerView.show();
    }

    /**
     * Same pattern as selectTextPrice: the options are each tier's voice price, and the choice
     * goes to the voice call price shown in the audio call row.
     */
    public void selectAudioCallPrice() {
        if (mAudioCallPricePickerView == null) {
            List<Integer> options1Items = new ArrayList<>();

            mAudioCallPricePickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                mBinding.tvPriceAudioCall.setText(options1Items.get(options1) + "/条");
                mUserChargeSettingBean.getData().getChargeSetVO().setVoicePrice(options1Items.get(options1));
            }).build();

            for (int i = 0; i < mUserChargeSettingBean.getData().getGrade(); i++) {
                options1Items.add(mUserChargeSettingBean.getData().getSystemPrice().get(i).getVoicePrice());
            }
            mAudioCallPricePickerView.setPicker(options1Items);
            mAudioCallPricePickerView.setTitleText("语音通话价格");
        }
        mAudioCallPricePickerView.show();
    }

    /**
     * Same pattern as selectTextPrice: the options are each tier's video price, and the choice
     * goes to the video call price.
     */
    public void selectVedioCallPrice() {
        if (mVedioCallPricePickerView == null) {
            List<Integer> options1Items = new ArrayList<>();

            mVedioCallPricePickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                mBinding.tvPriceVideoCall.setText(options1Items.get(options1) + "/条");
                mUserChargeSettingBean.getData().getChargeSetVO().setVideoPrice(options1Items.get(options1));
            }).build();

            for (int i = 0; i < mUserChargeSettingBean.getData().getGrade(); i++) {
                options1Items.add(mUserChargeSettingBean.getData().getSystemPrice().get(i).getVideoPrice());
            }
            mVedioCallPricePickerView.setPicker(options1Items);
            mVedioCallPricePickerView.setTitleText("视频通话价格");
        }
        mVedioCallPricePickerView.show();
    }

    /**
     * Sends all seven fields in one request, in the order the API method takes them: the two
     * switch flags, then the text, voice message, image, voice call and video call prices. Does
     * nothing before the settings have loaded.
     */
    public void save() {
        if (mUserChargeSettingBean == null) {
            return;
        }
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).updateChargeSetVO(
                mUserChargeSettingBean.getData().getChargeSetVO().getIsVoice(),
                mUserChargeSettingBean.getData().getChargeSetVO().getIsVideo(),
                mUserChargeSettingBean.getData().getChargeSetVO().getWordChatPrice(),
                mUserChargeSettingBean.getData().getChargeSetVO().getVoiceChatPrice(),
                mUserChargeSettingBean.getData().getChargeSetVO().getImageChatPrice(),
                mUserChargeSettingBean.getData().getChargeSetVO().getVoicePrice(),
                mUserChargeSettingBean.getData().getChargeSetVO().getVideoPrice()
        ), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                // On code 200 a success toast is shown and the screen closes. Otherwise the server
                // message is shown and the screen stays open, so the user can try again.
                if (baseResponseBean.code == 200) {
                    Toast.makeText(ChargeSettingActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ChargeSettingActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseException) {
                Toast.makeText(ChargeSettingActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Once the settings have loaded, each row id opens its own price picker. Any other id is ignored.
     */
    public void onClick(View view) {
        if (mUserChargeSettingBean == null) {
            return;
        }
        // Rows cl_1, cl_2, cl_3, cl_5 and cl_7 map, in that order, to the text, voice message,
        // image, voice call and video call prices.
        if (view.getId() == R.id.cl_1) {
            selectTextPrice();
        } else if (view.getId() == R.id.cl_2) {
            selectAudioPrice();
        } else if (view.getId() == R.id.cl_3) {
            selectImagePrice();
        } else if (view.getId() == R.id.cl_5) {
            selectAudioCallPrice();
        } else if (view.getId() == R.id.cl_7) {
            selectVedioCallPrice();
        }
    }

    /**
     * Left empty: this screen loads its data through its own Retrofit calls.
     */
    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * No view model is supplied; all loading and saving happen in this activity.
     */
    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }
}
