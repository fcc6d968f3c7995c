/*
 * Splits a fixed-layout external sensor status record into parts. Bytes 0–9 go to the mortality
 * implant parser, bytes 10–19 to the vaginal implant parser, and the rest is cut into separation
 * slots whose size and count depend on the flag. Each part is parsed in its own try block, so one
 * failing part does not stop the others, and each failure is added to one error text. The message
 * is returned if any part was found; an exception is thrown only when nothing was found and some
 * part failed.
 */
package de.brasara.wildlife.inventa.parser;

import de.brasara.wildlife.inventa.model.wildlife.Separation;
import de.brasara.wildlife.inventa.parser.model.ExternalSensorStatusMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExternalSensorMessageParser {

	private static final Logger log = LoggerFactory.getLogger(ExternalSensorMessageParser.class);

	public static ExternalSensorStatusMessage parseExternalSensorStatusMessage(Byte[] data, boolean splCarEnabled)
			throws Exception {
		ExternalSensorStatusMessage externalSensorStatusMessage = new ExternalSensorStatusMessage();
		// Collects the failure text of every part; the whole text is logged after each append, so
		// later log lines repeat the earlier errors.
		String error = "";

		try {
			// Two zero leading bytes mark the implant slot as empty, and the implant stays null.
			if (data[0] != 0x00 || data[1] != 0x00) {
				externalSensorStatusMessage.setMortalityImplant(
						MortalityImplantParser.ParseMortalityImplant(Arrays.copyOfRange(data, 0x00, 0x0A)));
			}
		} catch (Exception e) {
			error = "Error while parsing mortality implant: " + e;
			log.error(error);
		}

		try {
			if (data[0x0A] != 0x00 || data[0x0B] != 0x00) {
				externalSensorStatusMessage.setVaginalImplant(
						VaginalImplantParser.ParseVaginalImplant(Arrays.copyOfRange(data, 0x0A, 0x14)));
			}
		} catch (Exception e) {
			error += "Error while parsing vaginal implant: " + e;
			log.error(error);
		}

		List<Separation> separationList = new ArrayList<Separation>();

		// empty separation slots are skipped
		if (splCarEnabled) {
			for (int i = 0; i < 8; i++) {
				try {
					// Slot i spans 7 bytes from 20 + 7i, so i = 2 covers bytes 34 to 40; the top
					// bit of its first byte is masked off and alone does not make the slot count
					// as filled.
					if ((data[(i * 7) + 0x14] & (byte) 0x7F) != 0 || data[(i * 7) + 0x15] != 0
							|| data[(i * 7) + 0x16] != 0) {
						separationList.add(SeparationParser.ParseSeparation(
								Arrays.copyOfRange(data, (i * 7) + 0x14, ((i + 1) * 7) + 0x14)));
					}
				} catch (Exception e) {
					error += "Error while parsing extended separation: " + e;
					log.error(error);
				}
			}
		} else {
			for (int i = 0; i < 10; i++) {
				try {
					// Slot i spans 6 bytes from 20 + 6i, so the last slot (i = 9) covers bytes 74
					// to 79.
					if ((data[(i * 6) + 0x14] & 0x7F) != 0 || data[(i * 6) + 0x15] != 0) {
						separationList.add(SeparationParser.ParseSeparation(
								Arrays.copyOfRange(data, (i * 6) + 0x14, ((i + 1) * 6) + 0x14)));
					}
				} catch (Exception e) {
					error += "Error while parsing separation: " + e;
					log.error(error);
				}
			}
		}

		externalSensorStatusMessage.setSeparationList(separationList);

		if (externalSensorStatusMessage.getSeparationList().size() > 0
				|| externalSensorStatusMessage.getMortalityImplant() != null
				|| externalSensorStatusMessage.getVaginalImplant() != null) {
			return externalSensorStatusMessage;
		} else if (!error.equals("")) {
			throw new Exception("No sensor status could be parsed and following exceptions were thrown: " + error);
		} else {
			log.info("No sensor status could be parsed and no exceptions were thrown");
			return externalSensorStatusMessage;
		}
	}

}
