/*
 * Converts byte arrays to and from uppercase hex text, and compresses and decompresses them with
 * zlib Deflater/Inflater. Each method is static and stateless, and it builds its output in a fresh
 * array or stream.
 */
package de.brasara.wildlife.inventa.api.datatypes;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ByteUtils {

	private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

	public static String bytesToHex(byte[] bytes) {
		char[] hexChars = new char[bytes.length * 2];
		for ( int j = 0; j < bytes.length; j++ ) {
			// The mask turns the signed byte into 0..255. Without it, -1 would give a negative
			// index. With it, -1 becomes 255, and the two lookups give 'F' and 'F', so the result
			// is "FF".
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String( hexChars );
	}

	public static byte[] hexToBytes(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		for ( int i = 0; i < len; i += 2 ) {
			// Each character pair becomes one byte. For "1A", 1<<4 plus 10 gives 26.
			// Character.digit also accepts lowercase, so "1a" gives the same byte.
			data[i / 2] = (byte) ((Character.digit( s.charAt( i ), 16 ) << 4) +
					Character.digit( s.charAt( i + 1 ), 16 ));
		}
		return data;
	}

	public static byte[] decompressByteArray(byte[] inputBytes) {
		Inflater inflater = new Inflater();
		inflater.setInput( inputBytes );
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream( inputBytes.length );
		byte[] buffer = new byte[4096];
		try {
			// Input lacking an end-of-stream marker never sets finished, so the loop also stops
			// once inflate returns 0 because it needs more input or a dictionary.
			while ( !inflater.finished() ) {
				int count = inflater.inflate( buffer );
				if ( count == 0 && (inflater.needsInput() || inflater.needsDictionary()) ) {
					break;
				}
				byteArrayOutputStream.write( buffer, 0, count );
			}
		} catch (Exception ignored) {
		} finally {
			try {
				byteArrayOutputStream.close();
			} catch (Exception ignored) {
			}
		}
		return byteArrayOutputStream.toByteArray();
	}

	public static byte[] compressByteArray(byte[] inputBytes) {
		Deflater deflater = new Deflater();
		deflater.setInput( inputBytes );
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream( inputBytes.length );
		// finish() must come before the loop. Without it, deflate returns 0 once the input is used
		// up, finished() stays false, and the loop never ends.
		deflater.finish();
		byte[] buffer = new byte[4096];
		try {
			while ( !deflater.finished() ) {
				int count = deflater.deflate( buffer );
				byteArrayOutputStream.write( buffer, 0, count );
			}
		} catch (Exception ignored) {
		} finally {
			try {
				byteArrayOutputStream.close();
			} catch (Exception ignored) {
			}
		}
		return byteArrayOutputStream.toByteArray();
	}
}
