/*
 * Describes one item for the image previewer: the large image URL, the on-screen bounds of the
 * thumbnail, and an optional video URL. It implements Parcel writing and reading so instances can
 * be passed between components.
 */
package com.welrorix.common;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class ThumbImgInfo implements IThumbViewInfo {
       private String url;//大图地址
       private Rect mRect;//原图Rect信息
       private String videoUrl;//如果是视频，传入视频播放地址，默认为null，设置null或""，则为图片浏览，否则为视频

       public ThumbImgInfo(){}

       public ThumbImgInfo(String url) {
           this.url = url;
       }

       public void setUrl(String url) {
           this.url = url;
       }


       public void setRect(Rect mRect) {
           this.mRect = mRect;
       }

       public void setVideoUrl(String videoUrl) {
           this.videoUrl = videoUrl;
       }

       @Override
       public String getUrl() {
           return url;
       }


       @Override
       public Rect getBounds() {
           return mRect;
       }

       @Override
       public String getVideoUrl() {
           return videoUrl;
       }


       @Override
       public int describeContents() {
           return 0;
       }

       /**
        * The fields are written in the order url, rect, videoUrl. The Parcel constructor reads
        * them back in that same order, so both must change together.
        */
       @Override
       public void writeToParcel(Parcel dest, int flags) {
           dest.writeString(this.url);
           dest.writeParcelable(this.mRect, flags);
           dest.writeString(this.videoUrl);
       }

       protected ThumbImgInfo(Parcel in) {
           this.url = in.readString();
           this.mRect = in.readParcelable(Rect.class.getClassLoader());
           this.videoUrl = in.readString();
       }

       /**
        * Parcelable requires this CREATOR to rebuild instances and typed arrays from a Parcel.
        */
       public static final Parcelable.Creator<ThumbImgInfo> CREATOR = new Parcelable.Creator<ThumbImgInfo>() {
           @Override
           public ThumbImgInfo createFromParcel(Parcel source) {
               return new ThumbImgInfo(source);
           }

           @Override
           public ThumbImgInfo[] newArray(int size) {
               return new ThumbImgInfo[size];
           }
       };
}
