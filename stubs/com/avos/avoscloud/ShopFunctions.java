/*
 * Registers the cloud functions for points, goods, shop orders and teams, each reading and writing
 * records through the CloudFunctions helpers. Exchanges and shop orders both pass through take,
 * which checks stock and the caller's points before lowering stock, and points is then called with
 * the negative amount and a memo; cancelling an unpaid order puts the stock and the points back.
 * Orders are returned through order, which turns the numeric status into a label, and open admits
 * only orders with status 0 or 1. weixinPay signs and stores a prepay id but never marks an order
 * paid.
 */
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static com.avos.avoscloud.CloudFunctions.*;

/**
 * Stand-in for the cloud service's server-side functions point.* (a user's "points" and its
 * "PointLog"), goods.* (goods for points, "Goods"), shop.* (goods paid partly with points,
 * "ShopGoods", and their orders, "Order") and team.* ("Team"). WeChat payment is never made:
 * weixinPay hands out a prepay id with a nonce, a time stamp and their sign made with the seed
 * "WeixinPay" key, and the order stays unpaid.
 */
final class ShopFunctions {

    static final int INVITE_POINTS = 10;
    private static final String[] ORDER_STATES = {"Awaiting payment", "Awaiting payment", "Paid", "Shipped",
            "Cancelled"};

    private ShopFunctions() {
    }

