/*
 * Card-style activity that shows one Responsible entry through the participant presenter and the
 * participant overview view. createIntent packs a module id and the Responsible parcelable into
 * the intent extras. initComponent injects a ParticipantPresenter built from a ParticipantModule
 * around this activity, and onCreate starts that presenter before reading the title, the
 * participant and the access flag from it. The click listener it binds opens an inbox conversation
 * or opens a social network link in a browser, and reports failures through showProgress.
 */
package com.calrizo.calrizo.ui.responsible;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ResponsibleCardBinding;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.chat.InboxActivity;
import com.calrizo.calrizo.ui.participant.ParticipantModule;
import com.calrizo.calrizo.ui.participant.ParticipantPresenter;
import com.calrizo.calrizo.ui.participant.ParticipantView;
import com.calrizo.calrizo.ui.participant.views.ParticipantClickListener;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class ResponsibleActivity extends BaseActivity implements ParticipantView {

    ParticipantPresenter presenter;
    ResponsibleCardBinding binding;

    /**
     * Extra keys shared by createIntent and the code that reads the intent; getAnalyticsId reads
     * ARG_M_ID back.
     */
    private static final String ARG_P_ID = "arg_participant";
    private static final String ARG_M_ID = "arg_module";

    public static Intent createIntent(Context context, final int moduleId, final Responsible userId) {
        Intent intent = new Intent(context, ResponsibleActivity.class);

        final Bundle bundle = new Bundle();
        bundle.putInt(ARG_M_ID, moduleId);
        bundle.putParcelable(ARG_P_ID, userId);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is started before setupToolbar and bindParticipant, because both read
        // values from it.
        presenter.start();
        setupToolbar();
        binding.participantOverviewView.bindParticipant(presenter.getParticipant(), new ParticipantClickListener() {
            @Override
            public void onStartConversation(final int participantUserId) {
                // Opens the inbox for the tapped participant's user id; the other arguments are
                // fixed.
                startActivity(InboxActivity.createIntent(ResponsibleActivity.this, participantUserId, 1, "userId"));
            }

            @Override
            public void onSocialNetworkClick(final String uri) {
                // TextUtils.isEmpty covers both null and an empty string, and both show the
                // invalid_url message.
                if (!TextUtils.isEmpty(uri)) {
                    final String link;
                    if (uri.startsWith("http://") || uri.startsWith("https://")) {
                        link = uri;
                    } else {
                        link = "https://" + uri;
                    }
                    // An ActivityNotFoundException means no installed app handles the view intent;
                    // the user is told through showProgress instead of the app crashing.
                    try {
                        final Intent launchBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(launchBrowserIntent);
                    } catch (final ActivityNotFoundException ex) {
                        showProgress(R.string.no_activity_to_parse_url);
                    }
                } else {
                    showProgress(R.string.invalid_url);
                }
            }
        }, presenter.hasAccess());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbarView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(presenter.getTitle());

            final Drawable closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_close_circle);
            closeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);

            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_circle);
        }
    }

    @Override
    public void applyTheme() {
        // Replaces the default theme with the transparent theme from ThemeHelper.
        setTheme(ThemeHelper.getTransparentTheme(this));
    }

    @Override
    protected void initContentView() {
        setContentView((binding = ResponsibleCardBinding.inflate(getLayoutInflater())).getRoot());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_responsible_card;
    }

    @Override
    protected int getAnalyticsId() {
        // Falls back to 0 when the intent carries no extras or no module id.
        final Bundle extras = getIntent().getExtras();
        return extras != null ? extras.getInt(ARG_M_ID, 0) : 0;
    }

    @Override
    protected void initComponent(final AppComponent appComponent) {
        appComponent.createParticipantPresenter(new ParticipantModule(this)).inject(this);
    }

    @Override
    protected void setModules(final List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like back, so the card closes the same way as with the system back
            // button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
