/*
 * The About Us screen opens agreement pages in a web view and checks for a newer app version.
 * checkVersion asks the server for the latest version; if its versionCode is above the installed
 * one, a non-cancellable update dialog appears. Confirming calls downFile, which streams the APK
 * to external storage on a background thread while updating a percentage progress dialog, then
 * calls installAPK. installAPK passes the file to the package installer only when its package name
 * and signing certificates match the running app, and deletes it otherwise. The screen also closes
 * itself when the IM layer reports a forced logout.
 */
package com.welrorix.mine.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.api.Api;
import com.welrorix.common.bean.VersionBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.login.WebViewActivity;
import com.welrorix.mine.R;
import com.welrorix.mine.databinding.ActivityAboutUsBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AboutUsActivity extends MvvmBaseActivity<ActivityAboutUsBinding, MvvmBaseViewModel, Object> {
    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model is used; the screen works through click handlers and direct network calls.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean response, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * 退出登录
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        //被其他终端踢下线
        @Override
        public void onForceOffline() {
            // Closes this screen when the account is signed in elsewhere; the listener is added in
            // onCreate and removed in onDestroy so it does not outlive the activity.
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加退出登录的提示
        TUIKit.addIMEventListener(mIMEventListener);
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> {
            finish();
        });
    }
    /**
     * Built anew by showProgressDialog for each download and updated from the download thread; the
     * failure paths and installAPK cancel it.
     */
    private ProgressDialog m_progressDlg;

    private void checkVersion() {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).systemVersion(0), new BaseObserver<VersionBean>(null) {
            @Override
            public void onSuccess(VersionBean bean) {
                // Only a response code of 200 is acted on; other codes and onFailure show nothing.
                if (bean.code == 200) {
                    // For example, installed 12 against server 13 shows the update dialog, while
                    // 13 against 13 shows the up-to-date toast.
                    if (getAppVersionCode(AboutUsActivity.this) < bean.getData().getVersionCode()) {
                        showUpDateAppDialog(bean.getData().getIsUpdate(), bean.getData().getContent(), bean.getData().getUrlX());
                    } else {
                        Toast.makeText(AboutUsActivity.this, "当前为最新版本", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(ExceptionHandle.ResponseException e) { }
        });

    }

    /**
     * Uses the long version code on Android 9 (P) and later and the int field before that; if the
     * package lookup fails the result stays 0, so any server version counts as newer.
     */
    public static long getAppVersionCode(Context ctx) {
        long versionCode = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionCode;
    }

    private Dialog mNewVersionDialog;

    //更新版本
    private void showUpDateAppDialog(int isUpdate, String content, String url) {
        // An empty description hides the info text view instead of showing a blank line.
        View updateView = LayoutInflater.from(this).inflate(R.layout.dialog_update_version, null);
        TextView tv_version_update_info = updateView.findViewById(R.id.tv_version_update_info);
        TextView cancel = updateView.findViewById(R.id.tv_dialog_update_version_guide_cancel);
        TextView confirm = updateView.findViewById(R.id.tv_confirm);
        if (!TextUtils.isEmpty(content)) {
            tv_version_update_info.setText(content);
        } else {
            tv_version_update_info.setVisibility(View.GONE);
        }
        mNewVersionDialog = new Dialog(AboutUsActivity.this, R.style.dialog);
        mNewVersionDialog.setContentView(updateView);
        // The dialog cannot be dismissed with back or an outside tap, so the user must choose one
        // of the two buttons.
        mNewVersionDialog.setCancelable(false);
        mNewVersionDialog.setCanceledOnTouchOutside(false);
        mNewVersionDialog.show();
        cancel.setOnClickListener(v -> {
            mNewVersionDialog.dismiss();
            // isUpdate of 1 makes declining close this screen as well; any other value only closes
            // the dialog.
            if (isUpdate == 1) {
                AboutUsActivity.this.finish();
            }
        });
        confirm.setOnClickListener(v -> {
            mNewVersionDialog.dismiss();
            downFile(url);
        });
    }

    /**
     * Name of the downloaded APK in the external storage root; downFile writes it and installAPK
     * reads it back from the same path.
     */
    String m_appNameStr = "xajy.apk";

    private void downFile(final String url) {
        // The dialog is built before the thread starts so m_progressDlg is set when the thread
        // uses it; count is reset so a repeat download starts from zero.
        showProgressDialog();
        m_progressDlg.show();
        count = 0;
        // Network and file work run on a plain thread, off the main thread.
        new Thread() {
            public void run() {
                HttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet(url);
                HttpResponse response;
                InputStream is = null;
                FileOutputStream fileOutputStream = null;
                try {
                    response = client.execute(get);
                    HttpEntity entity = response.getEntity();
                    // The content length is -1 when the server does not send one; the progress bar
                    // then stays unchanged.
                    long length = entity.getContentLength();
                    BigDecimal bigTotal = new BigDecimal(length);
                    // Progress is shown in percent, so the maximum is 100 whatever the file size.
                    m_progressDlg.setMax(100);
                    is = entity.getContent();
                    if (is != null) {
                        File file = new File(Environment.getExternalStorageDirectory(),
                                m_appNameStr);
                        fileOutputStream = new FileOutputStream(file);
                        byte[] buf = new byte[1024];
                        int ch = -1;
                        do {
                            // Reads up to 1024 bytes at a time until read returns -1 at end of
                            // stream, writing each chunk and adding its size to count.
                            ch = is.read(buf);

                            if (ch == -1) {
                                break;
                            }
                            fileOutputStream.write(buf, 0, ch);
                            count += ch;
                            if (length > 0) {
                                BigDecimal bigCount = new BigDecimal(count);
                                // count divided by length, rounded half-up to 2 decimal places,
                                // then times 100; for example 512000 of 2048000 bytes gives 0.25
                                // and progress 25.
                                BigDecimal bigTemp = bigCount.divide(bigTotal, 2, BigDecimal.ROUND_HALF_UP);
                                m_progressDlg.setProgress(bigTemp.multiply(new BigDecimal(100)).intValue());
                            }

                        } while (true);

                    }

                    // Flushed and closed before installing so the whole file is on disk when the
                    // signature check reads it.
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();

                    }
                    installAPK();

                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    // On a protocol or I/O failure the progress dialog is closed and no install is
                    // attempted.
                    if (m_progressDlg != null && m_progressDlg.isShowing()) {
                        m_progressDlg.cancel();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (m_progressDlg != null && m_progressDlg.isShowing()) {
                        m_progressDlg.cancel();
                    }

                } finally {
                    // Both streams are closed and the HTTP client shut down on every path; errors
                    // while closing are ignored.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    client.getConnectionManager().shutdown();
                }

            }
        }.start();
    }

    /**
     * Bytes written so far in the current download; downFile resets it and the progress
     * calculation reads it.
     */
    int count = 0;

    /**
     * A horizontal, determinate bar the user cannot cancel; downFile shows it and it is cancelled
     * on failure or on a signature mismatch.
     */
    private void showProgressDialog() {
        m_progressDlg = new ProgressDialog(AboutUsActivity.this);
        m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        m_progressDlg.setIndeterminate(false);
        m_progressDlg.setMessage("更新下载中 请稍候...");
        m_progressDlg.setCancelable(false);
    }

    private void installAPK() {
        File apkfile = new File(Environment.getExternalStorageDirectory(),
                m_appNameStr);
        // A file that is not this app signed with the same certificates is deleted and the install
        // is abandoned.
        if (!matchesInstalledSignature(apkfile)) {
            apkfile.delete();
            if (m_progressDlg != null && m_progressDlg.isShowing()) {
                m_progressDlg.cancel();
            }
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(
                    AboutUsActivity.this,
                    "com.welrorix.xajy.fileProvider", // 与清单文件中的 authorities 属性保持一致
                    apkfile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://"
                            + Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/"
                            + m_appNameStr),
                    "application/vnd.android.package-archive");
        }
        // The installer is started in a new task, then this app's process is ended at once.
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * True only when the archive parses, declares this app's package name, and its set of signing
     * certificates equals the installed app's set. Comparing HashSets ignores order. An unreadable
     * archive, missing signatures or an empty archive list all give false.
     */
    @SuppressWarnings("deprecation")
    private boolean matchesInstalledSignature(File apkfile) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archived = archiveInfo.signatures;
            Signature[] installed = installedInfo.signatures;
            if (archived == null || installed == null || archived.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archived)).equals(new HashSet<>(Arrays.asList(installed)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Routes taps by view id: the rule row and the three agreement rows open WebViewActivity with
     * a page under BASE_URL2, and the version row runs checkVersion.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.view_rule) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", RetrofitUtil.BASE_URL2+"code-of-conduct.html");
            startActivity(intent);
        } else if (view.getId() == R.id.view_check_version) {
            checkVersion();
        } else if (view.getId() == R.id.tv_1) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", RetrofitUtil.BASE_URL2+"user-agreement.html");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_2) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", RetrofitUtil.BASE_URL2+"privacy-agreement.html");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_3) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", RetrofitUtil.BASE_URL2+"SDK-list.html ");
            startActivity(intent);
        }
    }
}
