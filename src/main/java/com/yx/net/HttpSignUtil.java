/*
 * Sends a UTF-8 body by HTTP POST and returns the response text, and builds request signatures.
 * sign passes the parameters to sortParams, which writes each key and its value in key order after
 * a leading copy of the secret. sign then appends the secret again, hashes the text with MD5 and
 * formats the digest with toHex.
 */
package com.yx.net;

import com.yx.util.LogUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 网络请求工具类。
 */
public class HttpSignUtil {

	/**
	 * 采用post方式请求
	 */
	public static String post(String urlString, String body) {
		URL url = null;
		String responseStr = null;
		StringBuffer strBuf = null;

		HttpURLConnection urlConn = null;

		try {
			url = new URL(urlString);
			urlConn = (HttpURLConnection) url.openConnection();
			urlConn.setDoOutput(true);
			urlConn.setDoInput(true);
			urlConn.setRequestMethod("POST");
			urlConn.setUseCaches(false);

			// connect
			urlConn.connect();

			DataOutputStream os = new DataOutputStream(
					urlConn.getOutputStream());

			// The request body is the UTF-8 bytes of body exactly as given; nothing is encoded here.
			os.write(body.getBytes("utf-8"));
			os.flush();
			os.close();

			BufferedReader in = new BufferedReader(new InputStreamReader(
					urlConn.getInputStream(), "utf-8"));

			String line = null;
			strBuf = new StringBuffer();

			// readLine strips line terminators and none are added back, so a multi-line response
			// comes back as a single line.
			while ((line = in.readLine()) != null) {
				strBuf.append(line);
			}

			in.close();

			responseStr = strBuf.toString();

		} catch (IOException e) {
			// Failures are only logged, and the caller then receives null.
			LogUtil.verbose(e.toString());
		} finally {
			if (urlConn != null) {
				urlConn.disconnect();
			}
		}

		return responseStr;
	}
	
    /**
     * 生成签名
     */
    public static String sign(Map<String, String> params, String secret) {
        String sign = null;

        // For params {b=2, a=1} and secret s, the hashed text is sa1b2s; a null params map gives a
        // null signature without hashing.
        StringBuffer result = sortParams(params, new StringBuffer(secret));

        if (result != null) {
            result.append(secret);

            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] output = md.digest(result.toString().getBytes("utf-8"));
                sign = toHex(output);
            } catch (Exception e) {
                throw new RuntimeException("sign error !");
            }
        }

        return sign;
    }
    private static String toHex(byte[] input) {
        StringBuffer result = new StringBuffer();
        String hexStr;

        for (int i = 0; i < input.length; i++) {
            // Masking gives a value from 0 to 255; a byte of 10 becomes a, then 0a, then 0A, so
            // each byte yields exactly two characters.
            hexStr = Integer.toHexString(0xFF & input[i]);

            if (hexStr.length() == 1)
                result.append("0").append(hexStr);
            else
                result.append(hexStr);
        }

        return result.toString().toUpperCase();
    }

    private static StringBuffer sortParams(Map<String, String> params, StringBuffer result) {
        if (params == null) {
            result = null;
        } else {
            // Keys sort in natural String order; a null value is appended as the text null.
            Map<String, String> sortedParams = new TreeMap<String, String>();
            sortedParams.putAll(params);

            for (String key : sortedParams.keySet()) {
                result.append(key).append(params.get(key));
            }
        }

        return result;
    }
    
}
