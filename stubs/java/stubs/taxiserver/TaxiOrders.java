// Part of the stand-in for the taxi company's server (see TaxiServer): orders, their cost, their
// status over time, payment and history.
package stubs.taxiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

import static stubs.taxiserver.TaxiServer.*;

/**
 * Each step period an order moves on: searching ("free"), driver found and on the way ("accepted"),
 * waiting ("came"), in trip ("took"), finished ("precomplete"), paid ("complete"); one more step and
 * it leaves the active list for the history. A pre-booked order is "reserved" until it is confirmed
 * or its time comes. These are the status strings the app's Order reads; times are in seconds.
 */
final class TaxiOrders {

	private static final List<String> FLOW = List.of("free", "accepted", "came", "took", "precomplete", "complete");

	static final class Order {
		int id, cost, extras, bonusesUsed;
		String phone, payment, comment, passengerName, passengerPhone, status, stars;
		JsonObject tariff, driver;
		final List<JsonObject> route = new ArrayList<>();
		final Map<JsonObject, Integer> options = new LinkedHashMap<>();
		final List<String> feedback = new ArrayList<>();
		Integer cardId, corporateId;
		/** A Google Pay charge the bank wants confirmed by 3-D Secure: the MD the ACS form carries, else null. */
		String threeDSecureMd;
		boolean urgent, useBonuses, active = true, removedFromHistory;
		long stepStart, createdAt, time, arrivedAt, startedAt, finishedAt;

		/** The route point's coordinates; -1 is the last point. */
		double[] at(int index) {
			return point(s(route.get(index < 0 ? route.size() - 1 : index), "g"));
		}
	}

	private final TaxiServer server;
	private final List<Order> orders = new ArrayList<>();

	TaxiOrders(TaxiServer server) {
		this.server = server;
	}

