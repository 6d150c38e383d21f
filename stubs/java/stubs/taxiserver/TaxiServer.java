// Stand-in for the taxi company's server, which can't be had: a small HTTP server on loopback with
// in-memory state that does the work of each endpoint of app/network/TaxiApi.kt, of the avatar upload
// and of the config URL, in the JSON shapes the app's models read. Data: taxi-data.json (stubs/resources).
package stubs.taxiserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@code TaxiServer server = new TaxiServer().start(); server.baseUrl(); ... server.stop();}. The sign-in
 * code is written to the log as "sign-in code for 79001234567: 12345". Order statuses move on one step
 * each step period (setStepMillis, or system property taxiserver.stepMillis; default 15000 ms).
 */
public final class TaxiServer {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	interface Handler {
		Object handle(Request request);
	}

	/** An answer other than 200 with the handler's result: an error, raw bytes or another status. */
	static final class Answer extends RuntimeException {
		final int status;
		final byte[] body;
		final String type;

		Answer(int status, Object json) {
			this(status, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
		}

		Answer(int status, byte[] body, String type) {
			super(null, null, false, false);
			this.status = status;
			this.body = body;
			this.type = type;
		}
	}

	static final class Account {
		final String phone;
		String hash, name = "", gender = "", email = "", avatarPath;
		boolean expired, nocall, nosms;
		long birthday;
		int bonus;
		byte[] avatar;
		Integer corporateId;
		final Map<Integer, String> cards = new LinkedHashMap<>();
		final Map<Integer, Object> favourites = new LinkedHashMap<>();
		final Set<String> usedPromoCodes = new HashSet<>();
		final List<Object> bonusHistory = new ArrayList<>();

		Account(String phone) {
			this.phone = phone;
		}
	}

	final JsonObject data;
	final Map<String, Account> accounts = new HashMap<>();
	final TaxiOrders orders = new TaxiOrders(this);
	private final Random random = new Random();
	private final Map<String, String> signInCodes = new HashMap<>();
	private final Set<String> blacklist = new HashSet<>();
	private final List<String> log = new ArrayList<>();
	private final Map<String, Handler> routes = new HashMap<>();
	private volatile long stepMillis = Long.getLong("taxiserver.stepMillis", 15000L);
	private int lastId = 100;
	private HttpServer http;
	private ExecutorService executor;

