/*
 * The server's projects part: a project's details (loan_info) and join records (day_add_records),
 * the checks before investing (fund_accounts, user_status, user_balance for the coupons,
 * user_coupons for the fund types) and the investment itself (invest), the claims behind a loan
 * (bond_info) and the day-day-win borrowers (borrower_list). Details, old join records, claims,
 * coupons and the team activity are seeded in stubs/server-data/projects.json; the projects
 * themselves are seed.json's. An investment takes its amount from the chosen fund on the user
 * ("day_day_funds", "balance" or "trial_money"), marks the coupon used ("used_coupons") and lowers
 * the project's "last_money" in the seeded projects, which project_list and loan_detail read: that
 * is the one part of the seed this stand-in changes. It adds an "invest" record with loan_id and
 * name. day_add_records answers the project detail's join records when loan_id is sent and the
 * day-day-win page's plans when it is not. It also serves the activities' pages (banner/page) and,
 * for each picture the seed data names (pic/...), one placeholder picture.
 */
package com.soltetor.server;

import static com.soltetor.server.PlatformServer.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltetor.server.PlatformServer.Refusal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

class ProjectsArea implements PlatformServer.Area {
	private final PlatformServer server;
	private final JsonObject data;

	ProjectsArea(PlatformServer server) throws IOException {
		this.server = server;
		data = PlatformServer.load("stubs/server-data/projects.json");
		server.raw.add("invest");
	}

