package com.welrorix.tuikit_live.liteav.login;

import java.io.Serializable;

/**
 * A party of a call: id, name, avatar and sex (1 male, 0 female).
 */
public class UserModel implements Serializable {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
    public int userSex;
}
