/*
 * Shows an empty-state message whose text depends on one boolean passed through the arguments
 * bundle. newInstance stores the flag, and onCreateView inflates and binds the layout.
 * onViewCreated reads the flag back and sets either the "no sections published" or the "pending
 * data" string.
 */
package com.calrizo.calrizo.ui.module.content.contentplaceholder.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.binding.EmptyStateBinding;
import com.calrizo.raumgestalter.R;

public class EmptyStateFragment extends Fragment {
    public static final String TAG = EmptyStateFragment.class.getName();
    private static final String ARG_BASIC_EXTRA = "arg_basic_extra";
    EmptyStateBinding binding;

    /**
     * Android needs a public no-argument constructor to recreate fragments. Arguments set by
     * newInstance are restored with the fragment, so the flag survives recreation.
     */
    public EmptyStateFragment() {
    }

    public static EmptyStateFragment newInstance(boolean isBasicExtra) {
        EmptyStateFragment fragment = new EmptyStateFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARG_BASIC_EXTRA, isBasicExtra);

        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutResId(), container, false);
        binding = EmptyStateBinding.bind(v);
        return v;
    }

    private int getLayoutResId() {
        return R.layout.fragment_empty;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fragment with no arguments, or with the flag false, falls through to the pending-data
        // message.
        if (getArguments() != null &&
            getArguments().getBoolean(ARG_BASIC_EXTRA, false)) {
            binding.empty.setText(R.string.no_sections_published);
        } else {
            binding.empty.setText(R.string.pending_data);
        }
    }
}
