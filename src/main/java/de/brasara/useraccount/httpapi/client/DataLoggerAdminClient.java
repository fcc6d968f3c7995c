/*
 * Declarative Feign HTTP client that sends the inherited DataLoggerAdminApi methods under
 * /admin/data-loggers, with the host taken from feign.clients.user-account-service.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.DataLoggerAdminApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-data-logger-admin-client", path = "/admin/data-loggers", url = "http://${feign.clients.user-account-service}")
public interface DataLoggerAdminClient extends DataLoggerAdminApi {
}
