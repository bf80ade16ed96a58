/*
 * Lets the user pick a withdrawal amount from a two-column grid, bind a payout account and submit
 * a withdrawal. onViewCreated wires the click handlers and the single-choice grid, shows any
 * stored aliAccount, then requests the amount list and appends it to mList. The grid click handler
 * sets currentPosition, and onClick reads currentPosition, points and aliAccount to decide whether
 * a withdraw request may be sent. mLauncher fills aliAccount when the binding screen returns. A
 * successful withdraw subtracts the chosen integral from the stored balance, closes the host
 * activity and broadcasts a "points" event.
 */
package com.welrorix.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.login.MobileNumberBindingActivity;
import com.welrorix.mine.R;
import com.welrorix.mine.activity.CommitSuccessActivity;
import com.welrorix.mine.adapter.PointsWithdrawalAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.PointsExchangeBean;
import com.welrorix.mine.databinding.FragmentPointsWithdrawalBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PointsWithdrawalFragment extends MvvmBaseFragment<FragmentPointsWithdrawalBinding, MvvmBaseViewModel, Object> {
    /**
     * Backing list shared with the adapter; the selection flag lives on each item, so the adapter
     * can render the checked state.
     */
    private List<PointsExchangeBean.DataBean> mList = new ArrayList<>();
    private PointsWithdrawalAdapter mAdapter;
    /**
     * Index of the checked item in mList, or -1 while nothing is selected; onClick treats -1 as
     * "no amount chosen".
     */
    private int currentPosition = -1;
    /**
     * Balance read once when the fragment is constructed, so later changes to the stored value are
     * not seen until a new instance is made.
     */
    private float points = SpUtil.getInstance().getFloat(Constants.money);
    private String aliAccount;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. Only result code 1 is handled; any other code leaves the
     * current account and view state unchanged.
     */
    private ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == 1) {
            aliAccount = result.getData().getStringExtra("ali_account");
            mBinding.tvAliAccount.setVisibility(View.VISIBLE);
            mBinding.tvAliAccount.setText(aliAccount);
            mBinding.tvBindAccount.setVisibility(View.GONE);
        }
    });

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static PointsWithdrawalFragment newInstance() {
        PointsWithdrawalFragment fragment = new PointsWithdrawalFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_points_withdrawal;
    }

    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.tvWithdrawal.setOnClickListener(this::onClick);
        mBinding.tvBindAccount.setOnClickListener(this::onClick);
        mAdapter = new PointsWithdrawalAdapter(mList);
        // Two columns per row, with vertical scrolling of the grid itself turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Single choice: clicking an item that is already checked does nothing. For example, with
        // item 0 checked, clicking item 3 checks 3, unchecks 0, refreshes both rows and sets
        // currentPosition to 3.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (!mList.get(position).isChecked()) {
                mList.get(position).setChecked(true);
                if (currentPosition != -1) {
                    mList.get(currentPosition).setChecked(false);
                    mAdapter.notifyItemChanged(currentPosition);
                }
                mAdapter.notifyItemChanged(position);
                currentPosition = position;
            }
        });
        // An empty stored account shows the bind button instead of the account text.
        aliAccount = SpUtil.getInstance().getString(Constants.aliAccount);
        if (TextUtils.isEmpty(aliAccount)) {
            mBinding.tvBindAccount.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvAliAccount.setVisibility(View.VISIBLE);
            mBinding.tvAliAccount.setText(aliAccount);
        }
        // The amount list is appended without clearing, and a non-200 code only shows the server
        // message.
        BaseObserver<PointsExchangeBean> observer = new BaseObserver<PointsExchangeBean>(null) {
            @Override
            public void onSuccess(PointsExchangeBean bean) {
                if (bean.code == 200) {
                    mList.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
            }
        };
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectExchangeMoneyList(), observer);
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean bean, List<Object> addDataList) {

    }

    /**
     * Withdrawal checks run in order: an amount must be selected, the balance must cover its
     * integral, and an account must be bound. The first failing check shows its toast and stops.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_bind_account) {
            Intent intent = new Intent(getContext(), MobileNumberBindingActivity.class);
            intent.putExtra("type", 5);
            mLauncher.launch(intent);
        } else if (view.getId() == R.id.tv_withdrawal) {
            if (currentPosition == -1) {
                Toast.makeText(getContext(), "请选择提现金额", Toast.LENGTH_SHORT).show();
            } else if (points < mList.get(currentPosition).getIntegral()) {
                Toast.makeText(getContext(), "积分不足", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(aliAccount)) {
                Toast.makeText(getContext(), "请绑定支付宝账号", Toast.LENGTH_SHORT).show();
            } else {
                // Disabled while the request is pending so repeated taps cannot send duplicate
                // withdrawals; both callbacks re-enable it.
                mBinding.tvWithdrawal.setEnabled(false);
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).withdraw(mList.get(currentPosition).getId()), new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean bean) {
                        mBinding.tvWithdrawal.setEnabled(true);
                        if (bean.code == 200) {
                            Toast.makeText(getContext(), "提现请求已发送，请等候审核", Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                            startActivity(new Intent(getContext(), CommitSuccessActivity.class));
                            //刷新积分
                            SpUtil.getInstance().putFloat(Constants.money, (float) (points - mList.get(currentPosition).getIntegral()));
                            EventBus.getDefault().post("points");
                        } else {
                            Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        mBinding.tvWithdrawal.setEnabled(true);
                        Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
