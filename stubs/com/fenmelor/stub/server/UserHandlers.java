// Stands in for the app's backend: the user part of the local stand-in server (wallet products and
// orders, diamond -> gold exchange, balance history), computed from the seeded state.
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Call;
import com.fenmelor.stub.server.StubServer.Failure;
import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Order;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class UserHandlers {

    /** Play's code for an unknown product; the app shows its "request failed" toast. */
    static final int NO_SUCH_PRODUCT = 120040;
    /** The exchange needs a positive multiple of 10 the user has (the app's own rule). */
    static final int BAD_AMOUNT = 70002;
    /** Low balance. */
    static final int LOW_BALANCE = 70001;

    private UserHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        // Wallet: the extra channels of the user's region (RechargeRegionBean); Google Play (2) is
        // always offered by the app itself.
        routes.put("region_recharge_product", c -> {
            User u = c.user();
            long region = c.num("region", u.region);
            JsonArray rows = new JsonArray();
            Set<Integer> seen = new LinkedHashSet<>();
            for (JsonElement e : products(c)) {
                JsonObject p = e.getAsJsonObject();
                int type = p.get("productType").getAsInt();
                long only = p.has("region") ? p.get("region").getAsLong() : 0;
                if (type != 2 && (only == 0 || only == region) && seen.add(type)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("region", region);
                    row.addProperty("productType", type);
                    row.addProperty("productDesc", "");
                    row.addProperty("createTime", 0);
                    row.addProperty("updateTime", 0);
                    rows.add(row);
                }
            }
            return rows;
        });
        // The products of the asked channels, keyed by channel type.
        routes.put("recharge_products_all_list", c -> {
            c.user();
            JsonObject byType = new JsonObject();
            for (String t : c.str("productTypes").split(",")) {
                JsonArray list = new JsonArray();
                for (JsonElement e : products(c)) {
                    if (e.getAsJsonObject().get("productType").getAsString().equals(t.trim())) {
                        list.add(e);
                    }
                }
                if (list.size() > 0) {
                    byType.add(t.trim(), list);
                }
            }
            return byType;
        });
        routes.put("recharge_products_list", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : products(c)) {
                if (e.getAsJsonObject().get("productType").getAsString().equals(c.str("productType"))) {
                    list.add(e);
                }
            }
            return list;
        });
        // An order for the product; nothing is credited until its channel reports a payment.
        routes.put("recharge_order", c -> {
            User u = c.user();
            JsonObject product = null;
            for (JsonElement e : products(c)) {
                if (e.getAsJsonObject().get("platformId").getAsString().equals(c.str("productId"))) {
                    product = e.getAsJsonObject();
                }
            }
            if (product == null) {
                throw new Failure(NO_SUCH_PRODUCT, null);
            }
            Order o = new Order();
            o.localOrderId = 9_000_000L + c.state().orders.size() + 1;
            o.userId = u.userId;
            o.productId = product.get("id").getAsLong();
            o.platformProductId = product.get("platformId").getAsString();
            o.productType = product.get("productType").getAsInt();
            o.balanceCount = product.get("balanceCount").getAsLong();
            o.money = product.get("currency").getAsString();
            o.createTime = System.currentTimeMillis();
            c.state().orders.add(o);
            return orderBean(o);
        });
        // Diamonds -> gold: the preview, then the exchange itself (one BalanceExchangeBean per
        // balance moved: type 1 diamonds, 2 gold; update.type 1 added, 2 taken).
        routes.put("exchange_count", c -> {
            c.user();
            long count = c.num("count", 0);
            JsonObject o = new JsonObject();
            o.addProperty("goldCount", count * c.state().seed.diamondGoldRate);
            o.addProperty("riches", 0);
            return o;
        });
        routes.put("balance_exchange", c -> {
            User u = c.user();
            long count = c.num("count", 0);
            if (count <= 0 || count % 10 != 0) {
                throw new Failure(BAD_AMOUNT, null);
            }
            if (count > u.diamond) {
                throw new Failure(LOW_BALANCE, null);
            }
            long gold = count * c.state().seed.diamondGoldRate;
            c.state().move(u, 1, -count, "exchange");
            c.state().move(u, 2, gold, "exchange");
            JsonArray rows = new JsonArray();
            rows.add(exchanged(u.diamond, 1, count, 2));
            rows.add(exchanged(u.gold, 2, gold, 1));
            return rows;
        });
    }

    private static JsonArray products(Call c) {
        JsonArray p = c.state().seed.rechargeProducts;
        return p == null ? new JsonArray() : p;
    }

    /** RechargePlayBean. */
    private static JsonObject orderBean(Order o) {
        JsonObject b = new JsonObject();
        b.addProperty("createTime", String.valueOf(o.createTime));
        b.addProperty("orderState", o.state);
        b.addProperty("balanceCount", String.valueOf(o.balanceCount));
        b.addProperty("localOrderId", o.localOrderId);
        b.addProperty("money", o.money);
        b.addProperty("platformProductId", o.platformProductId);
        b.addProperty("updateTime", String.valueOf(o.createTime));
        b.addProperty("userId", o.userId);
        b.addProperty("paymentPageUrl", "");
        b.addProperty("approveUrl", "");
        b.addProperty("isMada", o.productType == 12);
        b.addProperty("productType", o.productType);
        return b;
    }

    private static JsonObject exchanged(long balance, int type, long moved, int direction) {
        JsonObject current = new JsonObject();
        current.addProperty("balance", balance);
        current.addProperty("type", type);
        JsonObject update = new JsonObject();
        update.addProperty("balance", moved);
        update.addProperty("type", direction);
        JsonObject o = new JsonObject();
        o.add("current", current);
        o.add("update", update);
        return o;
    }
}
