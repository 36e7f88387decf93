package www.wantu.cn.hitour.model.http.entity.pass;

/**
 * Pass详情的位置导航栏model
 */

public class PassDetailPositionModel {

    //单个数据的position
    public int position;
    //从导航视图创建数据时的position
    public int navigationPosition;

}
