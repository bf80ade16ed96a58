/*
 * Holds a title and a link as public mutable fields for a custom view model.
 */
package com.welrorix.common.views.titleview;

import com.welrorix.base.customview.BaseCustomViewModel;

public class TitleViewViewModel extends BaseCustomViewModel {
    public  String title;
    public  String link;
}
