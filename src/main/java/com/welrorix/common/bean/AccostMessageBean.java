package com.welrorix.common.bean;

/**
 * Event posted on the default EventBus after the logged-in user greeted userId, so every list
 * showing that user marks the row as greeted.
 */
public class AccostMessageBean {
    private final int userId;

    public AccostMessageBean(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
