/*
 * Lets other modules open the login screen without depending on it.
 */
package com.welrorix.common.arouter.login;

import com.welrorix.common.arouter.IProvider;

public interface ILoginProvider extends IProvider {
    void startToLoginActivity();
}
