/*
 * Lets the user pick up to nine tags across two flexbox lists, both filled from one request, and
 * then submits the picks. onCreate wires each list to a click handler that toggles an item's
 * checked flag and keeps one shared id list, mIds, in step. It then loads the catalogue and the
 * user's current picks; matching items are pre-checked and their ids put into mIds before the
 * lists are filled. save() joins mIds into a comma string for the save request and closes the
 * screen when the server answers 200. A forced-offline event also closes the screen; its listener
 * is added in onCreate and removed in onDestroy.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.adapter.MyLabelAdapter;
import com.welrorix.common.bean.MyLabelBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.databinding.ActivityMyLabelBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class MyLabelActivity extends MvvmBaseActivity<ActivityMyLabelBinding, MvvmBaseViewModel, Object> {

    private MyLabelAdapter mAdapter;
    /**
     * Filled in place by the load callback and read by position in the click handler, so its order
     * must match what mAdapter shows.
     */
    private List<MyLabelBean.DataBean.LabelBean> mList = new ArrayList<>();

    private MyLabelAdapter mAdapter2;
    private List<MyLabelBean.DataBean.LabelBean> mList2 = new ArrayList<>();

    //已选中的列表
    private List<Integer> mIds = new ArrayList<>();

    /**
     * Kept in a field so that onDestroy removes the same instance that onCreate registered.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        //被强制下线
        @Override
        public void onForceOffline() {
            super.onForceOffline();

            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_label;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(v -> {
            save();
        });

        mAdapter = new MyLabelAdapter(mList);
        // Lays tags out in wrapping rows, with vertical scrolling turned off for this list.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.rvMyLabel.setLayoutManager(layoutManager);
        mBinding.rvMyLabel.setAdapter(mAdapter);
        // Unchecking always succeeds and removes the item's id. Checking only happens while fewer
        // than nine ids are held, so at 9/9 a tap on an unchecked tag changes nothing but still
        // refreshes the row and the counter. The cap counts both lists together because they share
        // mIds.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mList.get(position).isChecked()) {
                mList.get(position).setChecked(false);
                // Integer.valueOf makes this call remove(Object), which deletes the id by value; a
                // plain int would call remove(int) and delete by index.
                mIds.remove(Integer.valueOf(mList.get(position).getId()));
            } else if (mIds.size() < 9) {
                mList.get(position).setChecked(true);
                mIds.add(mList.get(position).getId());
            }
            mAdapter.notifyItemChanged(position);
            // The counter shows the total from both lists: for example, 4 tags and 2 interests
            // give "6/9".
            mBinding.tvLabelNum.setText(mIds.size() + "/9");
        });

        mAdapter2 = new MyLabelAdapter(mList2);
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.rvHobbies.setLayoutManager(layoutManager2);
        mBinding.rvHobbies.setAdapter(mAdapter2);
        mAdapter2.addChildClickViewIds(R.id.root);
        // Applies the same toggle and the same shared nine-item cap to the interest items.
        mAdapter2.setOnItemClickListener((adapter, view, position) -> {
            if (mList2.get(position).isChecked()) {
                mList2.get(position).setChecked(false);
                mIds.remove(Integer.valueOf(mList2.get(position).getId()));
            } else if (mIds.size() < 9) {
                mList2.get(position).setChecked(true);
                mIds.add(mList2.get(position).getId());
            }
            mAdapter2.notifyItemChanged(position);
            mBinding.tvLabelNum.setText(mIds.size() + "/9");
        });

        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).dictLabel(SpUtil.getInstance().getUserId()), new BaseObserver<MyLabelBean>(null) {
            @Override
            public void onSuccess(MyLabelBean myLabelBean) {
                if (myLabelBean.code == 200) {
                    // Pre-checks each catalogue label whose id appears in the user's saved labels.
                    // The inner break stops at the first match, so each label adds its id to mIds
                    // at most once.
                    if (myLabelBean.getData().getLabelByuserId().size() > 0) {
                        for (MyLabelBean.DataBean.LabelBean labelBean : myLabelBean.getData().getLabel()) {
                            for (MyLabelBean.DataBean.LabelBean labelBean2 : myLabelBean.getData().getLabelByuserId()) {
                                if (labelBean.getId() == labelBean2.getId()) {
                                    labelBean.setChecked(true);
                                    mIds.add(labelBean.getId());
                                    break;
                                }
                            }
                        }
                    }
                    if (myLabelBean.getData().getInterestByuserId().size() > 0) {
                        for (MyLabelBean.DataBean.LabelBean labelBean : myLabelBean.getData().getInterest()) {
                            for (MyLabelBean.DataBean.LabelBean labelBean2 : myLabelBean.getData().getInterestByuserId()) {
                                if (labelBean.getId() == labelBean2.getId()) {
                                    labelBean.setChecked(true);
                                    mIds.add(labelBean.getId());
                                    break;
                                }
                            }
                        }
                    }

                    // Items are marked before they are added, so the adapters draw the saved
                    // choices as checked and the counter starts at the saved count, for example
                    // "3/9".
                    mList.addAll(myLabelBean.getData().getLabel());
                    mList2.addAll(myLabelBean.getData().getInterest());
                    mAdapter.notifyDataSetChanged();
                    mAdapter2.notifyDataSetChanged();
                    mBinding.tvLabelNum.setText(mIds.size() + "/9");
                } else {
                    // On a non-200 code both lists stay empty and the server message is shown.
                    Toast.makeText(MyLabelActivity.this, myLabelBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseException) {
                Toast.makeText(MyLabelActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //保存选中标签
    private void save() {
        // Each id is appended with a leading comma and substring(1) drops the first one, so [3, 7]
        // gives ",3,7" and then "3,7". With nothing picked, the loop and substring are skipped.
        String ids = "";
        if (mIds.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i : mIds) {
                stringBuilder.append("," + i);
            }
            ids = stringBuilder.toString().substring(1);
        }
        // The screen only closes after a 200 answer. Otherwise it stays open and shows the server
        // or network message, so the user can save again.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).saveChooseLable(ids), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.code == 200) {
                    Toast.makeText(MyLabelActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(MyLabelActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseException) {
                Toast.makeText(MyLabelActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the listener added in onCreate, so a later forced offline does not reach a
        // destroyed screen.
        TUIKit.removeIMEventListener(mIMEventListener);
    }
}
