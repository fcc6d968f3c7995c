/*
 * Declarative Feign HTTP client that sends the inherited DataLoggerApi methods under
 * /data-loggers, with the host from feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.DataLoggerApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-data-logger-client", path = "/data-loggers", url = "http://${feign.clients.user-account-service}")
public interface DataLoggerClient extends DataLoggerApi {
}
