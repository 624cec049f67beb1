/*
 * The day-day-win (日日盈) part of the server stand-in: the product and its detail page, each
 * user's holdings (one per join, earning the product's yearly rate day by day), turning them out
 * (principal and the interest it earned go back to the balance), and the join contracts.
 * Holdings and turn-outs live here; the user's "balance" and "day_day_funds" (the sum of the
 * holdings; other parts may change it, see user()) are kept in step. Seed:
 * stubs/server-data/dayday.json. Record kinds: "dayday_in", "dayday_out" (each with its in_id).
 */
package com.soltetor.server;

import static com.soltetor.server.PlatformServer.get;
import static com.soltetor.server.PlatformServer.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltetor.server.PlatformServer.Refusal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

class DayDayArea implements PlatformServer.Area {
	private final PlatformServer server;
	/** The product as seeded; its invest_money (room left) falls with joins and rises with turn-outs. */
	private final JsonObject product;
	private final String loanId;
	private final String page;
	/** in_id, user_id, in_date, join_money, in_money (principal still held); oldest first. */
	private final List<JsonObject> holdings = new ArrayList<>();
	/** out_id, user_id, in_id, loan_id, name, out_date, out_money, interest, type; oldest first. */
	private final List<JsonObject> turnOuts = new ArrayList<>();
	private int nextId = 1;

	DayDayArea(PlatformServer server) throws IOException {
		this.server = server;
		server.raw.add("day_day_win_invest");
		JsonObject seed = PlatformServer.load("stubs/server-data/dayday.json");
		product = server.seed.getAsJsonObject("day_day_win").deepCopy();
		loanId = get(seed, "loan_id");
		page = get(seed, "page");
		for (JsonElement e : seed.getAsJsonArray("holdings")) {
			JsonObject h = e.getAsJsonObject();
			hold(userById(get(h, "user_id")), number(h, "in_money"), LocalDate.now().minusDays(h.get("days_held").getAsInt()));
		}
	}

	@Override
	public JsonElement answer(String name, JsonObject p) throws Refusal {
		JsonObject out;
		switch (name) {
		case "day_day_win_info":
			out = product();
			// 可用余额：没有登录时为 0
			out.addProperty("funds", get(p, "user_id").isEmpty() ? "0.00" : money(number(server.user(p), "balance")));
			return out;
		case "contract":
			return product();
		case "day_day_win":
			return overview(user(p));
		case "day_day_win_invest":
			invest(user(p), p);
			return null;
		case "day_day_win_turn_out":
			JsonObject u = user(p);
			double left = amount(p);
			if (left > funds(u) + 0.001) {
				throw new Refusal("002", "超出可转出本金");
			}
			// 先转出最早加入的
			for (JsonObject h : held(u)) {
				double take = Math.min(left, number(h, "in_money"));
				turnOut(u, h, take);
				left = Math.round((left - take) * 100) / 100.0;
				if (left <= 0) {
					break;
				}
			}
			return null;
		case "turn_out_submit":
			u = user(p);
			for (JsonObject h : held(u)) {
				// the program sends the holding's in_id as loan_id
				if (get(h, "in_id").equals(get(p, "loan_id"))) {
					double m = amount(p);
					if (m > number(h, "in_money") + 0.001) {
						throw new Refusal("002", "超出可转出本金");
					}
					turnOut(u, h, m);
					return null;
				}
			}
			throw new Refusal("002", "没有这笔可转出的日日盈");
		case "turn_out_list":
			u = user(p);
			List<JsonObject> rows = new ArrayList<>();
			if (get(p, "type").equals("1")) {
				for (JsonObject h : held(u)) {
					rows.add(canTurnOut(h));
				}
			} else {
				for (JsonObject t : turnOuts) {
					if (get(t, "user_id").equals(get(u, "user_id"))) {
						rows.add(t);
					}
				}
			}
			return paged(rows, p);
		case "riri_win_contracts":
			u = user(p);
			rows = new ArrayList<>();
			for (JsonObject h : holdings) {
				if (get(h, "user_id").equals(get(u, "user_id"))) {
					JsonObject c = new JsonObject();
					c.addProperty("name", get(product, "loan_name") + "加入协议（第" + get(h, "in_id") + "号）");
					c.addProperty("money", get(h, "join_money"));
					c.addProperty("time", get(h, "in_date"));
					rows.add(c);
				}
			}
			return paged(rows, p);
		default:
			return PlatformServer.NOT_MINE;
		}
	}