	void routes(Map<String, TaxiServer.Handler> routes) {
		routes.put("/client/api/ritm/cost", request -> {
			server.session(request, false);
			JsonObject body = json(request.first("body"));
			// The order's tariff and those to compare; with none named, every tariff.
			List<String> ids = new ArrayList<>(List.of(s(body, "tariff")));
			if (body.has("tariffs") && body.get("tariffs").isJsonArray()) {
				for (JsonElement id : body.getAsJsonArray("tariffs")) if (id.isJsonPrimitive()) ids.add(id.getAsString());
			}
			Map<String, Object> costs = new LinkedHashMap<>();
			int extras = extras(options(body));
			for (JsonObject tariff : items(server.data, "tariffs")) {
				if (!ids.contains(s(tariff, "id")) && !String.join("", ids).isEmpty()) continue;
				int amount = tripCost(tariff, route(body)) + extras;
				costs.put(s(tariff, "id"), map("amount", amount, "amountForExtras", extras, "transfer", 0, "coefficient", 1.0,
						"costDetails", map("description", s(tariff, "name"), "summary", amount)));
			}
			return ok(map("list", costs));
		});
		routes.put("/client/api/order", request -> create(server.session(request, true), json(request.first("body"))));
		routes.put("/Api/Application/Version2/Order/Active", request -> {
			// A guest (no phone and hash sent) has no active orders.
			Account account = server.session(request, false);
			if (account == null) return ok(new ArrayList<>());
			advance();
			List<Object> active = new ArrayList<>();
			for (Order order : orders) if (order.active && order.phone.equals(account.phone)) active.add(active(order, account));
			return ok(active);
		});
		routes.put("/client/api/order/confirm", request -> {
			Order order = owned(server.session(request, true), request.first("order"));
			if (!order.status.equals("reserved")) throw fail(-2, null);
			moveTo(order, "free", System.currentTimeMillis());
			return ok(null);
		});
		routes.put("/client/api/order/fail", request -> {
			Order order = owned(server.session(request, true), request.first("order"));
			if (!order.active || order.status.endsWith("complete")) throw fail(-2, null);
			server.log("order " + order.id + " cancelled: " + request.first("reason"));
			moveTo(order, "fail", System.currentTimeMillis());
			order.active = false;
			return ok(null);
		});
		// "I'm coming out": with the driver waiting, the trip starts.
		routes.put("/client/api/order/leave", request -> {
			Order order = owned(server.session(request, true), request.first("order"));
			if (!order.status.equals("came") && !order.status.equals("accepted")) throw fail(-2, null);
			server.log("passenger of order " + order.id + " is coming out");
			if (order.status.equals("came")) moveTo(order, "took", System.currentTimeMillis());
			return ok(null);
		});
		routes.put("/Api/Application/Version2/Order/ChangePayment", request -> {
			Account account = server.session(request, true);
			Order order = owned(account, request.first("orderId"));
			int card = request.number("cardId", 0);
			if (card > 0 && !account.cards.containsKey(card)) throw fail(-2, null);
			order.payment = request.first("payment");
			order.cardId = card > 0 ? card : null;
			order.useBonuses = request.number("useBonuses", 0) == 1;
			server.log("order " + order.id + " pays by " + order.payment + " " + card + (order.useBonuses ? " with bonuses" : ""));
			return ok(null);
		});
		// The bank's 3-D Secure page (ACS): the form names the charge; its page posts the answer to TermUrl.
		routes.put("/acs", request -> {
			Order order = threeDSecure(request.first("MD"));
			String paReq = new String(Base64.getDecoder().decode(request.first("PaReq")));
			if (!paReq.equals(order.id + ":" + order.cost)) throw fail(-2, null);
			server.log("3-D Secure form for order " + order.id + " MD=" + request.first("MD") + " TermUrl=" + request.first("TermUrl"));
			String page = "<html><body onload='document.forms[0].submit()'><form method='post' action='" + request.first("TermUrl")
					+ "'><input type='hidden' name='MD' value='" + request.first("MD") + "'><input type='hidden' name='PaRes' value='"
					+ Base64.getEncoder().encodeToString(("confirmed:" + order.id).getBytes()) + "'></form></body></html>";
			throw new TaxiServer.Answer(200, page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
		});
		routes.put("/On3dsCompleted", request -> {
			Order order = threeDSecure(request.first("MD"));
			if (!new String(Base64.getDecoder().decode(request.first("PaRes"))).equals("confirmed:" + order.id)) throw fail(-2, null);
			order.threeDSecureMd = null;
			server.log("order " + order.id + " paid after 3-D Secure");
			throw new TaxiServer.Answer(200, "<html><body></body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
		});
		// A paid trip's receipt, the page its history entry's orderReceipt points to; a cancelled trip has none.
		routes.put("/receipt", request -> {
			for (Order order : orders) if (order.status.equals("complete") && String.valueOf(order.id).equals(request.first("order"))) {
				String page = "<html><body>Чек по заказу " + order.id + ": " + s(order.tariff, "name") + ", " + order.cost + " ₽</body></html>";
				throw new TaxiServer.Answer(200, page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
			}
			throw new TaxiServer.Answer(404, envelope(404, "no such receipt", null));
		});
		routes.put("/client/api/order/history", request -> {
			Account account = server.session(request, true);
			advance();
			List<Object> history = new ArrayList<>();
			for (Order order : orders) {
				if (order.phone.equals(account.phone) && !order.removedFromHistory
						&& (order.status.equals("complete") || order.status.equals("fail"))) history.add(0, historyItem(order));
			}
			return ok(history);
		});
		routes.put("/Api/Application/Version2/Order/RemoveFromHistory", request -> {
			Order order = owned(server.session(request, true), request.first("orderId"));
			if (order.active) throw fail(-2, null);
			order.removedFromHistory = true;
			return ok("ok");
		});
	}

	/** The body's route points ({t address, g "lat,lon", c porch}) that have coordinates. */
	private List<JsonObject> route(JsonObject body) {
		List<JsonObject> route = new ArrayList<>();
		for (JsonElement p : body.has("route") && body.get("route").isJsonArray() ? body.getAsJsonArray("route") : List.<JsonElement>of()) {
			if (p.isJsonObject() && point(s(p.getAsJsonObject(), "g")) != null) route.add(p.getAsJsonObject());
		}
		return route;
	}

	/** The options asked for (value 1 or more), named in the body by id or identifier. */
	private Map<JsonObject, Integer> options(JsonObject body) {
		Map<JsonObject, Integer> chosen = new LinkedHashMap<>();
		if (!body.has("options") || !body.get("options").isJsonObject()) return chosen;
		for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("options").entrySet()) {
			JsonObject option = server.find("options", "id", entry.getKey());
			if (option == null) option = server.find("options", "identifier", entry.getKey());
			if (option != null && entry.getValue().getAsInt() > 0) chosen.put(option, entry.getValue().getAsInt());
		}
		return chosen;
	}

	private static int extras(Map<JsonObject, Integer> options) {
		int sum = 0;
		for (JsonObject option : options.keySet()) sum += i(option, "price");
		return sum;
	}

	/** The tariff's price for the route's length and the time it takes, at least its minimum. */
	private int tripCost(JsonObject tariff, List<JsonObject> route) {
		double metres = 0;
		for (int n = 1; n < route.size(); n++) metres += distance(point(s(route.get(n - 1), "g")), point(s(route.get(n), "g")));
		double price = metres / 1000 * i(tariff, "price_km") + minutes(metres) * i(tariff, "price_minute");
		return Math.max(i(tariff, "min_trip_price"), (int) Math.round(price));
	}

	/** Minutes to drive the distance at the data file's speed. */
	long minutes(double metres) {
		return (long) Math.ceil(metres / 1000 / d(server.data, "speedKmh") * 60);
	}

	private Object create(Account account, JsonObject body) {
		Order order = new Order();
		order.route.addAll(route(body));
		if (order.route.isEmpty()) throw fail(100, null);
		order.tariff = server.find("tariffs", "id", s(body, "tariff"));
		if (order.tariff == null) throw fail(-2, null);
		order.options.putAll(options(body));
		order.payment = s(body, "paymentMethod").isEmpty() ? "cash" : s(body, "paymentMethod");
		if (order.payment.equals("cashless")) {
			JsonObject corporate = server.corporate(account);
			if (corporate == null) throw fail(103, null);
			order.corporateId = i(corporate, "id");
		}
		String card = s(body, "card");
		order.cardId = card.matches("[0-9]{1,9}") && account.cards.containsKey(Integer.parseInt(card)) ? Integer.parseInt(card) : null;
		order.useBonuses = s(body, "useBonuses").equals("true");
		order.comment = s(body, "comment");
		if (body.has("passenger") && body.get("passenger").isJsonObject()) {
			order.passengerName = s(body.getAsJsonObject("passenger"), "name");
			order.passengerPhone = s(body.getAsJsonObject("passenger"), "phone");
		}
		order.extras = extras(order.options);
		order.cost = tripCost(order.tariff, order.route) + order.extras;
		order.stepStart = System.currentTimeMillis();
		order.createdAt = order.time = order.stepStart / 1000;
		order.urgent = s(body, "cito").equals("1");
		try { // the app writes its local time with a literal Z
			if (!order.urgent) order.time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).parse(s(body, "date")).getTime() / 1000;
		} catch (ParseException e) {
			throw fail(102, null);
		}
		order.status = order.time > order.createdAt + 20 * 60 ? "reserved" : "free";
		order.id = server.nextId();
		order.phone = account.phone;
		orders.add(order);
		server.log("order " + order.id + " created for " + account.phone + ": " + order.status + ", " + order.cost + " Р");
		return ok(order.id);
	}

	/** The account's order with the id, else code -2. */
	Order owned(Account account, String id) {
		for (Order order : orders) if (String.valueOf(order.id).equals(id.trim()) && order.phone.equals(account.phone)) return order;
		throw fail(-2, null);
	}

	/** The order whose charge waits for the 3-D Secure check with this MD, else code -2. */
	private Order threeDSecure(String md) {
		for (Order order : orders) if (order.threeDSecureMd != null && order.threeDSecureMd.equals(md)) return order;
		throw fail(-2, null);
	}

	boolean busy(int driverId) {
		for (Order o : orders) if (o.active && o.driver != null && i(o.driver, "id") == driverId && !o.status.equals("complete")) return true;
		return false;
	}

	/** Moves each order on by the steps that have passed since its last change. */
	private void advance() {
		long step = server.stepMillis(), now = System.currentTimeMillis();
		for (Order order : orders) {
			if (order.status.equals("reserved") && now / 1000 >= order.time) moveTo(order, "free", order.time * 1000);
			while (step > 0 && order.active && FLOW.contains(order.status) && now - order.stepStart >= step) {
				if (order.status.equals("complete")) order.active = false;
				else if (order.status.equals("free") && driverFor(order) == null) order.stepStart += step;
				else if (order.threeDSecureMd != null) break; // unpaid until the 3-D Secure check is done
				else moveTo(order, FLOW.get(FLOW.indexOf(order.status) + 1), order.stepStart + step);
			}
		}
	}

	private void moveTo(Order order, String status, long at) {
		order.status = status;
		order.stepStart = at;
		if (status.equals("accepted")) order.driver = driverFor(order);
		if (status.equals("came")) order.arrivedAt = at / 1000;
		if (status.equals("took")) order.startedAt = at / 1000;
		if (status.equals("precomplete") || status.equals("fail")) order.finishedAt = at / 1000;
		if (status.equals("precomplete") && (order.payment.startsWith("google") || order.payment.equals("androidpay"))) {
			order.threeDSecureMd = "order-" + order.id + "-" + Long.toHexString(at);
			server.log("order " + order.id + " payment needs 3-D Secure");
		}
		Account account = server.accounts.get(order.phone);
		if (status.equals("complete") && order.useBonuses && account != null && account.bonus > 0) {
			order.bonusesUsed = Math.min(account.bonus, order.cost);
			server.addBonus(account, -order.bonusesUsed, "Оплата заказа " + order.id);
		}
		server.log("order " + order.id + " is " + status);
	}

	/** The free driver nearest to the pickup, those of the order's tariff first. */
	private JsonObject driverFor(Order order) {
		JsonObject best = null;
		double bestScore = Double.MAX_VALUE;
		for (JsonObject driver : items(server.data, "drivers")) {
			double score = distance(order.at(0), at(driver)) + (driver.getAsJsonArray("tariffs").contains(order.tariff.get("id")) ? 0 : 1e7);
			if (!busy(i(driver, "id")) && score < bestScore) {
				bestScore = score;
				best = driver;
			}
		}
		return best;
	}

	/** The order as the app's OrderDTO reads it. */
	private Object active(Order order, Account account) {
		long now = System.currentTimeMillis();
		Object driver = null;
		if (order.driver != null) {
			JsonObject r = order.driver;
			// On the way to the pickup, there, on the way to the destination, or there.
			double share = server.stepMillis() > 0 ? Math.min(1, (now - order.stepStart) / (double) server.stepMillis()) : 0;
			double[] from = order.status.equals("accepted") ? at(r) : order.at(FLOW.indexOf(order.status) < 4 ? 0 : -1);
			double[] to = order.status.equals("accepted") ? order.at(0) : order.status.equals("took") ? order.at(-1) : from;
			double[] here = {from[0] + (to[0] - from[0]) * share, from[1] + (to[1] - from[1]) * share};
			double toPickup = order.status.equals("accepted") ? distance(here, order.at(0)) : 0;
			driver = map("location", map("latitude", here[0], "longitude", here[1], "time", now / 1000, "direction", 0),
					"feed", map("distance", Math.round(toPickup), "time", minutes(toPickup) * 60),
					"name", s(r, "name"), "phone", s(r, "phone"), "avatar", "", "car", map("brand", s(r, "car"),
							"number", s(r, "number"), "colorName", s(r, "color"), "colorRgb", s(r, "rgb")));
		}
		List<Object> route = new ArrayList<>(), options = new ArrayList<>();
		for (JsonObject p : order.route) {
			route.add(map("coordinates", s(p, "g"), "address", s(p, "t"), "entrance", s(p, "c").matches("[0-9]{1,6}") ? i(p, "c") : 0));
		}
		List<Object> details = new ArrayList<>(List.of(map("description", "Поездка", "summary", order.cost - order.extras)));
		for (JsonObject o : order.options.keySet()) {
			options.add(map("id", i(o, "id"), "name", s(o, "ru")));
			details.add(map("description", s(o, "ru"), "summary", i(o, "price")));
		}
		JsonObject t = order.tariff;
		boolean corporate = order.corporateId != null;
		Map<String, Object> answer = map("id", order.id, "passengerName", order.passengerName, "passengerPhone", order.passengerPhone,
				"status", order.status, "createdAt", order.createdAt, "timeDriverArrived", order.arrivedAt,
				"timeTripStarted", order.startedAt, "timeTripFinished", order.finishedAt,
				"summary", corporate ? "0" : order.cost + ".00 Р", "comment", order.comment, "urgent", order.urgent ? 1 : 0,
				"payment", corporate ? "noncash" : order.payment, "tariff", map("id", i(t, "id"), "name", s(t, "name"),
						"waiting_time_free", i(t, "waiting_time_free"), "waiting_cost", d(t, "waiting_cost")),
				"driver", driver, "creditCard", order.cardId == null ? null
						: map("cardId", order.cardId, "cardNumber", account.cards.get(order.cardId)),
				"route", route, "options", options, "time", order.time, "currentTime", now / 1000,
				"car_class", map("image_url", map("middle", "", "small", ""), "class_id", i(t, "class")),
				"costDetails", details, "paymentError", 0, "canUseBonuses", account.bonus > 0 ? 1 : 0,
				"bonuses", order.bonusesUsed > 0 ? order.bonusesUsed : Math.min(account.bonus, order.cost),
				"useBonuses", order.useBonuses ? 1 : 0, "source", "application");
		if (order.threeDSecureMd != null) {
			// The ACS is this server itself; it sends the card holder back to the completion address.
			answer.put("paymentError", 1);
			answer.put("paymentErrorData", map("type", "3ds_checking", "acsUrl", server.baseUrl() + "acs",
					"termUrl", server.baseUrl() + "On3dsCompleted", "md", order.threeDSecureMd,
					"paReq", Base64.getEncoder().encodeToString((order.id + ":" + order.cost).getBytes())));
		}
		return answer;
	}

	/** A finished or cancelled order as the app's HistoryItem reads it; rate starts with the tariff id. */
	private Object historyItem(Order order) {
		List<Object> route = new ArrayList<>();
		for (JsonObject p : order.route) route.add(map("t", s(p, "t"), "g", s(p, "g"), "c", s(p, "c")));
		Map<String, Integer> options = new LinkedHashMap<>();
		order.options.forEach((option, count) -> options.put(s(option, "id"), count));
		String[] car = order.driver == null ? new String[]{"", ""} : (s(order.driver, "car") + " ").split(" ", 2);
		return map("id", order.id, "rate", s(order.tariff, "id"), "client", order.corporateId,
				"tariffName", s(order.tariff, "name"), "status", order.status, "date", order.createdAt,
				"complete_date", order.finishedAt, "orderTime", order.time, "options", options, "route", route,
				"cost", order.corporateId != null ? "0" : String.valueOf(order.cost), "isFixed", 0,
				"tariffIcon", "", "paymentType", order.payment.equals("card") ? 2 : order.payment.startsWith("google") ? 4 : 1,
				"driverName", order.driver == null ? null : s(order.driver, "name"), "passengerName", order.passengerName,
				"passengerPhone", order.passengerPhone, "carBrand", car[0], "carModel", car[1].trim(), "orderRate", order.stars,
				"orderReceipt", order.status.equals("complete") ? server.baseUrl() + "receipt?order=" + order.id : null);
	}
}
