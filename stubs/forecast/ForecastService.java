// Stand-in for the forecast web service that the app's request URLs name, which can't be reached
// from here. JDK only: `java stubs/forecast/ForecastService.java PORT [PLACES]`. It answers
// GET /free/v1/weather.ashx?q=...&num_of_days=N&key=... with current conditions and N days of
// forecast for a place of places.txt (q "lat,lon": the nearest place; q a name: the place whose
// name matches ignoring case and spaces), and serves a plain PNG for the icon URLs it hands out.
// Any key is taken. The app reaches it through Java's proxy settings
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so requests arrive with absolute URLs.
package forecast;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public class ForecastService {

	static final String ICON_PATH = "/images/icon.png";

	/** One line of the places file. */
	static class Place {
		String name, description;
		double latitude, longitude;
		int tempC, windKmph, humidity, pressure, visibility;
		String precipMM;
		int[][] daysMinMaxC;
	}

	public static void main(String[] args) throws IOException {
		Path places = Paths.get(args.length > 1 ? args[1] : "stubs/forecast/places.txt");
		HttpServer server = start(Integer.parseInt(args[0]), places);
		System.out.println("Forecast stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}

	/** Starts the service on 127.0.0.1 (port 0: any free port) and returns it running. */
	public static HttpServer start(int port, Path placesFile) throws IOException {
		final List<Place> places = read(placesFile);
		final byte[] icon = icon();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/free/v1/weather.ashx", exchange -> {
			Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
			String days = query.get("num_of_days");
			Place place = find(places, query.get("q"));
			String iconUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + ICON_PATH;
			String body = place == null
					? "{\"data\":{\"error\":[{\"msg\":\"Unable to find any matching weather location to the query submitted!\"}]}}"
					: answer(place, days == null ? 1 : Integer.parseInt(days), iconUrl);
			send(exchange, "application/json", body.getBytes(StandardCharsets.UTF_8));
		});
		server.createContext(ICON_PATH, exchange -> send(exchange, "image/png", icon));
		server.start();
		return server;
	}

	static List<Place> read(Path file) throws IOException {
		List<Place> places = new ArrayList<>();
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\t");
			Place p = new Place();
			p.name = f[0];
			p.latitude = Double.parseDouble(f[1]);
			p.longitude = Double.parseDouble(f[2]);
			p.tempC = Integer.parseInt(f[3]);
			p.windKmph = Integer.parseInt(f[4]);
			p.humidity = Integer.parseInt(f[5]);
			p.precipMM = f[6];
			p.pressure = Integer.parseInt(f[7]);
			p.visibility = Integer.parseInt(f[8]);
			p.description = f[9];
			p.daysMinMaxC = new int[f.length - 10][];
			for (int d = 0; d < p.daysMinMaxC.length; d++) {
				String[] minMax = f[10 + d].split("/");
				p.daysMinMaxC[d] = new int[] {Integer.parseInt(minMax[0]), Integer.parseInt(minMax[1])};
			}
			places.add(p);
		}
		return places;
	}

	/** "lat,lon" gives the nearest place; anything else the place named so, ignoring case and spaces. */
	static Place find(List<Place> places, String q) {
		if (q == null) {
			return null;
		}
		String[] latLon = q.split(",");
		if (latLon.length == 2) {
			try {
				double lat = Double.parseDouble(latLon[0].trim()), lon = Double.parseDouble(latLon[1].trim());
				Place nearest = null;
				double best = Double.MAX_VALUE;
				for (Place p : places) {
					double d = (p.latitude - lat) * (p.latitude - lat) + (p.longitude - lon) * (p.longitude - lon);
					if (d < best) {
						best = d;
						nearest = p;
					}
				}
				return nearest;
			} catch (NumberFormatException notCoordinates) {
				// a name with a comma in it
			}
		}
		String wanted = squash(q);
		for (Place p : places) {
			if (squash(p.name).equals(wanted)) {
				return p;
			}
		}
		return null;
	}

	static String squash(String name) {
		return name.replace(" ", "").toLowerCase(Locale.ROOT);
	}

	static String answer(Place p, int days, String iconUrl) {
		String icon = "[{\"value\":" + quote(iconUrl) + "}]";
		StringBuilder json = new StringBuilder("{\"data\":{\"current_condition\":[{\"observation_time\":")
				.append(quote(LocalTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))))
				.append(",\"temp_C\":").append(quote("" + p.tempC))
				.append(",\"temp_F\":").append(quote("" + fahrenheit(p.tempC)))
				.append(",\"windspeedKmph\":").append(quote("" + p.windKmph))
				.append(",\"windspeedMiles\":").append(quote("" + Math.round(p.windKmph / 1.609344)))
				.append(",\"humidity\":").append(quote("" + p.humidity))
				.append(",\"precipMM\":").append(quote(p.precipMM))
				.append(",\"pressure\":").append(quote("" + p.pressure))
				.append(",\"visibility\":").append(quote("" + p.visibility))
				.append(",\"weatherDesc\":[{\"value\":").append(quote(p.description)).append("}]")
				.append(",\"weatherIconUrl\":").append(icon)
				.append("}],\"weather\":[");
		for (int d = 0; d < Math.min(days, p.daysMinMaxC.length); d++) {
			int min = p.daysMinMaxC[d][0], max = p.daysMinMaxC[d][1];
			json.append(d == 0 ? "{" : ",{")
					.append("\"tempMinC\":").append(quote("" + min))
					.append(",\"tempMaxC\":").append(quote("" + max))
					.append(",\"tempMinF\":").append(quote("" + fahrenheit(min)))
					.append(",\"tempMaxF\":").append(quote("" + fahrenheit(max)))
					.append(",\"weatherIconUrl\":").append(icon).append("}");
		}
		return json.append("]}}").toString();
	}

	static long fahrenheit(int celsius) {
		return Math.round(celsius * 9 / 5.0 + 32);
	}

	static String quote(String s) {
		StringBuilder q = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				q.append('\\').append(c);
			} else if (c < 0x20) {
				q.append(String.format("\\u%04x", (int) c));
			} else {
				q.append(c);
			}
		}
		return q.append('"').toString();
	}

	static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	/** A plain 64 x 64 sky-blue square. */
	static byte[] icon() throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				image.setRGB(x, y, 0x4FA3E0);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
