/*
 * Stand-in server for the app's backend: the weather answer of /api/weather/cyun for one place of
 * places.json. Each day comes from the place's monthly climate (highs, lows, chance of rain, air
 * quality) plus a variation fixed by place and date, so a day always gets the same weather; the
 * hours, minutes, life indices (lifeindex.json), 40 days, moon and alerts follow from the days.
 */
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.map;
import static stubserver.StubServer.need;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Weather {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx");
    private static final String[] DIRS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    /** Middle of each wind force level, km/h. */
    private static final double[] LEVEL_KMH = {0.5, 3, 8.5, 15.5, 24, 33.5, 44, 55.5};
    /** By rain level 0..4: radar intensity (minutely), mm an hour, mm a day. */
    private static final double[] RAIN_RADAR = {0, 0.15, 0.3, 0.45, 0.7};
    private static final double[] RAIN_HOUR = {0, 1, 5, 12, 25};
    private static final double[] RAIN_DAY = {0, 5, 17, 38, 70};
    private static final String[] RAIN = {"LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN", "STORM_RAIN"};
    private static final String[] SNOW = {"LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "STORM_SNOW"};
    private static final Map<String, String> WORDS = new HashMap<>();

    static {
        String[] w = {"CLEAR_DAY", "晴", "CLEAR_NIGHT", "晴", "PARTLY_CLOUDY_DAY", "多云", "PARTLY_CLOUDY_NIGHT", "多云",
                "CLOUDY", "阴", "LIGHT_HAZE", "轻度雾霾", "MODERATE_HAZE", "中度雾霾", "HEAVY_HAZE", "重度雾霾",
                "LIGHT_RAIN", "小雨", "MODERATE_RAIN", "中雨", "HEAVY_RAIN", "大雨", "STORM_RAIN", "暴雨",
                "LIGHT_SNOW", "小雪", "MODERATE_SNOW", "中雪", "HEAVY_SNOW", "大雪", "STORM_SNOW", "暴雪"};
        for (int i = 0; i < w.length; i += 2) WORDS.put(w[i], w[i + 1]);
    }

    /** One day at the place. */
    private static final class Day {
        LocalDate date;
        double high, low, cloud, wet;
        int rain, aqi, wind, dir, rainStart, rainLen, sunrise, sunset;
        String sky;
    }

    /** One hour at the place. */
    private static final class Hour {
        ZonedDateTime time;
        double temp, hum, cloud, vis, pressure, dswrf, radar, mm;
        int aqi, wind, dir;
        String sky;
    }

    private final JsonObject place;
    private final String adcode;
    private final double lat, lon;
    private final Map<LocalDate, Day> days = new HashMap<>();
    private final Map<ZonedDateTime, Hour> hours = new HashMap<>();

    Weather(JsonObject place) {
        this.place = place;
        this.adcode = place.get("adcode").getAsString();
        this.lat = place.get("lat").getAsDouble();
        this.lon = place.get("lon").getAsDouble();
    }

    /** The place by adcode (else one in the same city; for a province-level city's code, e.g. 310000, in it), or the nearest to jwd "lon,lat". */
    static JsonObject place(String adcode, String jwd) {
        JsonArray places = StubServer.data("places").getAsJsonArray("places");
        if (adcode != null && !adcode.isEmpty()) {
            JsonObject sameCity = null;
            for (JsonElement e : places) {
                String code = e.getAsJsonObject().get("adcode").getAsString();
                if (code.equals(adcode)) return e.getAsJsonObject();
                if (sameCity == null && adcode.length() == 6 && code.startsWith(adcode.substring(0, adcode.endsWith("0000") ? 2 : 4))) sameCity = e.getAsJsonObject();
            }
            if (sameCity == null) throw new StubServer.Bad("unknown place: " + adcode);
            return sameCity;
        }
        if (jwd == null || jwd.isEmpty()) throw new StubServer.Bad("missing parameter: adcode or jwd");
        String[] f = jwd.split(",");
        if (f.length != 2) throw new StubServer.Bad("jwd is not lon,lat: " + jwd);
        double x = Double.parseDouble(f[0].trim()), y = Double.parseDouble(f[1].trim());
        JsonObject best = null;
        double bestDist = Double.MAX_VALUE;
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            double dx = (p.get("lon").getAsDouble() - x) * Math.cos(Math.toRadians(y)), dy = p.get("lat").getAsDouble() - y;
            if (dx * dx + dy * dy < bestDist) {
                bestDist = dx * dx + dy * dy;
                best = p;
            }
        }
        return best;
    }

    Map<String, Object> cyun(Map<String, String> p, ZonedDateTime now) {
        List<String> parts = Arrays.asList(need(p, "type").split("_"));
        int hourly = intParam(p, "hourlysteps"), daily = intParam(p, "dailysteps");
        if (hourly < 1 || hourly > 360 || daily < 1 || daily > 15) throw new StubServer.Bad("hourlysteps 1..360, dailysteps 1..15");
        LocalDate today = now.toLocalDate();
        Map<String, Object> out = map("location", List.of(f(lon, 4), f(lat, 4)));
        if (parts.contains("weather")) out.put("weather", weather(now, hourly, daily, "true".equals(p.get("alert"))));
        if (parts.contains("lifeindex")) out.put("lifeindex", lifeIndex(today, Math.max(daily - 1, 1)));
        if (parts.contains("d40")) out.put("d40", d40(today));
        if (parts.contains("moon")) out.put("moon", moon(today));
        if (parts.contains("cyairtop")) out.put("cyairtop", map("aqi", airTop(now)));
        if (parts.contains("cyairstations")) out.put("cyairstations", map("sub", stations(now)));
        return out;
    }

    // ---- the model ----

    /** A number in [0, 1) fixed by place, date and k. */
    private double noise(long epochDay, int k) {
        long h = adcode.hashCode() * 0x9E3779B97F4A7C15L + epochDay * 1000003L + k * 7919L;
        h ^= h >>> 33;
        h *= 0xff51afd7ed558ccdL;
        h ^= h >>> 33;
        h *= 0xc4ceb9fe1a85ec53L;
        h ^= h >>> 33;
        return (h >>> 11) / (double) (1L << 53);
    }

    /** A monthly climate value (12 mid-month values) at the date. */
    private double climate(String key, LocalDate d) {
        JsonArray a = place.getAsJsonArray(key);
        double m = d.getMonthValue() - 1 + (d.getDayOfMonth() - 15) / 30.0;
        int i = (int) Math.floor(m);
        double f = m - i;
        return a.get(Math.floorMod(i, 12)).getAsDouble() * (1 - f) + a.get(Math.floorMod(i + 1, 12)).getAsDouble() * f;
    }

    private Day day(LocalDate date) {
        Day d = days.get(date);
        if (d != null) return d;
        d = new Day();
        long e = date.toEpochDay();
        d.date = date;
        d.wet = climate("wet", date);
        d.high = climate("high", date) + (noise(e, 1) - 0.5) * 6;
        d.low = climate("low", date) + (noise(e, 1) - 0.5) * 4 + (noise(e, 2) - 0.5) * 2;
        double r = noise(e, 4);
        d.rain = noise(e, 3) >= d.wet ? 0 : r < 0.6 ? 1 : r < 0.85 ? 2 : r < 0.97 ? 3 : 4;
        if (d.rain > 0) d.high -= 2;
        d.cloud = d.rain > 0 ? 0.9 + noise(e, 5) * 0.1 : noise(e, 5) * 0.95;
        d.aqi = (int) Math.round(place.get("aqi").getAsInt() * (0.5 + noise(e, 6)) * (d.rain > 0 ? 0.6 : 1));
        d.wind = 1 + (int) (noise(e, 7) * 4) + (d.rain >= 3 ? 1 : 0);
        d.dir = (int) (noise(e, 8) * 8);
        d.rainStart = 6 + (int) (noise(e, 9) * 12);
        d.rainLen = 3 + (int) (noise(e, 10) * 6);
        if (d.rain > 0) d.sky = (d.high < 2 ? SNOW : RAIN)[d.rain - 1];
        else if (d.aqi > 200) d.sky = "HEAVY_HAZE";
        else if (d.aqi > 150) d.sky = "MODERATE_HAZE";
        else if (d.aqi > 115) d.sky = "LIGHT_HAZE";
        else d.sky = d.cloud < 0.3 ? "CLEAR_DAY" : d.cloud < 0.7 ? "PARTLY_CLOUDY_DAY" : "CLOUDY";
        sun(d);
        days.put(date, d);
        return d;
    }

    /** Sunrise and sunset, minutes after local (+08:00) midnight (NOAA's approximation). */
    private void sun(Day d) {
        double g = 2 * Math.PI / 365 * (d.date.getDayOfYear() - 1);
        double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        double la = Math.toRadians(lat);
        double ha = Math.toDegrees(Math.acos(Math.cos(Math.toRadians(90.833)) / (Math.cos(la) * Math.cos(decl)) - Math.tan(la) * Math.tan(decl)));
        d.sunrise = (int) Math.round(720 - 4 * (lon + ha) - eqTime + 480);
        d.sunset = (int) Math.round(720 - 4 * (lon - ha) - eqTime + 480);
    }

    private Hour hour(ZonedDateTime time) {
        Hour h = hours.get(time);
        if (h != null) return h;
        h = new Hour();
        Day d = day(time.toLocalDate());
        int hh = time.getHour();
        h.time = time;
        // lowest at 05:00, highest at 14:00, then down to the next day's low
        if (hh >= 5 && hh <= 14) h.temp = d.low + (d.high - d.low) * (1 - Math.cos(Math.PI * (hh - 5) / 9)) / 2;
        else if (hh > 14) h.temp = d.high - (d.high - day(d.date.plusDays(1)).low) * (hh - 14) / 15.0;
        else {
            Day prev = day(d.date.minusDays(1));
            h.temp = prev.high - (prev.high - d.low) * (hh + 10) / 15.0;
        }
        boolean raining = d.rain > 0 && hh >= d.rainStart && hh < d.rainStart + d.rainLen;
        boolean daylight = hh * 60 + 30 >= d.sunrise && hh * 60 + 30 < d.sunset;
        h.sky = d.rain > 0 && !raining ? "CLOUDY" : d.sky;
        if (!daylight) h.sky = h.sky.replace("_DAY", "_NIGHT");
        h.radar = raining ? RAIN_RADAR[d.rain] : 0;
        h.mm = raining ? RAIN_HOUR[d.rain] : 0;
        h.cloud = raining ? 0.95 : d.cloud;
        h.hum = Math.min(0.98, 0.25 + 0.5 * d.wet + (raining ? 0.35 : 0) + 0.2 * (d.high - h.temp) / (d.high - d.low + 1));
        h.vis = raining ? 8 - 1.5 * d.rain : d.sky.contains("HAZE") ? 12 - d.aqi / 25.0 : 15 + (1 - d.cloud) * 15;
        h.pressure = 101325 + 800 * Math.cos(2 * Math.PI * (d.date.getDayOfYear() - 15) / 365) - (d.rain > 0 ? 600 : 0)
                + 100 * Math.sin(2 * Math.PI * hh / 12);
        h.dswrf = daylight ? 900 * Math.sin(Math.PI * (hh * 60 + 30 - d.sunrise) / (d.sunset - d.sunrise)) * (1 - 0.75 * h.cloud) : 0;
        h.aqi = (int) Math.round(d.aqi * (1 + 0.15 * Math.cos(2 * Math.PI * (hh - 8) / 24)));
        h.wind = d.wind + (hh >= 12 && hh < 18 ? 1 : 0);
        h.dir = d.dir;
        hours.put(time, h);
        return h;
    }

    // ---- the answer's parts ----

    private Map<String, Object> weather(ZonedDateTime now, int hourly, int daily, boolean alert) {
        ZonedDateTime h0 = now.truncatedTo(ChronoUnit.HOURS);
        ZonedDateTime yesterday = now.toLocalDate().minusDays(1).atStartOfDay(StubServer.ZONE);
        Day today = day(now.toLocalDate());
        Map<String, Object> minutely = minutely(now);
        String keypoint = ((String) minutely.get("description")).contains("未来两小时不会")
                ? "今天" + WORDS.get(today.sky) + "，" + Math.round(today.low) + "~" + Math.round(today.high) + "℃"
                : (String) minutely.get("description");
        Map<String, Object> w = map("forecast_keypoint", keypoint, "primary", 0,
                "realtime", realtime(now), "minutely", minutely,
                "hourly", hourly(yesterday, h0, hourly), "daily", daily(now.toLocalDate().minusDays(1), daily));
        if (alert) w.put("alert", map("status", "ok", "typhoon_text", "", "typhoon_url", "", "content", alerts(today)));
        return w;
    }

    private Map<String, Object> realtime(ZonedDateTime now) {
        Hour a = hour(now.truncatedTo(ChronoUnit.HOURS)), b = hour(a.time.plusHours(1));
        double temp = a.temp + (b.temp - a.temp) * now.getMinute() / 60.0;
        double vapour = a.hum * 6.105 * Math.exp(17.27 * temp / (237.7 + temp));
        double apparent = temp + 0.33 * vapour - 0.7 * LEVEL_KMH[a.wind] / 3.6 - 4;
        Map<String, Double> m = metrics(day(now.toLocalDate()), temp);
        return map("status", "ok", "temperature", f(temp, 1), "apparent_temperature", f(apparent, 1), "skycon", a.sky,
                "humidity", f(a.hum, 2), "cloudrate", f(a.cloud, 2), "pressure", f(a.pressure, 0),
                "visibility", f(a.vis, 1), "dswrf", f(a.dswrf, 1),
                "precipitation", map("date", a.time.format(TIME), "avg", (int) Math.round(a.mm), "max", a.mm, "min", 0),
                "air_quality", air(a.aqi, a.dswrf), "wind", wind(a.wind, a.dir),
                "alert", map("typhoon_text", "", "typhoon_url", ""),
                "life_index", map("comfort", index("comfortIndex", m, false), "ultraviolet", index("ultravioletIndex", m, false)));
    }

    private Map<String, Object> minutely(ZonedDateTime now) {
        List<String> values = new ArrayList<>();
        double[] v = new double[120];
        for (int i = 0; i < 120; i++) {
            ZonedDateTime t = now.plusMinutes(i);
            v[i] = hour(t.truncatedTo(ChronoUnit.HOURS)).radar * (0.85 + 0.3 * Math.sin(t.toEpochSecond() / 60 / 9.0));
            values.add(f(v[i], 2));
        }
        List<String> probability = new ArrayList<>();
        for (int q = 0; q < 4; q++) {
            int wet = 0;
            for (int i = q * 30; i < q * 30 + 30; i++) if (v[i] > 0) wet++;
            probability.add(f(wet / 30.0, 2));
        }
        String word = day(now.toLocalDate()).sky.contains("SNOW") ? "雪" : "雨";
        int change = 0;
        while (change < 120 && (v[change] > 0) == (v[0] > 0)) change++;
        String description = v[0] > 0
                ? (change == 120 ? word + "一直下，未来两小时不会停" : "正在下" + word + "，" + change + "分钟后停止")
                : (change == 120 ? "未来两小时不会下" + word + "，放心出门吧" : change + "分钟后开始下" + word);
        return map("status", "ok", "datasource", "radar", "description", description,
                "precipitation", values.subList(0, 60), "precipitation_2h", values, "probability", probability);
    }

    /** n hours from first (00:00 of yesterday, like the daily lists); the description by the hour now. */
    private Map<String, Object> hourly(ZonedDateTime first, ZonedDateTime h0, int n) {
        List<Object> temperature = new ArrayList<>(), skycon = new ArrayList<>(), wind = new ArrayList<>(),
                cloudrate = new ArrayList<>(), dswrf = new ArrayList<>(), humidity = new ArrayList<>(),
                pressure = new ArrayList<>(), visibility = new ArrayList<>(), precipitation = new ArrayList<>(),
                aqi = new ArrayList<>(), pm25 = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Hour h = hour(first.plusHours(i));
            String t = h.time.format(TIME);
            temperature.add(map("datetime", t, "value", f(h.temp, 1)));
            skycon.add(map("date", t, "value", h.sky));
            Map<String, Object> w = wind(h.wind, h.dir);
            w.put("datetime", t);
            wind.add(w);
            cloudrate.add(map("datetime", t, "value", f(h.cloud, 2)));
            dswrf.add(map("datetime", t, "value", f(h.dswrf, 1)));
            humidity.add(map("datetime", t, "avg", f(h.hum, 2)));
            pressure.add(map("datetime", t, "avg", f(h.pressure, 0)));
            visibility.add(map("datetime", t, "avg", f(h.vis, 1)));
            precipitation.add(map("date", t, "avg", (int) Math.round(h.mm), "max", h.mm, "min", 0));
            Map<String, Object> air = air(h.aqi, h.dswrf);
            aqi.add(map("datetime", t, "value", air.get("aqi")));
            pm25.add(map("datetime", t, "value", air.get("pm25")));
        }
        return map("status", "ok", "description", WORDS.get(hour(h0).sky) + "，未来" + n + "小时逐时预报",
                "temperature", temperature, "skycon", skycon, "wind", wind, "cloudrate", cloudrate, "dswrf", dswrf,
                "humidity", humidity, "pressure", pressure, "visibility", visibility, "precipitation", precipitation,
                "air_quality", map("aqi", aqi, "pm25", pm25));
    }

    private Map<String, Object> daily(LocalDate first, int n) {
        List<Object> temperature = new ArrayList<>(), skycon = new ArrayList<>(), day = new ArrayList<>(),
                night = new ArrayList<>(), astro = new ArrayList<>(), wind = new ArrayList<>(), humidity = new ArrayList<>(),
                cloudrate = new ArrayList<>(), visibility = new ArrayList<>(), pressure = new ArrayList<>(),
                precipitation = new ArrayList<>(), dswrf = new ArrayList<>(), aqi = new ArrayList<>(), pm25 = new ArrayList<>(),
                uv = new ArrayList<>(), carWashing = new ArrayList<>(), coldRisk = new ArrayList<>(),
                comfort = new ArrayList<>(), dressing = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Day d = day(first.plusDays(i));
            String date = d.date.atStartOfDay(StubServer.ZONE).format(TIME);
            double hum = 0, vis = 0, pres = 0, rad = 0, radMax = 0;
            int aqiMin = Integer.MAX_VALUE, aqiMax = 0;
            for (int hh = 0; hh < 24; hh++) {
                Hour h = hour(d.date.atStartOfDay(StubServer.ZONE).plusHours(hh));
                hum += h.hum / 24;
                vis += h.vis / 24;
                pres += h.pressure / 24;
                rad += h.dswrf / 24;
                radMax = Math.max(radMax, h.dswrf);
                aqiMin = Math.min(aqiMin, h.aqi);
                aqiMax = Math.max(aqiMax, h.aqi);
            }
            temperature.add(map("date", date, "max", f(d.high, 1), "min", f(d.low, 1), "avg", f((d.high + d.low) / 2, 1)));
            skycon.add(map("date", date, "value", d.sky));
            day.add(map("date", date, "value", d.sky));
            night.add(map("date", date, "value", (d.rain > 0 && d.rainStart + d.rainLen <= 20 ? "CLOUDY" : d.sky).replace("_DAY", "_NIGHT")));
            astro.add(map("date", date, "sunrise", map("time", clock(d.sunrise)), "sunset", map("time", clock(d.sunset))));
            Map<String, Object> avg = wind(d.wind, d.dir);
            wind.add(map("date", date, "max", speeds(d.wind + 1), "min", speeds(d.wind - 1), "avg", avg));
            humidity.add(map("date", date, "avg", f(hum, 2)));
            cloudrate.add(map("date", date, "avg", f(d.cloud, 2)));
            visibility.add(map("date", date, "avg", f(vis, 1)));
            pressure.add(map("date", date, "avg", f(pres, 0)));
            precipitation.add(map("date", date, "avg", f(RAIN_DAY[d.rain] / 24, 2), "max", f(d.rain > 0 ? RAIN_HOUR[d.rain] : 0, 1), "min", "0.0"));
            dswrf.add(map("date", date, "avg", f(rad, 1), "max", f(radMax, 1), "min", "0.0"));
            Map<String, Object> a = air(d.aqi, rad);
            aqi.add(map("date", date, "avg", a.get("aqi"), "max", air(aqiMax, rad).get("aqi"), "min", air(aqiMin, rad).get("aqi")));
            pm25.add(map("date", date, "avg", a.get("pm25"), "max", air(aqiMax, rad).get("pm25"), "min", air(aqiMin, rad).get("pm25")));
            Map<String, Double> m = metrics(d, (d.high + d.low) / 2);
            uv.add(index("ultravioletIndex", m, true));
            carWashing.add(index("carWashingIndex", m, true));
            coldRisk.add(index("coldRiskIndex", m, true));
            comfort.add(index("comfortIndex", m, true));
            dressing.add(index("dressingIndex", metrics(d, d.high), true));
        }
        return map("status", "ok", "temperature", temperature, "skycon", skycon, "skycon_08h_20h", day,
                "skycon_20h_32h", night, "astro", astro, "wind", wind, "humidity", humidity, "cloudrate", cloudrate,
                "visibility", visibility, "pressure", pressure, "precipitation", precipitation, "dswrf", dswrf,
                "air_quality", map("aqi", aqi, "pm25", pm25),
                "life_index", map("ultraviolet", uv, "carWashing", carWashing, "coldRisk", coldRisk,
                        "comfort", comfort, "dressing", dressing));
    }

    /** The values life index rules are chosen by. */
    private Map<String, Double> metrics(Day d, double temp) {
        double uv = d.rain > 0 ? 0 : d.sky.contains("HAZE") ? 1 : d.cloud < 0.3 ? (d.high > 25 ? 4 : 3) : d.cloud < 0.7 ? 2 : 1;
        Map<String, Double> m = new HashMap<>();
        m.put("temp", temp);
        m.put("diff", d.high - d.low);
        m.put("rain", (double) d.rain);
        m.put("uv", uv);
        m.put("aqi", (double) d.aqi);
        m.put("wind", (double) d.wind);
        return m;
    }

    /** The level of a lifeindex.json rule whose threshold the metric reaches. */
    private static Map<String, Object> index(String name, Map<String, Double> m, boolean shortForm) {
        JsonObject rule = StubServer.data("lifeindex").getAsJsonObject(name);
        double value = m.get(rule.get("by").getAsString());
        JsonArray levels = rule.getAsJsonArray("levels");
        int chosen = 0;
        for (int i = 0; i < levels.size(); i++) if (value >= levels.get(i).getAsJsonArray().get(0).getAsDouble()) chosen = i;
        JsonArray level = levels.get(chosen).getAsJsonArray();
        Map<String, Object> out = map("index", String.valueOf(chosen + 1), "desc", level.get(1).getAsString());
        if (!shortForm) out.put("detail", level.get(2).getAsString());
        return out;
    }

    private Map<String, Object> lifeIndex(LocalDate today, int n) {
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        for (String name : StubServer.data("lifeindex").keySet()) {
            if (name.startsWith("_")) continue;
            List<Object> list = new ArrayList<>();
            if (name.equals("dressingIndex")) {
                // daytime by the high, night by the low
                Day d = day(today);
                list.add(index(name, metrics(d, d.high), false));
                list.add(index(name, metrics(d, d.low), false));
            } else {
                for (int i = 0; i < n; i++) {
                    Day d = day(today.plusDays(i));
                    Map<String, Object> entry = index(name, metrics(d, (d.high + d.low) / 2), false);
                    entry.put("date", d.date.toString());
                    list.add(entry);
                }
            }
            out.put(name, list);
        }
        return out;
    }

    private Map<String, Object> d40(LocalDate today) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            Day d = day(today.plusDays(i));
            ZonedDateTime start = d.date.atStartOfDay(StubServer.ZONE);
            double conv = d.rain >= 3 ? RAIN_DAY[d.rain] * 0.6 : 0;
            list.add(map("cy_date", start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "cy_timestamp", start.toEpochSecond(),
                    "cy_TMAX", f(d.high, 1), "cy_TMIN", f(d.low, 1), "cy_2MT", f((d.high + d.low) / 2, 1),
                    "cy_SKYCON", d.sky, "cy_SKYCONWORD", WORDS.get(d.sky),
                    "cy_CVPR", f(conv, 1), "cy_LSPR", f(RAIN_DAY[d.rain] - conv, 1), "cy_NLWRT", f(-90 + d.cloud * 60, 1)));
        }
        return map("status", "ok", "days", list);
    }

    /** Rise and set move about 49 minutes a day after the sun's through the lunar month. */
    private Map<String, Object> moon(LocalDate today) {
        Lunar l = Solar.fromYmd(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).getLunar();
        int rise = (int) Math.round(day(today).sunrise + (l.getDay() - 1) * 48.76);
        return map("error", "0", "result", map("url", "https://cdn.weather.example/moon/" + l.getDay() + ".png",
                "lon", f(lon, 4), "lat", f(lat, 4), "day", today.toString(),
                "rise", clock(rise), "down", clock(rise + 745),
                "nongli", l.getMonthInChinese() + "月" + l.getDayInChinese(), "xiang", l.getYueXiang()));
    }

    private List<Object> airTop(ZonedDateTime now) {
        List<Map<String, Object>> top = new ArrayList<>();
        for (JsonElement e : StubServer.data("places").getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            int aqi = new Weather(p).hour(now.truncatedTo(ChronoUnit.HOURS)).aqi;
            top.add(map("aqi", String.valueOf(aqi), "area", p.get("city").getAsString()));
        }
        top.sort(java.util.Comparator.comparingInt(m -> Integer.parseInt((String) m.get("aqi"))));
        return new ArrayList<>(top);
    }

    private List<Object> stations(ZonedDateTime now) {
        int aqi = hour(now.truncatedTo(ChronoUnit.HOURS)).aqi;
        List<Object> out = new ArrayList<>();
        JsonArray stations = place.getAsJsonArray("stations");
        for (int i = 0; i < stations.size(); i++) {
            JsonArray s = stations.get(i).getAsJsonArray();
            out.add(map("station", s.get(0).getAsString(),
                    "aqi", String.valueOf(Math.round(aqi * (0.85 + 0.3 * noise(now.toLocalDate().toEpochDay(), 20 + i)))),
                    "latitude", s.get(1).getAsString(), "longitude", s.get(2).getAsString()));
        }
        return out;
    }

    private List<Object> alerts(Day d) {
        List<Object> out = new ArrayList<>();
        if (d.rain >= 3) alert(out, d, d.sky.contains("SNOW") ? "03" : "02", d.rain == 3 ? "02" : "03");
        if (d.high >= 35) alert(out, d, "07", d.high >= 37 ? "03" : "02");
        if (day(d.date.minusDays(1)).high - d.high >= 8) alert(out, d, "04", "01");
        if (d.aqi > 200) alert(out, d, "13", "02");
        return out;
    }

    private void alert(List<Object> out, Day d, String type, String level) {
        String[] types = {"", "台风", "暴雨", "暴雪", "寒潮", "大风", "沙尘暴", "高温", "干旱", "雷电", "冰雹", "霜冻", "大雾", "霾"};
        String[] levels = {"", "蓝色", "黄色", "橙色", "红色"};
        String name = types[Integer.parseInt(type)] + levels[Integer.parseInt(level)] + "预警";
        String area = place.get("province").getAsString() + place.get("city").getAsString() + place.get("district").getAsString();
        ZonedDateTime pub = d.date.atTime(6, 0).atZone(StubServer.ZONE);
        out.add(map("adcode", adcode, "alertId", adcode + d.date.toString().replace("-", "") + type + level,
                "province", place.get("province").getAsString(), "city", place.get("city").getAsString(),
                "county", place.get("district").getAsString(), "code", type + level,
                "title", place.get("district").getAsString() + "气象台发布" + name,
                "description", place.get("district").getAsString() + "气象台" + pub.getHour() + "时发布" + name + "，请注意防范。",
                "latlon", List.of(lat, lon), "location", area, "pubtimestamp", pub.toEpochSecond(),
                "regionId", adcode, "request_status", "ok", "source", "国家预警信息发布中心", "status", "预警中"));
    }

    // ---- formats ----

    private static Map<String, Object> air(int aqi, double dswrf) {
        double pm25 = interp(aqi, new double[] {0, 50, 100, 150, 200, 300, 400, 500}, new double[] {0, 35, 75, 115, 150, 250, 350, 500});
        int usa = (int) Math.round(interp(pm25, new double[] {0, 12, 35.4, 55.4, 150.4, 250.4, 350.4, 500.4},
                new double[] {0, 50, 100, 150, 200, 300, 400, 500}));
        String[] cn = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
        String[] us = {"Good", "Moderate", "Unhealthy for Sensitive Groups", "Unhealthy", "Very Unhealthy", "Hazardous"};
        return map("aqi", map("chn", String.valueOf(aqi), "usa", String.valueOf(usa)),
                "description", map("chn", cn[band(aqi)], "usa", us[band(usa)]),
                "pm25", f(pm25, 0), "pm10", f(pm25 * 1.5 + 10, 0), "o3", f(30 + dswrf * 0.1, 0),
                "so2", f(4 + aqi * 0.03, 0), "no2", f(15 + aqi * 0.3, 0), "co", f(0.4 + aqi / 200.0, 1));
    }

    private static int band(int aqi) {
        return aqi <= 50 ? 0 : aqi <= 100 ? 1 : aqi <= 150 ? 2 : aqi <= 200 ? 3 : aqi <= 300 ? 4 : 5;
    }

    private static Map<String, Object> wind(int level, int dir) {
        return map("speed", f(LEVEL_KMH[level], 1), "direction", f(dir * 45, 0), "speed_direction", DIRS[dir],
                "speed_level", List.of(String.valueOf(level), DIRS[dir] + "风"));
    }

    private static Map<String, Object> speeds(int level) {
        String s = f(LEVEL_KMH[Math.max(0, level)], 1);
        return map("chn", s, "usa", s);
    }

    private static double interp(double x, double[] xs, double[] ys) {
        for (int i = 1; i < xs.length; i++) {
            if (x <= xs[i]) return ys[i - 1] + (ys[i] - ys[i - 1]) * (x - xs[i - 1]) / (xs[i] - xs[i - 1]);
        }
        return ys[ys.length - 1];
    }

    private static String clock(int minutes) {
        int m = Math.floorMod(minutes, 1440);
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    private static String f(double v, int digits) {
        return String.format(Locale.ROOT, "%." + digits + "f", v);
    }
}