    static void install(CloudServer server) {
        define(server, "point.info", (params, user) -> integral(str(params, "userId"), params));
        define(server, "point.invite", (params, user) -> {
            // A code is another user's Loker ID; each user and each device takes one.
            String me = me(user);
            Map<String, Object> inviter = first("_User", "myId", num(params.get("code"), -1));
            if (inviter == null || inviter.get("objectId").equals(me)) {
                return map("retCode", 1, "res", "This invite code is not valid");
            }
            if (get("_User", me).get("inviteUser") != null
                    || !empty(params.get("deviceId")) && first("Invite", "deviceId", params.get("deviceId")) != null) {
                return map("retCode", 2, "res", "An invite code has already been used here");
            }
            create("Invite", "user", me, "inviter", inviter.get("objectId"), "deviceId", params.get("deviceId"));
            update("_User", me, "inviteUser", inviter.get("myId"));
            points(me, INVITE_POINTS, "Invite code");
            points((String) inviter.get("objectId"), INVITE_POINTS, "Invited a friend");
            return map("retCode", 0, "res", INVITE_POINTS + " points added");
        });
        define(server, "point.order", (params, user) -> {
            // Exchanges goods for points: price is in points.
            Map<String, Object> goods = get("Goods", params.get("goodsId"));
            int quantity = Math.max(1, num(params.get("quantity"), 1));
            take(goods, "Goods", quantity, me(user), quantity * num(goods.get("price"), 0));
            points(me(user), -quantity * num(goods.get("price"), 0), "Exchange: " + goods.get("name"));
            Map<String, Object> order = map("user", me(user), "quantity", quantity);
            order.putAll(params);
            order.remove("deviceInfo");
            CloudServer.get().save("PointOrder", null, order, null);
            return integral(me(user), map());
        });
        define(server, "goods.list", (params, user) -> goods(page(seeded("Goods", where()), params)));
        define(server, "goods.detail", (params, user) -> goods(List.of(get("Goods", params.get("goodsId")))).get(0));
        define(server, "shop.goods.list", (params, user) -> goods(page(seeded("ShopGoods", where()), params)));
        define(server, "shop.goods.detail", (params, user) ->
                goods(List.of(get("ShopGoods", params.get("goodsId")))).get(0));
        define(server, "shop.goods.points", (params, user) -> {
            Map<String, Object> goods = get("ShopGoods", params.get("goodsId"));
            return map("goodsId", goods.get("objectId"), "pointsLimit", num(goods.get("pointsLimit"), 0),
                    "pointByBilling", num(goods.get("pointByBilling"), 0),
                    "userPoints", num(get("_User", me(user)).get("points"), 0));
        });
        define(server, "shop.order.submit", (params, user) -> {
            Map<String, Object> goods = get("ShopGoods", params.get("goodsId"));
            int quantity = Math.max(1, num(params.get("quantity"), 1));
            int costPoints = Math.max(0, num(params.get("costPoints"), 0));
            if (costPoints > quantity * num(goods.get("pointsLimit"), 0)) {
                throw error("Too many points for this order");
            }
            if (empty(params.get("name")) || empty(params.get("phone")) || empty(params.get("addr"))) {
                throw error("Name, phone and address are needed");
            }
            take(goods, "ShopGoods", quantity, me(user), costPoints);
            if (costPoints > 0) {
                points(me(user), -costPoints, "Order: " + goods.get("name"));
            }
            float amount = Float.parseFloat(str(goods, "price")) * quantity - costPoints * num(goods.get("pointByBilling"), 0);
            return order(create("Order", "user", me(user), "goodsId", goods.get("objectId"),
                    "goodsName", goods.get("name"), "cover", goods.get("cover"), "quantity", quantity,
                    "costPoints", costPoints, "amount", Math.max(0, amount), "name", params.get("name"),
                    "phone", params.get("phone"), "addr", params.get("addr"), "userRemark", params.get("userRemark"),
                    "status", 0));
        });
        define(server, "shop.order.submitCancel", (params, user) -> {
            Map<String, Object> order = open(params, user);
            take(get("ShopGoods", order.get("goodsId")), "ShopGoods", -num(order.get("quantity"), 0), me(user), 0);
            if (num(order.get("costPoints"), 0) > 0) {
                points(me(user), num(order.get("costPoints"), 0), "Order cancelled: " + order.get("goodsName"));
            }
            return order(update("Order", order.get("objectId"), "status", 4));
        });
        define(server, "shop.order.detail", (params, user) -> order(own(params, user)));
        define(server, "shop.order.list", (params, user) -> {
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> order : page("Order", params, where("user", me(user)))) {
                orders.add(order(order));
            }
            return orders;
        });
        define(server, "shop.order.weixinPay", (params, user) -> {
            Map<String, Object> order = open(params, user);
            Map<String, Object> pay = first("WeixinPay");
            Map<String, Object> prepay = order(update("Order", order.get("objectId"), "appId", pay.get("appId"),
                    "mchId", pay.get("mchId"), "prepayId", "wx" + UUID.randomUUID().toString().replace("-", "")));
            prepay.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            prepay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat's MD5 sign: the request's fields sorted by name, then the key
            prepay.put("sign", BaseFunctions.md5("appid=" + pay.get("appId") + "&noncestr=" + prepay.get("nonceStr")
                    + "&package=Sign=WXPay&partnerid=" + pay.get("mchId") + "&prepayid=" + prepay.get("prepayId")
                    + "&timestamp=" + prepay.get("timeStamp") + "&key=" + pay.get("key")).toUpperCase(Locale.US));
            return prepay;
        });
        define(server, "team.list", (params, user) -> {
            List<Map<String, Object>> teams = new ArrayList<>();
            for (Map<String, Object> team : all("Team", where())) {
                teams.add(team(team));
            }
            // 1 newest, 2 most members, 3 highest level
            String key = num(params.get("order"), 1) == 2 ? "currentMemberCount" : "level";
            if (num(params.get("order"), 1) != 1) {
                teams.sort((a, b) -> num(b.get(key), 0) - num(a.get(key), 0));
            }
            return page(teams, params);
        });
        define(server, "team.detail", (params, user) -> team(get("Team", params.get("teamId"))));
    }

    private static Map<String, Object> integral(String userId, Map<String, Object> params) throws AVException {
        List<Map<String, Object>> log = new ArrayList<>();
        for (Map<String, Object> entry : page("PointLog", params, where("user", userId))) {
            log.add(map("id", entry.get("objectId"), "points", str(entry, "points"), "flag", entry.get("flag"),
                    "memo", entry.get("memo"), "balance", str(entry, "balance"), "createdAt", text(entry.get("createdAt"))));
        }
        return map("userId", userId, "currentPoints", String.valueOf(num(get("_User", userId).get("points"), 0)),
                "pointLog", log);
    }

    /**
     * Takes a quantity of goods from stock (a negative one puts it back) when there is enough
     * of it and the user has the points it will pay.
     */
    private static void take(Map<String, Object> goods, String className, int quantity, String userId, int points)
            throws AVException {
        int sku = num(goods.get("sku"), 0);
        if (sku < quantity) {
            throw error(goods.get("name") + " is out of stock");
        }
        if (num(get("_User", userId).get("points"), 0) < points) {
            throw error("Not enough points");
        }
        update(className, goods.get("objectId"), "sku", sku - quantity);
    }

    private static List<Map<String, Object>> goods(List<Map<String, Object>> records) {
        List<Map<String, Object>> goods = plain(records);
        for (Map<String, Object> item : goods) {
            item.put("stock", num(item.get("sku"), 0) > 0);
        }
        return goods;
    }

    private static Map<String, Object> own(Map<String, Object> params, AVUser user) throws AVException {
        Map<String, Object> order = get("Order", params.get("orderId"));
        if (!me(user).equals(order.get("user"))) {
            throw new AVException(AVException.OBJECT_NOT_FOUND, "No such order");
        }
        return order;
    }

    /**
     * The caller's order, still to be paid.
     */
    private static Map<String, Object> open(Map<String, Object> params, AVUser user) throws AVException {
        Map<String, Object> order = own(params, user);
        if (num(order.get("status"), 0) > 1) {
            throw error("This order is " + ORDER_STATES[num(order.get("status"), 0)].toLowerCase(Locale.US));
        }
        return order;
    }

    private static Map<String, Object> order(Map<String, Object> record) {
        Map<String, Object> order = plain(record);
        int status = num(record.get("status"), 0);
        order.put("orderId", order.remove("id"));
        order.put("statusDesc", ORDER_STATES[status]);
        order.put("shipped", status == 3);
        order.put("createdAt", text(record.get("createdAt")));
        return order;
    }

    /**
     * A team with its members (users whose team it is) and their posts counted.
     */
    private static Map<String, Object> team(Map<String, Object> record) {
        Map<String, Object> team = plain(record);
        List<Object> members = new ArrayList<>();
        for (Map<String, Object> member : all("_User", where("team", record.get("objectId")))) {
            members.add(member.get("objectId"));
        }
        team.put("currentMemberCount", members.size());
        team.put("topicCount", all("Status", status -> members.contains(status.get("publisher"))).size());
        return team;
    }
}
