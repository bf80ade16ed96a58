/*
 * Shows the waiting screen for a voice speed match, with the per-minute price in tvPrice. The
 * price may arrive before or after the view exists: setDiamondsConsumed always stores it, and
 * onCreateView writes the stored value, so either order ends with the same text.
 */
package com.welrorix.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welrorix.home.databinding.FragmentAudioSpeedMatchingBinding;

/**
 * 语音速配的等待页：匹配中，显示每分钟的价格。
 */
public class AudioSpeedMatchFragment extends Fragment {
    private FragmentAudioSpeedMatchingBinding mBinding;
    /**
     * Kept so that onCreateView can show a price set earlier; it is 0 until set, so the view then
     * shows "0".
     */
    private int mDiamondsConsumed;

    public static AudioSpeedMatchFragment newInstance() {
        return new AudioSpeedMatchFragment();
    }

    /** The price per minute shown; may be set before the view exists. */
    public void setDiamondsConsumed(int diamondsConsumed) {
        mDiamondsConsumed = diamondsConsumed;
        if (mBinding != null) {
            mBinding.tvPrice.setText(String.valueOf(diamondsConsumed));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentAudioSpeedMatchingBinding.inflate(inflater, container, false);
        mBinding.tvPrice.setText(String.valueOf(mDiamondsConsumed));
        return mBinding.getRoot();
    }
}
