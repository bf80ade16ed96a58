/*
 * Shows one leaderboard: the signed-in user's own avatar, rank and value in a header, up to three
 * leading entries in fixed slots, and any later entries in a RecyclerView. The caller hands in the
 * ranking list and the user's own rank through setList and setRankingNumBean, and onViewCreated
 * reads both once to bind the whole screen. The user's sex and avatar URL come from SpUtil
 * preferences. Tapping an entry whose sex differs from the user's opens that person's profile
 * through an IMineProvider that is looked up by router path on first use.
 */
package com.welrorix.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.home.R;
import com.welrorix.home.adapter.RankingListAdapter;
import com.welrorix.home.bean.RankingListBean;
import com.welrorix.home.databinding.FragmentRankingListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 排行榜列表
 */
public class RankingListFragment extends MvvmBaseFragment<FragmentRankingListBinding, MvvmBaseViewModel,Object> {

    /**
     * Built only when the list has more than three entries; it holds just the entries from index 3
     * on.
     */
    private RankingListAdapter mAdapter;
    /**
     * Entries in display order. Indexes 0, 1 and 2 fill the fixed slots 1, 2 and 3.
     */
    private List<RankingListBean.DataBean.RankingBean> mList;
    /**
     * The signed-in user's own rank and value, shown in the header.
     */
    private RankingListBean.DataBean.RankingNumBean mRankingNumBean;
    /**
     * Cached on the first profile jump, so the router lookup runs at most once per fragment.
     */
    private IMineProvider mIMineProvider;
    private int type ;

    /**
     * Attaches an argument bundle. setList and setRankingNumBean must still be called before the
     * view is created, because onViewCreated dereferences both fields without a null check.
     */
    public static RankingListFragment newInstance(int type, int page) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the caller's list by reference, not a copy. Changes made to it before onViewCreated
     * show up on screen.
     */
    public void setList(List<RankingListBean.DataBean.RankingBean> list) {
        mList = list;
    }

    public void setRankingNumBean(RankingListBean.DataBean.RankingNumBean rankingNumBean) {
        mRankingNumBean = rankingNumBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    /**
     * No view model is supplied. All data arrives through the two setters.
     */
    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> arrayList) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment without arguments keeps type at its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sex 0 picks the boy placeholder. Any other stored value picks the girl placeholder, and
        // the avatar URL is the same in both branches.
        if (SpUtil.getInstance().getInt(Constants.userSex) == 0){
            Glide.with(getContext())
                    .load(SpUtil.getInstance().getString(Constants.userIcon))
                    .placeholder(R.drawable.boy_default_head)
                    .into(mBinding.circleImageView);
        } else {
            Glide.with(getContext())
                    .load(SpUtil.getInstance().getString(Constants.userIcon))
                    .placeholder(R.drawable.girl_default_head)
                    .into(mBinding.circleImageView);
        }

        // A rank of 0 or below leaves the layout's default text in place.
        if (mRankingNumBean.getRanking() > 0){
            mBinding.tvRanking.setText(String.valueOf(mRankingNumBean.getRanking()));
        }
        // A value of -1 is shown as 0. Any other value, including other negatives, is printed as
        // given.
        if (mRankingNumBean.getRankingNum() == -1){
            mBinding.tvValue.setText("豪气值：0");
        } else {
            mBinding.tvValue.setText("豪气值：" + mRankingNumBean.getRankingNum());
        }

