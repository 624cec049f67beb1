package com.minetia;

import com.soltetor.ProgramStartTest;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The other versions' server (www.api.example) stood in for by a local one, reached as the HTTP
 * proxy: each request gets the answer given for its path's last part, else the fallback.
 */
public class OtherVersionServer {

	private final HttpServer server;
	/** Requests it got: method, decoded URL, decoded body. */
	private final List<String[]> requests = new ArrayList<String[]>();

	public OtherVersionServer(String fallback, String... pathAndAnswer) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			synchronized (requests) {
				requests.add(new String[] { exchange.getRequestMethod(),
						URLDecoder.decode(exchange.getRequestURI().toString(), "UTF-8"), URLDecoder.decode(body, "UTF-8") });
			}
			String answer = fallback;
			for (int i = 0; i < pathAndAnswer.length; i += 2) {
				if (exchange.getRequestURI().getPath().endsWith("/" + pathAndAnswer[i])) {
					answer = pathAndAnswer[i + 1];
				}
			}
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** The server's own address, for the loaders that are handed a URL. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The first request whose path ends with the given part, waited for: method, URL, body. */
	public String[] request(String part) throws InterruptedException {
		String[][] found = new String[1][];
		ProgramStartTest.await("a request to " + part, () -> {
			synchronized (requests) {
				for (String[] sent : requests) {
					if (found[0] == null && sent[1].replaceAll("\\?.*", "").endsWith("/" + part)) {
						found[0] = sent;
					}
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}
}