	public TaxiServer() {
		try (Reader reader = new InputStreamReader(TaxiServer.class.getResourceAsStream("/taxi-data.json"),
				StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		accountRoutes();
		catalogRoutes();
		geoRoutes();
		listRoutes();
		corporateRoutes();
		messageRoutes();
		orders.routes(routes);
	}

	// === For the start command and the tests ===

	/** Starts on an ephemeral port of 127.0.0.1. */
	public synchronized TaxiServer start() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		executor = Executors.newFixedThreadPool(4);
		http.setExecutor(executor);
		http.createContext("/", this::serve);
		http.start();
		log("listening on " + baseUrl());
		return this;
	}

	/** E.g. "http://127.0.0.1:40123/". */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public synchronized void stop() {
		if (http == null) return;
		http.stop(0);
		executor.shutdownNow();
		http = null;
	}

	public synchronized List<String> logLines() {
		return new ArrayList<>(log);
	}

	/** The last sign-in code the log shows for the phone, or null. */
	public synchronized String lastSignInCode(String phone) {
		String prefix = "sign-in code for " + digits(phone) + ": ", code = null;
		for (String line : log) if (line.startsWith(prefix)) code = line.substring(prefix.length());
		return code;
	}

	/** 0 or less keeps order statuses where they are. */
	public void setStepMillis(long millis) {
		stepMillis = millis;
	}

	/** Requests of the phone's session are answered with HTTP 403 until it signs in again. */
	public synchronized void expireSession(String phone) {
		Account account = accounts.get(digits(phone));
		if (account != null) account.expired = true;
	}

	/** Sign-in and requests of the phone are answered with code -4. */
	public synchronized void blacklist(String phone) {
		blacklist.add(digits(phone));
	}

	public static void main(String[] args) throws IOException {
		TaxiServer server = new TaxiServer().start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
		System.out.println(server.baseUrl());
	}

	// === Plumbing ===

	long stepMillis() {
		return stepMillis;
	}

	int nextId() {
		return ++lastId;
	}

	synchronized void log(String line) {
		log.add(line);
		System.out.println("[taxi-server] " + line);
	}

	private void serve(HttpExchange exchange) throws IOException {
		Answer answer;
		String path = exchange.getRequestURI().getPath();
		try {
			Request request = new Request(exchange);
			Handler handler = request.path.startsWith("/avatars/") ? this::avatar : routes.get(request.path);
			if (handler == null) throw new Answer(404, envelope(404, "no such endpoint", null));
			synchronized (this) {
				answer = new Answer(200, handler.handle(request));
			}
		} catch (Answer thrown) {
			answer = thrown;
		} catch (RuntimeException e) {
			log("error in " + path + ": " + e);
			answer = new Answer(500, envelope(500, String.valueOf(e), null));
		}
		log(exchange.getRequestMethod() + " " + path + " -> " + answer.status);
		exchange.getResponseHeaders().set("Content-Type", answer.type);
		exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
		exchange.getResponseBody().write(answer.body);
		exchange.close();
	}

	/** The ServerResponse envelope: c code (1 is success), m message, d data. */
	static Map<String, Object> envelope(int code, String message, Object data) {
		return map("c", code, "m", message, "d", data);
	}

	static Map<String, Object> ok(Object data) {
		return envelope(1, null, data);
	}

	/** An error code; without a message the app shows its own text for the code. */
	static Answer fail(int code, String message) {
		return new Answer(200, envelope(code, message, null));
	}

	/** A JSON object from name-value pairs, leaving out null values. */
	static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int n = 0; n < pairs.length; n += 2) if (pairs[n + 1] != null) map.put((String) pairs[n], pairs[n + 1]);
		return map;
	}

	static String s(JsonObject object, String name) {
		return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
	}

	static int i(JsonObject object, String name) {
		return object.get(name).getAsInt();
	}

	static double d(JsonObject object, String name) {
		return object.get(name).getAsDouble();
	}

	static List<JsonObject> items(JsonObject object, String name) {
		List<JsonObject> items = new ArrayList<>();
		for (JsonElement element : object.getAsJsonArray(name)) items.add(element.getAsJsonObject());
		return items;
	}

	JsonObject find(String list, String field, String value) {
		for (JsonObject item : items(data, list)) if (s(item, field).equals(value)) return item;
		return null;
	}

	static JsonObject json(String text) {
		try {
			return JsonParser.parseString(text).getAsJsonObject();
		} catch (RuntimeException e) {
			throw fail(-3, null);
		}
	}

	static String digits(String text) {
		return text == null ? "" : text.replaceAll("[^0-9]", "");
	}

	static String md5(String text) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Metres between two points. */
	static double distance(double[] a, double[] b) {
		double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
		return 12742000 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
	}

	/** "lat,lon" as two numbers, or null. */
	static double[] point(String text) {
		String[] parts = text.split(",");
		try {
			return parts.length != 2 ? null : new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
		} catch (NumberFormatException e) {
			return null;
		}
	}

	static double[] at(JsonObject item) {
		return new double[]{d(item, "lat"), d(item, "lon")};
	}

	/**
	 * The account of the last phone and hash sent (AuthInterceptor appends the account's after a call's
	 * own fields). None: code -1, or null when not required. Black list: -4; wrong hash: -1; expired: 403.
	 */
	Account session(Request request, boolean required) {
		String phone = digits(request.last("phone")), hash = request.last("hash");
		if (phone.isEmpty() || hash.isEmpty()) {
			if (required) throw fail(-1, null);
			return null;
		}
		if (blacklist.contains(phone)) throw fail(-4, null);
		Account account = accounts.get(phone);
		if (account == null || !hash.equalsIgnoreCase(account.hash)) throw fail(-1, null);
		if (account.expired) throw new Answer(403, envelope(403, "session expired", null));
		return account;
	}

