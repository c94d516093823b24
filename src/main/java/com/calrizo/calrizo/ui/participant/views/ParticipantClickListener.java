/*
 * Callbacks that a participant card calls: userId names the person to chat with, and url is the
 * tapped link.
 */
package com.calrizo.calrizo.ui.participant.views;

/**
 * The actions of a participant card: start a chat with the person, or open one of their social
 * network links.
 */
public interface ParticipantClickListener {

    void onStartConversation(int userId);

    void onSocialNetworkClick(String url);
}
