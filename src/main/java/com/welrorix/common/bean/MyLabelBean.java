/*
 * Carries four lists of the same LabelBean shape: label and interest hold everything on offer, and
 * labelByuserId and interestByuserId hold the user's current picks. UserCenterBean reuses this
 * DataBean as dictLabelVO.
 */
package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of dictLabel: every label and interest on offer, and those the user has chosen.
 */
public class MyLabelBean extends BaseResponseBean<MyLabelBean.DataBean> {

    public static class DataBean {
        /**
         * Every list starts empty, so its getter returns an empty list rather than null if the
         * field is never assigned.
         */
        private List<LabelBean> label = new ArrayList<>();
        /**
         * The user's picks arrive as a separate list, not as checked flags on the items in label.
         */
        private List<LabelBean> labelByuserId = new ArrayList<>();
        private List<LabelBean> interest = new ArrayList<>();
        private List<LabelBean> interestByuserId = new ArrayList<>();

        public List<LabelBean> getLabel() {
            return label;
        }

        public List<LabelBean> getLabelByuserId() {
            return labelByuserId;
        }

        public List<LabelBean> getInterest() {
            return interest;
        }

        public List<LabelBean> getInterestByuserId() {
            return interestByuserId;
        }

        /**
         * One label; checked is the screen's own mark, not sent by the server.
         */
        public static class LabelBean {
            private int id;
            private String name;
            /**
             * False for every label until a screen sets it.
             */
            private boolean checked;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
