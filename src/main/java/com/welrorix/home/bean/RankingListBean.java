/*
 * Response model for selectCharmList, nested as response, then DataBean, then two ranking groups,
 * each holding per-period lists and a personal block. Each group holds day, week and month lists
 * of RankingBean, plus a oneselfRankingVO block of three RankingNumBean values. The two group
 * classes, and their two oneself classes, have the same fields but are separate types, so code
 * handling both must treat each one apart. RankingBean is the element type that RankingListAdapter
 * binds into rows.
 */
package com.welrorix.home.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

public class RankingListBean extends BaseResponseBean<RankingListBean.DataBean> {

    /**
     * Payload of the response; either group field stays null when it is never set, so callers
     * should check it before reaching into the lists.
     */
    public static class DataBean {
        private RankingListUserRankingVO1Bean rankingListUserRankingVO1;
        private RankingListUserRankingVO2Bean rankingListUserRankingVO2;

        public RankingListUserRankingVO1Bean getRankingListUserRankingVO1() {
            return rankingListUserRankingVO1;
        }

        public void setRankingListUserRankingVO1(RankingListUserRankingVO1Bean rankingListUserRankingVO1) {
            this.rankingListUserRankingVO1 = rankingListUserRankingVO1;
        }

        public RankingListUserRankingVO2Bean getRankingListUserRankingVO2() {
            return rankingListUserRankingVO2;
        }

        public void setRankingListUserRankingVO2(RankingListUserRankingVO2Bean rankingListUserRankingVO2) {
            this.rankingListUserRankingVO2 = rankingListUserRankingVO2;
        }

        /**
         * First ranking group; its three lists share the RankingBean element type, so any of them
         * can be handed straight to RankingListAdapter.
         */
        public static class RankingListUserRankingVO1Bean {
            /**
             * Holds three RankingNumBean entries in three named fields rather than in a list.
             */
            private OneselfRankingVOBean oneselfRankingVO;
            /**
             * The day, month and week lists are independent, and a list that is never set stays
             * null rather than empty.
             */
            private List<RankingBean> rankingListDay;
            private List<RankingBean> rankingListMonth;
            private List<RankingBean> rankingListWeek;

            public OneselfRankingVOBean getOneselfRankingVO() {
                return oneselfRankingVO;
            }

            public void setOneselfRankingVO(OneselfRankingVOBean oneselfRankingVO) {
                this.oneselfRankingVO = oneselfRankingVO;
            }

            public List<RankingBean> getRankingListDay() {
                return rankingListDay;
            }

            public void setRankingListDay(List<RankingBean> rankingListDay) {
                this.rankingListDay = rankingListDay;
            }

            public List<RankingBean> getRankingListMonth() {
                return rankingListMonth;
            }

            public void setRankingListMonth(List<RankingBean> rankingListMonth) {
                this.rankingListMonth = rankingListMonth;
            }

            public List<RankingBean> getRankingListWeek() {
                return rankingListWeek;
            }

            public void setRankingListWeek(List<RankingBean> rankingListWeek) {
                this.rankingListWeek = rankingListWeek;
            }

            /**
             * Has the same three fields as OneselfRankingVOBeanX in the second group but is a
             * distinct class, so a value of one can't be passed where the other is expected.
             */
            public static class OneselfRankingVOBean {
                private RankingNumBean rankingNumVO1;
                private RankingNumBean rankingNumVO2;
                private RankingNumBean rankingNumVO3;

                public RankingNumBean getRankingNumVO1() {
                    return rankingNumVO1;
                }

                public void setRankingNumVO1(RankingNumBean rankingNumVO1) {
                    this.rankingNumVO1 = rankingNumVO1;
                }

                public RankingNumBean getRankingNumVO2() {
                    return rankingNumVO2;
                }

                public void setRankingNumVO2(RankingNumBean rankingNumVO2) {
                    this.rankingNumVO2 = rankingNumVO2;
                }

                public RankingNumBean getRankingNumVO3() {
                    return rankingNumVO3;
                }

