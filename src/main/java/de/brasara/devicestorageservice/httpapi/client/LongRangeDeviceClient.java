package de.brasara.devicestorageservice.httpapi.client;

import de.brasara.devicestorageservice.httpapi.api.LongRangeDeviceApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Feign client for the long range device API; requests go to LongRangeDeviceApi.PATH on the host
 * from feign.clients.device-storage-service.
 */
@FeignClient(name = "device-storage-service-long-range-device-client", path = LongRangeDeviceApi.PATH, url = "http://${feign.clients.device-storage-service}")
public interface LongRangeDeviceClient extends LongRangeDeviceApi {
}
