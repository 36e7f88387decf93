/*
 * Holds one contact's name, address, telephone, email and wechat as public fields, with a method
 * that overwrites all five from another instance.
 */
package www.wantu.cn.hitour.model.http.entity.common;

import java.io.Serializable;

/**
 * 联系人信息
 */
public class ContactInfo implements Serializable{
    public String address;
    public String email;
    public String firstname;
    public String telephone;
    public String wechat;

    /**
     * Replaces every field, including with nulls from the source; a null source leaves this object
     * unchanged.
     */
    public void CopyContactInfo(ContactInfo info){
        if(info==null)
            return;
        firstname=info.firstname;
        address= info.address;
        telephone= info.telephone;
        email=info.email;
        wechat = info.wechat;
    }
}
