package com.welrorix.tuikit.component.face;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The face panel under a chat's input: one cell per face (FaceManager) and a delete cell; taps go
 * to the listener.
 */
public class FaceFragment extends Fragment {
    private static final int COLUMNS = 7;

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int position, Emoji emoji);
    }

    private OnEmojiClickListener mListener;

    public void setListener(OnEmojiClickListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(COLUMNS);
        int cell = (int) (40 * getResources().getDisplayMetrics().density);
        for (Emoji emoji : FaceManager.getEmojiList()) {
            View face = new View(inflater.getContext());
            GradientDrawable spot = new GradientDrawable();
            spot.setShape(GradientDrawable.OVAL);
            spot.setColor(emoji.getColor());
            face.setBackground(spot);
            face.setContentDescription(emoji.getFilter());
            face.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onEmojiClick(emoji);
                }
            });
            grid.addView(face, cellParams(cell));
        }
        TextView delete = new TextView(inflater.getContext());
        delete.setText("⌫");
        delete.setTextColor(Color.DKGRAY);
        delete.setGravity(Gravity.CENTER);
        delete.setContentDescription("delete");
        delete.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onEmojiDelete();
            }
        });
        grid.addView(delete, cellParams(cell));
        return grid;
    }

    private static GridLayout.LayoutParams cellParams(int size) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(size / 5, size / 5, size / 5, size / 5);
        return params;
    }
}
