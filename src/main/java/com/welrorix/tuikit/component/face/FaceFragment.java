/*
 * Builds the emoji panel in code, with no layout file: a vertical LinearLayout that holds a grid
 * of FaceManager's emojis above a delete key. Each grid cell is a padded ImageView that shows the
 * emoji's bitmap and uses the emoji's code as its content description. Taps call the listener
 * given to setListener directly, so the listener must be set before the user can tap.
 */
package com.welrorix.tuikit.component.face;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The emoji panel: a grid of FaceManager's emojis and a delete key. A tap on an emoji or on the
 * key goes to the listener, which edits its own input field.
 */
public class FaceFragment extends Fragment {
    /**
     * FaceManager's 16 emojis fill rows of 7, 7 and 2.
     */
    private static final int COLUMNS = 7;

    private OnEmojiClickListener listener;

    public static FaceFragment Instance() {
        return new FaceFragment();
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        // A fresh copy is taken on each onCreateView, and the adapter reads only this copy.
        List<Emoji> emojis = FaceManager.getEmojiList();
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView icon = new ImageView(parent.getContext());
                // Converts 8 dp to pixels; at density 2.0 this gives 16 px on each side.
                int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
                icon.setPadding(padding, padding, padding, padding);
                icon.setAdjustViewBounds(true);
                return new RecyclerView.ViewHolder(icon) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Emoji emoji = emojis.get(position);
                ((ImageView) holder.itemView).setImageBitmap(emoji.getIcon());
                holder.itemView.setContentDescription(emoji.getFilter());
                // The click listener is reset on every bind, so a recycled cell reports the emoji
                // it now shows and not the one it showed before.
                holder.itemView.setOnClickListener(v -> listener.onEmojiClick(emoji));
            }

            @Override
            public int getItemCount() {
                return emojis.size();
            }
        });
        // A height of 0 with weight 1 gives the grid all the height left over after the delete
        // row.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView delete = new TextView(getContext());
        delete.setText("⌫");
        delete.setTextSize(20);
        delete.setGravity(Gravity.END);
        // Converts 12 dp to pixels; at density 3.0 this gives 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        delete.setPadding(padding, padding, padding, padding);
        delete.setOnClickListener(v -> listener.onEmojiDelete());
        root.addView(delete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }
}
