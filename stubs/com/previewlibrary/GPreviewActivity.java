// Stands in for com.previewlibrary.GPreviewActivity of the image preview library
// (com.previewlibrary), which no registry serves: shows the picture at the chosen position in a
// fragment, loaded through the loader that ZoomMediaLoader holds; a tap closes it.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

public class GPreviewActivity extends FragmentActivity {
    static final String KEY_IMAGE_PATHS = "imagePaths";
    static final String KEY_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        ArrayList<IThumbViewInfo> pictures = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        if (pictures == null || position >= pictures.size()) {
            finish();
            return;
        }
        PhotoFragment photo = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("url", pictures.get(position).getUrl());
        photo.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(root.getId(), photo).commitNow();
    }

    public static class PhotoFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> requireActivity().finish());
            imageView.setContentDescription(requireArguments().getString("url"));
            return imageView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (ZoomMediaLoader.getInstance().getLoader() != null) {
                ZoomMediaLoader.getInstance().getLoader().displayImage(this, requireArguments().getString("url"), (ImageView) view, () -> {
                });
            }
        }
    }
}
