/*
 * Creates a video fragment from a file's absolute path and, when its view is built, sets up a
 * player for that file only if the file exists on disk. The player and binding live in fields so
 * onDestroyView can detach the player from the view and release it. Each new view gets a fresh
 * player.
 */
package com.calrizo.calrizo.ui.module.filepreview.videopreview;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.binding.VideoPlayerBinding;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.raumgestalter.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;

/**
 * Plays one synced video file of the preview screen from its local copy; the player is released
 * with the view.
 */
public class VideoPreviewFragment extends Fragment {

    private static final String ARG_FILE_PATH = "arg_file_path";

    private VideoPlayerBinding binding;
    /**
     * Null whenever no view exists or the file was absent; onDestroyView relies on this to skip
     * cleanup.
     */
    private SimpleExoPlayer player;

    public static VideoPreviewFragment newInstance(FileModel file) {
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_FILE_PATH, file.getAbsoluteFilePath());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoPlayerBinding.bind(inflater.inflate(R.layout.fragment_video_preview, container, false));
        String path = requireArguments().getString(ARG_FILE_PATH);
        if (path != null && new File(path).exists()) {
            // Built once per view with the fragment's context, so it must be released in
            // onDestroyView.
            player = new SimpleExoPlayer.Builder(requireContext()).build();
            binding.videoView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
            // prepare starts loading the media; nothing here calls play or sets playWhenReady.
            player.prepare();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            // The view is detached first so it holds no reference to a released player.
            binding.videoView.setPlayer(null);
            player.release();
            // Cleared so a later view creation starts with a new player and a second onDestroyView
            // does nothing.
            player = null;
        }
        super.onDestroyView();
    }
}
