/*
 * Screen that hosts the chat inbox. createIntent packs user id, basic extra and conversation type
 * into extras. initComponent asks the app component for an InboxModule-based injector that
 * supplies the presenter. onCreate sets up the toolbar and then calls presenter.onFinish, which
 * leads to showInbox placing ChatWebViewFragment in fragment_container, or to close on failure.
 */
package com.calrizo.calrizo.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.calrizo.calrizo.binding.ActivityInboxBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewFragment;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class InboxActivity extends BaseActivity implements InboxView {

    ActivityInboxBinding binding;

    /**
     * Puts the three values in a Bundle under arg_ keys; the presenter later hands the same values
     * to the chat fragment.
     */
    public static Intent createIntent(Context context, int userId, int basicExtra, String conversationType) {
        Intent intent = new Intent(context, InboxActivity.class);
        Bundle args = new Bundle();
        args.putInt("arg_user_id", userId);
        args.putInt("arg_basic_extra", basicExtra);
        args.putString("arg_conversation_type", conversationType);
        intent.putExtras(args);
        return intent;
    }

    @Override protected void initContentView() {
        binding = ActivityInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override protected int getAnalyticsId() {
        return 0;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_inbox;
    }

    /**
     * Package-private so that InboxPresenterBinder can assign it during injection.
     */
    InboxPresenter presenter;

    @Override protected void initComponent(AppComponent appComponent) {
        appComponent.createChatPresenter(new InboxModule(this)).
                inject(this);
    }

    /**
     * Hands the presenter to the base class as a Cancellable; its cancel disposes the pending
     * mark-read subscription.
     */
    @Override protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override public void close() {
        finish();
    }

    @Override public void showInbox() {
        replaceFragment(ChatWebViewFragment.TAG, ChatWebViewFragment.newInstance(presenter.getUserId(),
                presenter.getBasicExtra(), presenter.getConversationType()), R.id.fragment_container);

    }

    /**
     * binding and presenter must already be set by super.onCreate, since both are used right after
     * it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Starts the inbox flow, which either shows the inbox at once or first marks the
        // conversation read, depending on the basic extra.
        presenter.onFinish();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow finishes this screen rather than navigating to a parent.
        if(id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