	private Account account(String phone) {
		return accounts.computeIfAbsent(phone, key -> {
			Account account = new Account(key);
			for (JsonElement card : data.getAsJsonArray("cards")) account.cards.put(nextId(), card.getAsString());
			return account;
		});
	}

	// === Sign-in, profile, avatar, push token ===

	private void accountRoutes() {
		routes.put("/client/api/register", request -> {
			String phone = digits(request.first("phone"));
			if (phone.length() < 10) throw fail(-2, null);
			if (blacklist.contains(phone)) throw fail(-4, null);
			String code = String.format(Locale.ROOT, "%05d", random.nextInt(100000));
			signInCodes.put(phone, code);
			account(phone);
			if (!request.first("attractedBy").isEmpty()) log(phone + " invited by " + request.first("attractedBy"));
			log("sign-in code for " + phone + ": " + code);
			return ok(null);
		});
		// The app sends the md5 of the code as hash; from then on that is the session's hash.
		routes.put("/client/api/auth", request -> {
			String phone = digits(request.first("phone")), code = signInCodes.get(phone);
			if (blacklist.contains(phone)) throw fail(-4, null);
			if (code == null || !md5(code).equalsIgnoreCase(request.first("hash"))) throw fail(-8, null);
			signInCodes.remove(phone);
			Account account = account(phone);
			account.hash = md5(code);
			account.expired = false;
			log("signed in " + phone);
			return ok(map("hash", account.hash));
		});
		routes.put("/client/api/auth/change-imei", request -> {
			log("push token of " + session(request, true).phone + " (" + request.first("os") + "): " + request.first("new"));
			return ok(null);
		});
		routes.put("/client/api/profile", request -> {
			Account a = session(request, true);
			return ok(map("profile", map("gender", a.gender, "name", a.name, "email", a.email, "phone", a.phone,
					"birthday", String.valueOf(a.birthday), "bonus", String.valueOf(a.bonus), "nocall", a.nocall,
					"nosms", a.nosms, "avatar", a.avatarPath == null ? null : baseUrl() + a.avatarPath)));
		});
		routes.put("/client/api/profile/save", request -> {
			Account account = session(request, true);
			account.name = request.first("name");
			account.gender = request.first("gender");
			account.email = request.first("email");
			try {
				account.birthday = Long.parseLong(request.first("birthday"));
			} catch (NumberFormatException e) {
				throw fail(-2, null);
			}
			account.nocall = request.number("nocall", 0) != 0;
			account.nosms = request.number("nosms", 1) == 2; // the app sends 2 for no SMS, else 1
			log("profile saved for " + account.phone);
			return ok(null);
		});
		routes.put("/client/api/profile/clear", request -> {
			log("profile cleared for " + accounts.remove(session(request, true).phone).phone);
			return ok(null);
		});
		routes.put("/Api/Application/Version2/Account/RemoveAvatar", request -> {
			session(request, true).avatarPath = null;
			return ok(null);
		});
		routes.put("/Api/Application/Version2/Account/UploadAvatar", request -> {
			Account account = session(request, true);
			byte[] image = request.files.get("image");
			if (image == null || image.length == 0) throw fail(-2, null);
			account.avatar = image;
			account.avatarPath = "avatars/" + account.phone + "-" + nextId() + ".jpg";
			log("avatar of " + account.phone + ": " + account.avatarPath + ", " + image.length + " bytes");
			return ok(map("path", account.avatarPath));
		});
	}

	private Object avatar(Request request) {
		for (Account account : accounts.values()) {
			if (request.path.equals("/" + account.avatarPath)) throw new Answer(200, account.avatar, "image/jpeg");
		}
		throw new Answer(404, envelope(404, "no such avatar", null));
	}

