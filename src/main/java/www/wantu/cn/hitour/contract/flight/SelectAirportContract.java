/*
 * Connects the airport picker. The Presenter loads airport data, searches by keyword and saves a
 * chosen airport to history, and the View receives the city and hot lists or the search results.
 */
package www.wantu.cn.hitour.contract.flight;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;

public interface SelectAirportContract {

    interface Presenter extends BasePresenter {

        void getAirportData();

        void getAirportsBySearchWords(String s);

        void saveHistoryCity(Airport airport);

    }


    interface View extends BaseView<Presenter> {

        /**
         * Both lists are ArrayList<Object>, passed together with two String key arrays.
         */
        void setCityListData(ArrayList<Object> csList, ArrayList<Object> hotList, String[] secondKey, String[] firstKey);

        void displaySearchResult(List<Airport> airports);

    }
}
