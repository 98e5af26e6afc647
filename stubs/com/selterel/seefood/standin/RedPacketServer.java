// Stands in for the red-packet service that the red-packet SDK (com.easemob.redpacketsdk) calls, which can't be
// had: one HTTP server on a loopback port with its data in memory. It issues the red-packet token for an IM user
// and checks it on every call, keeps each user's change (balance), pay password, bank cards and real name, and
// the packets and transfers sent: a packet keeps its amount and count, each open takes a share (a lucky "rand"
// packet a random one, any other an even one) until none is left. Answers are {"code","message","data"}, code
// "0000" for success. Recharge, withdrawal and the Alipay/WeChat orders are payment services: they answer, and
// nothing is ever paid, so no balance moves through them. Bank-card binding is plain: an SMS code (printed to
// the log, readable with lastCode) confirms the card and the pay password is set after it.
package com.selterel.seefood.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * new RedPacketServer() gives the app server's seed users (IM ids u10001 to u10003) 100.00 of change;
 * setBalance, setPayPassword and lastCode are for tests. start(0) serves on a free loopback port.
 */
public class RedPacketServer {

    /** Largest amount of one packet (per share of an even packet), and of one payment from the change. */
    static final long PACKET_LIMIT = 20000;
    static final long PAY_LIMIT = 2000000;
    static final int MAX_COUNT = 100;

    /** A user of the service, by IM id: the change in cents and what the wallet screens show. */
    static final class Wallet {
        long balance;
        /** SHA-256 hex of the pay password, as the SDK sends it; null until one is set. */
        String payPwd;
        String realName;
        String idNo;
        final List<JsonObject> cards = new ArrayList<>();
        /** The ticket that bindcard-verify handed out for setting the pay password. */
        String pwdTicket;
        int certificationStatus;
    }

    /** A packet or a transfer. */
    static final class Packet {
        String id;
        String type;
        String sender;
        String senderName;
        String senderAvatar;
        String greeting;
        String recipient;
        String recipientName;
        String groupId;
        long amount;
        int count;
        long time;
        long finished;
        /** Who took what, in order: IM id, nickname, avatar, cents, time. */
        final List<Object[]> takers = new ArrayList<>();
        final SecureRandom random;

        Packet(SecureRandom random) {
            this.random = random;
        }

        long taken() {
            long sum = 0;
            for (Object[] t : takers) {
                sum += (Long) t[3];
            }
            return sum;
        }

        Object[] takerOf(String user) {
            for (Object[] t : takers) {
                if (t[0].equals(user)) {
                    return t;
                }
            }
            return null;
        }

        /** The next share: the rest for the last one, else random for a lucky packet, else even. */
        long nextShare() {
            int left = count - takers.size();
            long rest = amount - taken();
            if (left == 1) {
                return rest;
            }
            if ("rand".equals(type)) {
                // at least a cent each for the others, at most twice the average of what is left
                long max = Math.min(rest - (left - 1), 2 * rest / left);
                return 1 + (long) (random.nextDouble() * Math.max(0, max - 1));
            }
            return rest / left;
        }
    }

    private final Map<String, String> tokens = new HashMap<>();
    final Map<String, Wallet> wallets = new HashMap<>();
    final Map<String, Packet> packets = new LinkedHashMap<>();
    /** Packet and transfer ids handed out and not yet used, with the user they were handed to. */
    private final Map<String, String> ids = new HashMap<>();
    /** Pending SMS confirmations by bill reference: user, phone, code and the card or amount they confirm. */
    private final Map<String, Map<String, String>> bills = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;
    private HttpServer server;
    private int port;

    public RedPacketServer() {
        for (String im : new String[]{"u10001", "u10002", "u10003"}) {
            wallet(im).balance = 10000;
        }
    }

    /** Serves on the given loopback port (0 = a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        server.start();
        this.port = server.getAddress().getPort();
        System.out.println("[RedPacketServer] serving on http://127.0.0.1:" + this.port + "/");
        return this.port;
    }

    public synchronized int port() {
        return port;
    }

    /** Sets the change of the user with this IM id, e.g. "50.00". */
    public synchronized void setBalance(String imId, String amount) {
        wallet(imId).balance = cents(amount);
    }

