/*
 * Declarative Feign HTTP client that sends the inherited DropOffAdminApi methods to
 * /admin/drop-offs on the host from feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.DropOffAdminApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-drop-off-admin-client", path = "/admin/drop-offs", url = "http://${feign.clients.user-account-service}")
public interface DropOffAdminClient extends DropOffAdminApi {
}
