/*
 * The server's part for the account records screens: fund records, investment history and its
 * buy flag, coupons, messages (each record a user makes also becomes a message), site notices,
 * the account figures ACCOUNT_INFO shows, unfreezing day-day-win money, and the old-version
 * account, whose paths (old/...) lie outside /api/: their parameters come in the query and they
 * are answered as plain JSON. Seed data: stubs/server-data/records.json (the texts for each record
 * kind, and per user: coupons, whose ids are the projects part's and which count as used once an
 * investment names them in "used_coupons", frozen day-day-win money, the old account; messages;
 * notices). Record kinds added here: "ririying_unfreeze", "old_refund". Money read from users:
 * "balance", "frozen" (withdrawals in progress), "day_day_funds", "ririying_frozen",
 * "action_money"/"action_interest" (activity money).
 */
package com.soltetor.server;

import static com.soltetor.server.PlatformServer.get;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltetor.server.PlatformServer.Refusal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class RecordsArea implements PlatformServer.Area {
	private final PlatformServer server;
	private final JsonObject data;
	private final List<JsonObject> messages = new ArrayList<>();
	/** How many of server.records have become messages so far. */
	private int recordsSeen;

	RecordsArea(PlatformServer server) throws IOException {
		this.server = server;
		data = PlatformServer.load("stubs/server-data/records.json");
		server.raw.addAll(List.of("net_notices", "delete_message", "delete_messages"));
		for (JsonObject u : server.users.values()) {
			JsonObject extra = data.getAsJsonObject("users").getAsJsonObject(get(u, "user_id"));
			if (extra != null) {
				extra.deepCopy().entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
			}
		}
		for (JsonElement e : data.getAsJsonArray("messages")) {
			addMessage(e.getAsJsonObject().deepCopy());
		}
	}

	@Override
	public JsonElement answer(String name, JsonObject p) throws Refusal {
		JsonObject u, out = new JsonObject();
		List<JsonObject> rows = new ArrayList<>();
		switch (name) {
		case "user_bill_records":
			for (JsonObject r : mine(server.user(p))) {
				JsonObject kind = kind(r), row = new JsonObject();
				int sign = kind.get("sign").getAsInt();
				row.addProperty("time", get(r, "time"));
				row.addProperty("type_info", get(kind, "type_info"));
				row.addProperty("detail", text(kind, "detail", r));
				row.addProperty("final_Money", (sign > 0 ? "+" : sign < 0 ? "-" : "") + get(r, "amount"));
				row.addProperty("balance", get(r, "balance"));
				rows.add(row);
			}
			return PlatformServer.page(rows, p);
		case "recharge_records":
			for (JsonObject r : mine(server.user(p), "recharge")) {
				JsonObject row = new JsonObject();
				row.addProperty("dt_order", get(r, "time"));
				row.addProperty("money_order", get(r, "amount"));
				row.addProperty("recharge_type", "快捷支付");
				row.addProperty("result_pay", "充值成功");
				rows.add(row);
			}
			return PlatformServer.page(rows, p);
		case "withdraw_records":
			for (JsonObject r : mine(server.user(p), "withdraw")) {
				JsonObject row = new JsonObject();
				double fee = money(get(r, "fee"));
				row.addProperty("time", get(r, "time"));
				row.addProperty("result", get(r, "status"));
				row.addProperty("money", get(r, "amount"));
				row.addProperty("fee", PlatformServer.money(fee));
				row.addProperty("real_money", PlatformServer.money(money(get(r, "amount")) - fee));
				row.addProperty("no_order", "TX" + get(r, "time").replaceAll("\\D", "") + recordId(r));
				rows.add(row);
			}
			return PlatformServer.page(rows, p);
		case "bidding_list": // 购买中: the project is raising money or in review (status 1, 2)
		case "repay_list": // 回款中 (status 3); repaid projects (4) are only in the records
		case "record_list":
			for (JsonObject r : mine(server.user(p), "invest")) {
				String status = get(project(r), "status"), tab = status.equals("3") ? "repay_list" : status.equals("4") ? "" : "bidding_list";
				if (name.equals("record_list") || name.equals(tab)) {
					rows.add(investRow(r));
				}
			}
			return PlatformServer.page(rows, p);
		case "buy_status":
			u = server.user(p);
			for (JsonObject r : mine(u, "invest")) {
				if (recordId(r).equals(get(p, "invest_id"))) {
					r.addProperty("buy_flag", get(p, "buy_flag"));
					return null;
				}
			}
			throw new Refusal("002", "投资记录不存在");
		case "frozen_money": // 解冻日日盈
			u = server.user(p);
			double frozen = money(get(u, "ririying_frozen"));
			if (frozen <= 0) {
				throw new Refusal("002", "没有可解冻的日日盈资金");
			}
			u.addProperty("balance", PlatformServer.money(money(get(u, "balance")) + frozen));
			u.addProperty("ririying_frozen", "0.00");
			server.record(u, "ririying_unfreeze", PlatformServer.money(frozen));
			return null;
		case "coupon_list": // status 0 未使用, 1 已使用, 2 已过期
			u = server.user(p);
			String today = LocalDate.now().toString();
			for (JsonElement e : u.has("coupons") ? u.getAsJsonArray("coupons") : new JsonArray()) {
				JsonObject c = e.getAsJsonObject();
				boolean used = get(c, "used").equals("1") || (u.has("used_coupons") && u.getAsJsonArray("used_coupons").contains(c.get("coupon_id")));
				String status = used ? "1" : get(c, "over_time").compareTo(today) < 0 ? "2" : "0";
				if (status.equals(get(p, "status"))) {
					rows.add(c);
				}
			}
			return PlatformServer.page(rows, p);
		case "message_list":
		case "batch_messages": // status 0 unread, 1 read; product 0 is every kind
			u = server.user(p);
			sync();
			for (JsonObject m : messages) {
				if (isFor(m, u) && get(m, "status").equals(get(p, "status"))
						&& (get(p, "product").equals("0") || get(p, "product").equals(get(m, "product")))) {
					rows.add(0, m);
				}
			}
			return PlatformServer.page(rows, p);
		case "read_message":
			u = server.user(p);
			for (JsonObject m : messages) {
				if (isFor(m, u) && get(m, "id").equals(get(p, "id"))) {
					m.addProperty("status", "1");
					return null;
				}
			}
			throw new Refusal("002", "消息不存在");
		case "delete_message":
		case "delete_messages":
			List<String> ids = Arrays.asList(get(p, "id").split(","));
			for (JsonObject m : messages) {
				if (ids.contains(get(m, "id"))) {
					m.addProperty("deleted", "1");
				}
			}
			return null;
		case "net_notices":
			JsonArray notices = data.getAsJsonObject("notices").getAsJsonArray(get(p, "term_id"));
			for (JsonElement e : notices == null ? new JsonArray() : notices) {
				rows.add(e.getAsJsonObject());
			}
			return PlatformServer.page(rows, p);
		default:
			return PlatformServer.NOT_MINE;
		}
	}

	/** The old version's requests (paths under old/): parameters in the query, plain JSON answers. */
	@Override
	public byte[] page(String path, String query) {
		if (!path.startsWith("old/")) {
			return null;
		}
		JsonObject p = new JsonObject(), u, out = new JsonObject();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			p.addProperty(pair.split("=", 2)[0], pair.contains("=") ? pair.split("=", 2)[1] : "");
		}
		try {
			switch (path) {
			case "old/account_info":
				JsonObject old = oldUser(p).getAsJsonObject("old_account"), d = new JsonObject();
				double capital = 0;
				for (JsonElement e : old.getAsJsonArray("projects")) {
					capital += e.getAsJsonObject().get("recovered").getAsBoolean() ? 0 : money(get(e.getAsJsonObject(), "investor_capital"));
				}
				d.addProperty("sum_money", old.get("usable_money").getAsDouble() + old.get("money_freeze").getAsDouble() + capital);
				d.add("money_freeze", old.get("money_freeze"));
				d.add("usable_money", old.get("usable_money"));
				d.add("interest_collection", old.get("interest_collection"));
				out.add("data", d);
				break;
			case "old/account_refund": // the old account's usable money goes to the account balance
				u = oldUser(p);
				double usable = u.getAsJsonObject("old_account").get("usable_money").getAsDouble();
				if (usable <= 0) {
					out.addProperty("info", "老版本账户没有可退款的余额");
					break;
				}
				u.getAsJsonObject("old_account").addProperty("usable_money", 0);
				u.addProperty("balance", PlatformServer.money(money(get(u, "balance")) + usable));
				server.record(u, "old_refund", PlatformServer.money(usable));
				out.addProperty("info", "退款成功，" + PlatformServer.money(usable) + "元已转入账户余额");
				break;
			case "old/investing_projects":
			case "old/recovered_projects":
				JsonArray list = new JsonArray();
				for (JsonElement e : oldUser(p).getAsJsonObject("old_account").getAsJsonArray("projects")) {
					if (e.getAsJsonObject().get("recovered").getAsBoolean() == path.equals("old/recovered_projects")) {
						list.add(e);
					}
				}
				out.add("data", list.size() == 0 ? JsonNull.INSTANCE : list);
				break;
			case "old/apply_redeem": // sh 1 may be redeemed; the request puts it under review (sh 3)
				out.addProperty("status", "0");
				for (JsonElement e : oldUser(p).getAsJsonObject("old_account").getAsJsonArray("projects")) {
					JsonObject project = e.getAsJsonObject();
					if (get(project, "in_id").equals(get(p, "id")) && get(project, "sh").equals("1")) {
						project.addProperty("sh", "3");
						out.addProperty("status", "1");
					}
				}
				break;
			default:
				return null;
			}
		} catch (Refusal r) {
			out.addProperty("ret_code", r.code);
			out.addProperty("ret_msg", r.getMessage());
		}
		return out.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** The figures ACCOUNT_INFO answers beside funds: the personal center, frozen money and amount collected pages read them. */
	void figures(JsonObject u, JsonObject out) {
		double investFrozen = 0, recommMoney = 0, recommInterest = 0;
		for (JsonObject r : mine(u, "invest")) {
			String status = get(project(r), "status");
			double money = money(get(r, "amount"));
			investFrozen += status.equals("1") || status.equals("2") ? money : 0;
			recommMoney += status.equals("4") ? 0 : money;
			recommInterest += status.equals("4") ? 0 : interest(project(r), money);
		}
		double withdrawFrozen = money(get(u, "frozen")), ririyingFrozen = money(get(u, "ririying_frozen"));
		double rryMoney = money(get(u, "day_day_funds"));
		double rryInterest = rryMoney * money(get(server.seed.getAsJsonObject("day_day_win"), "rate")) / 365;
		double actionMoney = money(get(u, "action_money")), actionInterest = money(get(u, "action_interest"));
		out.addProperty("invest_frozen", PlatformServer.money(investFrozen));
		out.addProperty("withdraw_frozen", PlatformServer.money(withdrawFrozen));
		out.addProperty("ririying_frozen", PlatformServer.money(ririyingFrozen));
		out.addProperty("total_frozen", PlatformServer.money(investFrozen + withdrawFrozen + ririyingFrozen));
		out.addProperty("recomm_money", PlatformServer.money(recommMoney));
		out.addProperty("recomm_interest", PlatformServer.money(recommInterest));
		out.addProperty("rry_money", PlatformServer.money(rryMoney));
		out.addProperty("rry_interest", PlatformServer.money(rryInterest));
		out.addProperty("action_money", PlatformServer.money(actionMoney));
		out.addProperty("action_interest", PlatformServer.money(actionInterest));
		out.addProperty("total_curr", PlatformServer.money(recommMoney + recommInterest + rryMoney + rryInterest + actionMoney + actionInterest));
		sync();
		int unread = 0;
		for (JsonObject m : messages) {
			unread += isFor(m, u) && get(m, "status").equals("0") ? 1 : 0;
		}
		out.addProperty("msg_count", String.valueOf(unread));
	}

	/** Turns the records made since the last look into messages for their users. */
	private void sync() {
		for (; recordsSeen < server.records.size(); recordsSeen++) {
			JsonObject r = server.records.get(recordsSeen), kind = kind(r), m = new JsonObject();
			m.addProperty("user_id", get(r, "user_id"));
			m.addProperty("product", get(kind, "product"));
			m.addProperty("title", get(kind, "title"));
			m.addProperty("content", text(kind, "content", r));
			m.addProperty("receive_time", get(r, "time"));
			addMessage(m);
		}
	}

	private void addMessage(JsonObject m) {
		m.addProperty("id", String.valueOf(messages.size() + 1));
		m.addProperty("status", "0");
		messages.add(m);
	}

	private static boolean isFor(JsonObject message, JsonObject u) {
		return get(message, "user_id").equals(get(u, "user_id")) && !get(message, "deleted").equals("1");
	}

	/** The user's records of the given kinds (all when none), newest first. */
	private List<JsonObject> mine(JsonObject u, String... kinds) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : server.records) {
			if (get(r, "user_id").equals(get(u, "user_id")) && (kinds.length == 0 || Arrays.asList(kinds).contains(get(r, "kind")))) {
				out.add(0, r);
			}
		}
		return out;
	}

	/** A record's number: its place in server.records, from 1. */
	private String recordId(JsonObject r) {
		int i = 0;
		while (server.records.get(i) != r) {
			i++;
		}
		return String.valueOf(i + 1);
	}

	private JsonObject kind(JsonObject r) {
		JsonObject kinds = data.getAsJsonObject("kinds");
		return kinds.has(get(r, "kind")) ? kinds.getAsJsonObject(get(r, "kind")) : kinds.getAsJsonObject("other");
	}

	/** The kind's text for the record: %1$s is the amount, %2$s the project's name. */
	private String text(JsonObject kind, String key, JsonObject r) {
		return String.format(get(kind, key), get(r, "amount"), get(project(r), "name"));
	}

	/** The seeded project an invest record names by loan_id (empty for other records). */
	private JsonObject project(JsonObject r) {
		for (Map.Entry<String, JsonElement> list : server.seed.getAsJsonObject("projects").entrySet()) {
			for (JsonElement e : list.getValue().getAsJsonArray()) {
				if (get(e.getAsJsonObject(), "loan_id").equals(get(r, "loan_id"))) {
					return e.getAsJsonObject();
				}
			}
		}
		return new JsonObject();
	}

	/** Interest at the project's yearly rate (percent) over its term: months for type 3, days otherwise. */
	private static double interest(JsonObject project, double money) {
		double term = money(get(project, "deadline")) / (get(project, "type").equals("3") ? 12 : 365);
		return money * money(get(project, "rate")) / 100 * term;
	}

	/** A row of the investment history: RepayContentInfo and Bidding each read their fields from it. */
	private JsonObject investRow(JsonObject r) {
		JsonObject project = project(r), row = new JsonObject();
		double money = money(get(r, "amount"));
		LocalDate start = LocalDate.parse(get(r, "time").substring(0, 10));
		int term = (int) money(get(project, "deadline"));
		String due = (get(project, "type").equals("3") ? start.plusMonths(term) : start.plusDays(term)).toString();
		row.addProperty("invest_id", recordId(r));
		row.addProperty("loan_name", get(project, "name"));
		row.addProperty("money", get(r, "amount"));
		row.addProperty("scale", get(project, "rate"));
		row.addProperty("create_time", get(r, "time"));
		row.addProperty("last_pay_date", due);
		row.addProperty("should_moeny", PlatformServer.money(money + interest(project, money)));
		row.addProperty("already_moeny", "0.00");
		row.addProperty("next_repay_day", due);
		row.addProperty("buy_flag", get(r, "buy_flag").isEmpty() ? "1" : get(r, "buy_flag"));
		return row;
	}

	/** The user an old-version request names by uid; one without an old account has an empty one. */
	private JsonObject oldUser(JsonObject p) throws Refusal {
		JsonObject id = new JsonObject();
		id.addProperty("user_id", get(p, "uid"));
		JsonObject u = server.user(id);
		if (!u.has("old_account")) {
			u.add("old_account", JsonParser.parseString("{\"usable_money\":0,\"money_freeze\":0,\"interest_collection\":0,\"projects\":[]}"));
		}
		return u;
	}


	private static double money(String s) {
		return s.isEmpty() ? 0 : Double.parseDouble(s);
	}

}
