// Stands in for the app's server (ApiCodes.COMPANY_URL http://app.example/v1.0/companyuser/ and the
// other hosts the code names), which can't be had. A JDK HttpServer on 127.0.0.1 (free port) that
// answers the absolute-URI requests a proxied client sends, by path, with the envelope
// {"code":..,"reason":..,"data":{..}}, computed from seed.json and what it is sent. It sets
// nothing globally: callers point http.proxyHost/http.proxyPort at 127.0.0.1:port().
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class StubServer {
	/**
	 * Items per page in every list that page(List, Map) builds: 23 items give totalpage 3, and
	 * page 2 holds items 20 to 22.
	 */
	private static final int PAGE_SIZE = 10;
	/**
	 * Bytes sent for any image request whose last path segment was not stored by storeImage,
	 * verify-code images included.
	 */
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
	/** Calls that answer 601 unless the uid (or loginid) param is a logged-in account's loginid. */
	private static final Set<String> NEED_LOGIN = new HashSet<>(Arrays.asList("account/logout", "account/pwd",
			"account/profile", "account/myorder/list", "account/messages/list", "account/messages/opr",
			"account/favorites/list", "account/favorites/opr", "account/mypromotion", "account/mycar/list",
			"account/mycar/add", "account/mycar/opr", "myproduct/list", "myproduct/create", "statistic",
			"statistic/list", "comments/create", "comments/opr"));

	private final HttpServer http;
	/**
	 * Accounts are copied out of the seed once. Cities, shops, provinces, violations, promotions,
	 * coupons, keywords, home and version are read from it on every request. publishVersion and
	 * the cmtcnt that shops() writes therefore change it in place.
	 */
	private final JsonObject seed;
	/**
	 * Insertion order is kept, so page(String, Map) scans accounts in the order they were created;
	 * newAccount replaces an entry with the same phone.
	 */
	private final Map<String, JsonObject> accounts = new LinkedHashMap<>(); // phone -> account
	/**
	 * Only accounts in this map count as logged in for handle and NEED_LOGIN. Login and
	 * registration add to it and logout removes from it. A seeded account stays out until it logs
	 * in.
	 */
	private final Map<String, JsonObject> loggedIn = new HashMap<>(); // loginid -> account
	private final Map<String, String> smsCodes = new HashMap<>(); // phone -> code sent
	/**
	 * Set each time a verify-code image is fetched for a uid and compared by the weizhang call.
	 * The code is never removed, so it stays valid until the next image is fetched.
	 */
	private final Map<String, String> verifyCodes = new HashMap<>(); // uid -> code on the last image
	private final Map<String, List<JsonObject>> comments = new HashMap<>(); // companyid -> comments
	private final Map<String, byte[]> images = new HashMap<>();
	private final Random random = new Random();
	/**
	 * One counter for every generated id: seeded items, messages, products, comments, cars, image
	 * names, rescue orders and fresh uids. Each use takes a new number, and all uses happen under
	 * the lock.
	 */
	private int nextId = 1;

	private StubServer() throws IOException {
		try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
			seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
		}
		for (JsonElement e : seed.getAsJsonArray("accounts")) {
			JsonObject seeded = e.getAsJsonObject();
			// Seeded passwords are stored as their MD5 hex, and login compares the sent string to
			// that hash as it is.
			JsonObject acc = newAccount(str(seeded, "phone"), md5(str(seeded, "password")));
			for (String k : new String[] { "name", "description", "balance" }) {
				acc.addProperty(k, str(seeded, k));
			}
			for (String k : new String[] { "orders", "messages", "cars" }) {
				for (JsonElement item : seeded.getAsJsonArray(k)) {
					// Each item is a deep copy, so the seed keeps no ids and every copy gets a
					// fresh one.
					JsonObject copy = item.getAsJsonObject().deepCopy();
					copy.addProperty("id", String.valueOf(nextId++));
					acc.getAsJsonArray(k).add(copy);
				}
			}
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A single context at "/" routes every path to handle, which dispatches on the path
		// itself.
		http.createContext("/", this::handle);
	}

	/**
	 * The server is listening once this returns, so port() can be passed to the proxy settings
	 * right away.
	 */
	public static StubServer start() throws IOException {
		StubServer server = new StubServer();
		server.http.start();
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/**
	 * A delay of 0 stops at once, without waiting for exchanges still running.
	 */
	public void stop() {
		http.stop(0);
	}

	/** The code drawn on the last verify-code image fetched for this uid (what the user reads), or null. */
	public synchronized String verifyCode(String uid) {
		// Synchronized like handle, so the read never overlaps a request that is changing the map.
		return verifyCodes.get(uid);
	}

	/** The last SMS code sent to this phone (what the phone would receive), or null. */
	public synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** Publishes a new app version, as the operators would: useractive offers it to older apps. */
	public synchronized void publishVersion(String name, boolean force) {
		// The version is changed inside the seed, which is where useractive and badgepoll read it.
		seed.getAsJsonObject("version").addProperty("name", name);
		seed.getAsJsonObject("version").addProperty("force", force);
	}

	/**
	 * Synchronized, so requests run one at a time and the maps and seed need no other locking.
	 */
	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = new HashMap<>();
			Map<String, byte[]> files = new HashMap<>();
			// Query parameters are read first; form or multipart fields with the same name then
			// overwrite them.
			parseForm(ex.getRequestURI().getRawQuery(), q);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/")) {
				// The boundary is cut out of the header, for example "multipart/form-data;
				// boundary=xyz" gives xyz, with any surrounding quotes dropped.
				parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), q, files);
			} else if (body.length > 0) {
				parseForm(new String(body, StandardCharsets.UTF_8), q);
			}
			int at = path.indexOf("user/"); // companyuser/ or enduser/
			// Everything after the first "user/" is the call name, so
			// "/v1.0/companyuser/account/login" gives "account/login". A path without "user/"
			// keeps everything after its leading slash.
			String api = at < 0 ? path.substring(1) : path.substring(at + 5);
			// A verifycode request carrying a random parameter is the image link that the JSON
			// verifycode call hands out; without that parameter the request falls through to api.
			if (path.matches(".*\\.(png|jpg|jpeg|gif)$") || api.startsWith("img/")
					|| (api.equals("verifycode") && q.containsKey("random"))) {
				if (api.equals("verifycode")) {
					// Each fetch draws a new four-digit code, padded with zeros (42 becomes
					// "0042"). The image bytes do not depend on the code, so verifyCode(uid) is
					// how to read it.
					verifyCodes.put(q.get("uid"), String.format("%04d", random.nextInt(10000)));
				}
				// Stored images are looked up by their last path segment alone, matching the URL
				// that storeImage returns.
				byte[] img = images.get(path.substring(path.lastIndexOf('/') + 1));
				send(ex, 200, "image/png", img != null ? img : PNG);
			} else if (api.equals("myproduct/get") || api.equals("scan/product") || api.equals("term") || api.equals("order")
					|| api.equals("download")) {
				send(ex, 200, "text/html; charset=utf-8", page(api, q).getBytes(StandardCharsets.UTF_8));
			} else {
				// The account comes from uid when uid is a logged-in loginid, and from the loginid
				// parameter otherwise. A missing loginid becomes the string "null", which no
				// generated loginid equals because each one starts with "L".
				JsonObject acc = loggedIn.get(q.containsKey("uid") && loggedIn.containsKey(q.get("uid")) ? q.get("uid")
						: String.valueOf(q.get("loginid")));
				// Calls in NEED_LOGIN answer 601 before api runs, so those cases in api use acc
				// without a null check.
				JsonObject answer = NEED_LOGIN.contains(api) && acc == null ? envelope(601, "请先登录", new JsonObject())
						: api(api, q, files, acc);
				send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while handling is answered with HTTP 500 and the exception's text as
			// plain text.
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private JsonObject api(String api, Map<String, String> q, Map<String, byte[]> files, JsonObject acc) {
		JsonObject d = new JsonObject();
		switch (api) {
		case "smscode": {
			String phone = q.getOrDefault("phone", "");
			// Only 11 digits starting with 1 are accepted.
			if (!phone.matches("1\\d{10}")) {
				return envelope(302, "手机号码格式不正确", d);
			}
			// Six digits, zero-padded. This replaces any earlier code for the phone and is
			// readable through smsCode.
			smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
			return ok(result(d, "success", "验证码已发送"));
		}
		case "account/reg": {
			String phone = q.getOrDefault("phone", "");
			if (accounts.containsKey(phone)) {
				return envelope(302, "该手机号已注册", d);
			}
			// The code must equal the last one sent to this phone; a missing code is rejected.
			if (q.get("smscode") == null || !q.get("smscode").equals(smsCodes.get(phone))) {
				return envelope(302, "验证码错误", d);
			}
			if (q.getOrDefault("password", "").isEmpty()) {
				return envelope(302, "请输入密码", d);
			}
			// The code is removed once used, so it works only once.
			smsCodes.remove(phone);
			// The password is kept exactly as sent, so login has to send the same string later.
			JsonObject created = newAccount(phone, q.get("password"));
			created.addProperty("name", phone);
			JsonObject welcome = new JsonObject();
			welcome.addProperty("id", String.valueOf(nextId++));
			welcome.addProperty("date", now());
			welcome.addProperty("text", "欢迎注册");
			JsonObject from = new JsonObject(); // every message names its sender, as the seeded ones do
			from.addProperty("image", "http://app.example/img/sys.png");
			from.addProperty("loginid", "system");
			from.addProperty("name", "系统消息");
			welcome.add("from", from);
			created.getAsJsonArray("messages").add(welcome);
			// A new account is logged in at once; loginAnswer adds it to loggedIn.
			return ok(loginAnswer(created, "注册成功"));
		}
		case "account/login": {
			// Accounts are keyed by phone, so the username is the phone number.
			JsonObject found = accounts.get(q.getOrDefault("username", ""));
			if (found == null || !q.getOrDefault("password", "").equals(str(found, "password"))) {
				return envelope(302, "用户名或密码错误", d);
			}
			return ok(loginAnswer(found, "登录成功"));
		}
		case "account/pwdrecall": {
			String phone = q.getOrDefault("phone", "");
			if (!accounts.containsKey(phone)) {
				return envelope(302, "该手机号未注册", d);
			}
			if (q.get("smscode") == null || !q.get("smscode").equals(smsCodes.get(phone))) {
				return envelope(302, "验证码错误", d);
			}
			smsCodes.remove(phone);
			accounts.get(phone).addProperty("password", q.get("newpassword"));
			return ok(result(d, "success", "密码已重置"));
		}
		case "account/pwd":
			if (!String.valueOf(q.get("password")).equals(str(acc, "password"))) {
				return ok(result(d, "fail", "原密码错误"));
			}
			acc.addProperty("password", q.get("newpassword"));
			return ok(result(d, "success", "密码修改成功"));
		case "account/logout":
			// The account only leaves loggedIn; its data stays in accounts.
			loggedIn.remove(str(acc, "loginid"));
			return ok(result(d, "success", "已退出"));
		case "account/profile":
			// The same call both updates and reads. It updates when a nickname or an image file is
			// sent; a description sent without either is not stored, and the call returns the
			// profile instead.
			if (q.containsKey("nickname") || files.containsKey("image")) {
				for (String k : new String[] { "nickname", "description" }) {
					if (q.containsKey(k)) {
						acc.addProperty(k.equals("nickname") ? "name" : k, q.get(k));
					}
				}
				if (files.containsKey("image")) {
					acc.addProperty("image", storeImage(files.get("image")));
					d.addProperty("imageurl", str(acc, "image"));
				}
				return ok(result(d, "success", "修改成功"));
			}
			d.addProperty("balance", str(acc, "balance"));
			d.addProperty("desciption", str(acc, "description"));
			d.addProperty("image", str(acc, "image"));
			d.addProperty("messages", String.valueOf(acc.getAsJsonArray("messages").size()));
			d.addProperty("nickname", str(acc, "name"));
			d.addProperty("phone", str(acc, "phone"));
			return ok(d);
		case "imgupload":
			if (acc == null) { // the upload task reads only data.result, so a refusal comes as a "fail"
				return ok(result(d, "fail", "请先登录"));
			}
			if (!files.containsKey("image")) {
				return ok(result(d, "fail", "没有图片"));
			}
			d.addProperty("imageurl", storeImage(files.get("image")));
			return ok(result(d, "success", "上传成功"));
		case "useractive": {
			JsonObject known = loggedIn.get(q.get("uid"));
			// A uid that is not logged in is replaced with a fresh "d" id, which never matches a
			// loginid.
			d.addProperty("uid", known != null ? str(known, "loginid") : "d" + nextId++);
			d.add("defaultcity", seed.getAsJsonArray("cities").get(0));
			if (known != null) {
				d.add("login", userInfo(known));
			}
			JsonObject version = seed.getAsJsonObject("version");
			String ver = q.getOrDefault("ver", "");
			// The version after "ad." is compared with the published name as a string. For
			// example, "ad.1.0" against "1.1" offers the update, while "ad.1.10" against "1.9"
			// does not, because "1.10" sorts after "1.9".
			if (ver.startsWith("ad.") && ver.substring(3).compareTo(str(version, "name")) < 0) {
				d.add("update", version);
			}
			return ok(d);
		}
		case "home":
			return ok(seed.getAsJsonObject("home"));
		case "badgepoll": {
			String version = str(seed.getAsJsonObject("version"), "badge");
			JsonObject known = loggedIn.get(q.get("uid"));
			d.addProperty("version", version);
			d.addProperty("home", false);
			// True whenever badgever is missing or differs from the seed's badge value.
			d.addProperty("promotion", !version.equals(q.get("badgever")));
			d.addProperty("account", known != null && known.getAsJsonArray("messages").size() > 0);
			return ok(d);
		}
		case "myproduct/create": {
			if (q.getOrDefault("title", "").isEmpty()) {
				return envelope(302, "请填写名称", d);
			}
			// The product and its order share this id, so page(String, Map) can find either one by
			// it.
			String id = String.valueOf(nextId++);
			JsonObject product = new JsonObject();
			product.addProperty("id", id);
			product.addProperty("title", q.get("title"));
			product.addProperty("description", q.get("description"));
			product.addProperty("price", q.get("price"));
			acc.getAsJsonArray("products").add(product);
			JsonObject order = new JsonObject();
			order.addProperty("id", id);
			order.addProperty("title", q.get("title"));
			order.addProperty("price", q.get("price"));
			order.addProperty("date", now());
			order.addProperty("state", 0);
			order.addProperty("quan", false);
			order.addProperty("text", q.get("description"));
			acc.getAsJsonArray("orders").add(order);
			d.addProperty("id", id);
			d.addProperty("title", q.get("title"));
			d.addProperty("desciption", q.get("description"));
			d.addProperty("price", q.get("price"));
			return ok(d);
		}
		case "myproduct/list":
			// newestFirst reverses insertion order; items are only ever appended, so the last one
			// added comes first.
			return ok(page(newestFirst(acc.getAsJsonArray("products")), q));
		case "account/myorder/list": {
			List<JsonObject> orders = newestFirst(acc.getAsJsonArray("orders"));
			return ok(withAmount(page(orders, q), orders));
		}
		case "statistic/list": {
			String period = q.getOrDefault("date", "today");
			// "today" becomes the current day's "yyyy-MM-dd" prefix; any other value is used as a
			// date prefix as it stands.
			String prefix = period.equals("today") ? now().substring(0, 10) : period;
			List<JsonObject> orders = new ArrayList<>();
			for (JsonObject o : newestFirst(acc.getAsJsonArray("orders"))) {
				if (str(o, "date").startsWith(prefix)) {
					orders.add(o);
				}
			}
			return ok(withAmount(page(orders, q), orders));
		}
		case "statistic": {
			// With group=day, orders from the given month (the current month by default) are
			// grouped by day. Otherwise all orders are grouped by month.
			boolean byDay = "day".equals(q.get("group"));
			String month = q.getOrDefault("month", now().substring(0, 7));
			Map<String, JsonObject> groups = new LinkedHashMap<>();
			for (JsonObject o : newestFirst(acc.getAsJsonArray("orders"))) {
				String date = str(o, "date");
				if (byDay && !date.startsWith(month)) {
					continue;
				}
				String key = date.substring(0, byDay ? 10 : 7);
				JsonObject g = groups.computeIfAbsent(key, k -> new JsonObject());
				// Count and amount are kept as strings and parsed again for each order. Prices
				// "10" and "5.5" on the same day give count "2", amount "15.50" and a text naming
				// 2 orders.
				int count = g.has("count") ? Integer.parseInt(str(g, "count")) + 1 : 1;
				double amount = (g.has("amount") ? Double.parseDouble(str(g, "amount")) : 0) + number(str(o, "price"));
				g.addProperty("date", key);
				g.addProperty("count", String.valueOf(count));
				g.addProperty("amount", String.format("%.2f", amount));
				g.addProperty("text", "共" + count + "单");
			}
			return ok(page(new ArrayList<>(groups.values()), q));
		}
		case "account/messages/list":
			return ok(page(newestFirst(acc.getAsJsonArray("messages")), q));
		case "account/messages/opr":
			return ok(result(d, removeById(acc.getAsJsonArray("messages"), q.get("messageid")) ? "success" : "fail", ""));
		case "account/favorites/list": {
			List<JsonObject> shops = new ArrayList<>();
			for (JsonObject s : shops()) {
				if (acc.getAsJsonArray("favorites").contains(s.get("id"))) {
					shops.add(s);
				}
			}
			return ok(page(shops, q));
		}
		case "account/favorites/opr": {
			JsonArray favorites = acc.getAsJsonArray("favorites");
			// The company is removed first, so adding it twice leaves one entry. The call answers
			// "fail" only when a removal finds nothing to remove.
			boolean had = favorites.remove(new com.google.gson.JsonPrimitive(q.getOrDefault("companyid", "")));
			if ("add".equals(q.get("cmd"))) {
				favorites.add(q.get("companyid"));
			}
			return ok(result(d, had || "add".equals(q.get("cmd")) ? "success" : "fail", ""));
		}
		case "comments/list":
			return ok(page(newestFirst(comments(q.get("companyid"))), q));
		case "comments/create": {
			String text = q.getOrDefault("text", "").trim();
			// The score must be one digit from 0 to 5, optionally followed by a decimal part:
			// "4.5" passes, "10" fails.
			if (text.isEmpty() || !q.getOrDefault("score", "").matches("[0-5](\\.\\d+)?")) {
				return ok(result(d, "fail", text.isEmpty() ? "评论内容不能为空" : "请打分"));
			}
			JsonObject c = new JsonObject();
			c.addProperty("id", String.valueOf(nextId++));
			c.addProperty("date", now());
			c.addProperty("score", q.get("score"));
			c.addProperty("text", text);
			c.add("user", userInfo(acc));
			comments(q.get("companyid")).add(c);
			return ok(result(d, "success", "评论成功"));
		}
		case "comments/opr":
			// Comments of every company are searched by id. A report succeeds on any comment, but
			// only the author can delete one.
			for (List<JsonObject> list : comments.values()) {
				for (JsonObject c : list) {
					if (str(c, "id").equals(q.get("commentid"))) {
						if ("report".equals(q.get("cmd"))) {
							return ok(result(d, "success", "已举报"));
						}
						if (!str(c.getAsJsonObject("user"), "loginid").equals(str(acc, "loginid"))) {
							return ok(result(d, "fail", "只能删除自己的评论"));
						}
						list.remove(c);
						// Returning right after the removal keeps the loop from continuing over
						// the list it just changed.
						return ok(result(d, "success", "已删除"));
					}
				}
			}
			return ok(result(d, "fail", "评论不存在"));
		case "promotion/list":
			return ok(page(list(seed.getAsJsonArray("promotions")), q));
		case "account/mypromotion":
			return ok(page(list(seed.getAsJsonArray("coupons")), q));
		case "account/mycar/list":
			d.add("cars", acc.getAsJsonArray("cars"));
			return ok(d);
		case "account/mycar/add":
		// Both calls share this code. opr needs an existing carid, while add with a matching carid
		// updates that car instead of adding one.
		case "account/mycar/opr": {
			JsonArray cars = acc.getAsJsonArray("cars");
			if ("del".equals(q.get("cmd"))) {
				return ok(result(d, removeById(cars, q.get("carid")) ? "success" : "fail", ""));
			}
			if (q.getOrDefault("pai", "").isEmpty()) {
				return ok(result(d, "fail", "请填写车牌号"));
			}
			JsonObject car = null;
			for (JsonElement e : cars) {
				// The last car with a matching id wins.
				car = str(e.getAsJsonObject(), "id").equals(q.get("carid")) ? e.getAsJsonObject() : car;
			}
			if (car == null && api.endsWith("opr")) {
				return ok(result(d, "fail", "车辆不存在"));
			}
			if (car == null) {
				car = new JsonObject();
				car.addProperty("id", String.valueOf(nextId++));
				cars.add(car);
			}
			for (String k : new String[] { "pai", "carname", "chejia", "fadongji" }) {
				// All four fields are overwritten; a field that is not sent is stored as JSON
				// null.
				car.addProperty(k, q.get(k));
			}
			return ok(result(d, "success", ""));
		}
		case "weizhang/cities":
			d.add("meta", seed.getAsJsonArray("provinces"));
			return ok(d);
		case "weizhang": {
			boolean known = false;
			for (JsonElement p : seed.getAsJsonArray("provinces")) {
				for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
					// The city has to match the id of some city in the seed's provinces.
					known |= str(c.getAsJsonObject(), "id").equals(q.get("city"));
				}
			}
			if (!known || q.getOrDefault("pai", "").isEmpty()) {
				return envelope(302, known ? "请填写车牌号" : "暂不支持该城市", d);
			}
			// The code must equal the one drawn on the last verify-code image fetched under the
			// same uid.
			if (q.get("verifycode") == null || !q.get("verifycode").equals(verifyCodes.get(q.get("uid")))) {
				return envelope(302, "验证码错误", d);
			}
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject v : list(seed.getAsJsonArray("violations"))) {
				if (str(v, "pai").equalsIgnoreCase(q.get("pai"))) {
					found.add(v);
				}
			}
			// A plate's violations come whole, in one page, whatever page the app names.
			return ok(page(found, new HashMap<String, String>()));
		}
		case "verifycode":
			// The link carries a random parameter, so fetching it goes to the image branch in
			// handle, which draws the code.
			d.addProperty("verfyCodeLink", "http://app.service.example/v1.0/companyuser/verifycode?uid="
					+ q.get("uid") + "&service=" + q.get("service") + "&random=" + random.nextInt(100000));
			return ok(d);
		case "cities":
			d.add("cities", seed.getAsJsonArray("cities"));
			return ok(d);
		case "search/keywords":
			d.add("keywords", seed.getAsJsonArray("keywords"));
			return ok(d);
		case "search": {
			// The result screen sends its keywords URL-encoded (once more than the form encoding).
			String words = URLDecoder.decode(q.getOrDefault("Keywords", ""), StandardCharsets.UTF_8);
			String city = q.getOrDefault("location", "");
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject s : shops()) {
				// A location that is not all digits, an empty one included, matches every city.
				// Empty keywords match every shop, since every string contains "".
				boolean cityMatch = !city.matches("\\d+") || str(s, "city").equals(city);
				if (cityMatch && (str(s, "title") + str(s, "desciption") + str(s, "addr")).contains(words)) {
					found.add(s);
				}
			}
			return ok(page(found, q));
		}
		case "rescue": {
			// Position is "x,y"; a missing y counts as 0.
			String[] pos = q.getOrDefault("pos", "0,0").split(",");
			JsonObject nearest = null;
			double best = Double.MAX_VALUE;
			for (JsonObject s : shops()) {
				String[] at = str(s, "location").split(",");
				// Plain distance on the two coordinate numbers; unparsable parts count as 0. With
				// no shops, nearest stays null and str turns its fields into "".
				double dist = Math.hypot(number(at[0]) - number(pos[0]), number(at[1]) - number(pos.length > 1 ? pos[1] : "0"));
				if (dist < best) {
					best = dist;
					nearest = s;
				}
			}
			d.addProperty("orderid", "R" + nextId++);
			d.addProperty("user", str(nearest, "title"));
			d.addProperty("address", str(nearest, "addr"));
			return ok(d);
		}
		case "pushstart":
			return ok(result(d, "success", ""));
		default:
			// The 404 is only inside the envelope; handle still sends HTTP status 200.
			return envelope(404, "未知接口 " + api, d);
		}
	}

	private String page(String api, Map<String, String> q) {
		// This text is used when no product or order matches the id.
		String body = "使用条款：本应用由商户使用，服务内容以门店说明为准。";
		for (JsonObject acc : accounts.values()) {
			for (String k : new String[] { "products", "orders" }) {
				for (JsonElement e : acc.getAsJsonArray(k)) {
					JsonObject o = e.getAsJsonObject();
					// The productid parameter is used when sent, and id otherwise. Orders are
					// scanned after products and the last match wins, so for a created product,
					// which shares its id with its order, the page shows the order's text.
					if (str(o, "id").equals(q.getOrDefault("productid", q.get("id")))) {
						body = str(o, "title") + " ￥" + str(o, "price") + " " + str(o, k.equals("orders") ? "text" : "description");
					}
				}
			}
		}
		return "<html><head><meta charset=\"utf-8\"><title>" + api + "</title></head><body><p>" + body + "</p></body></html>";
	}

	private JsonObject newAccount(String phone, String md5Password) {
		JsonObject acc = new JsonObject();
		acc.addProperty("phone", phone);
		acc.addProperty("password", md5Password);
		// The loginid is derived from the phone alone, so the same phone gets the same loginid in
		// every run.
		acc.addProperty("loginid", "L" + md5(phone).substring(0, 12));
		acc.addProperty("image", "http://app.example/img/avatar.png");
		acc.addProperty("balance", "0.00");
		for (String k : new String[] { "products", "orders", "messages", "cars", "favorites" }) {
			acc.add(k, new JsonArray());
		}
		accounts.put(phone, acc);
		return acc;
	}

	private JsonObject loginAnswer(JsonObject acc, String text) {
		loggedIn.put(str(acc, "loginid"), acc);
		JsonObject d = result(new JsonObject(), "success", text);
		d.addProperty("loginid", str(acc, "loginid"));
		d.addProperty("name", str(acc, "name"));
		return d;
	}

	private JsonObject userInfo(JsonObject acc) {
		JsonObject u = new JsonObject();
		u.addProperty("image", str(acc, "image"));
		u.addProperty("loginid", str(acc, "loginid"));
		u.addProperty("name", str(acc, "name"));
		return u;
	}

	/**
	 * These are the seed's own objects, so the comment count written here stays in the seed and is
	 * refreshed on each call.
	 */
	private List<JsonObject> shops() {
		List<JsonObject> shops = list(seed.getAsJsonArray("shops"));
		for (JsonObject s : shops) {
			s.addProperty("cmtcnt", String.valueOf(comments(str(s, "id")).size()));
		}
		return shops;
	}

	private List<JsonObject> comments(String companyid) {
		// String.valueOf puts every missing companyid under the single key "null".
		return comments.computeIfAbsent(String.valueOf(companyid), k -> new ArrayList<>());
	}

	private String storeImage(byte[] bytes) {
		// The URL ends in the stored name, for example "12.png", which the image branch in handle
		// looks up.
		String name = nextId++ + ".png";
		images.put(name, bytes);
		return "http://app.example/v1.0/companyuser/img/" + name;
	}

	private static JsonObject page(List<JsonObject> items, Map<String, String> q) {
		// A negative or unparsable p gives page 0. A page past the end gives no items but still
		// reports currentpage as asked.
		int p = Math.max(0, (int) number(q.getOrDefault("p", "0"))); // pages count from 0, as the app's lists ask
		// Rounds up and is never below 1: 0 items give 1 page, 10 give 1, and 11 give 2.
		int totalpage = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		JsonArray pageItems = new JsonArray();
		for (int i = p * PAGE_SIZE; i < Math.min(items.size(), (p + 1) * PAGE_SIZE); i++) {
			pageItems.add(items.get(i));
		}
		JsonObject d = new JsonObject();
		d.addProperty("currentpage", p);
		d.addProperty("total", items.size());
		d.addProperty("totalpage", totalpage);
		d.addProperty("type", 0);
		d.add("items", pageItems);
		return d;
	}

	private static JsonObject withAmount(JsonObject d, List<JsonObject> orders) {
		double amount = 0;
		for (JsonObject o : orders) {
			amount += number(str(o, "price"));
		}
		// Two decimals as a string, so a sum of 12.5 becomes "12.50".
		d.addProperty("amount", String.format("%.2f", amount));
		return d;
	}

	private static List<JsonObject> list(JsonArray array) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : array) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	/**
	 * Works on a copy, so the account's arrays keep their insertion order.
	 */
	private static List<JsonObject> newestFirst(List<JsonObject> items) {
		List<JsonObject> copy = new ArrayList<>(items);
		Collections.reverse(copy);
		return copy;
	}

	private static List<JsonObject> newestFirst(JsonArray items) {
		return newestFirst(list(items));
	}

	private static boolean removeById(JsonArray array, String id) {
		for (JsonElement e : array) {
			if (str(e.getAsJsonObject(), "id").equals(id)) {
				// Only the first match is removed, and returning at once keeps the loop from
				// continuing over the changed array.
				return array.remove(e);
			}
		}
		return false;
	}

	private static JsonObject result(JsonObject d, String result, String text) {
		d.addProperty("result", result);
		d.addProperty("text", text);
		return d;
	}

	private static JsonObject ok(JsonObject data) {
		return envelope(200, "", data);
	}

	private static JsonObject envelope(int code, String reason, JsonObject data) {
		JsonObject answer = new JsonObject();
		answer.addProperty("code", code);
		answer.addProperty("reason", reason);
		answer.add("data", data);
		return answer;
	}

	private static String str(JsonObject o, String key) {
		// A missing key, a null object or a JSON null all read as "".
		return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
	}

	/**
	 * An unparsable or null string gives 0, because the NullPointerException is caught as a
	 * RuntimeException too.
	 */
	private static double number(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static String now() {
		// Minute precision; the first 10 characters are the day and the first 7 the month, which
		// is how statistic groups.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	private static String md5(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			// Each digest byte becomes two lowercase hex digits, giving 32 characters.
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes())) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void parseForm(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) {
			return;
		}
		// A key without "=" maps to "". A later duplicate key overwrites an earlier one.
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** Good enough for the parts the app sends: text fields, and files under a part name. */
	private static void parseMultipart(byte[] body, String boundary, Map<String, String> texts, Map<String, byte[]> files) {
		// ISO-8859-1 maps each byte to exactly one char and back, so file bytes come through the
		// string split unchanged.
		String all = new String(body, StandardCharsets.ISO_8859_1);
		// The preamble and the closing "--" piece contain no blank line, so the check below skips
		// them.
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String headers = part.substring(0, split);
			// The CRLF that comes before the next boundary is dropped; Math.max keeps a too-short
			// part from giving a negative range.
			String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
			if (!name.find()) {
				continue;
			}
			if (headers.contains("filename=")) {
				files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
			} else {
				// Text fields are turned back into bytes and decoded as UTF-8, so non-Latin values
				// survive.
				texts.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().add("Content-Type", type);
		// The exact length is known beforehand, so the response is sent with a fixed
		// Content-Length.
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}
}
