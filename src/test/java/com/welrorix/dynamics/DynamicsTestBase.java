package com.welrorix.dynamics;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrorix.dynamics.fragment.DynamicFragment;
import com.welrorix.xajy.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

/** Users and posts made over the stand-in's own paths. */
public abstract class DynamicsTestBase extends AppTestBase {

    public static String token(JsonObject login) {
        return login.get("accessToken").getAsString();
    }

    public static String id(JsonObject login) {
        return login.getAsJsonObject("tuserAgeVO").get("id").getAsString();
    }

    /** Posts content as the token's user and answers the post as the feed sends it. */
    public static JsonObject post(String token, String content) throws Exception {
        call("dynamic-server/dynamic/addDynamic", token, "content=" + content);
        return call("dynamic-server/dynamic/list?nowPage=1&pageSize=1", token, "")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
    }

    /** Pulls the list up past its end, as a finger would: the layout calls its load-more listener. */
    public static void loadMore(SmartRefreshLayout layout) throws Exception {
        java.lang.reflect.Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
    }

    /** Sends the first line of the greeting dialog that a greet button opens, once it shows. */
    public static void sendFirstGreeting() throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_say_hello) != null);
        sendFirstLine(ShadowDialog.getLatestDialog());
    }

    public FragmentActivity tab() {
        FragmentActivity host = launch(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DynamicFragment.newInstance()).commitNow();
        return host;
    }

    /** The feed on page (0 recommended, 1 followed), once it has rows. */
    public static RecyclerView feed(FragmentActivity host, int page) throws InterruptedException {
        DynamicFragment tab = (DynamicFragment) host.getSupportFragmentManager().getFragments().get(0);
        idleUntil(() -> tab.getChildFragmentManager().getFragments().size() > page);
        RecyclerView list = tab.getChildFragmentManager().getFragments().get(page).requireView().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The intent the recommended feed sends when its newest post is tapped. */
    public Intent openNewest() throws Exception {
        FragmentActivity host = tab();
        feed(host, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }
}
