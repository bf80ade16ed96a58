package com.welrorix.dynamics;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrorix.xajy.AppTestBase;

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
}
