/*
 * Declares the Spring MVC contract for reading device meta information: the list of countries, one
 * device's information by numeric id, and information for several devices selected by a request
 * body. Every operation takes the admin-permissions header as a plain string, hidden from the
 * generated OpenAPI docs.
 */
package de.brasara.dataaggregator.api;

import de.brasara.dataaggregator.api.dto.DeviceMetaInformationDto;
import de.brasara.dataaggregator.api.dto.DeviceMetaInformationRequestDto;

import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

public interface DeviceMetaInformationApi
{
	/**
	 * Base path, reused as the Feign client's path so the relative mappings below resolve under
	 * it.
	 */
	String PATH = "/deviceMetaInformation";

	@GetMapping("/get-all-countries")
	List<String> getAllCountries(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String requesterUserInformation);

	@GetMapping("/{deviceId}")
	DeviceMetaInformationDto getForDevice(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String requesterUserInformation,
										  @PathVariable Integer deviceId);

	@PostMapping("/get")
	List<DeviceMetaInformationDto> getForDevices(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String requesterUserInformation,
												 @RequestBody DeviceMetaInformationRequestDto requestDto);
}
