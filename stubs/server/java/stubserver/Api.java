// Stand-in for the operator's backend server (not rebuilt: it also commands the charging piles): the /api/** endpoints
// the app calls, answered from an in-memory store (stations, piles, prices, ads, users with their wallets, orders,
// favourites, feedback, plates, messages) that starts as a copy of seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Answers the app's /api calls from an in-memory JSON tree copied from the seed, so pile status,
 * orders and wallet balances change only in that tree. route() matches a path against the
 * registered patterns and captures any {token} segment. answer() then runs the handler and wraps
 * its result, or a Fail, in a success/exceptionCode/exceptionDesc/data envelope, with data sent as
 * a JSON string. No handler here contacts a charging pile, whereas the operator's server also
 * commands the piles.
 */
final class Api {

    interface H { Object run(Call c); }

    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String desc) { super(desc); this.code = code; }
    }

    static final class Call {
        String path, route, token;
        H h;
        Map<String, List<String>> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        String desc = "";
        Call(String path, String route, H h, String token) { this.path = path; this.route = route; this.h = h; this.token = token; }

        String f(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim();
        }

        String f(String... keys) {
            for (String k : keys) if (!f(k).isEmpty()) return f(k);
            return "";
        }

        int n(String k, int def) { return f(k).matches("-?\\d{1,9}") ? Integer.parseInt(f(k)) : def; }
        boolean has(String k) { return params.containsKey(k); }
    }

    private static final String[] PILE_STATUS = {"", "离线", "空闲", "充电中", "停车中", "浮充中", "充电完成", "故障", "就绪", "不可用"};
    private static final String[] PRICE_NAMES = {"峰时", "平时", "谷时"};

    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, H> routes = new LinkedHashMap<>();
    private final Random rnd = new Random();
    private final JsonObject seed;
    private final String base;
    private JsonObject db;

    Api(JsonObject seed, String base) {
        this.seed = seed;
        this.base = base;
        reset();
        // login / register / user
        routes.put("/api/app/vcr/sendVerifyCode", this::sendVerifyCode);
        routes.put("/api/app/user/isCanRegisterByMemberNo", c -> {
            String phone = c.f("phoneNum", "mobile");
            if (phone.length() < 11) throw fail("请输入正确的手机号");
            if (userByPhone(phone) != null) throw fail("该手机号已注册");
            return null;
        });
        routes.put("/api/app/user/signup", this::signup);
        routes.put("/api/app/user/resettingPwd", this::resetPwd);
        routes.put("/api/app/user/login", c -> issue(login(c)));
        routes.put("/api/app/user/oldLogin", c -> {
            JsonObject u = login(c);
            return userInfo(u, issue(u));
        });
        routes.put("/api/app/user/getUserInfo", c -> userInfo(me(c), c.token));
        routes.put("/api/app/user/{token}/getUserInfo", c -> userInfo(me(c), c.token));
        routes.put("/api/app/user/setUserInfo", this::setUserInfo);
        routes.put("/api/app/user/{token}/setUserInfo", this::setUserInfo);
        routes.put("/api/app/user/{token}/uploadAvatar", c -> {
            JsonObject u = me(c);
            if (c.files.isEmpty()) throw fail("请选择头像");
            setAvatar(u, c.files.values().iterator().next());
            return base + s(u, "avatar");
        });
        routes.put("/api/app/user/bindJpushId", c -> {
            me(c).addProperty("jpushId", c.f("registrationId", "jpushId", "registrationID"));
            return null;
        });
        routes.put("/api/app/user/updateExtendsInfo", c -> {
            JsonObject u = me(c), info = new JsonObject();
            for (String k : c.params.keySet()) if (!k.equals("token")) info.addProperty(k, c.f(k));
            u.add("extendsInfo", info);
            return null;
        });
        routes.put("/api/app/carType/carTypeList", c -> o("list", db.get("carTypes")));
        // stations / map / favourites
        routes.put("/api/app/station/homeStationList", c -> stationPage(c, 10));
        routes.put("/api/app/station/listhome", c -> stationPage(c, 10000));
        routes.put("/api/app/station/newlist", c -> stationPage(c, 10));
        routes.put("/api/app/station/stationDetail", c -> stationBean(c, station(c.f("stationId"))));
        routes.put("/api/app/station/newDetail", c -> stationDetail(c, station(c.f("stationId"))));
        routes.put("/api/app/station/getPileInfo", this::pileInfo);
        routes.put("/api/app/station/stapilelist", this::stationPiles);
        routes.put("/api/app/station/staImagelist", this::stationImages);
        routes.put("/api/app/charger/newDetail", c -> pileDetail(c, pile(c, "qrcodeContent", "chargeCode", "chargerSerialNum", "pileCode")));
        routes.put("/api/app/user/favorites/{token}/collect", c -> {
            String id = s(station(c.f("stationId")), "stationId");
            JsonArray fav = a(me(c), "favorites");
            if (!fav.contains(new JsonPrimitive(id))) fav.add(id);
            return null;
        });
        routes.put("/api/app/user/favorites/{token}/cancel", c -> {
            a(me(c), "favorites").remove(new JsonPrimitive(c.f("stationId")));
            return null;
        });
        routes.put("/api/app/user/favorites/{token}/delete", c -> {
            JsonArray fav = a(me(c), "favorites");
            List<String> ids = new ArrayList<>();
            for (String k : new String[]{"stationIds", "stationIdList", "stationIdList[]", "stationId"}) {
                List<String> v = c.params.get(k);
                if (v != null) for (String x : v) for (String id : x.replaceAll("[\\[\\]\" ]", "").split(",")) if (!id.isEmpty()) ids.add(id);
            }
            if (ids.isEmpty()) throw fail("请选择要删除的收藏");
            for (String id : ids) fav.remove(new JsonPrimitive(id));
            return null;
        });
        routes.put("/api/app/user/favorites/{token}/list", c -> {
            JsonObject u = me(c);
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement id : a(u, "favorites")) {
                JsonObject st = findStation(id.getAsString());
                if (st != null) items.add(stationItem(c, st, u));
            }
            return page(c, items, 10);
        });
        routes.put("/api/app/complains", c -> {
            if (c.f("content").isEmpty()) throw fail("请填写纠错内容");
            a(db, "complains").add(o("phone", phoneOf(c), "staName", c.f("staName"), "staDis", c.f("staDis"), "content", c.f("content"), "time", now()));
            return null;
        });
        routes.put("/api/app/enterpriseaddpile/add", c -> {
            if (c.f("contactPerson").isEmpty() || c.f("phone").isEmpty()) throw fail("请填写联系人和联系电话");
            JsonObject apply = new JsonObject();
            for (String k : c.params.keySet()) apply.addProperty(k, c.f(k));
            apply.addProperty("time", now());
            a(db, "pileApplies").add(apply);
            return null;
        });
        // charging
        routes.put("/api/app/user/{token}/sync", this::sync);
        routes.put("/api/app/order/getChargingUseNum", c -> o("orderNum", String.valueOf(running(me(c)).size())));
        routes.put("/api/app/charger/{token}/startCharge", this::startCharge);
        routes.put("/api/app/charger/{token}/stopCharge", c -> {
            JsonObject u = me(c);
            JsonObject[] sp = pile(c, "chargeCode", "qrcodeContent", "chargerSerialNum");
            for (JsonObject ord : running(u)) {
                if (s(ord, "csno").equals(s(sp[1], "pileCode"))) {
                    finish(ord);
                    return o("orderId", s(ord, "orderId"));
                }
            }
            throw fail("该充电桩没有您正在进行的订单");
        });
        routes.put("/api/app/order/expenses/newClearing", this::clearing);
        routes.put("/api/app/order/applySuspendOrder", c -> {
            JsonObject ord = order(me(c), c.f("orderId"));
            if (i(ord, "paid") == 1) throw fail("订单已结算");
            if (isRunning(ord)) finish(ord);
            ord.addProperty("orderStatus", 10);
            return null;
        });
        routes.put("/api/app/charger/beforeStartCharge", c -> {
            JsonObject u = me(c);
            JsonObject[] sp = pile(c, "pileCode", "chargeCode", "qrcodeContent");
            int st = i(sp[1], "status");
            boolean can = (st == 2 || st == 8) && wallet(u).get("balance").getAsDouble() > 0 && !blacklisted(u);
            return o("attr6", "", "canStartCharge", can ? 1 : 0, "pileCode", s(sp[1], "pileCode"));
        });
        // wallet / payments
        routes.put("/api/app/purse/getMyPurseList", c -> a(me(c), "wallets"));
        routes.put("/api/alipay/pay", c -> {
            JsonObject pay = newPayment(c, 1, c.f("totalFee"));
            // This orderString carries no sign field and goes to no payment service. An Alipay
            // app-pay order string is normally signed by the merchant's server before the Alipay
            // SDK accepts it.
            return o("orderId", s(pay, "orderId"), "orderString", "app_id=stub&out_trade_no=" + s(pay, "orderId")
                    + "&total_amount=" + s(pay, "amount") + "&subject=" + c.f("subject"));
        });
        routes.put("/api/mp/pay", c -> {
            JsonObject pay = newPayment(c, 2, c.f("total_fee"));
            String nonce = UUID.randomUUID().toString().replace("-", "");
            // The prepayid is made up from the local order id, and sign is only a hex Java
            // hashCode of nonce plus order id. WeChat Pay issues the prepayid from its unified
            // order call and expects a signature over the request fields made with the merchant
            // key.
            return o("appid", "wxstub", "partnerid", "1900000001", "prepayid", "wx" + s(pay, "orderId"), "noncestr", nonce,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay",
                    "sign", Integer.toHexString((nonce + s(pay, "orderId")).hashCode()).toUpperCase(), "orderid", s(pay, "orderId"));
        });
        routes.put("/api/mp/pay/callback", c -> {
            for (JsonObject p : objs(a(me(c), "payments"))) {
                if (!s(p, "orderId").equals(c.f("orderId"))) continue;
                if (i(p, "status") == 10) credit(me(c), p);
                return o("status", i(p, "status"), "orderId", s(p, "orderId"));
            }
            throw fail("支付订单不存在");
        });
        routes.put("/api/app/transfer/{token}/transferAccount", this::transfer);
        // records
        routes.put("/api/app/recharge/list", c -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject r : newestFirst(a(me(c), "recharges"), "time")) {
                if (inRange(c, s(r, "time"))) items.add(o("id", s(r, "id"), "purseType", walletLabel(me(c), s(r, "cardNo")),
                        "rechargeAmount", r.get("amount"), "rechargeTime", s(r, "time"), "rechargeChannel", i(r, "channel")));
            }
            return page(c, items, 20);
        });
        routes.put("/api/app/recharge/{token}/detail", c -> {
            for (JsonObject r : objs(a(me(c), "recharges"))) {
                if (s(r, "id").equals(c.f("rechargeId"))) return o("id", s(r, "id"), "rechargeAmount", r.get("amount"),
                        "rechargeChannel", i(r, "channel"), "ownerCard", s(r, "cardNo"), "purseType", 0, "transferType", "",
                        "rechargeOrderNo", s(r, "orderNo"), "balance", r.get("balance"), "remarks", s(r, "remarks"), "rechargeTime", s(r, "time"));
            }
            throw fail("充值记录不存在");
        });
        routes.put("/api/app/transfer/getTransferRecord", c -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject t : newestFirst(a(me(c), "transfers"), "transferTime")) items.add(t);
            return page(c, items, 20);
        });
        routes.put("/api/app/transfer/{token}/detail", c -> {
            for (JsonObject t : objs(a(me(c), "transfers"))) if (s(t, "transferAccountId").equals(c.f("transferId"))) return t;
            throw fail("转账记录不存在");
        });
        routes.put("/api/app/order/expenses/list", c -> orderPage(c, null));
        routes.put("/api/app/order/expenses/newList", c -> orderPage(c, c.f("flag")));
        // feedback / help
        routes.put("/api/app/code/getQuestionType", c -> {
            JsonArray list = new JsonArray();
            int id = 1;
            for (JsonElement q : db.getAsJsonArray("questionTypes")) {
                JsonArray p = q.getAsJsonArray();
                list.add(o("id", id++, "groupCd", "QUESTION_TYPE", "groupNm", "问题类型", "cd", p.get(0), "cdNm", p.get(1), "enabledFlag", "1"));
            }
            return list;
        });
        routes.put("/api/app/feedback", c -> {
            String content = c.f("content");
            if (content.isEmpty()) throw fail("请填写反馈内容");
            JsonObject u = userByToken(c.token);
            JsonObject fb = o("appealTime", now(), "appealContent", content, "replyState", "1", "replyContent", "", "replyTime", "",
                    "phoneNum", c.f("phoneNum", "phoneNumber"), "staDis", c.f("staDis"), "pileNo", c.f("pileNo"),
                    "questionType", c.f("questionType"), "appVersion", c.f("appVersion"), "images", c.files.size());
            a(u == null ? db : u, "feedback").add(fb);
            return null;
        });
        routes.put("/api/app/queryMyFeeback", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject fb : newestFirst(a(me(c), "feedback"), "appealTime")) {
                out.add(o("appealTime", fb.get("appealTime"), "appealContent", fb.get("appealContent"), "replyState", fb.get("replyState"),
                        "replyContent", fb.get("replyContent"), "replyTime", fb.get("replyTime")));
            }
            return out;
        });
        routes.put("/api/app/code/submitQuestion", c -> {
            if (c.f("questionContent").isEmpty()) throw fail("请填写问题描述");
            a(db, "questions").add(o("phone", phoneOf(c), "questionType", c.f("questionType"), "addr", c.f("addr"),
                    "questionContent", c.f("questionContent"), "images", c.files.size(), "time", now()));
            return null;
        });
        // messages
        routes.put("/api/app/memberMsg/getAlertMsg", c -> {
            JsonObject alerts = db.getAsJsonObject("alerts");
            String phone = phoneOf(c);
            JsonObject text = latest(a(alerts, "textMsgs"), c.n("textMsgId", 0), phone), screen = latest(a(alerts, "screenMsgs"), c.n("screenMsgId", 0), phone);
            if (screen != null) {
                screen = screen.deepCopy();
                for (String k : new String[]{"imageLarge", "imageSmall"}) screen.addProperty(k, url(s(screen, k)));
                screen.addProperty("forwardUrl", s(screen, "forwardUrl").replace("{base}", base));
            }
            return o("textMsg", text, "screenMsg", screen);
        });
        routes.put("/api/app/memberMsg/getChargerMsg", this::chargerMessages);
        routes.put("/api/app/memberMsg/getMsgPage", c -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject m : newestFirst(db.getAsJsonArray("messages"), "sendTime")) {
                if (meantFor(m, phoneOf(c)) && (c.f("msgType").isEmpty() || c.f("msgType").equals(s(m, "msgType")))) {
                    JsonObject v = m.deepCopy();
                    if (v.has("imageLarge")) v.addProperty("imageLarge", url(s(v, "imageLarge")));
                    items.add(v);
                }
            }
            return page(c, items, 10);
        });
        routes.put("/api/app/memberMsg/privateLastList", c -> {
            JsonObject u = me(c);
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : newestFirst(a(db, "privateMsgs"), "sendTime")) {
                if (mine(u, m) && !last.containsKey(s(m, "sessionUuid"))) last.put(s(m, "sessionUuid"), privateView(u, m));
            }
            return page(c, new ArrayList<JsonElement>(last.values()), 10);
        });
        H session = c -> {
            JsonObject u = me(c);
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject m : newestFirst(a(db, "privateMsgs"), "sendTime")) {
                if (mine(u, m) && (c.f("sessionUuid").isEmpty() || c.f("sessionUuid").equals(s(m, "sessionUuid")))) {
                    items.add(privateView(u, m));
                    if (i(m, "toUid") == i(u, "uid")) m.addProperty("read", true);
                }
            }
            return page(c, items, 10);
        };
        routes.put("/api/app/memberMsg/privateMsgSession", session);
        routes.put("/api/app/memberMsg/getUnreadMsgCount", c -> String.valueOf(unread(me(c))));
        // settings / app, statistics / ads
        routes.put("/api/app/version/getVersion", this::version);
        routes.put("/api/app/advertisement/getAdvertList", this::ads);
        routes.put("/api/app/appstatisticdetail/addAppStatisticDetail", c -> {
            if (c.f("statisticKey").isEmpty()) throw fail("statisticKey不能为空");
            a(db, "statistics").add(o("statisticKey", c.f("statisticKey"), "repeatKey", c.f("repeatKey"), "isShow", c.f("isShow"),
                    "dataSource", c.f("dataSource"), "time", now()));
            return null;
        });
        // vehicle authentication / station admin
        routes.put("/api/app/membercarplatno/getMyMemberCarplatnos", c -> {
            JsonObject u = me(c);
            JsonArray list = new JsonArray();
            boolean pending = false;
            for (JsonObject p : objs(a(u, "plates"))) {
                pending |= i(p, "approvedStates") == 1;
                list.add(o("id", i(p, "id"), "carPlatNo", s(p, "carPlatNo"), "memberNo", "M" + i(u, "uid"), "approvedStates", i(p, "approvedStates"),
                        "approvedTime", s(p, "approvedTime"), "approvedNotes", s(p, "approvedNotes")));
            }
            return o("canApplyAgain", !pending, "memberCarplatnoList", list);
        });
        routes.put("/api/app/membercarplatno/addMemberCarplatno", this::addPlate);
        routes.put("/api/app/membercarplatno/deleteMyMemberCarplatno", c -> {
            JsonArray plates = a(me(c), "plates");
            for (JsonObject p : objs(plates)) {
                if (String.valueOf(i(p, "id")).equals(c.f("id"))) {
                    plates.remove(p);
                    return null;
                }
            }
            throw fail("车牌记录不存在");
        });
        routes.put("/api/app/membercarplatno/getOwnersCustomerByChargingCardSelfNo", c -> customer(me(c), c.f("chargingCardSelfNo")));
        routes.put("/api/app/membercarplatno/getOwnersCustomerListForApply", c -> {
            me(c);
            return db.get("customers");
        });
        routes.put("/api/app/user/searchByCarPlatNo", c -> {
            admin(c);
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject u : objs(db.getAsJsonArray("users"))) {
                for (JsonObject p : objs(a(u, "plates"))) {
                    if (i(p, "approvedStates") == 2 && s(p, "carPlatNo").toUpperCase().contains(c.f("carPlatNo").toUpperCase())) {
                        JsonObject last = lastOrder(u);
                        items.add(o("memberId", String.valueOf(i(u, "uid")), "memberNo", "M" + i(u, "uid"), "customerName", s(u, "nickName"),
                                "chargingCardSelfNo", s(wallet(u), "cardNo"), "isBlack", blacklisted(u) ? "1" : "0", "phone", s(u, "phone"),
                                "lastOrderStatus", last == null ? 0 : i(last, "orderStatus"), "carPlatNo", s(p, "carPlatNo")));
                    }
                }
            }
            return page(c, items, 10);
        });
        routes.put("/api/app/chargerCard/detail", c -> {
            JsonObject u = me(c);
            for (JsonObject x : objs(db.getAsJsonArray("users"))) {
                for (JsonObject w : objs(a(x, "wallets"))) {
                    if (s(w, "cardNo").equals(c.f("chargingCardSelfNo"))) return o("chargingCardSelfNo", s(w, "cardNo"), "cardType", i(w, "cardType"),
                            "customerName", s(w, "ownerName").isEmpty() ? s(x, "nickName") : s(w, "ownerName"),
                            "balance", x == u || i(u, "staAdministrator") == 1 ? w.get("balance") : JsonNull.INSTANCE);
                }
            }
            throw fail("充电卡不存在");
        });
        routes.put("/api/app/user/blackList", c -> {
            admin(c);
            JsonArray out = new JsonArray();
            for (JsonObject b : objs(a(member(c), "blacklist"))) out.add(blackView(b));
            return out;
        });
        routes.put("/api/app/user/queryDefriendTime", c -> {
            admin(c);
            JsonObject last = lastBlack(member(c));
            return last == null ? o("defriendStatus", 0, "defriendLastTime", 0) : blackView(last);
        });
        routes.put("/api/app/user/defriendMember", c -> {
            JsonObject me = admin(c), m = member(c);
            int days = c.n("defriendDay", 7);
            if (days <= 0) throw fail("拉黑天数不正确");
            long end = System.currentTimeMillis() + days * 86400000L;
            a(m, "blacklist").add(o("defriendStartDate", now(), "defriendLengthTime", days, "defriendReason", c.f("defriendReason"),
                    "defriendStartPerson", s(me, "nickName"), "endMs", end, "defriendEndDate", fmt(new Date(end)), "defriendEndPerson", ""));
            return null;
        });
        routes.put("/api/app/charger/lastConsume", c -> {
            admin(c);
            JsonObject last = lastOrder(member(c));
            return last == null ? JsonNull.INSTANCE : record(member(c), last);
        });
        H moveCar = c -> {
            JsonObject me = admin(c), m = member(c);
            if (c.f("content").isEmpty()) throw fail("请填写通知内容");
            int from = i(me, "uid"), to = i(m, "uid");
            a(db, "privateMsgs").add(o("id", seq(), "sessionUuid", Math.min(from, to) + "-" + Math.max(from, to), "fromUid", from, "toUid", to,
                    "content", c.f("content"), "sendTime", now(), "read", false));
            return null;
        };
        routes.put("/api/app/user/moveCarNotice", moveCar);
        routes.put("/api/app/user/staAdminSetting", c -> {
            admin(c);
            if (c.f("id").isEmpty()) throw fail("参数错误");
            a(db, "adminSettings").add(o("id", c.f("id"), "phone", phoneOf(c), "time", now()));
            return null;
        });
    }

    void reset() {
        db = seed.deepCopy();
        tokens.clear();
        codes.clear();
        uploads.clear();
    }

    Call route(String path) {
        String[] segs = path.split("/", -1);
        for (Map.Entry<String, H> e : routes.entrySet()) {
            String[] p = e.getKey().split("/", -1);
            if (p.length != segs.length) continue;
            String token = null;
            boolean ok = true;
            for (int k = 0; k < p.length && ok; k++) {
                if (p[k].equals("{token}")) token = segs[k];
                else ok = p[k].equals(segs[k]);
            }
            if (ok) return new Call(path, e.getKey(), e.getValue(), token);
        }
        return null;
    }

    String answer(Call c) {
        JsonObject env;
        try {
            Object out = c.h.run(c);
            String data = out == null ? "" : out instanceof String ? (String) out : StubServer.GSON.toJson((JsonElement) out);
            env = o("success", true, "exceptionCode", "", "exceptionDesc", c.desc, "data", data);
        } catch (Fail f) {
            env = o("success", false, "exceptionCode", f.code, "exceptionDesc", f.getMessage(), "data", "");
        }
        return StubServer.GSON.toJson(env);
    }

    // ---- users and sessions

    JsonObject userByPhone(String phone) {
        for (JsonObject u : objs(db.getAsJsonArray("users"))) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    JsonObject userByToken(String token) { return token == null || token.isEmpty() ? null : userByPhone(tokens.get(token)); }

    String issue(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "phone"));
        return token;
    }

    private JsonObject me(Call c) {
        JsonObject u = userByToken(c.token);
        if (u == null) throw new Fail("1002", "登录已失效, 请重新登录");
        return u;
    }

    private JsonObject admin(Call c) {
        JsonObject u = me(c);
        if (i(u, "staAdministrator") != 1) throw new Fail("1003", "您不是场站管理员");
        return u;
    }

    private JsonObject member(Call c) {
        for (JsonObject u : objs(db.getAsJsonArray("users"))) if (String.valueOf(i(u, "uid")).equals(c.f("memberId"))) return u;
        throw fail("会员不存在");
    }

    private String phoneOf(Call c) { return userByToken(c.token) == null ? "" : s(userByToken(c.token), "phone"); }

    private Object sendVerifyCode(Call c) {
        String m = c.f("mobile");
        if (m.length() < 11) throw fail("请输入正确的手机号");
        if ("0".equals(c.f("type")) && userByPhone(m) != null) throw fail("该手机号已注册");
        if ("1".equals(c.f("type")) && userByPhone(m) == null) throw fail("该手机号未注册");
        codes.put(m, String.format("%06d", rnd.nextInt(1000000)));
        System.out.println("SMS to " + m + ": verification code " + codes.get(m));
        return UUID.randomUUID().toString().replace("-", "");
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw fail("验证码错误");
        codes.remove(phone);
    }

    private Object signup(Call c) {
        String phone = c.f("phoneNum", "mobile"), pwd = c.f("password");
        if (phone.length() < 11) throw fail("请输入正确的手机号");
        if (pwd.length() < 6) throw fail("密码不能少于6位");
        if (userByPhone(phone) != null) throw fail("该手机号已注册");
        checkCode(phone, c.f("verifyCode"));
        JsonObject u = o("uid", seq(), "phone", phone, "password", pwd, "nickName", "用户" + phone.substring(phone.length() - 4),
                "sex", "", "email", "", "registerDate", fmt(new Date()).substring(0, 10), "registerWay", c.f("registerWay"),
                "memberType", 20, "staAdministrator", 0, "carTypeId", 0, "carTypeDesc", "", "cityCode", "", "cityName", "",
                "wallets", new JsonArray(), "favorites", new JsonArray(), "orders", new JsonArray(), "recharges", new JsonArray(),
                "transfers", new JsonArray(), "feedback", new JsonArray(), "plates", new JsonArray());
        a(u, "wallets").add(o("cardType", 40, "cardNo", "P" + phone, "ownerName", "", "balance", 0));
        if (!c.f("carBrand").isEmpty()) setCar(u, c.f("carBrand"));
        if (c.files.containsKey("imageFile")) setAvatar(u, c.files.get("imageFile"));
        db.getAsJsonArray("users").add(u);
        return issue(u);
    }

    private Object resetPwd(Call c) {
        String phone = c.f("mobile"), pwd = c.f("newPwd");
        JsonObject u = userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if (pwd.length() < 6) throw fail("密码不能少于6位");
        checkCode(phone, c.f("verificationCode"));
        u.addProperty("password", pwd);
        tokens.values().removeIf(phone::equals);
        c.desc = "密码重置成功, 请重新登录";
        return null;
    }

    private JsonObject login(Call c) {
        String phone = c.f("phone", "phoneNum", "mobile");
        if (phone.isEmpty() || c.f("password").isEmpty()) throw fail("请输入手机号和密码");
        JsonObject u = userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if (!s(u, "password").equals(c.f("password"))) throw fail("密码错误");
        return u;
    }

    private JsonObject userInfo(JsonObject u, String token) {
        JsonArray balance = new JsonArray();
        double sum = 0;
        for (JsonObject w : objs(a(u, "wallets"))) {
            balance.add(o("chargingCardNo", s(w, "cardNo"), "chargingCardType", i(w, "cardType"), "balance", w.get("balance")));
            sum += d(w, "balance");
        }
        String plate = null;
        int approved = 0;
        for (JsonObject p : objs(a(u, "plates"))) {
            if (i(p, "approvedStates") == 2) {
                plate = s(p, "carPlatNo");
                approved = 2;
            } else if (i(p, "approvedStates") == 1 && approved == 0) {
                approved = 1;
            }
        }
        return o("uid", i(u, "uid"), "token", token, "nickName", s(u, "nickName"), "avatarUrl", url(avatar(u)), "mobile", s(u, "phone"),
                "email", s(u, "email"), "weChatHeadImgUrl", null, "registerDate", s(u, "registerDate"), "sex", s(u, "sex"), "timelimit", 0,
                "carTypeId", i(u, "carTypeId"), "carTypeDesc", s(u, "carTypeDesc"), "carNumber", plate, "memberType", i(u, "memberType"),
                "isAdmin", null, "staAdministrator", i(u, "staAdministrator"), "balance", balance, "balanceAmount", money(sum),
                "cityCode", s(u, "cityCode"), "cityName", s(u, "cityName"), "carPlatNoApproved", approved, "unreadMsgCount", unread(u),
                "provinceCode", s(u, "provinceCode"), "birthDay", s(u, "birthDay"));
    }

    private Object setUserInfo(Call c) {
        JsonObject u = me(c);
        if (c.has("nickname") && c.f("nickname").isEmpty()) throw fail("昵称不能为空");
        if (c.has("nickname")) u.addProperty("nickName", c.f("nickname"));
        for (String k : new String[]{"nickName", "sex", "email", "provinceCode", "cityCode", "birthDay"}) if (c.has(k)) u.addProperty(k, c.f(k));
        if (!c.f("carBrand", "carBrandId").isEmpty()) setCar(u, c.f("carBrand", "carBrandId"));
        return null;
    }

    private void setCar(JsonObject u, String carId) {
        for (JsonObject brand : objs(db.getAsJsonArray("carTypes"))) {
            for (JsonObject car : objs(a(brand, "list"))) {
                if (String.valueOf(i(car, "carId")).equals(carId)) {
                    u.addProperty("carTypeId", i(car, "carId"));
                    u.addProperty("carTypeDesc", s(brand, "carBrand") + " " + s(car, "cartype"));
                    return;
                }
            }
        }
        throw fail("车型不存在");
    }

    private void setAvatar(JsonObject u, byte[] image) {
        String path = "/img/upload/avatar-" + i(u, "uid") + "-" + seq() + ".png";
        uploads.put(path, image);
        u.addProperty("avatar", path);
    }

    private String avatar(JsonObject u) { return u.has("avatar") ? s(u, "avatar") : "/img/avatar/" + i(u, "uid") + ".png"; }
    private boolean mine(JsonObject u, JsonObject m) { return i(m, "fromUid") == i(u, "uid") || i(m, "toUid") == i(u, "uid"); }

    private int unread(JsonObject u) {
        int n = 0;
        for (JsonObject m : objs(a(db, "privateMsgs"))) if (i(m, "toUid") == i(u, "uid") && !m.get("read").getAsBoolean()) n++;
        return n;
    }

    private JsonObject privateView(JsonObject u, JsonObject m) {
        JsonObject from = null;
        for (JsonObject x : objs(db.getAsJsonArray("users"))) if (i(x, "uid") == i(m, "fromUid")) from = x;
        return o("id", i(m, "id"), "sessionUuid", s(m, "sessionUuid"), "fromUser", from == null ? "" : s(from, "nickName"),
                "avatarUrl", from == null ? "" : url(avatar(from)), "sendTime", ms(s(m, "sendTime")), "content", s(m, "content"),
                "mine", i(m, "fromUid") == i(u, "uid"), "read", m.get("read"));
    }

    // ---- stations and piles

    private JsonObject findStation(String id) {
        for (JsonObject st : objs(db.getAsJsonArray("stations"))) if (s(st, "stationId").equals(id)) return st;
        return null;
    }

    private JsonObject station(String id) {
        JsonObject st = findStation(id);
        if (st == null) throw fail("场站不存在");
        return st;
    }

    /** {station, pile} for the first non-empty of the given fields (a pile code, or QR content ending with it). */
    private JsonObject[] pile(Call c, String... keys) {
        String code = c.f(keys);
        if (!code.isEmpty()) {
            for (JsonObject st : objs(db.getAsJsonArray("stations"))) {
                for (JsonObject p : objs(a(st, "piles"))) {
                    if (code.endsWith(s(p, "pileCode"))) return new JsonObject[]{st, p};
                }
            }
        }
        throw fail("未找到该充电桩");
    }

    private int count(JsonObject st, int status, int chargeType) {
        int n = 0;
        for (JsonObject p : objs(a(st, "piles"))) if (i(p, "status") == status && (chargeType == 0 || i(p, "chargeType") == chargeType)) n++;
        return n;
    }

    private int dist(Call c, JsonObject st) {
        String[] ll = c.f("lonLat").split(",");
        try {
            double lon = Double.parseDouble(ll[0].trim()), lat = Double.parseDouble(ll[1].trim());
            double dLat = Math.toRadians(d(st, "latt") - lat), dLon = Math.toRadians(d(st, "lgtt") - lon);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(d(st, "latt"))) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private boolean favorite(JsonObject u, JsonObject st) { return u != null && a(u, "favorites").contains(st.get("stationId")); }

    /** The price row [stime, etime, timeType, price, servicePrice] in force now, or null. */
    private JsonArray currentRule(JsonObject st) {
        String hm = new SimpleDateFormat("HH:mm").format(new Date());
        for (JsonElement r : a(st, "prices")) {
            JsonArray row = r.getAsJsonArray();
            if (row.get(0).getAsString().compareTo(hm) <= 0 && hm.compareTo(row.get(1).getAsString()) < 0) return row;
        }
        return null;
    }

    private JsonObject rule(JsonArray r) {
        return r == null ? null : o("stime", r.get(0), "etime", r.get(1), "timeType", r.get(2), "price", r.get(3), "servicePrice", r.get(4));
    }

    private JsonArray elecFeeDetail(JsonObject st) {
        JsonArray out = new JsonArray();
        for (int t = 1; t <= 3; t++) {
            JsonArray periods = new JsonArray();
            long first = -1;
            for (JsonElement e : a(st, "prices")) {
                JsonArray r = e.getAsJsonArray();
                if (r.get(2).getAsInt() != t) continue;
                long price = Math.round(r.get(3).getAsDouble() * 10000);
                if (first < 0) first = price;
                periods.add(o("position", periods.size(), "timeQuantum", r.get(0).getAsString() + "-" + r.get(1).getAsString(),
                        "price", price, "servicePrice", r.get(4)));
            }
            if (first >= 0) out.add(o("priceName", PRICE_NAMES[t - 1], "price", first, "freeTimePeriods", periods));
        }
        return out;
    }

    private String stationImg(JsonObject st) { return i(st, "images") > 0 ? url("/img/station/" + s(st, "stationId") + "-1-l.png") : null; }

    /** Fields shared by the list items and the detail views (numbers typed so that every bean on the path accepts them). */
    private JsonObject stationCore(Call c, JsonObject st, JsonObject u) {
        JsonArray cur = currentRule(st);
        return o("stationId", s(st, "stationId"), "stationName", s(st, "stationName"), "addr", s(st, "addr"), "latt", st.get("latt"),
                "lgtt", st.get("lgtt"), "lonlat", s(st, "lgtt") + "," + s(st, "latt"), "stationType", s(st, "stationType"),
                "interfaceType", s(st, "interfaceType"), "labelType", i(st, "labelType"), "priceType", i(st, "priceType"),
                "thirdParty", s(st, "thirdParty"), "availableNum", count(st, 2, 0), "availableFastNum", count(st, 2, 10),
                "availableSlowNum", count(st, 2, 20), "usingNum", count(st, 3, 0), "stationDist", dist(c, st), "timelimit", i(st, "timelimit"),
                "stopFee", s(st, "stopFee"), "electircalLoss", st.get("electircalLoss"), "currentTimePrice", cur == null ? null : cur.get(3),
                "currentTimServicePrice", cur == null ? null : cur.get(4), "isFavorite", favorite(u, st), "stationImg", stationImg(st),
                "stationPhone", s(st, "adminPhone"), "bookable", null, "token", null);
    }

    private JsonObject stationItem(Call c, JsonObject st, JsonObject u) {
        JsonObject v = stationCore(c, st, u);
        JsonArray cur = currentRule(st);
        v.add("elecServiceFee", cur == null ? JsonNull.INSTANCE : cur.get(4));
        return v;
    }

    private Object stationPage(Call c, int defSize) {
        JsonObject u = userByToken(c.token);
        String type = c.f("type"), iface = c.f("interfaceType"), name = c.f("name"), label = c.f("labelType"), rule = c.f("ruleType");
        boolean onlyFree = "1".equals(c.f("onlyHaveAvailable", "available"));
        int maxDist = c.n("distance", 0);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject st : objs(db.getAsJsonArray("stations"))) {
            if (!type.isEmpty() && !type.equals(s(st, "stationType"))) continue;
            if (!label.isEmpty() && !label.equals(s(st, "labelType"))) continue;
            if (!name.isEmpty() && !s(st, "stationName").contains(name) && !s(st, "addr").contains(name)) continue;
            if (onlyFree && count(st, 2, 0) == 0) continue;
            if (maxDist > 0 && dist(c, st) > maxDist) continue;
            int pt = i(st, "priceType");
            if ("1".equals(rule) && pt != 1 && pt != 4) continue;
            if ("2".equals(rule) && pt != 2 && pt != 5 && pt != 6) continue;
            if (!iface.isEmpty()) {
                boolean any = false;
                for (JsonObject p : objs(a(st, "piles"))) any |= iface.equals(s(p, "interfaceType"));
                if (!any) continue;
            }
            hits.add(st);
        }
        if ("2".equals(c.f("orderBy", "orderByValue"))) hits.sort((x, y) -> count(y, 2, 0) - count(x, 2, 0));
        else if (!c.f("lonLat").isEmpty()) hits.sort(Comparator.comparingInt(x -> dist(c, x)));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject st : hits) items.add(stationItem(c, st, u));
        JsonObject out = page(c, items, defSize);
        out.addProperty("minTime", 0);
        return out;
    }

    private Object stationBean(Call c, JsonObject st) {
        JsonObject u = userByToken(c.token);
        JsonArray all = new JsonArray(), detail = new JsonArray();
        for (JsonElement e : a(st, "prices")) {
            JsonArray r = e.getAsJsonArray();
            all.add(rule(r));
            detail.add(o("money", money(r.get(3).getAsDouble() + r.get(4).getAsDouble()) + "元/度", "time", r.get(0).getAsString() + "-" + r.get(1).getAsString()));
        }
        return o("stationId", s(st, "stationId"), "stationName", s(st, "stationName"), "addr", s(st, "addr"), "adminPhone", s(st, "adminPhone"),
                "availableNum", count(st, 2, 0), "usingNum", count(st, 3, 0), "pileCount", a(st, "piles").size(), "favorite", favorite(u, st),
                "interfaceType", s(st, "interfaceType"), "label", s(st, "label"), "labelType", i(st, "labelType"),
                "latitude", s(st, "latt"), "longitude", s(st, "lgtt"), "ownerName", s(st, "ownerName"), "parkingType", i(st, "parkingType"),
                "priceType", i(st, "priceType"), "serviceFor", s(st, "serviceFor"), "serviceTime", s(st, "serviceTime"),
                "stationDist", dist(c, st), "stationImg", stationImg(st), "stationType", s(st, "stationType"), "stopFee", s(st, "stopFee"),
                "thirdParty", s(st, "thirdParty"), "currentPriceRule", rule(currentRule(st)), "allPriceRule", all, "priceDetail", detail);
    }

    private Object stationDetail(Call c, JsonObject st) {
        JsonObject v = stationCore(c, st, userByToken(c.token));
        JsonArray cur = currentRule(st);
        v.addProperty("type", "");
        v.addProperty("totalPileNum", a(st, "piles").size());
        v.addProperty("isOpen", i(st, "isOpen"));
        v.add("elecServiceFee", cur == null ? new JsonPrimitive(0) : cur.get(4));
        v.add("elecFeeDetail", elecFeeDetail(st));
        return v;
    }

    private JsonObject terminal(JsonObject st, JsonObject p) {
        int status = i(p, "status"), iface = i(p, "interfaceType");
        return o("id", Integer.parseInt(s(p, "pileCode")), "parkingNo", s(p, "parkingNo"), "rowState", "", "msgId", "", "tryFlag", false,
                "chargeCode", s(p, "pileCode"), "pileCode", s(p, "pileCode"), "pileNo", s(p, "pileCode"), "staId", Integer.parseInt(s(st, "stationId")),
                "pileSortNo", i(p, "pileSortNo"), "powerRating", p.get("powerRating"), "outputVoltage", i(p, "outputVoltage"),
                "staName", s(st, "stationName"), "pileStatusCode", status, "pileStatus", PILE_STATUS[status],
                "charge_Type", i(p, "chargeType") == 10 ? "快充" : "慢充", "pile_standard", iface == 30 ? "特斯拉" : "国标",
                "cd_interface_type", interfaceName(iface), "chargeTypeNm", iface);
    }

    private static String interfaceName(int iface) { return iface == 10 ? "国标交流" : iface == 20 ? "国标直流" : iface == 30 ? "特斯拉" : "其他"; }

    private Object pileInfo(Call c) {
        JsonObject st = station(c.f("staId"));
        String trem = c.f("tremId");
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject p : objs(a(st, "piles"))) {
            if (trem.equals("fast") && i(p, "chargeType") != 10 || trem.equals("slow") && i(p, "chargeType") != 20
                    || trem.equals("free") && i(p, "status") != 2) continue;
            items.add(terminal(st, p));
        }
        JsonObject pg = page(c, items, 20);
        int size = Math.max(1, c.n("pageSize", 20)), total = items.size(), pages = Math.max(1, (total + size - 1) / size);
        int no = Math.max(1, c.n("page", 1));
        boolean next = pg.get("next").getAsBoolean();
        JsonArray links = new JsonArray();
        for (int k = 1; k <= pages; k++) links.add(k);
        return o("pageSize", size, "totalCount", total, "pageCount", pages, "firstResult", (no - 1) * size, "lastPage", !next,
                "hasNextPage", next, "thisPageFirstElementNumber", (no - 1) * size + 1, "thisPageLastElementNumber", Math.min(no * size, total),
                "firstPage", no == 1, "nextPageNumber", next ? no + 1 : no, "hasPreviousPage", no > 1, "previousPageNumber", Math.max(1, no - 1),
                "thisPageNumber", no, "lastPageNumber", pages, "result", pg.get("list"), "linkPageNumbers", links);
    }

    private Object stationPiles(Call c) {
        JsonObject st = station(c.f("staId"));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject p : objs(a(st, "piles"))) {
            if ("1".equals(c.f("onlyAvailable")) && i(p, "status") != 2) continue;
            items.add(o("pileId", Integer.parseInt(s(p, "pileCode")), "pileCode", s(p, "pileCode"), "pileQrCode", s(p, "pileCode"),
                    "chargeType", i(p, "chargeType"), "pileStatusCode", i(p, "status"), "pileSortNo", i(p, "pileSortNo")));
        }
        orderBy(c, items);
        return page(c, items, 10);
    }

    /** Sorts list items as orderByValue asks ("[alias.]COLUMN_NAME asc|desc"), by the item field of that name (ORDER_ID: orderId). */
    private static void orderBy(Call c, List<JsonElement> items) {
        String[] by = c.f("orderByValue").replaceAll("^\\w+\\.", "").split("\\s+");
        StringBuilder field = new StringBuilder();
        for (String w : by[0].toLowerCase().split("_")) field.append(field.length() == 0 || w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1));
        Comparator<JsonElement> cmp = Comparator.comparingDouble(e -> {
            JsonElement v = e.getAsJsonObject().get(field.toString());
            return v == null || !v.isJsonPrimitive() || !v.getAsJsonPrimitive().isNumber() ? 0 : v.getAsDouble();
        });
        items.sort(by.length > 1 && by[1].equalsIgnoreCase("desc") ? cmp.reversed() : cmp);
    }

    private Object stationImages(Call c) {
        JsonObject st = station(c.f("staId"));
        List<JsonElement> items = new ArrayList<>();
        for (int k = 1; k <= i(st, "images"); k++) {
            String img = "/img/station/" + s(st, "stationId") + "-" + k;
            items.add(o("id", k, "orderId", k, "unionId", Integer.parseInt(s(st, "stationId")), "uuid", s(st, "stationId") + "-" + k,
                    "storeType", 1, "imageSmall", url(img + "-s.png"), "imageLarge", url(img + "-l.png"), "deleteFlag", "0", "tryFlag", false));
        }
        orderBy(c, items);
        return page(c, items, 10);
    }

    private Object pileDetail(Call c, JsonObject[] sp) {
        JsonObject st = sp[0], p = sp[1], u = userByToken(c.token);
        JsonArray cur = currentRule(st), balance = new JsonArray();
        boolean endable = false;
        if (u != null) {
            for (JsonObject w : objs(a(u, "wallets"))) {
                balance.add(o("balance", w.get("balance"), "chargingCardNo", s(w, "cardNo"), "chargingCardType", i(w, "cardType"),
                        "ownerName", s(w, "ownerName")));
            }
            for (JsonObject ord : running(u)) endable |= s(ord, "csno").equals(s(p, "pileCode"));
        }
        int status = i(p, "status"), iface = i(p, "interfaceType");
        JsonArray gun = new JsonArray();
        gun.add(o("id", s(p, "pileCode") + "1", "gunCode", s(p, "pileCode") + "1", "gunStatus", status, "gunNum", "1",
                "pileCode", s(p, "pileCode"), "gunType", i(p, "chargeType") == 10 ? 1 : 2));
        return o("stationId", Integer.parseInt(s(st, "stationId")), "stationName", s(st, "stationName"), "addr", s(st, "addr"),
                "stationType", s(st, "stationType"), "latt", st.get("latt"), "lgtt", st.get("lgtt"), "stationDist", dist(c, st),
                "stationImgUrl", stationImg(st), "availFastNum", count(st, 2, 10), "availSlowNum", count(st, 2, 20), "usingNum", count(st, 3, 0),
                "csno", s(p, "pileCode"), "pileNo", s(p, "pileCode"), "chargeCode", s(p, "pileCode"), "alias", i(p, "pileSortNo") + "号桩",
                "chargeType", i(p, "chargeType") == 10 ? "快充" : "慢充", "interfaceTypeString", String.valueOf(iface),
                "powerRating", p.get("powerRating"), "outputVoltage", i(p, "outputVoltage"), "parkingNo", s(p, "parkingNo"),
                "pileSortNo", i(p, "pileSortNo"), "pileStatus", status, "status", status, "priceType", i(st, "priceType"),
                "currentTimePrice", cur == null ? null : cur.get(3), "currentTimServicePrice", cur == null ? null : cur.get(4),
                "elecServiceFee", cur == null ? new JsonPrimitive(0) : cur.get(4), "stopFee", s(st, "stopFee"), "electircalLoss", 0,
                "payWay", "1", "favorite", favorite(u, st), "endable", endable,
                "balanceAmount", u == null ? null : wallet(u).get("balance"), "balance", balance, "gun", gun, "elecFeeDetail", elecFeeDetail(st));
    }

    // ---- orders and wallets

    private JsonObject wallet(JsonObject u) {
        JsonObject best = null;
        for (JsonObject w : objs(a(u, "wallets"))) if (best == null || i(w, "cardType") > i(best, "cardType")) best = w;
        if (best == null) throw fail("没有可用的钱包");
        return best;
    }

    private String walletLabel(JsonObject u, String cardNo) {
        for (JsonObject w : objs(a(u, "wallets"))) if (s(w, "cardNo").equals(cardNo)) return s(w, "ownerName").isEmpty() ? "个人钱包" : s(w, "ownerName");
        return "个人钱包";
    }

    private static boolean isRunning(JsonObject ord) {
        int st = i(ord, "orderStatus");
        return st == 1 || st == 2 || st == 3 || st == 4 || st == 6 || st == 7;
    }

    private List<JsonObject> running(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ord : objs(a(u, "orders"))) if (isRunning(ord)) out.add(ord);
        return out;
    }

    private JsonObject order(JsonObject u, String orderId) {
        for (JsonObject ord : objs(a(u, "orders"))) if (s(ord, "orderId").equals(orderId)) return ord;
        throw fail("订单不存在");
    }

    private JsonObject lastOrder(JsonObject u) {
        List<JsonObject> all = newestFirst(a(u, "orders"), "startTime");
        return all.isEmpty() ? null : all.get(0);
    }

    /** Brings a running order's meter up to now: energy at 90% of the pile's rated power, priced by the current rule. */
    private void meter(JsonObject ord) {
        if (!isRunning(ord)) return;
        JsonObject st = findStation(s(ord, "stationId")), p = null;
        for (JsonObject x : objs(a(st, "piles"))) if (s(x, "pileCode").equals(s(ord, "csno"))) p = x;
        // Energy is computed here rather than read from a pile: 90% of rated power over the
        // elapsed time, counting at least 60 s. Example: a 60 kW pile after 600 s gives 60 * 600 /
        // 3600 * 0.9 = 9 kWh, which is then priced at the rule in force now.
        long secs = Math.max(60, (System.currentTimeMillis() - ord.get("startMs").getAsLong()) / 1000);
        double energy = money(d(p, "powerRating") * secs / 3600 * 0.9);
        JsonArray cur = currentRule(st);
        double elec = cur == null ? 0 : money(energy * cur.get(3).getAsDouble()), service = cur == null ? 0 : money(energy * cur.get(4).getAsDouble());
        ord.addProperty("chargeTimeLen", secs);
        ord.addProperty("chargeEnergy", energy);
        ord.addProperty("chargeCost", elec);
        ord.addProperty("serviceCost", service);
        ord.addProperty("finalCost", money(elec + service));
    }

    private void finish(JsonObject ord) {
        meter(ord);
        ord.addProperty("endTime", now());
        ord.addProperty("orderStatus", 5);
        // Stopping only sets the order to status 5 and the pile back to 2 (free) in this store; no
        // stop command is sent to a pile.
        for (JsonObject x : objs(a(findStation(s(ord, "stationId")), "piles"))) if (s(x, "pileCode").equals(s(ord, "csno"))) x.addProperty("status", 2);
    }

    private boolean blacklisted(JsonObject u) {
        JsonObject b = lastBlack(u);
        return b != null && b.get("endMs").getAsLong() > System.currentTimeMillis();
    }

    private JsonObject lastBlack(JsonObject u) {
        JsonArray list = a(u, "blacklist");
        return list.size() == 0 ? null : list.get(list.size() - 1).getAsJsonObject();
    }

    private JsonObject blackView(JsonObject b) {
        long left = b.get("endMs").getAsLong() - System.currentTimeMillis();
        return o("defriendStartDate", s(b, "defriendStartDate"), "defriendLengthTime", i(b, "defriendLengthTime"),
                "defriendLastTime", left > 0 ? (int) ((left + 86399999L) / 86400000L) : 0, "defriendReason", s(b, "defriendReason"),
                "defriendStartPerson", s(b, "defriendStartPerson"), "defriendEndDate", s(b, "defriendEndDate"),
                "defriendEndPerson", s(b, "defriendEndPerson"), "defriendStatus", left > 0 ? 1 : 0);
    }

    private Object sync(Call c) {
        JsonObject u = me(c);
        JsonArray list = new JsonArray();
        String waiting = null;
        for (JsonObject ord : running(u)) {
            meter(ord);
            JsonObject st = findStation(s(ord, "stationId"));
            if (i(ord, "orderStatus") == 1 && waiting == null) waiting = s(ord, "csno");
            list.add(o("orderId", s(ord, "orderId"), "finish", false, "retain", null, "csno", s(ord, "csno"), "alias", null,
                    "type", s(st, "stationType").equals("10") ? "快充" : "慢充", "interfaceType", i(st, "interfaceType"),
                    "interfaceTypeName", interfaceName(i(st, "interfaceType")), "stationName", s(st, "stationName"), "addr", s(st, "addr"),
                    "startTime", s(ord, "startTime"), "nowTime", now(), "parkTimeLen", null, "chargeTimeLen", i(ord, "chargeTimeLen"),
                    "parkFee", null, "elecFee", ord.get("chargeCost"), "serviceFee", ord.get("serviceCost"), "totalFee", ord.get("finalCost"),
                    "chargeEnergy", ord.get("chargeEnergy"), "stationId", Integer.parseInt(s(st, "stationId")), "lgtt", s(st, "lgtt"),
                    "latt", s(st, "latt"), "status", i(ord, "orderStatus"),
                    "isBalanceEnough", d(walletOf(u, s(ord, "cardNo")), "balance") >= d(ord, "finalCost"), "endable", true));
        }
        return o("waitForChargingCsno", waiting, "token", c.token, "allowMultiOrder", false, "total", list.size(), "pilestatus", null, "list", list);
    }

    private JsonObject walletOf(JsonObject u, String cardNo) {
        for (JsonObject w : objs(a(u, "wallets"))) if (s(w, "cardNo").equals(cardNo)) return w;
        throw fail("钱包不存在");
    }

    private Object startCharge(Call c) {
        JsonObject u = me(c);
        JsonObject[] sp = pile(c, "chargerSerialNum", "qrcodeContent", "pileCode");
        int status = i(sp[1], "status");
        if (status == 3) throw fail("充电桩正在使用中");
        if (status != 2 && status != 8) throw fail("充电桩暂不可用(" + PILE_STATUS[status] + ")");
        if (!running(u).isEmpty()) throw fail("您有正在进行的充电订单");
        if (blacklisted(u)) throw fail("您已被限制充电");
        JsonObject w = wallet(u);
        if (d(w, "balance") <= 0) throw fail("余额不足, 请先充值");
        String id = "O" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + seq();
        a(u, "orders").add(o("orderId", id, "csno", s(sp[1], "pileCode"), "stationId", s(sp[0], "stationId"), "startTime", now(),
                "startMs", System.currentTimeMillis(), "endTime", "", "chargeTimeLen", 0, "chargeEnergy", 0, "chargeCost", 0,
                "serviceCost", 0, "finalCost", 0, "orderStatus", 3, "paid", 0, "cardNo", s(w, "cardNo"), "cardType", i(w, "cardType")));
        // Starting only records the order and marks the pile as charging (status 3) in memory; no
        // start command reaches a pile.
        sp[1].addProperty("status", 3);
        return o("orderId", id, "csno", s(sp[1], "pileCode"));
    }

    private JsonObject record(JsonObject u, JsonObject ord) {
        meter(ord);
        JsonObject st = findStation(s(ord, "stationId")), p = null;
        for (JsonObject x : objs(a(st, "piles"))) if (s(x, "pileCode").equals(s(ord, "csno"))) p = x;
        JsonArray cur = currentRule(st);
        return o("id", s(ord, "orderId"), "orderId", s(ord, "orderId"), "uuid", s(ord, "orderId"), "serviceType", 1,
                "stationName", s(st, "stationName"), "stationAddr", s(st, "addr"), "startTime", s(ord, "startTime"), "endTime", s(ord, "endTime"),
                "allTimeLen", i(ord, "chargeTimeLen"), "chargeTimeLen", i(ord, "chargeTimeLen"), "chargeEnergy", ord.get("chargeEnergy"),
                "chargeCost", ord.get("chargeCost"), "allCost", ord.get("finalCost"), "parkTimeLen", 0, "parkCost", 0, "promotionFee", 0,
                "finalCost", ord.get("finalCost"), "balance", walletOf(u, s(ord, "cardNo")).get("balance"), "csno", s(ord, "csno"),
                "pileNo", s(ord, "csno"), "pileSortNo", p == null ? 0 : i(p, "pileSortNo"), "pileDesc", null, "chargingCardNo", s(ord, "cardNo"),
                "chargingCardType", i(ord, "cardType"), "purseType", walletLabel(u, s(ord, "cardNo")), "paid", i(ord, "paid"),
                "orderStatus", i(ord, "orderStatus"), "elecServiceFee", cur == null ? 0 : cur.get(4), "servicePrice", cur == null ? 0 : cur.get(4),
                "priceType", i(st, "priceType"), "elecFeeDetail", elecFeeDetail(st), "electircalLoss", 0);
    }

    private Object orderPage(Call c, String flag) {
        JsonObject u = me(c);
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject ord : newestFirst(a(u, "orders"), "startTime")) {
            boolean closed = i(ord, "paid") == 1 || i(ord, "orderStatus") == 10;
            if ("0".equals(flag) && closed || "1".equals(flag) && !closed || !inRange(c, s(ord, "startTime"))) continue;
            items.add(record(u, ord));
        }
        return page(c, items, 20);
    }

    private Object clearing(Call c) {
        JsonObject u = me(c), ord = order(u, c.f("orderId"));
        if (isRunning(ord)) finish(ord);
        if (i(ord, "paid") == 0 && i(ord, "orderStatus") != 10) {
            JsonObject w = walletOf(u, s(ord, "cardNo"));
            w.addProperty("balance", money(d(w, "balance") - d(ord, "finalCost")));
            ord.addProperty("paid", 1);
            ord.addProperty("orderStatus", 8);
        }
        return record(u, ord);
    }

    private JsonObject newPayment(Call c, int channel, String fee) {
        JsonObject u = me(c);
        double amount = num(fee);
        if (amount <= 0) throw fail("充值金额不正确");
        walletOf(u, c.f("chargingCardNo"));
        JsonObject pay = o("orderId", "PAY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + seq(), "channel", channel,
                "amount", money(amount), "cardNo", c.f("chargingCardNo"), "status", 0, "time", now());
        a(u, "payments").add(pay);
        return pay;
    }

    /** A payment the pay channel reported paid (status 10) is credited to its wallet once, as a recharge row. */
    private void credit(JsonObject u, JsonObject pay) {
        if (pay.has("credited")) return;
        JsonObject w = walletOf(u, s(pay, "cardNo"));
        w.addProperty("balance", money(d(w, "balance") + d(pay, "amount")));
        a(u, "recharges").add(o("id", "R" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + seq(), "cardNo", s(pay, "cardNo"),
                "amount", pay.get("amount"), "channel", i(pay, "channel"), "time", now(), "orderNo", s(pay, "orderId"),
                "balance", w.get("balance"), "remarks", ""));
        pay.addProperty("credited", true);
    }

    private Object transfer(Call c) {
        JsonObject u = me(c), from = wallet(u), to = walletOf(u, c.f("cardNo"));
        if (from == to) throw fail("不能转入同一个钱包");
        double money = num(c.f("money"));
        if (money <= 0 || money(money) != money) throw fail("转账金额不正确");
        if (money > d(from, "balance")) throw fail("余额不足");
        from.addProperty("balance", money(d(from, "balance") - money));
        to.addProperty("balance", money(d(to, "balance") + money));
        String id = "T" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + seq();
        a(u, "transfers").add(o("transferAccountId", id, "transferNumber", id, "ownerName", walletLabel(u, s(to, "cardNo")),
                "transferByPurse", walletLabel(u, s(from, "cardNo")), "transferAmount", money, "transferTime", now(),
                "transferAfterCartBalance", from.get("balance"), "remarks", "", "type", "转出", "rowState", "", "msgId", "", "tryFlag", false));
        return null;
    }

    private Object chargerMessages(Call c) {
        JsonObject u = me(c);
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject ord : newestFirst(a(u, "orders"), "startTime")) {
            JsonObject st = findStation(s(ord, "stationId"));
            if (!isRunning(ord)) items.add(chargerMsg(ord, st, s(ord, "endTime"), i(ord, "orderStatus") == 10 ? 108 : 103,
                    "充电完成, 充电" + ord.get("chargeEnergy") + "度, 费用" + ord.get("finalCost") + "元"));
            items.add(chargerMsg(ord, st, s(ord, "startTime"), 3, "开始充电"));
        }
        JsonObject out = page(c, items, 10);
        out.addProperty("totalNum", items.size());
        return out;
    }

    private JsonObject chargerMsg(JsonObject ord, JsonObject st, String time, int progress, String detail) {
        return o("detail", detail, "sendTime", ms(time), "startTime", s(ord, "startTime"), "pileNo", s(ord, "csno"), "progress", progress,
                "staName", s(st, "stationName"));
    }

    // ---- app, ads, plates

    private Object version(Call c) {
        JsonObject v = db.getAsJsonObject("version");
        int client = c.n("versionCode", c.n("version", 0)), server = i(v, "versionId");
        boolean newer = server > client;
        return o("isType", !newer ? 0 : client < i(v, "minVersionId") ? 2 : 1, "versionId", server,
                "versionCode", newer ? s(v, "versionCode") : "", "apkUrl", newer ? url(s(v, "apk")) : "",
                "upgradePointArray", newer ? v.get("upgradePointArray") : new JsonArray(), "msgId", "", "rowState", "", "time", now(), "tryFlag", false);
    }

    private Object ads(Call c) {
        JsonArray out = new JsonArray();
        long day = 86400000L;
        for (JsonObject ad : objs(db.getAsJsonArray("ads"))) {
            if (!c.f("position").isEmpty() && !c.f("position").equals(s(ad, "position"))) continue;
            String img = "/img/ad/" + s(ad, "position") + "-" + i(ad, "id");
            JsonArray images = new JsonArray();
            images.add(o("id", i(ad, "id"), "imageSmall", url(img + "-s.png"), "imageMiddle", url(img + "-m.png"), "imageLarge", url(img + "-l.png")));
            out.add(o("id", i(ad, "id"), "uuid", s(ad, "uuid"), "systemPlatform", 2, "linktype", i(ad, "linktype"), "position", s(ad, "position"),
                    "title", s(ad, "title"), "linkurl", s(ad, "linkurl").replace("{base}", base), "recordStatus", 1,
                    "onlineDatetime", (System.currentTimeMillis() / day - 30) * day, "endDatetime", (System.currentTimeMillis() / day + 365) * day,
                    "firstKey", s(ad, "firstKey"), "storeimageList", images));
        }
        return out;
    }

    private JsonObject customer(JsonObject u, String cardNo) {
        for (JsonObject cu : objs(db.getAsJsonArray("customers"))) if (s(cu, "chargingCardSelfNo").equals(cardNo)) return cu;
        throw fail("未找到该充电卡对应的客户");
    }

    private Object addPlate(Call c) {
        JsonObject u = me(c);
        String plate = c.f("carPlatNo").toUpperCase();
        if (!plate.matches("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$")) throw fail("车牌号格式不正确");
        if (c.f("carTypeId").isEmpty()) throw fail("请选择车型");
        for (JsonObject p : objs(a(u, "plates"))) {
            if (i(p, "approvedStates") == 1) throw fail("您有待审核的认证申请");
            if (s(p, "carPlatNo").equals(plate) && i(p, "approvedStates") == 2) throw fail("该车牌已认证");
        }
        if (!c.f("chargingCardSelfNo").isEmpty()) customer(u, c.f("chargingCardSelfNo"));
        a(u, "plates").add(o("id", seq(), "carPlatNo", plate, "carTypeId", c.f("carTypeId"), "customerId", c.f("customerId"),
                "chargingCardSelfNo", c.f("chargingCardSelfNo"), "approvedStates", 1, "approvedTime", "", "approvedNotes", "待审核"));
        return null;
    }

    // ---- helpers

    private boolean inRange(Call c, String time) {
        String from = c.f("startTime"), to = c.f("endTime");
        return (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.substring(0, Math.min(time.length(), to.length())).compareTo(to) <= 0);
    }

    /** The newest message after the id given, of those for everyone and those addressed to this phone ("phones"). */
    private JsonObject latest(JsonArray msgs, int after, String phone) {
        JsonObject best = null;
        for (JsonObject m : objs(msgs)) {
            if (!meantFor(m, phone)) continue;
            if (i(m, "id") > after && (best == null || i(m, "id") > i(best, "id"))) best = m;
        }
        return best;
    }

    /** A message is for everyone, or only for the phones it lists ("phones"). */
    private static boolean meantFor(JsonObject m, String phone) {
        return !m.has("phones") || m.getAsJsonArray("phones").contains(new JsonPrimitive(phone));
    }

    /** {"totalNum", "next", "list"} for the page/pageSize asked for (pageSize missing: defSize). */
    private static JsonObject page(Call c, List<JsonElement> items, int defSize) {
        int size = c.n("pageSize", defSize), no = Math.max(1, c.n("page", 1));
        if (size <= 0) size = defSize;
        long from = (long) (no - 1) * size, to = Math.min(items.size(), from + size);
        JsonArray list = new JsonArray();
        for (long k = from; k < to; k++) list.add(items.get((int) k));
        return o("totalNum", items.size(), "next", to < items.size(), "list", list);
    }

    private long seq() {
        long n = db.has("seq") ? db.get("seq").getAsLong() + 1 : 1000;
        db.addProperty("seq", n);
        return n;
    }

    private String url(String path) { return path.isEmpty() || path.startsWith("http") ? path : base + path; }
    private static String now() { return fmt(new Date()); }
    private static String fmt(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d); }
    private static long ms(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double money(double v) { return Math.round(v * 100) / 100.0; }
    private static Fail fail(String desc) { return new Fail("1001", desc); }

    private static List<JsonObject> newestFirst(JsonArray arr, String key) {
        List<JsonObject> out = objs(arr);
        Collections.reverse(out);
        out.sort((x, y) -> s(y, key).compareTo(s(x, key)));
        return out;
    }

    static List<JsonObject> objs(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        if (arr != null) for (JsonElement e : arr) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray a(JsonObject j, String k) {
        if (!j.has(k) || !j.get(k).isJsonArray()) j.add(k, new JsonArray());
        return j.getAsJsonArray(k);
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() || s(j, k).isEmpty() ? 0 : e.getAsDouble();
    }

    static int i(JsonObject j, String k) { return (int) d(j, k); }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) j.add((String) kv[k], el(kv[k + 1]));
        return j;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray arr = new JsonArray();
            for (Object x : (Collection<?>) v) arr.add(el(x));
            return arr;
        }
        return new JsonPrimitive(String.valueOf(v));
    }
}
