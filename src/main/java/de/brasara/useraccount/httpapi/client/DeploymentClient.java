/*
 * Feign client with no base path, so the request paths come only from the DeploymentApi mappings
 * themselves.
 */
package de.brasara.useraccount.httpapi.client;

import de.brasara.useraccount.httpapi.api.DeploymentApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "user-account-service-deployment-client", url = "http://${feign.clients.user-account-service}")
public interface DeploymentClient extends DeploymentApi {
}
