/*
 * Issues an HTTP GET with the Apache client, reads the whole response body as UTF-8 text and
 * parses it into a JSONObject. The three stages run in order, and each catches its own failures. A
 * failure leaves the fields at their reset values, so later stages fall through: a missing stream
 * makes reading fail, result stays "", and parsing "" fails too. The caller then gets null.
 */
package com.minetia.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetLoader {
    InputStream stream = null;
    JSONObject json = null;
    String result = "";

    /**
     * Clears the fields first so a value from an earlier call on the same instance can never be
     * returned; the result is null on any network, read or parse failure.
     */
    public JSONObject fetchJson(String url) {
        stream = null;
        json = null;
        result = "";
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);

            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity httpEntity = httpResponse.getEntity();
            stream = httpEntity.getContent();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        try {
            // The reader uses an 8-character buffer; readLine strips line terminators, so each
            // line gets "\n" added back.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
            		stream, "utf-8"), 8);
            StringBuilder sb = new StringBuilder();

            String line;
            while (true) {
            	line = reader.readLine();
                if (line == null) {
					break;
				}
                sb.append(line + "\n");
            }
            stream.close();
            result = sb.toString();
            Log.i("JSON", result); 
        } catch (Exception e) {
            Log.e("Buffer Error", "Error converting result " + e.toString());
        }

        try {
            // An empty result, left over from a failed request or read, throws here and leaves
            // json null.
            json = new JSONObject(result);
        } catch (JSONException e) {
            Log.e("JSON解析", "解析数据时发生错误： " + e.toString());
        }

        return json;

    }
}
