package de.brasara.wildlife.inventa.httpclients;

import de.brasara.wildlife.inventa.model.device.longrange.Collar;
import de.brasara.wildlife.inventa.model.device.longrange.LongRangeDevice;
import de.brasara.wildlife.inventa.model.device.longrange.Trap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Each method maps to a GET on the remote device service; the path and parameter names must match
 * that service's endpoints exactly.
 */
public interface DeviceStorage {

	/**
	 * Checks if the given deviceId exists, pass the deviceId via "deviceIdString" as parameter
	 * 
	 * @param deviceIdString the device id to check
	 * @return true if the given deviceId exists
	 */
	@GetMapping(value = "/devices/longrange/exists-by-id/{id}")
	public boolean checkLongRangeDeviceId(@PathVariable("id") String deviceIdString);

	/**
	 * The path id is passed through as a string; this interface does no parsing or validation of
	 * it.
	 */
	@GetMapping(value = "/devices/collar/{id}")
	Collar getCollarDeviceByDeviceId(@PathVariable("id") String deviceIdString);

	@GetMapping(value = "/devices/longrange/id/{id}")
	LongRangeDevice getLongRangeDeviceById(@PathVariable("id") String deviceIdString);

	/**
	 * Unlike the other lookups, the com id goes as a query parameter, not as part of the path.
	 */
	@GetMapping(value = "/devices/longrange/get-id-by-com-id")
	String getLongRangeDeviceIdByComId(@RequestParam("comId") String comId);

	@GetMapping(value = "/devices/trap/{id}")
	Trap getTrapDeviceByDeviceId(@PathVariable("id") String deviceIdString);

}
