package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of selectTaskList: the new-user and daily tasks, and how many posts were made today
 * (photograph).
 */
public class TaskBean extends BaseResponseBean<TaskBean.DataBean> {

    public static class DataBean {
        private List<TaskListBean> newTask;
        private List<TaskListBean> dailyTask;
        private int photograph;

        public List<TaskListBean> getNewTask() {
            return newTask;
        }

        public List<TaskListBean> getDailyTask() {
            return dailyTask;
        }

        public int getPhotograph() {
            return photograph;
        }

        /** One task: its award in diamonds and whether it is done (accomplish). */
        public static class TaskListBean {
            private int id;
            private int award;
            private int accomplish;

            public int getId() {
                return id;
            }

            public int getAward() {
                return award;
            }

            public int getAccomplish() {
                return accomplish;
            }

            public void setAccomplish(int accomplish) {
                this.accomplish = accomplish;
            }
        }
    }
}
