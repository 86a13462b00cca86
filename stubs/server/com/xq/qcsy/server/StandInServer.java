// Stand-in of the app's platform server. It answers every endpoint of com.xq.qcsy.config.NetConfig
// in memory, starting from seed.json, with the envelope parser/ResponseParser reads:
// {"code":200,"data":<json>,"message":"..","timestamp":..}; code 888 when the login is no longer valid.
// WeChat and Alipay payments stay unpaid here; only balance payments complete.
package com.xq.qcsy.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Serves a local HTTP API on 127.0.0.1. The constructor loads seed.json and chat.html into
 * in-memory tables, and defineRoutes maps each path to a handler with a login level. handle passes
 * every exchange to the synchronized answer, so handlers and state changes run one at a time.
 * answer serves /static/ and /customer/chat directly. For other paths it parses the request with
 * read, checks any sign, takes the user from a token parameter or header, and wraps the handler's
 * result, converted by value, in the envelope. A Fail becomes the envelope's code and message;
 * other exceptions reach handle as HTTP 500.
 */
public class StandInServer {

    /** What a request may do without a login: nothing, something (user-specific extras), everything. */
    private static final int LOGIN = 2, OPTIONAL = 1, PUBLIC = 0;
    private static final String LOGIN_INVALID = "登录已失效，请重新登录";

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject seed;
    private final Map<String, Route> routes = new HashMap<>();

    // state
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // scene:mobile -> {code, sent at}
    private final Map<String, String> lastSms = new HashMap<>(); // mobile -> code
    private final Map<Integer, JsonObject> games = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> platforms = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> platformGames = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> couponTemplates = new LinkedHashMap<>();
    private final List<UserCoupon> userCoupons = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> walletRecords = new ArrayList<>();
    private final List<JsonObject> inviteIncome = new ArrayList<>();
    private final List<JsonObject> withdraws = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> gameRequests = new ArrayList<>();
    private final List<JsonObject> cutPriceNotices = new ArrayList<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<String> searches = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<Integer, List<JsonObject>> chats = new HashMap<>(); // user id (0: not logged in) -> chat
    /**
     * The customer-service chat page, stubs/server/chat.html. It calls the app through the JS interface
     * QKJS_JAVA (callAndroidFunction(json): pageLoaded, pushMessage, selectImage, closeService), takes the
     * app's answers in onNativeCallback(base64 JSON) and the back key in onBackButtonClick(); a reply may
     * carry an xiongqi://customer recharge link.
     */
    private final String chatPage;
    private int nextUserId, nextId = 1000;

