/*
 * Feign client with no base path, so the request paths come only from the UserAccountApi mappings
 * on that host.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.UserAccountApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-user-account-client", url = "http://${feign.clients.user-account-service}")
public interface UserAccountClient extends UserAccountApi {
}
