/*
 * Pairs twelve tab labels with category keys by index, so titles[i] must stay matched with
 * categorys[i].
 */
package com.mm.weather.utils;

public interface NewsTabInterface {
    String[] titles = new String[]{"视频", "搞笑", "娱乐", "旅游", "教育", "育儿", "动漫", "健康", "美食", "养生", "星座", "财经"};
    String[] categorys = new String[]{"video", "funny", "news_entertainment", "news_travel", "news_edu", "news_baby", "news_comic", "news_health", "news_food", "news_regimen", "news_astrology", "news_finance"};
}
