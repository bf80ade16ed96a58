package com.welrorix.dynamics;

import com.google.gson.JsonObject;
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
}
