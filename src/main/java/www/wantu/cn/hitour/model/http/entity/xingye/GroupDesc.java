/*
 * Holds one description string, set only through the constructor, which is the sole way to create
 * an instance.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

public class GroupDesc {

    public String desc;

    public GroupDesc(String desc) {
        this.desc = desc;
    }
}
