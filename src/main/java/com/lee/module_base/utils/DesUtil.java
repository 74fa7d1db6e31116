/*
 * DES in CBC mode with PKCS5 padding, where one fixed 8-character string serves as both key and
 * IV. The String methods wrap the byte methods with UTF-8 conversion and upper-case hex, so the
 * text from encrypt can be passed back to decrypt.
 */
package com.lee.module_base.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * des 加密解密
 */
public class DesUtil {
	private static Charset CHARSET = StandardCharsets.UTF_8;
	
	public static String encrypt(String datasource) {
		// The byte encrypt returns null on any failure, and parseByte2HexStr would then throw
		// NullPointerException.
		return parseByte2HexStr(encrypt(datasource.getBytes(CHARSET),"XXXXXXXX"));
	}

	public static String decrypt(String datasour) throws Exception {
		String rstr = new String((decrypt(parseHexStr2Byte(datasour),"XXXXXXXX")),CHARSET);
		return rstr;
	}
	 
	public static String parseByte2HexStr(byte buf[]) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			// Masking with 0xFF maps signed bytes to 0..255. A single digit gets a leading zero so
			// every byte is exactly two characters, so 10 becomes "0A".
			String hex = Integer.toHexString(buf[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	public static byte[] parseHexStr2Byte(String hexStr) {
		// Empty input gives null. An odd trailing character is ignored because only length/2 pairs
		// are read, and a non-hex character throws NumberFormatException.
		if (hexStr.length() < 1)
			return null;
		byte[] result = new byte[hexStr.length() / 2];
		for (int i = 0; i < hexStr.length() / 2; i++) {
			int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
			int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2),
					16);
			result[i] = (byte) (high * 16 + low);
		}
		return result;
	}
	
	public static byte[] decrypt(byte[] src, String key) throws Exception {
		byte[] keyBytes = key.getBytes();

		// The key bytes double as the IV, so the key string must encode to exactly 8 bytes to work
		// as both.
		IvParameterSpec iv = new IvParameterSpec(keyBytes);
		DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey securekey = keyFactory.generateSecret(desKeySpec);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
		// Failures here, such as bad padding from a wrong key or corrupted data, go to the caller,
		// unlike in encrypt.
		return cipher.doFinal(src);
	}

	public static byte[] encrypt(byte[] src, String key) {

		// Any Throwable is printed and swallowed, and the result is then null.
		try {
			byte[] keyBytes = key.getBytes();
			IvParameterSpec iv = new IvParameterSpec(keyBytes);
			DESKeySpec desKeySpec = new DESKeySpec(keyBytes);

			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(desKeySpec);
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);
			return cipher.doFinal(src);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	
	
}