	@Override
	public byte[] page(String path, String query) {
		return path.equals("page/day_day_win") ? page.getBytes(StandardCharsets.UTF_8) : null;
	}

	/** The product with the interest 10000 yuan earn a day (万元日收益). */
	private JsonObject product() {
		JsonObject out = product.deepCopy();
		out.addProperty("day_earnings", money(10000 * rate() / 365));
		return out;
	}

	private JsonObject overview(JsonObject u) {
		LocalDate today = LocalDate.now();
		double principal = 0, interest = 0, yesterday = 0, outInterest = 0;
		for (JsonObject h : held(u)) {
			principal += number(h, "in_money");
			interest += interest(h, number(h, "in_money"), today);
			yesterday += earns(h, today.minusDays(1));
		}
		for (JsonObject t : turnOuts) {
			if (get(t, "user_id").equals(get(u, "user_id"))) {
				outInterest += number(t, "interest");
			}
		}
		JsonObject out = new JsonObject();
		out.addProperty("yes_interest", money(yesterday));
		out.addProperty("curr_money", money(principal));
		out.addProperty("all_money", money(principal + interest));
		out.addProperty("all_interest", money(interest + outInterest));
		out.addProperty("curr_interest", money(interest));
		out.addProperty("out_interest", money(outInterest));
		JsonArray days = new JsonArray();
		for (int i = 7; i >= 1; i--) {
			LocalDate day = today.minusDays(i);
			double sum = 0;
			for (JsonObject h : held(u)) {
				sum += earns(h, day);
			}
			JsonObject d = new JsonObject();
			d.addProperty("day", day.format(DateTimeFormatter.ofPattern("MM-dd")));
			d.addProperty("day_interest", money(sum));
			days.add(d);
		}
		out.add("seven_day_interest", days);
		return out;
	}

	private void invest(JsonObject u, JsonObject p) throws Refusal {
		double m = amount(p), start = number(product, "start_money"), step = number(product, "add_money");
		if (get(u, "cash_password").isEmpty() || !get(u, "cash_password").equals(get(p, "cash_password"))) {
			throw new Refusal("002", "支付密码错误");
		}
		if (m < start || Math.abs(Math.IEEEremainder(m - start, step)) > 0.001) {
			throw new Refusal("002", get(product, "start_money") + "元起投，" + get(product, "add_money") + "元递增");
		}
		if (m > number(u, "balance") + 0.001) {
			throw new Refusal("002", "可用余额不足");
		}
		if (m > number(product, "invest_money") + 0.001) {
			throw new Refusal("002", "投资金额超出可投余额");
		}
		u.addProperty("balance", money(number(u, "balance") - m));
		product.addProperty("invest_money", money(number(product, "invest_money") - m));
		JsonObject h = hold(u, m, LocalDate.now());
		server.record(u, "dayday_in", money(m)).addProperty("in_id", get(h, "in_id"));
	}

	private JsonObject hold(JsonObject u, double m, LocalDate since) {
		JsonObject h = new JsonObject();
		h.addProperty("in_id", String.valueOf(nextId++));
		h.addProperty("user_id", get(u, "user_id"));
		h.addProperty("in_date", since.toString());
		h.addProperty("join_money", money(m));
		h.addProperty("in_money", money(m));
		holdings.add(h);
		funds(u);
		return h;
	}

