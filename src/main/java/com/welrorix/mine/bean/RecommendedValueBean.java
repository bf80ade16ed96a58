/*
 * Carries the recommendation statistics returned by selectTuserRecommended as nine int counters in
 * a DataBean. DataBean implements Parcelable. writeToParcel writes the counters in a fixed order,
 * the Parcel constructor reads them back in that same order, and CREATOR is the entry point
 * Android uses to rebuild an instance. Only DataBean implements Parcelable; the outer wrapper does
 * not.
 */
package com.welrorix.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrorix.base.beans.BaseResponseBean;

public class RecommendedValueBean extends BaseResponseBean<RecommendedValueBean.DataBean> {


    /**
     * defeat : 100
     * todayInterest : 0
     * todayRecommend : 0
     * topRecommendValue : 0
     * userRecommend : 10000
     * yesterdayInterest : 0
     * yesterdayRecommend : 0
     * yesterdayTopInterest : 0
     * yesterdayTopRecommend : 0
     */

    public static class DataBean implements Parcelable {

        /**
         * 胜率
         */
        private int defeat;
        /**
         * 今日感兴趣的人数
         */
        private int todayInterest;
        /**
         * 今日推荐量
         */
        private int todayRecommend;
        /**
         * These counters have no comment but are parcelled like the rest. Every field must appear
         * in both writeToParcel and the Parcel constructor, at the same position.
         */
        private int topRecommendValue;
        private int userRecommend;
        private int yesterdayInterest;
        private int yesterdayRecommend;
        private int yesterdayTopInterest;
        private int yesterdayTopRecommend;

        public int getDefeat() {
            return defeat;
        }

        public void setDefeat(int defeat) {
            this.defeat = defeat;
        }

        public int getTodayInterest() {
            return todayInterest;
        }

        public void setTodayInterest(int todayInterest) {
            this.todayInterest = todayInterest;
        }

        public int getTodayRecommend() {
            return todayRecommend;
        }

        public void setTodayRecommend(int todayRecommend) {
            this.todayRecommend = todayRecommend;
        }

        public int getTopRecommendValue() {
            return topRecommendValue;
        }

        public void setTopRecommendValue(int topRecommendValue) {
            this.topRecommendValue = topRecommendValue;
        }

        public int getUserRecommend() {
            return userRecommend;
        }

        public void setUserRecommend(int userRecommend) {
            this.userRecommend = userRecommend;
        }

        public int getYesterdayInterest() {
            return yesterdayInterest;
        }

        public void setYesterdayInterest(int yesterdayInterest) {
            this.yesterdayInterest = yesterdayInterest;
        }

        public int getYesterdayRecommend() {
            return yesterdayRecommend;
        }

        public void setYesterdayRecommend(int yesterdayRecommend) {
            this.yesterdayRecommend = yesterdayRecommend;
        }

        public int getYesterdayTopInterest() {
            return yesterdayTopInterest;
        }

        public void setYesterdayTopInterest(int yesterdayTopInterest) {
            this.yesterdayTopInterest = yesterdayTopInterest;
        }

        public int getYesterdayTopRecommend() {
            return yesterdayTopRecommend;
        }

        public void setYesterdayTopRecommend(int yesterdayTopRecommend) {
            this.yesterdayTopRecommend = yesterdayTopRecommend;
        }

        /**
         * Returns 0 because the parcel holds only ints and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the nine counters in declaration order. A Parcel stores no field names, so this
         * order is the format.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.defeat);
            dest.writeInt(this.todayInterest);
            dest.writeInt(this.todayRecommend);
            dest.writeInt(this.topRecommendValue);
            dest.writeInt(this.userRecommend);
            dest.writeInt(this.yesterdayInterest);
            dest.writeInt(this.yesterdayRecommend);
            dest.writeInt(this.yesterdayTopInterest);
            dest.writeInt(this.yesterdayTopRecommend);
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument
         * constructor; without it, new DataBean() would not compile.
         */
        public DataBean() {
        }

        /**
         * Reads the counters in exactly the order writeToParcel wrote them. Swapping two reads
         * swaps values: defeat 100 and todayInterest 0 would come back as 0 and 100. Adding a
         * field to one method but not the other shifts every later read.
         */
        protected DataBean(Parcel in) {
            this.defeat = in.readInt();
            this.todayInterest = in.readInt();
            this.todayRecommend = in.readInt();
            this.topRecommendValue = in.readInt();
            this.userRecommend = in.readInt();
            this.yesterdayInterest = in.readInt();
            this.yesterdayRecommend = in.readInt();
            this.yesterdayTopInterest = in.readInt();
            this.yesterdayTopRecommend = in.readInt();
        }

        /**
         * Android looks up this public static final field named CREATOR to unparcel DataBean, so
         * renaming or removing it breaks reading from a Parcel.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for Android to fill.
                return new DataBean[size];
            }
        };
    }
}
