/*
 * Sets the package-private apiClient field of an AuthSessionImpl after construction.
 */
package com.calrizo.calrizo.auth.session;

import com.calrizo.calrizo.group.CalriZoApi;

public final class AuthSessionInjector {
  public static void injectApiClient(AuthSessionImpl instance, CalriZoApi apiClient) {
    instance.apiClient = apiClient;
  }
}
