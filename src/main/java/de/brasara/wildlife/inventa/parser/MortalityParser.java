/*
 * Reads a 64-byte text notice of a mortality or low-activity event. The leading phrase fixes where
 * the device id starts, and the id runs up to character 40. Characters 44–62 hold a UTC timestamp
 * in time-first, day-first form, and the phrase also chooses the status.
 */
package de.brasara.wildlife.inventa.parser;

import de.brasara.wildlife.inventa.model.wildlife.Mortality;
import de.brasara.wildlife.inventa.types.dataevent.MortalityStatus;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.apache.commons.lang3.ArrayUtils;

public class MortalityParser {

	public static Mortality ParseMortality(Byte[] data) throws Exception {
		Mortality mortality = new Mortality();
		int length = data.length;
		int idStart = 0;
		if (length != 0x40) {
			throw new Exception("Input byte length for mortality must be 64 bytes but is " + length);
		}
		String asciitext = new String(ArrayUtils.toPrimitive(data));
		if(asciitext.startsWith("Mortality event detected: Collar ")) {
			// This 33-character prefix leaves seven id digits before index 40; the 35-character
			// prefixes below leave five.
			idStart = 33;
		}else if(asciitext.startsWith("Mortality event detected on collar ")) {
			idStart = 35;
		}else if(asciitext.startsWith("LowActiv. event detected on collar ")) {
			idStart = 35;
		}else {
			throw new Exception("Unexpected text in Mortality Message");
		}
		// the device id always ends at index 40
		mortality.setIdDevice(Integer.parseInt(asciitext.substring(idStart, 40)));
		
		// Characters 44 to 62 are 19 characters, the exact length of this pattern.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss dd.MM.yyyy")
				.withZone(ZoneOffset.UTC);
		mortality.setAcquisitionTime(ZonedDateTime.parse(asciitext.substring(44, 63), formatter).toInstant());
		
		// Only the low-activity phrase maps to LOW_ACTIVITY; both mortality phrases give
		// MORTALITY.
		if(asciitext.startsWith("LowActiv. event detected on collar ")) {
			mortality.setStatus(MortalityStatus.LOW_ACTIVITY);
		}else {
			mortality.setStatus(MortalityStatus.MORTALITY);
		}

		
		return mortality;
	}

}
