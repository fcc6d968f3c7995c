/*
 * Feign client that sends the inherited TrapAdminApi methods to /admin/traps on the host from
 * feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.TrapAdminApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-trap-admin-client", path = "/admin/traps", url = "http://${feign.clients.user-account-service}")
public interface TrapAdminClient extends TrapAdminApi {
}
