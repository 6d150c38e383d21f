// Part of the stand-in for the taxi company's server (see TaxiServer): one parsed HTTP request.
package stubs.taxiserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The query, the url-encoded or multipart form fields (a name may repeat: the app's AuthInterceptor
 * appends phone and hash after the fields a call sends) and a JSON body.
 */
final class Request {

	private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");

	final String path;
	final Map<String, List<String>> fields = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final Map<String, String> fileNames = new HashMap<>();
	String json = "";

	Request(HttpExchange exchange) throws IOException {
		String rawPath = exchange.getRequestURI().getPath();
		path = rawPath.length() > 1 && rawPath.endsWith("/") ? rawPath.substring(0, rawPath.length() - 1) : rawPath;
		parseForm(exchange.getRequestURI().getRawQuery());
		byte[] body = exchange.getRequestBody().readAllBytes();
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) {
			// The boundary ends at the next parameter: OkHttp adds "; charset=utf-8" to a body rebuilt from text.
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", ""));
		} else if (type.contains("json")) {
			json = new String(body, StandardCharsets.UTF_8);
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8));
		}
	}

	/** The first value sent under the name, or "". */
	String first(String name) {
		List<String> values = fields.get(name);
		return values == null ? "" : values.get(0);
	}

	/** The last value sent under the name, or "". */
	String last(String name) {
		List<String> values = fields.get(name);
		return values == null ? "" : values.get(values.size() - 1);
	}

	int number(String name, int fallback) {
		try {
			return Integer.parseInt(first(name).trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private void add(String name, String value) {
		fields.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
	}

	private void parseForm(String text) {
		if (text == null || text.isEmpty()) return;
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	// As ISO-8859-1 each char is one byte, so files keep their bytes.
	private void parseMultipart(byte[] body, String boundary) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + Pattern.quote(boundary))) {
			int headerEnd = part.indexOf("\r\n\r\n");
			if (headerEnd < 0) continue;
			Matcher matcher = PART_NAME.matcher(part.substring(0, headerEnd));
			if (!matcher.find()) continue;
			String content = part.substring(headerEnd + 4);
			if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (matcher.group(2) != null) {
				files.put(matcher.group(1), bytes);
				fileNames.put(matcher.group(1), matcher.group(2));
			} else {
				add(matcher.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}
}
