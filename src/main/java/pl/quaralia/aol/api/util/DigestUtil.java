/*
 * Static hashing helpers that return Base64 text: SHA-512 of a UTF-8 string, and MD5 of raw bytes.
 */
package pl.quaralia.aol.api.util;

import com.google.common.io.BaseEncoding;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DigestUtil {
	
	private static final Logger log = LoggerFactory.getLogger(DigestUtil.class);

  public static String sha512(String string) {
    MessageDigest md;
    try {
    	md = MessageDigest.getInstance("SHA-512");
    } catch (NoSuchAlgorithmException e) {
    	// A missing algorithm or charset is logged, then rethrown as a RuntimeException, so
    	// callers need no checked-exception handling.
    	String message = "SHA-512 not found.";
    	log.error(message, e);
    	throw new RuntimeException(message, e); 
    }
    
    byte[] hash;
		try {
			hash = md.digest(string.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
	    	String msg = "UTF-8 not supported.";
	    	log.error(msg, e);
	    	throw new RuntimeException(msg, e);	
		}
    // Standard Base64 with padding: the 64-byte SHA-512 digest becomes 88 characters ending in ==.
    return BaseEncoding.base64().encode(hash);
  }

  public static String md5(byte[] content) {
    MessageDigest md;
    try {
      md = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      String message = "MD5 not found.";
      log.error(message, e);
      throw new RuntimeException(message, e);
    }
    byte[] digest = md.digest(content);
    // Uses the URL-safe alphabet, with - and _ in place of + and /, still padded: the 16-byte MD5
    // digest gives 24 characters.
    return BaseEncoding.base64Url().encode(digest);
  }

}
