/*
 * Static helpers for turning raw incoming messages into usable values and checking their
 * integrity: hex and bit-stream conversions, a framing check, header and CRC-16 checks, an 8-bit
 * table CRC and GSM 7-bit text decoding. The checks read a fixed layout: bytes 0–1 hold a
 * big-endian CRC-16 over bytes 2 onward, bytes 2–5 a fixed start sequence, byte 6 a message type
 * compared with VAS_MessageType values, byte 7 normally its bitwise complement, and byte 8 a
 * checksum of bytes 2–7. ProveFirstBytesOfStatusAndRemoteMsg checks the framing, while
 * ProveCRCOfStatusAndRemoteMsg combines CalculateHeaderCheckSumOfStatusAndRemoteMsg and VerifyCRC,
 * both of which go through calculateCRC16CCITT or plain byte sums. Neither check tests the array
 * length, so callers must pass at least 9 bytes. The only shared state is the constant lookup
 * array and the logger.
 */
package de.brasara.wildlife.inventa.util;

import de.brasara.wildlife.inventa.types.collectorMessage.VAS_MessageType;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import threegpp.charset.gsm.GSM7BitPackedCharset;

/**
 * Holds only static methods and constants, so every method can be called from any thread without
 * setup.
 */
public class ProcessorUtil {
    /**
     * Written to only when a proximity status message fails the normal CRC check.
     */
    private static final Logger log = LoggerFactory.getLogger(ProcessorUtil.class);
    /**
     * Maps a nibble 0–15 to its uppercase hex digit, so output from bytesToHex is always
     * uppercase.
     */
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    /**
     * Converts Hex String to byte array.
     *
     * @param hex Hex string.
     * @return Byte array.
     */
    public static Byte[] HexStringToByteObjectArray(String hex) {
        // Expects an even length; with an odd length the last pair reads past the end and charAt
        // throws StringIndexOutOfBoundsException.
        int l = hex.length();
        Byte[] data = new Byte[l / 2];
        for (int i = 0; i < l; i += 2) {
            // High digit is shifted into the upper nibble and the low digit added, e.g. "1F" gives
            // (1 << 4) + 15 = 31. A non-hex character makes Character.digit return -1, which
            // corrupts that byte without throwing.
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i+1), 16));
        }
        return data;
    }
    /**
     * Converts byte array to hex formated String.
     *
     * @param bytes Byte array.
     * @return hex formated String.
     */
    public static String bytesToHex(Byte [] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking removes sign extension, so byte -1 becomes 255 and prints as "FF"; a null
            // element throws NullPointerException while unboxing.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Converts byte array to Bit stream (boolean array)
     *
     * @param bytes Byte array.
     * @return boolean array.
     */
    public static boolean[] getBitStreamFromByteArray(byte[] bytes) {
        boolean[] ret = new boolean[bytes.length * 8];
        for (int x = 0; x < bytes.length; ++x) {
            for (int y = 0; y < 8; ++y) {
                // Bit y of each byte goes to position 7 - y, so the most significant bit comes
                // first: 0x05 becomes false,false,false,false,false,true,false,true.
                ret[x * 8 + 7 - y] = (bytes[x] & (1 << y)) != 0;
            }
        }
        return ret;
    }

    /**
     * Calculates unsigned long from boolean array
     *
     * @param bits boolean array.
     * @return unsigned long.
     */
    public static long getUnsignedLongFromBitStream(boolean[] bits) {
        long value = 0;
        // The first element is the most significant bit, e.g. {true,false,true} gives 4 + 1 = 5.
        // An empty array gives 0.
        for (int i = 0; i < bits.length; ++i)
            value += (long) (bits[i] ? 1 : 0) << (bits.length - 1 - i);
        return value;
    }

    /**
     * Calculates signed long from boolean array
     *
     * @param bits boolean array.
     * @return signed long.
     */
    public static long getSignedLongFromBitStream(boolean[] bits) {
        long value = getUnsignedLongFromBitStream(bits);
        // The first element is taken as the sign bit of a two's-complement number that is
        // bits.length wide.
        long signMask = 1L << (bits.length - 1);
        // If the sign bit is set, subtracting 2^n sign-extends the value: {true,false,true} gives
        // 5, mask 4 is set, and 5 + (-8) = -3.
        if((value & signMask)!=0)
            value+=(-1L << bits.length);
        return value;
    }

    /**
     * Converts boolean array to byte array
     *
     * @param bits boolean array
     * @return byte array
     */
    public static byte[] getByteArrayFromBitStream(boolean[] bits) {
        // Whole bytes only; any trailing bits beyond a multiple of 8 are dropped. This is the
        // inverse of getBitStreamFromByteArray.
        byte[] ret_bytes = new byte[bits.length/8];
        for (int i = 0; i < ret_bytes.length; ++i)
            for (int u = 0; u < 8; ++u)
                ret_bytes[i] += (bits[i * 8 + u] ? 1 : 0) << (8 - 1 - u);
        return ret_bytes;
    }

    /**
     * Prove start sequence and message type of incoming Status- or remote-message
     *
     * @param  msg message to validate
     * @return boolean is valid or not
     */
    public static Boolean ProveFirstBytesOfStatusAndRemoteMsg(Byte[] msg){
        // Byte values are unboxed and widened to int before comparing; since ~ of a sign-extended
        // byte is again a sign-extended byte, type 0x0F with byte 7 equal to 0xF0 passes. As an
        // exception, byte 7 may be 0x22 when byte 6 is one of the two parameter-setting types.
        return msg[2] == 0x56 && msg[3] == 0x41 && msg[4] == 0x53
                && msg[5] == 0x5F && ((msg[6] == ~msg[7])
                || ((msg[6] ==VAS_MessageType.SET_PARAMETER.getByteValue()|| msg[6] ==VAS_MessageType.SET_LONG_PARAMETER.getByteValue()) && (msg[7]==0x22)));
    }

    /**
     * Prove CRC of incoming Status- or remote-message
     *
     * @param  msg message to check
     * @return boolean is prove ok or not
     */
    public static boolean ProveCRCOfStatusAndRemoteMsg(Byte[] msg){
        // The stored header checksum is byte 8, read as an unsigned value from 0 to 255.
        Short Header_CRC=(short) (msg[8].byteValue() & 0xFF);
        // Sums bytes 2–7 and keeps the low 8 bits, so it lies in the same 0–255 range as the
        // stored value and Short.equals compares like with like.
        Short calc_Header_CRC=CalculateHeaderCheckSumOfStatusAndRemoteMsg(msg);
        boolean Header_CRC_OK = calc_Header_CRC.equals(Header_CRC);
        // The CRC-16 covers everything from byte 2 to the end, header checksum included, and is
        // compared with bytes 0–1 read big-endian by ByteBuffer.
        boolean MSG_CRC_OK = VerifyCRC(Arrays.copyOfRange(msg, 2, msg.length),ByteBuffer.wrap(new byte[] {msg[0],msg[1]}).getShort());

        // For proximity status messages a second layout is tried when the first fails: a
        // big-endian CRC in bytes 9–10 over bytes 11 onward. This needs at least 11 bytes.
        if(!MSG_CRC_OK && msg[6] ==VAS_MessageType.PROXIMITY_STATUS_MESSAGE.getByteValue()){
            Short FW_bug_Header_CRC=ByteBuffer.wrap(new byte[] {msg[9],msg[10]}).getShort();
            Short FW_bug_calc_CRC=calculateCRC16CCITT(Arrays.copyOfRange(msg, 11, msg.length),(short) 0x0000,(short) 0x1021);
            if(FW_bug_Header_CRC.equals(FW_bug_calc_CRC))MSG_CRC_OK=true;
            else MSG_CRC_OK=false;
            // Logged whenever this branch runs, whether or not the second layout matched.
            log.info("Corrupt proximity message with wrong CRC, due to old FW bug (FW <= 3.5.2) found!");
        }
        //ignore CRC of corrupt SET_PARAMETER or SET_LONG_PARAMETER
        if(!MSG_CRC_OK && msg[7] ==0x22 && (msg[6] ==VAS_MessageType.SET_PARAMETER.getByteValue() || msg[6] == VAS_MessageType.SET_LONG_PARAMETER.getByteValue()))return Header_CRC_OK;

        // Normal result: both the header checksum and the message CRC must match.
        return MSG_CRC_OK && Header_CRC_OK;
    }

    /**
     * Calculate header Checksumme of incoming Status- or remote-message
     *
     * @param  msg message
     * @return short calculated check sum
     */
    public static short CalculateHeaderCheckSumOfStatusAndRemoteMsg(Byte[] msg){
        short sum=0;
        // Wrapping {0, b} and reading a short turns each byte into its unsigned value 0–255. Six
        // bytes sum to at most 1530, so the short cannot overflow; six 0xFF bytes give 1530 =
        // 0x5FA.
        for (int i = 2; i < 8; i++)sum+=ByteBuffer.wrap(new byte[] {0,msg[i]}).getShort();
        // Keeps the low byte only, so the 0x5FA example yields 0xFA = 250.
        return (short)(sum & 0x00ff);
    }

    /**
     * Proxy function to verify if CRC sums (incoming and self calculated) of incoming Status- or remote-message are equal.
     *
     * @param  msg message.
     * @param  crc CRC value
     * @return boolean result of calculation (valid or not)
     */
    public static Boolean VerifyCRC(Byte[] msg, Short crc){
        // A null crc throws NullPointerException; otherwise the computed short is boxed and
        // compared by value.
        return crc.equals(calculateCRC16CCITT(msg,(short) 0x0000,(short) 0x1021));
    }

    /**
     * Proxy function for calculation Data CRC sum or incoming Status- or remote-message.
     *
     * @param  msg message.
     * @return Byte[] sum of CRC, first = most significant byte last= least significant byte
     */
    public static Byte[] CalculateCRC(Byte[] msg){
        // Uses the same initial value and generator as VerifyCRC, so placing this result at bytes
        // 0–1 of a message makes the CRC part of ProveCRCOfStatusAndRemoteMsg pass.
        short crc=calculateCRC16CCITT(msg,(short) 0x0000,(short) 0x1021);
        // Most significant byte first, matching the big-endian read of bytes 0–1.
        byte msb = (byte)((crc>>8 ) & 0xFF);
        byte lsb = (byte)(crc& 0xFF);
        return new Byte[] {msb,lsb};
    }

    /**
     * calculate CRC-16-CCITT
     *
     * @param  datas message.
     * @param  wCrc CRC16 initial value
     * @param  generator poly nominal value
     * @return short calculated CRC value
     */
    private static short calculateCRC16CCITT(Byte[] datas, short wCrc, short generator) {
        // A null element throws NullPointerException while unboxing; an empty array returns wCrc
        // unchanged.
        for (byte data : datas) {
            for (int j = 0; j < 8; j++) {
                // Bits are fed most significant first; the & 1 discards the sign extension that
                // data picks up when widened to int.
                boolean bit = ((data >> (7 - j) & 1) == 1);
                // The register's top bit, which is shifted out next.
                boolean c15 = ((wCrc >> 15 & 1) == 1);
                // The compound shift narrows back to short, dropping the bit that moved past bit
                // 15.
                wCrc <<= 1;
                // The generator is applied when the shifted-out bit differs from the data bit.
                // With initial value 0 and generator 0x1021, the single byte 0x01 leaves the
                // register at 0 for seven bits and gives 0x1021 on the last.
                if (c15 ^ bit) {
                    wCrc ^= generator;
                }
            }
        }
        wCrc &= 0xffff;
        return  wCrc;
    }

    /**
     * calculate table based xor CRC Checksumme
     *
     * @param  datas message.
     * @return Byte calculated CRC value
     */
    public static Byte CalculateXorCRC(Byte[] datas) {
        // The lookup array is rebuilt on every call; negative literals store entries whose top bit
        // is set, because Byte is signed.
        Byte [] CRC_ARRAY = new Byte [256];
        Byte crc = 0x0000;
        CRC_ARRAY[0] = 0x0000;
        CRC_ARRAY[1] = 0x0007;
        CRC_ARRAY[2] = 0x000E;
        CRC_ARRAY[3] = 0x0009;
        CRC_ARRAY[4] = 0x001C;
        CRC_ARRAY[5] = 0x001B;
        CRC_ARRAY[6] = 0x0012;
        CRC_ARRAY[7] = 0x0015;
        CRC_ARRAY[8] = 0x0038;
        CRC_ARRAY[9] = 0x003F;
        CRC_ARRAY[10] = 0x0036;
        CRC_ARRAY[11] = 0x0031;
        CRC_ARRAY[12] = 0x0024;
        CRC_ARRAY[13] = 0x0023;
        CRC_ARRAY[14] = 0x002A;
        CRC_ARRAY[15] = 0x002D;
        CRC_ARRAY[16] = 0x0070;
        CRC_ARRAY[17] = 0x0077;
        CRC_ARRAY[18] = 0x007E;
        CRC_ARRAY[19] = 0x0079;
        CRC_ARRAY[20] = 0x006C;
        CRC_ARRAY[21] = 0x006B;
        CRC_ARRAY[22] = 0x0062;
        CRC_ARRAY[23] = 0x0065;
        CRC_ARRAY[24] = 0x0048;
        CRC_ARRAY[25] = 0x004F;
        CRC_ARRAY[26] = 0x0046;
        CRC_ARRAY[27] = 0x0041;
        CRC_ARRAY[28] = 0x0054;
        CRC_ARRAY[29] = 0x0053;
        CRC_ARRAY[30] = 0x005A;
        CRC_ARRAY[31] = 0x005D;
        CRC_ARRAY[32] = -0x0020;
        CRC_ARRAY[33] = -0x0019;
        CRC_ARRAY[34] = -0x0012;
        CRC_ARRAY[35] = -0x0017;
        CRC_ARRAY[36] = -0x0004;
        CRC_ARRAY[37] = -0x0005;
        CRC_ARRAY[38] = -0x000E;
        CRC_ARRAY[39] = -0x000B;
        CRC_ARRAY[40] = -0x0028;
        CRC_ARRAY[41] = -0x0021;
        CRC_ARRAY[42] = -0x002A;
        CRC_ARRAY[43] = -0x002F;
        CRC_ARRAY[44] = -0x003C;
        CRC_ARRAY[45] = -0x003D;
        CRC_ARRAY[46] = -0x0036;
        CRC_ARRAY[47] = -0x0033;
        CRC_ARRAY[48] = -0x0070;
        CRC_ARRAY[49] = -0x0069;
        CRC_ARRAY[50] = -0x0062;
        CRC_ARRAY[51] = -0x0067;
        CRC_ARRAY[52] = -0x0074;
        CRC_ARRAY[53] = -0x0075;
        CRC_ARRAY[54] = -0x007E;
        CRC_ARRAY[55] = -0x007B;
        CRC_ARRAY[56] = -0x0058;
        CRC_ARRAY[57] = -0x0051;
        CRC_ARRAY[58] = -0x005A;
        CRC_ARRAY[59] = -0x005F;
        CRC_ARRAY[60] = -0x004C;
        CRC_ARRAY[61] = -0x004D;
        CRC_ARRAY[62] = -0x0046;
        CRC_ARRAY[63] = -0x0043;
        CRC_ARRAY[64] = -0x0039;
        CRC_ARRAY[65] = -0x0040;
        CRC_ARRAY[66] = -0x0037;
        CRC_ARRAY[67] = -0x0032;
        CRC_ARRAY[68] = -0x0025;
        CRC_ARRAY[69] = -0x0024;
        CRC_ARRAY[70] = -0x002B;
        CRC_ARRAY[71] = -0x002E;
        CRC_ARRAY[72] = -0x0001;
        CRC_ARRAY[73] = -0x0008;
        CRC_ARRAY[74] = -0x000F;
        CRC_ARRAY[75] = -0x000A;
        CRC_ARRAY[76] = -0x001D;
        CRC_ARRAY[77] = -0x001C;
        CRC_ARRAY[78] = -0x0013;
        CRC_ARRAY[79] = -0x0016;
        CRC_ARRAY[80] = -0x0049;
        CRC_ARRAY[81] = -0x0050;
        CRC_ARRAY[82] = -0x0047;
        CRC_ARRAY[83] = -0x0042;
        CRC_ARRAY[84] = -0x0055;
        CRC_ARRAY[85] = -0x0054;
        CRC_ARRAY[86] = -0x005B;
        CRC_ARRAY[87] = -0x005E;
        CRC_ARRAY[88] = -0x0071;
        CRC_ARRAY[89] = -0x0078;
        CRC_ARRAY[90] = -0x007F;
        CRC_ARRAY[91] = -0x007A;
        CRC_ARRAY[92] = -0x006D;
        CRC_ARRAY[93] = -0x006C;
        CRC_ARRAY[94] = -0x0063;
        CRC_ARRAY[95] = -0x0066;
        CRC_ARRAY[96] = 0x0027;
        CRC_ARRAY[97] = 0x0020;
        CRC_ARRAY[98] = 0x0029;
        CRC_ARRAY[99] = 0x002E;
        CRC_ARRAY[100] = 0x003B;
        CRC_ARRAY[101] = 0x003C;
        CRC_ARRAY[102] = 0x0035;
        CRC_ARRAY[103] = 0x0032;
        CRC_ARRAY[104] = 0x001F;
        CRC_ARRAY[105] = 0x0018;
        CRC_ARRAY[106] = 0x0011;
        CRC_ARRAY[107] = 0x0016;
        CRC_ARRAY[108] = 0x0003;
        CRC_ARRAY[109] = 0x0004;
        CRC_ARRAY[110] = 0x000D;
        CRC_ARRAY[111] = 0x000A;
        CRC_ARRAY[112] = 0x0057;
        CRC_ARRAY[113] = 0x0050;
        CRC_ARRAY[114] = 0x0059;
        CRC_ARRAY[115] = 0x005E;
        CRC_ARRAY[116] = 0x004B;
        CRC_ARRAY[117] = 0x004C;
        CRC_ARRAY[118] = 0x0045;
        CRC_ARRAY[119] = 0x0042;
        CRC_ARRAY[120] = 0x006F;
        CRC_ARRAY[121] = 0x0068;
        CRC_ARRAY[122] = 0x0061;
        CRC_ARRAY[123] = 0x0066;
        CRC_ARRAY[124] = 0x0073;
        CRC_ARRAY[125] = 0x0074;
        CRC_ARRAY[126] = 0x007D;
        CRC_ARRAY[127] = 0x007A;
        CRC_ARRAY[128] = -0x0077;
        CRC_ARRAY[129] = -0x0072;
        CRC_ARRAY[130] = -0x0079;
        CRC_ARRAY[131] = -0x0080;
        CRC_ARRAY[132] = -0x006B;
        CRC_ARRAY[133] = -0x006E;
        CRC_ARRAY[134] = -0x0065;
        CRC_ARRAY[135] = -0x0064;
        CRC_ARRAY[136] = -0x004F;
        CRC_ARRAY[137] = -0x004A;
        CRC_ARRAY[138] = -0x0041;
        CRC_ARRAY[139] = -0x0048;
        CRC_ARRAY[140] = -0x0053;
        CRC_ARRAY[141] = -0x0056;
        CRC_ARRAY[142] = -0x005D;
        CRC_ARRAY[143] = -0x005C;
        CRC_ARRAY[144] = -0x0007;
        CRC_ARRAY[145] = -0x0002;
        CRC_ARRAY[146] = -0x0009;
        CRC_ARRAY[147] = -0x0010;
        CRC_ARRAY[148] = -0x001B;
        CRC_ARRAY[149] = -0x001E;
        CRC_ARRAY[150] = -0x0015;
        CRC_ARRAY[151] = -0x0014;
        CRC_ARRAY[152] = -0x003F;
        CRC_ARRAY[153] = -0x003A;
        CRC_ARRAY[154] = -0x0031;
        CRC_ARRAY[155] = -0x0038;
        CRC_ARRAY[156] = -0x0023;
        CRC_ARRAY[157] = -0x0026;
        CRC_ARRAY[158] = -0x002D;
        CRC_ARRAY[159] = -0x002C;
        CRC_ARRAY[160] = 0x0069;
        CRC_ARRAY[161] = 0x006E;
        CRC_ARRAY[162] = 0x0067;
        CRC_ARRAY[163] = 0x0060;
        CRC_ARRAY[164] = 0x0075;
        CRC_ARRAY[165] = 0x0072;
        CRC_ARRAY[166] = 0x007B;
        CRC_ARRAY[167] = 0x007C;
        CRC_ARRAY[168] = 0x0051;
        CRC_ARRAY[169] = 0x0056;
        CRC_ARRAY[170] = 0x005F;
        CRC_ARRAY[171] = 0x0058;
        CRC_ARRAY[172] = 0x004D;
        CRC_ARRAY[173] = 0x004A;
        CRC_ARRAY[174] = 0x0043;
        CRC_ARRAY[175] = 0x0044;
        CRC_ARRAY[176] = 0x0019;
        CRC_ARRAY[177] = 0x001E;
        CRC_ARRAY[178] = 0x0017;
        CRC_ARRAY[179] = 0x0010;
        CRC_ARRAY[180] = 0x0005;
        CRC_ARRAY[181] = 0x0002;
        CRC_ARRAY[182] = 0x000B;
        CRC_ARRAY[183] = 0x000C;
        CRC_ARRAY[184] = 0x0021;
        CRC_ARRAY[185] = 0x0026;
        CRC_ARRAY[186] = 0x002F;
        CRC_ARRAY[187] = 0x0028;
        CRC_ARRAY[188] = 0x003D;
        CRC_ARRAY[189] = 0x003A;
        CRC_ARRAY[190] = 0x0033;
        CRC_ARRAY[191] = 0x0034;
        CRC_ARRAY[192] = 0x004E;
        CRC_ARRAY[193] = 0x0049;
        CRC_ARRAY[194] = 0x0040;
        CRC_ARRAY[195] = 0x0047;
        CRC_ARRAY[196] = 0x0052;
        CRC_ARRAY[197] = 0x0055;
        CRC_ARRAY[198] = 0x005C;
        CRC_ARRAY[199] = 0x005B;
        CRC_ARRAY[200] = 0x0076;
        CRC_ARRAY[201] = 0x0071;
        CRC_ARRAY[202] = 0x0078;
        CRC_ARRAY[203] = 0x007F;
        CRC_ARRAY[204] = 0x006A;
        CRC_ARRAY[205] = 0x006D;
        CRC_ARRAY[206] = 0x0064;
        CRC_ARRAY[207] = 0x0063;
        CRC_ARRAY[208] = 0x003E;
        CRC_ARRAY[209] = 0x0039;
        CRC_ARRAY[210] = 0x0030;
        CRC_ARRAY[211] = 0x0037;
        CRC_ARRAY[212] = 0x0022;
        CRC_ARRAY[213] = 0x0025;
        CRC_ARRAY[214] = 0x002C;
        CRC_ARRAY[215] = 0x002B;
        CRC_ARRAY[216] = 0x0006;
        CRC_ARRAY[217] = 0x0001;
        CRC_ARRAY[218] = 0x0008;
        CRC_ARRAY[219] = 0x000F;
        CRC_ARRAY[220] = 0x001A;
        CRC_ARRAY[221] = 0x001D;
        CRC_ARRAY[222] = 0x0014;
        CRC_ARRAY[223] = 0x0013;
        CRC_ARRAY[224] = -0x0052;
        CRC_ARRAY[225] = -0x0057;
        CRC_ARRAY[226] = -0x0060;
        CRC_ARRAY[227] = -0x0059;
        CRC_ARRAY[228] = -0x004E;
        CRC_ARRAY[229] = -0x004B;
        CRC_ARRAY[230] = -0x0044;
        CRC_ARRAY[231] = -0x0045;
        CRC_ARRAY[232] = -0x006A;
        CRC_ARRAY[233] = -0x006F;
        CRC_ARRAY[234] = -0x0068;
        CRC_ARRAY[235] = -0x0061;
        CRC_ARRAY[236] = -0x0076;
        CRC_ARRAY[237] = -0x0073;
        CRC_ARRAY[238] = -0x007C;
        CRC_ARRAY[239] = -0x007D;
        CRC_ARRAY[240] = -0x0022;
        CRC_ARRAY[241] = -0x0027;
        CRC_ARRAY[242] = -0x0030;
        CRC_ARRAY[243] = -0x0029;
        CRC_ARRAY[244] = -0x003E;
        CRC_ARRAY[245] = -0x003B;
        CRC_ARRAY[246] = -0x0034;
        CRC_ARRAY[247] = -0x0035;
        CRC_ARRAY[248] = -0x001A;
        CRC_ARRAY[249] = -0x001F;
        CRC_ARRAY[250] = -0x0018;
        CRC_ARRAY[251] = -0x0011;
        CRC_ARRAY[252] = -0x0006;
        CRC_ARRAY[253] = -0x0003;
        CRC_ARRAY[254] = -0x000C;
        CRC_ARRAY[255] = -0x000D;
        // An empty array returns the initial value 0; a null element throws NullPointerException.
        for (Byte data : datas) {
            // The input byte is XORed with the running value and read back through {0, x} as an
            // unsigned index 0–255, which then selects the new value. For the single byte 0x01 the
            // index is 1, giving 0x07.
            crc = CRC_ARRAY[ByteBuffer.wrap(new byte[] {0,(byte) (data ^ crc)}).getShort()];
        }
        return crc;
    }

    /**
     * Convert 7bit packed gsm hex stream (GSM Modem) to readable string.
     *
     * @param  bytes 7bit packed gsm bytes.
     * @return String string representation
     */
    public static String Convert7BitPackedGsmToString(Byte[] bytes) throws CharacterCodingException {
        // A new charset and decoder are created on each call, so no decoder state carries over
        // between calls.
        GSM7BitPackedCharset GSM7BitPackedCharset = new GSM7BitPackedCharset();
        CharsetDecoder decoder = GSM7BitPackedCharset.newDecoder();
        // Boxed bytes are unboxed into a primitive array first; decode reports malformed or
        // unmappable input by throwing CharacterCodingException rather than substituting
        // characters.
        CharBuffer charBuffer = decoder.decode(ByteBuffer.wrap(ArrayUtils.toPrimitive(bytes)));
        return charBuffer.toString();
    }


}
