package com.welrorix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welrorix.common.bean.ProvinceBean;

import java.io.ByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    private Utils() {
    }

    /**
     * The star sign of a "yyyy-MM-dd" birthday, e.g. "1990-01-01" gives 摩羯座; "" for text that
     * is not such a date.
     */
    public static String getXingZuo(String birthday) {
        try {
            String[] parts = birthday.split("-");
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            return SIGNS[day < SIGN_START_DAY[month - 1] ? month - 1 : month];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Whole years from a "yyyy-MM-dd" birthday to today; 0 for text that is not such a date.
     */
    public static int getAge(String birthday) {
        try {
            String[] parts = birthday.split("-");
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - Integer.parseInt(parts[0]);
            int month = today.get(Calendar.MONTH) + 1;
            int birthMonth = Integer.parseInt(parts[1]);
            if (month < birthMonth || month == birthMonth && today.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(parts[2])) {
                age--;
            }
            return Math.max(age, 0);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The text of an asset file, "" when it can't be read.
     */
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The provinces the area picker shows: those of provinces that have cities, each city with at
     * least one district (a city without any gets its own name as its one district), so that the
     * picker's three columns always have an entry.
     */
    public static List<ProvinceBean> parseData(List<ProvinceBean> provinces, String json) {
        List<ProvinceBean> result = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            if (province.getCity().isEmpty()) {
                continue;
            }
            for (ProvinceBean.CityBean city : province.getCity()) {
                if (city.getArea().isEmpty()) {
                    city.getArea().add(city.getName());
                }
            }
            result.add(province);
        }
        return result;
    }

    /**
     * Tells the user that a permission was refused, with message saying which, and offers to open
     * the app's settings page where it can be granted.
     */
    public static void showPermissionDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                })
                .show();
    }

    /**
     * A width x height QR code of content (ZXing), in colorBlack on colorWhite; null when content
     * is empty or can't be encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        HashMap<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * The bitmap as PNG bytes (for the WeChat share's picture and thumbnail); recycles it when
     * needRecycle.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
