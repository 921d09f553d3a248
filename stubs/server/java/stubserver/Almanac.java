/*
 * Stand-in server for the app's backend: the almanac answers (/api/lunar/main, /api/lunar/zeji,
 * /api/mini/jieri), computed with lunar-java (com.nlf.calendar) from the requested dates.
 */
package stubserver;

import static stubserver.StubServer.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.nlf.calendar.Fu;
import com.nlf.calendar.Holiday;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.ShuJiu;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Almanac {
    private Almanac() {
    }

    /** /api/lunar/main: every day of the month. */
    static Map<String, Object> month(int year, int month, LocalDate today) {
        if (year < 1901 || year > 2099 || month < 1 || month > 12) throw new StubServer.Bad("no such month: " + year + "-" + month);
        List<Object> days = new ArrayList<>();
        for (LocalDate d = LocalDate.of(year, month, 1); d.getMonthValue() == month; d = d.plusDays(1)) {
            Solar solar = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
            Lunar l = solar.getLunar();
            Holiday h = HolidayUtil.getHoliday(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
            Fu fu = l.getFu();
            ShuJiu jiu = l.getShuJiu();
            StringBuilder hours = new StringBuilder();
            List<LunarTime> times = l.getTimes();
            for (int i = 0; i < 12; i++) hours.append(i == 0 ? "" : " ").append(times.get(i).getZhi()).append(times.get(i).getTianShenLuck());
            Map<String, Object> day = map(
                    "gregorian_year", d.getYear(), "gregorian_month", d.getMonthValue(), "gregorian_day", d.getDayOfMonth(),
                    "current", d.equals(today) ? "1" : "0",
                    "peng_zu_bai_ji", l.getPengZuGan() + " " + l.getPengZuZhi(),
                    "jie_qi_24", l.getJieQi(),
                    "jie_qi_24_time", l.getJieQi().isEmpty() ? "" : l.getJieQiTable().get(l.getJieQi()).toYmdHms(),
                    "islamic_calendar", islamic(d),
                    "month_type", monthType(l),
                    "holiday_status", h == null ? 0 : h.isWork() ? 2 : 1,
                    "holiday_rest", h == null ? "" : h.isWork() ? "班" : "休",
                    "holiday_name", h == null ? "" : h.getName(),
                    "holiday_desc", h == null ? "" : h.getName() + (h.isWork() ? "调休上班" : "放假"),
                    "five_elements_year", l.getYearNaYin(), "five_elements_month", l.getMonthNaYin(), "five_elements_day", l.getDayNaYin(),
                    "zodiac_animal", l.getYearShengXiao(),
                    "julian_day", String.valueOf(solar.getJulianDay()),
                    "ganzhi_year", l.getYearInGanZhi(), "ganzhi_month", l.getMonthInGanZhi(), "ganzhi_day", l.getDayInGanZhi(),
                    "lunar_year", l.getYearInChinese(), "lunar_month", l.getMonthInChinese() + "月", "lunar_day", l.getDayInChinese(),
                    "season", l.getSeason(),
                    "week_in_year", String.valueOf(d.get(WeekFields.ISO.weekOfWeekBasedYear())),
                    "week_day", "星期" + solar.getWeekInChinese(),
                    "fu", fu == null ? "" : fu.toFullString(),
                    "jiu", jiu == null ? "" : jiu.toFullString(),
                    "liu_yao", l.getLiuYao(),
                    "is_leap", l.getMonth() < 0 ? "1" : "0",
                    "bad_for", String.join(" ", l.getDayJi()),
                    "good_for", String.join(" ", l.getDayYi()),
                    "chong", l.getDayChongDesc(),
                    "constellation", solar.getXingZuo() + "座",
                    "fetal_god_divination", l.getDayPositionTai(),
                    "hours_good", hours.toString(),
                    "sha", "煞" + l.getDaySha(),
                    "star", l.getXiu() + l.getZheng() + l.getAnimal(),
                    "twelve_gods", l.getZhiXing());
            days.add(day);
        }
        return map("list", days);
    }

    /** /api/lunar/zeji: the days from..to whose 宜 holds the word. */
    static List<Object> zeji(LocalDate from, LocalDate to, String word, LocalDate today) {
        if (to.isBefore(from)) throw new StubServer.Bad("to_date before from_date");
        List<Object> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            Lunar l = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
            if (!l.getDayYi().contains(word)) continue;
            out.add(map("days", (int) ChronoUnit.DAYS.between(today, d),
                    "gregorian_year", d.getYear(), "gregorian_month", d.getMonthValue(), "gregorian_day", d.getDayOfMonth(),
                    "gzy", l.getYearInGanZhi(), "gzm", l.getMonthInGanZhi(), "gzd", l.getDayInGanZhi(),
                    "luck", l.getDayTianShenLuck(),
                    "lunar_month", l.getMonthInChinese() + "月", "lunar_day", l.getDayInChinese(),
                    "month_type", monthType(l),
                    "shengxiao", l.getYearShengXiao(),
                    "shiershen", l.getZhiXing(),
                    "xinxiu", l.getXiu() + l.getZheng() + l.getAnimal(),
                    "zhishen", l.getDayTianShen()));
        }
        return out;
    }

    /** /api/mini/jieri: the stored lunar-dated festivals falling in the Gregorian year. */
    static List<Object> jieri(int year, JsonArray festivals) {
        if (year < 1902 || year > 2098) throw new StubServer.Bad("no such year: " + year);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int lunarYear = year - 1; lunarYear <= year; lunarYear++) {
            for (JsonElement e : festivals) {
                int m = e.getAsJsonObject().get("month").getAsInt();
                int d = e.getAsJsonObject().get("day").getAsInt();
                if (d > LunarMonth.fromYm(lunarYear, m).getDayCount()) continue;
                Solar s = Lunar.fromYmd(lunarYear, m, d).getSolar();
                if (s.getYear() == year) out.add(map("name", e.getAsJsonObject().get("name").getAsString(), "date", s.toYmd()));
            }
        }
        out.sort(Comparator.comparing(f -> (String) f.get("date")));
        return new ArrayList<>(out);
    }

    private static String monthType(Lunar l) {
        return LunarMonth.fromYm(l.getYear(), l.getMonth()).getDayCount() == 30 ? "大" : "小";
    }

    /** The tabular Islamic (Hijri) date. */
    static String islamic(LocalDate d) {
        long l = d.toEpochDay() + 2440588 - 1948440 + 10632;
        long n = (l - 1) / 10631;
        l = l - 10631 * n + 354;
        long j = ((10985 - l) / 5316) * ((50 * l) / 17719) + (l / 5670) * ((43 * l) / 15238);
        l = l - ((30 - j) / 15) * ((17719 * j) / 50) - (j / 16) * ((15238 * j) / 43) + 29;
        long m = (24 * l) / 709;
        return (30 * n + j - 30) + "年" + m + "月" + (l - (709 * m) / 24) + "日";
    }
}
