/*
 * Selects the inbox drawer entry, waits for the conversation list, and checks it holds exactly one
 * conversation. Clicking that conversation must start InboxActivity with the module chat's extras.
 * Pausing and resuming the same controller then has to make the drawer's inbox badge visible. The
 * controller is kept, not just the activity, because that last step needs it.
 */
package com.calrizo.calrizo.dashboard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.chat.InboxActivity;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Drawer "Inbox" lists the user's conversations from GET v1/chat/users/conversations; tapping one
 * opens the chat screen for it, and the unread one lights the drawer's inbox badge.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void theInboxListsTheConversationsOpensOneAndBadgesTheUnread() {
        ActivityController<DashboardActivity> controller = DashboardFlow.dashboard();
        DashboardActivity dashboard = controller.get();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // The entry is selected by calling the dashboard's handler directly rather than by tapping
        // the drawer.
        dashboard.onNavigationItemSelected(drawer.getMenu().findItem(R.id.menu_inbox));

        // Anna (user 1) is in the module chat "Leadership Basics" only.
        AppFlow.waitFor("the conversation list", () -> {
            RecyclerView list = dashboard.findViewById(R.id.rv_conversations);
            return list != null && DashboardFlow.listShows(list, "Leadership Basics");
        });
        RecyclerView list = dashboard.findViewById(R.id.rv_conversations);
        // Exactly one adapter item: conversations the user is not in must not be listed.
        assertEquals(1, list.getAdapter().getItemCount());

        AppFlow.assertShown("the conversation", list.getChildAt(0));
        list.getChildAt(0).performClick();
        Intent chat = AppFlow.waitForStarted(dashboard, InboxActivity.class);
        // The chat opens as a module conversation, with the module's id 10 carried in arg_user_id;
        // -1 would mean the extra is missing.
        assertEquals("moduleId", chat.getStringExtra("arg_conversation_type"));
        assertEquals(10, chat.getIntExtra("arg_user_id", -1));

        // Its last message (from Ben) is unread: back on the dashboard the inbox entry shows a badge.
        controller.pause().resume();
        // The badge is the inbox menu item's action view; VISIBLE stands for an unread message.
        AppFlow.waitFor("the inbox badge", () ->
                drawer.getMenu().findItem(R.id.menu_inbox).getActionView().getVisibility() == View.VISIBLE);
    }
}
