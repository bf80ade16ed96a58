/*
 * Shows a paged feed of dynamic posts in a pull-to-refresh list and handles each item's actions:
 * opening the post's detail screen, opening the poster's user center, toggling a like, and
 * greeting the poster. refresh and loadMore fetch pages into the shared mList. Along the way,
 * convertData splits each record's comma-separated url string and picks an image layout type. The
 * adapter renders mList directly, so every change to it is followed by a notify call. Greeting
 * loads phrases once into mGreetingListBean and shows a dialog where one phrase is chosen through
 * currentPosition; a successful send marks the item as chatting and posts an AccostMessageBean.
 * EventBus registration lasts from onCreate to onDestroy, and it delivers that event back here
 * plus "AddGreet" strings that reload the phrases.
 */
package com.welrorix.dynamics.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.adapter.GreetingAdapter;
import com.welrorix.common.api.Api;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.message.IMessageProvider;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.common.bean.AccostMessageBean;
import com.welrorix.common.bean.GreetingListBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.activity.DynamicDetailActivity;
import com.welrorix.dynamics.adapter.DynamicsAdapter;
import com.welrorix.dynamics.bean.DynamicsListBean;
import com.welrorix.dynamics.databinding.DynamicFragmentBinding;
import com.welrorix.dynamics.viewModel.DynamicViewModel;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TuiJianDynamicFragment extends MvvmBaseFragment<DynamicFragmentBinding, DynamicViewModel, Object> {
    /**
     * Built in onViewCreated around mList itself, so every edit of mList must be followed by the
     * matching notify call on this adapter.
     */
    DynamicsAdapter mAdapter;
    /**
     * Backing list shared by the adapter, the click handlers, the paging callbacks and the
     * EventBus handler; every position passed to a click callback indexes into it.
     */
    List<DynamicsListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * One-based page last appended; refresh sets it to 1, loadMore raises it before requesting and
     * lowers it again whenever no page was added.
     */
    private int currentPage = 1;
    /**
     * Page size sent by both refresh and loadMore.
     */
    private int pageSize = 10;

    /**
     * Resolved through ARouterManager on first use, either from an avatar tap or from the dialog's
     * add-greeting link, then reused.
     */
    private IMineProvider mIMineProvider;
    /**
     * Null until the first phrase fetch succeeds, which decides whether sayHello fetches first or
     * shows the dialog directly; the "AddGreet" handler refills its records list in place rather
     * than replacing it.
     */
    private GreetingListBean mGreetingListBean;
    private GreetingAdapter mGreetingAdapter;
    private IMessageProvider mIMessageProvider;
    /**
     * Recreated on every showSayHelloDialog call; a successful send or the add-greeting link
     * dismisses it.
     */
    Dialog mSayHelloDialog;
    // 从详情页编辑重新赋值
    private ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
        , result -> {
            Intent data = result.getData();
            // Only result code 1 is handled; it carries the edited RecordsBean and the position
            // that was put into the launch intent.
            if (result.getResultCode() == 1) {
                // 获取到的数据处理
                DynamicsListBean.DataBean.RecordsBean bean = data.getParcelableExtra("RecordsBean");
                int posi = data.getIntExtra("position",-1);
                // -1 is the default when no position extra came back; otherwise the edited record
                // replaces the old one at the same index, e.g. index 3 is removed and the new bean
                // inserted at 3, so the order of the other items is kept.
                if(posi!=-1){
                    mList.remove(posi);
                    mList.add(posi, bean);
                    mAdapter.notifyItemChanged(posi);
                }
            }
        });
    public static TuiJianDynamicFragment newInstance() {
        return new TuiJianDynamicFragment();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public DynamicViewModel getViewModel() {
        // No view model is supplied; every request in this fragment goes through RetrofitUtil with
        // its own BaseObserver.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_fragment;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean bean, List<Object> list) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so both onEvent handlers receive events for the
        // whole life of the fragment instance, not just its view.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //下拉刷新与加载更多
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            refresh();
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            loadMore();
        });
        mAdapter = new DynamicsAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        // A tap on the item body opens the detail screen with the record and its index; an edited
        // record comes back through mLauncher and replaces the entry at that index.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
            intent.putExtra("RecordsBean", mList.get(position));
            intent.putExtra("position",position);
            mLauncher.launch(intent);
        });
        // Child clicks fire only for the ids registered here: avatar, like text and greeting icon.
        mAdapter.addChildClickViewIds(R.id.roundedImageView, R.id.tv_dianzan
                ,R.id.iv_dashan);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if(view1.getId()==R.id.roundedImageView){
                if(mIMineProvider==null){
                    mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                }
                mIMineProvider.startToUserCenterActivity(String.valueOf(mList.get(position).getUserId()),
                        mList.get(position).getUserName(),mList.get(position).getHeadImage());
//                跳转到用户主页
            }
            else if(view1.getId()==R.id.tv_dianzan){
                dianZan(view1, position);
            }
            else if(view1.getId()==R.id.iv_dashan){
                // For userSex 1, greeting needs both isRealPerson and isRealName equal to 1, with
                // a toast and early return at the first one missing; any other sex skips both
                // checks.
                if(SpUtil.getInstance().getInt(Constants.userSex)==1){
                    if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1 ) {
                        Toast.makeText(getContext(),"请先完成真人认证",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (SpUtil.getInstance().getInt(Constants.isRealName) != 1 ) {
                        Toast.makeText(getContext(),"请先完成实名认证",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // isChat 1 opens the chat screen with this user directly; any other value starts
                // the greeting flow.
                if(mList.get(position).getIsChat()==1){
                    if (mIMessageProvider == null) {
                        mIMessageProvider = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider");
                    }
                    mIMessageProvider.startToChatActivity(String.valueOf(mList.get(position).getUserId())
                            ,mList.get(position).getNickName()
                            ,mList.get(position).getHeadImage());
                }
                else{
                    sayHello(position);
                }
            }
        });
        // The first page is loaded only after the adapter and listeners exist, because the refresh
        // callback uses mAdapter and mBinding.
        refresh();
    }

//    打招呼
    private void sayHello(int position){
        // The phrase list is fetched only once; initGreetListBean shows the dialog itself after a
        // successful fetch.
        if(mGreetingListBean==null){
            initGreetListBean(position);
        }else{
            showSayHelloDialog(position);
        }
    }
    private void showSayHelloDialog(int position){
        // A new dialog and new child views are built on every call; only mGreetingAdapter survives
        // between dialogs.
        mSayHelloDialog = new Dialog(getContext(), R.style.dialog);
        mSayHelloDialog.setContentView(R.layout.dialog_say_hello);
        RecyclerView recyclerView = mSayHelloDialog.findViewById(R.id.recyclerView);
        //        添加
        TextView tvAddSayHello = mSayHelloDialog.findViewById(R.id.tv_add_say_hello);
        tvAddSayHello.setOnClickListener(v -> {
            if(mIMineProvider==null){
                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
            }
            mIMineProvider.startToAddGreetActivity();
            mSayHelloDialog.dismiss();
        });

        TextView tvSayHello = mSayHelloDialog.findViewById(R.id.tv_say_hello);
        tvSayHello.setOnClickListener(v -> {
            // currentPosition -1 means no phrase has been picked in the list.
            if(currentPosition==-1){
                Toast.makeText(getContext(),"请选择一条搭讪语句",Toast.LENGTH_SHORT).show();
            }else{
                // Disabling the button stops a second send while the request is pending; both
                // callbacks enable it again.
                tvSayHello.setEnabled(false);
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                                .batchAccost(mList.get(position).getUserId()
                                        ,mGreetingListBean.getData().getRecords().get(currentPosition).getContent())
                        , new BaseObserver<BaseResponseBean>(null) {
                            @Override
                            public void onSuccess(BaseResponseBean bean) {
                                tvSayHello.setEnabled(true);
                                if (bean.code == 200) {
                                    Toast.makeText(getContext(),"已发送搭讪消息",Toast.LENGTH_SHORT).show();
                                    mSayHelloDialog.dismiss();
                                    // Setting isChat to 1 makes the next tap on this item's
                                    // greeting icon open the chat; the EventBus post also reaches
                                    // this fragment's own onEvent, which marks every other item of
                                    // the same user.
                                    mList.get(position).setIsChat(1);
                                    mAdapter.notifyItemChanged(position);
                                    EventBus.getDefault().post(new AccostMessageBean(mList.get(position).getUserId()));
                                }else {
                                    Toast.makeText(getContext(),bean.msg,Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(ExceptionHandle.ResponseException e) {
                                tvSayHello.setEnabled(true);
                                Toast.makeText(getContext(),e.message,Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        // The phrase list is attached only when it has records; the adapter is created once and
        // reused, since it keeps the same records list that the "AddGreet" handler refills.
        if(mGreetingListBean.getData().getRecords()!=null&&mGreetingListBean.getData().getRecords().size()>0){

            if(mGreetingAdapter==null){
                mGreetingAdapter = new GreetingAdapter(mGreetingListBean.getData().getRecords());
                mGreetingAdapter.setOnItemClickListener((adapter, view, position1) -> {
                    // Keeps exactly one phrase checked. For example, with currentPosition 2 a tap
                    // on 5 checks 5, unchecks 2, refreshes both rows and sets currentPosition to
                    // 5; tapping the already chosen phrase changes nothing.
                    if (currentPosition == -1) {
                        mGreetingListBean.getData().getRecords().get(position1).setChecked(true);
                        currentPosition = position1;
                        mGreetingAdapter.notifyItemChanged(position1);
                    } else if (currentPosition != position1) {
                        mGreetingListBean.getData().getRecords().get(position1).setChecked(true);
                        mGreetingListBean.getData().getRecords().get(currentPosition).setChecked(false);
                        mGreetingAdapter.notifyItemChanged(position1);
                        mGreetingAdapter.notifyItemChanged(currentPosition);
                        currentPosition = position1;
                    }
                });
            }
            recyclerView.setAdapter(mGreetingAdapter);
        }
        // Redraws the whole list so records refilled by the "AddGreet" event and the current
        // checked flags show in the new dialog.
        if(mGreetingAdapter!=null)mGreetingAdapter.notifyDataSetChanged();
        mSayHelloDialog.show();
    }
//    获取打招呼语句
    private int currentPosition = -1;
    /**
     * Fetches page 1 with up to 50 phrases and, on code 200, caches it and opens the dialog for
     * the same feed position; any other outcome only shows a toast.
     */
    private void initGreetListBean(int position){
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                .selectWordCallList(2, 1, 50), new BaseObserver<GreetingListBean>(null) {
            @Override
            public void onSuccess(GreetingListBean bean) {
                if (bean.code == 200) {
                    mGreetingListBean = bean;
                    showSayHelloDialog(position);
                } else {
                    Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 下拉刷新
     */
    private void refresh() {
        // Always asks for page 1; currentPage is reset and mList cleared only on code 200, so a
        // failed refresh leaves the loaded items and the page count as they were.
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.dynamics.api.Api.class).dynamicList(SpUtil.getInstance().getUserId()
                        , 1, pageSize)
                , new BaseObserver<DynamicsListBean>(null) {
                    @Override
                    public void onSuccess(DynamicsListBean bean) {
                        // finishRefresh is called in both callbacks so the pull-down indicator
                        // stops whatever the outcome.
                        mBinding.smartRefreshLayout.finishRefresh();
                        if (bean.code == 200) {
                            currentPage = 1;
                            mList.clear();
                            convertData(bean);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                        mBinding.smartRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Raised before the request so it names the page being fetched. For example, after page 3
        // a pull-up asks for 4; an empty result, an error code or a failure lowers it back to 3,
        // so the next pull asks for 4 again.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.dynamics.api.Api.class).dynamicList(SpUtil.getInstance().getUserId()
                        , currentPage, pageSize)
                , new BaseObserver<DynamicsListBean>(null) {
                    @Override
                    public void onSuccess(DynamicsListBean bean) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                        if (bean.code == 200) {
                            // Only a non-empty page is appended; convertData adds to mList without
                            // clearing it.
                            if (bean.data.getRecords().size() > 0) {
                                convertData(bean);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                currentPage--;
                            }
                        } else {
                            currentPage--;
                            Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                        mBinding.smartRefreshLayout.finishLoadMore();
                        currentPage--;
                    }
                });
    }

    /**
     * 数据转换
     * @param bean
     */
    private void convertData(DynamicsListBean bean){
        // Each record's url string becomes urlList and a layout type, and the record is appended
        // to mList; refresh clears mList first, loadMore does not.
        for (DynamicsListBean.DataBean.RecordsBean records : bean.data.getRecords()) {
            String urls = records.getUrl();
            // An empty or null url string yields no images and layout type 0.
            String[] array = TextUtils.isEmpty(urls) ? new String[0] : urls.split(",");
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(urls)){
                for (int i = 0; i < array.length; i++) {
                    list.add(array[i]);
                }
                records.setUrlList(list);
                // 判断图片布局
                switch (list.size()){
                    case 1:// 一张图的布局
                        records.setType(1);
                        break;
                    case 2:// 两张图的布局
                        records.setType(2);
                        break;
                    case 4:// 四张图的布局
                        records.setType(4);
                        break;
                    default:
                        records.setType(3);
                        break;
                }
            }else records.setType(0);
            mList.add(records);
        }
    }

    /**
     * 点赞
     * @param view
     */
    private void dianZan(View view, int position){
        int isLike ;
        // The request asks for the opposite of the current state: isLike 1 sends 0 to remove the
        // like, anything else sends 1.
        if (mList.get(position).getIsLike() == 1 ) isLike = 0; // 此时应取消点赞
        else isLike = 1;
        TextView tvDianZan = (TextView) view;

        // Disabled until a callback runs, so repeated taps cannot send overlapping like requests
        // for the same item.
        tvDianZan.setEnabled(false);
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.dynamics.api.Api.class).handleLike(mList.get(position).getId(),isLike)
                , new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean bean) {
                        tvDianZan.setEnabled(true);
                        if (bean.code == 200) {
                            // Local state changes only on code 200: isLike is stored, the like
                            // count moves by one in the chosen direction, and the icon and text
                            // are updated on the tapped view.
                            mList.get(position).setIsLike(isLike);
                            if (isLike == 1) {
                                Toast.makeText(getContext(),"已点赞",Toast.LENGTH_SHORT).show();
                                Drawable drawable = getContext().getResources().getDrawable(
                                        R.drawable.dianzan_yes);
                                // setCompoundDrawables draws nothing without bounds, so each
                                // drawable is given its minimum size first.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                        drawable.getMinimumHeight());
                                tvDianZan.setCompoundDrawables(drawable,null,null,null);
                                mList.get(position).setLikes(mList.get(position).getLikes() + 1);
                            } else {
                                Toast.makeText(getContext(),"已取消点赞",Toast.LENGTH_SHORT).show();
                                Drawable drawable = getContext().getResources().getDrawable(
                                        R.drawable.dianzan_no);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                        drawable.getMinimumHeight());
                                tvDianZan.setCompoundDrawables(drawable,null,null,null);
                                mList.get(position).setLikes(mList.get(position).getLikes() - 1);
                            }
                            // The text shows the updated count, e.g. 7 becomes 8 after a like or 6
                            // after removing one.
                            tvDianZan.setText(String.valueOf(mList.get(position).getLikes()));
                        } else {
                            Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        tvDianZan.setEnabled(true);
                        Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

//    EventBus 刷新
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AccostMessageBean bean){
        // Every entry of the greeted user is updated.
        for(int i = 0;i<mList.size();i++){
            // POSTING mode runs this on the poster's thread, so a post from the greeting success
            // callback updates these rows synchronously inside that callback.
            if(mList.get(i).getUserId()==bean.getUserId()){
                mList.get(i).setIsChat(1);
                mAdapter.notifyItemChanged(i);
            }
        }
    }
    //    EventBus 刷新
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String str){

        // Only "AddGreet" triggers a reload of the phrases; any other string is ignored. If
        // nothing was cached, the result is stored; otherwise the existing records list is
        // refilled in place so the GreetingAdapter holding it sees the new phrases. The selection
        // is reset to -1 because the old index may point to a different phrase. A failure is
        // ignored without a message.
        if(str.equals("AddGreet")){
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectWordCallList(2, 1, 50), new BaseObserver<GreetingListBean>(null) {
                @Override
                public void onSuccess(GreetingListBean bean) {
                    if (bean.code == 200) {
                        if (mGreetingListBean==null) {
                            mGreetingListBean = bean;
                        }else{
                            mGreetingListBean.getData().getRecords().clear();
                            mGreetingListBean.getData().getRecords().addAll(bean.getData().getRecords());
                            currentPosition = -1;
                        }
                    }
                }
                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                }
            });
        }

    }






}