    public synchronized String balance(String imId) {
        return yuan(wallet(imId).balance);
    }

    /** Gives the user with this IM id a pay password (six digits), as if set through the wallet. */
    public synchronized void setPayPassword(String imId, String password) {
        wallet(imId).payPwd = sha256(password);
    }

    /** A transfer made earlier between the users with these IM ids; returns its time. */
    public synchronized String transfer(String from, String fromName, String to, String toName, String amount) {
        Map<String, String> p = new HashMap<>();
        p.put("Nickname", fromName);
        p.put("RNickname", toName);
        p.put("Recipient", to);
        Packet transfer = packet("tf" + (nextId++), from, p, cents(amount));
        wallet(from).balance -= transfer.amount;
        moveTransfer(transfer, p, to);
        return date(transfer.time);
    }

    /** A one-to-one packet that one user sent another earlier and the other opened; returns its id. */
    public synchronized String givePacket(String from, String fromName, String to, String toName, String amount,
                                          String greeting) {
        Map<String, String> p = new HashMap<>();
        p.put("Nickname", fromName);
        p.put("Recipient", to);
        p.put("Message", greeting);
        Packet packet = packet("rp" + (nextId++), from, p, cents(amount));
        packet.type = "";
        wallet(from).balance -= packet.amount;
        p.put("Nickname", toName);
        take(packet, to, p);
        return packet.id;
    }

    /** Binds a card with its reserved phone to the user with this IM id; a card bound again stays one card. */
    public synchronized void bindCard(String imId, String cardNo, String phone) {
        List<JsonObject> cards = wallet(imId).cards;
        cards.removeIf(bound -> bound.get("cardNo").getAsString().equals(cardNo));
        JsonObject card = new JsonObject();
        card.addProperty("bankCardId", "card" + (nextId++));
        card.addProperty("bankName", cardNo.startsWith("62") ? "银联借记卡" : "借记卡");
        card.addProperty("cardNo", cardNo);
        card.addProperty("cardSuffix", cardNo.substring(cardNo.length() - 4));
        card.addProperty("phoneNo", phone);
        cards.add(card);
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return sentCodes.get(phone);
    }

    private Wallet wallet(String imId) {
        Wallet w = wallets.get(imId);
        if (w == null) {
            w = new Wallet();
            wallets.put(imId, w);
        }
        return w;
    }

    // ---- the calls; each gets the caller's IM id and the form (or JSON) parameters ----

    private JsonElement call(String verb, String path, String user, Map<String, String> p) {
        String[] parts = path.split("/");
        switch (path) {
            case "token/main":
            case "token/alt":
                return token(p);
            case "token/sign":
                return sign(p);
            case "log":
                return ok(new JsonPrimitive(""));
            default:
                break;
        }
        if (user == null) {
            return null;
        }
        if (parts.length == 5 && path.startsWith("api/hongbao/detail/") && "list".equals(parts[4])) {
            return detail(user, parts[3], p, true);
        }
        if (parts.length == 4 && path.startsWith("api/hongbao/detail/")) {
            return detail(user, parts[3], p, false);
        }
        switch (path) {
            case "api/hongbao/settings":
                return settings();
            case "api/hongbao/generate-id":
                return newId(user, "rp");
            case "api/hongbao/transfer-ticket":
                return newId(user, "tf");
            case "api/hongbao/send":
                return send(user, p);
            case "api/hongbao/transfer":
                return transfer(user, p);
            case "api/hongbao/receive":
                return receive(user, p);
            case "api/hongbao/record/sent":
                return records(user, p, true);
            case "api/hongbao/record/received":
                return records(user, p, false);
            case "api/hongbao/wallet":
                return payInfo(user);
            case "api/hongbao/payment/money":
            case "api/hongbao/payment/card":
                return withdrawInfo(user);
            case "api/hongbao/payment/cards":
                return cards(user);
            case "api/hongbao/payment/card-bin":
                return cardBin(p.get("CardNo"));
            case "api/hongbao/payment/remove-card":
                return removeCard(user, p);
            case "api/hongbao/payment/bindcard-request":
                return bindCardRequest(user, p);
            case "api/hongbao/payment/bindcard-verify":
                return bindCardVerify(user, p);
            case "api/hongbao/payment/reset-paypwd":
                return resetPayPwd(user, p);
            case "api/hongbao/realname/info":
                return realName(user);
            case "api/hongbao/id-photo":
                wallet(user).certificationStatus = 1;
                return ok(new JsonPrimitive(""));
            case "api/hongbao/payment/recharge-request":
                return rechargeRequest(user, p);
            case "api/hongbao/payment/change-device-request":
                return smsBill(user, "", "device");
            case "api/hongbao/payment/recharge-verify":
            case "api/hongbao/payment/change-device-verify":
                return checkBill(user, p, "recharge-verify".equals(parts[3]));
            case "api/hongbao/payment/withdraw":
                return withdraw(user, p);
            case "api/hongbao/payment/update-card-info":
                return updateCard(user, p);
            case "api/hongbao/payment/bank-area":
                return bankArea(p.get("ProvinceCode"));
            case "api/hongbao/payment/bank-branch":
                return bankBranch(p);
            case "api/hongbao/payment/alipay/order":
            case "api/hongbao/payment/wechat/order":
                return payOrder(user, p, path.contains("wechat"));
            default:
                return fail("404", "no such path: " + verb + " /" + path);
        }
    }

