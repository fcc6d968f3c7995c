/*
 * Feign client for the same contract, sending each call over HTTP to the host named by the
 * data-aggregator property, under the shared base path.
 */
package de.brasara.dataaggregator.api.client;

import de.brasara.dataaggregator.api.DeviceMetaInformationApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(
	name = "data-aggregator-service-device-meta-information-client",
	path = DeviceMetaInformationApi.PATH,
	url = "http://${feign.clients.data-aggregator}"
)
public interface DeviceMetaInformationClient extends DeviceMetaInformationApi {}
