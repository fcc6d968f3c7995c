/*
 * Decodes a mortality implant record in one of two formats, chosen by length: a 10-byte binary
 * status or a 64-byte text alarm. The binary path reads big-endian fields and widens unsigned ones
 * by putting zero bytes in front. The text path takes fixed character ranges that depend on where
 * the "MIT" marker sits. Each path tags its result with its own message type.
 */
package de.brasara.wildlife.inventa.parser;

import de.brasara.wildlife.inventa.model.wildlife.MortalityImplant;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.nio.ByteBuffer;

import org.apache.commons.lang3.ArrayUtils;

public class MortalityImplantParser {

	/**
	 * Any length other than 10 or 64 is rejected before any field is read.
	 */
	public static MortalityImplant ParseMortalityImplant(Byte[] data) throws Exception {
		MortalityImplant mortalityImplant = null;
		int length = data.length;
		if (length == 10) {
			mortalityImplant = parseMortalityStatus(data);
		} else if (length == 0x40) {
			mortalityImplant = parseMortalityAlarm(data);
		} else {
			throw new Exception("Input byte length for mortality implant must be 10 or 64 bytes but is " + length);
		}
		return mortalityImplant;
	}

	private static MortalityImplant parseMortalityAlarm(Byte[] data) throws Exception {
		MortalityImplant mortalityImplant = new MortalityImplant();

		// Bytes are decoded with the platform default charset, and the character offsets below
		// assume one byte per character.
		String asciitext = new String(ArrayUtils.toPrimitive(data));

		// With the marker at offset 9, the device id is characters 1–7, the sensor id is
		// characters 12–18 and the 19-character timestamp is characters 20–38.
		if (asciitext.startsWith("MIT", 9)) {
			mortalityImplant.setIdDevice(Integer.parseInt(asciitext.substring(1, 8)));
			mortalityImplant.setIdSensor(Integer.parseInt(asciitext.substring(12, 19)));
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
					.withZone(ZoneOffset.UTC);
			mortalityImplant.setAcquisitionTime(
					ZonedDateTime.parse(asciitext.substring(20, 39), formatter).toInstant());
		} else if (asciitext.startsWith("MIT", 7)) {
			mortalityImplant.setIdDevice(Integer.parseInt(asciitext.substring(1, 6)));
			mortalityImplant.setIdSensor(Integer.parseInt(asciitext.substring(10, 15)));
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
					.withZone(ZoneOffset.UTC);
			mortalityImplant.setAcquisitionTime(
					ZonedDateTime.parse(asciitext.substring(16, 35), formatter).toInstant());
		} else {
			throw new Exception("Unexpected characters in mortality implant alarm message");
		}


		mortalityImplant.setExtendedMessageType(ExtendedMessageType.MORTALITY);
		return mortalityImplant;
	}

	private static MortalityImplant parseMortalityStatus(Byte[] data) throws Exception {
		MortalityImplant mortalityImplant = new MortalityImplant();

		byte[] idSensorByteArray = new byte[4];
		idSensorByteArray[0] = 0x00;
		idSensorByteArray[1] = 0x00;
		idSensorByteArray[2] = data[0x00];
		idSensorByteArray[3] = data[0x01];
		// Placing two bytes low in a zeroed four-byte buffer gives an unsigned id, e.g. 0xFF 0xFF
		// yields 65535 rather than -1.
		mortalityImplant.setIdSensor(ByteBuffer.wrap(idSensorByteArray).getInt());

		byte[] temperatureByteArray = new byte[2];
		temperatureByteArray[0] = data[0x02];
		temperatureByteArray[1] = data[0x03];
		// Signed 16-bit value in 1/128 units: 0x12 0x80 is 4736, which gives 37.0, and 0xFF 0x00
		// is -256, which gives -2.0.
		mortalityImplant.setTemperature((float) ByteBuffer.wrap(temperatureByteArray).getShort() / 128);

		byte[] heartRateByteArray = new byte[2];
		heartRateByteArray[0] = 0x00;
		heartRateByteArray[1] = data[0x04];
		// The zero high byte keeps the single byte unsigned, so 0xC8 reads as 200 and not -56.
		mortalityImplant.setHeartRate(ByteBuffer.wrap(heartRateByteArray).getShort());

		byte[] reservedByteArray = new byte[2];
		reservedByteArray[0] = 0x00;
		reservedByteArray[1] = data[0x05];
		mortalityImplant.setReserved(ByteBuffer.wrap(reservedByteArray).getShort());

		// timestamp is seconds since 2000-01-01 00:00:00 UTC
		byte[] timeStampByteArray = new byte[8];
		timeStampByteArray[0] = 0x00;
		timeStampByteArray[1] = 0x00;
		timeStampByteArray[2] = 0x00;
		timeStampByteArray[3] = 0x00;
		timeStampByteArray[4] = data[0x06];
		timeStampByteArray[5] = data[0x07];
		timeStampByteArray[6] = data[0x08];
		timeStampByteArray[7] = data[0x09];
		// The four bytes form an unsigned long; 0x00 0x01 0x51 0x80 is 86400 seconds, one day
		// after the base.
		mortalityImplant.setAcquisitionTime(ZonedDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)
				.plusSeconds(ByteBuffer.wrap(timeStampByteArray).getLong()).toInstant());

		mortalityImplant.setExtendedMessageType(ExtendedMessageType.STATUS);
		return mortalityImplant;
	}

}
