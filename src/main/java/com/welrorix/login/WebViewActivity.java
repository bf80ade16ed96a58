/*
 * Loads the address passed in the intent's "url" extra into a WebView, after making the status bar
 * white with dark icons.
 */
package com.welrorix.login;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.login.databinding.ActivityWebViewBinding;

import java.util.List;

public class WebViewActivity extends MvvmBaseActivity<ActivityWebViewBinding, MvvmBaseViewModel, Object> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将状态栏设置为白色，并将字体设置为黑色
        Window window = getWindow();
        // Translucent status must be cleared and system bar backgrounds drawn, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.ffffff));
        BarUtils.setStatusBarLightMode(this, true);

        // The extra is read with no default, so the caller must put the address under the key
        // "url".
        String url = getIntent().getStringExtra("url");

        //获取webView的设置
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        mBinding.webView.loadUrl(url);
    }

    /**
     * The base-class data and retry hooks are empty and no view model is supplied, because the
     * page only loads a URL.
     */
    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponse, List<Object> list) {

    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
