package com.calrizo.calrizo.network.models.pushnotifications;

/**
 * Body of POST devices/register. Nothing in the app builds one yet, so it has no fields.
 */
public class RegistrationIdRequest {
}
