/*
 * Builds a fragment for one stored file by passing only its absolute path through the arguments
 * bundle. When the view is created, it hands that file's URI to the zoomable image view. Nothing
 * is loaded if the path is missing or the file is gone.
 */
package com.calrizo.calrizo.ui.module.filepreview.imagepreview;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.binding.ImagePreviewBinding;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.raumgestalter.R;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

/**
 * Shows one synced image file of the preview screen, zoomable, from its local copy.
 */
public class ImagePreviewFragment extends Fragment {

    private static final String ARG_FILE_PATH = "arg_file_path";

    public static ImagePreviewFragment newInstance(FileModel file) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle arguments = new Bundle();
        // Only the path is kept, as a string, so the fragment can be recreated from its arguments
        // without the model object.
        arguments.putString(ARG_FILE_PATH, file.getAbsoluteFilePath());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImagePreviewBinding binding = ImagePreviewBinding.bind(
                inflater.inflate(R.layout.fragment_image_preview, container, false));
        String path = requireArguments().getString(ARG_FILE_PATH);
        // A missing argument or a deleted file leaves the image view empty; no error is shown or
        // logged.
        if (path != null && new File(path).exists()) {
            // The image view decodes the file itself from this file URI; no bitmap is loaded here.
            binding.imagePreviewView.setImage(ImageSource.uri(Uri.fromFile(new File(path))));
        }
        return binding.getRoot();
    }
}
