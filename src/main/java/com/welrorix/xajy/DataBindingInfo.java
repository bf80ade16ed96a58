/*
 * Declares an empty class with no fields or methods.
 */
package com.welrorix.xajy;

public class DataBindingInfo {
}
