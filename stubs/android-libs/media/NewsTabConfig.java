/*
 * Stand-in for the content SDK wrapper's news tab list: the titles of the news tabs and the content
 * SDK channel each one shows (the stand-in content SDK shows none).
 */
package media;

public interface NewsTabConfig {
    String[] TAB_TITLES = {"推荐", "热点", "娱乐"};
    String[] TAB_CHANNELS = {"recommend", "hot", "entertainment"};
}
