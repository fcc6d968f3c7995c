/*
 * Feign client with base path /admin, so each UserAccountAdminApi mapping is resolved below /admin
 * on the feign.clients.user-account-service host.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.UserAccountAdminApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-user-account-admin-client", path = "/admin", url = "http://${feign.clients.user-account-service}")
public interface UserAccountAdminClient extends UserAccountAdminApi {
}
