package com.calrizo.calrizo.ui.officeview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.ui.officeview.webpreview.OfficeLogTags;
import com.calrizo.raumgestalter.R;

/**
 * Hosts the document preview fragment inside this activity's fragment container.
 */
public class OfficePlaceholderActivity extends AppCompatActivity {

    /**
     * Opens the document at this URL in the office preview.
     */
    public static Intent createIntent(Context context, String documentUrl) {
        return new Intent(context, OfficePlaceholderActivity.class).putExtra("arg_file_id", documentUrl);
    }

    private void showFragment(OfficeLogTags officeLogTags) {
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        tr.replace(R.id.fragment_container, officeLogTags, OfficeLogTags.FRAGMENT_TAG);
        // A failure here is logged with the fragment tag instead of escaping onCreate.
        try {
            tr.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", OfficeLogTags.FRAGMENT_TAG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before showFragment, since the transaction targets
        // R.id.fragment_container from it.
        setContentView(R.layout.activity_container_placeholder);
        // The document URL comes from the intent (createIntent); the title is always "Preview".
        // After a re-creation the fragment manager restores the fragment with its arguments.
        if (savedInstanceState == null) {
            String url = getIntent().getStringExtra("arg_file_id");
            showFragment(OfficeLogTags.newInstance(url != null ? url : "", "Preview"));
        }
    }
}
