/*
 * Host activity for the filter screen. It shows one FilterModulesFragment in its container under
 * its own toolbar, which it installs as the action bar so the fragment can set the title and the
 * up arrow. The home item maps to back navigation.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.raumgestalter.R;

public class FilterModulesPlaceholderActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FilterModulesPlaceholderActivity.class);
    }

    private void showFragment(FilterModulesFragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment, FilterModulesFragment.TAG);

        // A failed commit is logged rather than rethrown, which leaves the container empty.
        try {
            fragmentTransaction.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", FilterModulesFragment.TAG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme applies to the layout inflated next.
        setTheme(ThemeHelper.getLauncherTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_placeholder);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Runs on every creation, so a recreated activity replaces any restored fragment that has
        // this tag with a new one.
        showFragment(FilterModulesFragment.newInstance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
