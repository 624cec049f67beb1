/*
 * Stand-in for the platform's server, which can't be had: a small HTTP server on loopback that
 * keeps its state while it runs (users, the SMS codes it sent, devices that read the activity
 * list) and answers the program's requests from that state and the seed data in
 * stubs/server-data/seed.json. The SMS gateway is part of it: each code is written to its log.
 * Start it alone with: java -cp target/classes:<gson jar> com.soltetor.server.PlatformServer [port]
 */
package com.soltetor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.soltetor.utils.EncryptUtils;
import com.soltetor.utils.PasswordEncoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class PlatformServer {
	/** Answers whose payload the program reads raw (BaseResultNo), so it is not encrypted. */
	final Set<String> raw = new HashSet<>(Set.of("check_version", "message_read", "reset_password", "reset_pay_pwd"));

	final JsonObject seed;
	final Map<String, JsonObject> users = new HashMap<>();
	/** What users did (kind, amount, time and the rest), newest last: the records screens read it. */
	final List<JsonObject> records = new ArrayList<>();
	/** The other parts of the server, each answering its own endpoints. */
	final List<Area> areas = new ArrayList<>();
	/** The records part, which also works out ACCOUNT_INFO's figures. */
	private RecordsArea recordsArea;
	private final Map<String, String> codes = new HashMap<>();
	private final Set<String> devicesSeen = new HashSet<>();
	private final Random random = new Random();
	private int nextUserId = 2001;
	private HttpServer server;

	public PlatformServer(String seedFile) throws IOException {
		seed = load(seedFile);
		for (JsonElement e : seed.getAsJsonArray("users")) {
			JsonObject user = e.getAsJsonObject().deepCopy();
			user.addProperty("password", PasswordEncoder.encode(user.get("password").getAsString()));
			user.addProperty("cash_password", PasswordEncoder.encode(user.get("cash_password").getAsString()));
			users.put(user.get("mobile").getAsString(), user);
		}
		// the parts of the server, one line each
		areas.add(new DayDayArea(this));
		areas.add(new PaymentsArea(this));
		areas.add(new ShareArea(this));
		areas.add(new ProjectsArea(this));
		areas.add(recordsArea = new RecordsArea(this));
	}

	/** Starts on the given loopback port (0 picks a free one) and returns the base URL. */
	public String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		PlatformServer s = new PlatformServer("stubs/server-data/seed.json");
		System.out.println("platform server at " + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().replaceFirst("^/api/", "");
		for (Area area : areas) {
			byte[] page = name.startsWith("/") ? area.page(name.substring(1), exchange.getRequestURI().getRawQuery()) : null;
			if (page != null) {
				log(exchange.getRequestURI().toString());
				exchange.getResponseHeaders().set("Content-Type", name.contains(".") ? "application/octet-stream" : "text/html; charset=UTF-8");
				exchange.sendResponseHeaders(200, page.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(page);
				}
				return;
			}
		}
		JsonObject answer = new JsonObject();
		try {
			JsonObject params = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			log(name + " " + params);
			JsonElement payload = answer(name, params);
			answer.addProperty("ret_code", "001");
			answer.addProperty("ret_msg", "成功");
			String text = payload == null ? "" : payload.toString();
			answer.addProperty("encrypt", raw.contains(name) ? text : EncryptUtils.encrypt(text));
		} catch (Refusal r) {
			answer.addProperty("ret_code", r.code);
			answer.addProperty("ret_msg", r.getMessage());
		} catch (Exception e) {
			answer.addProperty("ret_code", "999");
			answer.addProperty("ret_msg", "服务器异常：" + e);
		}
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The encrypted JSON parameters of a form body or query. */
	static JsonObject params(String form) throws Exception {
		for (String pair : form.split("&")) {
			if (pair.startsWith("encrypt=")) {
				String json = EncryptUtils.decrypt(URLDecoder.decode(pair.substring(8), "UTF-8"));
				return JsonParser.parseString(json).getAsJsonObject();
			}
		}
		return new JsonObject();
	}

	/** One part of the server's endpoints; answers NOT_MINE to names it does not serve. */
	interface Area {
		JsonElement answer(String name, JsonObject params) throws Refusal;

		/** A page or file outside /api/ (path without its leading slash), or null when not this part's. */
		default byte[] page(String path, String query) throws IOException {
			return null;
		}
	}

	static final JsonElement NOT_MINE = new JsonPrimitive("not mine");

	/** Adds a record of what a user did, with the time it happened. */
	JsonObject record(JsonObject user, String kind, String amount) {
		JsonObject r = new JsonObject();
		r.addProperty("user_id", get(user, "user_id"));
		r.addProperty("kind", kind);
		r.addProperty("amount", amount);
		r.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
		r.addProperty("balance", get(user, "balance")); // the balance after it: record once the balance is changed
		records.add(r);
		return r;
	}

	static class Refusal extends Exception {
		final String code;

		Refusal(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** Reads a seed data file (paths are relative to the project's folder). */
	static JsonObject load(String file) throws IOException {
		return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	static String money(double x) {
		return String.format(java.util.Locale.US, "%.2f", x);
	}

	/** The page of rows the params ask for: page counts from 0, max rows each. */
	static JsonArray page(Iterable<? extends JsonElement> rows, JsonObject p) {
		int max = Integer.parseInt(get(p, "max")), from = Integer.parseInt(get(p, "page")) * max, i = 0;
		JsonArray out = new JsonArray();
		for (JsonElement row : rows) {
			if (i >= from && i < from + max) {
				out.add(row);
			}
			i++;
		}
		return out;
	}

	static void log(String line) {
		System.out.println("[server] " + line);
	}

	/** A user's real-name state: authentication_status ("1" once certified), real_name and id_card. */
	static JsonObject identity(JsonObject u, JsonObject out) {
		out.addProperty("authentication_status", get(u, "real_name").isEmpty() ? "0" : "1");
		out.addProperty("real_name", get(u, "real_name"));
		out.addProperty("id_card", get(u, "id_card"));
		return out;
	}

	static String get(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	JsonObject user(JsonObject params) throws Refusal {
		String id = get(params, "user_id");
		for (JsonObject u : users.values()) {
			if (get(u, "user_id").equals(id)) {
				return u;
			}
		}
		throw new Refusal("004", "用户不存在");
	}

	void sendCode(String mobile, String type) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(mobile + "/" + type, code);
		log("SMS to " + mobile + " (" + type + "): " + code);
	}

	void checkCode(String mobile, String type, String code) throws Refusal {
		if (code.isEmpty() || !code.equals(codes.get(mobile + "/" + type))) {
			throw new Refusal("003", "验证码错误");
		}
		codes.remove(mobile + "/" + type);
	}

	private JsonElement answer(String name, JsonObject p) throws Refusal {
		String mobile = get(p, "mobile");
		JsonObject out = new JsonObject();
		switch (name) {
		case "check_version":
			JsonObject version = seed.getAsJsonObject("version");
			boolean older = compare(get(p, "versions"), get(version, "latest")) < 0;
			out.addProperty("sign", older ? "0" : "1");
			out.addProperty("version", get(version, "latest"));
			out.addProperty("download_path", get(version, "download_path"));
			return out;
		case "equipment_id":
			out.add("list", seed.getAsJsonArray("activities"));
			out.addProperty("is_new", devicesSeen.contains(get(p, "equipment_id")) ? "0" : "1");
			return out;
		case "message_read":
			devicesSeen.add(get(p, "equipment_id"));
			return null;
		case "project_list":
			// projects are seeded by list type (1 新手标, 2 普通标); page counts from 0
			JsonArray all = seed.getAsJsonObject("projects").getAsJsonArray(get(p, "loan_type")), rows = new JsonArray();
			for (JsonElement e : page(all == null ? new JsonArray() : all, p)) {
				rows.add(project(e.getAsJsonObject()));
			}
			return rows;
		case "loan_detail":
			for (Map.Entry<String, JsonElement> type : seed.getAsJsonObject("projects").entrySet()) {
				for (JsonElement e : type.getValue().getAsJsonArray()) {
					if (get(e.getAsJsonObject(), "loan_id").equals(get(p, "loan_id"))) {
						return project(e.getAsJsonObject());
					}
				}
			}
			throw new Refusal("002", "项目不存在");
		case "login":
			JsonObject u = users.get(mobile);
			if (u == null || !get(u, "password").equals(get(p, "password"))) {
				throw new Refusal("002", "手机号或密码错误");
			}
			out.addProperty("user_id", get(u, "user_id"));
			out.addProperty("real_name", get(u, "real_name"));
			out.addProperty("mobile", mobile);
			out.addProperty("id_card", get(u, "id_card"));
			out.addProperty("user_sign", get(u, "user_sign").isEmpty() ? "1" : get(u, "user_sign"));
			return out;
		case "send_auth_code":
			if (get(p, "auth_type").isEmpty()) {
				// 注册前的检查：手机号不能已注册
				if (users.containsKey(mobile)) {
					throw new Refusal("002", "该手机号已注册");
				}
				return null;
			}
			sendCode(mobile, get(p, "auth_type"));
			return null;
		case "check_mobile":
			if (users.containsKey(mobile)) {
				throw new Refusal("002", "该手机号已注册");
			}
			sendCode(mobile, "register");
			return null;
		case "voice_code":
			// 找回密码前的检查：用户不存在时才返回成功
			if (users.containsKey(mobile)) {
				throw new Refusal("002", "用户已存在");
			}
			return null;
		case "sms_code":
			if (!users.containsKey(mobile)) {
				throw new Refusal("002", "该用户不存在！");
			}
			sendCode(mobile, get(p, "auth_type"));
			return null;
		case "register":
			if (users.containsKey(mobile)) {
				throw new Refusal("002", "该手机号已注册");
			}
			checkCode(mobile, "register", get(p, "authCode"));
			JsonObject created = new JsonObject();
			created.addProperty("user_id", String.valueOf(nextUserId++));
			created.addProperty("mobile", mobile);
			created.addProperty("password", get(p, "password"));
			created.addProperty("balance", "0.00");
			users.put(mobile, created);
			out.addProperty("userId", get(created, "user_id"));
			return out;
		case "reset_password":
			if (get(p, "type").equals("2")) {
				checkCode(mobile, "find_login_password_by_mobile", get(p, "auth_code"));
				u = users.get(mobile);
			} else {
				u = user(p);
				if (!get(u, "password").equals(get(p, "old_password"))) {
					throw new Refusal("002", "原密码错误");
				}
			}
			if (u == null) {
				throw new Refusal("002", "该用户不存在！");
			}
			u.addProperty("password", get(p, "new_password"));
			return null;
		case "account_info":
			u = user(p);
			out.addProperty("funds", get(u, "balance").isEmpty() ? "0.00" : get(u, "balance"));
			recordsArea.figures(u, out);
			// 日日盈加入前的检查（DayDayWinInfoActivity）读这几项
			out.addProperty("cash_password", get(u, "cash_password").isEmpty() ? "0" : "1");
			return identity(u, out);
		case "user_info":
			u = user(p);
			identity(u, out);
			out.addProperty("mobile", get(u, "mobile"));
			out.addProperty("mobile_status", "1");
			out.addProperty("cash_password", get(u, "cash_password").isEmpty() ? "0" : "1");
			out.addProperty("vip", get(u, "vip").isEmpty() ? "0" : get(u, "vip"));
			out.addProperty("buy_money", get(u, "balance"));
			return out;
		case "real_name_auth":
			u = user(p);
			if (!get(u, "real_name").isEmpty() && !(get(u, "real_name").equals(get(p, "real_name")) && get(u, "id_card").equals(get(p, "id_card")))) {
				throw new Refusal("002", "实名信息不符");
			}
			if (!get(p, "id_card").matches("\\d{17}[\\dXx]")) {
				throw new Refusal("002", "身份证号格式错误");
			}
			u.addProperty("real_name", get(p, "real_name"));
			u.addProperty("id_card", get(p, "id_card"));
			return null;
		case "set_cash_password":
			u = user(p);
			checkCode(get(u, "mobile"), "change_cash_pasword", get(p, "authCode"));
			u.addProperty("cash_password", get(p, "cash_password"));
			return null;
		case "reset_pay_pwd":
			u = user(p);
			if (get(p, "type").equals("1") && !get(u, "cash_password").equals(get(p, "old_password"))) {
				throw new Refusal("002", "原支付密码错误");
			}
			u.addProperty("cash_password", get(p, "new_password"));
			return null;
		case "verify_old_phone":
			checkCode(mobile, "binding_mobile_number", get(p, "authCode"));
			return null;
		case "bind_new_phone":
			u = user(p);
			checkCode(mobile, get(p, "auth_type"), get(p, "auth_code"));
			if (users.containsKey(mobile)) {
				throw new Refusal("002", "该手机号已注册");
			}
			users.remove(get(u, "mobile"));
			u.addProperty("mobile", mobile);
			users.put(mobile, u);
			return null;
		default:
			for (Area area : areas) {
				JsonElement answer = area.answer(name, p);
				if (answer != NOT_MINE) {
					return answer;
				}
			}
			throw new Refusal("404", "未知接口：" + name);
		}
	}

	/** A seeded project with its progress worked out from the amount raised so far. */
	private static JsonObject project(JsonObject seeded) {
		JsonObject out = seeded.deepCopy();
		double money = Double.parseDouble(get(out, "money")), last = Double.parseDouble(get(out, "last_money"));
		out.addProperty("percentage", String.valueOf((int) ((money - last) * 100 / money)));
		return out;
	}

	/** Compares dotted version names number by number. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}
}