	// === Tariffs, options, stations, airports, config ===

	private void catalogRoutes() {
		routes.put("/client/api/ritm/tariffs", request -> {
			List<Object> tariffs = new ArrayList<>();
			for (JsonObject tariff : items(data, "tariffs")) tariffs.add(tariff(tariff));
			return ok(map("tariffs", tariffs));
		});
		routes.put("/client/api/ritm/options", request -> {
			session(request, false);
			String lang = "en".equals(request.last("lang")) ? "en" : "ru";
			List<Object> options = new ArrayList<>();
			for (JsonObject o : items(data, "options")) {
				// OptionDeserializer reads type and text from the second element and the third as text.
				Object about = List.of("", map("type", "price", "text", i(o, "price") > 0 ? "+" + i(o, "price") + " Р" : ""),
						s(o, "about_" + lang));
				options.add(map("id", i(o, "id"), "identifier", s(o, "identifier"), "localizedName", s(o, lang),
						"price", i(o, "price"), "localizedDescription", about));
			}
			return ok(map("extraOptions", options));
		});
		routes.put("/Api/Application/Version2/Dicts/Railways", request -> places("railways"));
		routes.put("/Api/Application/Version2/Dicts/Airports", request -> places("airports"));
		routes.put("/appconfig.php", request -> data.get("config"));
		routes.put("/client/api/ritm/apk-version", request -> map("version", i(data, "apkVersion")));
	}

	/**
	 * A tariff as the app's Tariff reads it, with one all-week price interval; its description is
	 * the city's header (first line the city the tariff screen shows, second the tariff) and its rates.
	 */
	Map<String, Object> tariff(JsonObject t) {
		String name = s(t, "name");
		List<Object> about = List.of(map("type", "header", "title", name, "firstLine", "Москва", "secondLine", name),
				map("type", "param", "left", s(t, "cars"), "right", i(t, "min_trip_price") + " р"),
				map("type", "param", "left", "Километр", "right", i(t, "price_km") + " р"),
				map("type", "param", "left", "Минута", "right", i(t, "price_minute") + " р"));
		Object interval = map("name", name, "from_hour", 0, "to_hour", 23, "days_of_week", List.of(1, 2, 3, 4, 5, 6, 7),
				"min_trip_price", i(t, "min_trip_price"), "min_trip_duration", i(t, "min_trip_duration"),
				"min_trip_distance", i(t, "min_trip_distance"), "price_minute", i(t, "price_minute"), "price_km", i(t, "price_km"));
		return map("id", i(t, "id"), "class", i(t, "class"), "name", name, "localizedName", name,
				"descriptionBody", about, "params", map("intervals", List.of(interval)), "imageUrl", "");
	}

	/** Each place a GeoJSON FeatureCollection: a Point with the names by language, then a LineString around it. */
	private List<Object> places(String name) {
		List<Object> places = new ArrayList<>();
		for (JsonObject p : items(data, name)) {
			double lat = d(p, "lat"), lon = d(p, "lon"), e = 0.005;
			Object point = map("type", "Feature", "properties", map("ru", s(p, "ru"), "en", s(p, "en")),
					"geometry", map("type", "Point", "coordinates", List.of(lon, lat)));
			Object ring = List.of(List.of(lon - e, lat - e), List.of(lon + e, lat - e), List.of(lon + e, lat + e),
					List.of(lon - e, lat + e), List.of(lon - e, lat - e));
			Object area = map("type", "Feature", "properties", map(), "geometry", map("type", "LineString", "coordinates", ring));
			places.add(map("type", "FeatureCollection", "features", List.of(point, area)));
		}
		return places;
	}

	// === Addresses, routes and drivers on the map ===