                public void setRankingNumVO3(RankingNumBean rankingNumVO3) {
                    this.rankingNumVO3 = rankingNumVO3;
                }

            }

        }

        /**
         * Second ranking group, matching the first field for field except that week is declared
         * before month; access goes through getters by name, so that order has no effect on
         * reading it.
         */
        public static class RankingListUserRankingVO2Bean {
            private OneselfRankingVOBeanX oneselfRankingVO;
            private List<RankingBean> rankingListDay;
            private List<RankingBean> rankingListWeek;
            private List<RankingBean> rankingListMonth;

            public OneselfRankingVOBeanX getOneselfRankingVO() {
                return oneselfRankingVO;
            }

            public void setOneselfRankingVO(OneselfRankingVOBeanX oneselfRankingVO) {
                this.oneselfRankingVO = oneselfRankingVO;
            }

            public List<RankingBean> getRankingListDay() {
                return rankingListDay;
            }

            public void setRankingListDay(List<RankingBean> rankingListDay) {
                this.rankingListDay = rankingListDay;
            }

            public List<RankingBean> getRankingListWeek() {
                return rankingListWeek;
            }

            public void setRankingListWeek(List<RankingBean> rankingListWeek) {
                this.rankingListWeek = rankingListWeek;
            }

            public List<RankingBean> getRankingListMonth() {
                return rankingListMonth;
            }

            public void setRankingListMonth(List<RankingBean> rankingListMonth) {
                this.rankingListMonth = rankingListMonth;
            }

            /**
             * Separate class for the second group's personal block; its getters return the shared
             * RankingNumBean type, so the numbers inside are read the same way for both groups.
             */
            public static class OneselfRankingVOBeanX {
                private RankingNumBean rankingNumVO1;
                private RankingNumBean rankingNumVO2;
                private RankingNumBean rankingNumVO3;

                public RankingNumBean getRankingNumVO1() {
                    return rankingNumVO1;
                }

                public void setRankingNumVO1(RankingNumBean rankingNumVO1) {
                    this.rankingNumVO1 = rankingNumVO1;
                }

                public RankingNumBean getRankingNumVO2() {
                    return rankingNumVO2;
                }

                public void setRankingNumVO2(RankingNumBean rankingNumVO2) {
                    this.rankingNumVO2 = rankingNumVO2;
                }

                public RankingNumBean getRankingNumVO3() {
                    return rankingNumVO3;
                }

                public void setRankingNumVO3(RankingNumBean rankingNumVO3) {
                    this.rankingNumVO3 = rankingNumVO3;
                }

            }

        }

        /**
         * Pair of integers used by both personal blocks; as primitives they read 0 when never set,
         * which looks the same as a real 0.
         */
        public static class RankingNumBean {
            private int ranking;
            private int rankingNum;

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public int getRankingNum() {
                return rankingNum;
            }

            public void setRankingNum(int rankingNum) {
                this.rankingNum = rankingNum;
            }
        }

        /**
         * Row element bound by RankingListAdapter, which reads headImage, nickName, wealthOrCharm
         * and isUp; sex and userId are not read there.
         */
        public static class RankingBean {
            private String headImage;
            private String nickName;
            private int userId;
            /**
             * Held as a String and appended as-is after the 豪气值 label, so the server's text, e.g.
             * "1200", appears unchanged, while a null shows as "null".
             */
            private String wealthOrCharm;
            /**
             * RankingListAdapter compares isUp only with 1: a 1 swaps the avatar for the fixed
             * shenmiren drawable, and any other value, including the default 0, loads headImage.
             */
            private int isUp;
            private int sex;//性别：0男 1女

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getWealthOrCharm() {
                return wealthOrCharm;
            }

            public void setWealthOrCharm(String wealthOrCharm) {
                this.wealthOrCharm = wealthOrCharm;
            }

            public int getIsUp() {
                return isUp;
            }

            public void setIsUp(int isUp) {
                this.isUp = isUp;
            }
        }
    }
}
