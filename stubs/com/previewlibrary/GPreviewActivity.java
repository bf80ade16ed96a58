// Stands in for com.previewlibrary.GPreviewActivity of the image preview library
// (com.previewlibrary), which no registry serves: shows the picture at the given position of the
// given ones, full screen, loaded through ZoomMediaLoader's loader; a tap closes it.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.List;

public class GPreviewActivity extends FragmentActivity {
    public static final String IMAGE_PATHS = "imagePaths";
    public static final String POSITION = "position";
    public static final String IS_SCALE = "isScale";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);
        if (savedInstanceState == null) {
            List<IThumbViewInfo> infos = getIntent().getParcelableArrayListExtra(IMAGE_PATHS);
            // Only the picture at POSITION is shown, with no paging to the others and no zoom or
            // video, unlike the library's gallery; the isScale extra is never read.
            PhotoFragment fragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putString("url", infos.get(getIntent().getIntExtra(POSITION, 0)).getUrl());
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commit();
        }
    }

    /** One picture, loaded by the app's loader. */
    public static class PhotoFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> requireActivity().finish());
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, requireArguments().getString("url"), imageView, () -> {
            });
            return imageView;
        }
    }
}
