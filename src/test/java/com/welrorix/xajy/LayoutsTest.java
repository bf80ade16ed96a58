/*
 * Inflates every XML file under src/main/res/layout with the app theme and, for each whose root
 * carries the tag "layout/<name>_0", inflates it again through DataBindingUtil. The binding's
 * class name must be the layout name in PascalCase plus "BindingImpl", and every final View field
 * on its class chain must be non-null. Other layouts only have to inflate without throwing.
 */
package com.welrorix.xajy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Inflates every layout of the app: a bound layout (root tag "layout/name_0") must yield its
 * binding class, NameBindingImpl, with every view field bound.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndBindsEveryField() throws Exception {
        // Layout attributes that refer to theme values resolve against AppTheme through this
        // wrapper.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The relative path resolves against the test's working directory, and listFiles returns
        // null when that directory is missing, hence the assertNotNull.
        File[] files = new File("src/main/res/layout").listFiles();
        assertNotNull(files);
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // A throwaway parent supplies layout params while attachToParent false returns the
            // layout's own root, whose tag is read next.
            View view = inflater.inflate(id, new FrameLayout(context), false);
            if (!("layout/" + name + "_0").equals(view.getTag())) {
                continue;
            }
            // Inflating again gives fresh views with no binding stored on the root yet.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
            assertNotNull(name, binding);
            StringBuilder expected = new StringBuilder();
            // Example: "item_user" splits into "item" and "user" and builds "ItemUser", so the
            // expected class is "ItemUserBindingImpl".
            for (String part : name.split("_")) {
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, expected + "BindingImpl", binding.getClass().getSimpleName());
            // Stops before ViewDataBinding, so only fields declared by the generated subclasses
            // are checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType()) && Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        // The message names the layout and field, such as "item_user.tvName", so a
                        // failure shows which view stayed unbound.
                        assertTrue(name + "." + field.getName(), field.get(binding) != null);
                    }
                }
            }
        }
    }
}