	@Override
	public JsonElement answer(String name, JsonObject p) throws Refusal {
		JsonObject out = new JsonObject();
		JsonObject u;
		switch (name) {
		case "loan_info":
			JsonObject details = data.getAsJsonObject("details").getAsJsonObject(PlatformServer.get(p, "loan_id"));
			if (details == null) {
				throw new Refusal("002", "项目不存在");
			}
			return details;
		case "day_add_records":
			JsonArray rows = new JsonArray();
			if (p.has("loan_id")) {
				// newest first: this server's investments, then the seeded ones
				for (int i = server.records.size() - 1; i >= 0; i--) {
					JsonObject r = server.records.get(i);
					if (PlatformServer.get(r, "kind").equals("invest") && PlatformServer.get(r, "loan_id").equals(PlatformServer.get(p, "loan_id"))) {
						JsonObject row = new JsonObject();
						row.addProperty("username", PlatformServer.get(r, "username"));
						row.addProperty("invest_money", PlatformServer.get(r, "amount"));
						row.addProperty("time", PlatformServer.get(r, "time"));
						row.addProperty("status", "投资成功");
						rows.add(row);
					}
				}
				JsonArray seeded = data.getAsJsonObject("join_records").getAsJsonArray(PlatformServer.get(p, "loan_id"));
				if (seeded != null) {
					rows.addAll(seeded);
				}
				rows = PlatformServer.page(rows, p);
				if (rows.size() == 0) {
					throw new Refusal("002", "暂无加入记录");
				}
				return rows;
			}
			// the day-day-win plans; the current one counts the day-day-win joins made here
			for (JsonElement e : data.getAsJsonArray("dayday_plans")) {
				rows.add(e.getAsJsonObject().deepCopy());
			}
			int joins = 0;
			for (JsonObject r : server.records) {
				joins += PlatformServer.get(r, "kind").equals("dayday_in") ? 1 : 0;
			}
			JsonObject current = rows.get(0).getAsJsonObject();
			current.addProperty("count", String.valueOf(Integer.parseInt(PlatformServer.get(current, "count")) + joins));
			return PlatformServer.page(rows, p);
		case "bond_info":
			JsonArray bonds = data.getAsJsonObject("bonds").getAsJsonArray(PlatformServer.get(p, "loan_id"));
			// a loan that is not a project is a day-day-win holding, backed by the day-day-win claims
			return PlatformServer.page(bonds != null ? bonds : data.getAsJsonArray("dayday_borrowers"), p);
		case "borrower_list":
			return PlatformServer.page(data.getAsJsonArray("dayday_borrowers"), p);
		case "fund_accounts":
			u = server.user(p);
			out.addProperty("cash_password", PlatformServer.get(u, "cash_password").isEmpty() ? "0" : "1");
			return PlatformServer.identity(u, out);
		case "user_status":
			u = server.user(p);
			out = data.getAsJsonObject("team").deepCopy();
			out.addProperty("sign", out.remove("members").getAsJsonArray().contains(u.get("user_id")) ? "1" : "0");
			return out;
		case "user_balance":
			out.add("coupon _list", coupons(server.user(p)));
			return out;
		case "user_coupons":
			u = server.user(p);
			JsonArray funds = new JsonArray();
			String[] fields = {"day_day_funds", "balance", "trial_money"};
			for (int i = 0; i < fields.length; i++) {
				JsonObject fund = new JsonObject();
				fund.addProperty("type", String.valueOf(i + 1));
				fund.addProperty("money", money(fund(u, fields[i])));
				funds.add(fund);
			}
			return funds;
		case "invest":
			return invest(server.user(p), p);
		default:
			return PlatformServer.NOT_MINE;
		}
	}
	/** An activity's page (banner/page, for the banner_id the request names) and the pictures the seed data names. */
	@Override
	public byte[] page(String path, String query) throws IOException {
		if (path.equals("banner/page") && query != null) {
			JsonArray activities = server.seed.getAsJsonArray("activities").deepCopy();
			activities.add(data.getAsJsonObject("team"));
			try {
				String id = PlatformServer.get(PlatformServer.params(query), "banner_id");
				for (JsonElement e : activities) {
					JsonObject a = e.getAsJsonObject();
					if (PlatformServer.get(a, "banner_id").equals(id)) {
						return ("<html><head><meta charset=\"UTF-8\"><title>" + PlatformServer.get(a, "title") + "</title></head><body><h3>"
								+ PlatformServer.get(a, "title") + "</h3><p>" + PlatformServer.get(a, "description") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
					}
				}
			} catch (Exception e) {
				return null;
			}
		}
		if (path.startsWith("pic/") && (server.seed.toString() + data).contains("\"" + path + "\"")) {
			return Files.readAllBytes(Paths.get("stubs/server-data/pic/placeholder.png")); // one plain picture stands for each
		}
		return null;
	}

	private JsonElement invest(JsonObject u, JsonObject p) throws Refusal {
		JsonObject project = project(PlatformServer.get(p, "loan_id"));
		if (!PlatformServer.get(project, "status").equals("1") || Long.parseLong(PlatformServer.get(project, "residue_time")) > 0) {
			throw new Refusal("002", "该项目当前不可投资");
		}
		if (PlatformServer.get(p, "money").isEmpty()) {
			throw new Refusal("002", "请输入金额!");
		}
		double money;
		try {
			money = Double.parseDouble(PlatformServer.get(p, "money"));
		} catch (NumberFormatException e) {
			throw new Refusal("002", "金额格式错误");
		}
		if (PlatformServer.get(u, "real_name").isEmpty()) {
			throw new Refusal("002", "请先实名认证");
		}
		if (PlatformServer.get(u, "cash_password").isEmpty()) {
			throw new Refusal("002", "请先设置交易密码");
		}
		if (!PlatformServer.get(u, "cash_password").equals(PlatformServer.get(p, "cash_password"))) {
			throw new Refusal("002", "支付密码错误");
		}
		double last = Double.parseDouble(PlatformServer.get(project, "last_money"));
		if (money > last) {
			throw new Refusal("002", "投资金额超出可投余额");
		}
		double start = Double.parseDouble(PlatformServer.get(project, "start_money")), step = Double.parseDouble(PlatformServer.get(project, "add_money"));
		if (money < start || (money - start) % step != 0) {
			throw new Refusal("002", (int) start + "元起投，" + (int) step + "元递增");
		}
		double limit = Double.parseDouble(PlatformServer.get(project, "max_inverst")), before = 0;
		for (JsonObject r : server.records) {
			if (PlatformServer.get(r, "kind").equals("invest") && PlatformServer.get(r, "user_id").equals(PlatformServer.get(u, "user_id"))
					&& PlatformServer.get(r, "loan_id").equals(PlatformServer.get(project, "loan_id"))) {
				before += Double.parseDouble(PlatformServer.get(r, "amount"));
			}
		}
		if (limit != 0 && before + money > limit) {
			throw new Refusal("002", "超出个人可购买上限！");
		}
		// pay_mode 1 日日盈余额, 2 账户余额, 3 体验金
		String field = Map.of("1", "day_day_funds", "2", "balance", "3", "trial_money").get(PlatformServer.get(p, "pay_mode"));
		if (field == null) {
			throw new Refusal("002", "支付方式错误");
		}
		if (fund(u, field) < money) {
			throw new Refusal("002", "可用余额不足");
		}
		String coupon = PlatformServer.get(p, "coupon_id");
		if (!coupon.isEmpty()) {
			boolean held = false;
			for (JsonElement c : coupons(u)) {
				held |= PlatformServer.get(c.getAsJsonObject(), "coupon_id").equals(coupon);
			}
			if (!held) {
				throw new Refusal("002", "优惠券不可用");
			}
			if (!u.has("used_coupons")) {
				u.add("used_coupons", new JsonArray());
			}
			u.getAsJsonArray("used_coupons").add(coupon);
		}
		u.addProperty(field, money(fund(u, field) - money));
		project.addProperty("last_money", money(last - money));
		if (last - money == 0) {
			project.addProperty("status", "2");
		}
		JsonObject r = server.record(u, "invest", money(money));
		r.addProperty("loan_id", PlatformServer.get(project, "loan_id"));
		r.addProperty("name", PlatformServer.get(project, "name"));
		r.addProperty("pay_mode", PlatformServer.get(p, "pay_mode"));
		r.addProperty("coupon_id", coupon);
		String mobile = PlatformServer.get(u, "mobile");
		r.addProperty("username", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
		return null;
	}

	/** The seeded project with this loan_id (the live one: investing lowers its last_money). */
	private JsonObject project(String loanId) throws Refusal {
		for (Map.Entry<String, JsonElement> type : server.seed.getAsJsonObject("projects").entrySet()) {
			for (JsonElement e : type.getValue().getAsJsonArray()) {
				if (PlatformServer.get(e.getAsJsonObject(), "loan_id").equals(loanId)) {
					return e.getAsJsonObject();
				}
			}
		}
		throw new Refusal("002", "项目不存在");
	}

	/** The user's coupons not used yet. */
	private JsonArray coupons(JsonObject u) {
		JsonArray out = new JsonArray();
		JsonArray seeded = data.getAsJsonObject("coupons").getAsJsonArray(PlatformServer.get(u, "user_id"));
		List<JsonElement> used = u.has("used_coupons") ? u.getAsJsonArray("used_coupons").asList() : List.of();
		for (int i = 0; seeded != null && i < seeded.size(); i++) {
			if (!used.contains(seeded.get(i).getAsJsonObject().get("coupon_id"))) {
				out.add(seeded.get(i));
			}
		}
		return out;
	}

	private static double fund(JsonObject u, String field) {
		String value = PlatformServer.get(u, field);
		return value.isEmpty() ? 0 : Double.parseDouble(value);
	}
}
