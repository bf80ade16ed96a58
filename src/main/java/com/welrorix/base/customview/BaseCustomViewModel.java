package com.welrorix.base.customview;

/**
 * Base of the data held by the custom views' bindings; the subclasses declare the fields.
 */
public class BaseCustomViewModel {
}