    private StandInServer(int port) throws IOException {
        seed = loadSeed();
        try (InputStream in = open("chat.html")) {
            chatPage = new String(readAll(in), StandardCharsets.UTF_8);
        }
        for (JsonElement e : seed.getAsJsonArray("games")) games.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("platforms")) platforms.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("platform_games")) platformGames.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("coupons")) couponTemplates.put(id(e), e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = new User(e.getAsJsonObject());
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject s = e.getAsJsonObject();
            Order o = new Order(s.get("order_no").getAsString(), s.get("user_id").getAsInt());
            o.platformGameId = s.get("game_platform_app_id").getAsInt();
            o.gameAccount = s.get("game_account").getAsString();
            o.money = money(s.get("recharge_money").getAsString());
            o.discount = s.get("discount").getAsString();
            o.remark = s.get("remark").getAsString();
            o.createdAt = parseTime(s.get("created_at").getAsString());
            o.payMoney = discounted(o.money, o.discount);
            orders.put(o.orderNo, o);
        }
        for (JsonElement e : seed.getAsJsonArray("wallet_records")) {
            JsonObject s = e.getAsJsonObject();
            walletRecord(users.get(s.get("user_id").getAsInt()), money(s.get("amount").getAsString()), s.get("scene").getAsInt(),
                    s.get("scene_text").getAsString(), s.get("remark").getAsString(), s.get("order_no").getAsString(),
                    parseTime(s.get("created_at").getAsString()));
        }
        // after_balance of the seeded records ends at the seeded balance
        for (User u : users.values()) {
            BigDecimal b = u.balance;
            List<JsonObject> own = walletRecords.stream().filter(r -> r.get("user_id").getAsInt() == u.id).collect(Collectors.toList());
            for (int i = own.size() - 1; i >= 0; i--) {
                own.get(i).addProperty("after_balance", str(b));
                b = b.subtract(money(own.get(i).get("amount").getAsString()));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("invite_income")) {
            JsonObject s = e.getAsJsonObject();
            inviteIncome.add(o("user_id", s.get("user_id").getAsInt(), "money", s.get("money").getAsString(),
                    "order_user_id", s.get("order_user_id").getAsInt(), "time", parseTime(s.get("created_at").getAsString())));
        }
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a mobile number (it is also printed on the console), or null. */
    public synchronized String smsCode(String mobile) {
        return lastSms.get(mobile);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        StandInServer s = start(port);
        System.out.println("Stand-in platform server at http://127.0.0.1:" + s.port() + "/");
        for (User u : s.users.values()) System.out.println("  account " + u.mobile + " / " + u.password);
        System.out.println("SMS codes are printed here as they are sent.");
    }

    // ------------------------------------------------------------------ routes

    private interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        final int login;
        final Handler handler;

        Route(int login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    private void on(String path, int login, Handler h) {
        routes.put("/" + path, new Route(login, h));
    }

    private void defineRoutes() {
        // ---- SMS, register, login
        on("api/sms/send", PUBLIC, r -> {
            String scene = r.need("scene"), mobile = r.need("mobile");
            checkMobile(mobile);
            User u = byMobile(mobile);
            if (scene.equals("user_register") && u != null) throw new Fail(400, "该手机号已注册");
            if (scene.equals("user_forget_pass") && u == null) throw new Fail(400, "该手机号未注册");
            if (!scene.equals("user_register") && !scene.equals("user_forget_pass")) throw new Fail(400, "不支持的短信场景");
            sendSms(scene, mobile);
            return "";
        });
        on("api/user/register", PUBLIC, r -> {
            String mobile = r.need("mobile"), captcha = r.need("captcha"), pass = r.need("password");
            checkMobile(mobile);
            if (!pass.equals(r.p("password_confirmation"))) throw new Fail(400, "两次输入的密码不一致");
            if (pass.length() < 6) throw new Fail(400, "密码至少6位");
            if (byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
            checkSms("user_register", mobile, captcha);
            User u = new User(nextUserId++, mobile, pass);
            User inviter = users.get(parseInt(r.p("invite_id"), 0));
            if (inviter != null) u.invitedBy = inviter.id;
            users.put(u.id, u);
            return loginAnswer(u);
        });
        on("api/user/login", PUBLIC, r -> {
            String mobile = r.need("mobile"), pass = r.need("password");
            User u = byMobile(mobile);
            if (u == null || !u.password.equals(pass)) throw new Fail(400, "账号或密码错误");
            return loginAnswer(u);
        });
        on("api/user/login_phone", PUBLIC, r -> {
            r.need("phone_token");
            throw new Fail(400, "本机号码认证不可用，请使用其他方式登录");
        });
        on("api/user/forget_password", PUBLIC, r -> {
            String mobile = r.need("mobile"), captcha = r.need("captcha"), pass = r.need("password");
            if (!pass.equals(r.p("password_confirmation"))) throw new Fail(400, "两次输入的密码不一致");
            if (pass.length() < 6) throw new Fail(400, "密码至少6位");
            User u = byMobile(mobile);
            if (u == null) throw new Fail(400, "该手机号未注册");
            checkSms("user_forget_pass", mobile, captcha);
            u.password = pass;
            tokens.values().removeIf(id -> id == u.id);
            return "";
        });
        on("api/user/logout", LOGIN, r -> {
            tokens.remove(r.token);
            return "";
        });

        // ---- profile
        on("api/user/info", LOGIN, r -> userInfo(r, r.user));
        on("api/user/nickname", LOGIN, r -> {
            r.user.nickname = r.need("nickname");
            return "";
        });
        on("api/user/password", LOGIN, r -> {
            String old = r.need("old_password"), pass = r.need("new_password");
            if (!r.user.password.equals(old)) throw new Fail(400, "原密码错误");
            if (!pass.equals(r.p("new_password_confirmation"))) throw new Fail(400, "两次输入的密码不一致");
            if (pass.length() < 6) throw new Fail(400, "密码至少6位");
            r.user.password = pass;
            return "";
        });
        on("api/user/avatar", LOGIN, r -> {
            r.user.avatar = r.need("avatar");
            return "";
        });
        on("api/user/mobile/send", LOGIN, r -> {
            String scene = r.need("scene"), mobile = r.need("mobile");
            checkMobile(mobile);
            if (scene.equals("user_change_mobile")) {
                if (!mobile.equals(r.user.mobile)) throw new Fail(400, "请使用当前绑定的手机号");
            } else if (scene.equals("user_change_mobile_new")) {
                if (byMobile(mobile) != null) throw new Fail(400, "该手机号已被使用");
            } else {
                throw new Fail(400, "不支持的短信场景");
            }
            sendSms(scene, mobile);
            return "";
        });
        on("api/user/mobile/change", LOGIN, r -> {
            String step = r.need("step"), captcha = r.need("captcha");
            if (step.equals("1")) {
                checkSms("user_change_mobile", r.user.mobile, captcha);
                r.user.changeToken = randomHex(16);
                return o("_token", r.user.changeToken);
            }
            String mobile = r.need("new_mobile"), token = r.need("_token");
            checkMobile(mobile);
            if (!token.equals(r.user.changeToken)) throw new Fail(400, "请先验证原手机号");
            if (byMobile(mobile) != null) throw new Fail(400, "该手机号已被使用");
            checkSms("user_change_mobile_new", mobile, captcha);
            r.user.mobile = mobile;
            r.user.changeToken = null;
            return "";
        });
        on("api/user/real_auth", LOGIN, r -> {
            String name = r.need("real_name"), card = r.need("id_card");
            if (r.user.realName.length() > 0) throw new Fail(400, "已完成实名认证");
            if (!card.matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号格式不正确");
            r.user.realName = name;
            r.user.idCard = card;
            return "";
        });
        on("api/user/settle_account", LOGIN, r -> {
            JsonObject ali = r.object("settle_account", "ali");
            String name = str(ali, "name"), account = str(ali, "account");
            if (name.isEmpty()) throw new Fail(400, "请输入真实姓名");
            if (account.isEmpty()) throw new Fail(400, "请输入支付宝账号");
            r.user.settle = o("account", account, "name", name, "phone", str(ali, "phone"));
            return "";
        });
        on("api/user/share", LOGIN, r -> {
            String link = r.base + "invite?code=" + r.user.promote;
            return o("base64", "", "invite_url", link, "path", "invite/" + r.user.promote, "url", link);
        });
        on("api/upload/image", LOGIN, r -> {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw new Fail(400, "请选择图片");
            String path = "static/upload/" + (nextId++) + ".png";
            uploads.put("/" + path, file);
            return o("path", path, "url", r.base + path);
        });
        on("api/device/report", OPTIONAL, r -> {
            String scene = r.need("scene");
            JsonObject d = new JsonObject();
            for (String k : Arrays.asList("brand", "model", "resolution", "version", "run_version", "android_id", "oaid", "imei", "imsi", "mac", "is_simulator"))
                d.addProperty(k, r.p(k));
            d.addProperty("scene", scene);
            d.addProperty("user_id", r.user == null ? 0 : r.user.id);
            devices.add(d);
            if (r.user != null) r.user.hasDevice = 1;
            return "";
        });

        // ---- settings
        on("api/config/customer", PUBLIC, r -> seed.get("customer"));
        on("api/config/vip_customer", PUBLIC, r -> seed.get("vip_customer"));
        on("api/config/agreement", PUBLIC, r -> {
            JsonObject a = seed.getAsJsonObject("agreements");
            String type = r.need("agreement");
            if (!a.has(type)) throw new Fail(404, "协议不存在");
            return a.get(type);
        });
        on("api/config/version", PUBLIC, r -> {
            int code = parseInt(r.need("code"), 0);
            JsonObject v = seed.getAsJsonObject("version").deepCopy();
            if (v.get("code").getAsInt() <= code) return new JsonObject();
            v.addProperty("url", abs(r, v.get("url").getAsString()));
            return v;
        });
        on("api/config/ads", PUBLIC, r -> {
            int scene = parseInt(r.need("scene"), 0);
            List<JsonObject> ads = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("ads")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (a.get("scene").getAsInt() != scene) continue;
                a.addProperty("image", abs(r, a.get("image").getAsString()));
                ads.add(a);
            }
            return page(r, ads, 10);
        });

        // ---- home
        on("api/index/banner", OPTIONAL, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject g = gameItem(r, games.get(b.get("game_app_id").getAsInt()));
                g.addProperty("banner_icon", abs(r, b.get("banner_icon").getAsString()));
                g.addProperty("banner_name", b.get("banner_name").getAsString());
                list.add(g);
            }
            return list;
        });
        on("api/index/sections", OPTIONAL, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("sections")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.addProperty("image", abs(r, s.get("image").getAsString()));
                s.add("game_app", gameItems(r, idList(s.get("game_app_ids").getAsString())));
                list.add(s);
            }
            return list;
        });
        on("api/index/time_discount", OPTIONAL, r -> {
            JsonObject d = seed.getAsJsonObject("time_discount").deepCopy();
            d.addProperty("end_time", midnight() + 86400);
            d.addProperty("image", abs(r, d.get("image").getAsString()));
            d.add("game_app", gameItems(r, idList(d.get("game_app_ids").getAsString())));
            return d;
        });
        on("api/index/section_games", OPTIONAL, r -> {
            int id = parseInt(r.need("id"), 0);
            JsonObject s = findById("sections", id);
            if (s == null && seed.getAsJsonObject("time_discount").get("id").getAsInt() == id) s = seed.getAsJsonObject("time_discount");
            if (s == null) throw new Fail(404, "专区不存在");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement g : gameItems(r, idList(s.get("game_app_ids").getAsString()))) items.add(g.getAsJsonObject());
            JsonObject p = page(r, items, 10);
            return o("list", p.get("list"), "count", items.size());
        });
        on("api/index/topic", OPTIONAL, r -> {
            JsonObject t = findById("topics", parseInt(r.need("id"), 0));
            if (t == null) throw new Fail(404, "专题不存在");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement g : gameItems(r, idList(t.get("game_app_ids").getAsString()))) items.add(g.getAsJsonObject());
            JsonObject out = t.deepCopy();
            out.addProperty("image", abs(r, t.get("image").getAsString()));
            out.add("game_app", page(r, items, 10).get("list"));
            out.addProperty("count", items.size());
            return out;
        });

        // ---- games
        on("api/game/types", PUBLIC, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("types")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("flag", false);
                list.add(t);
            }
            return page(r, list, 10);
        });
        on("api/game/list", OPTIONAL, r -> {
            String search = r.p("search").trim();
            int type = parseInt(r.p("type"), 0);
            String typeId = r.p("game_type_id");
            if (type == 4 && typeId.isEmpty()) throw new Fail(400, "缺少参数 game_type_id");
            Predicate<JsonObject> keep = g -> (search.isEmpty() || g.get("name").getAsString().contains(search) || strings(g.getAsJsonArray("tags")).contains(search))
                    && (typeId.isEmpty() || ints(g.getAsJsonArray("type_ids")).contains(parseInt(typeId, -1)))
                    && (type < 1 || type > 3 || ints(g.getAsJsonArray("lists")).contains(type));
            List<JsonObject> found = games.values().stream().filter(keep).collect(Collectors.toList());
            if (type == 1) found.sort(Comparator.comparing((JsonObject g) -> g.get("created_at").getAsString()).reversed());
            else if (type == 2 || type == 3) found.sort(Comparator.comparingLong(this::openTime));
            else found.sort(Comparator.comparingInt((JsonObject g) -> g.get("hot").getAsInt()).reversed());
            int searchId = 0;
            if (!search.isEmpty()) {
                searches.add(search);
                searchId = searches.size();
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : found) {
                JsonObject item = gameItem(r, g);
                item.addProperty("search_id", searchId);
                items.add(item);
            }
            JsonObject p = page(r, items, 10);
            p.addProperty("search_id", searchId);
            return p;
        });
        on("api/game/rank", OPTIONAL, r -> {
            List<JsonObject> sorted = new ArrayList<>(games.values());
            sorted.sort(Comparator.comparingInt((JsonObject g) -> g.get("hot").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject g : sorted) list.add(gameItem(r, g));
            return list;
        });
        on("api/search/default", PUBLIC, r -> o("default_search", seed.get("default_search").getAsString()));
        on("api/search/hot", OPTIONAL, r -> {
            List<JsonObject> sorted = new ArrayList<>(games.values());
            sorted.sort(Comparator.comparingInt((JsonObject g) -> g.get("hot").getAsInt()).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : sorted.subList(0, Math.min(9, sorted.size()))) items.add(gameItem(r, g));
            return page(r, items, 9);
        });
        on("api/game/detail", OPTIONAL, r -> {
            JsonObject g = game(r.need("game_id"));
            // a detail opened from a search result counts for the hot list
            if (parseInt(r.p("search_id"), 0) > 0) g.addProperty("hot", g.get("hot").getAsInt() + 1);
            JsonArray types = new JsonArray();
            for (int t : ints(g.getAsJsonArray("type_ids"))) types.add(findById("types", t));
            JsonArray images = new JsonArray();
            for (String i : strings(g.getAsJsonArray("images"))) images.add(abs(r, i));
            int id = g.get("id").getAsInt();
            return o("id", id, "name", g.get("name"), "icon", abs(r, g.get("icon").getAsString()), "intro", g.get("intro"),
                    "images", images, "tags", g.get("tags"), "game_type", types, "game_type_id", typeIds(g),
                    "discount_ratio", discountFor(r.user, g), "game_service", openTime(g),
                    "is_follow", r.user != null && r.user.followed.contains(id) ? 1 : 0,
                    "platform_game_count", platformGamesOf(id).size(), "same_game_app", sameGames(g));
        });
        on("api/game/follow", LOGIN, r -> {
            JsonObject g = game(r.need("id"));
            r.user.followed.add(g.get("id").getAsInt());
            return "";
        });
        on("api/game/unfollow", LOGIN, r -> {
            JsonObject g = game(r.need("id"));
            r.user.followed.remove(g.get("id").getAsInt());
            return "";
        });
        on("api/game/followed", LOGIN, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (int id : r.user.followed) items.add(gameItem(r, games.get(id)));
            JsonObject p = page(r, items, 10);
            return o("count", items.size(), "list", p.get("list"));
        });
        on("api/game/unlock_discount", LOGIN, r -> {
            JsonObject g = game(r.need("game_id"));
            String discount = g.get("discount_ratio").getAsString();
            if (money(discount).compareTo(BigDecimal.TEN) >= 0) return o("error", "该游戏暂无可解锁的折扣", "discount", "");
            r.user.unlocked.put(g.get("id").getAsInt(), discount);
            return o("error", "", "discount", discount);
        });
        on("api/game/activities", PUBLIC, r -> {
            JsonObject g = game(r.need("game_app_id"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("game_app_id").getAsInt() == g.get("id").getAsInt()) items.add(activity(r, a, false));
            }
            return page(r, items, 10);
        });
        on("api/game/activity", PUBLIC, r -> {
            JsonObject a = findById("activities", parseInt(r.need("id"), 0));
            if (a == null) throw new Fail(404, "活动不存在");
            return activity(r, a, true);
        });
        on("api/game/vip_prices", PUBLIC, r -> {
            JsonObject g = game(r.need("game_app_id"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("vip_prices")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("game_app_id").getAsInt() != g.get("id").getAsInt()) continue;
                JsonObject item = v.deepCopy();
                item.add("game_app_info", gameInfo(r, g));
                items.add(item);
            }
            return page(r, items, 10);
        });
        on("api/game/servers", PUBLIC, r -> {
            JsonObject g = game(r.need("game_app_id"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("servers")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("game_app_id").getAsInt() != g.get("id").getAsInt()) continue;
                long t = midnight() + s.get("open_offset").getAsLong() * 3600;
                items.add(o("id", s.get("id"), "game_app_id", s.get("game_app_id"), "name", s.get("name"),
                        "open_time", String.valueOf(t), "open_time_text", time(t, "MM-dd HH:mm")));
            }
            return page(r, items, 10);
        });
        on("api/game/platform_games", OPTIONAL, r -> {
            JsonObject g = game(r.need("app_game_id"));
            JsonArray list = new JsonArray();
            for (JsonObject pg : platformGamesOf(g.get("id").getAsInt())) list.add(plateGame(r, pg));
            return list;
        });
        on("api/platform_game/by_ids", PUBLIC, r -> {
            JsonArray list = new JsonArray();
            for (int id : idList(r.p("platform_game_ids")))
                if (platformGames.containsKey(id)) list.add(plateGame(r, platformGames.get(id)));
            return list;
        });
        on("api/game/request", LOGIN, r -> {
            gameRequests.add(o("id", nextId++, "user_id", r.user.id, "game_name", r.need("game_name"),
                    "platform_name", r.p("platform_name"), "created_at", now()));
            return "";
        });
        on("api/user/games", LOGIN, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (int id : r.user.userGames) {
                JsonObject pg = platformGames.get(id);
                JsonObject g = games.get(pg.get("game_app_id").getAsInt()), p = platforms.get(pg.get("game_platform_id").getAsInt());
                items.add(o("id", id, "game_app_id", g.get("id"), "name", pg.get("name"), "app_game_icon", abs(r, g.get("icon").getAsString()),
                        "platform_icon", abs(r, p.get("icon").getAsString()), "platform_name", p.get("name"),
                        "first_recharge_up", pg.get("first_recharge_up"), "second_recharge_up", pg.get("second_recharge_up")));
            }
            return page(r, items, 10).get("list");
        });
        on("api/user/games/delete", LOGIN, r -> {
            if (!r.user.userGames.remove((Integer) parseInt(r.need("id"), 0))) throw new Fail(404, "游戏不存在");
            return "";
        });
        on("api/user/game_accounts", LOGIN, r -> {
            String name = r.p("name").trim();
            Map<String, JsonObject> accounts = new LinkedHashMap<>();
            for (Order o : ordersOf(r.user, "game")) {
                JsonObject pg = platformGames.get(o.platformGameId);
                String key = o.platformGameId + ":" + o.gameAccount;
                if (accounts.containsKey(key) || !pg.get("name").getAsString().contains(name)) continue;
                JsonObject g = games.get(pg.get("game_app_id").getAsInt());
                accounts.put(key, o("game_account", o.gameAccount, "game_platform_app_id", o.platformGameId, "created_at", time(o.createdAt),
                        "game_platform_app_name", pg.get("name"), "icon", abs(r, g.get("icon").getAsString())));
            }
            List<JsonObject> items = new ArrayList<>(accounts.values());
            return o("list", page(r, items, 10).get("list"), "count", items.size());
        });

        // ---- VIP and coupons
        on("api/vip/first/status", OPTIONAL, r -> o("is_received", r.user != null && r.user.firstVip ? 1 : 0));
        on("api/vip/first/receive", LOGIN, r -> {
            if (r.user.firstVip) throw new Fail(400, "新人礼包已领取");
            for (JsonElement e : seed.getAsJsonArray("first_vip_coupons")) {
                JsonObject c = e.getAsJsonObject();
                giveCoupon(r.user, 0, c.get("name").getAsString(), c.get("type").getAsInt(), c.get("threshold_amount").getAsString(),
                        c.get("deduction_amount").getAsString(), "0", "0", now(), now() + c.get("valid_days").getAsLong() * 86400);
            }
            r.user.firstVip = true;
            return "";
        });
        on("api/vip/level_coupon", LOGIN, r -> {
            for (JsonElement e : seed.getAsJsonArray("vip_levels")) {
                JsonObject l = e.getAsJsonObject();
                int level = l.get("level").getAsInt();
                if (l.getAsJsonArray("coupon").size() == 0 || r.user.levelClaimed.contains(level)) continue;
                int days = l.getAsJsonArray("coupon").get(0).getAsJsonObject().get("expire").getAsInt();
                return o("level", level, "coupon", l.get("coupon"), "expire", days + "天");
            }
            return o("level", -1, "coupon", new JsonArray(), "expire", "");
        });
        on("api/vip/level_coupon/receive", LOGIN, r -> {
            int level = parseInt(r.need("level"), -1);
            JsonObject l = null;
            for (JsonElement e : seed.getAsJsonArray("vip_levels"))
                if (e.getAsJsonObject().get("level").getAsInt() == level) l = e.getAsJsonObject();
            if (l == null || l.getAsJsonArray("coupon").size() == 0) throw new Fail(404, "该等级没有优惠券");
            if (level > userLevel(r.user).get("level").getAsInt()) throw new Fail(400, "等级不足，无法领取");
            if (r.user.levelClaimed.contains(level)) throw new Fail(400, "已领取");
            for (JsonElement e : l.getAsJsonArray("coupon")) {
                JsonObject c = e.getAsJsonObject();
                giveCoupon(r.user, 0, "Lv" + level + "等级券", c.get("type").getAsInt(), str(money(c.get("threshold_amount").getAsString())),
                        str(money(c.get("deduction_amount").getAsString())), "0", "0", now(), now() + c.get("expire").getAsLong() * 86400);
            }
            r.user.levelClaimed.add(level);
            return "";
        });
        on("api/coupon/game_list", OPTIONAL, r -> {
            String gameId = r.need("game_app_id");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : couponTemplates.values()) {
                String g = c.get("game_app_id").getAsString();
                if (g.equals("0") || g.equals(gameId)) items.add(couponTemplate(r.user, c));
            }
            return page(r, items, 10);
        });
        on("api/coupon/receive", LOGIN, r -> {
            JsonObject c = couponTemplates.get(parseInt(r.need("id"), 0));
            if (c == null) throw new Fail(404, "优惠券不存在");
            int id = c.get("id").getAsInt();
            if (userCoupons.stream().anyMatch(u -> u.userId == r.user.id && u.templateId == id)) throw new Fail(400, "已领取过该优惠券");
            if (c.get("stock").getAsInt() <= 0) throw new Fail(400, "优惠券已领完");
            c.addProperty("stock", c.get("stock").getAsInt() - 1);
            long[] valid = validity(c, now());
            giveCoupon(r.user, id, c.get("name").getAsString(), c.get("type").getAsInt(), c.get("threshold_amount").getAsString(),
                    c.get("deduction_amount").getAsString(), c.get("game_app_id").getAsString(), c.get("game_platform_id").getAsString(), valid[0], valid[1]);
            return "";
        });
        on("api/coupon/scope", PUBLIC, r -> {
            JsonObject c = couponTemplates.get(parseInt(r.need("coupon_id"), 0));
            if (c == null) throw new Fail(404, "优惠券不存在");
            long[] valid = validity(c, now());
            return couponScope(c.get("game_app_id").getAsString(), c.get("game_platform_id").getAsString(), c.get("type").getAsInt(),
                    c.get("valid_type").getAsInt(), c.get("valid_time").getAsInt(), valid[0], valid[1]);
        });
        on("api/user/coupons", LOGIN, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (UserCoupon c : userCoupons) if (c.userId == r.user.id) items.add(c.json());
            return page(r, items, 10);
        });
        on("api/user/coupon/scope", LOGIN, r -> {
            UserCoupon c = ownCoupon(r.user, r.need("user_coupon_id"));
            return couponScope(c.gameAppId, c.platformId, c.type, 2, 0, c.start, c.end);
        });
        on("api/user/coupon/detail", LOGIN, r -> ownCoupon(r.user, r.need("id")).json());

        // ---- recharge and orders
        on("api/recharge/default_game", LOGIN, r -> o("game_platform_app_id", r.user.userGames.isEmpty() ? 0 : r.user.userGames.get(0)));
        on("api/recharge/game_info", OPTIONAL, r -> {
            JsonObject pg = platformGame(r.need("platform_game_id"));
            JsonObject g = games.get(pg.get("game_app_id").getAsInt()), p = platforms.get(pg.get("game_platform_id").getAsInt());
            return o("name", pg.get("name"), "icon", abs(r, g.get("icon").getAsString()), "platform_id", p.get("id"),
                    "platform_icon", abs(r, p.get("icon").getAsString()), "platform_name", p.get("name"),
                    "account_search", p.get("account_search"), "coin_name", p.get("coin_name"), "recharge_mode", p.get("recharge_mode"),
                    "first_recharge_expired", p.get("first_recharge_expired"), "second_recharge_expired", p.get("second_recharge_expired"),
                    "use_intro", p.get("use_intro"), "first_recharge_start", pg.get("first_recharge_start"),
                    "first_recharge_limit", pg.get("first_recharge_limit"), "template_code", pg.get("template_code"),
                    "is_repeat", pg.get("is_repeat"), "step_discount", pg.get("step_discount"),
                    "is_first", r.user == null || isFirstRecharge(r.user, pg.get("id").getAsInt()) ? 1 : 0);
        });
        on("api/recharge/check_account", LOGIN, r -> {
            String account = r.need("game_account");
            int pg = platformGame(r.need("platform_game_id")).get("id").getAsInt();
            boolean known = false;
            for (JsonElement e : seed.getAsJsonArray("game_accounts")) {
                JsonObject a = e.getAsJsonObject();
                known |= a.get("game_platform_app_id").getAsInt() == pg && a.get("account").getAsString().equals(account);
            }
            return o("check_status", known ? 1 : 0);
        });
        on("api/recharge/discount", LOGIN, r -> {
            JsonObject pg = platformGame(r.need("platform_game_id"));
            BigDecimal amount = r.p("recharge_money").isEmpty() ? null : amount(r.p("recharge_money"));
            boolean first = isFirstRecharge(r.user, pg.get("id").getAsInt());
            List<JsonObject> coupons = new ArrayList<>();
            for (UserCoupon c : usableCoupons(r.user, pg, amount)) coupons.add(c.json());
            return o("discount", first ? pg.get("first_recharge_up") : pg.get("second_recharge_up"), "is_first_recharge", first ? 1 : 0,
                    "coupon_count", coupons.size(), "coupon_list", page(r, coupons, 10).get("list"));
        });
        on("api/recharge/pay_types", PUBLIC, r -> seed.get("pay_types"));
        on("api/recharge/records", LOGIN, r -> {
            List<JsonObject> items = new ArrayList<>();
            List<Order> own = ordersOf(r.user, "game");
            for (int i = own.size() - 1; i >= 0; i--) items.add(rechargeRecord(r, own.get(i)));
            return page(r, items, 10);
        });
        on("api/order/create", LOGIN, this::createOrder);
        on("api/order/pay_status", LOGIN, r -> {
            Order o = ownOrder(r.user, r.need("order_no"));
            return o("order_no", o.orderNo, "status", o.status, "platform_game_id", o.platformGameId);
        });
        on("api/order/info", LOGIN, r -> {
            Order o = ownOrder(r.user, r.need("order_no"));
            if (o.platformGameId == 0) throw new Fail(400, "该订单不是游戏充值订单");
            JsonObject pg = platformGames.get(o.platformGameId);
            JsonObject g = games.get(pg.get("game_app_id").getAsInt()), p = platforms.get(pg.get("game_platform_id").getAsInt());
            return o("order_no", o.orderNo, "game_name", pg.get("name"), "icon", abs(r, g.get("icon").getAsString()),
                    "platform_icon", abs(r, p.get("icon").getAsString()), "platform_name", p.get("name"),
                    "discount", o.discount, "recharge_money", str(o.money), "pay_money", str(o.payMoney));
        });
        on("api/order/coupons", LOGIN, r -> {
            Order o = ownOrder(r.user, r.need("order_no"));
            if (o.platformGameId == 0) throw new Fail(400, "该订单不是游戏充值订单");
            JsonObject pg = platformGames.get(o.platformGameId);
            JsonArray list = new JsonArray();
            for (UserCoupon c : usableCoupons(r.user, pg, o.money)) list.add(c.json());
            return o("discount", o.discount, "is_first_recharge", isFirstRecharge(r.user, o.platformGameId) ? 1 : 0,
                    "coupon_count", list.size(), "coupon_list", list);
        });

        // ---- wallet, income, withdraw
        on("api/wallet/info", LOGIN, r -> o("id", r.user.id, "user_id", String.valueOf(r.user.id), "balance", str(r.user.balance)));
        on("api/wallet/records", LOGIN, r -> {
            String inOut = r.p("in_out");
            List<JsonObject> items = new ArrayList<>();
            for (int i = walletRecords.size() - 1; i >= 0; i--) {
                JsonObject w = walletRecords.get(i);
                int sign = money(w.get("amount").getAsString()).signum();
                if (w.get("user_id").getAsInt() == r.user.id && (inOut.isEmpty() || inOut.equals(sign > 0 ? "in" : "out"))) items.add(w);
            }
            return page(r, items, 10);
        });
        on("api/income/info", LOGIN, r -> o("id", r.user.id, "user_id", r.user.id, "income", str(r.user.income),
                "total_income", str(r.user.totalIncome), "total_withdraw", str(r.user.totalWithdraw)));
        on("api/income/invite_income", LOGIN, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (int i = inviteIncome.size() - 1; i >= 0; i--) {
                JsonObject e = inviteIncome.get(i);
                if (e.get("user_id").getAsInt() != r.user.id) continue;
                long t = e.get("time").getAsLong();
                items.add(o("money", e.get("money"), "order_user_mobile", mask(users.get(e.get("order_user_id").getAsInt()).mobile),
                        "created_at", time(t), "created_at_text", time(t, "yyyy-MM-dd HH:mm")));
            }
            return page(r, items, 10);
        });
        on("api/income/invites", LOGIN, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (User u : users.values()) {
                if (u.invitedBy != r.user.id) continue;
                items.add(o("id", u.id, "nickname", u.nickname, "avatar", abs(r, u.avatar), "mobile", mask(u.mobile), "depth", 1,
                        "created_at", time(u.createdAt), "created_at_text", time(u.createdAt, "yyyy-MM-dd HH:mm")));
            }
            return page(r, items, 10);
        });
        on("api/withdraw/config", LOGIN, r -> {
            JsonObject w = seed.getAsJsonObject("withdraw");
            JsonObject config = o("min", w.get("min"), "max", w.get("max"), "day_total_limit", w.get("day_total_limit"),
                    "month_fee_count", w.get("month_fee_count"), "rate", w.get("rate"), "descr", w.get("descr"));
            return o("balance", str(r.user.balance), "income", str(r.user.income), "config", config,
                    "config_descr", w.get("config_descr"), "is_set_settle_account", r.user.settle != null);
        });
        on("api/withdraw/apply", LOGIN, r -> {
            BigDecimal amount = amount(r.need("amount"));
            JsonObject w = seed.getAsJsonObject("withdraw");
            if (r.user.settle == null) throw new Fail(400, "请先设置结算账号");
            if (amount.compareTo(money(w.get("min").getAsString())) < 0) throw new Fail(400, "单笔最低提现" + w.get("min").getAsString() + "元");
            if (amount.compareTo(money(w.get("max").getAsString())) > 0) throw new Fail(400, "单笔最高提现" + w.get("max").getAsString() + "元");
            if (amount.compareTo(r.user.income) > 0) throw new Fail(400, "可提现收益不足");
            long today = midnight(), monthStart = monthStart();
            BigDecimal todayTotal = BigDecimal.ZERO;
            int thisMonth = 0;
            for (JsonObject x : withdraws) {
                if (x.get("user_id").getAsInt() != r.user.id) continue;
                long t = x.get("time").getAsLong();
                if (t >= today) todayTotal = todayTotal.add(money(x.get("amount").getAsString()));
                if (t >= monthStart) thisMonth++;
            }
            if (todayTotal.add(amount).compareTo(money(w.get("day_total_limit").getAsString())) > 0) throw new Fail(400, "超出今日提现额度");
            BigDecimal fee = thisMonth >= parseInt(w.get("month_fee_count").getAsString(), 0)
                    ? amount.multiply(money(w.get("rate").getAsString())).setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO.setScale(2);
            r.user.income = r.user.income.subtract(amount);
            r.user.totalWithdraw = r.user.totalWithdraw.add(amount);
            long t = now();
            withdraws.add(o("id", nextId++, "user_id", r.user.id, "order_no", "TX" + orderTime(t) + (nextId++), "amount", str(amount),
                    "hand_fee", str(fee), "real_amount", str(amount.subtract(fee)), "reason", "", "third_trade_no", "",
                    "settle_account", o("ali", r.user.settle), "status", 1, "status_text", "待审核", "time", t,
                    "created_at", time(t), "created_at_text", time(t, "yyyy-MM-dd HH:mm"),
                    "updated_at", time(t), "updated_at_text", time(t, "yyyy-MM-dd HH:mm")));
            return "";
        });
        on("api/withdraw/list", LOGIN, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (int i = withdraws.size() - 1; i >= 0; i--)
                if (withdraws.get(i).get("user_id").getAsInt() == r.user.id) items.add(withdraws.get(i));
            return page(r, items, 10);
        });

        // ---- messages
        on("api/message/count", LOGIN, r -> {
            int messages = 0, notices = 0;
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("user_id").getAsInt() == r.user.id && !r.user.readMessages.contains(m.get("id").getAsInt())) messages++;
            }
            for (JsonElement e : seed.getAsJsonArray("notices"))
                if (!r.user.readNotices.contains(id(e))) notices++;
            return o("message", messages, "notice", notices);
        });
        on("api/message/system", LOGIN, r -> {
            JsonObject m = findById("messages", parseInt(r.need("id"), 0));
            if (m == null || m.get("user_id").getAsInt() != r.user.id) throw new Fail(404, "消息不存在");
            r.user.readMessages.add(m.get("id").getAsInt());
            String t = m.get("created_at").getAsString();
            return o("id", m.get("id"), "user_id", r.user.id, "title", m.get("title"), "content", m.get("content"), "status", 1,
                    "status_text", "已读", "created_at", t, "created_at_text", t.substring(0, 16), "updated_at", t, "updated_at_text", t.substring(0, 16));
        });
        on("api/message/notice", OPTIONAL, r -> {
            JsonObject n = findById("notices", parseInt(r.need("id"), 0));
            if (n == null) throw new Fail(404, "公告不存在");
            if (r.user != null) r.user.readNotices.add(n.get("id").getAsInt());
            String t = n.get("created_at").getAsString();
            return o("id", n.get("id"), "name", n.get("name"), "content", n.get("content"), "type", n.get("type"), "type_text", n.get("type_text"),
                    "is_popup", n.get("is_popup"), "is_popup_text", n.get("is_popup").getAsInt() == 1 ? "弹窗" : "不弹窗",
                    "created_at", t, "created_at_text", t.substring(0, 16), "updated_at", t, "updated_at_text", t.substring(0, 16));
        });
        on("api/message/system/list", LOGIN, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("user_id").getAsInt() != r.user.id) continue;
                boolean read = r.user.readMessages.contains(m.get("id").getAsInt());
                String t = m.get("created_at").getAsString();
                items.add(o("id", m.get("id"), "user_id", r.user.id, "title", m.get("title"), "content", m.get("content"),
                        "status", read ? 2 : 1, "status_text", read ? "已读" : "未读", "created_at", t, "created_at_text", t.substring(0, 16),
                        "updated_at", t, "updated_at_text", t.substring(0, 16)));
            }
            return page(r, items, 10);
        });
        on("api/message/notice/list", OPTIONAL, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                String t = n.get("created_at").getAsString();
                items.add(o("id", n.get("id"), "name", n.get("name"), "type", n.get("type"), "type_text", n.get("type_text"),
                        "is_popup", n.get("is_popup"), "is_popup_text", n.get("is_popup").getAsInt() == 1 ? "弹窗" : "不弹窗",
                        "is_read", r.user != null && r.user.readNotices.contains(n.get("id").getAsInt()) ? 1 : 0, "top_time", 0,
                        "created_at", t, "created_at_text", t.substring(0, 16), "updated_at", t, "updated_at_text", t.substring(0, 16)));
            }
            return page(r, items, 10);
        });

        // ---- discount reports
        on("api/report/discount", LOGIN, r -> {
            JsonObject g = game(r.need("game_app_id"));
            String platform = r.need("platform_name"), first = r.need("first_discount"), second = r.need("second_discount"), contact = r.need("contact");
            JsonArray images = new JsonArray();
            JsonElement given = r.json == null ? null : r.json.get("images");
            if (given != null && given.isJsonArray()) for (JsonElement e : given.getAsJsonArray()) if (!e.getAsString().isEmpty()) images.add(e);
            if (given == null && !r.p("images").isEmpty()) images.add(r.p("images"));
            if (images.size() == 0) throw new Fail(400, "请上传截图");
            long t = now();
            int id = nextId++;
            reports.add(o("id", id, "user_id", r.user.id, "game_app_id", g.get("id"), "game_app_info", gameInfo(r, g), "platform_name", platform,
                    "first_discount", first, "second_discount", second, "contact", contact, "images", images, "reason", "",
                    "status", 1, "status_text", "待处理", "created_at", time(t), "created_at_text", time(t, "yyyy-MM-dd HH:mm"),
                    "updated_at", time(t), "updated_at_text", time(t, "yyyy-MM-dd HH:mm")));
            return o("id", id);
        });
        on("api/report/list", LOGIN, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (int i = reports.size() - 1; i >= 0; i--) if (reports.get(i).get("user_id").getAsInt() == r.user.id) items.add(reports.get(i));
            return page(r, items, 10);
        });
        on("api/report/detail", LOGIN, r -> {
            int id = parseInt(r.need("id"), 0);
            for (JsonObject x : reports) if (x.get("id").getAsInt() == id && x.get("user_id").getAsInt() == r.user.id) return x;
            throw new Fail(404, "举报不存在");
        });
        on("api/report/cut_price_notice", LOGIN, r -> {
            JsonObject g = game(r.need("game_app_id"));
            String mobile = r.need("mobile");
            checkMobile(mobile);
            int id = nextId++;
            cutPriceNotices.add(o("id", id, "user_id", r.user.id, "game_app_id", g.get("id"), "mobile", mobile));
            return o("id", id);
        });

        // ---- customer-service chat: the page chat.html (NetConfig.customerChatUrl) sends and reads these
        on("api/customer/chat/messages", OPTIONAL, r -> chatOf(r.user));
        on("api/customer/chat/send", OPTIONAL, r -> {
            String type = r.p("type").equals("image") ? "image" : "text", content = r.need("content");
            List<JsonObject> chat = chatOf(r.user), added = new ArrayList<>();
            added.add(chatMessage(chat, "user", type, content, ""));
            // an unpaid customer-service order of the user is offered as a recharge link, which the app opens
            Order kf = r.user == null ? null : orders.values().stream()
                    .filter(o -> o.userId == r.user.id && o.orderNo.startsWith("KF") && o.status == 1).findFirst().orElse(null);
            String reply = (type.equals("image") ? "客服已收到您的图片" : "客服已收到：" + content)
                    + (kf == null ? "" : "。您有一笔客服代充订单 " + kf.orderNo + " 待支付");
            added.add(chatMessage(chat, "service", "text", reply, kf == null ? "" : "xiongqi://customer?parm=" + kf.orderNo));
            return added;
        });
    }

    private List<JsonObject> chatOf(User u) {
        return chats.computeIfAbsent(u == null ? 0 : u.id, k -> new ArrayList<>());
    }

    private JsonObject chatMessage(List<JsonObject> chat, String from, String type, String content, String link) {
        JsonObject m = o("id", nextId++, "from", from, "type", type, "content", content, "link", link, "time", (int) now());
        chat.add(m);
        return m;
    }

    // ------------------------------------------------------------------ orders

    private Object createOrder(Req r) {
        String payType = r.need("pay_type");
        if (!Arrays.asList("wx_app", "ali_app", "balance").contains(payType)) throw new Fail(400, "不支持的支付方式");
        Order o;
        if (!r.p("order_no").isEmpty()) {
            // paying an order that exists already (customer-service order or an unpaid one)
            o = ownOrder(r.user, r.p("order_no"));
            if (o.status == 2) throw new Fail(400, "订单已支付");
            if (o.platformGameId == 0 && payType.equals("balance")) throw new Fail(400, "余额充值请选择微信或支付宝");
        } else if (!r.p("platform_game_id").isEmpty()) {
            JsonObject pg = platformGame(r.p("platform_game_id"));
            o = new Order("QC" + orderTime(now()) + (nextId++), r.user.id);
            o.platformGameId = pg.get("id").getAsInt();
            o.gameAccount = r.need("game_account");
            o.money = amount(r.need("recharge_money"));
            boolean first = isFirstRecharge(r.user, o.platformGameId);
            BigDecimal min = money(pg.get("first_recharge_start").getAsString()), max = money(pg.get("first_recharge_limit").getAsString());
            if (first && min.signum() > 0 && o.money.compareTo(min) < 0) throw new Fail(400, "首充最低" + str(min) + "元");
            if (first && max.signum() > 0 && o.money.compareTo(max) > 0) throw new Fail(400, "首充最高" + str(max) + "元");
            o.discount = (first ? pg.get("first_recharge_up") : pg.get("second_recharge_up")).getAsString();
            o.remark = r.p("remark");
            o.accountPassword = r.p("account_info_password");
            o.accountService = r.p("account_info_service");
            o.accountRole = r.p("account_info_role");
            o.accountImages = r.p("account_info_images");
        } else {
            if (payType.equals("balance")) throw new Fail(400, "余额充值请选择微信或支付宝");
            o = new Order("CZ" + orderTime(now()) + (nextId++), r.user.id);
            o.kind = "wallet";
            o.money = amount(r.need("recharge_money"));
        }
        int couponId = parseInt(r.p("coupon_id"), 0);
        UserCoupon coupon = null;
        if (o.platformGameId != 0 && couponId > 0) {
            coupon = ownCoupon(r.user, String.valueOf(couponId));
            if (!usableCoupons(r.user, platformGames.get(o.platformGameId), o.money).contains(coupon)) throw new Fail(400, "该优惠券不可用于本订单");
        }
        BigDecimal couponMoney = coupon == null ? BigDecimal.ZERO : money(coupon.deduction);
        // the coupon comes off before the discount, as the app shows the price
        BigDecimal pay = o.platformGameId == 0 ? o.money : discounted(o.money.subtract(couponMoney), o.discount).max(new BigDecimal("0.01"));
        if (payType.equals("balance") && r.user.balance.compareTo(pay) < 0) throw new Fail(10005, "余额不足，请先充值");
        o.couponId = coupon == null ? 0 : coupon.id;
        o.couponMoney = couponMoney;
        o.payMoney = pay;
        o.payType = payType;
        orders.put(o.orderNo, o);
        if (o.platformGameId != 0 && !r.user.userGames.contains(o.platformGameId)) r.user.userGames.add(0, o.platformGameId);
        if (payType.equals("balance")) {
            r.user.balance = r.user.balance.subtract(o.payMoney);
            walletRecord(r.user, o.payMoney.negate(), 2, "游戏充值", platformGames.get(o.platformGameId).get("name").getAsString(), o.orderNo, now());
            paid(o);
            return o("status", o.status, "order_no", o.orderNo, "pay_extend", "");
        }
        // WeChat and Alipay: the order waits for a payment that never comes here
        return o("status", o.status, "order_no", o.orderNo, "pay_extend", "standin-pay://" + payType + "?order_no=" + o.orderNo);
    }

    private void paid(Order o) {
        User u = users.get(o.userId);
        o.status = 2;
        o.payTime = now();
        for (UserCoupon c : userCoupons) if (c.id == o.couponId) c.status = 2;
        u.score += o.money.intValue();
        u.totalRecharge = u.totalRecharge.add(o.money);
        User inviter = users.get(u.invitedBy);
        if (inviter != null) {
            BigDecimal share = o.payMoney.multiply(money(seed.getAsJsonObject("app").get("invite_rate").getAsString())).setScale(2, RoundingMode.HALF_UP);
            inviter.income = inviter.income.add(share);
            inviter.totalIncome = inviter.totalIncome.add(share);
            inviteIncome.add(o("user_id", inviter.id, "money", str(share), "order_user_id", u.id, "time", o.payTime));
        }
    }

    private boolean isFirstRecharge(User u, int platformGameId) {
        return ordersOf(u, "game").stream().noneMatch(o -> o.platformGameId == platformGameId && o.status == 2);
    }

    private List<Order> ordersOf(User u, String kind) {
        return orders.values().stream().filter(o -> o.userId == u.id && o.kind.equals(kind)).collect(Collectors.toList());
    }

    private Order ownOrder(User u, String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.userId != u.id) throw new Fail(404, "订单不存在");
        return o;
    }

    private List<UserCoupon> usableCoupons(User u, JsonObject pg, BigDecimal amount) {
        String game = pg.get("game_app_id").getAsString(), platform = pg.get("game_platform_id").getAsString();
        long now = now();
        return userCoupons.stream().filter(c -> c.userId == u.id && c.status == 1 && c.start <= now && c.end > now
                && (c.gameAppId.equals("0") || c.gameAppId.equals(game)) && (c.platformId.equals("0") || c.platformId.equals(platform))
                && (amount == null || money(c.threshold).compareTo(amount) <= 0)).collect(Collectors.toList());
    }

    private JsonObject rechargeRecord(Req r, Order o) {
        JsonObject pg = platformGames.get(o.platformGameId);
        JsonObject p = platformInfo(r, platforms.get(pg.get("game_platform_id").getAsInt()));
        JsonObject g = games.get(pg.get("game_app_id").getAsInt());
        JsonObject extend = o("id", pg.get("id"), "name", pg.get("name"), "divide", pg.get("divide"), "download_url", abs(r, pg.get("download_url").getAsString()),
                "first_recharge_cost", pg.get("first_recharge_up"), "first_recharge_limit", pg.get("first_recharge_limit"),
                "first_recharge_start", pg.get("first_recharge_start"), "first_recharge_up", pg.get("first_recharge_up"),
                "second_recharge_cost", pg.get("second_recharge_up"), "second_recharge_up", pg.get("second_recharge_up"),
                "game_app_id", g.get("id"), "game_app_info", gameInfo(r, g), "game_platform_id", p.get("id"), "game_platform_info", p,
                "level", pg.get("level"), "recharge_mode", p.get("recharge_mode"), "recharge_mode_txt", p.get("recharge_mode_txt"),
                "remark", pg.get("remark"), "updated_at", time(o.createdAt), "updated_at_text", time(o.createdAt, "yyyy-MM-dd HH:mm"));
        String payText = o.payType == null ? "" : o.payType.equals("balance") ? "余额" : o.payType.equals("wx_app") ? "微信" : "支付宝";
        return o("id", o.id, "order_no", o.orderNo, "user_id", o.userId, "admin_id", 0, "game_account", o.gameAccount,
                "game_account_info", o("account", o.gameAccount, "images", o.accountImages, "password", o.accountPassword, "role", o.accountRole, "service", o.accountService),
                "game_platform_app_id", o.platformGameId, "game_platform_app_info", o("id", pg.get("id"), "name", pg.get("name"), "game_platform_id", p.get("id"), "game_platform_info", p),
                "extend", extend, "recharge_money", str(o.money), "pay_money", str(o.payMoney), "coupon_money", str(o.couponMoney),
                "discount_money", str(o.money.subtract(discounted(o.money, o.discount))), "discount_ratio", o.discount,
                "discount_type", 1, "discount_type_text", "折扣", "user_coupon_id", o.couponId,
                "pay_type", o.payType == null ? "" : o.payType, "pay_type_text", payText,
                "pay_time", (int) o.payTime, "pay_time_text", o.payTime == 0 ? "" : time(o.payTime), "pay_end_time", (int) (o.createdAt + 1800),
                "pay_end_time_text", time(o.createdAt + 1800), "status", o.status, "status_text", o.status == 2 ? "已支付" : "待支付",
                "recharge_status", o.status == 2 ? 3 : 2, "recharge_status_text", o.status == 2 ? "充值成功" : "待充值",
                "recharge_mode", p.get("recharge_mode"), "recharge_mode_text", p.get("recharge_mode_txt"), "recharge_ip", "127.0.0.1",
                "recharge_trade_no", "", "third_trade_no", "", "settle_status", 0, "settle_status_text", "未结算", "reason", "", "remark", o.remark,
                "created_at", time(o.createdAt), "created_at_text", time(o.createdAt, "yyyy-MM-dd HH:mm"),
                "updated_at", time(o.createdAt), "updated_at_text", time(o.createdAt, "yyyy-MM-dd HH:mm"));
    }

    private void walletRecord(User u, BigDecimal amount, int scene, String sceneText, String remark, String orderNo, long t) {
        walletRecords.add(o("id", nextId++, "user_id", u.id, "amount", str(amount), "after_balance", str(u.balance), "scene", scene,
                "scene_text", sceneText, "remark", remark, "order_no", orderNo, "created_at", time(t), "created_at_text", time(t, "yyyy-MM-dd HH:mm")));
    }

    // ------------------------------------------------------------------ users and coupons

    private JsonObject loginAnswer(User u) {
        String token = randomHex(32);
        tokens.put(token, u.id);
        long days = seed.getAsJsonObject("app").get("token_days").getAsLong();
        return o("id", u.id, "mobile", u.mobile, "token", token, "token_expires", String.valueOf(now() + days * 86400));
    }

    private JsonObject userInfo(Req r, User u) {
        JsonObject level = userLevel(u);
        JsonObject settle = u.settle != null ? u.settle : o("account", "", "name", "", "phone", "");
        return o("id", u.id, "mobile", u.mobile, "nickname", u.nickname, "avatar", abs(r, u.avatar), "user_mark", abs(r, u.avatar),
                "real_name", u.realName, "id_card", u.idCard, "is_real_auth", u.realName.isEmpty() ? 0 : 1, "settle_account", o("ali", settle),
                "not_set_login_pass", false, "not_set_pay_pass", true, "status", 1, "balance", str(u.balance), "income", str(u.income),
                "has_device", u.hasDevice, "current_score", u.score, "user_level", level.get("level"), "level_icon", abs(r, level.get("icon").getAsString()),
                "next_level", level.get("next_level"), "next_score", level.get("next_score"), "user_promote_account", u.promote,
                "total_recharge_money", u.totalRecharge.intValue(), "pack_type", 0);
    }

    /** The user's level from the score, with the next level and the score it needs (the own score at the top level). */
    private JsonObject userLevel(User u) {
        JsonArray levels = seed.getAsJsonArray("vip_levels");
        JsonObject current = levels.get(0).getAsJsonObject(), next = null;
        for (JsonElement e : levels) {
            JsonObject l = e.getAsJsonObject();
            if (u.score >= l.get("score").getAsInt()) current = l;
            else if (next == null) next = l;
        }
        return o("level", current.get("level"), "icon", current.get("icon"),
                "next_level", next == null ? current.get("level") : next.get("level"), "next_score", next == null ? u.score : next.get("score").getAsInt());
    }

    private void giveCoupon(User u, int templateId, String name, int type, String threshold, String deduction, String game, String platform, long start, long end) {
        UserCoupon c = new UserCoupon();
        c.id = nextId++;
        c.userId = u.id;
        c.templateId = templateId;
        c.name = name;
        c.type = type;
        c.threshold = threshold;
        c.deduction = deduction;
        c.gameAppId = game;
        c.platformId = platform;
        c.start = start;
        c.end = end;
        userCoupons.add(c);
    }

    private UserCoupon ownCoupon(User u, String id) {
        int n = parseInt(id, 0);
        for (UserCoupon c : userCoupons) if (c.id == n && c.userId == u.id) return c;
        throw new Fail(404, "优惠券不存在");
    }

    /** valid_type 1: valid_time days from receiving; 2: a fixed period of this month. */
    private long[] validity(JsonObject c, long from) {
        if (c.get("valid_type").getAsInt() == 1) return new long[]{from, from + c.get("valid_time").getAsLong() * 86400};
        return new long[]{monthStart(), monthStart() + 31L * 86400};
    }

    private JsonObject couponTemplate(User u, JsonObject c) {
        long[] valid = validity(c, now());
        long left = Math.max(0, valid[1] - now());
        int id = c.get("id").getAsInt();
        boolean received = u != null && userCoupons.stream().anyMatch(x -> x.userId == u.id && x.templateId == id);
        String validText = c.get("valid_type").getAsInt() == 1 ? "领取后" + c.get("valid_time").getAsInt() + "天内有效"
                : time(valid[0], "yyyy.MM.dd") + "-" + time(valid[1], "yyyy.MM.dd");
        return o("id", id, "name", c.get("name"), "type", c.get("type"), "type_text", couponTypeText(c.get("type").getAsInt()),
                "threshold_amount", c.get("threshold_amount"), "deduction_amount", c.get("deduction_amount"),
                "game_app_id", c.get("game_app_id"), "game_platform_id", c.get("game_platform_id"), "promote_id", "0", "stock", c.get("stock"),
                "valid_type", c.get("valid_type"), "valid_type_text", c.get("valid_type").getAsInt() == 1 ? "领取后生效" : "固定时间",
                "valid_time", c.get("valid_time"), "valid_time_text", validText,
                "valid_time_arr", o("day", (int) (left / 86400), "hour", pad(left % 86400 / 3600), "minute", pad(left % 3600 / 60), "second", pad(left % 60)),
                "start_time", (int) valid[0], "start_time_text", time(valid[0], "yyyy-MM-dd"), "end_time", (int) valid[1], "end_time_text", time(valid[1], "yyyy-MM-dd"),
                "receive_start_time", (int) monthStart(), "receive_start_time_text", time(monthStart(), "yyyy-MM-dd"),
                "receive_end_time", (int) (monthStart() + 31L * 86400), "receive_end_time_text", time(monthStart() + 31L * 86400, "yyyy-MM-dd"),
                "is_receive", received ? 1 : 0);
    }

    private JsonObject couponScope(String game, String platform, int type, int validType, int validDays, long start, long end) {
        String validText = validType == 1 ? "领取后" + validDays + "天内有效" : time(start, "yyyy.MM.dd") + "-" + time(end, "yyyy.MM.dd");
        return o("game_app", game.equals("0") ? "全部游戏" : games.get(parseInt(game, 0)).get("name").getAsString(),
                "game_platform", platform.equals("0") ? "全部平台" : platforms.get(parseInt(platform, 0)).get("name").getAsString(),
                "type", type, "type_text", couponTypeText(type), "valid_type", validType, "valid_time", validDays, "valid_time_text", validText,
                "start_time", (int) start, "start_time_text", time(start, "yyyy.MM.dd"), "end_time", (int) end, "end_time_text", time(end, "yyyy.MM.dd"));
    }

    private static String couponTypeText(int type) {
        return type == 2 ? "无门槛券" : "满减券";
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private void sendSms(String scene, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(scene + ":" + mobile, new String[]{code, String.valueOf(now())});
        lastSms.put(mobile, code);
        System.out.println("[SMS] " + mobile + " (" + scene + "): " + code);
    }

    private void checkSms(String scene, String mobile, String code) {
        String[] sent = smsCodes.get(scene + ":" + mobile);
        if (sent == null || !sent[0].equals(code) || now() - Long.parseLong(sent[1]) > 600) throw new Fail(400, "验证码错误或已过期");
        smsCodes.remove(scene + ":" + mobile);
    }

    private static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
    }

    // ------------------------------------------------------------------ games

    private JsonObject game(String id) {
        JsonObject g = games.get(parseInt(id, 0));
        if (g == null) throw new Fail(404, "游戏不存在");
        return g;
    }

    private JsonObject platformGame(String id) {
        JsonObject pg = platformGames.get(parseInt(id, 0));
        if (pg == null) throw new Fail(404, "游戏不存在");
        return pg;
    }

    private List<JsonObject> platformGamesOf(int gameId) {
        return platformGames.values().stream().filter(pg -> pg.get("game_app_id").getAsInt() == gameId).collect(Collectors.toList());
    }

    /** A game as the list screens read it; discount_ratio is the one this user unlocked, else "10.0". */
    private JsonObject gameItem(Req r, JsonObject g) {
        List<String> typeNames = new ArrayList<>();
        for (int t : ints(g.getAsJsonArray("type_ids"))) typeNames.add(findById("types", t).get("name").getAsString());
        String created = g.get("created_at").getAsString();
        return o("id", g.get("id"), "name", g.get("name"), "icon", abs(r, g.get("icon").getAsString()), "tags", g.get("tags"),
                "game_type_id", typeIds(g), "game_type", typeNames, "game_type_text", String.join("丨", typeNames),
                "discount_ratio", discountFor(r.user, g), "market_discount_ratio", g.get("market_discount_ratio"),
                "open_time", openTime(g), "created_at", String.valueOf(parseTime(created)), "created_at_text", created.substring(0, 10),
                "same_game_app", sameGames(g), "same_game_app_id", sameGames(g), "game_service_text", g.get("game_service_text"), "search_id", 0);
    }

    private JsonArray gameItems(Req r, List<Integer> ids) {
        JsonArray list = new JsonArray();
        for (int id : ids) if (games.containsKey(id)) list.add(gameItem(r, games.get(id)));
        return list;
    }

    private JsonObject gameInfo(Req r, JsonObject g) {
        return o("id", g.get("id"), "name", g.get("name"), "icon", abs(r, g.get("icon").getAsString()));
    }

    private static String discountFor(User u, JsonObject g) {
        String unlocked = u == null ? null : u.unlocked.get(g.get("id").getAsInt());
        return unlocked != null ? unlocked : "10.0";
    }

    private static String typeIds(JsonObject g) {
        return ints(g.getAsJsonArray("type_ids")).stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    /** Other games of the first category of g, as comma-separated ids; none when g has no category. */
    private String sameGames(JsonObject g) {
        List<Integer> types = ints(g.getAsJsonArray("type_ids"));
        if (types.isEmpty()) return "";
        int type = types.get(0);
        return games.values().stream().filter(x -> x != g && ints(x.getAsJsonArray("type_ids")).contains(type))
                .map(x -> x.get("id").getAsString()).collect(Collectors.joining(","));
    }

    /** Server opening time: today's midnight plus open_offset hours; 0 (shown as "动态开服") when the offset is 0. */
    private long openTime(JsonObject g) {
        long offset = g.get("open_offset").getAsLong();
        return offset == 0 ? 0 : midnight() + offset * 3600;
    }

    private JsonObject plateGame(Req r, JsonObject pg) {
        JsonObject p = platforms.get(pg.get("game_platform_id").getAsInt());
        JsonObject g = games.get(pg.get("game_app_id").getAsInt());
        String h5 = pg.get("h5_link").getAsString();
        return o("id", pg.get("id"), "name", pg.get("name"), "game_app_id", g.get("id"), "game_platform_id", p.get("id"),
                "app_game_icon", abs(r, g.get("icon").getAsString()), "platform_icon", abs(r, p.get("icon").getAsString()), "platform_name", p.get("name"),
                "download_url", abs(r, pg.get("download_url").getAsString()), "h5_link", h5.isEmpty() ? "" : abs(r, h5),
                "first_recharge_up", pg.get("first_recharge_up"), "second_recharge_up", pg.get("second_recharge_up"),
                "first_recharge_start", pg.get("first_recharge_start"), "first_recharge_limit", pg.get("first_recharge_limit"),
                "min_recharge_up", pg.get("min_recharge_up"), "level", pg.get("level"), "recharge_mode", p.get("recharge_mode"),
                "is_check_send_mark", pg.get("is_check_send_mark"), "game_status", pg.get("game_status"), "select", 0, "isdownloading", false);
    }

    private JsonObject platformInfo(Req r, JsonObject p) {
        JsonObject out = p.deepCopy();
        out.addProperty("icon", abs(r, p.get("icon").getAsString()));
        return out;
    }

    private JsonObject activity(Req r, JsonObject a, boolean withContent) {
        String t = a.get("created_at").getAsString();
        JsonObject out = o("id", a.get("id"), "game_app_id", a.get("game_app_id"), "game_app_info", gameInfo(r, games.get(a.get("game_app_id").getAsInt())),
                "name", a.get("name"), "created_at", t, "created_at_text", t.substring(0, 10), "updated_at", t, "updated_at_text", t.substring(0, 10));
        if (withContent) out.add("content", a.get("content"));
        return out;
    }

    private JsonObject findById(String table, int id) {
        for (JsonElement e : seed.getAsJsonArray(table)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    // ------------------------------------------------------------------ HTTP

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters (query, form, JSON or multipart), files and the user its token names. */
    private class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json;
        String base, token;
        User user;

        String p(String key) {
            if (json != null && json.has(key)) {
                JsonElement e = json.get(key);
                return e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            String v = params.get(key);
            return v == null ? "" : v;
        }

        String need(String key) {
            String v = p(key).trim();
            if (v.isEmpty()) throw new Fail(400, "缺少参数 " + key);
            return v;
        }

        JsonObject object(String... path) {
            JsonObject at = json;
            for (String k : path) {
                if (at == null || !at.has(k) || !at.get(k).isJsonObject()) throw new Fail(400, "缺少参数 " + String.join(".", path));
                at = at.getAsJsonObject(k);
            }
            return at;
        }
    }

    private synchronized byte[] answer(HttpExchange ex, String[] contentType) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/static/")) return staticFile(path, contentType);
        if (path.equals("/customer/chat")) {
            contentType[0] = "text/html; charset=utf-8";
            return chatPage.getBytes(StandardCharsets.UTF_8);
        }
        JsonObject env = new JsonObject();
        Route route = routes.get(path);
        try {
            if (route == null) throw new Fail(404, "接口不存在: " + path);
            Req r = read(ex);
            verifySign(r);
            for (String t : Arrays.asList(r.p("token"), r.p("usertoken"), ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("usertoken"))) {
                Integer id = t == null ? null : tokens.get(t);
                if (id != null && r.user == null) {
                    r.user = users.get(id);
                    r.token = t;
                }
            }
            if (route.login == LOGIN && r.user == null) throw new Fail(888, LOGIN_INVALID);
            Object data = route.handler.handle(r);
            env.addProperty("code", 200);
            env.add("data", value(data));
            env.addProperty("message", "success");
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("data", "");
            env.addProperty("message", f.getMessage());
        }
        env.addProperty("timestamp", (int) now());
        return gson.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] contentType = {"application/json; charset=utf-8"};
        byte[] body;
        int status = 200;
        try {
            body = answer(ex, contentType);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            status = 500;
            body = ("{\"code\":500,\"data\":\"\",\"message\":\"" + e + "\",\"timestamp\":" + now() + "}").getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            status = 404;
            body = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", contentType[0]);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) decodeForm(query, r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) return r;
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new Fail(400, "请求体须为JSON对象");
            r.json = e.getAsJsonObject();
        } else if (type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void readMultipart(byte[] body, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerValue(head, "name"), fileName = headerValue(head, "filename");
            if (name != null) {
                if (fileName != null) r.files.put(name, content);
                else r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * The app signs a request as param/PostEncryptJsonParam and PostEncryptFormParam do:
     * sign = md5(md5(sorted "key=value" pairs joined by "&" + secret) + secret), over the body with timestamp,
     * invite_id, promote_id and package_name, nested maps flattened to "a[b][c]". A request that carries a
     * sign must carry the right one.
     */
    private void verifySign(Req r) {
        String sign = r.p("sign");
        if (sign.isEmpty()) return;
        JsonObject app = seed.getAsJsonObject("app");
        Map<String, String> flat = new TreeMap<>();
        if (r.json != null) {
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                JsonElement v = e.getValue();
                if (e.getKey().equals("sign") || v.isJsonNull()) continue;
                if (!v.isJsonObject()) {
                    flat.put(e.getKey(), text(v));
                    continue;
                }
                for (Map.Entry<String, JsonElement> e2 : v.getAsJsonObject().entrySet()) {
                    if (!e2.getValue().isJsonObject()) {
                        flat.put(e.getKey() + "[" + e2.getKey() + "]", text(e2.getValue()));
                        continue;
                    }
                    for (Map.Entry<String, JsonElement> e3 : e2.getValue().getAsJsonObject().entrySet())
                        flat.put(e.getKey() + "[" + e2.getKey() + "][" + e3.getKey() + "]", text(e3.getValue()));
                }
            }
        } else {
            flat.putAll(r.params);
            flat.remove("sign");
        }
        String joined = flat.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        String secret = app.get("secret").getAsString();
        if (!md5(md5(joined + secret) + secret).equals(sign)) throw new Fail(401, "签名错误");
    }

    /** A JSON value as the app's Kotlin toString() wrote it before it was sent. */
    private static String text(JsonElement v) {
        if (v.isJsonNull()) return "null";
        if (v.isJsonPrimitive()) return v.getAsString();
        if (v.isJsonArray()) {
            List<String> parts = new ArrayList<>();
            for (JsonElement e : v.getAsJsonArray()) parts.add(text(e));
            return "[" + String.join(", ", parts) + "]";
        }
        List<String> parts = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) parts.add(e.getKey() + "=" + text(e.getValue()));
        return "{" + String.join(", ", parts) + "}";
    }

    private byte[] staticFile(String path, String[] contentType) throws IOException {
        if (uploads.containsKey(path)) {
            contentType[0] = "image/png";
            return uploads.get(path);
        }
        if (path.endsWith(".png")) {
            // a plain tile in a colour taken from the name
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f)));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            contentType[0] = "image/png";
            return out.toByteArray();
        }
        if (path.endsWith(".html")) {
            contentType[0] = "text/html; charset=utf-8";
            return "<html><body><p>H5</p></body></html>".getBytes(StandardCharsets.UTF_8);
        }
        if (path.endsWith(".apk")) {
            contentType[0] = "application/vnd.android.package-archive";
            return ("stand-in package " + path).getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ seed

    /** seed.json from the class path, else stubs/server/seed.json from the working directory or above the classes. */
    private static JsonObject loadSeed() throws IOException {
        try (Reader reader = new InputStreamReader(open("seed.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** A file of stubs/server, found as seed.json is. */
    private static InputStream open(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/" + name);
        if (in == null) {
            List<File> candidates = new ArrayList<>(Arrays.asList(new File("stubs/server/" + name), new File(name)));
            try {
                File dir = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                for (; dir != null; dir = dir.getParentFile()) candidates.add(new File(dir, "stubs/server/" + name));
            } catch (Exception ignored) {
            }
            for (File f : candidates) {
                if (f.isFile()) {
                    in = Files.newInputStream(f.toPath());
                    break;
                }
            }
        }
        if (in == null) throw new IOException(name + " not found (looked on the class path and for stubs/server/" + name + ")");
        return in;
    }

    // ------------------------------------------------------------------ small helpers

    private class User {
        int id, score, invitedBy, hasDevice;
        String mobile, password, nickname, avatar, promote, realName = "", idCard = "", changeToken;
        BigDecimal balance = BigDecimal.ZERO.setScale(2), income = balance, totalIncome = balance, totalWithdraw = balance, totalRecharge = balance;
        long createdAt = now();
        JsonObject settle;
        boolean firstVip;
        final Set<Integer> followed = new LinkedHashSet<>(), levelClaimed = new LinkedHashSet<>(), readMessages = new LinkedHashSet<>(), readNotices = new LinkedHashSet<>();
        final Map<Integer, String> unlocked = new HashMap<>();
        final List<Integer> userGames = new ArrayList<>();

        User(int id, String mobile, String password) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
            this.nickname = "用户" + mobile.substring(mobile.length() - 4);
            this.avatar = "";
            this.promote = "QC" + (10000 + id);
        }

        User(JsonObject s) {
            this(s.get("id").getAsInt(), s.get("mobile").getAsString(), s.get("password").getAsString());
            nickname = s.get("nickname").getAsString();
            avatar = s.get("avatar").getAsString();
            promote = s.get("promote_account").getAsString();
            balance = money(s.get("balance").getAsString());
            income = money(s.get("income").getAsString());
            totalIncome = money(s.get("total_income").getAsString());
            totalWithdraw = money(s.get("total_withdraw").getAsString());
            score = s.get("score").getAsInt();
            invitedBy = s.get("invited_by").getAsInt();
            hasDevice = s.get("has_device").getAsInt();
            createdAt = parseTime(s.get("created_at").getAsString());
            userGames.addAll(ints(s.getAsJsonArray("user_games")));
        }
    }

    private class UserCoupon {
        int id, userId, templateId, type, status = 1;
        String name, threshold, deduction, gameAppId, platformId;
        long start, end;

        JsonObject json() {
            int state = status == 1 && end <= now() ? 3 : status;
            return o("id", id, "user_id", userId, "name", name, "type", type, "type_text", couponTypeText(type), "threshold_amount", threshold,
                    "deduction_amount", deduction, "game_app_id", gameAppId, "game_platform_id", platformId,
                    "start_time", (int) start, "start_time_text", time(start, "yyyy-MM-dd"), "end_time", (int) end, "end_time_text", time(end, "yyyy-MM-dd"),
                    "status", state, "status_text", state == 1 ? "未使用" : state == 2 ? "已使用" : "已过期");
        }
    }

    private class Order {
        final int id = nextId++;
        final String orderNo;
        final int userId;
        String kind = "game", gameAccount = "", discount = "0.00", remark = "", payType;
        String accountPassword = "", accountService = "", accountRole = "", accountImages = "";
        int platformGameId, couponId, status = 1;
        BigDecimal money = BigDecimal.ZERO, payMoney = BigDecimal.ZERO, couponMoney = BigDecimal.ZERO;
        long createdAt = now(), payTime;

        Order(String orderNo, int userId) {
            this.orderNo = orderNo;
            this.userId = userId;
        }
    }

    /** A BaseListResponseData page of items by the request's page and limit. */
    private JsonObject page(Req r, List<JsonObject> items, int defaultLimit) {
        int page = Math.max(1, parseInt(r.p("page"), 1)), limit = Math.max(1, parseInt(r.p("limit"), defaultLimit));
        int from = Math.min(items.size(), (page - 1) * limit), to = Math.min(items.size(), from + limit);
        return o("count", items.size(), "list", items.subList(from, to), "total_page", (items.size() + limit - 1) / limit,
                "page", page, "search_id", 0);
    }

    /** A JsonObject from key, value pairs. */
    private static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) out.add((String) kv[i], value(kv[i + 1]));
        return out;
    }

    private static JsonElement value(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(value(x));
            return a;
        }
        throw new IllegalArgumentException("no JSON for " + v);
    }

    private static String abs(Req r, String path) {
        return path.startsWith("static/") ? r.base + path : path;
    }

    private static int id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsInt();
    }

    private static List<Integer> ints(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static List<Integer> idList(String ids) {
        List<Integer> out = new ArrayList<>();
        for (String s : ids.split(",")) if (!s.trim().isEmpty()) out.add(parseInt(s.trim(), 0));
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static int parseInt(String s, int fallback) {
        try {
            return new BigDecimal(s.trim()).intValueExact();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static BigDecimal money(String s) {
        return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    /** A positive amount from a request. */
    private static BigDecimal amount(String s) {
        BigDecimal v;
        try {
            v = money(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "金额格式不正确");
        }
        if (v.signum() <= 0) throw new Fail(400, "金额须大于0");
        return v;
    }

    private static String str(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** money at a discount given in tenths ("3.00" = 30%), rounded as the app shows it; "0.00" means no discount. */
    private static BigDecimal discounted(BigDecimal money, String discount) {
        BigDecimal d = money(discount);
        if (d.signum() == 0 || d.compareTo(BigDecimal.TEN) >= 0) return money;
        return money.multiply(d).divide(BigDecimal.TEN, 3, RoundingMode.DOWN).setScale(2, RoundingMode.UP).max(new BigDecimal("0.01"));
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static String pad(long n) {
        return String.format("%02d", n);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long midnight() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static long monthStart() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(midnight() * 1000);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis() / 1000;
    }

    private static String time(long seconds) {
        return time(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    private static String time(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    private static String orderTime(long seconds) {
        return time(seconds, "yyyyMMddHHmmss");
    }

    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    private String randomHex(int length) {
        StringBuilder b = new StringBuilder();
        while (b.length() < length) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
