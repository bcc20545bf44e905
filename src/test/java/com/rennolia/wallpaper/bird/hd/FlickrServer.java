package com.rennolia.wallpaper.bird.hd;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.UnaryOperator;

/**
 * Flickr's REST API for the tests: a server on this machine that flickr.url points at before API
 * is loaded. It keeps the last request's query and answers each query with answer's reply.
 */
public class FlickrServer {

	public static volatile UnaryOperator<String> answer;
	public static volatile String query;

	static {
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
			server.createContext("/services/rest/", exchange -> {
				query = exchange.getRequestURI().getQuery();
				byte[] body = answer.apply(query).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			server.start();
			System.setProperty("flickr.url",
					"http://localhost:" + server.getAddress().getPort() + "/services/rest/?");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
