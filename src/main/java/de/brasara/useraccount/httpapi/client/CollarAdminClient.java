/*
 * Declarative Feign HTTP client that sends the inherited CollarAdminApi methods to /admin/collars
 * on the host from feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.CollarAdminApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-collar-admin-client", path = "/admin/collars", url = "http://${feign.clients.user-account-service}")
public interface CollarAdminClient extends CollarAdminApi {
}
