/*
 * Lists the time-window options for departure and arrival; each option is a Time holding a display
 * name and before/after bounds as strings.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

/**
 * desc   :
 */
public class FlightFilterTime {

    private List<Time> dep_time;
    private List<Time> arr_time;

    public List<Time> getDep_time() {
        return dep_time;
    }

    public void setDep_time(List<Time> dep_time) {
        this.dep_time = dep_time;
    }

    public List<Time> getArr_time() {
        return arr_time;
    }

    public void setArr_time(List<Time> arr_time) {
        this.arr_time = arr_time;
    }

    /**
     * Time is a non-static inner class, so creating one in code needs an enclosing instance
     * (filterTime.new Time()), and each instance keeps a reference to that FlightFilterTime.
     */
    public class Time {

        private String name;        //	中文名称	string
        private String timebefore; //	几点以前	string
        private String timeafter;//	几点以后	string


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTimebefore() {
            return timebefore;
        }

        public void setTimebefore(String timebefore) {
            this.timebefore = timebefore;
        }

        public String getTimeafter() {
            return timeafter;
        }

        public void setTimeafter(String timeafter) {
            this.timeafter = timeafter;
        }
    }

}
