/*
 * Holds a title, an avatar image URL and a link as public mutable fields on a BaseCustomViewModel
 * subclass.
 */
package com.welrorix.common.views.picturetitleview;

import com.welrorix.base.customview.BaseCustomViewModel;

public class PictureTitleViewViewModel extends BaseCustomViewModel {
    public  String title;
    public  String avatarUrl;
    public  String link;
}
