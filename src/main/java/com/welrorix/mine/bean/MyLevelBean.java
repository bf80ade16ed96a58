/*
 * Carries a user's level data, as returned by selectMyGrade, inside the generic response wrapper.
 * The data holds two grade records of the same shape, one for wealth and one for charm. Each
 * record has a grade number, a name, lower and upper bounds, a current count, a follow-on name and
 * audit columns. Both records only get and set values; nothing here computes a grade or compares a
 * count with its bounds.
 */
package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

public class MyLevelBean extends BaseResponseBean<MyLevelBean.DataBean> {


    /**
     * Either nested record is null if it was never set, because object fields have no other
     * default. Check for null before calling getters such as getWealthGrade.
     */
    public static class DataBean {


        /**
         * id : 0
         * wealthName : 田舍郎
         * wealthGrade : 1
         * wealthNumMin : 0
         * wealthNumMax : 500
         * createUser : 0
         * updateUser : 0
         * isDeleted : 0
         * upgradeWealth : 村头员外
         * wealthNum : 1
         */

        private TdictWealthGradeBean tdictWealthGrade;

        public TdictWealthGradeBean getTdictWealthGrade() {
            return tdictWealthGrade;
        }

        public void setTdictWealthGrade(TdictWealthGradeBean tdictWealthGrade) {
            this.tdictWealthGrade = tdictWealthGrade;
        }

        /**
         * The field this reads is declared further down, after the TdictCharmGradeBean class,
         * which Java allows.
         */
        public TdictCharmGradeBean getTdictCharmGrade() {
            return tdictCharmGrade;
        }

        public void setTdictCharmGrade(TdictCharmGradeBean tdictCharmGrade) {
            this.tdictCharmGrade = tdictCharmGrade;
        }

        /**
         * Has the same shape as TdictWealthGradeBean, with charm in place of wealth in each field
         * name.
         */
        public static class TdictCharmGradeBean {
            /**
             * charmName : 乡里村民
             * charmNumMin : 0
             * charmNumMax : 500
             * charmGrade : 1
             * createUser : 0
             * updateUser : 0
             * isDeleted : 0
             * upgradeCharm : 乡村志
             * charmNum : 1
             */

            private int id;
            private String charmName;
            /**
             * In the sample, charmNumMin 0 and charmNumMax 500 bracket charmNum 1 at charmGrade 1.
             * The bean holds these numbers as received and derives nothing from them.
             */
            private int charmNumMin;
            private int charmNumMax;
            private int charmGrade;
            /**
             * Timestamps stay as strings; no date parsing happens here.
             */
            private String createTime;
            private String updateTime;
            private int createUser;
            private int updateUser;
            private int isDeleted;
            /**
             * Holds a name string, as in the sample, not a grade number.
             */
            private String upgradeCharm;
            private int charmNum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCharmName() {
                return charmName;
            }

            public void setCharmName(String charmName) {
                this.charmName = charmName;
            }

            public int getCharmNumMin() {
                return charmNumMin;
            }

            public void setCharmNumMin(int charmNumMin) {
                this.charmNumMin = charmNumMin;
            }

            public int getCharmNumMax() {
                return charmNumMax;
            }

            public void setCharmNumMax(int charmNumMax) {
                this.charmNumMax = charmNumMax;
            }

            public int getCharmGrade() {
                return charmGrade;
            }

            public void setCharmGrade(int charmGrade) {
                this.charmGrade = charmGrade;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getCreateUser() {
                return createUser;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public int getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getUpgradeCharm() {
                return upgradeCharm;
            }

            public void setUpgradeCharm(String upgradeCharm) {
                this.upgradeCharm = upgradeCharm;
            }

            public int getCharmNum() {
                return charmNum;
            }

            public void setCharmNum(int charmNum) {
                this.charmNum = charmNum;
            }
        }

        /**
         * Declared after the nested class but still a DataBean field. It is the value returned by
         * getTdictCharmGrade and replaced by setTdictCharmGrade above.
         */
        private TdictCharmGradeBean tdictCharmGrade;


        /**
         * Has no sample block of its own. The list above tdictWealthGrade documents its fields:
         * wealthNum 1 falls between wealthNumMin 0 and wealthNumMax 500 at wealthGrade 1.
         */
        public static class TdictWealthGradeBean {
            private int id;
            private String wealthName;
            private int wealthGrade;
            private int wealthNumMin;
            private int wealthNumMax;
            /**
             * Stored as raw strings, like the charm record's timestamps.
             */
            private String createTime;
            private String updateTime;
            private int createUser;
            private int updateUser;
            private int isDeleted;
            /**
             * Holds a name string, as in the sample, not a numeric grade.
             */
            private String upgradeWealth;
            private int wealthNum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getWealthName() {
                return wealthName;
            }

            public void setWealthName(String wealthName) {
                this.wealthName = wealthName;
            }

            public int getWealthGrade() {
                return wealthGrade;
            }

            public void setWealthGrade(int wealthGrade) {
                this.wealthGrade = wealthGrade;
            }

            public int getWealthNumMin() {
                return wealthNumMin;
            }

            public void setWealthNumMin(int wealthNumMin) {
                this.wealthNumMin = wealthNumMin;
            }

            public int getWealthNumMax() {
                return wealthNumMax;
            }

            public void setWealthNumMax(int wealthNumMax) {
                this.wealthNumMax = wealthNumMax;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getCreateUser() {
                return createUser;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public int getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getUpgradeWealth() {
                return upgradeWealth;
            }

            public void setUpgradeWealth(String upgradeWealth) {
                this.upgradeWealth = upgradeWealth;
            }

            public int getWealthNum() {
                return wealthNum;
            }

            public void setWealthNum(int wealthNum) {
                this.wealthNum = wealthNum;
            }
        }
    }


}
