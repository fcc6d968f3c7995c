/*
 * Decodes binary position records from collar messages into GPSPosition objects. The three
 * fixed-width entry points cut a byte array into 17-, 18- or 20-byte records and hand each one to
 * parseLegacyPosition. The compact entry points read the payload as a bit stream: a short header,
 * then a chain of records, each decoded by parseCompactRelativePositionV1 or
 * parseCompactPositionV2. In the chained formats a local reference GPSPosition carries the
 * previous record's time and the last known ECEF coordinates into the next record. Every entry
 * point logs decoding failures, keeps whatever it already decoded, and throws ProcessException
 * only when no position at all could be decoded.
 */
package de.brasara.wildlife.inventa.parser;

import de.brasara.wildlife.inventa.collectors.Collector;
import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.model.wildlife.GPSPosition;
import de.brasara.wildlife.inventa.types.dataevent.PositionFixType;
import de.brasara.wildlife.inventa.types.dataevent.PositionMortalityStatus;
import de.brasara.wildlife.inventa.util.ProcessorUtil;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PositionParser {
	private static final Logger log = LoggerFactory.getLogger(PositionParser.class);

	/**
	 * Decodes data.length / 17 whole records with the non-Norway layout; for example 40 bytes give
	 * two records and the last 6 bytes are ignored.
	 */
	public static List<GPSPosition> Parse17BytePositions(Byte[] data)
			throws Collector.ProcessException {
		var positions = new ArrayList<GPSPosition>();

		for (var i = 0; i < data.length / 17; i++) {
			try {
				var position = parseLegacyPosition(Arrays.copyOfRange(data, i * 17, (i + 1) * 17),
						false);
				// parseLegacyPosition returns null for a record made only of 0xFF bytes, so such
				// filler records are skipped rather than added.
				if (position != null) {
					positions.add(position);
				}
			} catch (Exception e) {
				log.error("Parse17BytePositions: ", e);
			}
		}

		// An empty input, or one where every record failed or was filler, ends in this exception
		// rather than in an empty list.
		if (positions.size() <= 0) {
			throw new Collector.ProcessException("No Position could be parsed");
		}
		return positions;
	}

	/**
	 * Same loop as the 17-byte variant with an 18-byte stride; the record is still decoded with
	 * the non-Norway layout, so the byte offsets match the 17-byte case.
	 */
	public static List<GPSPosition> Parse18BytePositions(Byte[] data)
			throws Collector.ProcessException {
		var positions = new ArrayList<GPSPosition>();

		for (var i = 0; i < data.length / 18; i++) {
			try {
				var position = parseLegacyPosition(Arrays.copyOfRange(data, i * 18, (i + 1) * 18),
						false);
				if (position != null) {
					positions.add(position);
				}
			} catch (Exception e) {
				log.error("Parse18BytePositions: ", e);
			}
		}

		if (positions.size() <= 0) {
			throw new Collector.ProcessException("No Position could be parsed");
		}
		return positions;
	}

	public static List<GPSPosition> Parse20BytePositions(Byte[] data)
			throws Collector.ProcessException {
		var positions = new ArrayList<GPSPosition>();

		for (var i = 0; i < data.length / 20; i++) {
			try {
				// The 20-byte records use the Norway layout: 4-byte ECEF values and every later
				// field shifted by three bytes.
				var position = parseLegacyPosition(Arrays.copyOfRange(data, i * 20, (i + 1) * 20),
						true);
				if (position != null) {
					positions.add(position);
				}
			} catch (Exception e) {
				log.error("Parse20BytePositions: ", e);
			}
		}

		if (positions.size() <= 0) {
			throw new Collector.ProcessException("No Position could be parsed");
		}
		return positions;
	}

	/**
	 * Reads a 16-bit header, one full 17-byte anchor position and then fixed-size relative
	 * records. Each relative record is offset backwards from the anchor, never from the record
	 * before it.
	 */
	public static List<GPSPosition> parseCompactPositionsV1Solex(CollectorMessage message)
			throws Collector.ProcessException {
		var positions = new ArrayList<GPSPosition>();
		try {
			var bitStream = ProcessorUtil.getBitStreamFromByteArray(
					ArrayUtils.toPrimitive(message.getPayload()));

			// Header layout: bits 0–5 hold the message count, bits 6–11 the GPS error count and
			// bits 12–15 the relative range. All three are written to the message before any
			// position is decoded, so they stay set even if this method later throws.
			message.setMessageCount(
					(byte) ProcessorUtil.getUnsignedLongFromBitStream(
							ArrayUtils.subarray(bitStream, 0, 6)
					)
			);

			message.setGpsErrorCount(
					(byte) ProcessorUtil.getUnsignedLongFromBitStream(
							ArrayUtils.subarray(bitStream, 6, 12)
					)
			);

			var range = (byte) ProcessorUtil.getUnsignedLongFromBitStream(
					ArrayUtils.subarray(bitStream, 12, 16)
			);
			message.setRelativePositionRange(range);

			bitStream = ArrayUtils.subarray(
					bitStream,
					16,
					bitStream.length
			);

			// Payload bytes 2..18 are the 17 bytes that follow the 16 header bits, that is, the
			// same data as the start of the trimmed bit stream.
			var position = parseLegacyPosition(
					(Byte[]) ArrayUtils.subarray(message.getPayload(), 2, 19),
					false
			);
			if (position != null) {
				positions.add(position);
			}

			// 68 * 2 = 136 bits = 17 bytes, which skips the anchor record just decoded.
			bitStream = ArrayUtils.subarray(
					bitStream,
					68 * 2,
					bitStream.length
			);

			// A relative record is 20 time bits, three deltas of (8 + range) bits, 4 mortality
			// bits and four 8-bit fields. With range 4 that gives 56 + 3 * 12 = 92 bits.
			var bitCount = 56 + 3 * (8 + range);

			// The record count is rounded, not truncated. For example, 230 remaining bits / 92 =
			// 2.5 rounds to 3, and the third slice is then shorter than bitCount.
			for (int i = 0, max = Math.round((float) bitStream.length / bitCount); i < max; i++) {
				var positionBits = ArrayUtils.subarray(
						bitStream,
						0,
						bitCount
				);

				// If the anchor was filler and came back null, this call throws. The catch below
				// then logs it and nothing relative is added.
				positions.add(
						parseCompactRelativePositionV1(
								positionBits,
								position,
								range
						)
				);

				bitStream = ArrayUtils.subarray(
						bitStream,
						bitCount,
						bitStream.length
				);
			}

		} catch (Exception e) {
			// Any failure stops the loop but keeps the positions already collected.
			log.error("ParseLegacyCompactPositions: ", e);
		}

		if (positions.size() <= 0) {
			throw new Collector.ProcessException("No Position could be parsed");
		}
		return positions;
	}

	/**
	 * Reads the same 16-bit header as the Solex variant, then a chain of records decoded by
	 * parseCompactPositionV2 until fewer than 56 bits remain.
	 */
	public static List<GPSPosition> parseCompactPositionsV1Lite(CollectorMessage message)
			throws Collector.ProcessException {
		var positions = new ArrayList<GPSPosition>();
		try {
			var bitStream = ProcessorUtil.getBitStreamFromByteArray(
					ArrayUtils.toPrimitive(message.getPayload()));

			message.setMessageCount(
					(byte) ProcessorUtil.getUnsignedLongFromBitStream(
							ArrayUtils.subarray(bitStream, 0, 6)
					)
			);

			message.setGpsErrorCount(
					(byte) ProcessorUtil.getUnsignedLongFromBitStream(
							ArrayUtils.subarray(bitStream, 6, 12)
					)
			);

			var range = (byte) ProcessorUtil.getUnsignedLongFromBitStream(
					ArrayUtils.subarray(bitStream, 12, 16)
			);
			message.setRelativePositionRange(range);

			bitStream = ArrayUtils.subarray(
					bitStream,
					16,
					bitStream.length
			);

			// The empty reference makes the first record decode with an absolute 31-bit time and
			// absolute ECEF values.
			var position = new GPSPosition();

			// 56 bits is the shortest record: a relative record without a fix, made of 20 time
			// bits and 36 bits of fix, voltage, temperature and mortality data.
			while (bitStream.length >= 56) {
				var data = parseCompactPositionV2(
						bitStream,
						position,
						range
				);
				var parsedPosition = data.getLeft();

				positions.add(parsedPosition);
				bitStream = data.getRight();

				// The time always follows the latest record, so each 20-bit time offset counts
				// back from the record before it. ECEF values are only replaced when present, so
				// records without a fix leave the last fixed coordinates as the delta base.
				position.setAcquisitionTime(parsedPosition.getAcquisitionTime());
				if (parsedPosition.getEcefX() != null) {
					position.setEcefX(parsedPosition.getEcefX());
				}
				if (parsedPosition.getEcefY() != null) {
					position.setEcefY(parsedPosition.getEcefY());
				}
				if (parsedPosition.getEcefZ() != null) {
					position.setEcefZ(parsedPosition.getEcefZ());
				}
			}

		} catch (Exception e) {
			log.error("ParseCompactPositions: ", e);
		}

		if (positions.isEmpty()) {
			throw new Collector.ProcessException("No Position could be parsed");
		}
		return positions;
	}

	/**
	 * Decodes one V2 position block from messageData and returns the positions together with the
	 * number of bytes consumed, so the caller can continue after the block.
	 */
	public static Pair<List<GPSPosition>, Integer> parseCompactPositionPaketV2(
			CollectorMessage message,
			Byte[] messageData,
			boolean limitPositionCount)
			throws Collector.ProcessException {
		var positions = new ArrayList<GPSPosition>();
		var parsedBytes = 0;
		boolean[] bitStream = {};

		try {
			var positionCount = 0;

			if (limitPositionCount) {
				// With limitPositionCount set, the first byte is an unsigned record count (0–255)
				// and the bit stream starts after it.
				positionCount = ByteBuffer.wrap(new byte[]{0, messageData[0]}).getShort();
				bitStream = ProcessorUtil.getBitStreamFromByteArray(
						ArrayUtils.toPrimitive(
								(Byte[]) ArrayUtils.subarray(messageData, 1, messageData.length)
						)
				);
			} else {
				bitStream = ProcessorUtil.getBitStreamFromByteArray(
						ArrayUtils.toPrimitive(messageData)
				);
			}

			// Only bits 4–7 are read, as the range; bits 0–3 are skipped without being read.
			var range = (byte) ProcessorUtil.getUnsignedLongFromBitStream(
					ArrayUtils.subarray(bitStream, 4, 8)
			);
			message.setRelativePositionRange(range);

			bitStream = ArrayUtils.subarray(
					bitStream,
					8,
					bitStream.length
			);

			var position = new GPSPosition();

			// With a count, exactly positionCount records are decoded and parsedBytes counts
			// records. Without one, records are decoded until fewer than 56 bits remain.
			while (limitPositionCount ? parsedBytes < positionCount : bitStream.length >= 56) {
				var data = parseCompactPositionV2(
						bitStream,
						position,
						range
				);
				var parsedPosition = data.getLeft();

				positions.add(parsedPosition);
				bitStream = data.getRight();

				parsedBytes++;

				position.setAcquisitionTime(parsedPosition.getAcquisitionTime());
				if (parsedPosition.getEcefX() != null) {
					position.setEcefX(parsedPosition.getEcefX());
				}
				if (parsedPosition.getEcefY() != null) {
					position.setEcefY(parsedPosition.getEcefY());
				}
				if (parsedPosition.getEcefZ() != null) {
					position.setEcefZ(parsedPosition.getEcefZ());
				}
			}

		} catch (Exception e) {
			log.error("ParseCompactPositions: ", e);
		}

		if (positions.isEmpty()) {
			throw new Collector.ProcessException("No Position could be parsed");
		}
		// Consumed bits are rounded up to whole bytes and include the count byte. For example, 30
		// bytes (240 bits) with 50 bits left give (240 - 50 + 7) / 8 = 24.
		return new ImmutablePair<>(positions, (messageData.length * 8 - bitStream.length + 7) / 8);
	}

	/**
	 * Layout of a relative record: 20-bit time offset, three ECEF deltas, 4 mortality bits, a
	 * fix/DOP byte, main voltage, backup voltage and temperature.
	 */
	private static GPSPosition parseCompactRelativePositionV1(
			boolean[] data,
			GPSPosition referencePosition,
			byte range) {
		var position = new GPSPosition();

		// The 20-bit offset is subtracted, so it can reach up to 1,048,575 seconds before the
		// reference time.
		position.setAcquisitionTime(
				referencePosition.getAcquisitionTime().minusSeconds(
						(int) ProcessorUtil.getUnsignedLongFromBitStream(
								ArrayUtils.subarray(data, 0, 20)
						)
				)
		);

		var bitStream = ArrayUtils.subarray(
				data,
				20,
				data.length
		);

		// Range 15 switches to absolute 23-bit signed coordinates, which are doubled; 3 * 23 = 69
		// bits, the same width as 3 * (15 + 8).
		if (range == 15) {
			position.setEcefX(
					(int) ProcessorUtil.getSignedLongFromBitStream(
							ArrayUtils.subarray(bitStream, 0, 23)
					) * 2
			);

			position.setEcefY(
					(int) ProcessorUtil.getSignedLongFromBitStream(
							ArrayUtils.subarray(bitStream, 23, 46)
					) * 2
			);

			position.setEcefZ(
					(int) ProcessorUtil.getSignedLongFromBitStream(
							ArrayUtils.subarray(bitStream, 46, 69)
					) * 2
			);
		} else {
			// Each delta is a signed (range + 8)-bit value that is doubled and subtracted. For
			// example, with range 0 the raw value -5 gives reference + 10.
			position.setEcefX(
					referencePosition.getEcefX() -
							(int) ProcessorUtil.getSignedLongFromBitStream(
									ArrayUtils.subarray(bitStream, 0, range + 8)
							) * 2
			);

			position.setEcefY(
					referencePosition.getEcefY() -
							(int) ProcessorUtil.getSignedLongFromBitStream(
									ArrayUtils.subarray(bitStream, range + 8, range * 2 + 16)
							) * 2
			);

			position.setEcefZ(
					referencePosition.getEcefZ() -
							(int) ProcessorUtil.getSignedLongFromBitStream(
									ArrayUtils.subarray(bitStream, range * 2 + 16, range * 3 + 24)
							) * 2
			);
		}

		bitStream = ArrayUtils.subarray(
				bitStream,
				range * 3 + 24,
				bitStream.length
		);

		// Bit 0 flags a mortality status. The next three bits are read in reverse order, so
		// bitStream[1] becomes the least significant bit of the 0–7 code.
		if (bitStream[0]) {
			position.setMortalityStatus(
					getMortalityStatusByShort(
							(short) ProcessorUtil.getUnsignedLongFromBitStream(
									new boolean[]{
											bitStream[3], bitStream[2], bitStream[1]
									}
							)
					)
			);
		} else {
			position.setMortalityStatus(PositionMortalityStatus.NOT_AVAILABLE);
		}

		bitStream = ArrayUtils.subarray(
				bitStream,
				4,
				bitStream.length
		);

		position.setFixType(
				getLegacyFixTypeByByte(
						ProcessorUtil.getByteArrayFromBitStream(
								ArrayUtils.subarray(bitStream, 0, 8)
						)[0]
				)
		);

		// The DOP is read from 24 bits starting at the fix byte, so it also takes its upper bits
		// from the two voltage bytes that follow.
		position.setDop(
				getDopByByteArray(
						ProcessorUtil.getByteArrayFromBitStream(
								ArrayUtils.subarray(bitStream, 0, 24)
						)
				)
		);

		bitStream = ArrayUtils.subarray(
				bitStream,
				8,
				bitStream.length
		);

		// Only the low 6 bits count, in steps of 0.08; for example, 50 gives 4.0.
		position.setMainVoltage(
				ProcessorUtil.getUnsignedLongFromBitStream(
						ArrayUtils.subarray(bitStream, 2, 8)
				) * 80.0f / 1000.0f
		);

		bitStream = ArrayUtils.subarray(
				bitStream,
				8,
				bitStream.length
		);

		position.setBackupVoltage(
				ProcessorUtil.getUnsignedLongFromBitStream(
						ArrayUtils.subarray(bitStream, 2, 8)
				) * 80.0f / 1000.0f
		);

		bitStream = ArrayUtils.subarray(
				bitStream,
				8,
				bitStream.length
		);

		// Unsigned 8-bit value minus 103; for example, 128 gives 25.
		position.setTemperature(
				ProcessorUtil.getUnsignedLongFromBitStream(
						ArrayUtils.subarray(bitStream, 0, 8)
				) - 103.0f
		);

		bitStream = ArrayUtils.subarray(
				bitStream,
				8,
				bitStream.length
		);

		return position;
	}

	/**
	 * Decodes one V2 record from the front of data and returns it together with the bits that
	 * follow it. The ECEF part is present only when there is a fix, so the record length depends
	 * on both the fix and the reference.
	 */
	private static Pair<GPSPosition, boolean[]> parseCompactPositionV2(
			boolean[] data,
			GPSPosition referencePosition,
			byte range) {
		var position = new GPSPosition();

		boolean[] bitStream = {};

		// With a reference time the 20-bit offset counts backwards. The first record instead
		// carries 31 bits of seconds since the epoch built below.
		if (referencePosition.getAcquisitionTime() != null) {
			position.setAcquisitionTime(
					referencePosition.getAcquisitionTime().minusSeconds(
							(int) ProcessorUtil.getUnsignedLongFromBitStream(
									ArrayUtils.subarray(data, 0, 20)
							)
					)
			);

			bitStream = ArrayUtils.subarray(
					data,
					20,
					data.length
			);
		} else {
			position.setAcquisitionTime(
				OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(
					ProcessorUtil.getUnsignedLongFromBitStream(
						ArrayUtils.subarray(data, 0, 31)
					)
				).toInstant()
			);

			bitStream = ArrayUtils.subarray(
					data,
					31,
					data.length
			);
		}

		// The low two bits of the first decoded byte give the fix type, 0–3. The same byte also
		// feeds the DOP below.
		position.setFixType(
				getFixTypeFromCompactPositionBits(
						ProcessorUtil.getByteArrayFromBitStream(
								ArrayUtils.subarray(bitStream, 0, 24)
						)[0] & 3
				)
		);

		position.setDop(
				getDopByByteArray(
						ProcessorUtil.getByteArrayFromBitStream(
								ArrayUtils.subarray(bitStream, 0, 24)
						)
				)
		);

		bitStream = ArrayUtils.subarray(
				bitStream,
				8,
				bitStream.length
		);

		position.setMainVoltage(
				ProcessorUtil.getUnsignedLongFromBitStream(
						ArrayUtils.subarray(bitStream, 2, 8)
				) * 80.0f / 1000.0f
		);

		bitStream = ArrayUtils.subarray(
				bitStream,
				8,
				bitStream.length
		);

		position.setBackupVoltage(
				ProcessorUtil.getUnsignedLongFromBitStream(
						ArrayUtils.subarray(bitStream, 2, 8)
				) * 80.0f / 1000.0f
		);

		bitStream = ArrayUtils.subarray(
				bitStream,
				8,
				bitStream.length
		);

		position.setTemperature(
				ProcessorUtil.getUnsignedLongFromBitStream(
						ArrayUtils.subarray(bitStream, 0, 8)
				) - 103.0f
		);

		bitStream = ArrayUtils.subarray(
				bitStream,
				8,
				bitStream.length
		);

		// Same 4-bit mortality layout as the V1 relative record, but placed after the temperature
		// rather than after the coordinates.
		if (bitStream[0]) {
			position.setMortalityStatus(
					getMortalityStatusByShort(
							(short) ProcessorUtil.getUnsignedLongFromBitStream(
									new boolean[]{
											bitStream[3], bitStream[2], bitStream[1]
									}
							)
					)
			);
		} else {
			position.setMortalityStatus(PositionMortalityStatus.NOT_AVAILABLE);
		}

		bitStream = ArrayUtils.subarray(
				bitStream,
				4,
				bitStream.length
		);

		// Records without a fix carry no coordinates, so their ECEF values stay null and no
		// position bits are consumed.
		if (position.getFixType() != PositionFixType.NO_FIX) {
			// Absolute coordinates are used when the chain has no coordinates yet or when range is
			// 15.
			if (
					referencePosition.getEcefX() == null ||
							referencePosition.getEcefY() == null ||
							referencePosition.getEcefZ() == null ||
							range == 15
			) {
				position.setEcefX(
						(int) ProcessorUtil.getSignedLongFromBitStream(
								ArrayUtils.subarray(bitStream, 0, 23)
						) * 2
				);

				position.setEcefY(
						(int) ProcessorUtil.getSignedLongFromBitStream(
								ArrayUtils.subarray(bitStream, 23, 46)
						) * 2
				);

				position.setEcefZ(
						(int) ProcessorUtil.getSignedLongFromBitStream(
								ArrayUtils.subarray(bitStream, 46, 69)
						) * 2
				);
			} else {
				position.setEcefX(
						referencePosition.getEcefX() -
								(int) ProcessorUtil.getSignedLongFromBitStream(
										ArrayUtils.subarray(bitStream, 0, range + 8)
								) * 2
				);

				position.setEcefY(
						referencePosition.getEcefY() -
								(int) ProcessorUtil.getSignedLongFromBitStream(
										ArrayUtils.subarray(bitStream, range + 8, range * 2 + 16)
								) * 2
				);

				position.setEcefZ(
						referencePosition.getEcefZ() -
								(int) ProcessorUtil.getSignedLongFromBitStream(
										ArrayUtils.subarray(bitStream, range * 2 + 16, range * 3 + 24)
								) * 2
				);
			}
		}

		// The amount skipped matches what was read above: 69 bits for absolute values, otherwise 3
		// * (range + 8), which is also 69 when range is 15.
		if (position.getFixType() != PositionFixType.NO_FIX) {
			if (
					referencePosition.getEcefX() == null ||
							referencePosition.getEcefY() == null ||
							referencePosition.getEcefZ() == null
			) {
				bitStream = ArrayUtils.subarray(
						bitStream,
						69,
						bitStream.length
				);
			} else {
				bitStream = ArrayUtils.subarray(
						bitStream,
						range * 3 + 24,
						bitStream.length
				);
			}
		}

		return new ImmutablePair<>(position, bitStream);
	}

	/**
	 * Decodes one fixed-width record. Bytes 0–3 hold time and the mortality flag, then come the
	 * ECEF values with mortality bits in their lowest bits, then fix/DOP, voltages and
	 * temperature. These last fields start 3 bytes later in the Norway layout.
	 */
	private static GPSPosition parseLegacyPosition(Byte[] data, boolean isNorway)
			throws Collector.ProcessException {
		var position = new GPSPosition();
		var dataLength = data.length;
		if (dataLength != 17 && dataLength != 18 && dataLength != 20) {
			throw new Collector.ProcessException(
					"Input byte length must be 17, 18 or 20 bytes but is " + dataLength
			);
		}

		// a record consisting only of 0xFF bytes is empty
		int i;
		// The loop stops at the first byte that is not 0xFF; if it reaches dataLength, the record
		// is filler.
		for (i = 0; i < dataLength && data[i].equals((byte) 255); i++) {
		}

		if (i == dataLength) {
			return null;
		}
		// Bits 0–30 are seconds since the epoch built below; the top bit of data[0] is masked off
		// because it is the mortality flag. For example, 00 00 0E 10 gives 3600 seconds, one hour
		// after it.
		var acquisitionTime = ByteBuffer.wrap(
				new byte[]{
						0, 0, 0, 0, (byte) (data[0] & 127), data[1], data[2], data[3]
				}
		).getLong();
		position.setAcquisitionTime(
				OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)
						.plusSeconds(acquisitionTime)
						.toInstant()
		);

		// Norway records hold each ECEF value as a big-endian 4-byte int whose lowest bit is
		// cleared, so every coordinate is even.
		if (isNorway) {
			var ecefX = ByteBuffer.wrap(
					new byte[]{
							data[4], data[5], data[6], (byte) (data[7] & -2)
					}
			).getInt();
			position.setEcefX(ecefX);

			var ecefY = ByteBuffer.wrap(
					new byte[]{
							data[8], data[9], data[10], (byte) (data[11] & -2)
					}
			).getInt();
			position.setEcefY(ecefY);

			var ecefZ = ByteBuffer.wrap(
					new byte[]{
							data[12], data[13], data[14], (byte) (data[15] & -2)
					}
			).getInt();
			position.setEcefZ(ecefZ);
		} else {
			// Other records hold 3-byte values, sign-extended by putting 0xFF in front when the
			// top bit is set. For example, FF FF FE gives -2.
			var ecefX = ByteBuffer.wrap(
					new byte[]{
							(byte) ((data[4] & 128) == 128 ? -1 : 0),
							data[4],
							data[5],
							(byte) (data[6] & -2)
					}
			).getInt();
			position.setEcefX(ecefX);

			var ecefY = ByteBuffer.wrap(
					new byte[]{
							(byte) ((data[7] & 128) == 128 ? -1 : 0),
							data[7],
							data[8],
							(byte) (data[9] & -2)
					}
			).getInt();
			position.setEcefY(ecefY);

			var ecefZ = ByteBuffer.wrap(
					new byte[]{
							(byte) ((data[10] & 128) == 128 ? -1 : 0),
							data[10],
							data[11],
							(byte) (data[12] & -2)
					}
			).getInt();
			position.setEcefZ(ecefZ);
		}

		// Each coordinate's cleared low bit carries one bit of the mortality code: X gives bit 0,
		// Y bit 1 and Z bit 2.
		if ((data[0] & 128) == 128) {
			short status;
			if (isNorway) {
				status = (short) ((data[7] & 1) + ((data[11] & 1) << 1) + ((data[15] & 1) << 2));
			} else {
				status = (short) ((data[6] & 1) + ((data[9] & 1) << 1) + ((data[12] & 1) << 2));
			}
			position.setMortalityStatus(getMortalityStatusByShort(status));
		} else {
			position.setMortalityStatus(PositionMortalityStatus.NOT_AVAILABLE);
		}

		// The Norway ECEF block is 12 bytes instead of 9, so all later fields move by 3.
		var offset = isNorway ? 3 : 0;

		var fixTypeByte = data[13 + offset];
		position.setFixType(getLegacyFixTypeByByte(fixTypeByte));

		position.setDop(
				getDopByByteArray(
						Arrays.copyOfRange(
								ArrayUtils.toPrimitive(data),
								13 + offset,
								16 + offset
						)
				)
		);
		if ((data[13 + offset] & 8) == 8) {
			position.setDop(
					(((data[13 + offset] & 224) >> 5) +
							((data[14 + offset] & 192) >> 3) +
							((data[15 + offset] & 192) >> 1)) / 5.0f
			);
		} else {
			position.setDop(0.0f);
		}

		// Low 6 bits times 80, as an int, then divided by 1000; for example, 50 gives 4.0.
		position.setMainVoltage((data[14 + offset] & 63) * 80 / 1000.0f);
		position.setBackupVoltage((data[15 + offset] & 63) * 80 / 1000.0f);

		// A zero byte leaves the temperature unset. Otherwise the byte is read as unsigned and 103
		// is subtracted, so 0x80 gives 25.
		if (data[16 + offset] != 0) {
			var temperatureShort = ByteBuffer.wrap(new byte[]{0, data[16 + offset]}).getShort();
			position.setTemperature((float) (temperatureShort - 103));
		}

		return position;
	}

	/**
	 * Bit 3 of the first byte flags a DOP value. Its 7 bits come from the top 3 bits of byte 0 and
	 * the top 2 bits of bytes 1 and 2, giving 0–127 divided by 5. For example, 0x68, 0x40, 0x80
	 * give 3 + 8 + 64 = 75, which is 15.0.
	 */
	private static float getDopByByteArray(byte[] data) {
		if ((data[0] & 8) == 8) {
			return (((data[0] & 224) >> 5) +
					((data[1] & 192) >> 3) +
					((data[2] & 192) >> 1)) / 5.0f;
		}
		return 0.0f;
	}

	/**
	 * Mask 23 (0b10111) ignores bit 3, the DOP flag, and the top three DOP bits. For example, 0x1C
	 * gives 20, a validated 3D fix.
	 */
	private static PositionFixType getLegacyFixTypeByByte(byte bits) {
		switch (bits & 23) {
			case 0:
				return PositionFixType.NO_FIX;
			case 3:
				return PositionFixType.TWO_D_FIX;
			case 4:
				return PositionFixType.THREE_D_FIX_NOT_VALIDATED;
			case 20:
				return PositionFixType.THREE_D_FIX_VALIDATED;
			default:
				log.info("Unknown fix type -> NO Fix: " + bits);
				return PositionFixType.NO_FIX;
		}
	}

	/**
	 * Expects a 2-bit code; the caller masks it with 3, so only 0–3 arrive from there.
	 */
	private static PositionFixType getFixTypeFromCompactPositionBits(long bits) {
		var fixBits = (int) bits;

		return switch (fixBits) {
			case 0 -> PositionFixType.NO_FIX;
			case 1 -> PositionFixType.TWO_D_FIX;
			case 2 -> PositionFixType.THREE_D_FIX_NOT_VALIDATED;
			case 3 -> PositionFixType.THREE_D_FIX_VALIDATED;
			default -> {
				log.info("Unknown fix type -> NO Fix: " + bits);
				yield PositionFixType.NO_FIX;
			}
		};
	}

	/**
	 * Takes a 3-bit code from either record layout; values outside 0–7 are logged and mapped to
	 * NOT_AVAILABLE.
	 */
	private static PositionMortalityStatus getMortalityStatusByShort(short bits) {
		return switch (bits) {
			case 7 -> PositionMortalityStatus.MORTALITY_OUTSIDE_RADIUS;
			case 6 -> PositionMortalityStatus.MORTALITY_INSIDE_RADIUS;
			case 5 -> PositionMortalityStatus.MORTALITY_NO_RADIUS;
			case 4 -> PositionMortalityStatus.LOW_ACTIVITY_OUTSIDE_RADIUS;
			case 3 -> PositionMortalityStatus.LOW_ACTIVITY_INSIDE_RADIUS;
			case 2 -> PositionMortalityStatus.LOW_ACTIVITY_NO_RADIUS;
			case 1 -> PositionMortalityStatus.NOTHING_DETECTED;
			case 0 -> PositionMortalityStatus.NOT_AVAILABLE;
			default -> {
				log.info("Unknown mortality status stays null: " + bits);
				yield PositionMortalityStatus.NOT_AVAILABLE;
			}
		};
	}
}
