package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of dictLabel: every label and interest, and those the user chose.
 */
public class MyLabelBean extends BaseResponseBean<MyLabelBean.DataBean> {

    public static class DataBean {
        private List<LabelBean> label;
        private List<LabelBean> labelByuserId;
        private List<LabelBean> interest;
        private List<LabelBean> interestByuserId;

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

        public static class LabelBean {
            private int id;
            private String name;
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
