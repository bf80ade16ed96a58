// Stands in for com.tencent.imsdk.v2.V2TIMUserFullInfo of the Tencent IM SDK: a user's IM profile.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    String userID;
    String nickName;
    String faceUrl;
    int gender;
    int allowType;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
    }
}
