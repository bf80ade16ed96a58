/*
 * Publishes a post with a picture. Submitting with neither text nor picture is refused with a
 * toast. The add cell opens the picker, whose result listener is then called directly with a temp
 * file. After publishing, the server's post must hold the text and a url whose bytes match the
 * file, and opening it from the feed must preview that same url.
 */
package com.welrorix.dynamics.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.welrorix.dynamics.DynamicsTestBase;
import com.welrorix.dynamics.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

public class ReleaseDynamicActivityTest extends DynamicsTestBase {

    @Test
    public void picturePickedIsUploadedPostedServedBackAndPreviewedFromTheFeed() throws Exception {
        JsonObject gus = registeredUser(newMobile(), "Gus");
        saveSession(gus);
        ReleaseDynamicActivity screen = launch(ReleaseDynamicActivity.class, null);
        CommonTitleBar bar = screen.findViewById(R.id.commonTitleBar);
        bar.getRightCustomView().performClick();
        assertEquals("请填写内容或选择图片", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = screen.findViewById(R.id.recyclerView);
        // The first cell of the picture list is the add cell.
        pictures.getChildAt(0).performClick();
        File picked = File.createTempFile("sea", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff, 13, 10};
        Files.write(picked.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picked.getPath());
        // Calls the picker's shared result listener, as a pick would, with the file set as the
        // compressed path.
        PictureSelectionConfig.listener.onResult(List.of(media));
        // Two items: the picked picture plus the add cell.
        idleUntil(() -> pictures.getAdapter().getItemCount() == 2);

        type(screen, R.id.et, "at the sea");
        bar.getRightCustomView().performClick();
        // The screen finishes once the post is accepted.
        idleUntil(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject post = call("dynamic-server/dynamic/listByUser?nowPage=1&pageSize=10&userId=" + id(gus), token(gus), "")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("at the sea", post.get("content").getAsString());
        String url = post.get("url").getAsString();
        // Downloads the url and compares the bytes with those written to the file.
        assertArrayEquals(bytes, new URL(url).openStream().readAllBytes());

        DynamicDetailActivity detail = launch(DynamicDetailActivity.class, openNewest());
        idleUntil(() -> detail.findViewById(R.id.roundedImageView1) != null);
        detail.findViewById(R.id.roundedImageView1).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        List<IThumbViewInfo> shown = preview.getParcelableArrayListExtra(GPreviewActivity.IMAGE_PATHS);
        // The preview is handed the same url the server stored.
        assertEquals(url, shown.get(0).getUrl());
    }
}