    private JsonElement token(Map<String, String> p) {
        String im = p.get("ImUserId");
        if (empty(im) || empty(p.get("ImToken"))) {
            return fail("1001", "缺少用户信息");
        }
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, im);
        wallet(im);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return ok(data);
    }

    private JsonElement sign(Map<String, String> p) {
        if (empty(p.get("ImUserId")) || empty(p.get("ImToken"))) {
            return fail("1001", "缺少用户信息");
        }
        JsonObject data = new JsonObject();
        data.addProperty("signature", sha256(p.get("ImUserId") + ":" + p.get("ImToken") + ":" + p.get("Timestamp")));
        return ok(data);
    }

    private JsonElement settings() {
        JsonObject s = new JsonObject();
        s.addProperty("limit", yuan(PACKET_LIMIT));
        s.addProperty("minLimit", "0.01");
        s.addProperty("maxPacketCount", MAX_COUNT);
        s.addProperty("maxTransferMoney", yuan(PAY_LIMIT));
        s.addProperty("minTransferMoney", "0.01");
        s.addProperty("maxWithdrawMoney", yuan(PAY_LIMIT));
        s.addProperty("minWithdrawMoney", "0.01");
        s.addProperty("sha256", true);
        JsonArray greetings = new JsonArray();
        greetings.add("恭喜发财，大吉大利");
        s.add("greetings", greetings);
        return ok(s);
    }

    private JsonElement newId(String user, String prefix) {
        String id = prefix + (nextId++);
        ids.put(id, user);
        JsonObject data = new JsonObject();
        data.addProperty("ID", id);
        return ok(data);
    }

    /** Takes the amount from the change, behind the pay password; a third-party bill is never paid here. */
    private JsonElement pay(String user, Map<String, String> p, long amount) {
        Wallet w = wallet(user);
        if (!empty(p.get("BillRef"))) {
            return fail("3010", "支付未完成，请重新支付");
        }
        if (w.payPwd == null) {
            return fail("3006", "请先设置支付密码");
        }
        if (!w.payPwd.equals(p.get("PayPwd"))) {
            return fail("3003", "支付密码错误，请重新输入");
        }
        if (amount > w.balance) {
            return fail("3004", "零钱余额不足");
        }
        if (amount > PAY_LIMIT) {
            return fail("3007", "已超过今日支付限额");
        }
        w.balance -= amount;
        return null;
    }

    private JsonElement send(String user, Map<String, String> p) {
        String id = p.get("ID");
        Packet done = packets.get(id);
        if (done != null && user.equals(done.sender)) {
            return idAnswer(id);
        }
        if (!user.equals(ids.get(id))) {
            return fail("3011", "红包不存在");
        }
        long amount = cents(p.get("Amount"));
        String groupId = p.get("GroupId");
        int count = empty(groupId) ? 1 : parseInt(p.get("Count"));
        String type = empty(groupId) ? "" : p.get("Type");
        if (amount <= 0) {
            return fail("3008", "请输入红包金额");
        }
        if (count < 1 || count > MAX_COUNT) {
            return fail("3008", "请至少发1个红包");
        }
        if (amount < count) {
            return fail("3008", "单个红包金额不可低于0.01元");
        }
        if (("rand".equals(type) ? amount : amount / count) > PACKET_LIMIT) {
            return fail("3008", "单个红包金额不可超过" + yuan(PACKET_LIMIT) + "元");
        }
        JsonElement refused = pay(user, p, amount);
        if (refused != null) {
            return refused;
        }
        ids.remove(id);
        Packet packet = packet(id, user, p, amount);
        packet.type = type == null ? "" : type;
        packet.count = "member".equals(type) ? 1 : count;
        packet.groupId = groupId;
        return idAnswer(id);
    }

    private Packet packet(String id, String user, Map<String, String> p, long amount) {
        Packet packet = new Packet(random);
        packet.id = id;
        packet.sender = user;
        packet.senderName = p.get("Nickname");
        packet.senderAvatar = p.get("Avatar");
        packet.greeting = p.get("Message") == null ? "" : p.get("Message");
        packet.recipient = p.get("Recipient");
        packet.amount = amount;
        packet.count = 1;
        packet.time = System.currentTimeMillis();
        packets.put(id, packet);
        return packet;
    }

    private JsonElement transfer(String user, Map<String, String> p) {
        String id = p.get("ID");
        String to = p.get("Recipient");
        if (!user.equals(ids.get(id))) {
            return fail("3011", "转账不存在");
        }
        if (empty(to) || to.equals(user)) {
            return fail("3012", "请选择转账对象");
        }
        long amount = cents(p.get("Amount"));
        if (amount <= 0) {
            return fail("3008", "请输入转账金额");
        }
        JsonElement refused = pay(user, p, amount);
        if (refused != null) {
            return refused;
        }
        ids.remove(id);
        Packet transfer = packet(id, user, p, amount);
        moveTransfer(transfer, p, to);
        JsonObject data = new JsonObject();
        data.addProperty("ID", id);
        data.addProperty("transferTime", date(transfer.time));
        return ok(data);
    }

    private void moveTransfer(Packet transfer, Map<String, String> p, String to) {
        transfer.type = "transfer";
        transfer.takers.add(new Object[]{to, p.get("RNickname"), p.get("RAvatar"), transfer.amount, transfer.time});
        transfer.finished = transfer.time;
        wallet(to).balance += transfer.amount;
    }

    private JsonElement receive(String user, Map<String, String> p) {
        Packet packet = packets.get(p.get("ID"));
        if (packet == null || "transfer".equals(packet.type)) {
            return fail("3011", "红包不存在");
        }
        if (packet.takerOf(user) != null) {
            return fail("3014", "你已领取过该红包");
        }
        boolean forOne = packet.groupId == null || "member".equals(packet.type);
        if (forOne && !user.equals(packet.recipient)) {
            return fail("3015", "该红包只能由指定的人领取");
        }
        if (packet.takers.size() >= packet.count) {
            return fail("3013", "手慢了，红包派完了");
        }
        long share = take(packet, user, p);
        JsonObject data = new JsonObject();
        data.addProperty("ID", packet.id);
        data.addProperty("MyAmount", yuan(share));
        return ok(data);
    }

    /** The user takes the next share of the packet into the change. */
    private long take(Packet packet, String user, Map<String, String> p) {
        long share = packet.nextShare();
        long now = System.currentTimeMillis();
        packet.takers.add(new Object[]{user, p.get("Nickname"), p.get("Avatar"), share, now});
        if (packet.takers.size() == packet.count) {
            packet.finished = now;
        }
        wallet(user).balance += share;
        return share;
    }

    /** The packet as the caller sees it: its state, and the caller's share when taken. */
    private JsonObject head(Packet packet, String user) {
        JsonObject h = new JsonObject();
        h.addProperty("redPacketId", packet.id);
        h.addProperty("fromUserId", packet.sender);
        h.addProperty("fromNickName", packet.senderName);
        h.addProperty("fromAvatarUrl", packet.senderAvatar);
        h.addProperty("redPacketGreeting", packet.greeting);
        h.addProperty("moneyMessage", packet.greeting);
        h.addProperty("redPacketAmount", yuan(packet.amount));
        h.addProperty("groupMoneyType", packet.type);
        h.addProperty("totalCount", packet.count);
        h.addProperty("takenCount", packet.takers.size());
        h.addProperty("takenMoney", yuan(packet.taken()));
        h.addProperty("date", date(packet.time));
        boolean expired = packet.finished == 0 && System.currentTimeMillis() - packet.time > 24 * 3600 * 1000L;
        h.addProperty("status", packet.finished != 0 ? 1 : expired ? -1 : 0);
        if (packet.finished != 0) {
            h.addProperty("timeLength", Math.max(1, (packet.finished - packet.time) / 1000) + "秒");
        }
        if (packet.groupId == null) {
            h.addProperty("toUserId", packet.recipient);
            if (!packet.takers.isEmpty()) {
                h.addProperty("toNickName", (String) packet.takers.get(0)[1]);
                h.addProperty("toAvatarUrl", (String) packet.takers.get(0)[2]);
            }
        }
        Object[] mine = packet.takerOf(user);
        if (mine != null) {
            h.addProperty("myAmount", yuan((Long) mine[3]));
        }
        return h;
    }

    private JsonObject takerRow(Packet packet, Object[] t) {
        JsonObject row = new JsonObject();
        row.addProperty("toUserId", (String) t[0]);
        row.addProperty("toNickName", (String) t[1]);
        row.addProperty("toAvatarUrl", (String) t[2]);
        row.addProperty("redPacketAmount", yuan((Long) t[3]));
        row.addProperty("date", date((Long) t[4]));
        row.addProperty("groupMoneyType", packet.type);
        row.addProperty("isBest", "rand".equals(packet.type) && packet.finished != 0 && best(packet) == t);
        return row;
    }

    private static Object[] best(Packet packet) {
        Object[] best = null;
        for (Object[] t : packet.takers) {
            if (best == null || (Long) t[3] > (Long) best[3]) {
                best = t;
            }
        }
        return best;
    }

    private JsonElement detail(String user, String id, Map<String, String> p, boolean withTakers) {
        Packet packet = packets.get(id);
        if (packet == null) {
            return fail("3011", "红包不存在");
        }
        if (!withTakers) {
            return ok(head(packet, user));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] t : packet.takers) {
            rows.add(takerRow(packet, t));
        }
        return ok(page(head(packet, user), rows, p));
    }

    private JsonObject page(JsonObject head, List<JsonObject> rows, Map<String, String> p) {
        int offset = Math.max(0, parseInt(p.get("offset")));
        int length = p.containsKey("length") ? Math.max(1, parseInt(p.get("length"))) : 12;
        JsonArray list = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + length; i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("offset", offset);
        page.addProperty("length", length);
        JsonObject data = new JsonObject();
        data.add("head", head);
        data.add("page", page);
        data.add("list", list);
        return data;
    }

    /** Packets the user sent, or took, newest first, with the sums in the head. */
    private JsonElement records(String user, Map<String, String> p, boolean sent) {
        List<JsonObject> rows = new ArrayList<>();
        long total = 0;
        int best = 0;
        List<Packet> all = new ArrayList<>(packets.values());
        Collections.reverse(all);
        for (Packet packet : all) {
            if ("transfer".equals(packet.type)) {
                continue;
            }
            JsonObject row = head(packet, user);
            if (sent && user.equals(packet.sender)) {
                row.addProperty("toNickName", packet.groupId == null ? packet.recipient : packet.groupId);
                total += packet.amount;
            } else if (!sent && packet.takerOf(user) != null) {
                long mine = (Long) packet.takerOf(user)[3];
                row.addProperty("redPacketAmount", yuan(mine));
                row.addProperty("toNickName", packet.senderName);
                total += mine;
                if (packet.finished != 0 && best(packet) == packet.takerOf(user) && "rand".equals(packet.type)) {
                    best++;
                }
            } else {
                continue;
            }
            rows.add(row);
        }
        JsonObject head = new JsonObject();
        head.addProperty("totalMoney", yuan(total));
        head.addProperty("totalCount", rows.size());
        head.addProperty("bestCount", best);
        return ok(page(head, rows, p));
    }

    private JsonElement payInfo(String user) {
        Wallet w = wallet(user);
        JsonObject info = new JsonObject();
        info.addProperty("balance", w.balance / 100.0);
        info.addProperty("singleRemain", PAY_LIMIT / 100.0);
        info.addProperty("transferRemain", PAY_LIMIT / 100.0);
        // nothing is paid without the pay password
        info.addProperty("remain", 0);
        info.addProperty("hasPwd", w.payPwd != null);
        info.addProperty("isBindCard", !w.cards.isEmpty());
        info.addProperty("isChangeSupported", w.balance > 0);
        info.addProperty("isWxPaySupported", true);
        info.addProperty("wxPayTotal", yuan(PAY_LIMIT));
        info.addProperty("wxPayRemain", yuan(PAY_LIMIT));
        info.addProperty("isAliPaySupported", false);
        info.addProperty("isJdPaySupported", !w.cards.isEmpty());
        JsonArray modes = new JsonArray();
        modes.add("WxPay");
        modes.add("JdPay");
        info.add("payModeList", modes);
        JsonArray cards = new JsonArray();
        for (JsonObject card : w.cards) {
            JsonObject type = listed(card);
            type.addProperty("payType", 1);
            type.addProperty("singleLimit", yuan(PAY_LIMIT));
            type.addProperty("singleDayLimit", yuan(PAY_LIMIT));
            cards.add(type);
        }
        info.add("bankInfoList", cards);
        return ok(info);
    }

    private JsonElement withdrawInfo(String user) {
        Wallet w = wallet(user);
        JsonObject info = w.cards.isEmpty() ? new JsonObject() : listed(w.cards.get(0));
        info.addProperty("balance", yuan(w.balance));
        info.addProperty("isPayPwd", w.payPwd != null);
        info.addProperty("isBindCard", w.cards.isEmpty() ? 0 : 1);
        info.addProperty("isCompleteCard", true);
        info.addProperty("certificationStatus", w.certificationStatus);
        return ok(info);
    }

    private JsonElement cards(String user) {
        JsonArray list = new JsonArray();
        for (JsonObject card : wallet(user).cards) {
            list.add(listed(card));
        }
        return ok(list);
    }

    /** A stored card as the lists show it: its phone masked (158****3916); the full one stays here for the codes. */
    private static JsonObject listed(JsonObject card) {
        JsonObject shown = card.deepCopy();
        shown.addProperty("phoneNo", card.get("phoneNo").getAsString().replaceAll("^(\\d{3})\\d{4}", "$1****"));
        return shown;
    }

    /** The bank and card length of a card number: a plain table by its first digits. */
    private JsonElement cardBin(String cardNo) {
        if (cardNo == null || cardNo.length() < 6 || !cardNo.matches("\\d+")) {
            return fail("3030", "无法识别的银行卡");
        }
        JsonObject bin = new JsonObject();
        bin.addProperty("bankName", cardNo.startsWith("62") ? "银联借记卡" : "借记卡");
        bin.addProperty("cardNoLength", cardNo.startsWith("62") ? 19 : 16);
        return ok(bin);
    }

    /** The user's bound card of this id, or null. */
    private JsonObject card(String user, String cardId) {
        for (JsonObject card : wallet(user).cards) {
            if (card.get("bankCardId").getAsString().equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    private JsonElement removeCard(String user, Map<String, String> p) {
        JsonObject card = card(user, p.get("CardId"));
        if (card == null) {
            return fail("3031", "银行卡不存在");
        }
        wallet(user).cards.remove(card);
        return ok(new JsonPrimitive(""));
    }

    /** The branch of a bound card, which the withdrawal then shows with it. */
    private JsonElement updateCard(String user, Map<String, String> p) {
        JsonObject card = card(user, p.get("CardId"));
        if (card == null) {
            return fail("3031", "银行卡不存在");
        }
        card.addProperty("province", p.get("Province"));
        card.addProperty("city", p.get("City"));
        card.addProperty("branchName", p.get("BankBranchName"));
        card.addProperty("branchCode", p.get("BankBranchCode"));
        return ok(new JsonPrimitive(""));
    }

    /** The card holder's data of a new card, or why it is refused. */
    private static JsonElement checkCard(Wallet w, Map<String, String> p) {
        if (empty(p.get("CardNo")) || !p.get("CardNo").matches("\\d{12,23}")) {
            return fail("3032", "请输入正确的银行卡号");
        }
        if (empty(w.realName) && (empty(p.get("Realname")) || empty(p.get("IDCard")))) {
            return fail("3033", "请输入真实姓名和身份证号");
        }
        if (empty(p.get("Telephone"))) {
            return fail("3034", "请输入正确的手机号码");
        }
        return null;
    }

    private JsonElement bindCardRequest(String user, Map<String, String> p) {
        JsonElement refused = checkCard(wallet(user), p);
        if (refused != null) {
            return refused;
        }
        JsonElement bill = smsBill(user, p.get("Telephone"), "card");
        Map<String, String> pending = bills.get(bill.getAsJsonObject().getAsJsonObject("data").get("billRef").getAsString());
        pending.putAll(p);
        return bill;
    }

    /** A recharge from a bound card (CardId) or a new one (its number), confirmed by an SMS code. */
    private JsonElement rechargeRequest(String user, Map<String, String> p) {
        if (cents(p.get("Amount")) <= 0) {
            return fail("3008", "请输入充值金额");
        }
        String phone = p.get("Telephone");
        JsonObject card = card(user, p.get("CardId"));
        if (card != null) {
            phone = card.get("phoneNo").getAsString();
        } else if (empty(p.get("CardId"))) {
            JsonElement refused = checkCard(wallet(user), p);
            if (refused != null) {
                return refused;
            }
        }
        return smsBill(user, phone, "recharge " + p.get("Amount"));
    }

    private JsonElement smsBill(String user, String phone, String what) {
        String billRef = "bill" + (nextId++);
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        Map<String, String> bill = new HashMap<>();
        bill.put("user", user);
        bill.put("code", code);
        bill.put("what", what);
        bills.put(billRef, bill);
        sentCodes.put(phone, code);
        System.out.println("[RedPacketServer] SMS code for " + phone + " (" + what + "): " + code);
        JsonObject data = new JsonObject();
        data.addProperty("billRef", billRef);
        data.addProperty("phoneNo", phone);
        return ok(data);
    }

    /** The bill of this user whose code was sent, once: null when the code is wrong. */
    private Map<String, String> takeBill(String user, Map<String, String> p) {
        Map<String, String> bill = bills.get(p.get("BillRef"));
        if (bill == null || !user.equals(bill.get("user")) || !bill.get("code").equals(p.get("Captcha"))) {
            return null;
        }
        bills.remove(p.get("BillRef"));
        return bill;
    }

    private JsonElement bindCardVerify(String user, Map<String, String> p) {
        Map<String, String> bill = takeBill(user, p);
        if (bill == null || !"card".equals(bill.get("what"))) {
            return fail("3035", "验证码错误，请重新输入");
        }
        Wallet w = wallet(user);
        if (empty(w.realName)) {
            w.realName = bill.get("Realname");
            w.idNo = bill.get("IDCard");
        }
        bindCard(user, bill.get("CardNo"), bill.get("Telephone"));
        w.pwdTicket = "pwd" + (nextId++);
        JsonObject data = new JsonObject();
        data.addProperty("billRef", w.pwdTicket);
        return ok(data);
    }

    private JsonElement resetPayPwd(String user, Map<String, String> p) {
        Wallet w = wallet(user);
        if (w.pwdTicket == null || !w.pwdTicket.equals(p.get("Captcha"))) {
            return fail("3036", "请先验证银行卡预留手机号");
        }
        if (empty(p.get("PayPwd"))) {
            return fail("3037", "请输入支付密码");
        }
        w.pwdTicket = null;
        w.payPwd = p.get("PayPwd");
        return ok(new JsonPrimitive(""));
    }

    private JsonElement realName(String user) {
        Wallet w = wallet(user);
        JsonObject info = new JsonObject();
        info.addProperty("realName", w.realName == null ? "" : w.realName);
        info.addProperty("IDNo", w.idNo == null ? "" : w.idNo);
        return ok(info);
    }

    /** A recharge code confirms nothing that is paid: the bank never debits here. A device code is just checked. */
    private JsonElement checkBill(String user, Map<String, String> p, boolean recharge) {
        if (takeBill(user, p) == null) {
            return fail("3035", "验证码错误，请重新输入");
        }
        return recharge ? fail("3020", "银行卡扣款未成功，充值未到账") : ok(new JsonPrimitive(""));
    }

    private JsonElement withdraw(String user, Map<String, String> p) {
        Wallet w = wallet(user);
        if (w.payPwd == null || !w.payPwd.equals(p.get("PayPwd"))) {
            return fail("3003", "支付密码错误，请重新输入");
        }
        if (cents(p.get("Amount")) > w.balance) {
            return fail("3004", "零钱余额不足");
        }
        return fail("3021", "银行暂未受理，提现未成功");
    }

    private JsonElement payOrder(String user, Map<String, String> p, boolean wechat) {
        if (cents(p.get("Amount")) <= 0) {
            return fail("3008", "请输入金额");
        }
        String billRef = "order" + (nextId++);
        JsonObject data = new JsonObject();
        data.addProperty("billRef", billRef);
        if (wechat) {
            // The app id and partner id are fixed here, and the prepay id is this server's own
            // bill reference. In WeChat Pay, the WeChat order service issues the prepay id for the
            // merchant's registered app and merchant account.
            data.addProperty("appid", "wx-standin");
            data.addProperty("partnerid", "standin");
            data.addProperty("prepayid", billRef);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", Long.toHexString(random.nextLong()));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a SHA-256 of the bill reference and the user. A WeChat Pay app payment
            // is instead signed by the merchant over appid, partnerid, prepayid, package, noncestr
            // and timestamp with the merchant's API key.
            data.addProperty("sign", sha256(billRef + user));
        } else {
            // The order string holds only the trade number and amount, unsigned. An Alipay app
            // payment order string also carries app_id, method, biz_content and a signature.
            data.addProperty("order", "out_trade_no=" + billRef + "&total_amount=" + p.get("Amount"));
        }
        return ok(data);
    }

    private JsonElement bankArea(String province) {
        JsonArray list = new JsonArray();
        JsonObject area = new JsonObject();
        if (empty(province)) {
            area.addProperty("province", "北京市");
            area.addProperty("provinceNo", "11");
        } else {
            area.addProperty("city", "北京市");
            area.addProperty("cityNo", province + "01");
        }
        list.add(area);
        return ok(list);
    }

    private JsonElement bankBranch(Map<String, String> p) {
        JsonArray list = new JsonArray();
        JsonObject branch = new JsonObject();
        branch.addProperty("branchName", (empty(p.get("BankName")) ? "" : p.get("BankName")) + "营业部");
        branch.addProperty("branchCode", p.get("CityCode") + "001");
        list.add(branch);
        return ok(list);
    }

    // ---- envelopes and plumbing ----

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0000");
        answer.addProperty("message", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject idAnswer(String id) {
        JsonObject data = new JsonObject();
        data.addProperty("ID", id);
        return ok(data);
    }

    static long cents(String yuan) {
        try {
            return new java.math.BigDecimal(yuan.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String yuan(long cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, cents % 100);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String verb = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, params);
            }
            int status = 200;
            JsonElement answer;
            synchronized (this) {
                String token = exchange.getRequestHeaders().getFirst("x-auth-token");
                answer = call(verb, path, token == null ? null : tokens.get(token), params);
            }
            if (answer == null) {
                status = 401;
                answer = fail("1002", "身份已过期，请重新进入");
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            System.out.println("[RedPacketServer] " + verb + " /" + path + " -> " + status + " "
                    + answer.getAsJsonObject().get("code").getAsString());
        } finally {
            exchange.close();
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
