package www.wantu.cn.hitour.model.http.entity.flight;

import android.support.annotation.NonNull;

public class PassengerNationality implements Comparable<PassengerNationality> {
    public String title;
    public String value;
    public int sort;


    /**
     * value must not be null, since equals is called on it before any other check. An empty value
     * sorts first, and two empty values compare equal.
     */
    @Override
    public int compareTo(@NonNull PassengerNationality another) {
        if (this.value.trim().equals("") && another.value.trim().equals("")) {
            return 0;
        } else if (this.value.trim().equals("") && !another.value.trim().equals("")) {
            return -1;
        } else if (!this.value.trim().equals("") && another.value.trim().equals("")) {
            return 1;
        }
        // A value of only spaces trims to an empty string, so it is handled as empty above.
        String pinyinName1 = this.value.trim().toUpperCase().substring(0, 1);
        String pinyinName2 = another.value.trim().toUpperCase().substring(0, 1);
        int returnValue = pinyinName1.compareTo(pinyinName2);
        if (returnValue == 0) {
            returnValue = pinyinName1.compareTo(pinyinName2);
        }
        return returnValue;
    }

}
