/*
 * Shows the task center screen. On creation it fetches a task list from the server and paints each
 * novice and daily task row from that task's accomplish state; the user can then claim rewards or
 * jump to the screen that completes a pending task. The one successful response is kept in
 * mTaskBean, and every click branch that reads task data depends on it, so those rows do nothing
 * until the load succeeds. Claims go through updateAward, while the daily sign-in task goes
 * through a dialog, built once, that reports sign-in or dismissal to the server. An IM listener,
 * registered in onCreate and removed in onDestroy, closes the screen when the user is forced
 * offline.
 */
package com.welrorix.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.dynamic.IDynamicProvider;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.TaskBean;
import com.welrorix.mine.databinding.ActivityTaskCenterBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//任务中心，新手奖励，成长中心
public class TaskCenterActivity extends MvvmBaseActivity<ActivityTaskCenterBinding, MvvmBaseViewModel, Object> {

    /**
     * Fetched through ARouterManager on the first click of row cl7 and reused for later clicks.
     */
    private IDynamicProvider mIDynamicProvider;
    /**
     * Built on the first call to showSignInDialog and kept, so its click listeners are attached
     * only once.
     */
    Dialog mSignInDialog;
    /**
     * Last task-list response with code 200. It stays null until then, and the guard at the top of
     * onClick relies on that.
     */
    TaskBean mTaskBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }


    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }


    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> data) {

    }

    /**
     * Unregisters the forced-offline listener added in onCreate, so the IM kit keeps no reference
     * to the destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    /**
     * Created as a field initializer, so it exists before onCreate registers it. The same instance
     * is later removed in onDestroy. A forced offline event simply closes this screen.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);
        // Makes the title bold through the text paint. The left custom view of the title bar works
        // as a back button.
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });

        // Loads the task list once for each screen instance. Rows use fixed list positions:
        // newTask 0 to 3 feed rows 1, 2, 3 and 5, and dailyTask 0, 2 and 3 feed rows 17, 4 and 7.
        // If either list has fewer than four entries, get throws before the later rows are
        // painted. Daily position 1 is never read.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectTaskList(), new BaseObserver<TaskBean>(null) {
            @Override
            public void onSuccess(TaskBean taskBean) {
                // Only code 200 stores the bean and paints the rows. Any other code shows the
                // server message and leaves mTaskBean null, so the task rows stay unclickable.
                if (taskBean.code == 200) {
                    // Each switch below maps one task's accomplish value. A value of 0 writes the
                    // award as plus text, so an award of 20 gives "+20". A value of 2 hides the
                    // diamond and shows a filled 领取 (claim) button. A value of 1 hides the diamond
                    // and shows a disabled, outlined 已领取 (claimed) label in #FF6B98. Any other
                    // value leaves the row as its layout defines it.
                    mTaskBean = taskBean;
                    //进入新手任务
                    switch (taskBean.getData().getNewTask().get(0).getAccomplish()) {
                        case 0://待完成
                            mBinding.tvDiamondNum1.setText("+" + taskBean.getData().getNewTask().get(0).getAward());
                            break;
                        case 2://完成未领取
                            mBinding.tvDiamondNum1.setVisibility(View.GONE);
                            mBinding.ivDiamond1.setVisibility(View.GONE);
                            mBinding.tvStatus1.setText("领取");
                            mBinding.tvStatus1.setVisibility(View.VISIBLE);
                            mBinding.view1.setBackgroundResource(R.drawable.bg_solid_ff6b98_15dp);
                            break;
                        case 1://已领取
                            mBinding.tvDiamondNum1.setVisibility(View.GONE);
                            mBinding.ivDiamond1.setVisibility(View.GONE);
                            mBinding.tvStatus1.setText("已领取");
                            mBinding.tvStatus1.setEnabled(false);
                            mBinding.tvStatus1.setVisibility(View.VISIBLE);
                            mBinding.tvStatus1.setTextColor(Color.parseColor("#FF6B98"));
                            mBinding.view1.setBackgroundResource(R.drawable.bg_stroke_ff6b98_15dp);
                            break;
                    }
                    switch (taskBean.getData().getNewTask().get(1).getAccomplish()) {
                        case 0://待完成
                            mBinding.tvDiamondNum2.setText("+" + taskBean.getData().getNewTask().get(1).getAward());
                            break;

                        case 2://完成未领取
                            mBinding.tvDiamondNum2.setVisibility(View.GONE);
                            mBinding.ivDiamond2.setVisibility(View.GONE);
                            mBinding.tvStatus2.setText("领取");
                            mBinding.tvStatus2.setVisibility(View.VISIBLE);
                            mBinding.view2.setBackgroundResource(R.drawable.bg_solid_ff6b98_15dp);
                            break;
                        case 1://已领取
                            mBinding.tvDiamondNum2.setVisibility(View.GONE);
                            mBinding.ivDiamond2.setVisibility(View.GONE);
                            mBinding.tvStatus2.setText("已领取");
                            mBinding.tvStatus2.setEnabled(false);
                            mBinding.tvStatus2.setVisibility(View.VISIBLE);
                            mBinding.tvStatus2.setTextColor(Color.parseColor("#FF6B98"));
                            mBinding.view2.setBackgroundResource(R.drawable.bg_stroke_ff6b98_15dp);
                            break;
                    }
                    switch (taskBean.getData().getNewTask().get(2).getAccomplish()) {
                        case 0://待完成
                            mBinding.tvDiamondNum3.setText("+" + taskBean.getData().getNewTask().get(2).getAward());
                            break;

                        case 2://完成未领取
                            mBinding.tvDiamondNum3.setVisibility(View.GONE);
                            mBinding.ivDiamond3.setVisibility(View.GONE);
                            mBinding.tvStatus3.setText("领取");
                            mBinding.tvStatus3.setVisibility(View.VISIBLE);
                            mBinding.view3.setBackgroundResource(R.drawable.bg_solid_ff6b98_15dp);
                            break;
                        case 1://已领取
                            mBinding.tvDiamondNum3.setVisibility(View.GONE);
                            mBinding.ivDiamond3.setVisibility(View.GONE);
                            mBinding.tvStatus3.setText("已领取");
                            mBinding.tvStatus3.setEnabled(false);
                            mBinding.tvStatus3.setVisibility(View.VISIBLE);
                            mBinding.tvStatus3.setTextColor(Color.parseColor("#FF6B98"));
                            mBinding.view3.setBackgroundResource(R.drawable.bg_stroke_ff6b98_15dp);
                            break;
                    }
                    // The fourth novice task is painted into the views numbered 5, and its claim
                    // button is tv_status_5, while its row click target is cl4.
                    switch (taskBean.getData().getNewTask().get(3).getAccomplish()) {
                        case 0:
                            mBinding.tvDiamondNum5.setText("+" + taskBean.getData().getNewTask().get(3).getAward());
                            break;
                        case 2:
                            mBinding.tvDiamondNum5.setVisibility(View.GONE);
                            mBinding.ivDiamond5.setVisibility(View.GONE);
                            mBinding.tvStatus5.setText("领取");
                            mBinding.tvStatus5.setVisibility(View.VISIBLE);
                            mBinding.view5.setBackgroundResource(R.drawable.bg_solid_ff6b98_15dp);
                            break;
                        case 1:
                            mBinding.tvDiamondNum5.setVisibility(View.GONE);
                            mBinding.ivDiamond5.setVisibility(View.GONE);
                            mBinding.tvStatus5.setText("已领取");
                            mBinding.tvStatus5.setEnabled(false);
                            mBinding.tvStatus5.setVisibility(View.VISIBLE);
                            mBinding.tvStatus5.setTextColor(Color.parseColor("#FF6B98"));
                            mBinding.view5.setBackgroundResource(R.drawable.bg_stroke_ff6b98_15dp);
                            break;
                    }
                    //成长任务
                    switch (taskBean.getData().getDailyTask().get(0).getAccomplish()) {
                        // Daily position 0 is the sign-in task shown in row 17. While it is
                        // pending, its row is handled through cl6 and the sign-in dialog rather
                        // than through a screen change.
                        case 0:
                            mBinding.tvDiamondNum17.setText("+" + taskBean.getData().getDailyTask().get(0).getAward());
                            break;
                        case 2:
                            mBinding.tvDiamondNum17.setVisibility(View.GONE);
                            mBinding.ivDiamond17.setVisibility(View.GONE);
                            mBinding.tvStatus17.setText("领取");
                            mBinding.tvStatus17.setVisibility(View.VISIBLE);
                            mBinding.view17.setBackgroundResource(R.drawable.bg_solid_ff6b98_15dp);
                            break;
                        case 1:
                            mBinding.tvDiamondNum17.setVisibility(View.GONE);
                            mBinding.ivDiamond17.setVisibility(View.GONE);
                            mBinding.tvStatus17.setText("已领取");
                            mBinding.tvStatus17.setEnabled(false);
                            mBinding.tvStatus17.setVisibility(View.VISIBLE);
                            mBinding.tvStatus17.setTextColor(Color.parseColor("#FF6B98"));
                            mBinding.view17.setBackgroundResource(R.drawable.bg_stroke_ff6b98_15dp);
                            break;
                    }
                    //发3条动态
                    switch (taskBean.getData().getDailyTask().get(2).getAccomplish()) {
                        // While this task is pending, row 4 shows progress instead of the award.
                        // The count comes from the photograph field of the data object: a count of
                        // 2 gives 发布3条动态（2/3）.
                        case 0:
                            mBinding.textview4.setText("发布3条动态" + "（" + taskBean.getData().getPhotograph() + "/3）");
                            break;
                        case 1:
                            mBinding.tvDiamondNum4.setVisibility(View.GONE);
                            mBinding.ivDiamond4.setVisibility(View.GONE);
                            mBinding.tvStatus4.setText("已领取");
                            mBinding.tvStatus4.setEnabled(false);
                            mBinding.tvStatus4.setVisibility(View.VISIBLE);
                            mBinding.tvStatus4.setTextColor(Color.parseColor("#FF6B98"));
                            mBinding.view4.setBackgroundResource(R.drawable.bg_stroke_ff6b98_15dp);
                            break;
                        case 2:
                            mBinding.tvDiamondNum4.setVisibility(View.GONE);
                            mBinding.ivDiamond4.setVisibility(View.GONE);
                            mBinding.tvStatus4.setText("领取");
                            mBinding.tvStatus4.setVisibility(View.VISIBLE);
                            mBinding.view4.setBackgroundResource(R.drawable.bg_solid_ff6b98_15dp);
                            break;
                    }

                    // Daily position 3 has no case 0. While it is pending, row 7 keeps whatever
                    // its layout shows.
                    switch (taskBean.getData().getDailyTask().get(3).getAccomplish()) {
                        case 1:
                            //已完成
                            mBinding.tvDiamondNum7.setVisibility(View.GONE);
                            mBinding.ivDiamond7.setVisibility(View.GONE);
                            mBinding.tvStatus7.setText("已领取");
                            mBinding.tvStatus7.setEnabled(false);
                            mBinding.tvStatus7.setVisibility(View.VISIBLE);
                            mBinding.tvStatus7.setTextColor(Color.parseColor("#FF6B98"));
                            mBinding.view7.setBackgroundResource(R.drawable.bg_stroke_ff6b98_15dp);
                            break;
                        case 2:
                            mBinding.tvDiamondNum7.setVisibility(View.GONE);
                            mBinding.ivDiamond7.setVisibility(View.GONE);
                            mBinding.tvStatus7.setText("领取");
                            mBinding.tvStatus7.setVisibility(View.VISIBLE);
                            mBinding.view7.setBackgroundResource(R.drawable.bg_solid_ff6b98_15dp);
                            break;

                    }
                } else {
                    Toast.makeText(TaskCenterActivity.this, taskBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                // Network or parsing failures arrive here with a message from ExceptionHandle.
                // mTaskBean stays null.
                Toast.makeText(TaskCenterActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Claims the reward for the given task id. On code 200 it disables the button so the same
     * reward can't be sent twice, then relabels it as claimed. The diamond views are left alone
     * because only rows in state 2 show this button, and the painting step already hid them for
     * that state. mTaskBean is not changed, but row clicks act only on state 0, so a claimed row
     * still ignores them.
     */
    private void updateAward(View view, TextView textview, int id) {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).updateAward(id), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                if (responseBean.code == 200) {
                    textview.setEnabled(false);
                    Toast.makeText(TaskCenterActivity.this, "已领取", Toast.LENGTH_SHORT).show();
                    textview.setText("已领取");
                    textview.setTextColor(Color.parseColor("#FF6B98"));
                    // After a claim the button uses the outlined background, like a row loaded as
                    // claimed.
                    view.setBackgroundResource(R.drawable.bg_stroke_ff6b98_15dp);
                } else {
                    // A refusal leaves the button enabled and labelled as before, so the user can
                    // try the claim again.
                    Toast.makeText(TaskCenterActivity.this, responseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(TaskCenterActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds the dialog on the first call, wiring its sign-in and close icons, and shows the same
     * instance on every call. The dialog uses the common module's Api, not this module's, for the
     * sign-in request.
     */
    private void showSignInDialog() {

        if (mSignInDialog == null) {
            mSignInDialog = new Dialog(this, R.style.dialog);
            mSignInDialog.setContentView(R.layout.dilog_sign_in);
            View diaView = mSignInDialog.findViewById(R.id.iv_sign_in);
            diaView.setOnClickListener(v -> {
                // Signing in sends 1. A code 200 reply dismisses the dialog and marks row 17
                // as claimed.
                RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.common.api.Api.class).selectSignIn(1), new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean baseResponseBean) {
                        // Returning early keeps the dialog open after a refusal, so the user can
                        // tap sign in again.
                        if (baseResponseBean.code != 200) {
                            Toast.makeText(TaskCenterActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(TaskCenterActivity.this, "已领取", Toast.LENGTH_SHORT).show();
                        mSignInDialog.dismiss();
                        // Setting the local accomplish value to 1 makes the cl6 check fail, so the
                        // dialog is not offered again on this screen. The row 17 views are then
                        // set to match the claimed state painted at load time.
                        mTaskBean.getData().getDailyTask().get(0).setAccomplish(1);
                        mBinding.tvDiamondNum17.setVisibility(View.GONE);
                        mBinding.ivDiamond17.setVisibility(View.GONE);
                        mBinding.tvStatus17.setVisibility(View.VISIBLE);
                        mBinding.tvStatus17.setText("已领取");
                        mBinding.tvStatus17.setEnabled(false);
                        mBinding.tvStatus17.setTextColor(Color.parseColor("#FF6B98"));
                        mBinding.view17.setBackgroundResource(R.drawable.bg_stroke_ff6b98_15dp);


                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        Toast.makeText(TaskCenterActivity.this, e.message, Toast.LENGTH_SHORT).show();
                    }
                });
            });
            diaView = mSignInDialog.findViewById(R.id.iv_close);
            diaView.setOnClickListener(v -> {
                // Closing reports 0 without waiting for or reading the reply. The dialog is
                // dismissed at once, whatever the outcome.
                RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.common.api.Api.class).selectSignIn(0), new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean baseResponseBean) {
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                    }
                });
                mSignInDialog.dismiss();

            });
        }

        mSignInDialog.show();
    }

    /**
     * Dispatches clicks by view id. An id that matches no branch has no effect.
     */
    public void onClick(View view) {
        int id = view.getId();
        // Only the two invite entries read no task data, so they are let through before the list
        // has loaded. Every other branch reads mTaskBean and would fail on null.
        if (mTaskBean == null && id != R.id.tv_status_6 && id != R.id.cl5) {
            return;
        }
        // Each claim button passes its background view, its label and the id of the task at the
        // same list position that painted the row.
        if (id == R.id.tv_status_1) {
            updateAward(mBinding.view1, mBinding.tvStatus1, mTaskBean.getData().getNewTask().get(0).getId());
        } else if (id == R.id.tv_status_2) {
            updateAward(mBinding.view2, mBinding.tvStatus2, mTaskBean.getData().getNewTask().get(1).getId());
        } else if (id == R.id.tv_status_3) {
            updateAward(mBinding.view3, mBinding.tvStatus3, mTaskBean.getData().getNewTask().get(2).getId());
        } else if (id == R.id.tv_status_5) {
            updateAward(mBinding.view5, mBinding.tvStatus5, mTaskBean.getData().getNewTask().get(3).getId());
        } else if (id == R.id.tv_status_6) {
            Intent intent = new Intent(TaskCenterActivity.this, InviteFriendsActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_status_4) {
            updateAward(mBinding.view4, mBinding.tvStatus4, mTaskBean.getData().getDailyTask().get(2).getId());
        } else if (id == R.id.tv_status_7) {
            updateAward(mBinding.view7, mBinding.tvStatus7, mTaskBean.getData().getDailyTask().get(3).getId());
        } else if (id == R.id.tv_status_17) {
            updateAward(mBinding.view17, mBinding.tvStatus17, mTaskBean.getData().getDailyTask().get(0).getId());
        } else if (id == R.id.cl1) {
            // Row clicks act only while their task is pending (0). Rows in state 1 or 2 ignore the
            // click and leave claiming to their status button. Each navigation finishes this
            // screen, so returning to the task center needs a new instance, which reloads the
            // list.
            if (mTaskBean.getData().getNewTask().get(0).getAccomplish() == 0) {
                Intent intent1 = new Intent(TaskCenterActivity.this, MyCertificationActivity.class);
                startActivity(intent1);
                finish();
            }
        } else if (id == R.id.cl2) {
            if (mTaskBean.getData().getNewTask().get(1).getAccomplish() == 0) {
                // Rows cl2, cl3 and cl4 all open the profile editor. Only the task position
                // checked differs.
                Intent intent2 = new Intent(TaskCenterActivity.this, EditUserInfoActivity.class);
                startActivity(intent2);
                finish();
            }
        } else if (id == R.id.cl3) {
            if (mTaskBean.getData().getNewTask().get(2).getAccomplish() == 0) {
                Intent intent3 = new Intent(TaskCenterActivity.this, EditUserInfoActivity.class);
                startActivity(intent3);
                finish();
            }
        } else if (id == R.id.cl4) {
            if (mTaskBean.getData().getNewTask().get(3).getAccomplish() == 0) {
                Intent intent4 = new Intent(TaskCenterActivity.this, EditUserInfoActivity.class);
                startActivity(intent4);
                finish();
            }
        } else if (id == R.id.cl5) {
            Intent intent5 = new Intent(TaskCenterActivity.this, InviteFriendsActivity.class);
            startActivity(intent5);
            finish();
        } else if (id == R.id.cl6) {//签到
            // The dialog is offered only while sign-in is pending. After a successful sign-in, the
            // local value set in the dialog keeps this check false.
            if (mTaskBean.getData().getDailyTask().get(0).getAccomplish() == 0) {
                showSignInDialog();
            }
        } else if (id == R.id.cl7) {
            // Opens the release screen only while daily position 2 is pending.
            if (mTaskBean.getData().getDailyTask().get(2).getAccomplish() == 0) {
                // Looks up the dynamic module's provider by its router path the first time, then
                // reuses it from the field.
                if (mIDynamicProvider == null) {
                    mIDynamicProvider = ARouterManager.provide(IDynamicProvider.class, "/dynamic/IDynamicProvider");
                }
                mIDynamicProvider.startToReleaseDynamicActivity();
                finish();
            }
        } else if (id == R.id.cl8) {
            if (mTaskBean.getData().getDailyTask().get(3).getAccomplish() == 0) {
                // Posts the plain string event say_hello on the default EventBus for any
                // subscriber, then closes this screen.
                EventBus.getDefault().post("say_hello");
                finish();
            }
        }
    }

}
