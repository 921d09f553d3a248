/*
 * Stand-in server for the app's backend: the shopping (CPS) answers of /api/cps, chosen by the
 * request's "api" field, from the categories, products and share pages of shop.json.
 */
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.map;
import static stubserver.StubServer.need;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Shop {
    private Shop() {
    }

    static Object answer(String api, Map<String, String> p, JsonObject shop) {
        switch (api) {
            case "/product/category": {
                String parent = need(p, "parent_id");
                List<Object> out = new ArrayList<>();
                for (JsonElement c : shop.getAsJsonArray("categories")) {
                    JsonObject cat = c.getAsJsonObject();
                    if (cat.get("parent").getAsString().equals(parent)) {
                        out.add(map("id", cat.get("id").getAsInt(), "name", cat.get("name").getAsString(), "select", false));
                    }
                }
                return map("category_list", out);
            }
            case "/product/search": {
                // first_cids and title filter; search_type 1 sorts by sales, 2 by price;
                // order_type "1" ascending, else descending.
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : shop.getAsJsonArray("products")) {
                    JsonObject g = e.getAsJsonObject();
                    String cid = p.getOrDefault("first_cids", ""), title = p.getOrDefault("title", "");
                    if (!cid.isEmpty() && !cid.equals(g.get("cid").getAsString())) continue;
                    if (!title.isEmpty() && !g.get("title").getAsString().contains(title)) continue;
                    found.add(g);
                }
                String key = "1".equals(p.get("search_type")) ? "sales" : "2".equals(p.get("search_type")) ? "price" : null;
                if (key != null) {
                    Comparator<JsonObject> by = Comparator.comparingInt(g -> g.get(key).getAsInt());
                    found.sort("1".equals(p.get("order_type")) ? by : by.reversed());
                }
                int page = intParam(p, "page");
                int size = intParam(p, "page_size");
                if (page < 1 || size < 1) throw new StubServer.Bad("page and page_size start at 1");
                int from = Math.min((page - 1) * size, found.size());
                return map("products", found.subList(from, Math.min(from + size, found.size())), "total", found.size());
            }
            case "/product/link": {
                String url = need(p, "product_url");
                for (JsonElement e : shop.getAsJsonArray("products")) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.get("detail_url").getAsString().equals(url)) {
                        return map("dy_deeplink", "snssdk1128://ec_goods_detail?promotion_id=" + g.get("id").getAsString());
                    }
                }
                throw new StubServer.Bad("unknown product: " + url);
            }
            case "/aggregate/h5": {
                JsonObject page = shop.getAsJsonObject("pages").getAsJsonObject(need(p, "material_id"));
                if (page == null) throw new StubServer.Bad("unknown material_id: " + p.get("material_id"));
                return map("h5_page_link", page.get("link").getAsString(),
                        "full_screen", map("share_command", page.get("share_command").getAsString()));
            }
            default:
                throw new StubServer.Bad("unknown api: " + api);
        }
    }
}
