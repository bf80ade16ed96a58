/*
 * Lets other modules open the main screen or the log-in-again screen.
 */
package com.welrorix.common.arouter.main;

import com.welrorix.common.arouter.IProvider;

public interface IMainProvider extends IProvider {
    void startToMainActivity();

    void startToLoginAgainActivity();
}