	/** Turns m out of holding h: the principal and the interest it earned go to the balance. */
	private void turnOut(JsonObject u, JsonObject h, double m) {
		LocalDate today = LocalDate.now();
		double interest = Math.round(interest(h, m, today) * 100) / 100.0;
		h.addProperty("in_money", money(number(h, "in_money") - m));
		u.addProperty("balance", money(number(u, "balance") + m + interest));
		product.addProperty("invest_money", money(number(product, "invest_money") + m));
		JsonObject t = new JsonObject();
		t.addProperty("out_id", String.valueOf(nextId++));
		t.addProperty("user_id", get(u, "user_id"));
		t.addProperty("in_id", get(h, "in_id"));
		t.addProperty("loan_id", loanId);
		t.addProperty("name", get(product, "loan_name"));
		t.addProperty("out_date", today.toString());
		t.addProperty("out_money", money(m));
		t.addProperty("interest", money(interest));
		t.addProperty("type", "已到账");
		turnOuts.add(t);
		funds(u);
		server.record(u, "dayday_out", money(m)).addProperty("in_id", get(h, "in_id"));
	}

	private JsonObject canTurnOut(JsonObject h) {
		LocalDate today = LocalDate.now();
		JsonObject row = new JsonObject();
		row.addProperty("name", get(product, "loan_name"));
		row.addProperty("rate", String.format(Locale.US, "%.2f%%", rate() * 100));
		row.addProperty("in_date", get(h, "in_date"));
		row.addProperty("in_money", get(h, "in_money"));
		row.addProperty("total_hold_day", String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(get(h, "in_date")), today)));
		row.addProperty("interest", money(interest(h, number(h, "in_money"), today)));
		row.addProperty("in_id", get(h, "in_id"));
		row.addProperty("loan_id", loanId);
		return row;
	}

	/** The user's holdings with principal left, oldest first. */
	private List<JsonObject> held(JsonObject u) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject h : holdings) {
			if (get(h, "user_id").equals(get(u, "user_id")) && number(h, "in_money") > 0) {
				out.add(h);
			}
		}
		return out;
	}

	/** Sets the user's day_day_funds to the sum of the holdings and returns it. */
	private double funds(JsonObject u) {
		double sum = 0;
		for (JsonObject h : held(u)) {
			sum += number(h, "in_money");
		}
		u.addProperty("day_day_funds", money(sum));
		return sum;
	}

	/** What principal m of holding h has earned from the day it joined up to (not including) the day given. */
	private double interest(JsonObject h, double m, LocalDate until) {
		return m * rate() / 365 * Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(get(h, "in_date")), until));
	}

	/** What holding h earns on the day given: a day's interest from its joining day on. */
	private double earns(JsonObject h, LocalDate day) {
		return LocalDate.parse(get(h, "in_date")).isAfter(day) ? 0 : number(h, "in_money") * rate() / 365;
	}

	/** Newest first, page from 0. */
	private static JsonArray paged(List<JsonObject> rows, JsonObject p) {
		Collections.reverse(rows);
		return PlatformServer.page(rows, p);
	}

	/**
	 * The user, with the holdings brought in step with day_day_funds, which other parts change too
	 * (a project paid from 日日盈余额): money spent there leaves the oldest holdings first, money
	 * added there is a new holding.
	 */
	private JsonObject user(JsonObject p) throws Refusal {
		JsonObject u = server.user(p);
		double gone = -number(u, "day_day_funds");
		for (JsonObject h : held(u)) {
			gone += number(h, "in_money");
		}
		for (JsonObject h : held(u)) {
			double take = Math.min(gone, number(h, "in_money"));
			if (take < 0.005) {
				break;
			}
			h.addProperty("in_money", money(number(h, "in_money") - take));
			gone -= take;
		}
		if (gone <= -0.005) {
			hold(u, -gone, LocalDate.now());
		}
		return u;
	}

	private JsonObject userById(String id) {
		for (JsonObject u : server.users.values()) {
			if (get(u, "user_id").equals(id)) {
				return u;
			}
		}
		throw new IllegalStateException("dayday.json names an unknown user " + id);
	}

	private double rate() {
		return number(product, "rate");
	}

	private static double amount(JsonObject p) throws Refusal {
		try {
			double m = Double.parseDouble(get(p, "money"));
			if (m > 0) {
				return m;
			}
		} catch (NumberFormatException e) {
			// refused below
		}
		throw new Refusal("002", "请输入正确金额");
	}

	private static double number(JsonObject o, String key) {
		return get(o, key).isEmpty() ? 0 : Double.parseDouble(get(o, key));
	}

}