	private void geoRoutes() {
		routes.put("/client/api/autocomplete", request -> {
			List<Object> found = new ArrayList<>();
			for (JsonObject a : addresses(request.first("address"))) {
				String title = s(a, "street") + ", " + s(a, "house");
				if (found.size() < 10) found.add(map("address", title, "title", title, "subtitle", s(a, "city"),
						"address_top", title, "address_bottom", s(a, "city"), "lat", d(a, "lat"), "lon", d(a, "lon")));
			}
			return ok(found);
		});
		routes.put("/client/api/geocode", request -> {
			List<JsonObject> found = addresses(request.first("address"));
			if (found.isEmpty()) throw fail(-2, null);
			return ok(map("lat", d(found.get(0), "lat"), "lon", d(found.get(0), "lon")));
		});
		routes.put("/client/api/geocode-reverse", request -> {
			double[] point = point(request.first("latlon"));
			if (point == null) throw fail(-2, null);
			JsonObject nearest = null;
			for (JsonObject a : items(data, "addresses")) {
				if (distance(point, at(a)) < (nearest == null ? 500 : distance(point, at(nearest)))) nearest = a;
			}
			return ok(nearest == null ? map("street", "", "city", "")
					: map("street", s(nearest, "street") + ", " + s(nearest, "house"), "city", s(nearest, "city")));
		});
		// Straight segments between the two points, as [lon, lat] pairs.
		routes.put("/client/api/route", request -> {
			double[] from = point(request.first("from")), to = point(request.first("to"));
			if (from == null || to == null) throw fail(-2, null);
			List<Object> line = new ArrayList<>();
			for (int n = 0; n <= 10; n++) line.add(List.of(from[1] + (to[1] - from[1]) * n / 10, from[0] + (to[0] - from[0]) * n / 10));
			return ok(line);
		});
		routes.put("/client/api/driver", request -> {
			session(request, false);
			double[] center = point(request.first("lat") + "," + request.first("lon"));
			if (center == null) throw fail(-2, null);
			List<Object> near = new ArrayList<>();
			double nearest = Double.MAX_VALUE;
			for (JsonObject r : items(data, "drivers")) {
				double metres = distance(center, at(r));
				if (orders.busy(i(r, "id")) || metres > request.number("radius", 3000)) continue;
				near.add(map("id", i(r, "id"), "name", s(r, "name"), "photo", "", "auto", s(r, "car"),
						"auto_number", s(r, "number"), "auto_color", s(r, "color"), "auto_color_rgb", s(r, "rgb"),
						"phone_driver", s(r, "phone"), "direction", 0, "geo", d(r, "lat") + "," + d(r, "lon")));
				nearest = Math.min(nearest, metres);
			}
			// hasInZone is a boxed Boolean, read by the app's 0/1 adapter; nearest time is in minutes.
			return ok(map("drivers", near, "nearest", near.isEmpty() ? null : map("dist", Math.round(nearest),
					"time", orders.minutes(nearest)), "hasInZone", near.isEmpty() ? 0 : 1, "timeout", 10000));
		});
	}

	/** The exact "street, house" first, then the addresses whose "city, street, house" holds each word. */
	private List<JsonObject> addresses(String query) {
		List<JsonObject> found = new ArrayList<>();
		String wanted = query.toLowerCase(Locale.ROOT).trim();
		for (JsonObject a : items(data, "addresses")) {
			String title = (s(a, "street") + ", " + s(a, "house")).toLowerCase(Locale.ROOT);
			boolean all = !wanted.isEmpty();
			for (String word : wanted.split("[\\s,]+")) all &= (s(a, "city").toLowerCase(Locale.ROOT) + ", " + title).contains(word);
			if (title.equals(wanted)) found.add(0, a);
			else if (all) found.add(a);
		}
		return found;
	}

	// === Favourite addresses, cards, promo codes, bonuses ===

