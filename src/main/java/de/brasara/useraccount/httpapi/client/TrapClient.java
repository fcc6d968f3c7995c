/*
 * Feign client that sends the inherited TrapApi methods to /traps on the host from
 * feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.TrapApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-trap-client", path = "/traps", url = "http://${feign.clients.user-account-service}")
public interface TrapClient extends TrapApi {
}
