// Stands in for com.contrarywind.interfaces.IPickerViewData of Android-PickerView
// (com.contrarywind), which no registry serves: an item that names its own text in a picker column.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
