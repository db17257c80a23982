/*
 * Plain mutable holder with four public text fields and no logic.
 */
package model;

/** One banner page on the home tab: its image, title, link and link type (from FirstActivity.banner). */
public class BannerData {
    public String image;
    public String title;
    public String url;
    public String type;
}
