/*
 * Holds a traveler's name, image URL and title as plain strings.
 */
package www.wantu.cn.hitour.model.local;

public class Traveler {


    public String name;
    public String image_url;
    public String title;
}
