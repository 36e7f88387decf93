package www.wantu.cn.hitour.model.http.entity.common;

/**
 * {
 code: 0,
 msg: '查询成功',
 data: {
 is_upgrade: false, // 是否需要升级
 app_force_upgrade: false, // 是否强制升级
 app_version: '1.0.0',
 js_version: '121df02748',
 package_url: ...,
 app_upgrade_url: ...
 }
 }
 */

public class VersionInfo {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * Primitive booleans read false when unset, which means no upgrade and no forced upgrade.
         */
        public boolean is_upgrade;
        public boolean app_force_upgrade;
        public String app_version;
        public String js_version;
        public String package_url;
        public String app_upgrade_url;
    }
}
