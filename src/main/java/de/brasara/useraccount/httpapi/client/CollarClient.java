/*
 * Feign client that sends the inherited CollarApi methods to /collars on the host from
 * feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.CollarApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-collar-client", path = "/collars", url = "http://${feign.clients.user-account-service}")
public interface CollarClient extends CollarApi {
}
