/*
 * Lets the user pick one diamond package from a two-column grid and pay for it with points.
 * onViewCreated fetches the package list into mList, and item clicks keep a single checked entry
 * whose index is held in currentPosition. The exchange button first checks that a package is
 * selected and that the cached points balance covers its integral cost. Only then does it call the
 * exchange API with the package id. On success it closes the host activity, opens a success
 * screen, writes the new points and diamond totals to SpUtil, and posts a "points" event on
 * EventBus.
 */
package com.welrorix.mine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.activity.CommitSuccessActivity;
import com.welrorix.mine.adapter.PointsExchagneDiamondsAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.PointsExchangeBean;
import com.welrorix.mine.databinding.FragmentPointsExchangeDiamondBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PointsExchangeDiamondFragment extends MvvmBaseFragment<FragmentPointsExchangeDiamondBinding, MvvmBaseViewModel, Object> {

    private PointsExchagneDiamondsAdapter mAdapter;
    private List<PointsExchangeBean.DataBean> mList = new ArrayList<>();
    /**
     * -1 means nothing selected; otherwise the index in mList of the one checked item.
     */
    private int currentPosition = -1;//当前选中的兑换位置

    /**
     * Read once in the constructor; later changes to the stored value are not picked up by this
     * instance.
     */
    private float points;//当前可用积分值

    public static PointsExchangeDiamondFragment newInstance() {

        Bundle args = new Bundle();

        PointsExchangeDiamondFragment fragment = new PointsExchangeDiamondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_points_exchange_diamond;
    }


    /**
     * The system also rebuilds fragments through this constructor, so points is reloaded from
     * SpUtil under Constants.money each time an instance is created.
     */
    public PointsExchangeDiamondFragment() {
        // Required public no-arg constructor
        points = SpUtil.getInstance().getFloat(Constants.money);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Routes taps on the exchange button to onClick below.
        mBinding.tvExchange.setOnClickListener(this::onClick);

        mAdapter = new PointsExchagneDiamondsAdapter(mList);

        // Two columns, with vertical scrolling turned off on the grid itself.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);

        // Single selection. Tapping an unchecked item checks it, unchecks the previous one and
        // redraws both. Tapping the already checked item does nothing, so once made, a selection
        // can only be moved, not cleared. Example: with item 1 selected, tapping item 3 checks 3,
        // unchecks 1 and sets currentPosition to 3.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (!mList.get(position).isChecked()) {
                mList.get(position).setChecked(true);
                mAdapter.notifyItemChanged(position);
                if (currentPosition != -1) {
                    mList.get(currentPosition).setChecked(false);
                    mAdapter.notifyItemChanged(currentPosition);
                }
                currentPosition = position;
            }
        });

        // The package list is fetched once per view creation and appended to mList.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).userRecharge_selectList(), new BaseObserver<PointsExchangeBean>(null) {
            @Override
            public void onSuccess(PointsExchangeBean datas) {
                if (datas.code == 200) {
                    mList.addAll(datas.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), datas.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException exception) {
                Toast.makeText(getContext(), exception.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void onClick(View view) {
        // Checks run in order: selection first, then balance, and only then the network request.
        if (currentPosition == -1) {
            Toast.makeText(getContext(), "请选择兑换钻石数量", Toast.LENGTH_SHORT).show();
        } else {
            // The float balance is compared with the package cost. For example, 80 points against
            // a 100 cost shows the insufficient-points toast and sends nothing.
            if (points < mList.get(currentPosition).getIntegral()) {
                Toast.makeText(getContext(), "积分不足", Toast.LENGTH_SHORT).show();
            } else {
                // The button stays disabled while the request is in flight so repeated taps cannot
                // send more exchanges. Both callbacks turn it back on.
                mBinding.tvExchange.setEnabled(false);
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).exchangeDiamond(mList.get(currentPosition).getId()), new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean datas) {
                        mBinding.tvExchange.setEnabled(true);
                        if (datas.code == 200) {
                            getActivity().finish();
                            startActivity(new Intent(getContext(), CommitSuccessActivity.class));
                            // Stores the new balances locally. For example, 500 points and 20
                            // diamonds, after buying a package costing 100 integral that gives 10
                            // diamonds, become 400 and 30. The base is the points value captured
                            // at construction, not a fresh read.
                            SpUtil.getInstance().putFloat(Constants.money, (float) (points - mList.get(currentPosition).getIntegral()));
                            SpUtil.getInstance().putInt(Constants.diamondsNum, SpUtil.getInstance().getInt(Constants.diamondsNum) + mList.get(currentPosition).getDiamond());

                            // Subscribers listening for the string "points" get a signal that the
                            // stored totals changed.
                            EventBus.getDefault().post("points");
                        } else {
                            Toast.makeText(getContext(), datas.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException exception) {
                        mBinding.tvExchange.setEnabled(true);
                        Toast.makeText(getContext(), exception.message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> listData) {

    }

    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }
}
