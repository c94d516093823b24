/*
 * Shows one participant's details from a Participant passed in the launching intent, and lets the
 * user start a chat or open a social-network link. createIntent stores the module number and the
 * participant in the extras. initComponent injects the presenter through a ParticipantModule that
 * reads those same extras, so the keys must stay in step. After super.onCreate, onCreate sets up
 * the toolbar with the presenter's title. It then binds the participant to the overview view,
 * together with a click listener and the chat flag from hasAccess.
 */
package com.calrizo.calrizo.ui.participant;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.binding.ParticipantActivityBinding;
import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.ui.chat.InboxActivity;
import com.calrizo.calrizo.ui.participant.views.ParticipantClickListener;
import com.calrizo.raumgestalter.R;

import java.util.List;

/**
 * Screen which shows the details of a single participant.
 */
public class ParticipantActivity extends BaseActivity implements ParticipantView {

    ParticipantActivityBinding binding;

    @Override
    protected void initContentView() {
        setContentView((binding = ParticipantActivityBinding.inflate(getLayoutInflater())).getRoot());
    }

    /**
     * Reports the module number from createIntent as the analytics id; the result is 0 when there
     * are no extras or the key is missing.
     */
    @Override
    protected int getAnalyticsId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            return bundle.getInt("arg_module", 0);
        }
        return 0;
    }

    ParticipantPresenter presenter;

    /**
     * ParticipantModule.getParticipant reads the arg_participant key back, so a null participant
     * later fails dagger's non-null check when the presenter is built.
     */
    public static Intent createIntent(final Context from, final int module, final Participant participant) {
        Intent intent = new Intent(from, ParticipantActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("arg_module", module);
        bundle.putParcelable("arg_participant", participant);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createParticipantPresenter(new ParticipantModule(this)).inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // presenter and binding must be set by the time super.onCreate returns, because
        // everything below dereferences them.
        super.onCreate(savedInstanceState);
        presenter.onFinish();

        setupToolbar();

        presenter.start();

        // hasAccess, read from the chat feature setting, is passed to the view together with the
        // listener.
        binding.participantOverviewView.bindParticipant(presenter.getParticipant(), new ParticipantClickListener() {
            @Override
            public void onStartConversation(int userId) {
                startActivity(InboxActivity.createIntent(ParticipantActivity.this, userId, 2, "userId"));
            }

            @Override
            public void onSocialNetworkClick(String url) {
                if (!TextUtils.isEmpty(url)) {

                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "https://" + url;

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ane) {
                        // No installed app handles the URL, so the message resource is shown
                        // through showProgress.
                        showProgress(R.string.no_activity_to_parse_url);
                    }
                } else {
                    // An empty or null URL shows the invalid-URL message instead of launching
                    // anything.
                    showProgress(R.string.invalid_url);
                }
            }
        }, presenter.hasAccess());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(presenter.getTitle());
            // On tablets the up arrow is replaced by a close icon tinted white.
            if (getResources().getBoolean(R.bool.isTablet)) {
                ContextCompat.getDrawable(this, R.drawable.ic_close_circle).setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_circle);
            }
        }
    }

    @Override
    public void applyTheme() {
        // Tablets get the dual-pane variant of the activity theme.
        final boolean isDualPane = getResources().getBoolean(R.bool.isTablet);
        setTheme(ThemeHelper.getActivityTheme(this, isDualPane));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_participant;
    }

}
