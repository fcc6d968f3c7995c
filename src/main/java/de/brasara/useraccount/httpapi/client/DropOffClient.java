/*
 * Declarative Feign client that sends the inherited DropOffApi methods to /drop-offs on the host
 * from feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.DropOffApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-drop-off-client", path = "/drop-offs", url = "http://${feign.clients.user-account-service}")
public interface DropOffClient extends DropOffApi {
}
