package www.wantu.cn.hitour.model.http.entity.pass;

/**
 * Pass详情的导航条数据
 * 导航标题
 */

public class PassDetailNavigationModel {


    /**
     * title : OVERVIEW
     * tag : 2
     */

    //标题
    public String title;
    //位置标识
    public String tag;


}