	private void listRoutes() {
		routes.put("/client/api/favorite/list", request ->
				ok(map("addresses", new ArrayList<>(session(request, true).favourites.values()))));
		// The address is the app's FavoriteBody as JSON: a street, p house, g "lat,lon", c porch.
		routes.put("/client/api/favorite/add", request -> {
			Account account = session(request, true);
			JsonObject body = json(request.first("address"));
			if (point(s(body, "g")) == null) throw fail(-2, null);
			int id = nextId();
			account.favourites.put(id, map("id", id, "t", s(body, "a") + (s(body, "p").isEmpty() ? "" : ", " + s(body, "p")),
					"g", s(body, "g"), "c", s(body, "c"), "name", s(body, "name"), "comment", s(body, "comment")));
			return ok(null);
		});
		routes.put("/client/api/favorite/remove", request -> {
			if (session(request, true).favourites.remove(request.number("id", 0)) == null) throw fail(-2, null);
			return ok(null);
		});
		Handler cards = request -> {
			List<Object> list = new ArrayList<>();
			session(request, true).cards.forEach((id, number) -> list.add(map("id", id, "maskedNumber", number)));
			return ok(map("cards", list));
		};
		routes.put("/client-api/ritm/cards", cards);
		routes.put("/Api/Application/Version2/Account/UpdateCardList", cards);
		routes.put("/client-api/ritm/card-delete", request -> {
			if (session(request, true).cards.remove(request.number("card", 0)) == null) throw fail(-2, null);
			return ok(null);
		});
		routes.put("/client/api/ritm/promo", request -> {
			Account account = session(request, true);
			String code = request.first("promo").trim().toUpperCase(Locale.ROOT);
			if (!data.getAsJsonObject("promoCodes").has(code)) throw fail(-2, "Промокод не найден");
			if (!account.usedPromoCodes.add(code)) throw fail(-2, "Промокод уже применён");
			addBonus(account, i(data.getAsJsonObject("promoCodes"), code), "Промокод " + code);
			return ok(null);
		});
		// Pages start at 1, newest first; BonusHistoryResponse reads the code as a string.
		routes.put("/Api/Application/Version2/Account/HistoryBonusTransactions", request -> {
			List<Object> history = session(request, true).bonusHistory;
			int take = Math.max(1, request.number("take", 20)), from = Math.max(0, (request.number("page", 1) - 1) * take);
			return map("c", "1", "d", history.subList(Math.min(from, history.size()), Math.min(from + take, history.size())));
		});
	}

	/** Adds bonuses, or takes them with a negative amount, and records the transaction. */
	void addBonus(Account account, int amount, String title) {
		account.bonus += amount;
		account.bonusHistory.add(0, map("title", title, "description", String.format(Locale.ROOT, "%tF", System.currentTimeMillis()),
				"direction", amount >= 0 ? "plus" : "minus", "summary", Math.abs(amount)));
		log("bonus " + amount + " for " + account.phone + ": " + title);
	}

	// === Corporate clients ===