        // Case 3 falls through to default, so every size of three or more takes the same branch.
        // Sizes 2 and 1 fill only the first slots, size 0 leaves the slots untouched, and unused
        // slots keep their layout defaults.
        switch (mList.size()){
            case 0:
                break;
            case 3:
            default:
                // When isUp is 1, the fixed shenmiren image replaces the entry's own avatar.
                // Otherwise that image serves only as the placeholder while the avatar URL loads.
                if (mList.get(0).getIsUp() == 1){
                    Glide.with(getActivity())
                            .load(R.drawable.shenmiren)
                            .into(mBinding.circleImageView1);
                } else {
                    Glide.with(getActivity())
                            .load(mList.get(0).getHeadImage())
                            .placeholder(R.drawable.shenmiren)
                            .into(mBinding.circleImageView1);
                }
                mBinding.tvUserName1.setText(mList.get(0).getNickName());
                mBinding.tvValue1.setText("豪气值：" + mList.get(0).getWealthOrCharm());

                if (mList.get(1).getIsUp() == 1){
                    Glide.with(getActivity())
                            .load(R.drawable.shenmiren)
                            .into(mBinding.circleImageView2);
                } else {
                    Glide.with(getActivity())
                            .load(mList.get(1).getHeadImage())
                            .placeholder(R.drawable.shenmiren)
                            .into(mBinding.circleImageView2);
                }
                mBinding.tvUserName2.setText(mList.get(1).getNickName());
                mBinding.tvValue2.setText("豪气值：" + mList.get(1).getWealthOrCharm());

                if (mList.get(2).getIsUp() == 1){
                    Glide.with(getActivity())
                            .load(R.drawable.shenmiren)
                            .into(mBinding.circleImageView3);
                } else {
                    Glide.with(getActivity())
                            .load(mList.get(2).getHeadImage())
                            .placeholder(R.drawable.shenmiren)
                            .into(mBinding.circleImageView3);
                }
                mBinding.tvUserName3.setText(mList.get(2).getNickName());
                mBinding.tvValue3.setText("豪气值：" + mList.get(2).getWealthOrCharm());

                // Each slot's click listener is set only when the entry's sex differs from the
                // stored user sex. Same-sex entries get no listener, so tapping them does nothing.
                if (SpUtil.getInstance().getInt(Constants.userSex) != mList.get(0).getSex()){
                    mBinding.circleImageView1.setOnClickListener(v -> {
                        // The lambda reads mList when it is tapped, not when it is created, so it
                        // uses whatever entry sits at index 0 at that time.
                        startToUserCenterActivity(String.valueOf(mList.get(0).getUserId()),mList.get(0).getNickName(),mList.get(0).getHeadImage());
                    });
                }
                if (SpUtil.getInstance().getInt(Constants.userSex) != mList.get(1).getSex()){
                    mBinding.circleImageView2.setOnClickListener(v -> {
                        startToUserCenterActivity(String.valueOf(mList.get(1).getUserId()),mList.get(1).getNickName(),mList.get(1).getHeadImage());
                    });
                }
                if (SpUtil.getInstance().getInt(Constants.userSex) != mList.get(2).getSex()){
                    mBinding.circleImageView3.setOnClickListener(v -> {
                        startToUserCenterActivity(String.valueOf(mList.get(2).getUserId()),mList.get(2).getNickName(),mList.get(2).getHeadImage());
                    });
                }

                // entries after the top three are shown in the list below
                if (mList.size() > 3) {
                    List<RankingListBean.DataBean.RankingBean> list = new ArrayList<>();
                    // Copies indexes 3 and up in order. With seven entries, for example, the new
                    // list holds mList[3..6] as positions 0 to 3.
                    for (int i = 0; i < mList.size(); i++) {
                        if (i > 2) {
                            list.add(mList.get(i));
                        }
                    }

                    mAdapter = new RankingListAdapter(list);
                    mBinding.recyclerView.setAdapter(mAdapter);

                    // Position indexes the tail list, not mList. Position 0 is the fourth-ranked
                    // entry.
                    mAdapter.setOnItemClickListener((adapter, view1, position) -> {
                        // The same sex rule as the fixed slots applies: a same-sex row opens
                        // nothing.
                        if (SpUtil.getInstance().getInt(Constants.userSex) != list.get(position).getSex()){
                            startToUserCenterActivity(String.valueOf(list.get(position).getUserId()),list.get(position).getNickName(),list.get(position).getHeadImage());
                        }
                    });
                }
                break;
            // With exactly two entries, only slots 1 and 2 are bound, and no list adapter is
            // created.
            case 2:
                if (mList.get(0).getIsUp() == 1){
                    Glide.with(getActivity())
                            .load(R.drawable.shenmiren)
                            .into(mBinding.circleImageView1);
                } else {
                    Glide.with(getActivity())
                            .load(mList.get(0).getHeadImage())
                            .placeholder(R.drawable.shenmiren)
                            .into(mBinding.circleImageView1);
                }
                mBinding.tvUserName1.setText(mList.get(0).getNickName());
                mBinding.tvValue1.setText("豪气值：" + mList.get(0).getWealthOrCharm());

                if (mList.get(1).getIsUp() == 1){
                    Glide.with(getActivity())
                            .load(R.drawable.shenmiren)
                            .into(mBinding.circleImageView2);
                } else {
                    Glide.with(getActivity())
                            .load(mList.get(1).getHeadImage())
                            .placeholder(R.drawable.shenmiren)
                            .into(mBinding.circleImageView2);
                }
                mBinding.tvUserName2.setText(mList.get(1).getNickName());
                mBinding.tvValue2.setText("豪气值：" + mList.get(1).getWealthOrCharm());

                if (SpUtil.getInstance().getInt(Constants.userSex) != mList.get(0).getSex()){
                    mBinding.circleImageView1.setOnClickListener(v -> {
                        startToUserCenterActivity(String.valueOf(mList.get(0).getUserId()),mList.get(0).getNickName(),mList.get(0).getHeadImage());
                    });
                }
                if (SpUtil.getInstance().getInt(Constants.userSex) != mList.get(1).getSex()){
                    mBinding.circleImageView2.setOnClickListener(v -> {
                        startToUserCenterActivity(String.valueOf(mList.get(1).getUserId()),mList.get(1).getNickName(),mList.get(1).getHeadImage());
                    });
                }
                break;
            // With one entry, only slot 1 and its click listener are set.
            case 1:
                if (mList.get(0).getIsUp() == 1){
                    Glide.with(getActivity())
                            .load(R.drawable.shenmiren)
                            .into(mBinding.circleImageView1);
                } else {
                    Glide.with(getActivity())
                            .load(mList.get(0).getHeadImage())
                            .placeholder(R.drawable.shenmiren)
                            .into(mBinding.circleImageView1);
                }
                mBinding.tvUserName1.setText(mList.get(0).getNickName());
                mBinding.tvValue1.setText("豪气值：" + mList.get(0).getWealthOrCharm());

                if (SpUtil.getInstance().getInt(Constants.userSex) != mList.get(0).getSex()){
                    mBinding.circleImageView1.setOnClickListener(v -> {
                        startToUserCenterActivity(String.valueOf(mList.get(0).getUserId()),mList.get(0).getNickName(),mList.get(0).getHeadImage());
                    });
                }
                break;
        }
    }

    /**
     * Opens the profile screen for the given user. The id is passed as a string, so the callers
     * convert the numeric user id with String.valueOf.
     */
    public void startToUserCenterActivity(String userId, String nickName, String headImg){
        if (mIMineProvider == null){
            // Resolves the provider through the router path "/mine/IMineProvider" and stores it
            // for later calls.
            mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
        }
        mIMineProvider.startToUserCenterActivity(userId,nickName,headImg);
    }
}
