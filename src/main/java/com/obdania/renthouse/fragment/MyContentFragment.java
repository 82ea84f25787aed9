/*
 * Shows one page of the operation-manual comic as a full-page ImageView. The drawable id travels
 * in the fragment's arguments from newInstance to onCreateView.
 */
package com.obdania.renthouse.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page of the operation-manual comic: the drawable given to newInstance.
 */
public class MyContentFragment extends Fragment {
    /**
     * Bundle key shared by newInstance and onCreateView.
     */
    private static final String DRAWABLE_KEY = "drawable_key";

    /**
     * The id goes into the arguments rather than a field because Android restores arguments when
     * it recreates the fragment.
     */
    public static MyContentFragment newInstance(int drawable) {
        MyContentFragment fragment = new MyContentFragment();
        Bundle args = new Bundle();
        args.putInt(DRAWABLE_KEY, drawable);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Expects creation through newInstance, which is what puts the arguments in place.
        imageView.setImageResource(getArguments().getInt(DRAWABLE_KEY));
        return imageView;
    }
}
