/*
 * Custom row layout that caches its view binding once its XML children exist, so code holding the
 * row reaches the child views through the field.
 */
package com.calrizo.calrizo.ui.chat.conversations.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calrizo.calrizo.binding.ConversationItemBinding;

/**
 * One conversation row of the inbox (item_conversation.xml): profile picture or initials, name,
 * last message, date and unread badge. The binding is set once inflation finishes.
 */
public class ConversationItemView extends RelativeLayout {

    ConversationItemBinding binding;

    public ConversationItemView(Context context) {
        super(context);
    }

    /**
     * Used by layout inflation, which passes the XML attributes.
     */
    public ConversationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = ConversationItemBinding.bind(this);
    }
}