	private void corporateRoutes() {
		routes.put("/Api/Application/Version2/Corporate/HasCorp", request ->
				ok(map("hasCorp", corporate(session(request, true)) != null)));
		routes.put("/Api/Application/Version2/Corporate/Info", request -> {
			JsonObject corporate = corporate(session(request, true));
			if (corporate == null) throw fail(-2, null);
			// CorporateInfoResponse reads its data under the name "975".
			return ok(map("975", map("company", s(corporate, "name"), "vipNames", corporate.get("vipNames"))));
		});
		// The corporate code (secret) gives the client's profile and joins a signed-in account to it.
		routes.put("/client/api/profile/client", request -> {
			Account account = session(request, false);
			JsonObject c = find("corporates", "secret", request.first("secret").trim());
			if (c == null) throw fail(103, null);
			if (account != null) account.corporateId = i(c, "id");
			List<Object> tariffs = new ArrayList<>();
			for (JsonElement id : c.getAsJsonArray("tariffs")) tariffs.add(tariff(find("tariffs", "id", id.getAsString())));
			return ok(map("settings", map("hasOrderNumber", i(c, "hasOrderNumber"), "listRideReasons", c.get("rideReasons"),
					"isOptionsForbidden", false), "client", map("id", i(c, "id"), "name", s(c, "name"), "tariffs", tariffs,
					"orderRestrictions", c.get("orderRestrictions"))));
		});
		// The body is the app's BodyForCorp as JSON; the client is the one whose id or member phone is
		// among its values. The answer has no envelope.
		routes.put("/client/api/ritm/order-restrictions", request -> {
			JsonObject c = null;
			for (JsonElement value : json(request.json).asMap().values()) {
				for (JsonObject candidate : items(data, "corporates")) {
					if (value.isJsonPrimitive() && (s(candidate, "id").equals(value.getAsString())
							|| member(candidate, value.getAsString()))) c = candidate;
				}
			}
			List<Object> addresses = new ArrayList<>();
			for (JsonObject r : c == null ? List.<JsonObject>of() : items(c, "routes")) {
				addresses.add(map("address", map("from", s(r, "from"), "to", s(r, "to")), "coordinates",
						map("from", map("longitude", s(r, "fromLon"), "latitude", s(r, "fromLat")),
								"to", map("longitude", s(r, "toLon"), "latitude", s(r, "toLat")))));
			}
			return map("settings", map("hasOrderNumber", c == null ? 0 : i(c, "hasOrderNumber"),
					"listRideReasons", c == null ? List.of() : c.get("rideReasons")), "availableAddress", addresses);
		});
	}

	/** The corporate client the account joined by its code, or that lists its phone. */
	JsonObject corporate(Account account) {
		if (account.corporateId != null) return find("corporates", "id", String.valueOf(account.corporateId));
		for (JsonObject c : items(data, "corporates")) if (member(c, account.phone)) return c;
		return null;
	}

	private static boolean member(JsonObject corporate, String phone) {
		return corporate.getAsJsonArray("phones").toString().contains("\"" + phone + "\"");
	}

	// === Feedback, logs, call-back, driver and corporate requests ===

	private void messageRoutes() {
		routes.put("/client/api/feedback/add", request -> {
			TaxiOrders.Order order = feedback(request, "stars " + request.first("stars") + ", " + request.first("comment"));
			order.stars = request.first("stars");
			return ok(null);
		});
		routes.put("/client/api/feedback/during-trip", request -> {
			feedback(request, "during trip: like " + request.first("like") + ", " + request.first("reason") + ", "
					+ request.first("comment") + " at " + request.first("geo") + ", " + request.first("speed") + " km/h");
			return ok(null);
		});
		routes.put("/client/api/feedback/skip", request -> {
			feedback(request, "skipped");
			return ok(null);
		});
		routes.put("/Api/Application/Version2/FrontLog/SendLog", request -> {
			Account account = session(request, true);
			if (request.files.isEmpty()) throw fail(-2, null);
			String part = request.files.keySet().iterator().next();
			log("log file " + request.fileNames.get(part) + " from " + account.phone + ": " + request.files.get(part).length + " bytes");
			return ok(null);
		});
		routes.put("/client/api/ritm/call", request -> {
			log("call-back requested by " + session(request, true).phone);
			return ok(null);
		});
		routes.put("/Api/Application/Version2/Account/SendDriverContact", request -> contact(request, "driver", "driverName", "driverPhone"));
		routes.put("/Api/Application/Version2/Corporate/SendInfoCorp", request -> contact(request, "corporate", "name", "phone"));
	}

	private TaxiOrders.Order feedback(Request request, String text) {
		TaxiOrders.Order order = orders.owned(session(request, true), request.first("order"));
		order.feedback.add(text);
		log("feedback on order " + order.id + ": " + text);
		return order;
	}

	/** A request to become a driver or a corporate client: the name and phone are recorded. */
	private Object contact(Request request, String kind, String name, String phone) {
		session(request, false);
		if (request.first(name).isBlank() || digits(request.first(phone)).isEmpty()) throw fail(-2, null);
		log(kind + " request: " + request.first(name) + ", " + request.first(phone));
		return ok(null);
	}
}
