package com.calrizo.calrizo.ui.officeview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.ui.officeview.webpreview.OfficeLogTags;
import com.calrizo.raumgestalter.R;

/**
 * Hosts the document preview fragment inside this activity's fragment container.
 */
public class OfficePlaceholderActivity extends AppCompatActivity {

    private void showFragment(OfficeLogTags officeLogTags) {
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        tr.replace(R.id.fragment_container, officeLogTags, OfficeLogTags.FRAGMENT_TAG);
        // A failure here is logged with the fragment tag instead of escaping onCreate.
        try {
            tr.commit();
        } catch (Exception e2) {
            timber.log.Timber.e(e2, "Unable to commit %s", OfficeLogTags.FRAGMENT_TAG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before showFragment, since the transaction targets
        // R.id.fragment_container from it.
        setContentView(R.layout.activity_container_placeholder);
        // Without saved state or an "arg_file_id" key, the fragment gets an empty string; the
        // title is always "Preview".
        showFragment(
                OfficeLogTags.newInstance(
                        savedInstanceState != null && savedInstanceState.containsKey("arg_file_id") ?
                                savedInstanceState.getString("arg_file_id") : "", "Preview"));
    }
}
